/*
 * Connects the album manager screen's views to the matching fields of AlbumManagerActivity. bind
 * looks up each view by resource id in the given source and casts it to the field's type. unbind
 * sets the same fields back to null, so the activity stops holding references to the views. The
 * target fields have no private modifier because this class assigns them directly.
 */
package app.velnezo.com.newui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.NomalEditText;
import app.velnezo.com.share.HeadView2;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * The generic T lets one binder serve AlbumManagerActivity and any of its subclasses. The
 * library's Finder decides how a view is located in the source object.
 */
public class AlbumManagerActivity$$ViewBinder<T extends app.velnezo.com.newui.AlbumManagerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is not in the inflated layout. The quoted field
    // description is used only in that failure message.
    view = finder.findRequiredView(source, R.id.head_view, "field 'mHeadView'");
    // castView casts the found view to the field's declared type, for example HeadView2 here. On a
    // mismatch it fails and names the field with the same description.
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
    view = finder.findRequiredView(source, R.id.ll_delete, "field 'll_delete'");
    target.ll_delete = finder.castView(view, R.id.ll_delete, "field 'll_delete'");
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tv_delete'");
    target.tv_delete = finder.castView(view, R.id.tv_delete, "field 'tv_delete'");
    view = finder.findRequiredView(source, R.id.ll_title, "field 'll_title'");
    target.ll_title = finder.castView(view, R.id.ll_title, "field 'll_title'");
    view = finder.findRequiredView(source, R.id.et_title, "field 'et_title'");
    target.et_title = finder.castView(view, R.id.et_title, "field 'et_title'");
    view = finder.findRequiredView(source, R.id.tv_modify, "field 'tv_modify'");
    target.tv_modify = finder.castView(view, R.id.tv_modify, "field 'tv_modify'");
  }

  /**
   * Clears exactly the fourteen fields that bind assigns. A field added to bind must also be
   * cleared here, or the activity keeps a reference to its view after unbinding.
   */
  @Override public void unbind(T target) {
    target.mHeadView = null;
    target.fl_layout = null;
    target.mPhotoRecycle = null;
    target.ll_no_message = null;
    target.mProgressBar = null;
    target.reminder_tv = null;
    target.ll_manager = null;
    target.ll_manager_album = null;
    target.ll_upload_img = null;
    target.ll_delete = null;
    target.tv_delete = null;
    target.ll_title = null;
    target.et_title = null;
    target.tv_modify = null;
  }
}
