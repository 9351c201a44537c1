/*
 * Shows a three-column grid of locally picked photos for a publish screen or a re-upload screen.
 * The grid also has an add tile and stops at nine photos. The list of paths belongs to the hosting
 * activity, and this adapter reads and edits it directly. The entry "-1" marks the add tile, which
 * is kept as the last entry. Tapping the add tile asks the activity for as many pictures as slots
 * remain. The delete badge removes a path and moves the marker back to the end. Tapping a photo
 * opens it large in a dialog.
 */
package app.velnezo.com.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.velnezo.com.R;
import app.velnezo.com.newui.FootPrintPublishActivity;
import app.velnezo.com.person.ui.album.RepeatUploadPhotosActivity;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.usedinterface.RecycleItemClicker;
import app.velnezo.com.util.DensityUtil;
import app.velnezo.com.util.ImageUtils;

public class PhotoLocalAdapter extends RecyclerView.Adapter<PhotoLocalAdapter.ViewHolder> {
    /**
     * Marker value stored in the activity's path list where the add tile goes, and never shown as
     * an image.
     */
    public final String sPlaceholder = "-1";
    /**
     * The constructor sets at most one of activity1 and activity2, and that one decides whose
     * getImageUrlList every method uses. If the activity is neither type, the grid stays empty.
     */
    BaseActivity activity;
    FootPrintPublishActivity activity1;
    RepeatUploadPhotosActivity activity2;
    /**
     * Index at which an add tile is hidden. Nine photos at indexes 0 to 8 push the marker to index
     * 9, so no more photos can be added.
     */
    private int MAXNUM = 9;
    private RecycleItemClicker mListener;


    /**
     * Clears the activity's existing path list and seeds it with just the marker, so a new adapter
     * always starts with a single add tile.
     */
    public PhotoLocalAdapter(BaseActivity activity) {
        this.activity = activity;
        if (activity instanceof FootPrintPublishActivity) {
            this.activity1 = (FootPrintPublishActivity) activity;
            activity1.getImageUrlList.clear();
            activity1.getImageUrlList.add(sPlaceholder);
        } else if (activity instanceof RepeatUploadPhotosActivity) {
            this.activity2 = (RepeatUploadPhotosActivity) activity;
            activity2.getImageUrlList.clear();
            activity2.getImageUrlList.add(sPlaceholder);
        }
        notifyDataSetChanged();
    }

    /**
     * The list lives in the activity, so callers change it there and then call this method to
     * redraw.
     */
    public void setList() {
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_layout, parent, false);
        // The stored listener is passed in here, so setOnItemClickListener only reaches holders
        // created after it is called.
        return new ViewHolder(view, mListener);
    }

    public void setOnItemClickListener(RecycleItemClicker listener) {
        this.mListener = listener;
    }

    /**
     * Each cell is sized and placed first, then drawn as one of three kinds: the add tile, a
     * photo, or hidden. An empty path falls into the hidden case.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        //计算高度
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.relativeItem.getLayoutParams();
        //30dp为左右的margin，9dp为每个img左右间隔3*3=9dp
        params.height = (DensityUtil.getScreenWidth(activity) - DensityUtil.dip2px(activity, 30)
                - DensityUtil.dip2px(activity, 9)) / 3;
        //重设margin
        if (position % 3 != 0) {
            params.setMargins(DensityUtil.dip2px(activity, 3), DensityUtil.dip2px(activity, 3), 0, 0);
        } else {
            params.setMargins(0, DensityUtil.dip2px(activity, 3), 0, 0);
        }
        //设置宽度
        params.width = params.height;
        holder.relativeItem.setLayoutParams(params);

        // The first check is grouped as (activity1 && marker) || (activity2 && marker), so only
        // the list of the activity that is set is read.
        if (activity1 != null && activity1.getImageUrlList.get(position).equals(sPlaceholder)
                || (activity2 != null && activity2.getImageUrlList.get(position).equals(sPlaceholder))) {
            if (position == MAXNUM) {
                holder.relativeItem.setVisibility(View.GONE);
            } else {
                holder.relativeItem.setVisibility(View.VISIBLE);
                holder.imageView.setImageResource(R.mipmap.bga_pp_ic_plus);
                holder.imgDel.setVisibility(View.GONE);
                holder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //到数组末尾的时候
                        if (activity1 != null) {
                            // Asks for the number of free slots, counting the marker. For example,
                            // three photos plus the marker give a size of 4, so 9 - 4 + 1 = 6 more
                            // pictures may be picked.
                            activity1.newAddPic1(0, 9 - activity1.getImageUrlList.size() + 1);
                        } else if (activity2 != null) {
                            activity2.newAddPic1(0, 9 - activity2.getImageUrlList.size() + 1);
                        }
                    }
                });
            }
        } else if ((activity1 != null &&!(TextUtils.isEmpty(activity1.getImageUrlList.get(position)) ||
                activity1.getImageUrlList.get(position).equals(sPlaceholder))) ||
                (activity2 != null && !(TextUtils.isEmpty(activity2.getImageUrlList.get(position)) ||
                        activity2.getImageUrlList.get(position).equals(sPlaceholder)))) {
            holder.relativeItem.setVisibility(View.VISIBLE);
            //普通的需要删除的图片
            holder.imgDel.setVisibility(View.VISIBLE);
            // This replaces the click listener the ViewHolder put on imgDel, so on photo cells the
            // delete tap never reaches mListener.
            holder.imgDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activity1 != null) {
                        // Uses the position captured at the last bind. After the photo is removed,
                        // marker entries are taken out and one marker is appended, so the add tile
                        // ends up last.
                        activity1.getImageUrlList.remove(position);
                        int length = activity1.getImageUrlList.size();
                        for (int i = 0; i < length; i++) {
                            if (activity1.getImageUrlList.get(i).equals(sPlaceholder)) {
                                activity1.getImageUrlList.remove(i);
                            }
                        }
                        activity1.getImageUrlList.add(sPlaceholder);
                        // notifyDataSetChanged is posted to the UI thread, which rebinds every
                        // cell with fresh positions and margins.
                        activity1.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                notifyDataSetChanged();
                            }
                        });
                    } else if (activity2 != null) {
                        activity2.getImageUrlList.remove(position);
                        int length = activity2.getImageUrlList.size();
                        for (int i = 0; i < length; i++) {
                            if (activity2.getImageUrlList.get(i).equals(sPlaceholder)) {
                                activity2.getImageUrlList.remove(i);
                            }
                        }
                        activity2.getImageUrlList.add(sPlaceholder);
                        activity2.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                notifyDataSetChanged();
                            }
                        });
                    }
                }
            });
            if (activity1 != null) {
                ImageUtils.LoadedLocalImage(activity1.getImageUrlList.get(position), holder.imageView);
            } else if (activity2 != null) {
                ImageUtils.LoadedLocalImage(activity2.getImageUrlList.get(position), holder.imageView);
            }
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (activity1 != null) {
                        // Passes the whole path list and the tapped index to the viewer. The list
                        // still holds the marker at its end.
                        ImageUtils.showBigImageByDialog(activity1, activity1.getImageUrlList, position, null);
                    } else if (activity2 != null) {
                        ImageUtils.showBigImageByDialog(activity2, activity2.getImageUrlList, position, null);
                    }
                }
            });
        } else {
            holder.relativeItem.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Counts the list of whichever activity is set, marker included, so it is one more than
        // the number of photos. It is 0 when neither activity is set.
        return activity1 != null ? activity1.getImageUrlList.size() : activity2 != null ?
                activity2.getImageUrlList.size() : 0;
    }

    /**
     * Forwards clicks on the cell and the delete badge to the RecycleItemClicker, together with
     * the adapter position.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        RelativeLayout relativeItem;
        ImageView imageView, imgDel;
        private RecycleItemClicker mListener;

        public ViewHolder(View itemView, RecycleItemClicker itemClicker) {
            super(itemView);
            relativeItem = (RelativeLayout) itemView.findViewById(R.id.relative_item);
            imageView = (ImageView) itemView.findViewById(R.id.img_good);
            imgDel = (ImageView) itemView.findViewById(R.id.img_del);
            this.mListener = itemClicker;
            itemView.setOnClickListener(this);
            imgDel.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // getPosition gives this holder's current position at the time of the click, not
                // the position it was bound at.
                mListener.Click(v, getPosition());
            }
        }
    }
}
