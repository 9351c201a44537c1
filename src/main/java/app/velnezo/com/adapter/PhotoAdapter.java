/*
 * Shows image thumbnails from ImageEntity items, with optional delete icons and an optional
 * trailing "add" tile. The constructors and setList copy the given items and collect their URLs
 * into imageUrlList. When isShowAddIcon is set they then append an empty ImageEntity, so the add
 * tile is always the last position. Tapping a thumbnail opens PgproWatcher's image browser at that
 * index. Taps on a row or on its delete icon go through the ViewHolder to the RecycleItemClicker.
 */
package app.velnezo.com.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.velnezo.com.R;
import app.velnezo.com.entity.ImageEntity;
import app.velnezo.com.person.ui.message.event.PgproWatcher;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.usedinterface.RecycleItemClicker;
import app.velnezo.com.util.DensityUtil;
import app.velnezo.com.util.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.ViewHolder> {

    private RecycleItemClicker mListener;
    /**
     * Holds only real image URLs, collected before the add placeholder is appended, so an image's
     * index here equals its adapter position.
     */
    private ArrayList<String> imageUrlList = new ArrayList<>();
    List<ImageEntity> list = new ArrayList<>();
    Context context;
    boolean isShowAddIcon;
    boolean isShowDeleteIcon;
    //最多显示9张
    boolean isPhotoNums;


    /**
     * Returns the internal list, including the trailing empty add entry when isShowAddIcon is set.
     */
    public List<ImageEntity> getList() {
        return list;
    }

    /**
     * Rebuilds both the items and the URL list, then re-appends the add placeholder so it stays
     * last.
     */
    public void setList(List<ImageEntity> list) {
        this.list.clear();
        this.list.addAll(list);

        imageUrlList.clear();
        for (ImageEntity imageEntity : this.list) {
            imageUrlList.add(imageEntity.getUrl());
        }

        if (isShowAddIcon) {
            ImageEntity imageEntity = new ImageEntity();
            this.list.add(imageEntity);
        }
        notifyDataSetChanged();
    }

    public PhotoAdapter(Context context, List<ImageEntity> list, boolean isShowAddIcon, boolean isShowDeleteIcon) {
        this.context = context;
        this.isShowAddIcon = isShowAddIcon;
        this.isShowDeleteIcon = isShowDeleteIcon;
        this.list.addAll(list);

        for (ImageEntity imageEntity : this.list) {
            imageUrlList.add(imageEntity.getUrl());
        }

        if (isShowAddIcon) {
            ImageEntity imageEntity = new ImageEntity();
            this.list.add(imageEntity);
        }

    }


    /**
     * Same as the four-argument constructor but also sets isPhotoNums. The other constructor
     * leaves it false, so there the row count has no cap.
     */
    public PhotoAdapter(Context context, List<ImageEntity> list, boolean isShowAddIcon, boolean isShowDeleteIcon, boolean isPhotoNums) {
        this.context = context;
        this.isShowAddIcon = isShowAddIcon;
        this.isShowDeleteIcon = isShowDeleteIcon;
        this.isPhotoNums = isPhotoNums;
        this.list.addAll(list);

        for (ImageEntity imageEntity : this.list) {
            imageUrlList.add(imageEntity.getUrl());
        }

        if (isShowAddIcon) {
            ImageEntity imageEntity = new ImageEntity();
            this.list.add(imageEntity);
        }

    }


    /**
     * Pixels subtracted from the screen width when tiles are sized; it stays 0 until setMarginLeft
     * is called.
     */
    private int left;

    public void setMarginLeft(int left) {
        this.left = left;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_layout, parent, false);
        // Each holder keeps the listener it is given here, so setOnItemClickListener must run
        // before rows are created to reach them.
        return new ViewHolder(v, mListener);
    }

    public void setOnItemClickListener(RecycleItemClicker listener) {
        this.mListener = listener;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.relativeItem.getLayoutParams();

        int size = list.size();
        int parentWidth = DensityUtil.getScreenWidth(context) - left;

        // With by at 3, each tile is a third of the available width and square. For a 1080 px
        // screen and left at 60, width and height are (1080 - 60) * 1 / 3 = 340 px.
        int by = 3;
        int width = parentWidth * (by-2) / by;


        int height = width;
        params.height = height;

        int dip = 3;
        params.setMargins(DensityUtil.dip2px(context, dip), DensityUtil.dip2px(context, dip), 0, 0);
        holder.relativeItem.setLayoutParams(params);

        // The add tile drops the image's click handler and clickability, so taps fall through to
        // the row listener set in the ViewHolder.
        if (isShowAddIcon && position == size - 1) {
            holder.imageView.setImageResource(R.mipmap.addjob);
            holder.imgDel.setVisibility(View.GONE);
            holder.imageView.setOnClickListener(null);
            holder.imageView.setClickable(false);
        } else {

            final ImageEntity imageEntity = list.get(position);

            if (!TextUtils.isEmpty(imageEntity.getUrl()) ) {
                if (isShowDeleteIcon) {
                    holder.imgDel.setVisibility(View.VISIBLE);
                } else {
                    holder.imgDel.setVisibility(View.GONE);
                }

                ImageUtils.LoadedImage(context, list.get(position).getUrl(), holder.imageView,width,height);

                holder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View paramView) {
                        // The arrays are built at tap time from imageUrlList, so the browser gets
                        // the current URLs. titles has the same length with every entry null.
                        final String images[] = imageUrlList.toArray(new String[imageUrlList
                                .size()]);
                        final String titles[] = new String[imageUrlList
                                .size()];

                        // context must be a BaseActivity here, or the cast throws when an image is
                        // tapped.
                        BaseActivity mainActivity = (BaseActivity) context;
                        mainActivity.runOnUiThread(new Runnable() {
                            public void run() {
                                PgproWatcher.getInstance().imageBrower(context, position, images, titles);
                            }
                        });
                    }
                });


            }

        }
    }

    @Override
    public int getItemCount() {
        // With isPhotoNums set, at most 9 rows are shown. Nine photos plus the add entry make 10
        // items, but only 9 are shown, which leaves out the add tile.
        return isPhotoNums ? (list.size() >= 9 ? 9 : list.size()) : list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        RelativeLayout relativeItem;
        ImageView imageView;
        ImageView imgDel;
        private RecycleItemClicker mListener;

        public ViewHolder(View itemView, RecycleItemClicker listener) {
            super(itemView);

            relativeItem = (RelativeLayout) itemView.findViewById(R.id.relative_item);
            imageView = (ImageView) itemView.findViewById(R.id.img_good);
            imgDel = (ImageView) itemView.findViewById(R.id.img_del);

            mListener = listener;
            // The row and its delete icon both report through the same callback with the holder's
            // position, and the listener tells them apart by the view it is passed.
            itemView.setOnClickListener(this);
            imgDel.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                mListener.Click(v, getPosition());
            }
        }
    }

}
