/*
 * Binds the first-level entries of a ThreeTabsEntity list and marks one as selected in the hosting
 * NewThreeTabsSelecteActivity. Selection is read from the activity's shared mJob2ID list: an entry
 * is drawn in color_29a1f7 and passed to activity.initTags when one of its children's ids is in
 * that list, and with an empty list the entry at position 0 is chosen. A tap stores the position
 * in defaultPosition, replaces mJob2ID with the entry's first child id and notifies
 * activity.adapter of the change.
 */
package app.velnezo.com.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.person.personentity.ThreeTabsEntity;
import app.velnezo.com.person.ui.friend.NewThreeTabsSelecteActivity;

import java.util.List;

public class PositionLevel3Adapter extends MyRecycleAdapter {
    private TextView tvLevel1 = null;
    private NewThreeTabsSelecteActivity activity = null;
    /**
     * Position of the last tapped entry, starting at 0; consulted only when no entry's children
     * match mJob2ID.
     */
    private int defaultPosition = 0;

    public PositionLevel3Adapter(Context context, List<ThreeTabsEntity> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
        activity = (NewThreeTabsSelecteActivity) mContext;
    }

    @Override
    public void convert(MyRecycleViewHolder holder, Object itemData, final int position) {
        TextView tv_level1 = (TextView) holder.findViewById(R.id.tv_level1);
        final ThreeTabsEntity bean = (ThreeTabsEntity) itemData;
        String title = bean.getName();
        title = TextUtils.isEmpty(title) ? "" : title;
        tv_level1.setText(title);

        if (activity != null) {

            if (activity.mJob2ID.size() > 0) {
                tv_level1.setTextColor(activity.getResources().getColor(R.color.color_848a99));
                // Example: mJob2ID holds 42 and this entry's children have ids 41 and 42; the loop
                // passes 41, reaches 42, calls initTags and switches to the highlight color.
                // Entries with no matching child keep color_848a99.
                for (ThreeTabsEntity.SecondSonBean sonBean : bean.getSon()) {
                    // Child ids are Strings converted with Integer.valueOf, so a non-numeric id
                    // throws NumberFormatException.
                    if (activity.mJob2ID.contains(Integer.valueOf(sonBean.getId()))) {
                        activity.initTags(bean);
                        tv_level1.setTextColor(activity.getResources().getColor(R.color.color_29a1f7));
                        break;
                    } else {
                        // When no child id of any entry matches, the entry last tapped is still highlighted.
                        if (defaultPosition == position && !anyEntryMatches()) {
                            activity.initTags(bean);
                            tv_level1.setTextColor(activity.getResources().getColor(R.color.color_29a1f7));
                        }
                    }
                }
            } else if (activity.mJob2ID.size() == 0 && position == 0) {
                activity.initTags(bean);
                tv_level1.setTextColor(activity.getResources().getColor(R.color.color_29a1f7));
            } else {
                tv_level1.setTextColor(activity.getResources().getColor(R.color.color_848a99));
            }
        }

        tv_level1.setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (activity != null) {
                            defaultPosition = position;
                            activity.mJob2ID.clear();
                            // An entry with no children stores -1, which matches only a child
                            // whose id is -1.
                            activity.mJob2ID.add(Integer.valueOf(bean.getSon().size() > 0 ? bean.getSon().get(0).getId() : "-1"));
                            activity.adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Scans every entry's children and returns true on the first id found in mJob2ID. It is called
     * inside convert's child loop, so it can run once per non-matching child.
     */
    private boolean anyEntryMatches() {
        for (Object item : mDatas) {
            ThreeTabsEntity entry = (ThreeTabsEntity) item;
            for (ThreeTabsEntity.SecondSonBean sonBean : entry.getSon()) {
                if (activity.mJob2ID.contains(Integer.valueOf(sonBean.getId()))) {
                    return true;
                }
            }
        }
        return false;
    }
}
