/*
 * Binds company growth history entries into rows showing a date, a name and content, in one of two
 * modes fixed at construction. With isShowTimeLine set, each row shows a timeline segment whose
 * size and offset are set after layout, once the row height is known. Otherwise the timeline is
 * hidden and an edit button opens the edit screen for that entry. MyRecycleAdapter calls convert
 * for each item, and items must be GetGrowsEntity.ResponseDataGrowsEnt because convert casts
 * without checking.
 */
package app.velnezo.com.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.TimeLineView;
import app.velnezo.com.enterprise.newentity.GetGrowsEntity;
import app.velnezo.com.enterprise.ui.company.EditCompanyHistoryActivity;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.util.DensityUtil;

import java.util.List;

public class MyHistoryRecycleAdapter extends MyRecycleAdapter {

    private boolean isShowTimeLine;
    /**
     * Not read or written anywhere in this class.
     */
    private int preGrowYear = 0;

    public MyHistoryRecycleAdapter(Context context, @Nullable List mDatas, int itemLayoutId, boolean isShowTimeLine) {
        super(context, mDatas, itemLayoutId);
        this.isShowTimeLine = isShowTimeLine;
    }

    @Override
    public void convert(final MyRecycleViewHolder holder, Object item, final int i) {
        final GetGrowsEntity.ResponseDataGrowsEnt growsEnt = (GetGrowsEntity.ResponseDataGrowsEnt) item;
        final TextView date = (TextView) holder.findViewById(R.id.date);
        TextView date1 = (TextView) holder.findViewById(R.id.date1);
        TextView name = (TextView) holder.findViewById(R.id.name);
        TextView content = (TextView) holder.findViewById(R.id.content);
        // date1 receives the year but stays hidden; only date is shown, formatted by
        // DensityUtil.paserDate.
        date1.setVisibility(View.GONE);
        date.setVisibility(View.VISIBLE);
        name.setVisibility(View.VISIBLE);
        content.setVisibility(View.VISIBLE);
        date1.setText(String.valueOf(growsEnt.getGrowYear()));
        holder.setText(R.id.date, DensityUtil.paserDate(growsEnt.getGrowDate()));
        holder.setText(R.id.name, growsEnt.getName());
        holder.setText(R.id.content, growsEnt.getContent());
        final TimeLineView timeLineView = (TimeLineView) holder.findViewById(R.id.tv_timeline);
        final TextView editView = (TextView) holder.findViewById(R.id.edit);
        View view = holder.findViewById(R.id.divider_line);
        if (isShowTimeLine) {
            timeLineView.setVisibility(View.VISIBLE);
            view.setVisibility(View.GONE);
            editView.setVisibility(View.GONE);
            // The first item gets an arrow head and an 18dp top margin. Later items get the plain
            // 4dp node back (a recycled first row keeps its head otherwise) and are shifted up
            // by twice the item height plus 8dp. For example, with a 100 px item and 8dp equal to
            // 16 px, the top margin is -216 px.
            if (i == 0) {
                timeLineView.setTimelineHeadRadius(TimeLineView.convertDIP2PX(mContext, 5));
                timeLineView.setBitmapHead(R.mipmap.arrow_down);
                // align the timeline with the item once its height is known
                holder.getConvertView().getViewTreeObserver().addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @SuppressWarnings("deprecation")
                            @Override
                            public void onGlobalLayout() {
                                // The radius distance equals the full row height in pixels.
                                timeLineView.setTimelineRadiusDistance(holder.getConvertView().getHeight());
                                timeLineView.setMarginTop(DensityUtil.dip2px(mContext, 18));
                            }
                        });
            } else {
                timeLineView.setTimelineHeadRadius(TimeLineView.convertDIP2PX(mContext, 4));
                timeLineView.setBitmapHead(0);
                holder.getConvertView().getViewTreeObserver().addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                timeLineView.setTimelineRadiusDistance(holder.getConvertView().getHeight());
                                timeLineView.setMarginTop(-holder.getConvertView().getHeight() * 2
                                        - DensityUtil.dip2px(mContext, 8));
                            }
                        });
            }
        } else {
            // INVISIBLE rather than GONE keeps the space the timeline takes in the row.
            timeLineView.setVisibility(View.INVISIBLE);
            view.setVisibility(View.VISIBLE);
            editView.setVisibility(View.VISIBLE);
            editView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The entity travels as the growEnt extra; putExtra accepts it only as a
                    // Serializable or Parcelable.
                    Intent i = new Intent(mContext, EditCompanyHistoryActivity.class);
                    i.putExtra("growEnt", growsEnt);
                    ((BaseActivity) mContext).startActivityForResult(i,11);
                }
            });
        }

        // Prints each touch event and returns false, so the event is not consumed and reaches the
        // other handlers.
        holder.getConvertView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                System.out.println("MyRecycleViewHolder--" + view + motionEvent);
                return false;
            }
        });

        // An empty click listener makes the row clickable without any action.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

    }

}
