/*
 * Connects the activity's three annotated view fields to their layout views by resource ID, and
 * clears them again. bind finds each required view in the source and casts it to the field's type.
 * unbind sets the same fields back to null, so the activity stops holding the views.
 */
package app.velnezo.com.ui.job.mysubscription;

import android.view.View;

import app.velnezo.com.R;

import butterknife.ButterKnife;

public class MySubScriptionActivity$$ViewBinder<T extends app.velnezo.com.ui.job.mysubscription.MySubScriptionActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each description string names the field in the error raised when its ID is absent.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_subscribe_title_bar, "field 'my_subscribe_title_bar'");
    target.my_subscribe_title_bar = finder.castView(view, R.id.my_subscribe_title_bar, "field 'my_subscribe_title_bar'");
    view = finder.findRequiredView(source, R.id.my_subscribe_manager_lv, "field 'my_subscribe_manager_lv'");
    target.my_subscribe_manager_lv = finder.castView(view, R.id.my_subscribe_manager_lv, "field 'my_subscribe_manager_lv'");
    view = finder.findRequiredView(source, R.id.my_subscribe_btn, "field 'my_subscribe_btn'");
    target.my_subscribe_btn = finder.castView(view, R.id.my_subscribe_btn, "field 'my_subscribe_btn'");
  }

  @Override public void unbind(T target) {
    target.my_subscribe_title_bar = null;
    target.my_subscribe_manager_lv = null;
    target.my_subscribe_btn = null;
  }
}
