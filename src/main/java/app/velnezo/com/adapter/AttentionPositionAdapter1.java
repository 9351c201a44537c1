/*
 * Binds a list of favorited job postings into RecyclerView rows that show the title, company,
 * location, education, experience, wage and date. onCreateViewHolder inflates a row and ViewHolder
 * caches its child views once. onBindViewHolder then fills those views from the list item at that
 * position. It also sets two click targets: the whole row opens the posting detail through the
 * hosting activity, and the bottom strip opens the company page. The list is held by reference, so
 * the caller must notify the adapter after changing it. The Context passed in must be an
 * AttentionPositionActivity, because binding casts it.
 */
package app.velnezo.com.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.velnezo.com.R;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.newentity.FavoritePositionEntity;
import app.velnezo.com.person.ui.company.CompanyDetailActivity1;
import app.velnezo.com.person.ui.company.PostDetailActivity2;
import app.velnezo.com.person.ui.resume.AttentionPositionActivity;
import app.velnezo.com.util.DensityUtil;
import app.velnezo.com.util.ImageUtils;

import java.util.List;

public class AttentionPositionAdapter1 extends RecyclerView.Adapter<AttentionPositionAdapter1.ViewHolder> {

    //数据对象

    public List<FavoritePositionEntity.DataBean> mShowItem = null;
    private Context mContext;


    /**
     * Stores the caller's list itself, not a copy; getItemCount reads its size, so a null list
     * throws on the first layout pass.
     */
    public AttentionPositionAdapter1(Context c, List<FavoritePositionEntity.DataBean> datas) {
        this.mShowItem = datas;
        mContext = c;
    }

    @Override
    public AttentionPositionAdapter1.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_newpostionfragment_list, viewGroup, false);

        // return the ViewHolder
        ViewHolder vh = new ViewHolder(v);

        return vh;
    }

    @Override
    public void onBindViewHolder(AttentionPositionAdapter1.ViewHolder viewHolder, int position) {
        // The cast throws ClassCastException if the adapter was built with any other Context, so
        // it can only be hosted by AttentionPositionActivity.
        final AttentionPositionActivity activity = (AttentionPositionActivity) mContext;
        final FavoritePositionEntity.DataBean dataBean = mShowItem.get(position);
        // Placeholder for empty position, province, education and experience fields; companyName
        // and createdText are shown as they come, even when empty.
        String pewNull = "未填写";
        String positionName = TextUtils.isEmpty(dataBean.getPosition()) ? pewNull : dataBean.getPosition();
        String companyName = dataBean.getCompanyName();
        String createdText = dataBean.getPublished_text();

        String prov = TextUtils.isEmpty(dataBean.getProv()) ? pewNull : dataBean.getProv();

        String edu = TextUtils.isEmpty(dataBean.getEdu_text()) ? pewNull : dataBean.getEdu_text();
        String workexpData = TextUtils.isEmpty(dataBean.getWorkexp_text()) ? pewNull : dataBean.getWorkexp_text();//经验



        int wageMax = dataBean.getWagemax();
        int wageMin = dataBean.getWagemin();

        // A zero maximum means the wage is negotiable. Otherwise a zero minimum drops the lower
        // bound: min 0, max 20 gives " 20K", while min 10, max 20 gives " 10K-20K".
        if (wageMax == 0) {
            viewHolder.tv_wage.setText("面议");
        } else {
            viewHolder.tv_wage.setText((wageMin == 0 ? " " : " " + wageMin + "K-") + wageMax + "K");
        }
        // Every bind resets both icon views, so a recycled row never keeps the other icon's
        // visibility.
        viewHolder.iv_company_icon.setVisibility(View.VISIBLE);
        viewHolder.iv_company_icon1.setVisibility(View.GONE);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Job detail is opened through the activity's changeActivity rather than
                // startActivity, keyed by the job id under "job_id".
                Intent intent = new Intent(activity, PostDetailActivity2.class);
                intent.putExtra("job_id", dataBean.getJid());
                activity.changeActivity(intent);
            }

        });

        viewHolder.ll_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CompanyDetailActivity1.class);
                if (dataBean != null) {
                    String companyId = "" + dataBean.getCid();
                    if (TextUtils.isEmpty(companyId)) {
                        Toast.makeText(mContext, "暂无主页~", Toast.LENGTH_SHORT).show();
                    } else {
                        // The company id is passed as a String under "company_id", built from the
                        // numeric cid.
                        intent.putExtra("company_id", companyId);
                        mContext.startActivity(intent);
                    }
                }
            }
        });

        viewHolder.tv_company_name.setText(companyName);
        viewHolder.tv_city.setText(prov);
        viewHolder.tv_edu.setText(edu);
        viewHolder.tv_exp.setText(workexpData);

        // The title goes in a single spannable with a 16dp dark part and a 12dp light subtitle
        // part; subtitleText is empty here, so the subtitle spans cover an empty range.
        SpannableStringBuilder spannableString;
        String titleText = positionName;
        String subtitleText = "";
        int titleColor = mContext.getResources().getColor(R.color.color_333);
        int subtitleColor = mContext.getResources().getColor(R.color.color_ccc);
        int titleSize = 16;
        int subtitleSize = 12;
        int textIndex = titleText.length();
        // Available title width in pixels: screen width minus 138dp for the rest of the row, minus
        // 15 more pixels.
        float maxValue = DensityUtil.getScreenWidth(mContext) - DensityUtil.dip2px(mContext, 138f) - 15;
        Paint textPaint = new Paint();
        // The width is estimated with a fresh default Paint, not the TextView's own paint, and the
        // result is then scaled by dip2px.
        float currTextWidth = DensityUtil.dip2px(mContext, textPaint.measureText(titleText));
        int currTextLength = titleText.length();
        float textLength = DensityUtil.dip2px(mContext, textPaint.measureText(subtitleText) + 5);

        // Shorten the title with "..." when it does not fit into the available width
        if (currTextWidth + textLength >= maxValue) {
            // The number of characters that fit is the free width divided by the average width per
            // character, minus one to leave room for "...", clamped at zero. For example, free
            // width 590 and title width 800 over 20 chars gives 590/40 = 14.75, so 14 - 1 = 13
            // chars + "...". Because this branch only runs when the title does not fit, the index
            // stays below the title length.
            int totalTextIndex = Math.max(0, (int) ((maxValue - textLength) / (currTextWidth / currTextLength)) - 1);
            String cutStr = titleText.substring(0, totalTextIndex) + "...";
            spannableString = new SpannableStringBuilder(cutStr);
            spannableString.setSpan(new ForegroundColorSpan(titleColor), 0, spannableString.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_INCLUSIVE);
            // The true flag makes the size a dp value rather than raw pixels.
            spannableString.setSpan(new AbsoluteSizeSpan(titleSize, true), 0, spannableString.length(), SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.append(subtitleText);
            spannableString.setSpan(new ForegroundColorSpan(subtitleColor), cutStr.length(), spannableString.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(subtitleSize, true), cutStr.length(), spannableString.length(), SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            spannableString = new SpannableStringBuilder(titleText);
            spannableString.setSpan(new ForegroundColorSpan(titleColor), 0, textIndex, SpannableStringBuilder.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(titleSize, true), 0, textIndex, SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.append(subtitleText);
            spannableString.setSpan(new ForegroundColorSpan(subtitleColor), textIndex, spannableString.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(subtitleSize, true), textIndex, spannableString.length(), SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        viewHolder.tv_postion_name.setText(spannableString);

        viewHolder.tv_date.setText(createdText);
        viewHolder.view_ll.setVisibility(View.GONE);
        // setCompoundDrawables uses the drawable's existing bounds, so the bounds must be set to
        // its intrinsic minimum size first or nothing is drawn.
        Drawable drawable = mContext.getResources().getDrawable(R.drawable.item_reward_icon);

        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        if (dataBean.getIsPrizes() == 1) viewHolder.tv_postion_name.setCompoundDrawables(null, null, drawable, null);
        else {
            // Clearing the icon explicitly matters because a recycled row may still carry the
            // reward icon from a previous item.
            viewHolder.tv_postion_name.setCompoundDrawables(null, null, null, null);

        }

        // Loads the company logo from the network into the visible plain icon at 50x50.
        ImageUtils.LoadNetImage(mContext, dataBean.getCompanyLogo(), viewHolder.iv_company_icon, 50, 50);
    }

    @Override
    public int getItemCount() {
        return mShowItem.size();
    }

    /**
     * Looks up each child view once per inflated row, so later binds only set values and do not
     * search the view tree.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_postion_name;  //职位名称
        public TextView tv_company_name; //公司名称
        public TextView tv_city;   //城市
        public TextView tv_exp;//经验
        public TextView tv_edu;//学历
        public TextView tv_wage; //薪资
        public TextView tv_date;
        public TextView tv_dao_value;
        public LinearLayout ll_bottom;
        public LinearLayout view_ll;
        public ImageView iv_company_icon;

        public CustomImageView iv_company_icon1;

        public ViewHolder(View v) {
            super(v);
            tv_postion_name = (TextView) v.findViewById(R.id.tv_postion_name);
            tv_company_name = (TextView) v.findViewById(R.id.tv_company_name);
            tv_city = (TextView) v.findViewById(R.id.tv_city);
            tv_exp = (TextView) v.findViewById(R.id.tv_exp);
            tv_edu = (TextView) v.findViewById(R.id.tv_edu);
            tv_wage = (TextView) v.findViewById(R.id.tv_wage);
            tv_date = (TextView) v.findViewById(R.id.tv_date);
            tv_dao_value = (TextView) v.findViewById(R.id.tv_dao_value);
            ll_bottom = (LinearLayout) v.findViewById(R.id.ll_bottom);
            view_ll = (LinearLayout) v.findViewById(R.id.view_ll);
            iv_company_icon = (ImageView) v.findViewById(R.id.iv_company_icon);
            iv_company_icon1 = (CustomImageView) v.findViewById(R.id.iv_company_icon1);

        }
    }

}
