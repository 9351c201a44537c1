/*
 * Shows the user's albums, where position 0 is always a tile for creating an album and later
 * positions show an album's title, photo count and cover. Taps start activities through the
 * hosting PhotoActivity, with request code 10 for creating and 20 for browsing, so the context
 * must be a PhotoActivity. Margins alternate by position parity to space the tiles apart.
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
import app.velnezo.com.person.personentity.AlbumListEntity;
import app.velnezo.com.person.ui.hefiles.BrowsePhotosActivity;
import app.velnezo.com.person.ui.hefiles.CreatePhotoActivity2;
import app.velnezo.com.person.ui.hefiles.PhotoActivity;
import app.velnezo.com.util.DensityUtil;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.ImageUtils;

import java.util.List;

public class MyPhotoAdapter extends MyRecycleAdapter {

    public MyPhotoAdapter(Context context, List<AlbumListEntity> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public void convert(MyRecycleViewHolder holder, Object itemData, int position) {

        LinearLayout ll_content = (LinearLayout) holder.findViewById(R.id.ll_content);
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) ll_content.getLayoutParams();

        // Odd positions get a 10dp left margin and even ones none, and both get a 10dp bottom
        // margin; position 1 gets a left margin, position 2 gets none.
        if (position % 2 == 1) {
            param.setMargins(DensityUtil.dip2px(mContext, 10), 0, 0, DensityUtil.dip2px(mContext, 10));
        } else {
            param.setMargins(0, 0, 0, DensityUtil.dip2px(mContext, 10));
        }
        // The params are set back so the changed margins take effect, including on recycled views.
        ll_content.setLayoutParams(param);

        ImageView photosCover = (ImageView) holder.findViewById(R.id.photos_cover);

        View rlTitle = holder.findViewById(R.id.rl_title);
        TextView photos_name = (TextView) holder.findViewById(R.id.photos_name);
        TextView photos_size = (TextView) holder.findViewById(R.id.photos_size);

        // Any item that is not an AlbumListEntity yields null; the title bar is then shown but no
        // text, cover or click action is set.
        final AlbumListEntity bean = itemData instanceof AlbumListEntity ? (AlbumListEntity) itemData : null;
        // Position 0 is the create tile whatever item sits at index 0, so the list's first element
        // is never shown as an album.
        if (position == 0) {
            //创建相册
            rlTitle.setVisibility(View.INVISIBLE);

            photosCover.setImageResource(R.drawable.createnewablum);
            photosCover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PhotoActivity activity = (PhotoActivity) mContext;
                    activity.changeActivity(CreatePhotoActivity2.class, 10);
                }
            });
        } else {

            rlTitle.setVisibility(View.VISIBLE);

            if (bean != null) {
                photos_name.setText(bean.getTitle());
                // An empty count or "0" prints 0; any other count string is shown as given,
                // followed by a unit suffix.
                photos_size.setText((TextUtils.isEmpty(bean.getCount()) || bean.getCount().equals("0") ? 0 : bean
                        .getCount()) + "张");
                ImageUtils.LoadNetAlbumImage(mContext, bean.getImage(), photosCover);

                photosCover.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The id is read at tap time; an empty id shows an error toast instead of
                        // opening the browse screen.
                        String albumId = bean.getId();
                        if (!TextUtils.isEmpty(albumId)) {
                            Intent intent = new Intent(mContext, BrowsePhotosActivity.class);
                            intent.putExtra("albumId", albumId);
                            // uid is the current user's id from GlobalUtil.
                            intent.putExtra("uid", GlobalUtil.getUserId(mContext));
                            ((PhotoActivity) mContext).changeActivity(intent, 20);
                        } else {
                            Toast.makeText(mContext, "该相册数据错误", Toast
                                    .LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }
    }
}
