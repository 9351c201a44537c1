/*
 * Lists yuanbao schedule records in a RecyclerView. Each row shows the record's description, its
 * formatted creation time, a sign chosen from its type, and its yuanbao count with a unit label.
 * Both invoice-state frames of the row layout are hidden on every bind. Every inflated row uses
 * the adapter as its click listener, which reads the record from the row's tag and passes it to
 * the listener set through setOnItemClickListener.
 */
package app.velnezo.com.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.enterprise.newentity.GetGoldScheduleEntity;
import app.velnezo.com.util.DensityUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class YuanbaoHomeAdapter extends RecyclerView.Adapter<YuanbaoHomeAdapter.ViewHolder> implements
        View.OnClickListener {
    /**
     * This is the caller's list object. getItemCount calls size() on it, so it must be set before
     * the list is shown.
     */
    public ArrayList<GetGoldScheduleEntity.ResponseDataBean> mShowItem = null;
    public DensityUtil densityUtil = new DensityUtil();

    // 定义接口
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, GetGoldScheduleEntity.ResponseDataBean data);
    }

    // 定义接口成员变量，
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;


    // 传递数据源
    public YuanbaoHomeAdapter(ArrayList<GetGoldScheduleEntity.ResponseDataBean> data) {
        mShowItem = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_yuanbao_home, viewGroup, false);
        final ViewHolder vh = new ViewHolder(view);
        // With the adapter as the listener, the tap handler relies on the tag that
        // onBindViewHolder sets.
        view.setOnClickListener(this);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        viewHolder.tv_yuanbao_use.setText(mShowItem.get(i).getDescp());
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:ss");
        String s = DensityUtil.paserTimeDetailNormal(mShowItem.get(i).getCreated());
        viewHolder.tv_yuanbao_use_time.setText(s);
        // Types 1 and 3 both show a plus and type 2 shows a minus; for example, a type 3 record
        // gets ＋ just like type 1.
        if (mShowItem.get(i).getType() == 1 || mShowItem.get(i).getType() == 3) { // 充值 +
            viewHolder.tv_yuanbao_pom.setText("＋");

        } else if (mShowItem.get(i).getType() == 2) { // 支付  -
            viewHolder.tv_yuanbao_pom.setText("－");
        }
        // Concatenating with an empty string turns the count into text before it reaches setText.
        viewHolder.tv_yuanbao_amount.setText(mShowItem.get(i).getYuanbao()+"");
        viewHolder.tv_yuanbao_unit.setText("个");
        // Both frames are set to GONE on every bind, so no recycled row keeps a frame visible.
        viewHolder.fl_yuanbao_ticket_state1.setVisibility(View.GONE);
        viewHolder.fl_yuanbao_ticket_state2.setVisibility(View.GONE);
        // onClick casts this tag back to the record.
        viewHolder.itemView.setTag(mShowItem.get(i));
    }

    @Override
    public int getItemCount() {
        return  mShowItem.size();
    }


    @Override
    public void onClick(View v) {
        // Taps are dropped when no listener has been set.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(v,(GetGoldScheduleEntity.ResponseDataBean) v.getTag());
        }
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_yuanbao_use;
        public TextView tv_yuanbao_use_time;
        public TextView tv_yuanbao_pom;
        public TextView tv_yuanbao_amount;
        public TextView tv_yuanbao_unit;
        public FrameLayout fl_yuanbao_ticket_state1;
        public FrameLayout fl_yuanbao_ticket_state2;

        /**
         * Each view is looked up once per inflated row and then reused by every bind.
         */
        public ViewHolder(View view) {
            super(view);
            tv_yuanbao_use = (TextView) view.findViewById(R.id.tv_yuanbao_use);
            tv_yuanbao_use_time = (TextView) view.findViewById(R.id.tv_yuanbao_use_time);
            tv_yuanbao_pom = (TextView) view.findViewById(R.id.tv_yuanbao_pom);
            tv_yuanbao_amount = (TextView) view.findViewById(R.id.tv_yuanbao_amount);
            tv_yuanbao_unit = (TextView) view.findViewById(R.id.tv_yuanbao_unit);
            fl_yuanbao_ticket_state1 = (FrameLayout)view.findViewById(R.id.fl_yuanbao_ticket_state1);
            fl_yuanbao_ticket_state2 = (FrameLayout)view.findViewById(R.id.fl_yuanbao_ticket_state2);
        }
    }
}
