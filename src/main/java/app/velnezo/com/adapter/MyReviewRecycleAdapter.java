/*
 * Fills a review row from a GetCommentsEntity.ResponseDataEnt item: reviewer name, up to three
 * scores, comment text, formatted creation date and avatar.
 */
package app.velnezo.com.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import app.velnezo.com.R;
import app.velnezo.com.enterprise.newentity.GetCommentsEntity;
import app.velnezo.com.util.DensityUtil;
import app.velnezo.com.util.ImageUtils;

import java.util.List;

public class MyReviewRecycleAdapter extends MyRecycleAdapter {
    public MyReviewRecycleAdapter(Context context, List mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public void convert(MyRecycleViewHolder holder, Object item, int position) {
        GetCommentsEntity.ResponseDataEnt data = (GetCommentsEntity.ResponseDataEnt) item;
        holder.setText(R.id.name, data.getUser().getName());
        // Scores are placed by id, not by list order. Ids 1, 2 and 3 go to score1, score2 and
        // score3, and other ids are skipped. A missing id leaves its view unchanged, which may
        // show a recycled row's value.
        for (GetCommentsEntity.ResponseDataEnt.CommentEnt.ScoreEnt scoreEnt : data.getComment().getScore()) {
            switch (scoreEnt.getId()) {
                case 1:
                    holder.setText(R.id.score1, scoreEnt.getValue());
                    break;
                case 2:
                    holder.setText(R.id.score2, scoreEnt.getValue());
                    break;
                case 3:
                    holder.setText(R.id.score3, scoreEnt.getValue());
                    break;
            }
        }
        holder.setText(R.id.content, data.getComment().getContent());
        holder.setText(R.id.review_date, DensityUtil.paserDate(data.getComment().getCreated()));
        // A non-empty avatar URL is loaded from the network. Otherwise the bundled default head
        // image is set, which also replaces any image left from a recycled row.
        if (!android.text.TextUtils.isEmpty(data.getUser().getAtourl()))
            ImageUtils.LoadNetImage(mContext, data.getUser().getAtourl(), (ImageView) holder.findViewById(R.id.head_view));
        else
            holder.setImageResource(R.id.head_view, R.mipmap.user_info_head);
        // Logs each touch to standard output and returns false, so the event is not consumed and
        // click handling still runs.
        holder.getConvertView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                System.out.println("MyRecycleViewHolder--" + v + event);
                return false;
            }
        });
        // Registering a listener, even an empty one, makes the row clickable.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }

        });
    }

}
