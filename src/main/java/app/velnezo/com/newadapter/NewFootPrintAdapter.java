/*
 * Binds footprint track entries into RecyclerView rows, each showing the entry's month and day, an
 * optional tag line, its text and up to four image thumbnails. onCreateViewHolder inflates
 * new_footprint_item, and ViewHolder caches that row's child views. onBindViewHolder then fills
 * those views from the entry at the given position and picks a layout by image count, handing
 * counts four to nine to initMore4. The calendar field is scratch state that every bind
 * overwrites, so binds must stay on one thread. Tapping a row opens the details screen, but only
 * when the adapter's Context is a NewFootPrintListActivity.
 */
package app.velnezo.com.newadapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.entity.ImageEntity;
import app.velnezo.com.newentity.FootPrintItemEntity;
import app.velnezo.com.newui.FootPrintDetailsActivity;
import app.velnezo.com.newui.NewFootPrintListActivity;
import app.velnezo.com.util.DensityUtil;
import app.velnezo.com.util.ImageUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class NewFootPrintAdapter<T> extends
        RecyclerView.Adapter<NewFootPrintAdapter.ViewHolder> {


    /**
     * 数据列表
     */
    public List<FootPrintItemEntity.DataBean.TracksBean> mShowItem = null;


    /**
     * Used to size and load images, and as the starting point for the details screen in the row
     * click handler.
     */
    private Context mContext;
    /**
     * 数据总数
     */
    private int totalCount = -1;

    /**
     * Scratch calendar that each bind overwrites, used to split the parsed creation time into
     * month and day.
     */
    Calendar calendar = Calendar.getInstance();
    Calendar otherCalendar = Calendar.getInstance();


    public NewFootPrintAdapter(Context c, List<FootPrintItemEntity.DataBean.TracksBean> pos_array) {
        super();
        this.mShowItem = pos_array;
        this.mContext = c;
        otherCalendar.setTime(new Date());
    }

    /**
     * Inflates one row without attaching it (attachToRoot false), because RecyclerView attaches
     * the row itself.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // 初始化ViewHolder

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.new_footprint_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        final FootPrintItemEntity.DataBean.TracksBean dataBean = mShowItem.get(position);
        // A new formatter is made for each bind. The creation time must match this pattern, or
        // parse throws and the time text is cleared.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date d = sdf.parse(dataBean.getCreateTime());
            calendar.setTime(d);
            // Calendar.MONTH is zero-based, hence the +1: a time in the third month on day 7 is
            // shown as "3.7".
            viewHolder.tv_time.setText(String.format("%d.%d", calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)));
            // The tag row is shown only when the tag text is non-empty, and hidden otherwise so a
            // recycled row drops an earlier tag.
            if (!TextUtils.isEmpty(dataBean.getTypeTag())) {
                viewHolder.ll_year.setVisibility(View.VISIBLE);
                viewHolder.tv_year.setText(dataBean.getTypeTag());
            } else {
                viewHolder.ll_year.setVisibility(View.GONE);
            }
        } catch (ParseException e) {
            e.printStackTrace();
            // Clearing the text on a parse failure stops a recycled row from keeping the previous
            // entry's time.
            viewHolder.tv_time.setText("");
        }

        viewHolder.tv_desc.setText(dataBean.getContent());

        // Empty or null content hides the description. The same test later picks the image row's
        // top margin.
        viewHolder.tv_desc.setVisibility(TextUtils.isEmpty(dataBean.getContent()) ? View.GONE : View.VISIBLE);
        // The image count picks one of the layouts below; none, or more than nine, hides the whole
        // image row.
        int length = dataBean.getImageList().size();
        if (length != 0) {
            viewHolder.ll_image.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.ll_image.getLayoutParams();
            // Four square thumbnails share the width left after subtracting
            // DensityUtil.dip2px(108) from the screen width. For example, a screen width of 1080
            // and a dip2px result of 324 give (1080 - 324) / 4 = 189.
            layoutParams.height = (DensityUtil.getScreenWidth(mContext) - DensityUtil.dip2px(mContext, 108)) / 4;
            // The left margin is dip2px(60). The top margin is dip2px(21) when no description sits
            // above the images and dip2px(5) when one does.
            layoutParams.setMargins(DensityUtil.dip2px(mContext, 60), DensityUtil.dip2px(mContext, TextUtils.isEmpty(dataBean.getContent()) ? 21f : 5f), 0, 0);
            viewHolder.ll_image.setLayoutParams(layoutParams);

            // The row height is reused as both the width and the height of each thumbnail, which
            // makes them square.
            int w = layoutParams.height;
            // Counts the images beyond the four that are shown. Six images give 2, written into
            // tv_image_num; four or fewer leave the text empty.
            int otherImageLength = length - 4;
            if (otherImageLength <= 0) {
                viewHolder.tv_image_num.setText("");
            } else {
                viewHolder.tv_image_num.setText(String.format("%s", Integer.toString(otherImageLength)));
            }

            // Each branch sets the visibility of the slots it doesn't fill, because a recycled
            // holder may still show images from a longer entry. INVISIBLE keeps the empty slots'
            // space in the row.
            if (length == 1) {
                LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) viewHolder.iv_image1.getLayoutParams();
                params1.height = w;
                params1.width = w;
                viewHolder.iv_image1.setLayoutParams(params1);
                ImageUtils.LoadedImage(mContext, dataBean.getImageList().get(0), viewHolder.iv_image1);

                viewHolder.iv_image2.setVisibility(View.INVISIBLE);
                viewHolder.iv_image3.setVisibility(View.INVISIBLE);
                viewHolder.fl_alpha_bg.setVisibility(View.INVISIBLE);
                viewHolder.iv_image1.setVisibility(View.VISIBLE);
            } else if (length == 2) {
                LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) viewHolder.iv_image1.getLayoutParams();
                params1.height = w;
                params1.width = w;
                LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) viewHolder.iv_image2.getLayoutParams();
                params2.height = w;
                params2.width = w;
                viewHolder.iv_image1.setLayoutParams(params1);
                viewHolder.iv_image2.setLayoutParams(params2);

                ImageUtils.LoadedImage(mContext, dataBean.getImageList().get(0), viewHolder.iv_image1);
                ImageUtils.LoadedImage(mContext, dataBean.getImageList().get(1), viewHolder.iv_image2);

                viewHolder.iv_image3.setVisibility(View.INVISIBLE);
                viewHolder.fl_alpha_bg.setVisibility(View.INVISIBLE);
                viewHolder.iv_image1.setVisibility(View.VISIBLE);
                viewHolder.iv_image2.setVisibility(View.VISIBLE);
            } else if (length == 3) {
                LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) viewHolder.iv_image1.getLayoutParams();
                params1.height = w;
                params1.width = w;
                LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) viewHolder.iv_image2.getLayoutParams();
                params2.height = w;
                params2.width = w;
                LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) viewHolder.iv_image3.getLayoutParams();
                params3.height = w;
                params3.width = w;
                viewHolder.iv_image1.setLayoutParams(params1);
                viewHolder.iv_image2.setLayoutParams(params2);
                viewHolder.iv_image3.setLayoutParams(params3);

                ImageUtils.LoadedImage(mContext, dataBean.getImageList().get(0), viewHolder.iv_image1);
                ImageUtils.LoadedImage(mContext, dataBean.getImageList().get(1), viewHolder.iv_image2);
                ImageUtils.LoadedImage(mContext, dataBean.getImageList().get(2), viewHolder.iv_image3);

                viewHolder.fl_alpha_bg.setVisibility(View.INVISIBLE);
                viewHolder.iv_image1.setVisibility(View.VISIBLE);
                viewHolder.iv_image2.setVisibility(View.VISIBLE);
                viewHolder.iv_image3.setVisibility(View.VISIBLE);
            } else if (length == 4) {
                // Four to nine images all take this path. initMore4 receives the total count, not
                // the extra count.
                initMore4(length, viewHolder, w, dataBean);
            } else if (length == 5) {
                initMore4(length, viewHolder, w, dataBean);
            } else if (length == 6) {
                initMore4(length, viewHolder, w, dataBean);
            } else if (length == 7) {
                initMore4(length, viewHolder, w, dataBean);
            } else if (length == 8) {
                initMore4(length, viewHolder, w, dataBean);
            } else if (length == 9) {
                initMore4(length, viewHolder, w, dataBean);
            } else {
                // More than nine images hides the whole image row.
                viewHolder.ll_image.setVisibility(View.GONE);
            }
        } else {
            viewHolder.ll_image.setVisibility(View.GONE);
        }

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // changeActivity belongs to NewFootPrintListActivity, so taps do nothing when the
                // adapter's Context is any other kind.
                if (!(mContext instanceof NewFootPrintListActivity)) {
                    return;
                }
                NewFootPrintListActivity context = (NewFootPrintListActivity) mContext;
                Intent intent = new Intent(context, FootPrintDetailsActivity.class);
                // The details screen receives the entry id as "trackId", and changeActivity is
                // given 10001 along with the intent.
                intent.putExtra("trackId", dataBean.getId());
                context.changeActivity(intent, 10001);
            }
        });
    }

    /**
     * Fills the four-slot layout. The first four images load into iv_image1 to iv_image4, and the
     * first three slots and fl_alpha_bg are sized to w by w. The first parameter is the total
     * image count: exactly 4 hides ll_alpha_bg and tv_image_num, while 5 to 9 show them so that
     * the extra count set earlier in onBindViewHolder is visible. The list must hold at least four
     * images, or get(3) throws.
     */
    private void initMore4(int otherImageLength, ViewHolder viewHolder, int w, FootPrintItemEntity.DataBean.TracksBean dataBean) {
        viewHolder.ll_alpha_bg.setVisibility(otherImageLength == 4 ? View.GONE : View.VISIBLE);
        viewHolder.tv_image_num.setVisibility(otherImageLength != 4 ? View.VISIBLE : View.GONE);
        viewHolder.fl_alpha_bg.setVisibility(View.VISIBLE);
        viewHolder.ll_alpha_bg.setVisibility(otherImageLength == 4 ? View.GONE : View.VISIBLE);
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) viewHolder.iv_image1.getLayoutParams();
        params1.height = w;
        params1.width = w;

        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) viewHolder.iv_image2.getLayoutParams();
        params2.height = w;
        params2.width = w;
        LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) viewHolder.iv_image3.getLayoutParams();
        params3.height = w;
        params3.width = w;
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) viewHolder.fl_alpha_bg.getLayoutParams();
        lp.height = w;
        lp.width = w;
        viewHolder.fl_alpha_bg.setLayoutParams(lp);

        ImageUtils.LoadedImage(mContext, dataBean.getImageList().get(0), viewHolder.iv_image1);
        ImageUtils.LoadedImage(mContext, dataBean.getImageList().get(1), viewHolder.iv_image2);
        ImageUtils.LoadedImage(mContext, dataBean.getImageList().get(2), viewHolder.iv_image3);
        ImageUtils.LoadedImage(mContext, dataBean.getImageList().get(3), viewHolder.iv_image4);

        viewHolder.iv_image1.setVisibility(View.VISIBLE);
        viewHolder.iv_image2.setVisibility(View.VISIBLE);
        viewHolder.iv_image3.setVisibility(View.VISIBLE);
        viewHolder.fl_alpha_bg.setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemCount() {

        // Reads the size on every call, so a change to mShowItem takes effect once the
        // RecyclerView is notified.
        totalCount = mShowItem.size();
        return totalCount;
    }


    /**
     * Wraps a non-empty url in an ImageEntity and appends it to dataList; a null or empty url adds
     * nothing.
     */
    protected void addToArray(String url, List<ImageEntity> dataList) {
        if (!TextUtils.isEmpty(url)) {
            ImageEntity imageEntity = new ImageEntity();
            imageEntity.setUrl(url);
            dataList.add(imageEntity);
        }
    }

    /**
     * Looks up each child view once when a row is inflated, so each bind reuses the references
     * instead of searching the view tree again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_time;
        public TextView tv_year;
        public TextView tv_desc;
        public TextView tv_image_num;
        public ImageView iv_image1;
        public ImageView iv_image2;
        public ImageView iv_image3;
        public ImageView iv_image4;
        public LinearLayout ll_image;
        public LinearLayout ll_year;
        public LinearLayout ll_alpha_bg;
        public FrameLayout fl_alpha_bg;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_year = (TextView) itemView.findViewById(R.id.tv_year);
            tv_desc = (TextView) itemView.findViewById(R.id.tv_desc);
            tv_image_num = (TextView) itemView.findViewById(R.id.tv_image_num);
            iv_image1 = (ImageView) itemView.findViewById(R.id.iv_image1);
            iv_image2 = (ImageView) itemView.findViewById(R.id.iv_image2);
            iv_image3 = (ImageView) itemView.findViewById(R.id.iv_image3);
            iv_image4 = (ImageView) itemView.findViewById(R.id.iv_image4);
            ll_image = (LinearLayout) itemView.findViewById(R.id.ll_image);
            ll_year = (LinearLayout) itemView.findViewById(R.id.ll_year);
            ll_alpha_bg = (LinearLayout) itemView.findViewById(R.id.ll_alpha_bg);
            fl_alpha_bg = (FrameLayout) itemView.findViewById(R.id.fl_alpha_bg);
        }
    }

}
