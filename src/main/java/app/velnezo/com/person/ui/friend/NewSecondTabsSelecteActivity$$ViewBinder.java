/*
 * Binds NewSecondTabsSelecteActivity's header, tag flow layout and level-one list into its fields
 * by resource id. It throws if any id is missing from the layout. unbind nulls the same three
 * fields.
 */
package app.velnezo.com.person.ui.friend;

import android.view.View;

import app.velnezo.com.R;

import butterknife.ButterKnife;

public class NewSecondTabsSelecteActivity$$ViewBinder<T extends app.velnezo.com.person.ui.friend.NewSecondTabsSelecteActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The field mHeadView is bound from the head_view id. The quoted name is what a missing-view
    // error reports.
    view = finder.findRequiredView(source, R.id.head_view, "field 'mHeadView'");
    target.mHeadView = finder.castView(view, R.id.head_view, "field 'mHeadView'");
    view = finder.findRequiredView(source, R.id.fl_label, "field 'fl_label'");
    target.fl_label = finder.castView(view, R.id.fl_label, "field 'fl_label'");
    view = finder.findRequiredView(source, R.id.rv_level1, "field 'rv_level1'");
    target.rv_level1 = finder.castView(view, R.id.rv_level1, "field 'rv_level1'");
  }

  @Override
  public void unbind(T target) {
    target.mHeadView = null;
    target.fl_label = null;
    target.rv_level1 = null;
  }
}
