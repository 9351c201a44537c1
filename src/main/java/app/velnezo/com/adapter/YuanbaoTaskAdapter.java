/*
 * Shows a list of task entries in a RecyclerView, each row built from item_yuanbao_task with a
 * network-loaded icon, a name and a description. The adapter also acts as the click listener of
 * every row view. onBindViewHolder stores the bound entry as the row's tag, and onClick reads that
 * tag back and passes it, with the view, to the listener given to setOnItemClickListener. The list
 * is read on every bind and count, so it must be non-null from construction on.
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
import app.velnezo.com.enterprise.newentity.GetYuanBaoTaskEntity;
import app.velnezo.com.util.ImageUtils;

import java.util.ArrayList;

public class YuanbaoTaskAdapter extends RecyclerView.Adapter<YuanbaoTaskAdapter.ViewHolder> implements View.OnClickListener {
    /**
     * Holds the caller's own list rather than a copy, so changes to it reach the screen only after
     * an adapter notify call.
     */
    public ArrayList<GetYuanBaoTaskEntity.ResponseDataBean> mShowItem = null;
    private int count = 0;
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    private Context mContext;

    public YuanbaoTaskAdapter(Context mContext, ArrayList<GetYuanBaoTaskEntity.ResponseDataBean> mShowItem) {
        this.mShowItem = mShowItem;
        this.mContext = mContext;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Clicks that arrive before a listener is set are dropped.
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, (GetYuanBaoTaskEntity.ResponseDataBean) v.getTag());
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView im_task;
        public TextView tv_task_name;
        public TextView tv_task_message;

        public ViewHolder(View itemView) {
            super(itemView);
            im_task = (ImageView) itemView.findViewById(R.id.im_task);
            tv_task_name = (TextView) itemView.findViewById(R.id.tv_task_name);
            tv_task_message = (TextView) itemView.findViewById(R.id.tv_task_message);
        }
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, GetYuanBaoTaskEntity.ResponseDataBean getYuanBaoTaskEntity);
    }

    @Override
    public YuanbaoTaskAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing the parent
        // still gives the row its layout params.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_yuanbao_task, viewGroup, false);
        ViewHolder holder = new ViewHolder(v);
        v.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(YuanbaoTaskAdapter.ViewHolder viewHolder, int position) {
        ImageUtils.LoadNetImage(mContext, mShowItem.get(position).getIcon(), viewHolder.im_task);
        viewHolder.tv_task_message.setText(mShowItem.get(position).getDescp());
        viewHolder.tv_task_name.setText(mShowItem.get(position).getName());
        // Must be reset on every bind because holders are recycled; without it a reused row would
        // report the entry it showed before.
        viewHolder.itemView.setTag(mShowItem.get(position));
    }

    @Override
    public int getItemCount() {
        return mShowItem.size();
    }
}
