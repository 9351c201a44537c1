/*
 * Binds album entries into a two-column grid of square cards shown inside RepeatPhotoActivity,
 * which the adapter reads through the context it was given. convert sizes each card from the
 * screen width. It then chooses between a create-album tile and an album tile, using the
 * activity's friendId and the row position. init fills an album tile and wires its cover to open
 * the album screen. The context must be a RepeatPhotoActivity, since both methods cast it.
 */
package app.velnezo.com.newadapter;

import android.content.Context;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.adapter.MyRecycleAdapter;
import app.velnezo.com.adapter.MyRecycleViewHolder;
import app.velnezo.com.newentity.AlbumListEntity;
import app.velnezo.com.newui.PhotoAlbumFlowActivity;
import app.velnezo.com.person.ui.hefiles.RepeatPhotoActivity;
import app.velnezo.com.person.ui.message.phonebook.common.Utils;
import app.velnezo.com.util.DensityUtil;
import app.velnezo.com.util.ImageUtils;

import java.util.List;

public class AlubmPhotoAdapter extends MyRecycleAdapter {
    public AlubmPhotoAdapter(Context context, List<AlbumListEntity.DataBean.ListBean> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public void convert(MyRecycleViewHolder holder, Object itemData, int position) {
        CardView cardView = holder.findViewById(R.id.cardView);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) cardView.getLayoutParams();
        // Odd positions form the right column and get a half gap on their left. Even positions
        // form the left column with a half gap on their right, so the two halves add up to one
        // full gap between the columns.
        int padding = DensityUtil.dip2px(mContext, 15);
        if (position % 2 == 1) {// 奇数
            params.setMargins(padding / 2, 0, padding, padding);
        } else { //偶数
            params.setMargins(padding, 0, padding / 2, padding);
        }
        // Screen width less three gaps (left edge, middle, right edge), split in two. At 1080 px
        // wide with a 45 px gap this gives (1080 - 135) / 2 = 472 px, used for both sides to keep
        // the card square.
        int width = (DensityUtil.getScreenWidth(mContext) - padding * 3) / 2;
        params.height = width;
        params.width = width;
        cardView.setLayoutParams(params);
        ImageView photosCover = holder.findViewById(R.id.photos_cover);
        View bottomLl = holder.findViewById(R.id.bottom_ll);
        ConstraintLayout cl_textbt = holder.findViewById(R.id.cl_textbt);
        TextView photos_name = holder.findViewById(R.id.photos_name);
        TextView photos_size = holder.findViewById(R.id.photos_size);
        AlbumListEntity.DataBean.ListBean bean = (AlbumListEntity.DataBean.ListBean) itemData;
        RepeatPhotoActivity activity = (RepeatPhotoActivity) mContext;
        // Recycled holders keep their old listeners, so the card's listener is cleared before only
        // the create tile sets a new one.
        cardView.setOnClickListener(null);
        // A friendId of 0 turns position 0 into a create-album tile instead of showing that
        // entry's content; with any other friendId every position is an album tile.
        if (activity.friendId == 0) {
            if (position == 0) {
                bottomLl.setVisibility(View.INVISIBLE);
                photosCover.setVisibility(View.INVISIBLE);
                cl_textbt.setVisibility(View.VISIBLE);
                cardView.setOnClickListener(v -> {
                    if (!Utils.isFastClick1()) {
                        activity.createAlbum();
                    }
                });
            } else {
                bottomLl.setVisibility(View.VISIBLE);
                photosCover.setVisibility(View.VISIBLE);
                cl_textbt.setVisibility(View.INVISIBLE);
                init(bean, photos_name, photos_size, photosCover);
            }
        } else {
            bottomLl.setVisibility(View.VISIBLE);
            photosCover.setVisibility(View.VISIBLE);
            cl_textbt.setVisibility(View.INVISIBLE);
            init(bean, photos_name, photos_size, photosCover);
        }
    }

    private void init(AlbumListEntity.DataBean.ListBean bean, TextView photos_name, TextView photos_size, ImageView photosCover) {
        if (bean != null) {
            photos_name.setText(TextUtils.isEmpty(bean.getTitle()) ? "" : bean.getTitle());
            photos_size.setText((bean.getCount() == 0 ? 0 : bean.getCount()) + "张");
            // An empty cover list yields an empty URL, which is still handed to the image loader.
            String url = bean.getCovers().size() == 0 ? "" : bean.getCovers().get(0);
            ImageUtils.LoadNetAlbumImage(mContext, url, photosCover);
            photosCover.setOnClickListener(v -> {
                if (!Utils.isFastClick1()) {
                    RepeatPhotoActivity activity = (RepeatPhotoActivity) mContext;
                    // Passes the activity's friendId and the album id widened to long, and returns
                    // to the activity under request code 200.
                    Intent intent = new Intent(activity, PhotoAlbumFlowActivity.class);
                    intent.putExtra("friendId", activity.friendId);
                    intent.putExtra("albumId", (long) bean.getId());
                    intent.putExtra("title", bean.getTitle());
                    activity.startActivityForResult(intent, 200);
                }
            });
        }
    }
}
