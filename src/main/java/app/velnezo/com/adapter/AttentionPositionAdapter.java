/*
 * Fills a RecyclerView row with one followed position from an AttentionPositionEntity list:
 * company logo, position title with date, company name, city, education, experience and a wage
 * range. onCreateViewHolder inflates the shared row layout and ViewHolder keeps references to its
 * children. onBindViewHolder converts empty fields to defaults, builds the wage text and an
 * ellipsized two-style title, and wires a row click to the job detail screen and a bottom-strip
 * click to the company page. The context must be an AttentionPositionActivity, because every bind
 * casts it.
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
import app.velnezo.com.person.personentity.AttentionPositionEntity;
import app.velnezo.com.person.ui.company.CompanyDetailActivity1;
import app.velnezo.com.person.ui.company.PostDetailActivity2;
import app.velnezo.com.person.ui.resume.AttentionPositionActivity;
import app.velnezo.com.util.DensityUtil;
import app.velnezo.com.util.ImageUtils;

import java.util.List;

public class AttentionPositionAdapter extends RecyclerView.Adapter<AttentionPositionAdapter.ViewHolder> {

    /**
     * The adapter keeps the caller's own list rather than a copy, so it must be non-null and any
     * change to it is seen on the next bind.
     */
    public List<AttentionPositionEntity> mShowItem = null;

    private Context mContext;

    public AttentionPositionAdapter(Context context, List<AttentionPositionEntity> data) {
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
        // A context of any other type fails here with ClassCastException.
        final AttentionPositionActivity activity = (AttentionPositionActivity) mContext;
        final AttentionPositionEntity dataBean = mShowItem.get(position);
        // Missing values become these placeholders. Because the position name is therefore never
        // empty, the average-width division further down is always by at least one.
        String postionName = "未填写", companyName = "", date = "",
                city = "未填写", edu = "未填写", exp = "未填写";
        String daoValue = "";

        if (!TextUtils.isEmpty(dataBean.getPosition())) postionName = dataBean.getPosition();
        if (!TextUtils.isEmpty(dataBean.getName())) companyName = dataBean.getName();
        if (!TextUtils.isEmpty(dataBean.getCreated_text())) date = dataBean.getCreated_text();
        if (!TextUtils.isEmpty(dataBean.getProv())) city = dataBean.getProv();
        if (!TextUtils.isEmpty(dataBean.getEducation())) edu = dataBean.getEducation();
        if (!TextUtils.isEmpty(dataBean.getWorkexp_data())) exp = dataBean.getWorkexp_data();


        // An empty maximum is treated as "0" and shows the negotiable text, even if a minimum
        // exists.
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
            // With min "5" and max "10" this shows " 5K-10K". With no min it shows only " 10K".
            holder.tv_wage.setText((wagemin.equals("") ? " " : (" " + wagemin + "K-")) + wagemax + "K");
        }
        //公司Logo
        holder.iv_company_icon.setVisibility(View.VISIBLE);
        // Only the first image view is used. The second stays GONE so it takes no space.
        holder.iv_company_icon1.setVisibility(View.GONE);
        // Loads the entity's image from the network into the visible logo view, passing 50 and 50
        // to ImageUtils.LoadNetImage.
        ImageUtils.LoadNetImage(mContext, dataBean.getImage(), holder.iv_company_icon, 50, 50);

        // A row tap passes the job id to PostDetailActivity2 through the activity's
        // changeActivity.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, PostDetailActivity2.class);
                intent.putExtra("job_id", dataBean.getId());
                activity.changeActivity(intent);
            }
        });

        // A tap on the bottom strip with a non-empty cid starts CompanyDetailActivity1 with it.
        // Otherwise only a toast appears.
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
        // INVISIBLE rather than GONE keeps this slot's space in the layout.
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
        // Both parts are measured with a default Paint and scaled by DensityUtil.dip2px. The date
        // part gets 5 extra before scaling.
        Paint p = new Paint();
        float str1Width = DensityUtil.dip2px(mContext,p.measureText(str1));
        // Per-character average that converts leftover width into a number of title characters to
        // keep.
        float lengthAvg = str1Width / str1.length();
        float str2Width = DensityUtil.dip2px(mContext,p.measureText(str2) + 5);
        if (str1Width + str2Width >= maxWidth) {
            // Example: maxWidth 400, str2Width 80 and str1Width 480 over 8 chars give lengthAvg 60
            // and idx (int)(320/60)-1 = 4, so four characters and "..." are kept. The entry
            // condition keeps idx below the title length, and Math.max clamps it to 0 if the date
            // part alone is too wide.
            int idx = Math.max(0, (int) ((maxWidth - str2Width) / lengthAvg) - 1);
            str1 = str1.substring(0, idx);
            str1 += "...";
            // The later spans rely on this updated length so that the added ellipsis keeps the
            // title color and size.
            str1Length = str1.length();
        }

        // Dark color at 16dp covers the title and light color at 12dp covers the appended date
        // part, with the boundary at str1Length.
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
        // An empty list shows no rows.
        return mShowItem.size();
    }

    /**
     * Holds the child views found once per inflated row. tv_date and iv_company_icon1 are looked
     * up, but binding never sets tv_date's text and only hides iv_company_icon1.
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
