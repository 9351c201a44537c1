/*
 * Shows wallet transaction records in a RecyclerView. Each row has its description, formatted
 * time, an amount with a unit label, a plus or minus sign from sztype and one of two invoice-state
 * frames. Tapping the first frame opens PostBillActivity for that record. Rows are swipeable
 * SwipeItemLayouts, and the adapter tracks the open ones in mOpenedSil so that opening one closes
 * the rest. Whole-row taps reach the listener set through setOnItemClickListener, along with the
 * record bound to that row.
 */
package app.velnezo.com.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.indexrecycleview.widget.SwipeItemLayout;
import app.velnezo.com.enterprise.newentity.GetWalletDetailEntity;
import app.velnezo.com.enterprise.ui.setting.PostBillActivity;
import app.velnezo.com.util.DensityUtil;
import app.velnezo.com.util.GlobalUtil;

import java.util.ArrayList;
import java.util.List;

public class WalletHomeAdapter extends RecyclerView.Adapter<WalletHomeAdapter.ViewHolder> implements
        View.OnClickListener {
    /**
     * This is the same list object the caller passed in. getItemCount calls size() on it, so it
     * must not be null once the list is attached.
     */
    public ArrayList<GetWalletDetailEntity.ResponseDataBean> mShowItem = null;
    public DensityUtil densityUtil = new DensityUtil();
    /**
     * Overwritten on every bind, so it holds only the swipe layout of the most recently bound row.
     */
    private SwipeItemLayout silLayout;
    /**
     * Holds the swipe rows reported open by their delegate; after each open it holds just that one
     * row.
     */
    private List<SwipeItemLayout> mOpenedSil = new ArrayList<>();
    private Context mContext;
    // 定义接口
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, GetWalletDetailEntity.ResponseDataBean data);
    }

    // 定义接口成员变量，
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;


    // 传递数据源
    public WalletHomeAdapter(Context context, ArrayList<GetWalletDetailEntity.ResponseDataBean> data) {
        mShowItem = data;
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_wallet_home, viewGroup, false);
        final ViewHolder vh = new ViewHolder(view);
        // One listener, the adapter itself, serves every row. It learns which record was tapped
        // from the tag set at the end of onBindViewHolder.
        view.setOnClickListener(this);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {
        viewHolder.tv_yuanbao_use.setText(mShowItem.get(i).getDescp());
        String s = DensityUtil.paserTimeDetailNormal(mShowItem.get(i).getCreated());
        viewHolder.tv_yuanbao_use_time.setText(s);
        // Kept final so the invoice click below sends the same formatted amount text that the row
        // displays.
        final  String amount = GlobalUtil.getFloat(mShowItem.get(i).getAmount());
        viewHolder.tv_yuanbao_amount.setText(amount);
        viewHolder.tv_yuanbao_unit.setText("元");
        // istatus 1 shows the second frame and restores its text from ticketState2Default. The
        // restore is needed because a recycled holder may still carry the text written by the
        // sztype 2 branch.
        if (mShowItem.get(i).getIstatus() == 1){
            // 判断是否已开发票
            viewHolder.fl_yuanbao_ticket_state1.setVisibility(View.GONE);
            viewHolder.fl_yuanbao_ticket_state2.setVisibility(View.VISIBLE);
            viewHolder.tv_yuanbao_ticket_state2.setText(viewHolder.ticketState2Default);
        }else {
            viewHolder.fl_yuanbao_ticket_state1.setVisibility(View.VISIBLE);
            viewHolder.fl_yuanbao_ticket_state2.setVisibility(View.GONE);
        }
        // sztype 2 overrides the istatus choice: the second frame is forced visible with its own
        // fixed text, so a payment row does not show the first frame.
        if (mShowItem.get(i).getSztype() == 1) { // 充值 +
            viewHolder.tv_yuanbao_pom.setText("＋");

        } else if (mShowItem.get(i).getSztype() == 2) { // 支付  -
            viewHolder.fl_yuanbao_ticket_state1.setVisibility(View.GONE);
            viewHolder.fl_yuanbao_ticket_state2.setVisibility(View.VISIBLE);
            viewHolder.tv_yuanbao_ticket_state2.setText("不可开票");
            viewHolder.tv_yuanbao_pom.setText("－");
        }
        // The extras are which set to 1, logid set to the record id and amount set to the
        // formatted string. Any open swipe rows are closed after the launch.
        viewHolder.fl_yuanbao_ticket_state1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, PostBillActivity.class);
                intent.putExtra("which",1);
                intent.putExtra("logid",mShowItem.get(i).getId());
                intent.putExtra("amount",amount);
                mContext.startActivity(intent);
                closeOpenedSwipeItemLayoutWithAnim();
                
            }
        });
        silLayout = viewHolder.sil_layout;
        // A recycled layout can still be open from its earlier item, so it is closed before being
        // reused for this record.
        if (silLayout.isOpened()) {
            silLayout.close();
        }
        silLayout.setSwipeAble(true);
        // Opening a row, or starting to open one, first closes every row in mOpenedSil, so at most
        // one row stays open; a row that closes is dropped from the list.
        silLayout.setDelegate(new SwipeItemLayout.SwipeItemLayoutDelegate() {
            @Override
            public void onSwipeItemLayoutOpened(SwipeItemLayout swipeItemLayout) {
                closeOpenedSwipeItemLayoutWithAnim();
                mOpenedSil.add(swipeItemLayout);
            }

            @Override
            public void onSwipeItemLayoutClosed(SwipeItemLayout swipeItemLayout) {
                mOpenedSil.remove(swipeItemLayout);
            }

            @Override
            public void onSwipeItemLayoutStartOpen(SwipeItemLayout swipeItemLayout) {
                closeOpenedSwipeItemLayoutWithAnim();
            }
        });
        // onClick casts this stored record back and hands it to the item listener.
        viewHolder.itemView.setTag(mShowItem.get(i));
    }

    @Override
    public int getItemCount() {
        return mShowItem.size();
    }


    @Override
    public void onClick(View v) {
        // With no listener set, the tap is ignored.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(v,(GetWalletDetailEntity.ResponseDataBean) v.getTag());
        }
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
    /**
     * Views are looked up once per inflated row and reused across binds.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final SwipeItemLayout sil_layout;
        public RelativeLayout right_layout;
        public TextView tv_yuanbao_use;
        public TextView tv_yuanbao_use_time;
        public TextView tv_yuanbao_pom;
        public TextView tv_yuanbao_amount;
        public TextView tv_yuanbao_unit;
        public FrameLayout fl_yuanbao_ticket_state1;
        public FrameLayout fl_yuanbao_ticket_state2;
        public TextView tv_yuanbao_ticket_state2;
        private final CharSequence ticketState2Default;

        public ViewHolder(View view) {
            super(view);
            tv_yuanbao_use = (TextView) view.findViewById(R.id.tv_yuanbao_use);
            tv_yuanbao_use_time = (TextView) view.findViewById(R.id.tv_yuanbao_use_time);
            tv_yuanbao_pom = (TextView) view.findViewById(R.id.tv_yuanbao_pom);
            tv_yuanbao_amount = (TextView) view.findViewById(R.id.tv_yuanbao_amount);
            tv_yuanbao_unit = (TextView) view.findViewById(R.id.tv_yuanbao_unit);
            tv_yuanbao_ticket_state2 = (TextView) view.findViewById(R.id.tv_yuanbao_ticket_state2);
            // Read right after inflation, so it keeps the layout's own text for the second frame
            // before any bind changes it.
            ticketState2Default = tv_yuanbao_ticket_state2.getText();
            fl_yuanbao_ticket_state1 = (FrameLayout)view.findViewById(R.id.fl_yuanbao_ticket_state1);
            fl_yuanbao_ticket_state2 = (FrameLayout)view.findViewById(R.id.fl_yuanbao_ticket_state2);
            sil_layout = (SwipeItemLayout) view.findViewById(R.id.sil_layout_2);
            right_layout = (RelativeLayout) view.findViewById(R.id.right_layout);
        }
    }

    /**
     * Each tracked row animates shut, and the list is then emptied whether or not anything was
     * open.
     */
    public void closeOpenedSwipeItemLayoutWithAnim() {
        for (SwipeItemLayout sil : mOpenedSil) {
            sil.closeWithAnim();
        }
        mOpenedSil.clear();
    }
}
