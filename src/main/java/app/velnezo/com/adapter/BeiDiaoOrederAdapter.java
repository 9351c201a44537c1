/*
 * Shows each check item as a row with its top-level title and its price in yuan; the list must
 * hold only BeiDiaoItemData, since convert casts each item.
 */
package app.velnezo.com.adapter;

import android.content.Context;

import app.velnezo.com.R;
import app.velnezo.com.enterprise.newentity.BeiDiaoItemData;

import java.util.List;

public class BeiDiaoOrederAdapter extends MyRecycleAdapter {
    public BeiDiaoOrederAdapter(Context context, List mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public void convert(MyRecycleViewHolder holder, Object itemData, int position) {
        BeiDiaoItemData data = (BeiDiaoItemData) itemData;
        holder.setText(R.id.tv_bdTitle, data.getOneTitle());
        holder.setText(R.id.tv_bdmoney, "¥" + data.getMoney() + "元");
    }
}
