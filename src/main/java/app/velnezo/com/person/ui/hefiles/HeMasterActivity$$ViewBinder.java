/*
 * Fills HeMasterActivity's header and web view fields from its layout and sets them back to null
 * on unbind.
 */
package app.velnezo.com.person.ui.hefiles;

import android.view.View;

import app.velnezo.com.R;

import butterknife.ButterKnife;

public class HeMasterActivity$$ViewBinder<T extends HeMasterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing head_view or web_view id makes findRequiredView throw with the quoted field name.
    view = finder.findRequiredView(source, R.id.head_view, "field 'mHeadView'");
    target.mHeadView = finder.castView(view, R.id.head_view, "field 'mHeadView'");
    view = finder.findRequiredView(source, R.id.web_view, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.web_view, "field 'mWebView'");
  }

  @Override public void unbind(T target) {
    target.mHeadView = null;
    target.mWebView = null;
  }
}
