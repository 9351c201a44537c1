/*
 * Lays out one group of album images from RepeatAlbumDescEntity as tiles in rows of three. Each
 * tile shows comment and like counts or a delete icon. list holds this group's images, and
 * totalArray holds the images of all groups. Together with itemArry and superiorPosition, these
 * let a tapped image open PgproWatcher2's browser at its place in the full sequence. Taps on a row
 * or on its delete icon go through the ViewHolder to the RecycleItemClicker.
 */
package app.velnezo.com.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.person.personentity.AreaEntity;
import app.velnezo.com.person.personentity.RepeatAlbumDescEntity;
import app.velnezo.com.person.ui.message.event.PgproWatcher2;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.usedinterface.RecycleItemClicker;
import app.velnezo.com.util.DensityUtil;
import app.velnezo.com.util.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class PhotoAdapter2 extends RecyclerView.Adapter<PhotoAdapter2.ViewHolder> {

    private RecycleItemClicker mListener;
    List<RepeatAlbumDescEntity.AlbumListBean.ImgListBean> list = new ArrayList<>();
    /**
     * Copied once in the constructor and passed whole to the browser; setList leaves it unchanged.
     */
    List<RepeatAlbumDescEntity.AlbumListBean.ImgListBean> totalArray = new ArrayList<>();
    Context context;
    boolean isShowAddIcon;
    boolean isShowDeleteIcon;
    /**
     * The tap handler sums the getPid values of the entries before superiorPosition into this
     * group's offset, so the list needs at least superiorPosition entries.
     */
    List<AreaEntity> itemArry;
    /**
     * This group's index among the groups; 0 means no offset is added.
     */
    int superiorPosition;

    public List<RepeatAlbumDescEntity.AlbumListBean.ImgListBean> getList() {
        return list;
    }

    /**
     * Replaces only this group's images. totalArray and the offset data stay as constructed, and
     * no add entry is appended.
     */
    public void setList(List<RepeatAlbumDescEntity.AlbumListBean.ImgListBean> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }


    public PhotoAdapter2(Context context, List<RepeatAlbumDescEntity.AlbumListBean.ImgListBean> list, List<RepeatAlbumDescEntity.AlbumListBean.ImgListBean> totalArray, int superiorPosition, List<AreaEntity> itemArry, boolean isShowAddIcon, boolean isShowDeleteIcon) {
        this.context = context;
        this.superiorPosition = superiorPosition;
        this.isShowAddIcon = isShowAddIcon;
        this.isShowDeleteIcon = isShowDeleteIcon;
        this.list.addAll(list);
        this.totalArray.addAll(totalArray);
        this.itemArry = itemArry;
    }


    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_layout, parent, false);
        // Each holder keeps the listener it is given here, so setOnItemClickListener must run
        // before rows are created.
        return new ViewHolder(v, mListener);
    }

    public void setOnItemClickListener(RecycleItemClicker listener) {
        this.mListener = listener;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        int size = list.size();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.relativeItem.getLayoutParams();

        // A lone image takes two thirds of the screen width. Otherwise each tile is a third of the
        // width left after 9 dp: for a 1080 px screen at density 3, that is (1080 - 27) / 3 = 351
        // px.
        params.height = size == 1 ? (DensityUtil.getScreenWidth(context) * 2 / 3) : ((DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 9)) / 3);


        // Positions 0, 3, 6 and so on start a row and get no left margin, the rest get 3 dp, and
        // all get 3 dp on top.
        if (position % 3 != 0) {
            params.setMargins(DensityUtil.dip2px(context, 3), DensityUtil.dip2px(context, 3), 0, 0);
        } else {
            params.setMargins(0, DensityUtil.dip2px(context, 3), 0, 0);
        }
        holder.relativeItem.setLayoutParams(params);
        // When isShowAddIcon is set, the last position is drawn as the add tile, whatever its
        // data, with no image click, bottom bar or delete icon.
        if (isShowAddIcon && position == size - 1) {
            holder.imageView.setImageResource(R.mipmap.addjob);
            holder.imageView.setOnClickListener(null);
            holder.imageView.setClickable(false);
            holder.ll_bottom.setVisibility(View.INVISIBLE);
            holder.imgDel.setVisibility(View.GONE);
        } else {

            final RepeatAlbumDescEntity.AlbumListBean.ImgListBean imageEntity = list.get(position);

            if (!TextUtils.isEmpty(imageEntity.getPhoto())) {
                // Edit mode shows the delete icon and hides the counts. View mode shows the
                // comment count in tv_commit and the like count in tv_support as decimal text.
                if (isShowDeleteIcon) {
                    holder.imgDel.setVisibility(View.VISIBLE);
                    holder.ll_bottom.setVisibility(View.INVISIBLE);
                } else {
                    holder.imgDel.setVisibility(View.GONE);
                    holder.ll_bottom.setVisibility(View.VISIBLE);
                    //评论数量
                    holder.tv_commit.setText(imageEntity.getTalkCount() == 0 ? (Integer.toString(0)) : (Integer.toString(imageEntity.getTalkCount())));
                    //点赞数量
                    holder.tv_support.setText(imageEntity.getZanCount() == 0 ? (Integer.toString(0)) : (Integer.toString(imageEntity.getZanCount())));
                }
                ImageUtils.LoadNetImage(context, list.get(position).getPhoto(), holder.imageView);

                holder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View paramView) {
                        // context must be a BaseActivity here, or the cast throws when an image is
                        // tapped.
                        BaseActivity mainActivity = (BaseActivity) context;
                        mainActivity.runOnUiThread(new Runnable() {
                            public void run() {
                                // 位置 = 前面各组图片数之和 + 本组内位置
                                int imagePositon = 0;
                                // For superiorPosition 2, itemArry getPid values 4 and 3, and a
                                // tapped position of 1, the index into totalArray is 4 + 3 + 1 =
                                // 8.
                                if (superiorPosition > 0) {
                                    for (int i = 0; i < superiorPosition; i++) {
                                        imagePositon += itemArry.get(i).getPid();
                                    }
                                    imagePositon += position;
                                } else {
                                    imagePositon = position;
                                }

                                PgproWatcher2.getInstance().imageBrower(context, imagePositon, totalArray);
                            }
                        });
                    }
                });


            } else {
                // A tile without a photo is cleared and made inert, so a recycled view neither
                // shows a previous image nor opens the browser.
                holder.imageView.setImageDrawable(null);
                holder.imageView.setOnClickListener(null);
                holder.imageView.setClickable(false);
                holder.ll_bottom.setVisibility(View.INVISIBLE);
            }

        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        RelativeLayout relativeItem;
        ImageView imageView;
        ImageView imgDel;
        LinearLayout ll_bottom;
        private RecycleItemClicker mListener;
        TextView tv_commit;
        TextView tv_support;

        public ViewHolder(View itemView, RecycleItemClicker listener) {
            super(itemView);

            relativeItem = (RelativeLayout) itemView.findViewById(R.id.relative_item);
            imageView = (ImageView) itemView.findViewById(R.id.img_good);
            imgDel = (ImageView) itemView.findViewById(R.id.img_del);
            ll_bottom = (LinearLayout) itemView.findViewById(R.id.ll_bottom);
            tv_commit = (TextView) itemView.findViewById(R.id.tv_commit);
            tv_support = (TextView) itemView.findViewById(R.id.tv_support);


            mListener = listener;
            itemView.setOnClickListener(this);
            // The row and its delete icon share one callback with the holder's position, and the
            // listener tells them apart by the view it is passed.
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
