/*
 * Connects a LevelActivity to its layout. bind looks up the header and web view by id and stores
 * them in the activity's fields. unbind clears both fields, so the activity stops holding the
 * views.
 */
package app.velnezo.com.person.ui.userinfo;

import android.view.View;
import android.webkit.WebView;

import app.velnezo.com.R;
import app.velnezo.com.share.HeadView;

import butterknife.ButterKnife;

public class LevelActivity$$ViewBinder<T extends LevelActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent, so the layout must
    // contain both views.
    view = finder.findRequiredView(source, R.id.lv_headView, "field 'lvHeadView'");
    target.lvHeadView = finder.castView(view, R.id.lv_headView, "field 'lvHeadView'");
    view = finder.findRequiredView(source, R.id.lv_web, "field 'lvWeb'");
    target.lvWeb = finder.castView(view, R.id.lv_web, "field 'lvWeb'");
  }

  @Override public void unbind(T target) {
    target.lvHeadView = null;
    target.lvWeb = null;
  }
}
