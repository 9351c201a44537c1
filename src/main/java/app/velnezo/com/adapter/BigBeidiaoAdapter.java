/*
 * Shows groups of check items, each row holding a group title and a nested XRecyclerView of
 * BeiDiaoItemAdapter rows. Selection lives in the checked flags of the item objects, not in any
 * adapter. getCheckedList walks every group and collects the items whose flag is set. Because of
 * this, the result is correct even after nested adapters have been recreated by rebinding.
 */
package app.velnezo.com.adapter;

import android.content.Context;

import app.velnezo.com.R;
import app.velnezo.com.enterprise.newentity.BeiDiaoItemData;
import app.velnezo.com.enterprise.newentity.BigBeiDiaoBean;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class BigBeidiaoAdapter extends MyRecycleAdapter {
    private ArrayList<BeiDiaoItemData> checkedList = new ArrayList<>();

    public BigBeidiaoAdapter(Context context, List mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public void convert(MyRecycleViewHolder holder, Object itemData, int position) {
        BigBeiDiaoBean data = (BigBeiDiaoBean) itemData;
        holder.setText(R.id.big_title, data.getTitle());

        // A new child adapter is created on every bind. getCheckedList reads the items' own
        // checked flags.
        BeiDiaoItemAdapter adapter = new BeiDiaoItemAdapter(mContext, data.getItemDataList(), R.layout.item_beidiao_layout);
        XRecyclerView recyclerView = (XRecyclerView) holder.findViewById(R.id.content_recycle);
        recyclerView.setAdapter(adapter);
        // Pull-to-refresh is switched off on the inner list so that only the outer list reacts to
        // pull gestures.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setNestedScrollingEnabled(true);
    }


    public ArrayList<BeiDiaoItemData> getCheckedList() {
        // Clearing first keeps repeated calls from adding duplicates; the same list instance is
        // returned each time, so a reference kept by a caller changes on the next call.
        checkedList.clear();
        // Every entry in mDatas must be a BigBeiDiaoBean, or the cast throws.
        for (Object group : mDatas) {
            for (BeiDiaoItemData item : ((BigBeiDiaoBean) group).getItemDataList()) {
                if (item.isChecked()) {
                    checkedList.add(item);
                }
            }
        }
        return checkedList;
    }
}
