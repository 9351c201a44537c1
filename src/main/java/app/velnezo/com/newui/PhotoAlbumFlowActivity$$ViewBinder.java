/*
 * Binds the views of PhotoAlbumFlowActivity to its fields and clears them again, as a ButterKnife
 * view binder. bind looks up each view by id in the source and casts it to the field's type before
 * storing it on the target. unbind sets the same nine fields back to null.
 */
package app.velnezo.com.newui;

import android.view.View;

import app.velnezo.com.R;

import butterknife.ButterKnife;

public class PhotoAlbumFlowActivity$$ViewBinder<T extends app.velnezo.com.newui.PhotoAlbumFlowActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description if the id is absent from the layout.
        // So every one of these nine views must exist in the inflated layout.
        view = finder.findRequiredView(source, R.id.head_view, "field 'mHeadView'");
        // castView converts the found view to the field's declared type, with the same description
        // used if the cast fails.
        target.mHeadView = finder.castView(view, R.id.head_view, "field 'mHeadView'");
        view = finder.findRequiredView(source, R.id.fl_layout, "field 'fl_layout'");
        target.fl_layout = finder.castView(view, R.id.fl_layout, "field 'fl_layout'");
        view = finder.findRequiredView(source, R.id.photo_recycle, "field 'mPhotoRecycle'");
        target.mPhotoRecycle = finder.castView(view, R.id.photo_recycle, "field 'mPhotoRecycle'");
        view = finder.findRequiredView(source, R.id.ll_no_message, "field 'll_no_message'");
        target.ll_no_message = finder.castView(view, R.id.ll_no_message, "field 'll_no_message'");
        view = finder.findRequiredView(source, R.id.mProgressBar, "field 'mProgressBar'");
        target.mProgressBar = finder.castView(view, R.id.mProgressBar, "field 'mProgressBar'");
        view = finder.findRequiredView(source, R.id.reminder_tv, "field 'reminder_tv'");
        target.reminder_tv = finder.castView(view, R.id.reminder_tv, "field 'reminder_tv'");
        view = finder.findRequiredView(source, R.id.ll_manager, "field 'll_manager'");
        target.ll_manager = finder.castView(view, R.id.ll_manager, "field 'll_manager'");
        view = finder.findRequiredView(source, R.id.ll_manager_album, "field 'll_manager_album'");
        target.ll_manager_album = finder.castView(view, R.id.ll_manager_album, "field 'll_manager_album'");
        view = finder.findRequiredView(source, R.id.ll_upload_img, "field 'll_upload_img'");
        target.ll_upload_img = finder.castView(view, R.id.ll_upload_img, "field 'll_upload_img'");
    }

    @Override
    public void unbind(T target) {
        // Nulling each field drops the activity's references to its views once binding is
        // released.
        target.mHeadView = null;
        target.fl_layout = null;
        target.mPhotoRecycle = null;
        target.ll_no_message = null;
        target.mProgressBar = null;
        target.reminder_tv = null;
        target.ll_manager = null;
        target.ll_manager_album = null;
        target.ll_upload_img = null;
    }
}
