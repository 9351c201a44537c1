/*
 * Fills the four view fields of PermissionActivity from its layout and clears them again. bind
 * looks up each required view by id through the Finder and casts it to the field's declared type.
 * The quoted text names the field in the error raised when a view is missing. unbind nulls the
 * same four fields.
 */
package app.velnezo.com.person.ui.permission;

import android.view.View;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.share.HeadView;

import butterknife.ButterKnife;

public class PermissionActivity$$ViewBinder<T extends PermissionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_view, "field 'mHeadView'");
    target.mHeadView = finder.castView(view, R.id.head_view, "field 'mHeadView'");
    view = finder.findRequiredView(source, R.id.tv_all_friend, "field 'tvAllFriend'");
    target.tvAllFriend = finder.castView(view, R.id.tv_all_friend, "field 'tvAllFriend'");
    view = finder.findRequiredView(source, R.id.tv_only_friend, "field 'tvOnlyFriend'");
    target.tvOnlyFriend = finder.castView(view, R.id.tv_only_friend, "field 'tvOnlyFriend'");
    view = finder.findRequiredView(source, R.id.tv_only_self, "field 'tvOnlySelf'");
    target.tvOnlySelf = finder.castView(view, R.id.tv_only_self, "field 'tvOnlySelf'");
  }

  /**
   * Dropping these references lets the views be collected while the activity object itself is
   * still held.
   */
  @Override public void unbind(T target) {
    target.mHeadView = null;
    target.tvAllFriend = null;
    target.tvOnlyFriend = null;
    target.tvOnlySelf = null;
  }
}
