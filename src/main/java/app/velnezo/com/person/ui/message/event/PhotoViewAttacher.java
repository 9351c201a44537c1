package app.velnezo.com.person.ui.message.event;

import android.view.View;
import android.widget.ImageView;

/**
 * Adds pinch zoom, double-tap zoom and panning to an ImageView (PhotoView's attacher, bundled with
 * bga-photopicker). Taps on the photo go to the OnPhotoTapListener.
 */
public class PhotoViewAttacher {

    private final uk.co.senab.photoview.PhotoViewAttacher attacher;

    public PhotoViewAttacher(ImageView imageView) {
        attacher = new uk.co.senab.photoview.PhotoViewAttacher(imageView);
    }

    public void setOnPhotoTapListener(final OnPhotoTapListener listener) {
        if (listener == null) {
            attacher.setOnPhotoTapListener(null);
            return;
        }
        attacher.setOnPhotoTapListener(new uk.co.senab.photoview.PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                listener.onPhotoTap(view, x, y);
            }

            @Override
            public void onOutsidePhotoTap() {
            }
        });
    }

    public void setOnLongClickListener(View.OnLongClickListener listener) {
        attacher.setOnLongClickListener(listener);
    }

    /**
     * Call after the image's drawable has changed, so zoom limits fit the new picture.
     */
    public void update() {
        attacher.update();
    }

    public interface OnPhotoTapListener {
        /**
         * x and y are the tap position as fractions (0..1) of the photo's width and height.
         */
        void onPhotoTap(View view, float x, float y);
    }
}
