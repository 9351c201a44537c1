/*
 * Shows checkable priced items, with each item's checked state stored on the item itself. A
 * checkbox tap flips that flag, adds or removes the item in checkedList, and reports the item's
 * amount to NewBeiDiaoItemActivity: positive when checked, negative when unchecked. The activity
 * keeps the running total from these deltas. The constructor is protected, so instances come from
 * this package or subclasses such as the nested use in BigBeidiaoAdapter.
 */
package app.velnezo.com.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import app.velnezo.com.R;
import app.velnezo.com.enterprise.newentity.BeiDiaoItemData;
import app.velnezo.com.enterprise.ui.beidiao.NewBeiDiaoItemActivity;

import java.util.ArrayList;
import java.util.List;

public class BeiDiaoItemAdapter extends MyRecycleAdapter {
    private ArrayList<BeiDiaoItemData> checkedList = new ArrayList<>();

    protected BeiDiaoItemAdapter(Context context, List mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
        checkedList.clear();
    }

    @Override
    public void convert(MyRecycleViewHolder holder, Object itemData, int position) {
        final BeiDiaoItemData data = (BeiDiaoItemData) itemData;
        holder.setText(R.id.tv_text1, data.getOneTitle());
        holder.setText(R.id.tv_text2, data.getTitle());
        holder.setText(R.id.textView3, "￥" + data.getMoney() + "元");
        CheckBox cb = (CheckBox) holder.findViewById(R.id.cb);
        // Restores the box from the item's own flag, which survives recycling and re-creation of
        // this adapter.
        cb.setChecked(data.isChecked());

        cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped on the data first, so the branch below tests the new state.
                data.setChecked(!data.isChecked());
                if (data.isChecked()) {
                    checkedList.add(data);
                    if (mContext instanceof NewBeiDiaoItemActivity) {
                        ((NewBeiDiaoItemActivity) mContext).setAllMoney(data.getMoney());
                    }
                } else {
                    checkedList.remove(data);
                    if (mContext instanceof NewBeiDiaoItemActivity) {
                        ((NewBeiDiaoItemActivity) mContext).setAllMoney(data.getMoney() * -1.0);
                    }
                }
            }
        });
    }


    public ArrayList<BeiDiaoItemData> getCheckedList() {
        return checkedList;
    }
}
