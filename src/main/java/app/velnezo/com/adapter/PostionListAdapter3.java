/*
 * Binds one company's job postings into rows of item_newpostionfragment_list. It uses the same
 * placeholder and title-fitting rules as PostionListAdapter2, but puts the posting time in its own
 * date view. onCreateViewHolder inflates a row and ViewHolder caches its child views.
 * onBindViewHolder fills them from one JobListBean, plus the logo given through setImage. Tapping
 * a row starts the job detail screen straight from the stored context with extras job_id and
 * from2page "c". The salary has no currency sign.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.velnezo.com.R;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.person.personentity.CompanyDetail;
import app.velnezo.com.person.ui.company.CompanyDetailActivity1;
import app.velnezo.com.person.ui.company.PostDetailActivity2;
import app.velnezo.com.util.DensityUtil;
import app.velnezo.com.util.ImageUtils;

import java.util.List;

public class PostionListAdapter3 extends RecyclerView.Adapter<PostionListAdapter3.ViewHolder> {
    /**
     * Backing list, read by position. getItemCount calls size() on it, so it must not be null.
     */
    public List<CompanyDetail.JobListBean> mShowItem = null;
    private Context mContext;
    /**
     * Logo used by every row. It is read at bind time, so rows bound before setImage keep the
     * earlier value until they are rebound.
     */
    private String image;
    public PostionListAdapter3(Context mContext, List<CompanyDetail.JobListBean> mShowItem) {
        this.mContext = mContext;
        this.mShowItem = mShowItem;
    }
    public void setImage(String image){
        this.image = image;
    }
    @Override
    public PostionListAdapter3.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with attachToRoot false so that RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_newpostionfragment_list, viewGroup, false);
        return new PostionListAdapter3.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int i) {
        final CompanyDetail.JobListBean dataBean = mShowItem.get(i);
        // Each text starts at a placeholder and keeps it when the bean's value is null or empty.
        // Company name and time fall back to empty text, so the title is never empty.
        String postionname = "未填写";
        String company_name = "";
        String time = "";
        String city = "未填写";
        String edu = "未填写";
        String exp = "未填写";
        String wage = dataBean.getWagemax();
        if(TextUtils.isEmpty(dataBean.getPosition())){
            postionname = "未填写";
        }else{
            postionname = dataBean.getPosition();
        }
        if(TextUtils.isEmpty(dataBean.getName())){
            company_name = "";
        }else{
            company_name = dataBean.getName();
        }
        if(TextUtils.isEmpty(dataBean.getCreated_text())){
            time = "";
        }else{
            time = dataBean.getCreated_text();
        }
        if(TextUtils.isEmpty(dataBean.getProv())){
            city = "未填写";
        }else{
            city = dataBean.getProv();
        }
        if(TextUtils.isEmpty(dataBean.getEducation())){
            edu = "未填写";
        }else{
            edu = dataBean.getEducation();
        }
        if(TextUtils.isEmpty(dataBean.getWorkexp_data())){
            exp = "未填写";
        }else{
            exp = dataBean.getWorkexp_data();
        }
        // A missing maximum wage counts as "0" and shows the fixed text instead of an amount.
        if(TextUtils.isEmpty(wage)){
            wage = "0";
        }

        String wage1 = dataBean.getWagemin();
        if(TextUtils.isEmpty(wage1)){
            wage1 = "";
        }
        // Example: wagemin "8" and wagemax "12" give " 8K-12K" with a leading space, and an empty
        // wagemin gives " 12K".
        if(wage.equals("0")){
            viewHolder.tv_wage.setText("面议");
        }else{
            viewHolder.tv_wage.setText((wage1.equals("") ? " " : " " + wage1 +"K-")+wage+"K");
        }
        String position = postionname;
        String createTime = time  ;
        String logo = image;
        // Only the first icon, a plain ImageView here, is shown. The second is hidden each bind
        // because rows are reused.
        viewHolder.iv_company_icon.setVisibility(View.VISIBLE);
        viewHolder.iv_company_icon1.setVisibility(View.GONE);
        ImageUtils.LoadNetImage(mContext, logo, viewHolder.iv_company_icon, 50, 50);


        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // No BaseActivity check here; the intent is started with
                    // mContext.startActivity and also carries from2page "c".
                    Intent intent = new Intent(mContext, PostDetailActivity2.class);
                    intent.putExtra("job_id", dataBean.getJid());
                intent.putExtra("from2page","c");
                mContext.startActivity(intent);

            }
        });
        // The bottom bar is hidden on every bind. Its handler opens the company page with extra
        // company_id, or shows a toast when the bean has no company id.
        viewHolder.ll_bottom.setVisibility(View.GONE);
        viewHolder.ll_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                    Intent intent = new Intent(mContext, CompanyDetailActivity1.class);
                    if (dataBean != null) {
                        String company_id = dataBean.getCid();
                        if (TextUtils.isEmpty(company_id)) {
                            Toast.makeText(mContext, "暂无主页~", Toast.LENGTH_SHORT).show();
                        } else {
                            intent.putExtra("company_id", company_id);//company id
                            mContext.startActivity(intent);
                        }
                    }
                }

        });
        viewHolder.tv_company_name.setText(company_name);
        viewHolder.tv_city.setText(city);
        viewHolder.tv_edu.setText(edu);
        viewHolder.tv_exp.setText(exp);

        // The posting time goes into its own date view exactly as given, empty when the bean has
        // none, rather than into the title.
        viewHolder.tv_date.setText(createTime);
        int before_text_size = 16;
        int after_text_size = 12;
        String before_text = position;
        // With no trailing text, the title may take the whole width left except the 5-unit margin
        // that dip2px adds below.
        String after_text = "";
        int before_color = mContext.getResources().getColor(R.color.color_333);
        int after_color = mContext.getResources().getColor(R.color.color_ccc);
        int before_text_length = before_text.length();
        int after_text_length = 0;
        // width left for the title line
        float totalLength = DensityUtil.getScreenWidth(mContext) - DensityUtil.dip2px(mContext, 138.0F) - 15;
        Paint paint = new Paint();
        // The pixel width from a default Paint is scaled by dip2px as if it were dp, then compared
        // with the screen width minus 138dp and 15px.
        float before_text_width = paint.measureText(before_text);
        before_text_width = DensityUtil.dip2px(mContext, before_text_width);
        // Average width per character. The title is never empty, so the divisor is never zero.
        float before_word_width = before_text_width / (before_text.length());
        float after_text_width = paint.measureText(after_text);
        after_text_width = DensityUtil.dip2px(mContext, after_text_width + 5);
        // Cuts the title when it does not fit. Example: with 900 available, a margin width of 15
        // and 30 per character, textMaxLength is 29, so 28 characters are kept and "..." is
        // appended. Math.max holds index at 0 when the space left is negative.
        if ((before_text_width + after_text_width) >= totalLength) {
            //计算多少字符可以占一行
            int textMaxLength = (int) ((totalLength - after_text_width) / before_word_width);
            int index = Math.max(0, textMaxLength - 1);
            before_text = before_text.substring(0, index);
            before_text = before_text + "...";
            before_text_length = before_text.length();
        }
        // Title in the dark color at 16dp. The two later spans start and end at the title length,
        // because after_text is empty, so they cover no characters.
        SpannableStringBuilder builder = new SpannableStringBuilder(before_text);
        ForegroundColorSpan beforeGreenSpan = new ForegroundColorSpan(before_color);
        AbsoluteSizeSpan beforeSizesSpan = new AbsoluteSizeSpan(before_text_size, true);
        builder.setSpan(beforeGreenSpan, 0, before_text_length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(beforeSizesSpan, 0, before_text_length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(after_text);
        after_text_length = builder.length();
        ForegroundColorSpan afterGreenSpan = new ForegroundColorSpan(after_color);
        AbsoluteSizeSpan afterSizesSpan = new AbsoluteSizeSpan(after_text_size, true);
        builder.setSpan(afterGreenSpan, before_text_length, after_text_length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(afterSizesSpan, before_text_length, after_text_length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        viewHolder.tv_postion_name.setText(builder);
    }

    @Override
    public int getItemCount() {
        return mShowItem.size();
    }

    /**
     * Caches the row's child views. Here iv_company_icon is a plain ImageView, and only
     * iv_company_icon1 is a CustomImageView.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
        public TextView tv_postion_name;
        public TextView tv_company_name;
        public TextView tv_city;
        public TextView tv_exp;
        public TextView tv_edu;
        public TextView tv_wage;
        public TextView tv_date;
        public TextView tv_dao_value;
        public LinearLayout ll_bottom;
        public ImageView iv_company_icon;
        public CustomImageView iv_company_icon1;


        public ViewHolder(View itemView) {
            super(itemView);
            tv_postion_name = (TextView) itemView.findViewById(R.id.tv_postion_name);
            tv_company_name = (TextView) itemView.findViewById(R.id.tv_company_name);
            tv_city = (TextView) itemView.findViewById(R.id.tv_city);
            tv_exp = (TextView) itemView.findViewById(R.id.tv_exp);
            tv_edu = (TextView) itemView.findViewById(R.id.tv_edu);
            tv_wage = (TextView) itemView.findViewById(R.id.tv_wage);
            tv_date = (TextView) itemView.findViewById(R.id.tv_date);
            tv_dao_value = (TextView) itemView.findViewById(R.id.tv_dao_value);
            ll_bottom = (LinearLayout) itemView.findViewById(R.id.ll_bottom);
            iv_company_icon = (ImageView) itemView.findViewById(R.id.iv_company_icon);
            iv_company_icon1 = (CustomImageView) itemView.findViewById(R.id.iv_company_icon1);
        }
    }
}
