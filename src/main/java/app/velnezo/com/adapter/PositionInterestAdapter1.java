/*
 * Binds a list of recommended-position records into rows of a RecyclerView hosted by
 * PostDetailActivity2. onCreateViewHolder inflates item_newpostionfragment_list, ViewHolder looks
 * its views up once, and onBindViewHolder fills them from the record at that position. Binding
 * puts a fixed placeholder in empty text fields, formats the wage range and loads the company
 * logo. It also builds a two-color, two-size position title, cut short with "..." when it would
 * not fit. Each bind attaches two click listeners: the row opens PostDetailActivity2 for the
 * record's job id through the host activity, and the bottom strip opens CompanyDetailActivity1 for
 * its company id or shows a toast when that id is 0.
 */
package app.velnezo.com.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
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
import app.velnezo.com.newentity.RecommendPosItem;
import app.velnezo.com.person.ui.company.CompanyDetailActivity1;
import app.velnezo.com.person.ui.company.PostDetailActivity2;
import app.velnezo.com.util.DensityUtil;
import app.velnezo.com.util.ImageUtils;

import java.util.List;

public class PositionInterestAdapter1 extends RecyclerView.Adapter<PositionInterestAdapter1.ViewHolder> {
    /**
     * Holds the constructor's list itself, not a copy, and must be non-null because getItemCount
     * and onBindViewHolder read it directly; changes to it show only after the adapter is
     * notified.
     */
    public List<RecommendPosItem.DataBean> mShowItem = null;

    private int count = 0;

    private Context mContext;

    /**
     * The context must be a PostDetailActivity2, because onBindViewHolder casts it to that type
     * and throws ClassCastException otherwise.
     */
    public PositionInterestAdapter1(Context context, List<RecommendPosItem.DataBean> datas) {
        mShowItem = datas;
        mContext = context;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated against the parent with attachToRoot false, so the parent's layout params apply
        // while RecyclerView itself adds the row.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_newpostionfragment_list, viewGroup, false);
        ViewHolder vh = new ViewHolder(view);

        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {

        final PostDetailActivity2 activity = (PostDetailActivity2) mContext ;
        final RecommendPosItem.DataBean dataBean = mShowItem.get(position);
        String pewNull = "未填写";
        // Empty or null fields fall back to the same placeholder text, while companyName and the
        // published text are set exactly as they come.
        String positionName = TextUtils.isEmpty(dataBean.getPosition())? pewNull:dataBean.getPosition();
        String companyName =dataBean.getCompanyName();
        String createdText = dataBean.getPublished_text();
        String prov = TextUtils.isEmpty(dataBean.getProv()) ? pewNull  : dataBean.getProv();
        String edu = TextUtils.isEmpty(dataBean.getEdu_text()) ? pewNull : dataBean.getEdu_text();
        String workexpData = TextUtils.isEmpty(dataBean.getWorkexp_text()) ? pewNull : dataBean.getWorkexp_text();

        int wageMax = dataBean.getWagemax();
        int wageMin = dataBean.getWagemin();
        // A zero maximum shows a fixed text instead of a range; otherwise wageMin 8, wageMax 15
        // gives " 8K-15K", and wageMin 0, wageMax 15 gives " 15K".
        if (wageMax == 0) {
            viewHolder.tv_wage.setText("面议");
        } else {

            String value = wageMin == 0 ? " " : " " + wageMin + "K-";
            viewHolder.tv_wage.setText(value + wageMax + "K");

        }


        // Set on every bind because rows are recycled, so the plain ImageView stays shown and the
        // CustomImageView hidden whatever an earlier row left.
        viewHolder.iv_company_icon.setVisibility(View.VISIBLE);
        viewHolder.iv_company_icon1.setVisibility(View.GONE);
        ImageUtils.LoadNetImage(mContext, dataBean.getCompanyLogo(), viewHolder.iv_company_icon, 50, 50);//公司的图标

        //职位详情
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each bind registers a fresh listener capturing this position's dataBean, so a
                // recycled row opens the job it currently shows.
                Intent intent = new Intent(activity, PostDetailActivity2.class);
                intent.putExtra("job_id", dataBean.getJid());
                activity.changeActivity(intent);
            }
        });

        //公司主页
        viewHolder.ll_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CompanyDetailActivity1.class);
                if (dataBean != null) {
                    int companyId = dataBean.getCid();
                    // A company id of 0 shows a toast instead of starting the activity; any other
                    // id is passed as a String extra.
                    if (companyId == 0) {
                        Toast.makeText(mContext, "暂无主页~", Toast.LENGTH_SHORT).show();
                    } else {
                        intent.putExtra("company_id", "" + companyId);
                        mContext.startActivity(intent);
                    }
                }
            }
        });

        viewHolder.tv_company_name.setText(companyName);
        viewHolder.tv_city.setText(prov);

        viewHolder.tv_edu.setText(edu);
        viewHolder.tv_exp.setText(workexpData);

        String beforeText = positionName;
        String afterText = "";

        int beforeColor = mContext.getResources().getColor(R.color.color_333);
        int afterColor = mContext.getResources().getColor(R.color.color_ccc);
        int beforeSize = 16, afterSize = 12;
        int beforeTextLength = beforeText.length();
        // Available width for the title: screen width minus 138 dp converted by dip2px, minus 15
        // more.
        float screenWidth = DensityUtil.getScreenWidth(mContext) - DensityUtil.dip2px(mContext, 138) - 15;
        Paint paint = new Paint();
        // Widths come from a default Paint rather than the TextView's paint and are passed through
        // dip2px; perBeforeTextLength is the average width of one character, used to estimate how
        // many characters fit.
        float beforeTextWidth = DensityUtil.dip2px(mContext, paint.measureText(beforeText));
        float perBeforeTextLength = beforeTextWidth / beforeText.length();
        float afterTextWidth = DensityUtil.dip2px(mContext, paint.measureText(afterText) + 5);
        // Truncate the position name with "..." when it doesn't fit the available width
        if (beforeTextWidth + afterTextWidth >= screenWidth) {
            // Example: available 400, name width 500 over 10 characters (50 each), after width 20:
            // (400 - 20) / 50 = 7.6 truncates to 7, minus 1 gives 6 characters plus "..." for 9 in
            // all. Math.max stops the count going negative when the after width exceeds the
            // available width.
            int totalBeforeText = (int) ((screenWidth - afterTextWidth) / perBeforeTextLength);
            totalBeforeText = Math.max(0, totalBeforeText - 1);
            beforeText = beforeText.substring(0, totalBeforeText);
            beforeText += "...";
            // Recomputed so the name spans below also cover the appended dots.
            beforeTextLength = beforeText.length();

        }

        SpannableStringBuilder mBuilder = new SpannableStringBuilder(beforeText);
        // The name part gets color_333 at 16 and what follows it gets color_ccc at 12;
        // AbsoluteSizeSpan with true reads both sizes as dip.
        mBuilder.setSpan(new ForegroundColorSpan(beforeColor), 0, beforeTextLength,
                SpannableString.SPAN_EXCLUSIVE_INCLUSIVE);//字体的颜色
        mBuilder.setSpan(new AbsoluteSizeSpan(beforeSize, true), 0, beforeTextLength,
                SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);//字体的大小

        mBuilder.append(afterText);
        // These spans run from the end of the name to the end of the builder, so they cover only
        // what was appended after it.
        mBuilder.setSpan(new ForegroundColorSpan(afterColor), beforeTextLength, mBuilder.length(),
                SpannableString.SPAN_EXCLUSIVE_INCLUSIVE);

        mBuilder.setSpan(new AbsoluteSizeSpan(afterSize, true), beforeTextLength, mBuilder.length(),
                SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        viewHolder.tv_postion_name.setText(mBuilder);
        viewHolder.tv_date.setText(createdText);
    }

    @Override
    public int getItemCount() {
        // Called by RecyclerView each time it needs the row count, so it reflects the list's
        // current size.
        return mShowItem.size();

    }

    /**
     * Holds the views of one inflated row, found once in the constructor so later binds do not
     * repeat findViewById.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_postion_name;
        public TextView tv_company_name;
        public TextView tv_city;
        public TextView tv_exp;
        public TextView tv_edu;
        public TextView tv_wage;
        public TextView tv_date;
        public TextView tv_dao_value;//道值
        public LinearLayout ll_bottom;
        public ImageView iv_company_icon;//公司的图标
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
            iv_company_icon = (ImageView) view.findViewById(R.id.iv_company_icon);
            iv_company_icon1 = (CustomImageView) view.findViewById(R.id.iv_company_icon1);


        }
    }
}
