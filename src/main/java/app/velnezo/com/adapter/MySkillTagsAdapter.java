/*
 * Binds skill-tag entries to swipeable rows whose side strip offers edit and delete, forwarding
 * both to the hosting SkillTagsActivity. The swipe delegate keeps mOpenedSil in step with which
 * rows are open. Each swipe or button press closes the tracked rows first, so opening one row
 * folds any other back.
 */
package app.velnezo.com.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.indexrecycleview.widget.SwipeItemLayout;
import app.velnezo.com.person.personentity.UserResumeEntity;
import app.velnezo.com.person.ui.resume.SkillTagsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的技能标签适配器
 */
public class MySkillTagsAdapter extends MyRecycleAdapter {
    /**
     * Open rows as reported by the delegate. It is emptied on every close-all, so after an open it
     * holds only the newly opened row.
     */
    private List<SwipeItemLayout> mOpenedSil = new ArrayList<>();

    public MySkillTagsAdapter(Context context, List mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public void convert(final MyRecycleViewHolder holder, Object itemData, final int position) {
        final LinearLayout llContent = holder.findViewById(R.id.ll_content);
        // The content height is only measured after layout. The one-shot listener copies it into
        // the strip's layout params and removes itself, so the buttons match the row height.
        llContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                final LinearLayout llSlip = holder.findViewById(R.id.ll_slip);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) llSlip.getLayoutParams();
                layoutParams.height = llContent.getHeight();
                llContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        // The data list must hold UserResumeEntity objects, or this cast fails.
        final UserResumeEntity resumeEntity = (UserResumeEntity) itemData;
        holder.setText(R.id.title, resumeEntity.getTitle());
        TextView dateTv = holder.findViewById(R.id.date);
        TextView leftOperate = holder.findViewById(R.id.left_operate);

        // An empty date hides the date text while keeping its space, and drops the edit button
        // entirely. The else branch restores both, because rows are recycled between items.
        if (TextUtils.isEmpty(resumeEntity.getDate())) {
            dateTv.setVisibility(View.INVISIBLE);
            leftOperate.setVisibility(View.GONE);//设置item的编辑功能
        } else {
            dateTv.setText(resumeEntity.getDate());
            dateTv.setVisibility(View.VISIBLE);
            leftOperate.setVisibility(View.VISIBLE);
            leftOperate.setBackgroundColor(mContext.getResources().getColor(R.color.red));
            // The context must be a SkillTagsActivity. Editing is addressed by the bound position,
            // not by the entity id.
            leftOperate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeOpenedSwipeItemLayoutWithAnim();
                    ((SkillTagsActivity) mContext).startEditActivitty(position);
                }
            });
        }
        TextView rightOperate = holder.findViewById(R.id.right_operate);
        rightOperate.setBackgroundColor(mContext.getResources().getColor(R.color.login_btn));
        // Delete hands the activity the bound position, the entity id and its title. Any open rows
        // are animated shut first.
        rightOperate.setOnClickListener(new View.OnClickListener() {//设置item的删除功能
            @Override
            public void onClick(View v) {
                closeOpenedSwipeItemLayoutWithAnim();
                ((SkillTagsActivity) mContext).deleteItemData(position, resumeEntity.getId(), resumeEntity.getTitle());
            }
        });
        // The item layout's root view must be a SwipeItemLayout.
        SwipeItemLayout swipeRoot = (SwipeItemLayout) holder.getConvertView();
        swipeRoot.setSwipeAble(true);
        // A swipe start closes the others. An open closes them and then records this row, and a
        // close removes it.
        swipeRoot.setDelegate(new SwipeItemLayout.SwipeItemLayoutDelegate() {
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

    }

    /**
     * Closes every tracked row with animation and clears the list, so a second call does nothing.
     */
    public void closeOpenedSwipeItemLayoutWithAnim() {
        for (SwipeItemLayout sil : mOpenedSil) {
            sil.closeWithAnim();
        }
        mOpenedSil.clear();
    }
}
