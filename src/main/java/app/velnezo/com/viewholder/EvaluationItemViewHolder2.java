/*
 * Fills the same evaluation row layout as EvaluationItemViewHolder, but from an EvaluationEntity2
 * DataBean that carries a user and no company or position. The company line is hidden and the name
 * gets 10 dp of left and top padding. The review text goes through the same numbered-point
 * splitting before it reaches the ExpandTextView. Tapping the top area opens
 * NewFootPrintListActivity for that user.
 */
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
import app.velnezo.com.newentity.EvaluationEntity2;
import app.velnezo.com.newui.NewFootPrintListActivity;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.ImageUtils;

import butterknife.Bind;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xutils.common.util.DensityUtil;

@RecyclerItemViewId(R.layout.item_evaluation_list)
public class EvaluationItemViewHolder2 extends BaseModelRecyclerAdapter.ViewHolder<EvaluationEntity2.DataBeanX.DataBean> {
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


    public EvaluationItemViewHolder2(View itemView) {
        super(itemView);
    }

    @Override
    public void convert(EvaluationEntity2.DataBeanX.DataBean itemBean, BaseModelRecyclerAdapter adapter, Context context, int positon) {
        position = positon;
        ImageUtils.LoadNetImage(context,itemBean.getUserAvatar(),user_head_im);
        // The grey span receives an empty string, so only a space follows the user name.
        name.setText(Html.fromHtml(String.format("%s<font color='#909BA3'> %s</font>",
                itemBean.getUserName(),"")));
        tv_company.setVisibility(View.GONE);
        // This DensityUtil is the imported xutils one, which takes no Context; the width line
        // below spells out the app's own DensityUtil because both have the same simple name.
        name.setPadding(DensityUtil.dip2px(10F),DensityUtil.dip2px(10F),0,0);
        tv_time.setText(itemBean.getCreateTime());
        tv_content.initWidth(app.velnezo.com.util.DensityUtil.getScreenWidth(context) - app.velnezo.com.util.DensityUtil.dip2px(context, 80));
        tv_content.setMaxLines(2);
        tv_content.setCloseText(autoSplitText(itemBean.getContent()));
        cl_top_item.setOnClickListener(v -> {
            Intent intent = new Intent(context, NewFootPrintListActivity.class);
            //另外一个用户的id
            if (GlobalUtil.getUserId7(context, GlobalUtil.getUserPhone(context)) != itemBean.getUserId())
            {
                // Put only when the tapped user is not the signed-in one; otherwise no userId
                // extra is sent.
                intent.putExtra("userId", itemBean.getUserId());
            }
            context.startActivity(intent);
        });
    }

    /**
     * Renumbers numbered points onto separate lines. Trace 'ab1、cd2.ef': the pieces ['ab', 'cd',
     * 'ef'] give 'ab\n1、cd\n2、ef\n'. Plain text 'ok' gives 'ok\n', because a newline follows every
     * text piece.
     */
    private String autoSplitText(String visTitle){
        if(TextUtils.isEmpty(visTitle)) visTitle="";
        if(!TextUtils.isEmpty(visTitle)){
            List<String> number_list = new ArrayList<>();
            Pattern  pattern = Pattern.compile("\\d{1,}\\.+?|\\d{1,}、+?");
            Matcher matcher = pattern.matcher(visTitle);
            while (matcher.find()) {
                number_list.add(matcher.group());
            }
            // split drops trailing empty pieces, so a marker at the very end, as in 'ab1.', is
            // lost and the result is 'ab\n'.
            String[] newGroup = visTitle.split("\\d{1,}\\.+?|\\d{1,}、+?");
            StringBuffer sb = new StringBuffer();
            currentLength = newGroup.length;
            for (int m = 0; m < currentLength; m++) {
                if (newGroup[m].equals("")) {
                    // An empty piece means the text began with a marker or two markers were
                    // adjacent; the marker with the same index is copied as written.
                    sb.append(number_list.get(m));
                } else if (!newGroup[m].equals("")) {
                    sb.append(newGroup[m]).append("\n");
                    if (m + 1 == currentLength)
                        return sb.toString();
                    sb.append(m + 1).append("、");
                }
            }
            return sb.toString();
        }else{
            return visTitle;
        }
    }
}
