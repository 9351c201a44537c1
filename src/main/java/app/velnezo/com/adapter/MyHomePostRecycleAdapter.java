/*
 * Fills each row with fixed text for a job post's fields, ignoring the item and its position, so
 * the data list only decides how many rows appear.
 */
package app.velnezo.com.adapter;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import app.velnezo.com.R;

import java.util.List;

public class MyHomePostRecycleAdapter  extends MyRecycleAdapter {
    public MyHomePostRecycleAdapter(Context context, List mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public void convert(final MyRecycleViewHolder holder, Object item, int i) {
        holder.setText(R.id.post_name, "职位名称");
        holder.setText(R.id.publish_date,"发布时间");
        holder.setText(R.id.local,"工作地点");
        holder.setText(R.id.education,"学历");
        holder.setText(R.id.salary,"10k—30K");
        holder.setText(R.id.experience,"本科");
        // Prints each touch event and returns false, so the event is not consumed.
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
