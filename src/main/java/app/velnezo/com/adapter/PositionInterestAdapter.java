/*
 * Binds job postings from a PostDetail2.JobListBean list into rows: title and update time, city,
 * experience, education, salary and company logo. Tapping a row opens the job detail screen for
 * that job. Tapping the bottom company strip opens the company page, or shows a toast when the
 * company id is empty. The title and time are drawn as one spanned string. If they would not fit,
 * the job title is cut and given an ellipsis.
 */
package app.velnezo.com.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.velnezo.com.R;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.person.personentity.PostDetail2;
import app.velnezo.com.person.ui.company.CompanyDetailActivity1;
import app.velnezo.com.person.ui.company.PostDetailActivity2;
import app.velnezo.com.util.DensityUtil;
import app.velnezo.com.util.ImageUtils;

import java.util.List;

/**
 * 职位列表的适配器
 */
public class PositionInterestAdapter extends RecyclerView.Adapter<PositionInterestAdapter.ViewHolder> {
    /**
     * The caller's list is held by reference, so item count and binding always follow its current
     * contents.
     */
    public List<PostDetail2.JobListBean> mShowItem = null;
    private Context mContext;
    /**
     * Not read or written anywhere in this adapter.
     */
    private int count = 0;


    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_postion_name;//职位名
        public TextView tv_company_name;//机构名
        public TextView tv_city;//城市
        public TextView tv_exp;//经验
        public TextView tv_edu;//学历
        public TextView tv_wage;//薪资
        public TextView tv_date;//更新时间
        public TextView tv_dao_value;//需要待定，估计是什么岗位发布权值
        public LinearLayout ll_bottom;//底部
        public CustomImageView iv_company_icon, iv_company_icon1;//公司logo

        public ViewHolder(View view) {
            super(view);
            tv_postion_name = (TextView) view.findViewById(R.id.tv_postion_name);
            tv_company_name = (TextView) view.findViewById(R.id.tv_company_name);
            tv_city = (TextView) view.findViewById(R.id.tv_city);
            tv_exp = (TextView) view.findViewById(R.id.tv_exp);
            tv_edu = (TextView) view.findViewById(R.id.tv_edu);
            tv_wage = (TextView) view.findViewById(R.id.tv_wage);
            tv_date = (TextView) view.findViewById(R.id.tv_date);
            tv_dao_value = (TextView) view.findViewById(R.id.tv_dao_value);
            ll_bottom = (LinearLayout) view.findViewById(R.id.ll_bottom);
            iv_company_icon = (CustomImageView) view.findViewById(R.id.iv_company_icon);
            iv_company_icon1 = (CustomImageView) view.findViewById(R.id.iv_company_icon1);
        }
    }

    public PositionInterestAdapter(Context context,List<PostDetail2.JobListBean> datas) {
        this.mShowItem = datas;
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_postionorpeople_list, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        // The context must be a PostDetailActivity2, or this cast throws. Row taps rely on its
        // changeActivity method.
        final PostDetailActivity2 activity = (PostDetailActivity2) mContext;
        final PostDetail2.JobListBean dataBean = mShowItem.get(position);
        String positionName, companyName, createText, cityName, educationName, expName, wageMax, wageMin, daoVatue;
        positionName = TextUtils.isEmpty(dataBean.getPosition()) ? "未填写" : dataBean.getPosition();
        companyName = TextUtils.isEmpty(dataBean.getName()) ? "" : dataBean.getName();
        createText = TextUtils.isEmpty(dataBean.getCreated_text()) ? "" : dataBean.getCreated_text();
        cityName = TextUtils.isEmpty(dataBean.getProv()) ? "未填写" : dataBean.getProv();
        educationName = TextUtils.isEmpty(dataBean.getEducation()) ? "未填写" : dataBean.getEducation();
        expName = TextUtils.isEmpty(dataBean.getWorkexp_data()) ? "未填写" : dataBean.getWorkexp_data();
        wageMax = dataBean.getWagemax();
        // An empty maximum salary becomes "0", which selects the negotiable text below.
        wageMax = TextUtils.isEmpty(wageMax) ? "0" : wageMax;
        wageMin = dataBean.getWagemin();
        wageMin = TextUtils.isEmpty(wageMin) ? "" : wageMin;
        if (wageMax.equals("0")) {//为0，表示面议
            viewHolder.tv_wage.setText("面议");
        } else {
            //最底下薪资的
            viewHolder.tv_wage.setText((wageMin.equals("") ? " " : " " + wageMin + "K-") + wageMax + "K");
        }
        // The weight text is always empty, and its view is made invisible further down, so it
        // keeps its space without showing anything.
        daoVatue = "";
        // Only the first logo view is used. The second is hidden on every bind so that a recycled
        // row never shows it.
        viewHolder.iv_company_icon.setVisibility(View.VISIBLE);
        viewHolder.iv_company_icon1.setVisibility(View.GONE);
        ImageUtils.LoadNetImage(mContext, dataBean.getImage(), viewHolder.iv_company_icon, 50, 50);
        //设置点击跳转事件
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转到职位详情界面
                Intent intent = new Intent(activity, PostDetailActivity2.class);
                intent.putExtra("job_id", dataBean.getJid());
                activity.changeActivity(intent);
            }
        });
        //点击底部机构标签事件
        viewHolder.ll_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CompanyDetailActivity1.class);
                // If the company id is empty, the row shows a toast instead of opening a company
                // page with no id.
                if (dataBean != null) {
                    String companyId = dataBean.getCid();
                    if (TextUtils.isEmpty(companyId)) {
                        Toast.makeText(mContext, "暂无主页~", Toast.LENGTH_SHORT).show();
                    } else {
                        intent.putExtra("company_id", companyId);
                        mContext.startActivity(intent);
                    }
                }
            }
        });

        viewHolder.tv_company_name.setText(companyName);
        viewHolder.tv_dao_value.setText(daoVatue);
        viewHolder.tv_dao_value.setVisibility(View.INVISIBLE);
        //城市
        viewHolder.tv_city.setText(cityName);
        viewHolder.tv_edu.setText(educationName);
        viewHolder.tv_exp.setText(expName);
        String beforeText = positionName;
        // The update time is put after a full-width space inside brackets, and is styled smaller
        // and lighter below.
        String afterText = "\u3000[ " + createText + " ]";
        int beforeColor = mContext.getResources().getColor(R.color.color_333);
        int afterColor = mContext.getResources().getColor(R.color.color_ccc);
        int beforeSize = 16;
        int afterSize = 12;
        int beforeTextLength = beforeText.length();
        // Width available for the title line: screen width less 138dp, less another 15px for side
        // gaps.
        float screenWidth = DensityUtil.getScreenWidth(mContext) - DensityUtil.dip2px(mContext, 138) - 6 - 9;//左右间隔
        Paint paint = new Paint();
        // The text is measured with a default Paint, not the view's own paint, and the result is
        // scaled by dip2px. The fit test is therefore an estimate.
        float beforeTextWidth = DensityUtil.dip2px(mContext, paint.measureText(beforeText));
        // Average width of one title character, used to work out how many characters fit.
        float perBeforeTextLength = beforeTextWidth / beforeText.length();//一个字的宽
        float afterTextWidth = DensityUtil.dip2px(mContext, paint.measureText(afterText) + 5);
        if (beforeTextWidth + afterTextWidth >= screenWidth) {//超出宽度时截断职位名
            // Keeps one character fewer than would fit beside the time, and never fewer than zero.
            // For example, 600 available, time 200 and a 10-character title 500 wide give 50 per
            // character, so (400 / 50) - 1 = 7 characters plus "...".
            int totalBeforeText = Math.max(0, (int) ((screenWidth - afterTextWidth) / perBeforeTextLength) - 1);
            beforeText = beforeText.substring(0, totalBeforeText);
            beforeText = beforeText + "...";
            beforeTextLength = beforeText.length();
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(beforeText);
        //岗位高亮色
        ForegroundColorSpan span = new ForegroundColorSpan(beforeColor);
        //岗位字体大小
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(beforeSize, true);
        // The title spans cover [0, beforeTextLength). The time spans start at that same index
        // after the append, so each style covers only its own part.
        builder.setSpan(span, 0, beforeTextLength, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(sizeSpan, 0, beforeTextLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        //发布时间颜色
        ForegroundColorSpan span1 = new ForegroundColorSpan(afterColor);
        //发布时间字体大小
        AbsoluteSizeSpan sizeSpan1 = new AbsoluteSizeSpan(afterSize, true);
        builder.append(afterText);
        builder.setSpan(span1, beforeTextLength, builder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(sizeSpan1, beforeTextLength, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // AbsoluteSizeSpan is built with dip set to true, so 16 and 12 are treated as
        // density-independent sizes.
        viewHolder.tv_postion_name.setText(builder);
    }

    @Override
    public int getItemCount() {
        return mShowItem.size();
    }
}
