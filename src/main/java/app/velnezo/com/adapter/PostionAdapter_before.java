/*
 * Shows job postings in a RecyclerView with two click targets per row. The row's resume button and
 * the row itself both call onClick, and the view id decides the route: the button goes to
 * onItemClick, anything else to onItemClick2. Both views are tagged with the same bean at bind
 * time, so either callback receives the row's item. Binding copies bean fields straight into the
 * views, and only the wage text is formatted.
 */
package app.velnezo.com.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.person.personentity.JobListEntity;
import app.velnezo.com.util.ImageUtils;

import java.util.List;

public class PostionAdapter_before extends RecyclerView.Adapter<PostionAdapter_before.ViewHolder> implements View.OnClickListener {
    /**
     * Overwritten on every onCreateViewHolder call, so it only ever refers to the resume button of
     * the most recently inflated row.
     */
    private TextView tv;
    public List<JobListEntity.DataBean> mShowItem = null;
    private int count = 0;
    private Context mContext;

    public PostionAdapter_before(Context context, List<JobListEntity.DataBean> datas) {
        mShowItem = datas;
        mContext = context;
    }

    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    //define interface
    public static interface OnRecyclerViewItemClickListener {
        void onItemClick(View view , JobListEntity.DataBean data);
        void onItemClick2(View view , JobListEntity.DataBean data);
    }


    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        // The id tells the resume button apart from the row root, since both use this adapter as
        // their listener.
        switch (v.getId()){
            case R.id.tv_post_resume:
                // With no listener set, clicks are ignored.
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onItemClick(v , (JobListEntity.DataBean) v.getTag());
                break;
            default:
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onItemClick2(v , (JobListEntity.DataBean) v.getTag());
                break;
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_postion_name ;
        public TextView tv_company_name ;
        public TextView tv_city ;
        public TextView tv_exp;
        public TextView tv_edu;
        public TextView tv_post_resume ;
        public TextView tv_wage ;
        public TextView tv_date ;
        public ImageView iv_company_icon;

        public ViewHolder(View view) {
            super(view);
            tv_postion_name = (TextView) view.findViewById(R.id.tv_postion_name) ;
            tv_company_name = (TextView) view.findViewById(R.id.tv_company_name) ;
            tv_city = (TextView) view.findViewById(R.id.tv_city) ;
            tv_exp = (TextView) view.findViewById(R.id.tv_exp) ;
            tv_edu = (TextView) view.findViewById(R.id.tv_edu) ;
           tv_post_resume = (TextView) view.findViewById(R.id.tv_post_resume) ;
            tv_wage = (TextView) view.findViewById(R.id.tv_wage) ;
            tv_date = (TextView) view.findViewById(R.id.tv_date) ;
            iv_company_icon = (ImageView) view.findViewById(R.id.iv_company_icon);
        }

    }



    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_postion_list , viewGroup, false) ;
        ViewHolder vh = new ViewHolder(view) ;
        // The button gets its own registration so its taps report its id rather than the row's.
        tv = (TextView)view.findViewById(R.id.tv_post_resume);
        tv.setOnClickListener(this);
        view.setOnClickListener(this);
        return vh ;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        final JobListEntity.DataBean dataBean = mShowItem.get(position);
        viewHolder.tv_postion_name.setText(dataBean.getPosition());
        viewHolder.tv_company_name.setText(dataBean.getName());
        String wageMax = mShowItem.get(position).getWagemax();
        // An empty maximum becomes "0", which selects the negotiable label below.
        if(TextUtils.isEmpty(wageMax)){
            wageMax = "0";
        }
        String wageMin = mShowItem.get(position).getWagemin();
        if(TextUtils.isEmpty(wageMin)){
            wageMin = "";
        }
        if(wageMax.equals("0")){
            viewHolder.tv_wage.setText("面议");
        }else{
            // Minimum "8" and maximum "15" give "8K-15K"; an empty minimum gives "15K". Unlike
            // PostionAdapter, there is no currency prefix.
            viewHolder.tv_wage.setText((wageMin.equals("")?"":wageMin+"K-")+wageMax+"K");
        }
        viewHolder.tv_date.setText(mShowItem.get(position).getCreated_text());
        viewHolder.tv_city.setText(mShowItem.get(position).getProv());
        viewHolder.tv_edu.setText(mShowItem.get(position).getEducation());
        viewHolder.tv_exp.setText(mShowItem.get(position).getWorkexp_data());
        ImageUtils.LoadNetImage(mContext,mShowItem.get(position).getImage(),viewHolder.iv_company_icon);
        // The button's tag is what the onItemClick branch of onClick casts back to the bean.
        viewHolder.tv_post_resume.setTag(mShowItem.get(position));
        // The row tag feeds onItemClick2 for taps outside the button.
        viewHolder.itemView.setTag(dataBean);
    }


    @Override
    public int getItemCount() {
        return mShowItem.size();
    }
}
