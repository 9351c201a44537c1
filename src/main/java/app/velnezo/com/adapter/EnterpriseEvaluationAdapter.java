/*
 * Binds one company review to a reused list row, showing the reviewer's avatar, name, job line,
 * three ratings, text, date and tag chips. The base adapter calls convert with the row holder and
 * the item object, which is cast to EnterpriseEvaluateEntity.DataBean.ListBean. Because rows are
 * reused, convert resets badges, visibility and the tag container on every bind. initFlowLayout
 * then rebuilds the chips from the entry's classify list.
 */
package app.velnezo.com.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.person.personentity.EnterpriseEvaluateEntity;
import app.velnezo.com.person.ui.view.DensityUtils;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.util.DensityUtil;
import app.velnezo.com.util.ImageUtils;

import cn.lankton.flowlayout.FlowLayout;

import java.util.List;

public class EnterpriseEvaluationAdapter extends MyRecycleAdapter {
    /**
     * The same object handed to the base adapter, kept here to create chip views and convert dp
     * sizes in initFlowLayout.
     */
    private BaseActivity activity;
    public EnterpriseEvaluationAdapter(@Nullable BaseActivity context, List mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
        this.activity = context;
    }
    @Override
    public void convert(MyRecycleViewHolder holder, Object itemData, int position) {
        LinearLayout layout = holder.findViewById(R.id.ll_head);
        TextView postName = holder.findViewById(R.id.post_name);
        CustomImageView customImageView = holder.findViewById(R.id.user_head_im);
        ImageView identityIV = holder.findViewById(R.id.identity_iv);
        TextView nameTv = holder.findViewById(R.id.user_name_tv);
        ImageView iv_master = holder.findViewById(R.id.iv_master);
        ImageView iv_resume = holder.findViewById(R.id.iv_resume);
        // The badges and the popup trigger are hidden on every bind, and nothing in this adapter
        // shows them again.
        identityIV.setVisibility(View.GONE);
        iv_master.setVisibility(View.GONE);
        iv_resume.setVisibility(View.GONE);
        holder.findViewById(R.id.show_popWindow).setVisibility(View.INVISIBLE);
        TextView transpond_num = holder.findViewById(R.id.transpond_num);
        TextView review_num = holder.findViewById(R.id.review_num);
        TextView support_num = holder.findViewById(R.id.support_num);
        TextView tv_content = holder.findViewById(R.id.tv_content);
        TextView tv_createat = holder.findViewById(R.id.tv_createat);
        FlowLayout fl_label = ((FlowLayout) holder.findViewById(R.id.fl_label));
        // The three rating captions are fixed and pair, in order, with the welfare, growth and
        // environment scores set below.
        TextView tv_01 = holder.findViewById(R.id.tv_01);tv_01.setText("福利待遇: ");
        TextView tv_02 = holder.findViewById(R.id.tv_02);tv_02.setText("职业成长: ");
        TextView tv_03 = holder.findViewById(R.id.tv_03);tv_03.setText("工作环境: ");

        EnterpriseEvaluateEntity.DataBean.ListBean data = (EnterpriseEvaluateEntity.DataBean.ListBean) itemData;
        // An empty URL falls back to the bundled head image, so a reused row never keeps the
        // previous reviewer's avatar.
        if (!TextUtils.isEmpty(data.getAtourl())) {
            ImageUtils.LoadNetImage(mContext, data.getAtourl(), customImageView);
        }else{
            customImageView.setImageResource(R.mipmap.user_info_head);
        }
        nameTv.setText(data.getName());
        String status = data.getStatus();
        // Turning null into an empty string lets the equals checks below run without a null test.
        status=TextUtils.isEmpty(status)?"":status;
        // Only status "1" makes the avatar tappable and registers profile opening with the
        // reviewer's name and user id.
        customImageView.setEnabled(status.equals("1"));
        if(status.equals("1")){
            customImageView.openHeFiles(data.getName(),data.getUser_id());
            String temTitle = TextUtils.isEmpty(data.getTitle())?"":data.getTitle();
            // The separator is added only when both parts exist. Title "A" with company "B" gives
            // "A丨B", an empty title gives "B", and an empty company gives "A".
            String title = String.format("%s%s",temTitle,
                    TextUtils.isEmpty(data.getCompany_name())?"":(TextUtils.isEmpty(temTitle)?"":"丨")+data.getCompany_name()
            );
            postName.setText(title);
        }else{
            //当不可点击的时候清楚title
            postName.setText("");
        }
        // The score is printed with ".0" appended, so a mark of 4 shows as "4.0".
        transpond_num.setText(data.getMark_welfare()+".0");
        review_num.setText(data.getMark_growup()+".0");
        support_num.setText(data.getMark_environment()+".0");
        // Empty content hides the text view so that no blank gap remains in the row.
        if(TextUtils.isEmpty(data.getContent())){
            tv_content.setVisibility(View.GONE);
        }else{
            tv_content.setVisibility(View.VISIBLE);
            tv_content.setText(data.getContent());
        }
        tv_createat.setText(data.getCreated_at());

        List<String> list = data.getClassify();//标签列表
        // Old chips are removed first because the reused row may still hold another entry's tags,
        // which would otherwise pile up.
        fl_label.removeAllViews();
        // An empty tag list hides the whole chip container.
        if(list.size()>0){
            fl_label.setVisibility(View.VISIBLE);
            initFlowLayout(fl_label,list);
        }else{
            fl_label.setVisibility(View.GONE);
        }
    }

    /**
     * Adds one styled TextView chip per string, in list order, with 15dp right and 10dp top margin
     * and 10dp by 5dp padding, and lets the FlowLayout wrap the chips onto new lines.
     */
    private void initFlowLayout(FlowLayout flowLayout,List<String> list) {
        ViewGroup.MarginLayoutParams lp1 = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp1.leftMargin = DensityUtil.dip2px(activity, 0f);
        lp1.rightMargin = DensityUtil.dip2px(activity, 15);
        lp1.topMargin = DensityUtil.dip2px(activity, 10);
        lp1.bottomMargin = DensityUtil.dip2px(activity, 0f);
        for (int i = 0; i < list.size(); i++) {
            String bean=list.get(i);
            TextView tv = new TextView(activity);
            tv.setText(bean);
            tv.setBackground(activity.getResources().getDrawable(R.drawable.bg_border_corner_tag_selected));
            tv.setTextColor(activity.getResources().getColor(R.color.color_29a1f7));
            tv.setPadding(DensityUtils.dp2px(activity,10),DensityUtils.dp2px(activity,5),
                    DensityUtils.dp2px(activity,10),DensityUtils.dp2px(activity,5));
            // After insertion the chip's layout width and height are set back to wrap content, so
            // its size follows its text.
            flowLayout.addView(tv,lp1);
            ViewGroup.LayoutParams params = tv.getLayoutParams();
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            tv.setLayoutParams(params);
        }
    }
}
