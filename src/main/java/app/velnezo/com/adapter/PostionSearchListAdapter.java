/*
 * Shows job search results in item_postion_list rows and reports taps to one registered listener.
 * The adapter itself is the click listener for each row and for its resume button.
 * onCreateViewHolder attaches it once per row, and onBindViewHolder stores the current
 * WorkListSearchEntity as the tag of both views. onClick reads that tag back and picks the
 * callback by view id, so a recycled row reports the item it was last bound to.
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
import app.velnezo.com.person.personentity.WorkListSearchEntity;
import app.velnezo.com.util.ImageUtils;

import java.util.List;

public class PostionSearchListAdapter extends RecyclerView.Adapter<PostionSearchListAdapter.ViewHolder> implements View.OnClickListener {
    /**
     * May be null; getItemCount then reports zero rows, so nothing is bound from it.
     */
    public List<WorkListSearchEntity> mShowItem = null;
    private Context mContext;
    private int count = 0;
    /**
     * Holds only the resume button of the most recently created row, because each
     * onCreateViewHolder overwrites it.
     */
    private TextView tv;
    /**
     * Null until setOnItemClickListener is called; taps are ignored while it is null.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    public PostionSearchListAdapter(Context mContext, List<WorkListSearchEntity> mShowItem) {
        this.mShowItem = mShowItem;
        this.mContext = mContext;
    }
    /**
     * onItemClick receives taps on the resume button, and onItemClick2 receives taps on any other
     * view this adapter listens to, here the row root.
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, WorkListSearchEntity model);
        void onItemClick2(View view, WorkListSearchEntity model);
    }
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener){
        this.mOnItemClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id: the resume button goes to onItemClick, and every other view goes
        // to onItemClick2. The tag cast relies on onBindViewHolder having set the tag on both
        // views.
        switch (v.getId()) {
            case R.id.tv_post_resume:
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, (WorkListSearchEntity) v.getTag());
                }
                break;
            default:
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick2(v, (WorkListSearchEntity) v.getTag());
                }

                break;
        }
    }

    @Override
    public PostionSearchListAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_postion_list, viewGroup, false);
        PostionSearchListAdapter.ViewHolder vh = new PostionSearchListAdapter.ViewHolder(view);
        tv = (TextView)view.findViewById(R.id.tv_post_resume);
        tv.setOnClickListener(this);
        view.setOnClickListener(this);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // Fields are shown as they come, with no placeholders for empty values.
        viewHolder.tv_postion_name.setText(mShowItem.get(i).getPosition());
        viewHolder.tv_company_name.setText(mShowItem.get(i).getName());
        viewHolder.tv_wage.setText(mShowItem.get(i).getWage());
        viewHolder.tv_city.setText(mShowItem.get(i).getCity());
        viewHolder.tv_edu.setText(mShowItem.get(i).getEdu());
        viewHolder.tv_exp.setText(mShowItem.get(i).getWorkexp());
        ImageUtils.LoadNetImage(mContext, mShowItem.get(i).getLogo(), viewHolder.iv_company_icon);
        // The tags tie both clickable views to this item, so onClick needs no position lookup.
        viewHolder.tv_post_resume.setTag(mShowItem.get(i));
        viewHolder.itemView.setTag(mShowItem.get(i));
    }

    @Override
    public int getItemCount() {
        return mShowItem != null ? mShowItem.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        public TextView tv_postion_name;
        public TextView tv_company_name;
        public TextView tv_city;
        public TextView tv_exp;
        public TextView tv_edu;
        public TextView tv_post_resume;
        public TextView tv_wage;
        public ImageView iv_company_icon;


        public ViewHolder(View itemView) {
            super(itemView);
            tv_postion_name = (TextView) itemView.findViewById(R.id.tv_postion_name);
            tv_company_name = (TextView) itemView.findViewById(R.id.tv_company_name);
            tv_city = (TextView) itemView.findViewById(R.id.tv_city);
            tv_exp = (TextView) itemView.findViewById(R.id.tv_exp);
            tv_edu = (TextView) itemView.findViewById(R.id.tv_edu);
            tv_post_resume = (TextView) itemView.findViewById(R.id.tv_post_resume);
            tv_wage = (TextView) itemView.findViewById(R.id.tv_wage);
            iv_company_icon = (ImageView) itemView.findViewById(R.id.iv_company_icon);
        }
    }
}
