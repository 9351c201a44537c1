/*
 * Binds the nine views that FriendVerificationActivity reads into its annotated fields, and clears
 * them again. bind looks up each id in the source through the ButterKnife finder, casts the view
 * to the field's declared type and assigns it. unbind nulls the same nine fields so the activity
 * stops holding its views. The activity calls bind through ButterKnife.bind(this) right after
 * setContentView, so every id must exist in that layout.
 */
package app.velnezo.com.person.ui.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.definedview.NomalEditText;
import app.velnezo.com.share.HeadView;

import butterknife.ButterKnife;

public class FriendVerificationActivity$$ViewBinder<T extends FriendVerificationActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is the required kind, so an id missing from the inflated layout stops binding
   * with an error that quotes the field description. The cast reports the same description if the
   * view has a different type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.headview, "field 'mHeadView'");
    target.mHeadView = finder.castView(view, R.id.headview, "field 'mHeadView'");
    view = finder.findRequiredView(source, R.id.user_head_im, "field 'user_head_im'");
    target.user_head_im = finder.castView(view, R.id.user_head_im, "field 'user_head_im'");
    view = finder.findRequiredView(source, R.id.user_name_tv, "field 'user_name_tv'");
    target.user_name_tv = finder.castView(view, R.id.user_name_tv, "field 'user_name_tv'");
    view = finder.findRequiredView(source, R.id.post_name, "field 'post_name'");
    target.post_name = finder.castView(view, R.id.post_name, "field 'post_name'");
    view = finder.findRequiredView(source, R.id.iv_master, "field 'iv_master'");
    target.iv_master = finder.castView(view, R.id.iv_master, "field 'iv_master'");
    view = finder.findRequiredView(source, R.id.identity_iv, "field 'identity_iv'");
    target.identity_iv = finder.castView(view, R.id.identity_iv, "field 'identity_iv'");
    view = finder.findRequiredView(source, R.id.iv_resume, "field 'iv_resume'");
    target.iv_resume = finder.castView(view, R.id.iv_resume, "field 'iv_resume'");
    view = finder.findRequiredView(source, R.id.show_popWindow, "field 'show_popWindow'");
    target.show_popWindow = finder.castView(view, R.id.show_popWindow, "field 'show_popWindow'");
    view = finder.findRequiredView(source, R.id.et_tips, "field 'et_tips'");
    target.et_tips = finder.castView(view, R.id.et_tips, "field 'et_tips'");
  }

  /**
   * Clears exactly the fields assigned in bind; the order does not matter.
   */
  @Override public void unbind(T target) {
    target.mHeadView = null;
    target.user_head_im = null;
    target.user_name_tv = null;
    target.post_name = null;
    target.iv_master = null;
    target.identity_iv = null;
    target.iv_resume = null;
    target.show_popWindow = null;
    target.et_tips = null;
  }
}
