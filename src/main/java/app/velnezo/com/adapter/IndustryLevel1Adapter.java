/*
 * Renders first-level categories as text rows inside a NewSecondTabsSelecteActivity, colouring one
 * row blue and passing that row's entity to the activity's initTags. The selection is shared with
 * the activity through its mParentIds list, plus the local defaultPosition. A tap replaces
 * mParentIds with the tapped id and asks the activity's adapter to redraw, and the next bind then
 * highlights the new row.
 */
package app.velnezo.com.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.person.personentity.CompanyWelfareEntity;
import app.velnezo.com.person.ui.friend.NewSecondTabsSelecteActivity;

import java.util.List;

public class IndustryLevel1Adapter extends MyRecycleAdapter{

    /**
     * Cast from the context in the constructor, so this adapter works only when created with that
     * activity; any other context throws ClassCastException there.
     */
    private NewSecondTabsSelecteActivity activity = null;

    /**
     * This is the row treated as selected when no id in mParentIds matches a row; -1 means no row.
     */
    private int defaultPosition = 0;


    public IndustryLevel1Adapter(Context context, List<CompanyWelfareEntity> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
        activity = (NewSecondTabsSelecteActivity) mContext;
        // The first item is the default only when no preselected parent id is in the list.
        for (CompanyWelfareEntity bean : mDatas) {
            if (activity.mParentIds.contains(Integer.valueOf(bean.getId()))) {
                defaultPosition = -1;
            }
        }

    }

    @Override
    public void convert(MyRecycleViewHolder holder, Object itemData, int position) {

        TextView tv_level1 = (TextView) holder.findViewById(R.id.tv_level1);
        final CompanyWelfareEntity bean = (CompanyWelfareEntity) itemData;
        tv_level1.setText(bean.getValue());


        if (activity != null) {
            // If ids are preselected but none of them is in this list, defaultPosition is still 0,
            // so row 0 is highlighted by the middle branch.
            if (activity.mParentIds.size() > 0) {
                if (activity.mParentIds.contains(Integer.valueOf(bean.getId()))) {
                    //--------------直接点击第一个推荐的选中的text----的 显示
                    activity.initTags(bean);
                    tv_level1.setTextColor(activity.getResources().getColor(R.color.color_29a1f7));
                } else if (defaultPosition == position){
                    activity.initTags(bean);
                    tv_level1.setTextColor(activity.getResources().getColor(R.color.color_29a1f7));

                } else {
                    tv_level1.setTextColor(activity.getResources().getColor(R.color.color_848a99));
                }
            }else {//-------原初的选择
                if(activity.mParentIds.size() == 0 && position == 0) {
                    activity.initTags(bean);
                    tv_level1.setTextColor(activity.getResources().getColor(R.color.color_29a1f7));

                }else {
                    tv_level1.setTextColor(activity.getResources().getColor(R.color.color_848a99));
                }

            }
        }


        tv_level1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
             if (activity != null) {
              //--------添加第一个分类的-----------
               defaultPosition = position;
                 // Clearing before adding keeps exactly one parent id selected. For example,
                 // tapping row 3 leaves mParentIds holding only that row's id, and the redraw
                 // colours that row through the match branch.
                 activity.mParentIds.clear();
                 activity.mParentIds.add(Integer.valueOf(bean.getId()));
                 activity.adapter.notifyDataSetChanged();

                }
            }
        });
    }
}
