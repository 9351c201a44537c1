package app.velnezo.com.person.ui.message.event;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.velnezo.com.newentity.PhotoFlowEntity;
import app.velnezo.com.newui.SpaceImgPreviewActivity;
import app.velnezo.com.person.personentity.RepeatAlbumDescEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Photo browsers for album pictures: imageBrower shows album photos with their descriptions in the
 * full-screen browser; imageSpaceBrower opens a user's photo stream in SpaceImgPreviewActivity
 * (request code 1001; it answers 100 when photos were deleted).
 */
public class PgproWatcher2 {

    /**
     * Request code the photo stream screens check for the preview's answer.
     */
    public static final int REQUEST_SPACE_PREVIEW = 1001;

    private static PgproWatcher2 instance;

    private PgproWatcher2() {
    }

    public static synchronized PgproWatcher2 getInstance() {
        if (instance == null) {
            instance = new PgproWatcher2();
        }
        return instance;
    }

    public void imageBrower(Context context, int position, List<RepeatAlbumDescEntity.AlbumListBean.ImgListBean> list) {
        List<String> images = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        if (list != null) {
            for (RepeatAlbumDescEntity.AlbumListBean.ImgListBean bean : list) {
                images.add(bean.getPhoto());
                titles.add(bean.getPhotoIntroduce());
            }
        }
        PgproWatcher.getInstance().show(context, position, images, titles);
    }

    public void imageSpaceBrower(Activity activity, int position, List<PhotoFlowEntity.DataBean.ListBean> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        Intent intent = new Intent(activity, SpaceImgPreviewActivity.class);
        intent.putExtra(SpaceImgPreviewActivity.EXTRA_IMAGE_INDEX, Math.max(0, Math.min(position, list.size() - 1)));
        intent.putParcelableArrayListExtra("ImgListBean", new ArrayList<>(list));
        activity.startActivityForResult(intent, REQUEST_SPACE_PREVIEW);
    }
}
