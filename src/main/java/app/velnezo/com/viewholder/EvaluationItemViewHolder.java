package app.velnezo.com.viewholder;

import android.content.Context;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.annotationinterface.RecyclerItemViewId;
import app.velnezo.com.baseAdapter.BaseModelRecyclerAdapter;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.definedview.ExpandTextView;
import app.velnezo.com.newentity.EvaluationEntity1;
import app.velnezo.com.newui.NewFootPrintListActivity;
import app.velnezo.com.util.DensityUtil;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.ImageUtils;

import butterknife.Bind;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RecyclerItemViewId(R.layout.item_evaluation_list)
public class EvaluationItemViewHolder extends BaseModelRecyclerAdapter.ViewHolder<EvaluationEntity1.DataBean.ListBean> {
    @Bind (R.id.user_head_im)
    CustomImageView user_head_im;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.tv_company)
    TextView tv_company;
    @Bind(R.id.tv_content)
    ExpandTextView tv_content;
    @Bind(R.id.tv_time)
    TextView tv_time;
    @Bind(R.id.view_bottom_line)
    View view_bottom_line;
    @Bind(R.id.cl_top_item)
    ConstraintLayout cl_top_item;
    public int position;
    private int currentLength = 0;

    public EvaluationItemViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void convert(EvaluationEntity1.DataBean.ListBean itemBean, BaseModelRecyclerAdapter adapter, Context context, int positon) {
        position = positon;
        ImageUtils.LoadNetImage(context,itemBean.getFriendAvatarPhoto(),user_head_im);
        name.setText(Html.fromHtml(String.format("%s<font color='#909BA3'> %s</font>",
                itemBean.getFriendUName(),itemBean.getFriendPosition())));
        tv_company.setText(itemBean.getFriendCompany());
        tv_time.setText(itemBean.getCreateTime());
        // Text width is the screen width less 80 dp in pixels; at density 3 on a 1080 px screen
        // that is 1080 - 240 = 840.
        tv_content.initWidth(DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 80));
        tv_content.setMaxLines(2);
        tv_content.setCloseText(autoSplitText(itemBean.getContent()));
        // The listener is set again on each bind and captures this itemBean, so a recycled row
        // opens the friend it now shows.
        cl_top_item.setOnClickListener(v -> {
            Intent intent = new Intent(context, NewFootPrintListActivity.class);
            //另外一个用户的id
            if (GlobalUtil.getUserId7(context, GlobalUtil.getUserPhone(context)) != itemBean.getFriendId())
            {
                // Added only when the friend is not the signed-in user; for the user's own entry
                // the activity starts with no userId.
                intent.putExtra("userId", itemBean.getFriendId());
            }
            context.startActivity(intent);
        });
    }

    private String autoSplitText(String visTitle){
        // Null is turned into an empty string here, so the method never returns null.
        if(TextUtils.isEmpty(visTitle)) visTitle="";
        if(!TextUtils.isEmpty(visTitle)){
            List<String> number_list = new ArrayList<>();
            // Matches digits followed by one '.' or '、', such as '2.' or '10、'; a decimal such as
            // '3.5' also yields the marker '3.'.
            Pattern  pattern = Pattern.compile("\\d{1,}\\.+?|\\d{1,}、+?");
            Matcher matcher = pattern.matcher(visTitle);
            while (matcher.find()) {
                number_list.add(matcher.group());
            }
            String[] newGroup = visTitle.split("\\d{1,}\\.+?|\\d{1,}、+?");
            StringBuffer sb = new StringBuffer();
            currentLength = newGroup.length;
            for (int m = 0; m < currentLength; m++) {
                // Trace '1.abc2.def': the pieces are ['', 'abc', 'def']. Index 0 copies the marker
                // '1.', 'abc' gets a newline and '2、', and 'def' gets a newline and returns,
                // giving '1.abc\n2、def\n'. Markers after a text piece are renumbered by piece
                // index with '、'.
                if (newGroup[m].equals("")) {
                    sb.append(number_list.get(m));
                } else if (!newGroup[m].equals("")) {
                    sb.append(newGroup[m]).append("\n");
                    if (m + 1 == currentLength)
                        return sb.toString();
                    sb.append(m + 1).append("、");
                }
            }
            // Reached only when split leaves no pieces, as for text made only of markers like
            // '1.2.', which returns an empty string.
            return sb.toString();
        }else{
            return visTitle;
        }
    }
}
