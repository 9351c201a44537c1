/*
 * Binds the four views of a RegisterItemViewHolder row to the holder's fields by resource id: the
 * avatar, the name and two text lines. unbind clears them again.
 */
package app.velnezo.com.viewholder;

import android.view.View;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.CustomImageView;

import butterknife.ButterKnife;

public class RegisterItemViewHolder$$ViewBinder<T extends RegisterItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_img, "field 'userImg'");
    target.userImg = finder.castView(view, R.id.user_img, "field 'userImg'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_invitation, "field 'tv_invitation'");
    target.tv_invitation = finder.castView(view, R.id.tv_invitation, "field 'tv_invitation'");
    view = finder.findRequiredView(source, R.id.tv_registered, "field 'tv_registered'");
    target.tv_registered = finder.castView(view, R.id.tv_registered, "field 'tv_registered'");
  }

  @Override
  public void unbind(T target) {
    target.userImg = null;
    target.tvName = null;
    target.tv_invitation = null;
    target.tv_registered = null;
  }
}
