/*
 * Connects the activity's headView field to its layout view: bind finds the required view by id,
 * casts it to HeadView and assigns it, and unbind sets the field back to null.
 */
package app.velnezo.com.enterprise.ui.setting;

import android.view.View;

import app.velnezo.com.R;
import app.velnezo.com.share.HeadView;

import butterknife.ButterKnife;

public class HrNewsActivity$$ViewBinder<T extends HrNewsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = (HeadView) finder.castView(view, R.id.head_view, "field 'headView'");
  }

  @Override
  public void unbind(T target) {
    target.headView = null;
  }
}
