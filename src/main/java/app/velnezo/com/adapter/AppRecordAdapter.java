/*
 * Binds each AppRecordEntity from a caller-supplied list into a reusable row of a RecyclerView,
 * filling in the position, company, city, education, experience, a wage range, and a two-style
 * title line that carries the creation date. onCreateViewHolder inflates the row layout and
 * ViewHolder caches its child views. onBindViewHolder then fills those views and attaches two
 * click handlers: one opens a job detail screen and the other opens a company page. The context
 * passed in must be an AppRecordActivity, because binding casts it to that type.
 */
package app.velnezo.com.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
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
import app.velnezo.com.person.personentity.AppRecordEntity;
import app.velnezo.com.person.ui.company.CompanyDetailActivity1;
import app.velnezo.com.person.ui.company.PostDetailActivity2;
import app.velnezo.com.person.ui.resume.AppRecordActivity;
import app.velnezo.com.util.DensityUtil;

import java.util.List;

public class AppRecordAdapter extends RecyclerView.Adapter<AppRecordAdapter.ViewHolder> {

    /**
     * Holds the caller's list itself, not a copy, so the caller's later edits show up on the next
     * bind. It must be non-null because getItemCount calls size() on it.
     */
    public List<AppRecordEntity> mShowItem = null;

    /**
     * Used for resources, screen width, toasts and starting activities, and cast to
     * AppRecordActivity during binding.
     */
    private Context mContext;

    public AppRecordAdapter(Context context, List<AppRecordEntity> data) {
        mShowItem = data;
        mContext = context;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_postionorpeople_list, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Throws ClassCastException here on every bind if the adapter was built with any other
        // kind of context.
        final AppRecordActivity activity = (AppRecordActivity) mContext;

        final AppRecordEntity dataBean = mShowItem.get(position);
        // An empty or null field falls back to these defaults. Because postionName is never empty,
        // the later per-character width division never divides by zero.
        String postionName = "未填写", companyName = "", date = "",
                city = "未填写", edu = "未填写", exp = "未填写";

        String daoValue = "";
        if (!TextUtils.isEmpty(dataBean.getPosition())) postionName = dataBean.getPosition();
        if (!TextUtils.isEmpty(dataBean.getName())) companyName = dataBean.getName();
        if (!TextUtils.isEmpty(dataBean.getCreated_text())) date = dataBean.getCreated_text();
        if (!TextUtils.isEmpty(dataBean.getProv())) city = dataBean.getProv();
        if (!TextUtils.isEmpty(dataBean.getEducation())) edu = dataBean.getEducation();
        if (!TextUtils.isEmpty(dataBean.getWorkexp_data())) exp = dataBean.getWorkexp_data();

        // A missing maximum wage becomes "0", which selects the negotiable text below whatever the
        // minimum is.
        String wagemax = dataBean.getWagemax();
        if (TextUtils.isEmpty(wagemax)) {
            wagemax = "0";
        }
        String wagemin = dataBean.getWagemin();
        if (TextUtils.isEmpty(wagemin)) {
            wagemin = "";
        }

        if (wagemax.equals("0")) {
            holder.tv_wage.setText("面议");
        } else {
            // For example, min "8" and max "12" give " 8K-12K", while an empty min with max "12"
            // gives " 12K".
            holder.tv_wage.setText((wagemin.equals("") ? " " : (" " + wagemin + "K-")) + wagemax + "K");
        }


        //公司Logo
        holder.iv_company_icon.setVisibility(View.GONE);
        // Rows in this list never show a logo, and GONE also removes the space both image views
        // would take.
        holder.iv_company_icon1.setVisibility(View.GONE);


        // Tapping anywhere on the row opens the job detail screen for this entity's id through the
        // activity's changeActivity.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, PostDetailActivity2.class);
                intent.putExtra("job_id", dataBean.getId());
                activity.changeActivity(intent);

            }
        });

        // The bottom strip opens the company page instead. An empty cid shows a short toast and
        // starts nothing.
        holder.ll_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CompanyDetailActivity1.class);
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

        holder.tv_company_name.setText(companyName);
        holder.tv_dao_value.setText(daoValue);
        // INVISIBLE hides the value but keeps its layout space, so the neighbouring views do not
        // shift.
        holder.tv_dao_value.setVisibility(View.INVISIBLE);
        holder.tv_city.setText(city);
        holder.tv_edu.setText(edu);
        holder.tv_exp.setText(exp);

        String str1 = postionName;
        String str2 = "　[ " + date + " ]";
        int color1 = mContext.getResources().getColor(R.color.color_333);
        int color2 = mContext.getResources().getColor(R.color.color_ccc);
        int size1 = 16;
        int size2 = 12;

        int str1Length = str1.length();

        //如果超出限制则添加省略号
        float maxWidth = DensityUtil.getScreenWidth(mContext) - DensityUtil.dip2px(mContext, (float) 138) - 15;//文本框最大宽度
        // A default Paint measures both parts, and each result is passed through
        // DensityUtil.dip2px. The title is cut only when the two widths together reach maxWidth.
        Paint p = new Paint();
        float str1Width = DensityUtil.dip2px(mContext, p.measureText(str1));
        // Average width per character of the title, used to turn the remaining room into a
        // character count.
        float lengthAvg = str1Width / str1.length();
        float str2Width = DensityUtil.dip2px(mContext, p.measureText(str2) + 5);
        if (str1Width + str2Width >= maxWidth) {
            // Worked example: maxWidth 500, str2Width 100 and str1Width 600 over 10 chars give
            // lengthAvg 60 and idx (int)(400/60)-1 = 5, so five characters plus "..." remain.
            // Since the branch requires the sum to reach maxWidth, idx never exceeds the title
            // length minus one. Math.max prevents a negative index when the date part alone is
            // wider than maxWidth.
            int idx = Math.max(0, (int) ((maxWidth - str2Width) / lengthAvg) - 1);
            str1 = str1.substring(0, idx);
            str1 += "...";
            // The span ranges below must use the new length so the ellipsis takes the title style.
            str1Length = str1.length();
        }

        // The title gets color_333 at 16dp and the appended date part gets color_ccc at 12dp. The
        // two span pairs meet exactly at str1Length.
        SpannableStringBuilder spannableString = new SpannableStringBuilder(str1);
        spannableString.setSpan(new ForegroundColorSpan(color1), 0, str1Length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(size1, true), 0, str1Length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        spannableString.append(str2);
        spannableString.setSpan(new ForegroundColorSpan(color2), str1Length, spannableString.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(size2, true), str1Length, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        holder.tv_postion_name.setText(spannableString);
    }

    @Override
    public int getItemCount() {
        // Zero entries simply give an empty list, but a null list throws here.
        return mShowItem.size();
    }

    /**
     * Looks up the row's child views once per inflated view so that binding does not search the
     * tree again. tv_date is found here but is never set during binding.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_postion_name;
        public TextView tv_company_name;
        public TextView tv_city;
        public TextView tv_exp;
        public TextView tv_edu;
        public TextView tv_wage;
        public TextView tv_date;
        public TextView tv_dao_value;
        public LinearLayout ll_bottom;
        public CustomImageView iv_company_icon;
        public CustomImageView iv_company_icon1;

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

}
