/*
 * Attaches PostionEvaluateActivity's header view and WebView by layout id and casts each to its
 * field type. unbind nulls both references.
 */
package app.velnezo.com.person.ui.social;

import android.view.View;
import android.webkit.WebView;

import app.velnezo.com.R;
import app.velnezo.com.share.HeadView;

import butterknife.ButterKnife;

public class PostionEvaluateActivity$$ViewBinder<T extends PostionEvaluateActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.headview, "field 'headview'");
    target.headview = finder.castView(view, R.id.headview, "field 'headview'");
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
  }

  @Override public void unbind(T target) {
    target.headview = null;
    target.webview = null;
  }
}
