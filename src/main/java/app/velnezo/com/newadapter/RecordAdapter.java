/*
 * Binds coin transaction records into rows showing description, time, a signed and coloured amount
 * with coin symbol, a coin icon and status text. The divider is hidden on the last row only. The
 * list is read live by getItemCount and onBindViewHolder.
 */
package app.velnezo.com.newadapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.newentity.RecordEntity;

import java.util.List;

public class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.ViewHolder> {

    Context mContext;
    /**
     * Held by reference; changes made by the caller show up after the adapter is notified.
     */
    List<RecordEntity.DataBean.ListBean> list;

    public RecordAdapter(Context context, List<RecordEntity.DataBean.ListBean> datas) {
        mContext = context;
        this.list = datas;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.record_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecordAdapter.ViewHolder holder, int position) {
        RecordEntity.DataBean.ListBean bean = list.get(position);
        holder.tv_name.setText(bean.getTransMsg());
        holder.tv_time.setText(bean.getCreateTime());
        // recordType 0 gets a "+" prefix and the orange colour; any other type gets "-" and the
        // blue colour. For example, amount 1.5, coin ETH and type 1 give "-1.5 ETH".
        if (bean.getRecordType()==0){
            holder.nums.setText("+"+bean.getAmount().toString()+" "+bean.getCoin());
            holder.nums.setTextColor(mContext.getResources().getColor(R.color.color_ff824b));
        }else {
            holder.nums.setText("-"+bean.getAmount().toString()+" "+bean.getCoin());
            holder.nums.setTextColor(mContext.getResources().getColor(R.color.color_29a1f7));
        }

        // getCoin must be non-null here; "VCC" and any coin other than "ETH" share the VCC icon.
        if (bean.getCoin().equals("VCC")){
            holder.iv_logo_icon.setBackgroundResource(R.drawable.vcc_cir_icon);
        }else if(bean.getCoin().equals("ETH")){
            holder.iv_logo_icon.setBackgroundResource(R.drawable.eth_cir_icon);
        }else {
            holder.iv_logo_icon.setBackgroundResource(R.drawable.vcc_cir_icon);
        }
        holder.status.setText(bean.getStatus());
        // The divider is set both ways because holders are recycled; otherwise a reused last-row
        // holder would keep its divider hidden.
        if (position == list.size() - 1) {
            holder.line_view.setVisibility(View.GONE);
        } else {
            holder.line_view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the row's views, looked up once when the holder is created.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
        public TextView tv_name;
        public TextView tv_time;
        public TextView nums;
        public TextView status;
        public View line_view;
        public CustomImageView iv_logo_icon;
        public ViewHolder(View view) {
            super(view);
            tv_name= (TextView) view.findViewById(R.id.tv_name);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            nums = (TextView) view.findViewById(R.id.nums);
            status = (TextView) view.findViewById(R.id.status);
            line_view=view.findViewById(R.id.line_view);
            iv_logo_icon = (CustomImageView) view.findViewById(R.id.iv_logo_icon);
        }
    }
}
