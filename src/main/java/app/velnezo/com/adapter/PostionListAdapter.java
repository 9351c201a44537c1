/*
 * Lists work entries in a RecyclerView using the same row layout and click routing as
 * PostionAdapter_before, but with WorkListEntity.ListBean items. onCreateViewHolder registers the
 * adapter on both the resume button and the row root. onClick tells them apart by view id and
 * passes the tagged bean to onItemClick or onItemClick2. onBindViewHolder copies the bean's fields
 * into the views without any formatting or empty-value fallback.
 */
package app.velnezo.com.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.person.personentity.WorkListEntity;
import app.velnezo.com.util.ImageUtils;

import java.util.List;

public class PostionListAdapter extends RecyclerView.Adapter<PostionListAdapter.ViewHolder> implements View.OnClickListener {
    /**
     * Replaced on each onCreateViewHolder call; only the latest inflated row's button is
     * referenced.
     */
    private TextView tv;
    public List<WorkListEntity.ListBean> mShowItem = null;
    private int count = 0;
    private Context mContext;

    public PostionListAdapter(Context context, List<WorkListEntity.ListBean> datas) {
        mShowItem = datas;
        mContext = context;
    }

    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    //define interface
    public static interface OnRecyclerViewItemClickListener {
        void onItemClick(View view , WorkListEntity.ListBean data);
        void onItemClick2(View view , WorkListEntity.ListBean data);
    }


    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        // The resume button's id selects onItemClick; any other registered view, here the row
        // root, selects onItemClick2.
        switch (v.getId()){
            case R.id.tv_post_resume:
                // Clicks do nothing until setOnItemClickListener has been called.
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onItemClick(v , (WorkListEntity.ListBean) v.getTag());
                break;
            default:
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onItemClick2(v , (WorkListEntity.ListBean) v.getTag());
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
        tv = (TextView)view.findViewById(R.id.tv_post_resume);
        // Both the button and the row use this adapter as their listener, so the id in onClick is
        // the only thing separating them.
        tv.setOnClickListener(this);
        view.setOnClickListener(this);
        return vh ;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        viewHolder.tv_postion_name.setText(mShowItem.get(position).getPosition());
        viewHolder.tv_company_name.setText(mShowItem.get(position).getName());
        // The wage string is shown as given, with no K or negotiable handling.
        viewHolder.tv_wage.setText(mShowItem.get(position).getWage());
        viewHolder.tv_date.setText("05月03日");
        viewHolder.tv_city.setText(mShowItem.get(position).getCity());
        viewHolder.tv_edu.setText(mShowItem.get(position).getEdu());
        viewHolder.tv_exp.setText(mShowItem.get(position).getWorkexp());
        // The logo field feeds the icon through the same image loader used by the other adapters.
        ImageUtils.LoadNetImage(mContext,mShowItem.get(position).getLogo(),viewHolder.iv_company_icon);
        // Both tags get the same bean, so either click route hands the listener this row's item.
        viewHolder.tv_post_resume.setTag(mShowItem.get(position));
        viewHolder.itemView.setTag(mShowItem.get(position));
    }


    @Override
    public int getItemCount() {
        // The count comes straight from mShowItem, so the list must be non-null before the
        // RecyclerView asks for it.
        return mShowItem.size();
    }
}
