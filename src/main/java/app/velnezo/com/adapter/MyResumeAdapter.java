/*
 * Binds each company record to a swipeable row whose hidden strip holds edit and delete buttons,
 * and passes those actions to the hosting NewBeiDiaoItemActivity. mOpenedSil tracks the rows the
 * swipe delegate reports as open. Every swipe, open and button press first closes all tracked
 * rows, so normally only the latest row stays open.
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
import app.velnezo.com.enterprise.newentity.UserbackRecordListEntity;
import app.velnezo.com.enterprise.ui.beidiao.NewBeiDiaoItemActivity;

import java.util.ArrayList;
import java.util.List;

public class MyResumeAdapter extends MyRecycleAdapter {

    /**
     * Rows reported open by the swipe delegate. Every call to closeOpenedSwipeItemLayoutWithAnim
     * empties it, so right after an open it holds just that row.
     */
    private List<SwipeItemLayout> mOpenedSil = new ArrayList<>();

    public MyResumeAdapter(Context context, List mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public void convert(final MyRecycleViewHolder holder, Object itemData, final int position) {
        final RelativeLayout llContent = holder.findViewById(R.id.rl_content);
        // Heights exist only after layout. This waits for the first global layout pass, copies the
        // content height into the strip's existing layout params, then unregisters itself so it
        // runs once per binding.
        llContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                final LinearLayout llSlip = holder.findViewById(R.id.ll_slip);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) llSlip.getLayoutParams();
                layoutParams.height = llContent.getHeight();
                llContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        final UserbackRecordListEntity resumeEntity = (UserbackRecordListEntity) itemData;
        holder.setText(R.id.title, resumeEntity.getCompany_name());
        TextView dateTv = holder.findViewById(R.id.date);
        TextView leftOperate = holder.findViewById(R.id.left_operate);

        // With no work time, the date keeps its space but is hidden and the edit button is removed
        // (GONE), leaving only delete. Both branches set visibility explicitly because a recycled
        // row still carries the previous item's state.
        if (TextUtils.isEmpty(resumeEntity.getWork_time())) {
            dateTv.setVisibility(View.INVISIBLE);
            leftOperate.setVisibility(View.GONE);//设置item的编辑功能
        } else {
            dateTv.setVisibility(View.VISIBLE);
            leftOperate.setVisibility(View.VISIBLE);
            dateTv.setText(resumeEntity.getWork_time());
            leftOperate.setBackgroundColor(mContext.getResources().getColor(R.color.red));
            // The context must be a NewBeiDiaoItemActivity, or the click throws
            // ClassCastException. Editing is keyed by record id.
            leftOperate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeOpenedSwipeItemLayoutWithAnim();
                    ((NewBeiDiaoItemActivity) mContext).startEditWork(resumeEntity.getId());
                }
            });
        }
        TextView rightOperate = holder.findViewById(R.id.right_operate);
        rightOperate.setBackgroundColor(mContext.getResources().getColor(R.color.login_btn));
        // Delete passes the record id together with the position captured when this row was bound.
        rightOperate.setOnClickListener(new View.OnClickListener() {//设置item的删除功能
            @Override
            public void onClick(View v) {
                closeOpenedSwipeItemLayoutWithAnim();
                ((NewBeiDiaoItemActivity) mContext).deleteList(resumeEntity.getId(), position);
            }
        });
        SwipeItemLayout swipeRoot = (SwipeItemLayout) holder.getConvertView();
        swipeRoot.setSwipeAble(true);
        // A starting swipe closes the other rows, and a finished open closes them again before
        // recording this row. A close drops the row from the list.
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
     * Animates each tracked row shut, then clears the list. With nothing open this does nothing.
     */
    public void closeOpenedSwipeItemLayoutWithAnim() {
        for (SwipeItemLayout sil : mOpenedSil) {
            sil.closeWithAnim();
        }
        mOpenedSil.clear();
    }
}
