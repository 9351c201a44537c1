/*
 * Shows a grid of feed images, three per row, with each tile's height derived from the screen
 * width. The adapter keeps its own copy of the given entries plus a matching list of their URLs
 * for the preview. When isShowAddIcon is set, a blank entry is appended as a final add tile; it
 * has no URL and is not in imageUrlList. A tap on an image opens the big-image dialog, and taps on
 * the rest of the tile, the delete icon or the add tile go to the RecycleItemClicker.
 */
package app.velnezo.com.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.velnezo.com.R;
import app.velnezo.com.entity.MasterActionEntity;
import app.velnezo.com.person.ui.message.phonebook.common.Utils;
import app.velnezo.com.usedinterface.RecycleItemClicker;
import app.velnezo.com.util.DensityUtil;
import app.velnezo.com.util.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class ActionAdapter extends RecyclerView.Adapter<ActionAdapter.ViewHolder> {

    /**
     * Built from the entries before the add tile is appended, so its indices match list indices
     * for every real image.
     */
    private ArrayList<String> imageUrlList = new ArrayList<String>();
    /**
     * Filled by addAll, so later structural changes to the caller's list do not reach the adapter
     * until setList.
     */
    List<MasterActionEntity.ResponseDataBean.FeedBean.MultimediaBean> list = new ArrayList<>();
    Context context;
    private RecycleItemClicker mListener;
    boolean isShowAddIcon;
    boolean isShowDeleteIcon;

    public ActionAdapter(Context context, List<MasterActionEntity.ResponseDataBean.FeedBean.MultimediaBean> array, boolean isShowAddIcon, boolean isShowDeleteIcon) {
        this.context = context;
        this.isShowAddIcon = isShowAddIcon;
        this.isShowDeleteIcon = isShowDeleteIcon;
        list.addAll(array);
        for (MasterActionEntity.ResponseDataBean.FeedBean.MultimediaBean entity : list) {
            imageUrlList.add(entity.getUrl());
        }
        // The blank entry is the add tile; onBindViewHolder recognises it only by being last while
        // isShowAddIcon is true.
        if (isShowAddIcon) {
            MasterActionEntity.ResponseDataBean.FeedBean.MultimediaBean entity = new MasterActionEntity.ResponseDataBean.FeedBean.MultimediaBean();
            list.add(entity);
        }

    }
    /**
     * Returns the internal list, including the blank add entry when isShowAddIcon is set.
     */
    public List<MasterActionEntity.ResponseDataBean.FeedBean.MultimediaBean> getList(){
        return list;
    }
    /**
     * Rebuilds both lists the same way the constructor does, then redraws every item.
     */
    public void setList(List<MasterActionEntity.ResponseDataBean.FeedBean.MultimediaBean> listArray) {
        list.clear();
        imageUrlList.clear();
        list.addAll(listArray);
        for (MasterActionEntity.ResponseDataBean.FeedBean.MultimediaBean entity : list) {
            imageUrlList.add(entity.getUrl());
        }
        if (isShowAddIcon) {
            MasterActionEntity.ResponseDataBean.FeedBean.MultimediaBean entity = new MasterActionEntity.ResponseDataBean.FeedBean.MultimediaBean();
            list.add(entity);
        }

        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.image_layout, parent, false);
        // mListener is read when the holder is created, so setOnItemClickListener must be called
        // before holders exist; holders made earlier keep the old value, possibly null.
        return new ViewHolder(view, mListener);
    }

    public void setOnItemClickListener(RecycleItemClicker listener) {
        this.mListener = listener;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.relativeItem.getLayoutParams();
        // Height is one third of the screen width less dip2px(22). For example, a 1080px-wide
        // screen where 22dp is 66px gives (1080 - 66) / 3 = 338px.
        params.height = (DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 10 * 2 + 2)) / 3;

        // Tiles in columns 1 and 2 (position % 3 not 0) get a 3dp left gap, and the first column
        // sits flush. Every tile gets a 2dp bottom gap. For example, position 4 is in column 1, so
        // it gets the left gap.
        if (position % 3 != 0) {
            params.setMargins(DensityUtil.dip2px(context, 3), 0, 0, DensityUtil.dip2px(context, 2));
        } else {
            params.setMargins(0, 0, 0, DensityUtil.dip2px(context, 2));
        }
        holder.relativeItem.setLayoutParams(params);
        MasterActionEntity.ResponseDataBean.FeedBean.MultimediaBean image = list.get(position);

        // The add tile shows the addjob icon and never a delete icon.
        if (isShowAddIcon && position == list.size() - 1) {
            holder.imageView.setImageResource(R.mipmap.addjob);
            holder.imgDel.setVisibility(View.GONE);
        } else {
            // Entries without a URL do not touch the image or the delete icon in this bind.
            if (!TextUtils.isEmpty(image.getUrl())) {
                if (isShowDeleteIcon) {
                    holder.imgDel.setVisibility(View.VISIBLE);
                } else {
                    holder.imgDel.setVisibility(View.GONE);
                }
                ImageUtils.LoadNetImage(context, list.get(position).getUrl(), holder.imageView);
            }
        }
        // A tap on the image opens the preview at this position. Taps elsewhere on the item, on
        // the add tile and on the delete icon go to the RecycleItemClicker.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View paramView) {
                // On the add tile, an image tap is forwarded as a click on the whole item, so it
                // reaches the ViewHolder's listener.
                if (isShowAddIcon && position == list.size() - 1) {
                    holder.itemView.performClick();
                    return;
                }
                // isFastClick1 filters rapid repeated taps. The preview gets the URL list and this
                // position, which line up because the add tile, if present, is always last.
                if (!Utils.isFastClick1()) {
                    ImageUtils.showBigImageByDialog((Activity) context, imageUrlList, position, null);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Listens on both the whole item and the delete icon and passes the tapped view along, so the
     * receiver can tell the two apart by the view.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        RelativeLayout relativeItem;
        ImageView imageView;
        ImageView imgDel;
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
            if (!Utils.isFastClick1()) {
                // mListener must be set by this point, or the tap throws a NullPointerException.
                mListener.Click(v, getPosition());
            }
        }
    }

}
