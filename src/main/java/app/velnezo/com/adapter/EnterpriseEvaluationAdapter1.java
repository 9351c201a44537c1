/*
 * Binds one evaluation of an enterprise, cast to EnterpriseEvaluateEntity1.EvaluateEntity, to a
 * reused list row. convert hides the experience block and turns tv_tip into a full-width grey
 * relationship line. It shows the three scores twice: in the score views and as a coloured HTML
 * summary in post_name. Tags come from a comma-separated advantage string that is split and handed
 * to initFlowLayout. Each view property changed here is set again on every bind, because rows are
 * recycled.
 */
package app.velnezo.com.adapter;

import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.person.personentity.EnterpriseEvaluateEntity1;
import app.velnezo.com.person.ui.view.DensityUtils;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.util.DensityUtil;
import app.velnezo.com.util.ImageUtils;

import cn.lankton.flowlayout.FlowLayout;

import java.util.Arrays;
import java.util.List;

public class EnterpriseEvaluationAdapter1 extends MyRecycleAdapter {
    private BaseActivity activity;
    public EnterpriseEvaluationAdapter1(@Nullable BaseActivity context, List mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
        this.activity = context;
    }
    @Override
    public void convert(MyRecycleViewHolder holder, Object itemData, int position) {
        LinearLayout layout = holder.findViewById(R.id.ll_head);
        // The experience section is always hidden in this row type.
        LinearLayout ll_exp_1 = holder.findViewById(R.id.ll_exp_1);
        ll_exp_1.setVisibility(View.GONE);
        TextView postName = holder.findViewById(R.id.post_name);
        // Here post_name holds the score summary, so it uses a smaller text size.
        postName.setTextSize(12);
        CustomImageView customImageView = holder.findViewById(R.id.user_head_im);
        ImageView identityIV = holder.findViewById(R.id.identity_iv);
        TextView nameTv = holder.findViewById(R.id.user_name_tv);
        TextView tv_tip = holder.findViewById(R.id.tv_tip);
        ImageView iv_master = holder.findViewById(R.id.iv_master);
        ImageView iv_resume = holder.findViewById(R.id.iv_resume);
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
        TextView tv_01 = holder.findViewById(R.id.tv_01);tv_01.setText("福利待遇: ");
        TextView tv_02 = holder.findViewById(R.id.tv_02);tv_02.setText("职业成长: ");
        TextView tv_03 = holder.findViewById(R.id.tv_03);tv_03.setText("工作环境: ");

        EnterpriseEvaluateEntity1.EvaluateEntity data = (EnterpriseEvaluateEntity1.EvaluateEntity) itemData;
        if (!TextUtils.isEmpty(data.getAutorl())) {
            ImageUtils.LoadNetImage(mContext, data.getAutorl(), customImageView);
        }else{
            customImageView.setImageResource(R.mipmap.user_info_head);
        }
        nameTv.setText(data.getName());

        // A null relationship becomes empty text, and the view stays visible either way.
        tv_tip.setText(TextUtils.isEmpty(data.getRelationship())?"":data.getRelationship());
        tv_tip.setVisibility(View.VISIBLE);
        // Clearing the background and setting size and colour makes the tip view plain grey text.
        tv_tip.setBackground(null);
        tv_tip.setTextSize(14);
        tv_tip.setTextColor(mContext.getResources().getColor(R.color.color_ccc));
        // This cast needs tv_tip's parent in the item layout to be a LinearLayout, and the cast
        // below needs post_name's parent to be a RelativeLayout. Any other parent type throws
        // ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tv_tip.getLayoutParams();
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        tv_tip.setLayoutParams(params);

        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) postName.getLayoutParams();
        params1.width =LinearLayout.LayoutParams.MATCH_PARENT;
        // A 10dp left margin, converted to pixels by dip2px, spaces the summary from its
        // neighbour.
        params1.setMargins(DensityUtil.dip2px(mContext,10),0,0,0);
        postName.setLayoutParams(params1);

        // There is no status check here, so the avatar always opens the profile, using uid as the
        // id.
        customImageView.openHeFiles(data.getName(),data.getUid());
        // Each score gets ".0" appended, so a character score of 5 shows as "5.0".
        transpond_num.setText(data.getCharacter()+".0");
        review_num.setText(data.getAbility()+".0");
        support_num.setText(data.getQuality()+".0");
        // Each value is wrapped in a font tag so Html.fromHtml colours it #f0565c, and the three
        // parts are separated by a full-width space. For example, scores 4, 3 and 5 produce three
        // captions followed by coloured "4.0", "3.0" and "5.0".
        postName.setText(Html.fromHtml(String.format("福利待遇: <font color='#f0565c'>%s</font>" +
                        "　职业成长: <font color='#f0565c'>%s</font>" +
                        "　工作环境: <font color='#f0565c'>%s</font>",
                data.getCharacter()+".0",data.getAbility()+".0",data.getQuality()+".0")));

        if(TextUtils.isEmpty(data.getComment())){
            tv_content.setVisibility(View.GONE);
        }else{
            // The ternary repeats the emptiness test, so the comment text is shown exactly as
            // given.
            tv_content.setText(TextUtils.isEmpty(data.getComment())?"":data.getComment());
            tv_content.setVisibility(View.VISIBLE);
        }
        // A null time is shown as empty text.
        tv_createat.setText(TextUtils.isEmpty(data.getTime())?"":data.getTime());

        String advantage=TextUtils.isEmpty(data.getAdvantage())?"":data.getAdvantage();
        // Splitting on commas turns "a,b" into the chips "a" and "b". String.split drops trailing
        // empty pieces, but an empty string still yields a one-element array.
        String[] array = advantage.split(",");
        List<String> list = Arrays.asList(array);//标签列表

        fl_label.removeAllViews();
        // The test is on the raw string, not on the list size, because splitting "" gives [""] and
        // would otherwise draw one blank chip.
        if(!TextUtils.isEmpty(advantage)){
            fl_label.setVisibility(View.VISIBLE);
            initFlowLayout(fl_label,list);
        }else{
            fl_label.setVisibility(View.GONE);
        }
    }

    /**
     * Builds one chip per tag, in order, with 15dp right and 10dp top margin, 10dp by 5dp padding,
     * the selected-tag background and blue text.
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
            // After adding, the chip's params are forced to wrap content so each chip is only as
            // wide as its text.
            flowLayout.addView(tv,lp1);
            ViewGroup.LayoutParams params = tv.getLayoutParams();
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            tv.setLayoutParams(params);
        }
    }
}
