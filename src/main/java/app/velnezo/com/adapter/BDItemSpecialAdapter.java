/*
 * Shows a checkable list of priced items, some already selected by id, and keeps the sum of
 * selected amounts in the footer's tv_all_money view. setWorkId supplies the preselected ids. Each
 * such id's amount is added to count once, on its first bind, and uncountedId tracks which
 * preselected ids have not been added yet. setCount replaces the total and clears uncountedId, so
 * preselected amounts are not added again. Row taps then toggle selection, update workId and
 * adjust the total.
 */
package app.velnezo.com.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.enterprise.newentity.GetBackCheckSpeEntity;
import app.velnezo.com.util.GlobalUtil;

import java.util.ArrayList;
import java.util.List;

public class BDItemSpecialAdapter extends MyRecycleAdapter {
    /**
     * Currently selected item ids, both preselected and toggled by taps.
     */
    private ArrayList<Integer> workId = new ArrayList<>();
    private TextView view;
    private float count = 0;
    private List<CheckBox> cbList = new ArrayList<>();
    /**
     * Preselected ids whose amounts have not yet been added to count; each is removed once
     * counted.
     */
    private List<Integer> uncountedId = new ArrayList<>();
    private List<GetBackCheckSpeEntity.ResponseDataBean.TypeBean> mDatas;
    private TextView tv;

    public BDItemSpecialAdapter(Context context, List mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
        this.mDatas = mDatas;
    }

    public List<CheckBox> getCbList() {
        return cbList;
    }

    public void setWorkId(ArrayList<Integer> mIdData) {
        workId.addAll(mIdData);
        uncountedId.addAll(mIdData);
    }

    public ArrayList<Integer> getWorkId() {
        return workId;
    }

    /**
     * Intended for a total that already includes the preselected amounts; clearing uncountedId
     * stops binds from adding them a second time.
     */
    public void setCount(float tempCount) {
        count = tempCount;
        uncountedId.clear();
    }

    /**
     * Looks up the footer label lazily and caches it; footView comes from MyRecycleAdapter and
     * must exist before the first bind that updates the total.
     */
    private TextView getTv() {
        if (tv == null) {
            tv = (TextView) this.footView.findViewById(R.id.tv_all_money);
        }
        return tv;
    }

    public float getCount() {
        return count;
    }

    @Override
    public void convert(MyRecycleViewHolder holder, Object itemData, final int position) {
        final CheckBox cb = (CheckBox) holder.findViewById(R.id.cb_check);
        cb.setClickable(false);
        // Gains an entry on every bind, including rebinds of recycled holders, so the same
        // checkbox can appear in cbList more than once.
        cbList.add(cb);
        holder.setText(R.id.person_news, mDatas.get(position).getName());
        holder.setText(R.id.bd_money, GlobalUtil.getFloat(mDatas.get(position).getAmount()));

        final float money = mDatas.get(position).getAmount();


        // The tag holds the item id so the loop below can compare it with the selected ids.
        cb.setTag(mDatas.get(position).getId());
        cb.setChecked(false);
        // Pre-check the item if its id is already selected
        if (workId != null) {
            for (Integer id : workId) {
                if (id == (int) cb.getTag()) {
                    cb.setChecked(true);
                    // remove(Object) returns true only the first time, so an amount is added once
                    // even though the row may be bound many times.
                    if (uncountedId.remove(id)) {
                        count += money;
                    }
                    getTv().setText(GlobalUtil.getFloat(count));
                    break;
                }
            }
        }
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cb.setChecked(!cb.isChecked());
                if (cb.isChecked()) {
                    count += money;
                    workId.add(mDatas.get(position).getId());
                } else {
                    if (count < 0)
                        count = 0;
                    count -= money;
                    // The Integer cast makes remove match by value, not by index.
                    workId.remove((Integer) mDatas.get(position).getId());
                }


                getTv().setText(GlobalUtil.getFloat(count));
            }
        });
    }
}
