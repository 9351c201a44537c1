/*
 * Shows message items in a RecyclerView with sender name, text, a fixed icon and a date, and
 * reports the tapped row's item to a registered listener. Each bind stores the item as the row's
 * tag. The adapter itself is the click listener for every row and reads that tag back in onClick.
 */
package app.velnezo.com.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.enterprise.newentity.GetDifMessageDetailEntity.ResponseDataBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class InterviewMsgAdapter extends RecyclerView.Adapter<InterviewMsgAdapter.ViewHolder>
        implements View.OnClickListener {
    /**
     * Held by reference, not copied; getItemCount reads its size, so it must be non-null before
     * the list is shown.
     */
    public ArrayList<ResponseDataBean> mShowItem = null;

    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    private int type;

    public InterviewMsgAdapter(ArrayList<ResponseDataBean> datas) {
        mShowItem = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.item_sys_message, viewGroup, false);
        ViewHolder vh = new ViewHolder(view);
        view.setOnClickListener(this);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tv_fname.setText(mShowItem.get(position).getFName());
        holder.tv_fmessage.setText(mShowItem.get(position).getMsg());
        holder.iv_ficon.setImageResource(R.drawable.face2face);
        // The date shown is the current date at the moment the row is bound, formatted yyyy-MM-dd,
        // not a field of the item.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String time = sdf.format(new Date());
        holder.tv_time.setText(time);
        // onClick casts this tag back to ResponseDataBean, so it must be set on every bind for
        // recycled views to report the right item.
        holder.itemView.setTag(mShowItem.get(position));
    }

    @Override
    public int getItemCount() {
        return mShowItem.size();
    }

    @Override
    public void onClick(View v) {
        // Taps made before setOnItemClickListener is called, or after null is passed to it, are
        // ignored.
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, (ResponseDataBean) v.getTag());
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_fname, tv_fmessage, tv_time;
        public ImageView iv_ficon, arrows;

        public ViewHolder(View view) {
            super(view);
            tv_fname = (TextView) view.findViewById(R.id.tv_fname);
            tv_fmessage = (TextView) view.findViewById(R.id.tv_fmessage);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            iv_ficon = (ImageView) view.findViewById(R.id.iv_ficon);
            arrows = (ImageView) view.findViewById(R.id.arrows);

        }
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, ResponseDataBean data);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

}
