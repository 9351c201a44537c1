/*
 * Copies four views from the inflated layout into the activity's bound fields by their resource
 * id. The unbind method clears the same fields, so the activity stops holding the views.
 */
package app.velnezo.com.person.ui.friend;

import android.view.View;

import app.velnezo.com.R;

import butterknife.ButterKnife;

public class TabsSelecteActivity$$ViewBinder<T extends TabsSelecteActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout missing one of these ids stops binding with an error that
   * names the field. The cast follows the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_view, "field 'mHeadView'");
    target.mHeadView = finder.castView(view, R.id.head_view, "field 'mHeadView'");
    view = finder.findRequiredView(source, R.id.tv_tabs_title, "field 'tvTabsTitle'");
    target.tvTabsTitle = finder.castView(view, R.id.tv_tabs_title, "field 'tvTabsTitle'");
    view = finder.findRequiredView(source, R.id.fl_label, "field 'flLabel'");
    target.flLabel = finder.castView(view, R.id.fl_label, "field 'flLabel'");
    view = finder.findRequiredView(source, R.id.sl_view, "field 'slView'");
    target.slView = finder.castView(view, R.id.sl_view, "field 'slView'");
  }

  @Override public void unbind(T target) {
    target.mHeadView = null;
    target.tvTabsTitle = null;
    target.flLabel = null;
    target.slView = null;
  }
}
