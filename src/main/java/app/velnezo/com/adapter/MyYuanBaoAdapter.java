/*
 * Shows a list of YuanBaoBean records, each row giving the use, the time, a sign, the amount and
 * the unit. The adapter itself is the click listener of every row view it inflates. Binding stores
 * the row's bean as the view's tag, and a click hands that tag to the listener set through
 * setOnItemClickListener. Because the tag is rewritten on every bind, a recycled row reports the
 * bean it currently shows.
 */
package app.velnezo.com.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.enterprise.newentity.YuanBaoBean;

import java.util.ArrayList;

public class MyYuanBaoAdapter extends RecyclerView.Adapter<MyYuanBaoAdapter.ViewHolder> implements View.OnClickListener{

    /**
     * Read directly by binding and item counting, so it must be non-null, and changes to it appear
     * only after the adapter is notified.
     */
    public ArrayList<YuanBaoBean> datas = null;

    public MyYuanBaoAdapter(ArrayList<YuanBaoBean> datas) {
        this.datas = datas;
    }

    //声明一个ViewHolder实现RecyclerView.ViewHolder进行item控件声明
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_yuanbao_use;

        public FrameLayout fl_yuanbao_ticket_state1;
        public TextView tv_yuanbao_use_time;

        public FrameLayout fl_yuanbao_ticket_state2;
        public TextView tv_yuanbao_pom;
        public TextView tv_yuanbao_amount;
        public TextView tv_yuanbao_unit;

        //在构造方法中，实现view方法，通过item布局id进行编写
        public ViewHolder(View view) {
            super(view);
            //通过item布局查找对应的控件
            tv_yuanbao_use = view.findViewById(R.id.tv_yuanbao_use);
            tv_yuanbao_use_time = view.findViewById(R.id.tv_yuanbao_use_time);
            tv_yuanbao_pom = view.findViewById(R.id.tv_yuanbao_pom);
            tv_yuanbao_amount = view.findViewById(R.id.tv_yuanbao_amount);
            tv_yuanbao_unit = view.findViewById(R.id.tv_yuanbao_unit);
        }
    }

    //重写Adapter的onCreateViewHolder()方法，加载item的布局
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_yuan_bao,viewGroup,false);
        ViewHolder vh = new ViewHolder(view);
        // Attached once per created view rather than on each bind, so rebinding a recycled view
        // adds no further listener.
        view.setOnClickListener(this);
        return vh;
    }

    //重写onBindViewHolder()方法，将数据和视图绑定
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        viewHolder.tv_yuanbao_use.setText(datas.get(position).getYuanbaoUseto());
        viewHolder.tv_yuanbao_use_time.setText(datas.get(position).getUseTime());
        // A pom value of 0 shows "K-"; any other value, positive or negative, shows "+".
        viewHolder.tv_yuanbao_pom.setText(datas.get(position).getYuanbaoPom()==0? "K-":"+");
        viewHolder.tv_yuanbao_amount.setText(datas.get(position).getYuanbaoAmount());
        viewHolder.tv_yuanbao_unit.setText(datas.get(position).getYuanbaoUnit());
        viewHolder.itemView.setTag(datas.get(position));
    }

    //重写getItemCount()方法，返回item的数量
    @Override
    public int getItemCount() {
        return datas.size();
    }


    /**
     * Null until setOnItemClickListener is called; clicks before that are ignored.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    //define interface
    public static interface OnRecyclerViewItemClickListener {
        void onItemClick(View view , YuanBaoBean data);
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(v,(YuanBaoBean)v.getTag());
        }
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
}
