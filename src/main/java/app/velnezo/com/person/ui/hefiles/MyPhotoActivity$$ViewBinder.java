/*
 * Connects MyPhotoActivity's header and photo list fields to views found by id in its layout,
 * casting each to the field's type. unbind nulls both fields.
 */
package app.velnezo.com.person.ui.hefiles;

import android.view.View;

import app.velnezo.com.R;
import app.velnezo.com.share.HeadView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MyPhotoActivity$$ViewBinder<T extends MyPhotoActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is missing, and the quoted text names the field in
        // that error.
        view = finder.findRequiredView(source, R.id.head_view, "field 'mHeadView'");
        target.mHeadView = (HeadView) finder.castView(view, R.id.head_view, "field 'mHeadView'");
        view = finder.findRequiredView(source, R.id.photos_recycle, "field 'mPhotosRecycle'");
        target.mPhotosRecycle = (XRecyclerView) finder.castView(view, R.id.photos_recycle, "field 'mPhotosRecycle'");
    }

    @Override public void unbind(T target) {
        target.mHeadView = null;
        target.mPhotosRecycle = null;
    }
}
