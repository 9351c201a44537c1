/*
 * Binds the layout's head_view into the activity's headView field, throwing if the view is
 * missing, and sets the field back to null on unbind.
 */
package app.velnezo.com.ui.setting;

import android.view.View;

import app.velnezo.com.R;
import app.velnezo.com.share.HeadView;

import butterknife.ButterKnife;

public class VersionUpdateActivity$$ViewBinder<T extends VersionUpdateActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = (HeadView) finder.castView(view, R.id.head_view, "field 'headView'");
  }

  @Override public void unbind(T target) {
    target.headView = null;
  }
}
