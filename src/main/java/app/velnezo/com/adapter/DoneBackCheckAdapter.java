/*
 * Lists report rows from ResponseDataBean items, each with a title, a completion time, an optional
 * archive button and a preview button. convert reads the item from its own mDatas by position
 * instead of using itemData. The preview button starts BeiDiaiDetail with the row's phone number
 * as the extra "telNumber". The context given to the constructor also serves as the activity that
 * starts that screen.
 */
package app.velnezo.com.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.enterprise.newentity.GetMyBackCheckEntity;
import app.velnezo.com.enterprise.ui.beidiao.BeiDiaiDetail;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.util.DensityUtil;

import java.util.List;

public class DoneBackCheckAdapter extends MyRecycleAdapter {
    private BaseActivity activity;
    private List<GetMyBackCheckEntity.ResponseDataBean> mDatas;
    public DoneBackCheckAdapter(Context context, List<GetMyBackCheckEntity.ResponseDataBean> mDatas,
                              int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
        this.mDatas = mDatas;
        // This cast throws a ClassCastException unless the context is a BaseActivity.
        activity = (BaseActivity) context;
    }

    @Override
    public void convert(MyRecycleViewHolder holder, Object itemData, int position) {
        // Only the first row shows the new marker. Other rows use INVISIBLE, which keeps the
        // marker's space so their layout lines up.
        if(position == 0){
            holder.findViewById(R.id.iv_new).setVisibility(View.VISIBLE);
        }else {
            holder.findViewById(R.id.iv_new).setVisibility(View.INVISIBLE);
        }
        holder.setText(R.id.tv_user_report,mDatas.get(position).getTitle());
        holder.setText(R.id.tv_report_time, DensityUtil.paserTimeDetailNormal(mDatas.get(position).getComTime()));

        mDatas.get(position).getReportId();
        int resId = mDatas.get(position).getResId();
        TextView checkDA = (TextView) holder.findViewById(R.id.bt_dang_an);
        // A resId of 0 removes the archive button from the layout with GONE.
        if (resId ==0){
            checkDA.setVisibility(View.GONE);
        }else {
            checkDA.setVisibility(View.VISIBLE);
            checkDA.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }

         // Preview opens BeiDiaiDetail on the report of this row's checked person, by phone.
         holder.findViewById(R.id.bt_yu_lan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, BeiDiaiDetail.class);
                // position is fixed at bind time, so the phone number comes from whichever item
                // sat at that index when the row was last bound.
                intent.putExtra("telNumber", mDatas.get(position).getPhone());
                activity.startActivity(intent);
            }
        });
    }
}
