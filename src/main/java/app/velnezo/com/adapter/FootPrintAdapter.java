/*
 * Binds footprint entries to a vertical timeline list, one inflated row per entry, inside
 * MyFootPrintListActivity. onBindViewHolder fills each row from a FootPrintListEntity: the title,
 * whether the record was entered by hand or by the system, an optional fixed-size picture, and a
 * date label built from the created_at text and the year. It then stretches the row's timeline
 * line to cover the text and the picture. Edit and delete taps are handed back to the activity.
 * getItemCount caches the list size in totalCount, and binding reads that value to tell whether a
 * row is the last one.
 */
package app.velnezo.com.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.person.personentity.FootPrintListEntity;
import app.velnezo.com.person.ui.message.event.PgproWatcher;
import app.velnezo.com.person.ui.resume.MyFootPrintListActivity;
import app.velnezo.com.person.ui.rumor.PublishRumorActivity;
import app.velnezo.com.share.ReqConstant;
import app.velnezo.com.util.DensityUtil;
import app.velnezo.com.util.ImageUtils;

import java.util.List;

public class FootPrintAdapter<T> extends RecyclerView.Adapter<FootPrintAdapter.ViewHolder> {

    /**
     * Backing list; the adapter reads it directly by position and never copies it, so changes by
     * the caller show up on the next bind.
     */
    public List<FootPrintListEntity> mShowItem = null;
    private Context mContext;
    /**
     * Starts at -1 and is set only by getItemCount; RecyclerView asks for the count before it
     * binds, so the last-row check below compares against the real size.
     */
    private int totalCount = -1;


    public FootPrintAdapter(Context context, List<FootPrintListEntity> datas) {
        this.mShowItem = datas;
        mContext = context;
    }

    @Override
    public FootPrintAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = null;
        final ViewHolder vh;
        view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_footprint_item_layout, viewGroup, false);
        vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(final FootPrintAdapter.ViewHolder viewHolder, final int position) {

        // The context must be a MyFootPrintListActivity, or this cast throws; the edit, delete and
        // image listeners all call into that activity.
        final MyFootPrintListActivity activity = (MyFootPrintListActivity) mContext;

        final FootPrintListEntity dataBean = mShowItem.get(position);
        String imagUrl = TextUtils.isEmpty(dataBean.getImage()) ? "" : dataBean.getImage();
        // A missing status is treated as "1". Status "2" gives the hand-entered label ("手工记录") and
        // the pic_20 dot; any other value gives the system label ("系统记录") and the green dot. Edit
        // and delete are hidden only for status "1".
        String status = TextUtils.isEmpty(dataBean.getStatus()) ? "1" : dataBean.getStatus();
        String year = TextUtils.isEmpty(dataBean.getYear()) ? "" : dataBean.getYear();

        viewHolder.tv_desc.setText(TextUtils.isEmpty(dataBean.getTitle()) ? "" : dataBean.getTitle());
        viewHolder.tv_record_mode.setText(status.equals("2") ? "手工记录" : "系统记录");
        viewHolder.ivDot.setBackgroundResource(status.equals("2") ? R.drawable.pic_20 : R.drawable.pic_green_20);
        viewHolder.tv_edit.setVisibility(status.equals("1") ? View.GONE : View.VISIBLE);
        viewHolder.tv_delete.setVisibility(status.equals("1") ? View.GONE : View.VISIBLE);

        // Font metrics give the drawn height of one line of the description and of the record-mode
        // label; both are used below to size the timeline line.
        final Paint.FontMetrics descFont = viewHolder.tv_desc.getPaint().getFontMetrics();
        final Paint.FontMetrics recordmodeFont = viewHolder.tv_record_mode.getPaint().getFontMetrics();
        RelativeLayout.LayoutParams lParams = (RelativeLayout.LayoutParams) viewHolder.tv_downLine.getLayoutParams();
        //设置图片文件
        int H5_IMAGE_HEIGH = 0;
        int H5_IMAGE_WIDTH = 0;
        // With a picture, the image is forced to 230x150 dp and loaded at that size, and its
        // height is added to the line length. Without one it is GONE and adds nothing.
        if (!TextUtils.isEmpty(imagUrl)) {
            viewHolder.iv_image.setVisibility(View.VISIBLE);
            H5_IMAGE_WIDTH = DensityUtil.dip2px(activity, 230);
            H5_IMAGE_HEIGH = DensityUtil.dip2px(activity, 150);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewHolder.iv_image.getLayoutParams();
            params.height = H5_IMAGE_HEIGH;
            params.width = H5_IMAGE_WIDTH;
            viewHolder.iv_image.setLayoutParams(params);
            ImageUtils.LoadedImage(activity, imagUrl, viewHolder.iv_image, H5_IMAGE_WIDTH, H5_IMAGE_HEIGH);
            final String s = imagUrl;

            viewHolder.iv_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final String[] images = {s};
                    final String[] titles = {""};
                    // The viewer is opened through runOnUiThread with a single image and an empty
                    // title, so the arrays always have length 1.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            PgproWatcher.getInstance().imageBrower(activity, 1, images, titles);
                        }
                    });
                }
            });
        } else {
            viewHolder.iv_image.setVisibility(View.GONE);
            H5_IMAGE_HEIGH = 0;
        }
        // Line length is the two text heights plus the picture height. For example, text of 20 and
        // 17 px with no picture gives 37 px, plus 40 dp on the last row or 60 dp on any other row.
        int showTextHeight = (int) (descFont.bottom - descFont.top) + (int) (recordmodeFont.bottom - recordmodeFont.top);
        int imageHeigh = H5_IMAGE_HEIGH;

        int downHeight = showTextHeight + imageHeigh;


        // The last row gets 20 dp less than the others, so the timeline stops shortly after the
        // final entry instead of running past it.
        lParams.height = totalCount - 1 == position ? (downHeight + DensityUtil.dip2px(mContext, 40)) : (downHeight + DensityUtil.dip2px(mContext, 60));
        viewHolder.tv_downLine.setLayoutParams(lParams);

        viewHolder.tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets the shared refresh flag before opening the editor for this journal id. The
                // activity receives the result under request code 10.
                ReqConstant.H5_REFRESH_TAG = "2";
                Intent intent = new Intent(activity, PublishRumorActivity.class);
                intent.putExtra("isAddJournal", true);
                intent.putExtra("journalId", dataBean.getId());
                activity.startActivityForResult(intent, 10);
            }
        });

        viewHolder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.deleteItem(dataBean.getId());
            }
        });

        StringBuilder timeBuilder = new StringBuilder();
        String timeResult = TextUtils.isEmpty(dataBean.getCreated_at()) ? "" : dataBean.getCreated_at();
        // created_at is split at "周" and only the part before it is kept. Taking a value shaped
        // like "A-B 周C": the part before is trimmed to "A-B", split at "-", and shown as "A.B",
        // then a new line and the year. An empty created_at splits to one empty piece, so only the
        // newline and year remain. A value made only of "周" splits to nothing and shows just the
        // year. Three or more dash parts leave the label empty.
        String[] arry = timeResult.split("周");
        if (arry.length == 0) {
            timeBuilder.append(TextUtils.isEmpty(year) ? "" : year);
        } else if (arry.length == 1 || arry.length == 2) {
            String result = arry[0].trim();
            String[] strArr = result.split("-");
            if (strArr.length == 1) {
                timeBuilder.append(strArr[0]).append(TextUtils.isEmpty(year) ? "" : ("\n" + year));
            } else if (strArr.length == 2) {
                timeBuilder.append(strArr[0]).append("." + strArr[1]).append(TextUtils.isEmpty(year) ? "" : ("\n" + year));
            }
        }

        viewHolder.tv_time.setText(timeBuilder.toString());
    }


    @Override
    public int getItemCount() {
        // Records the size as a side effect; onBindViewHolder depends on this to find the last
        // position.
        totalCount = mShowItem.size();
        return totalCount;
    }


    /**
     * Looks up the row's views once when a row is inflated, so binding does not call findViewById
     * again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_time;
        public TextView tv_record_mode;
        public TextView tv_desc;
        public TextView tv_downLine;
        public TextView tv_edit;
        public TextView tv_delete;
        public ImageView iv_image;
        public ImageView ivDot;
        public TextView view_line;
        public TextView tvTopLine;

        public ViewHolder(View view) {
            super(view);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            tv_record_mode = (TextView) view.findViewById(R.id.tv_record_mode);
            tv_desc = (TextView) view.findViewById(R.id.tv_desc);
            tv_downLine = (TextView) view.findViewById(R.id.tv_downLine);
            tv_edit = (TextView) view.findViewById(R.id.tv_edit);
            tv_delete = (TextView) view.findViewById(R.id.tv_delete);
            iv_image = (ImageView) view.findViewById(R.id.iv_image);
            ivDot = (ImageView) view.findViewById(R.id.ivDot);
            view_line = (TextView) view.findViewById(R.id.view_line);
            tvTopLine = (TextView) view.findViewById(R.id.tvTopLine);
        }
    }
}
