/*
 * Binds a company's job postings into RecyclerView rows showing title, city, education,
 * experience, salary, publish date and an optional prize icon. Every row loads its logo from the
 * one URL stored by setImage rather than from the posting. The title is shortened with an
 * ellipsis, using an estimated per-character width, so that it fits the screen width minus a fixed
 * margin. Tapping a row opens the job detail screen with the posting's job id.
 */
package app.velnezo.com.newadapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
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
import app.velnezo.com.newentity.PositionItemEntity;
import app.velnezo.com.person.ui.company.CompanyDetailActivity1;
import app.velnezo.com.person.ui.company.PostDetailActivity2;
import app.velnezo.com.util.DensityUtil;
import app.velnezo.com.util.ImageUtils;

import java.util.List;

//公司职位Adapter
public class PostionofCompanyAdapter extends RecyclerView.Adapter<PostionofCompanyAdapter.ViewHolder> {
    /**
     * Logo URL shared by every row; it stays null until setImage is called.
     */
    private String image;

    // 数据源 RecyclerView中存放的item
    public List<PositionItemEntity.DataBeanX.DataBean> mShowItem = null;
    // 上下文
    private Context mContext;

    /**
     * 初始化构造器
     *
     * @param context 上下文
     * @param datas   数据
     */
    public PostionofCompanyAdapter(Context context, List<PositionItemEntity.DataBeanX.DataBean> datas) {
        mContext = context;
        this.mShowItem = datas;
    }

    /**
     * Does not refresh rows already on screen; only rows bound afterwards use the new URL.
     */
    public void setImage(String image) {
        this.image = image;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.item_newpostionfragment_list, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {// 这里面绑定数据
        final PositionItemEntity.DataBeanX.DataBean dataBean = mShowItem.get(i);
        String post;
        // Placeholder for empty fields; TextUtils.isEmpty treats both null and "" as empty, so the
        // title, city, education and experience are never blank.
        String pewNull="未填写";
        if (TextUtils.isEmpty(dataBean.getPosition())){
            post = pewNull;
        }else {
            post = dataBean.getPosition();
        }
        // Unlike post, this value gets no placeholder when it is empty.
        String companyName=dataBean.getPosition();
        String date = dataBean.getPublished_text();
        String city;
        if (TextUtils.isEmpty(dataBean.getProv())){
            city=pewNull;
        }else {
            city = dataBean.getProv();
        }

        final String edu;
        if (TextUtils.isEmpty(dataBean.getEdu_text())){
            edu=pewNull;
        }else {
            edu=dataBean.getEdu_text();
        }

        final String exp;
        if (TextUtils.isEmpty(dataBean.getWorkexp_text())){
            exp=pewNull;
        }else {
            exp=dataBean.getWorkexp_text();
        }

        int wageMax = dataBean.getWagemax();
        int wageMin = dataBean.getWagemin();
        // A zero maximum shows the negotiable label; otherwise min 8 and max 12 give " 8K-12K",
        // and min 0 with max 12 gives " 12K".
        if (wageMax == 0) {
            viewHolder.tv_wage.setText("面议");
        } else {
            viewHolder.tv_wage.setText((wageMin == 0 ? " " : (" " + wageMin + "K-"))
                    + wageMax +"K" );
        }
        // Visibility is set on every bind because holders are reused; the plain ImageView shows
        // the logo and the custom one stays hidden.
        viewHolder.iv_company_icon.setVisibility(View.VISIBLE);
        viewHolder.iv_company_icon1.setVisibility(View.GONE);
        ImageUtils.LoadNetImage(mContext, image, viewHolder.iv_company_icon, 50, 50);
        // The final dataBean is captured, so the click uses the posting that was bound here even
        // after the holder is recycled.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent4 = new Intent(mContext, PostDetailActivity2.class);
                intent4.putExtra("job_id", dataBean.getJid());
                intent4.putExtra("from2page", "c");
                mContext.startActivity(intent4);
            }
        });

        // The bar is hidden, so the listener below only acts if it is shown again: a cid of 0
        // shows a toast, and any other value opens company detail with the id as a string.
        viewHolder.ll_bottom.setVisibility(View.GONE);

        viewHolder.ll_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CompanyDetailActivity1.class);
                if (dataBean != null) {
                    int companyId = dataBean.getCid();
                    if (companyId == 0) {
                        Toast.makeText(mContext, "暂无主页~", Toast.LENGTH_SHORT).show();
                    } else {
                        intent.putExtra("company_id", companyId + "");
                        mContext.startActivity(intent);
                    }
                }
            }
        });
        viewHolder.tv_company_name.setText(companyName);
        viewHolder.tv_city.setText(city);
        viewHolder.tv_edu.setText(edu);
        viewHolder.tv_exp.setText(exp);

        //设置自适应大小

        String o = post;//职位
        String t = "";//职类
        int o_color = mContext.getResources().getColor(R.color.color_333);//职位名称颜色
        int t_color = mContext.getResources().getColor(R.color.color_ccc);//职类颜色
        int o_text = 16;//职位名称字体大小
        int t_text = 12;//职类字体大小
        // m marks where the title ends; the spans below start or end there.
        int m = o.length();
        // Available width in pixels: screen width minus 138dp, minus 15 more.
        float n = DensityUtil.getScreenWidth(mContext) - DensityUtil.dip2px(mContext, 138) - 15;//职位名称和职类最大长度
        Paint paint = new Paint();
        // A default Paint measures at its default text size, and dip2px scales that figure, so
        // these widths are estimates, not the rendered 16sp widths.
        float n_m = DensityUtil.dip2px(mContext, paint.measureText(o));//职位名称占用长度
        float t_m = DensityUtil.dip2px(mContext, paint.measureText(t) + 5);//职类长度
        // Average width of one character; o is never empty here because post falls back to the
        // placeholder.
        float hou_m_mei = n_m / o.length();//每个字的长度
        // Example: n=600, t_m=10, per-char 20 gives more=(590/20)=29, then 28 characters plus
        // "..." makes 31; m is reset so the title spans also cover the ellipsis.
        if (n_m + t_m >= n) {//如果超出预定长度
            int more = (int) ((n - t_m) / hou_m_mei);
            // This branch runs only when the estimated title is too wide, so more can't exceed the
            // length; subtracting one leaves room for the ellipsis, and max keeps the index at 0
            // or above.
            more = Math.max(0, more - 1);
            o = o.substring(0, more);
            o += "...";
            m = o.length();
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(o);
        ForegroundColorSpan oSpan = new ForegroundColorSpan(o_color);
        // The colour and 16sp size (true means dip units) apply to the title range [0, m).
        builder.setSpan(oSpan, 0, m, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        AbsoluteSizeSpan span1 = new AbsoluteSizeSpan(o_text, true);
        builder.setSpan(span1, 0, m, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        //给刚才我们拼接的字符串设置颜色和字体大小
        builder.append(t);
        ForegroundColorSpan tSpan = new ForegroundColorSpan(t_color);
        // t is empty, so these grey 12sp spans cover the empty range [m, m].
        builder.setSpan(tSpan, m, builder.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        AbsoluteSizeSpan span2 = new AbsoluteSizeSpan(t_text, true);
        builder.setSpan(span2, m, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        //给textview赋值
        viewHolder.tv_postion_name.setText(builder);


        Drawable drawable = mContext.getResources().getDrawable(R.drawable.item_reward_icon);
        // setCompoundDrawables draws with the drawable's own bounds, so without these bounds the
        // icon would have zero size and not show.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

        // Any other value clears the icon, so a recycled holder does not keep the previous row's
        // icon.
        if (dataBean.getIsPrizes() == 1) {
            viewHolder.tv_postion_name.setCompoundDrawables(null, null, drawable, null); // 设置右边icon图标
        } else {
            viewHolder.tv_postion_name.setCompoundDrawables(null, null, null, null); // 去掉右边icon图标
        }

        viewHolder.tv_date.setText(date);


        viewHolder.view_ll.setVisibility(View.GONE);

    }


    @Override
    public int getItemCount() {
        //返回数据数量
        return mShowItem.size();
    }

    // HOLDER 每个项
    public static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Views are looked up once per holder and reused on each bind.
         */
        public TextView tv_postion_name, tv_company_name, tv_city, tv_exp, tv_edu, tv_wage, tv_date;
        public TextView tv_dao_value;
        public ImageView iv_company_icon;
        public CustomImageView iv_company_icon1;
        public LinearLayout ll_bottom, view_ll;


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
            view_ll = (LinearLayout) view.findViewById(R.id.view_ll);

            iv_company_icon = (ImageView) view.findViewById(R.id.iv_company_icon);
            iv_company_icon1 = (CustomImageView) view.findViewById(R.id.iv_company_icon1);

        }
    }
}
