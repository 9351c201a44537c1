/*
 * Binds a list of review entries to item_review_message rows, showing the reviewer's name and
 * avatar, the comment text, its creation date and three score values. The adapter is itself the
 * click listener of every row. onBindViewHolder stores each row's entry in the item view's tag,
 * and onClick reads it back and hands it to the listener set through setOnItemClickListener. The
 * entry list is the caller's own list, and it is read again on every bind and every count.
 */
package app.velnezo.com.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.enterprise.newentity.GetCommentsEntity;
import app.velnezo.com.util.ImageUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class GetReviewAdapter extends RecyclerView.Adapter<GetReviewAdapter.ViewHolder>
                                        implements View.OnClickListener{
    /**
     * Kept as the exact list passed to the constructor, so a null list makes getItemCount throw.
     */
    public ArrayList<GetCommentsEntity.ResponseDataEnt> mShowItem = null;
    private Context mContext;
    private int type;

    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // 条目数据保存在 itemView 的 tag 中
            mOnItemClickListener.onItemClick(v,(GetCommentsEntity.ResponseDataEnt)v.getTag());
        }
    }

    // 定义接口
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view , GetCommentsEntity.ResponseDataEnt model);
    }

    // 定义一个构造方法
    public GetReviewAdapter(Context context, ArrayList<GetCommentsEntity.ResponseDataEnt> datas) {
        mShowItem = datas;
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_review_message,
                viewGroup, false);
        ViewHolder vh = new ViewHolder(view);
        // One shared listener can serve all rows because the entry is found from the clicked
        // view's tag, not from captured state.
        view.setOnClickListener(this);//为ItemView设置监听器
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        holder.tv_fname.setText(mShowItem.get(position).getUser().getName()); // 名字
        holder.tv_eva_content.setText(mShowItem.get(position).getComment().getContent()); // 评论内容
        // 头像
        if(!TextUtils.isEmpty(mShowItem.get(position).getUser().getAtourl())){
            ImageUtils.LoadNetImage(mContext, mShowItem.get(position).getUser().getAtourl(), holder.iv_ficon);
        }else {
            holder.iv_ficon.setImageResource(R.drawable.face2face);
        }

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        holder.tv_datetime.setText(sdf.format(new Date()));
        // The created value is read as milliseconds since the epoch and printed as year-month-day
        // in the device's default time zone.
        holder.tv_datetime.setText(sdf.format(new Date(mShowItem.get(position).getComment().getCreated())));

        // Scores are read at positions 0, 1 and 2, so each comment needs at least three score
        // entries, or get throws IndexOutOfBoundsException.
        String scroe_dec = mShowItem.get(position).getComment().getScore().get(0)
                .getValue()+"";
        String scroe_envir = mShowItem.get(position).getComment().getScore().get(1)
                .getValue()+"";
        String scroe_atm = mShowItem.get(position).getComment().getScore().get(2)
                .getValue()+"";

        // A value printed without a decimal point gets ".0" appended, so an integer 4 shows as
        // "4.0" while 4.5 stays "4.5". The same rule applies to the two scores below.
        if (!scroe_dec.contains(".")){
            holder.tv_scroe_dec.setText(scroe_dec+".0");
        }else {
            holder.tv_scroe_dec.setText(scroe_dec);
        }

        if (!scroe_envir.contains(".")) {
            holder.tv_scroe_envir.setText(scroe_envir + ".0");
        }else {
            holder.tv_scroe_envir.setText(scroe_envir);
        }

        if (!scroe_atm.contains(".")) {
            holder.tv_scroe_atm.setText(scroe_atm + ".0");
        }else {
            holder.tv_scroe_atm.setText(scroe_atm);
        }


        // Set after the views are filled, so that the click handler receives this position's
        // entry.
        holder.itemView.setTag(mShowItem.get(position));
    }

    @Override
    public int getItemCount() {
        return mShowItem.size();
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        // 名字
        public TextView tv_fname;
        // 头像
        public ImageView iv_ficon;
        public LinearLayout ll_check2look;
        public TextView tv_scroe_dec;
        public TextView tv_scroe_envir;
        public TextView tv_scroe_atm;
        // 时间
        public TextView tv_datetime;
        // 评价内容
        public TextView tv_eva_content;

        public ViewHolder(View view) {
            super(view);
            // 名字
            tv_fname = (TextView) view.findViewById(R.id.tv_fname);
            // 头像
            iv_ficon = (ImageView) view.findViewById(R.id.iv_ficon);
            ll_check2look = (LinearLayout) view.findViewById(R.id.ll_check2look);
            tv_scroe_dec = (TextView) view.findViewById(R.id.tv_scroe_dec);
            tv_scroe_envir = (TextView) view.findViewById(R.id.tv_scroe_envir);
            tv_scroe_atm = (TextView) view.findViewById(R.id.tv_scroe_atm);
            // 时间
            tv_datetime = (TextView) view.findViewById(R.id.tv_datetime);
            // 评价内容
            tv_eva_content = (TextView) view.findViewById(R.id.tv_eva_content);

        }
    }
}
