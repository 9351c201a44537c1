/*
 * Binds album tiles for a photo list. Position 0 is always a fixed create-new-album tile and
 * ignores its own data item, while every later position shows one RepeatAlbumListEntity's title,
 * photo count and cover. Taps go through the hosting RepeatPhotoActivity's changeActivity, with
 * request code 10 for creating and 20 for browsing. The adapter's context must be that activity,
 * or the cast in the click handlers fails.
 */
package app.velnezo.com.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.velnezo.com.R;
import app.velnezo.com.person.personentity.RepeatAlbumListEntity;
import app.velnezo.com.person.ui.hefiles.BrowsePhotosActivity;
import app.velnezo.com.person.ui.hefiles.RepeatCreatePhotoActivity;
import app.velnezo.com.person.ui.hefiles.RepeatPhotoActivity;
import app.velnezo.com.person.ui.message.phonebook.common.Utils;
import app.velnezo.com.util.DensityUtil;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.ImageUtils;

import java.util.List;

public class RepeatMyPhotoAdapter extends MyRecycleAdapter {

    public RepeatMyPhotoAdapter(Context context, List<RepeatAlbumListEntity> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public void convert(MyRecycleViewHolder holder, Object itemData, final int position) {


        LinearLayout ll_content = (LinearLayout) holder.findViewById(R.id.ll_content);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ll_content.getLayoutParams();
        // Odd positions get a 10dp left margin and even positions get none, and every tile gets a
        // 10dp bottom margin. Margins are set on every bind because a recycled holder keeps the
        // params of its previous position.
        if (position % 2 == 1) {
            params.setMargins(DensityUtil.dip2px(mContext, 10), 0, 0, DensityUtil.dip2px(mContext, 10));
        } else {
            params.setMargins(0, 0, 0, DensityUtil.dip2px(mContext, 10));
        }
        ll_content.setLayoutParams(params);

        ImageView photosCover = (ImageView) holder.findViewById(R.id.photos_cover);
        View rlTitle = holder.findViewById(R.id.rl_title);
        TextView photos_name = (TextView) holder.findViewById(R.id.photos_name);
        TextView photos_size = (TextView) holder.findViewById(R.id.photos_size);
        final RepeatAlbumListEntity bean = (RepeatAlbumListEntity) itemData;
        // INVISIBLE rather than GONE keeps the title bar's space in the layout, so the create tile
        // lines up with the album tiles.
        if (position == 0) {
            rlTitle.setVisibility(View.INVISIBLE);
            photosCover.setImageResource(R.drawable.createnewablum);
            photosCover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both click handlers act only when Utils.isFastClick1() returns false.
                    if (!Utils.isFastClick1()) {
                        RepeatPhotoActivity activity = (RepeatPhotoActivity) mContext;
                        activity.changeActivity(RepeatCreatePhotoActivity.class, 10);
                    }
                }
            });
        } else {
            rlTitle.setVisibility(View.VISIBLE);
            // If the item is null, the title, count, cover and click handler keep whatever the
            // recycled view last showed.
            if (bean != null) {
                //  名称
                String photosNameValue = bean.getTitle();
                if (TextUtils.isEmpty(photosNameValue))
                    photosNameValue = "";
                photos_name.setText(photosNameValue);
                //  照片数量
                int photosSize = bean.getCount();
                if (photosSize == 0)
                    photosSize = 0;
                // The count is shown with the sheet unit after it, so 12 becomes 12张.
                photos_size.setText(photosSize+"张");

                //  设置封面
                int photosWidth = DensityUtil.getScreenWidth(mContext);
                // The cover is requested at half the screen width in both dimensions, so a
                // 1080px-wide screen gives 540 by 540.
                int imageSize = photosWidth / 2;
                String cover = bean.getFirst_img();
                if (TextUtils.isEmpty(cover))
                    cover = "";
                // A null cover reaches the loader as an empty string, because TextUtils.isEmpty
                // treats null and empty alike.
                ImageUtils.LoadNetAlbumImage(mContext, cover, photosCover, imageSize, imageSize);
                photosCover.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!Utils.isFastClick1()) {
                            // The browse screen gets the album id as a string under albumId and
                            // the current user id from GlobalUtil under uid.
                            String albumId = Integer.toString(bean.getId());
                            if (!TextUtils.isEmpty(albumId)) {
                                Intent intent = new Intent(mContext, BrowsePhotosActivity.class);
                                intent.putExtra("albumId", albumId);
                                intent.putExtra("uid", GlobalUtil.getUserId(mContext));
                                RepeatPhotoActivity activity = (RepeatPhotoActivity) mContext;
                                activity.changeActivity(intent, 20);
                            } else {
                                Toast.makeText(mContext, "该相册数据错误", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
            }
        }
    }

}
