/*
 * Shows a checkable list of named items with amounts and keeps a running total of the checked ones
 * in a TextView supplied by the caller. Tapping a row toggles its checkbox, adds or subtracts that
 * item's amount and adds or removes its id in idList. setCount seeds the total and setText pushes
 * it to the TextView.
 */
package app.velnezo.com.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.enterprise.newentity.GetBackCheckEntity;
import app.velnezo.com.util.GlobalUtil;

import java.util.ArrayList;
import java.util.List;

public class BDItemNormalAdapter extends MyRecycleAdapter {
    private List<GetBackCheckEntity.ResponseDataBean.TypeBean> mDatas;
    private TextView view;
    /**
     * Selected item ids; this is the only record of checked state that survives row recycling.
     */
    private List<Integer> idList = new ArrayList<>();
    private float count = 0;
    private float money;

    public List<Integer> getIdList() {
        return idList;
    }

    public BDItemNormalAdapter(Context context, List mDatas, int itemLayoutId, TextView view) {
        super(context, mDatas, itemLayoutId);
        this.mDatas = mDatas;
        this.view = view;
    }

    public void setCount(float temp) {
        count = temp;
    }

    public float getCount() {
        return count;
    }

    public void setText() {
        view.setText(String.valueOf(GlobalUtil.getFloat(count)));
    }

    @Override
    public void convert(MyRecycleViewHolder holder, Object itemData, final int position) {
        final CheckBox cb = ((CheckBox) holder.findViewById(R.id.cb_check));
        // The checkbox ignores direct taps, so the row listener is the only toggle and count stays
        // in step with idList.
        cb.setClickable(false);
        // Re-checks the box from idList on every bind, because recycled holders keep whatever
        // state the previous item left.
        cb.setChecked(idList.contains((Integer) mDatas.get(position).getId()));
        holder.setText(R.id.person_news, mDatas.get(position).getName());
        holder.setText(R.id.bd_money, GlobalUtil.getFloat(mDatas.get(position).getAmount()));

        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cb.setChecked(!cb.isChecked());
                money = mDatas.get(position).getAmount();
                if (cb.isChecked()) {
                    count += money;
                    idList.add(mDatas.get(position).getId());
                } else {
                    count -= money;
                    // The Integer cast makes remove match by value instead of treating the id as a
                    // list index.
                    idList.remove((Integer) mDatas.get(position).getId());
                }
                setText();
            }
        });
    }
}
