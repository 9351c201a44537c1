/*
 * Binds the article details screen's six annotated view fields to their views in the inflated
 * layout, and clears them again. bind must run before the activity touches any of these fields.
 */
package app.velnezo.com.newui;

import android.view.View;

import app.velnezo.com.R;

import butterknife.ButterKnife;

public class ArticleDetailsActivity$$ViewBinder<T extends app.velnezo.com.newui.ArticleDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the source, and the quoted field name
    // appears in that error message; castView then converts the found view to the field's declared
    // type.
    view = finder.findRequiredView(source, R.id.head_view, "field 'mHeadView'");
    target.mHeadView = finder.castView(view, R.id.head_view, "field 'mHeadView'");
    view = finder.findRequiredView(source, R.id.user_head_im, "field 'user_head_im'");
    target.user_head_im = finder.castView(view, R.id.user_head_im, "field 'user_head_im'");
    view = finder.findRequiredView(source, R.id.user_name_tv, "field 'mUserNameTv'");
    target.mUserNameTv = finder.castView(view, R.id.user_name_tv, "field 'mUserNameTv'");
    view = finder.findRequiredView(source, R.id.post_name, "field 'mPostName'");
    target.mPostName = finder.castView(view, R.id.post_name, "field 'mPostName'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.wv_content, "field 'wv_content'");
    target.wv_content = finder.castView(view, R.id.wv_content, "field 'wv_content'");
  }

  /**
   * unbind sets every bound field back to null, so views no longer in use are not held through the
   * target.
   */
  @Override public void unbind(T target) {
    target.mHeadView = null;
    target.user_head_im = null;
    target.mUserNameTv = null;
    target.mPostName = null;
    target.tv_title = null;
    target.wv_content = null;
  }
}
