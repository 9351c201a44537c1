/*
 * Shows a list of system messages in which each row has a fixed title, a fixed icon and the
 * message text. onBindViewHolder stores the row's data object as the view's tag. The shared click
 * handler reads that tag back and passes it to the listener set through setOnItemClickListener.
 */
package app.velnezo.com.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.enterprise.newentity.GetDifMessageDetailEntity;

import java.util.ArrayList;

public class SysMessageAdapter extends RecyclerView.Adapter<SysMessageAdapter.ViewHolder> implements View.OnClickListener {
    /**
     * Backing list held by reference from the constructor; getItemCount reads its size, so it must
     * not be null.
     */
    public ArrayList<GetDifMessageDetailEntity.ResponseDataBean> mShowItem = null;

    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    private int type;

    public SysMessageAdapter(ArrayList<GetDifMessageDetailEntity.ResponseDataBean> data) {
        this.mShowItem = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        //列表项布局
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_sys_message, viewGroup, false);
        //实例化viewholder
        SysMessageAdapter.ViewHolder holder = new SysMessageAdapter.ViewHolder(view);
        // The adapter itself is the click listener for every row, so one handler serves all rows
        // and tells them apart by their tag.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int pos) {
        //绑定数据
        holder.tv_fname.setText("系统消息");
        holder.tv_fmessage.setText(mShowItem.get(pos).getMsg());
        holder.iv_ficon.setImageResource(R.drawable.system_msg);
        // The tag is refreshed on each bind, so a recycled row reports its current item when
        // clicked.
        holder.itemView.setTag(mShowItem.get(pos));
    }

    @Override
    public int getItemCount() {
        return mShowItem.size();
    }

    @Override
    public void onClick(View view) {
        // Clicks made before a listener is registered are ignored.
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(view , (GetDifMessageDetailEntity.ResponseDataBean) view.getTag());
        }
    }

    // 点击监听器接口
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, GetDifMessageDetailEntity.ResponseDataBean data);
    }

    // 点击监听器方法
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_fname;
        public TextView tv_fmessage;
        public TextView tv_time;
        public ImageView iv_ficon;
        public ImageView arrows;

        public ViewHolder(View v) {
            super(v);
            tv_fname = (TextView) v.findViewById(R.id.tv_fname);
            tv_fmessage = (TextView) v.findViewById(R.id.tv_fmessage);
            tv_time = (TextView) v.findViewById(R.id.tv_time);
            iv_ficon = (ImageView) v.findViewById(R.id.iv_ficon);
            arrows = (ImageView) v.findViewById(R.id.arrows);
        }
    }
}
