/*
 * Binds the article list screen's six annotated view fields to their views in the inflated layout,
 * and clears them again. bind must run before the activity uses any of these fields.
 */
package app.velnezo.com.newui;

import android.view.View;

import app.velnezo.com.R;

import butterknife.ButterKnife;

public class ArticleListActivity$$ViewBinder<T extends app.velnezo.com.newui.ArticleListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing, naming the quoted field in its message;
    // castView converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.headview, "field 'headView'");
    target.headView = finder.castView(view, R.id.headview, "field 'headView'");
    view = finder.findRequiredView(source, R.id.photos_recycle, "field 'talkRecyclerview'");
    target.talkRecyclerview = finder.castView(view, R.id.photos_recycle, "field 'talkRecyclerview'");
    view = finder.findRequiredView(source, R.id.iv_add_btn, "field 'iv_add_btn'");
    target.iv_add_btn = finder.castView(view, R.id.iv_add_btn, "field 'iv_add_btn'");
    view = finder.findRequiredView(source, R.id.iv_404, "field 'iv_404'");
    target.iv_404 = finder.castView(view, R.id.iv_404, "field 'iv_404'");
    view = finder.findRequiredView(source, R.id.new_album, "field 'new_album'");
    target.new_album = finder.castView(view, R.id.new_album, "field 'new_album'");
    view = finder.findRequiredView(source, R.id.linear_hasnoalbum, "field 'llNoMessage'");
    target.llNoMessage = finder.castView(view, R.id.linear_hasnoalbum, "field 'llNoMessage'");
  }

  /**
   * unbind sets each bound field back to null, so a released target no longer holds the views.
   */
  @Override public void unbind(T target) {
    target.headView = null;
    target.talkRecyclerview = null;
    target.iv_add_btn = null;
    target.iv_404 = null;
    target.new_album = null;
    target.llNoMessage = null;
  }
}
