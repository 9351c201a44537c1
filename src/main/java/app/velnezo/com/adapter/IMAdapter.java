/*
 * Shows recent NetEase NIM conversations in a RecyclerView, one row per RecentContact with the
 * sender nickname, message content and an HH:mm time. onBindViewHolder stores each row's
 * RecentContact as the item view's tag. The adapter itself is the click listener for every row it
 * inflates, so onClick reads that tag back and passes the view and contact to whatever listener
 * was registered through setOnItemClickListener. The constructor keeps a reference to the caller's
 * list, so the caller's later changes are what the adapter shows.
 */
package app.velnezo.com.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.util.DensityUtil;

import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * function：IM消息的Adapter
 * （用于IM的最近会话列表）
 */
public class IMAdapter extends RecyclerView.Adapter<IMAdapter.ViewHolder> implements View.OnClickListener {

    /**
     * Backing list read directly by getItemCount and onBindViewHolder; the constructor's argument
     * is stored as is.
     */
    private ArrayList<RecentContact> mShowItem = null;
    public DensityUtil densityUtil = new DensityUtil();
    private IMAdapter.OnRecyclerViewItemClickListener mOnItemClickListener = null;
    private int type;
    private Context mContext;

    public IMAdapter(ArrayList<RecentContact> datas, Context context){
        mShowItem=datas;
        this.mContext=context;
    }

    static public class ViewHolder extends RecyclerView.ViewHolder{
        public ImageView user_head;
        public TextView tv_fName;
        public TextView tv_im_msg;
        public TextView tv_time;
        public RelativeLayout item_rl_im;

        public ViewHolder(View view){
            super(view);
            user_head = (ImageView)view.findViewById(R.id.user_head_hr_info2);
            tv_fName = (TextView)view.findViewById(R.id.tv_fName);
            tv_im_msg = (TextView)view.findViewById(R.id.tv_im_msg);
            tv_time = (TextView)view.findViewById(R.id.tv_time);
            item_rl_im = (RelativeLayout)view.findViewById(R.id.item_rl_im);
        }
    }


    @Override
    public IMAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType){
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_im_message, viewGroup, false);
        IMAdapter.ViewHolder vh = new IMAdapter.ViewHolder(view);
        // The listener is attached once per created view, so recycled holders keep it and only the
        // tag changes on each rebind.
        view.setOnClickListener(this);
        return vh;
    }

    @Override
    public void onBindViewHolder(IMAdapter.ViewHolder holder, final int position) {
        holder.tv_fName.setText(mShowItem.get(position).getFromNick());
        holder.tv_im_msg.setText(mShowItem.get(position).getContent());
        // getTime() is formatted as epoch milliseconds; only hour and minute appear, with no date
        // part.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        holder.tv_time.setText(sdf.format(mShowItem.get(position).getTime()));

        // The tag has to be reset on every bind, otherwise a recycled view would report the
        // contact it showed before when clicked.
        holder.itemView.setTag(mShowItem.get(position));
    }

    @Override
    public int getItemCount(){
        return mShowItem.size();
    }

    //define interface
    public static interface OnRecyclerViewItemClickListener {
        void onItemClick(View view , RecentContact data);
    }

    @Override
    public void onClick(View v) {
        // Clicks that arrive before a listener is set do nothing.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(v, (RecentContact) v.getTag());
        }
    }
    public void setOnItemClickListener(IMAdapter.OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }



}
