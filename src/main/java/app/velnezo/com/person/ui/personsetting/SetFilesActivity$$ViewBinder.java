/*
 * Binds the header and the three toggle buttons of SetFilesActivity by id, casting each view to
 * its field type. findRequiredView reports a missing view using the quoted field name. unbind sets
 * the same four fields back to null so the activity releases its views.
 */
package app.velnezo.com.person.ui.personsetting;

import android.view.View;
import android.widget.ToggleButton;

import app.velnezo.com.R;
import app.velnezo.com.share.HeadView;

import butterknife.ButterKnife;

public class SetFilesActivity$$ViewBinder<T extends SetFilesActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = finder.castView(view, R.id.head_view, "field 'headView'");
    view = finder.findRequiredView(source, R.id.toggle_salary, "field 'toggleSalary'");
    target.toggleSalary = finder.castView(view, R.id.toggle_salary, "field 'toggleSalary'");
    view = finder.findRequiredView(source, R.id.toggle_resume, "field 'toggleResume'");
    target.toggleResume = finder.castView(view, R.id.toggle_resume, "field 'toggleResume'");
    view = finder.findRequiredView(source, R.id.toggle_recommend, "field 'toggleRecommend'");
    target.toggleRecommend = finder.castView(view, R.id.toggle_recommend, "field 'toggleRecommend'");
  }

  /**
   * Must stay in step with bind: every field assigned there is cleared here.
   */
  @Override public void unbind(T target) {
    target.headView = null;
    target.toggleSalary = null;
    target.toggleResume = null;
    target.toggleRecommend = null;
  }
}
