/*
 * Looks up the head bar, web view and edit button in the source view by id and assigns them to the
 * matching activity fields; unbind clears those same three fields so the activity stops holding
 * the views.
 */
package app.velnezo.com.enterprise.ui.company;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import app.velnezo.com.R;
import app.velnezo.com.share.HeadView;

import butterknife.ButterKnife;

public class PostDetailActivity$$ViewBinder<T extends PostDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description when an id is absent; castView then
   * casts the found view to the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_view, "field 'mHeadView'");
    target.mHeadView = finder.castView(view, R.id.head_view, "field 'mHeadView'");
    view = finder.findRequiredView(source, R.id.web_view, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.web_view, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.edit_post_bt, "field 'mEditPostBt'");
    target.mEditPostBt = finder.castView(view, R.id.edit_post_bt, "field 'mEditPostBt'");
  }

  /**
   * Only drops the three references; it detaches no listeners and touches no view state.
   */
  @Override public void unbind(T target) {
    target.mHeadView = null;
    target.mWebView = null;
    target.mEditPostBt = null;
  }
}
