/*
 * Binds job position entries into list rows that show title, company, location, education,
 * experience, wage, publish text and company logo. onCreateViewHolder inflates
 * item_newpostionfragment_list and makes the adapter each row's click listener. onBindViewHolder
 * stores the entry as the row's tag, and onClick later passes that tag to the registered
 * OnRecyclerViewItemClickListener. Tapping ll_bottom opens the company screen directly instead.
 * The type given to the three-argument constructor decides whether the ll_other section is shown.
 */
package app.velnezo.com.newadapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import app.velnezo.com.util.ImageUtils;

import java.util.List;

public class NewPostionAdapter1 extends
        RecyclerView.Adapter<NewPostionAdapter1.ViewHolder> implements View.OnClickListener {


    /**
     * 数据列表
     */
    public List<PositionItemEntity.DataBeanX.DataBean> mShowItem = null;


    private Context mContext;

    /**
     * -1, the default also kept by the two-argument constructor, hides ll_other on every row; any
     * other value shows it.
     */
    private int type = -1;

    /**
     * Receives row taps. While it is null, row taps do nothing.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public static interface OnRecyclerViewItemClickListener {
        void onItemClick2(View view, PositionItemEntity.DataBeanX.DataBean dataBean);
    }

    //自动定义监听事件
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }


    public NewPostionAdapter1(Context c, List<PositionItemEntity.DataBeanX.DataBean> pos_array) {
        super();
        this.mShowItem = pos_array;
        this.mContext = c;
    }

    public NewPostionAdapter1(Context c, List<PositionItemEntity.DataBeanX.DataBean> pos_array, int t) {
        super();
        this.mShowItem = pos_array;
        this.mContext = c;
        this.type = t;
    }

    /**
     * Every row shares this one listener, so the entry comes from the view's tag rather than from
     * a captured position. The tag is rewritten on each bind, so a recycled row reports its
     * current entry.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick2(v, (PositionItemEntity.DataBeanX.DataBean) v.getTag());
                }
                break;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // 初始化ViewHolder

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.item_newpostionfragment_list, viewGroup, false);
        ViewHolder vh = new ViewHolder(view);
        view.setOnClickListener(this);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        // Placeholder text shown when the position, province, education or experience field is
        // empty or null.
        final String pewNull = "未填写";
        final PositionItemEntity.DataBeanX.DataBean dataBean = mShowItem.get(position);//得到当前条目对应的数据
        String postion = !TextUtils.isEmpty(dataBean.getPosition()) ? dataBean.getPosition() : pewNull;
        String company_name = dataBean.getCompanyName();
        String date = dataBean.getPublished_text();
        String prov = !TextUtils.isEmpty(dataBean.getProv()) ? dataBean.getProv() : pewNull;
        String edu = !TextUtils.isEmpty(dataBean.getEdu_text()) ? dataBean.getEdu_text() : pewNull;
        String exp = !TextUtils.isEmpty(dataBean.getWorkexp_text()) ? dataBean.getWorkexp_text() : pewNull;
        int wage_max = dataBean.getWagemax();
        int wage_min = dataBean.getWagemin();
        // A max wage of 0 shows the negotiable text. Otherwise min 5 and max 10 give " 5K-10K",
        // and min 0 with max 10 gives " 10K".
        if (wage_max == 0) {
            viewHolder.tv_wage.setText("面议");
        } else {
            viewHolder.tv_wage.setText(((wage_min == 0) ? " " : (" " + wage_min + "K-")) + wage_max + "K");
        }

        // Always shows the plain logo view, hides iv_company_icon1 and requests the logo at 50 by
        // 50.
        viewHolder.iv_company_icon.setVisibility(View.VISIBLE);
        viewHolder.iv_company_icon1.setVisibility(View.GONE);
        ImageUtils.LoadNetImage(mContext,
                dataBean.getCompanyLogo(),
                viewHolder.iv_company_icon, 50, 50);

        viewHolder.itemView.setTag(dataBean);
        // This listener on ll_bottom takes taps there, so they open the company screen instead of
        // reaching the row listener.
        viewHolder.ll_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CompanyDetailActivity1.class);
                if (dataBean != null) {
                    // The company id is turned into a string. The toast appears only when that
                    // string is empty; otherwise the string is passed as "company_id".
                    String company_id = "" + dataBean.getCid();
                    if (TextUtils.isEmpty(company_id)) {
                        Toast.makeText(mContext, "暂无主页~", Toast.LENGTH_SHORT).show();
                    } else {
                        intent.putExtra("company_id", company_id);
                        mContext.startActivity(intent);
                    }
                }
            }
        });
        viewHolder.tv_company_name.setText(company_name);
        viewHolder.tv_date.setText(date);
        viewHolder.tv_city.setText(prov);
        viewHolder.tv_edu.setText(edu);
        viewHolder.tv_exp.setText(exp);
        viewHolder.tv_postion_name.setText(postion);

        // setCompoundDrawables draws with the drawable's bounds, so the bounds are first set to
        // its minimum size. The icon shows right of the title only when getIsPrizes() is 1 and is
        // cleared otherwise, so recycled rows don't keep it.
        final Drawable drawable = mContext.getResources().getDrawable(R.drawable.item_reward_icon);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        if (dataBean.getIsPrizes() == 1) {
            viewHolder.tv_postion_name.setCompoundDrawables(null, null, drawable, null);
        } else {
            viewHolder.tv_postion_name.setCompoundDrawables(null, null, null, null);
        }
        // The early return skips the ll_other setup below for the default type.
        if (type == -1) {
            viewHolder.ll_other.setVisibility(View.GONE);
            return;
        }

        viewHolder.ll_other.setVisibility(View.VISIBLE);
        // The empty listener makes ll_other clickable, so taps on it are taken there and don't
        // trigger the row's click.
        viewHolder.ll_other.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public int getItemCount() {
        return mShowItem.size();
    }

    /**
     * Caches one row's child views at inflation so that each bind reuses them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_postion_name;
        public TextView tv_company_name;
        public TextView tv_city;
        public TextView tv_exp;
        public TextView tv_edu;
        public TextView tv_wage;
        public TextView tv_date;
        public LinearLayout ll_bottom;
        public ImageView iv_company_icon;
        public CustomImageView iv_company_icon1;

        public LinearLayout ll_other;
        public TextView tips_tv;
        public TextView status_tv;
        public TextView contract_tv;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_postion_name = (TextView) itemView.findViewById(R.id.tv_postion_name);
            tv_company_name = (TextView) itemView.findViewById(R.id.tv_company_name);
            tv_city = (TextView) itemView.findViewById(R.id.tv_city);
            tv_exp = (TextView) itemView.findViewById(R.id.tv_exp);
            tv_edu = (TextView) itemView.findViewById(R.id.tv_edu);
            tv_wage = (TextView) itemView.findViewById(R.id.tv_wage);
            tv_date = (TextView) itemView.findViewById(R.id.tv_date);

            ll_bottom = (LinearLayout) itemView.findViewById(R.id.ll_bottom);
            iv_company_icon = (ImageView) itemView.findViewById(R.id.iv_company_icon);
            iv_company_icon1 = (CustomImageView) itemView.findViewById(R.id.iv_company_icon1);
            ll_other = (LinearLayout) itemView.findViewById(R.id.ll_other);
            tips_tv = (TextView) itemView.findViewById(R.id.tips_tv);
            status_tv = (TextView) itemView.findViewById(R.id.status_tv);
            contract_tv = (TextView) itemView.findViewById(R.id.contract_tv);
        }
    }

}
