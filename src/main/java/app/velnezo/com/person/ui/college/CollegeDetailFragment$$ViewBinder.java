/*
 * Generated ButterKnife binder for CollegeDetailFragment: bind resolves nine views by resource id,
 * each through a required lookup whose description string names the target field, and casts them
 * into the fragment's fields; unbind sets every one of those fields back to null.
 */
package app.velnezo.com.person.ui.college;

import android.view.View;

import app.velnezo.com.R;

import butterknife.ButterKnife;

public class CollegeDetailFragment$$ViewBinder<T extends CollegeDetailFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs from ButterKnife.bind in onCreateView before initView fills the views, so the text views
   * and recyclers can be populated only after this returns.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_techerList, "field 'rv_techerList'");
    target.rv_techerList = finder.castView(view, R.id.rv_techerList, "field 'rv_techerList'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_students_num, "field 'tv_students_num'");
    target.tv_students_num = finder.castView(view, R.id.tv_students_num, "field 'tv_students_num'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tv_money'");
    target.tv_money = finder.castView(view, R.id.tv_money, "field 'tv_money'");
    view = finder.findRequiredView(source, R.id.tv_class_hour, "field 'tv_class_hour'");
    target.tv_class_hour = finder.castView(view, R.id.tv_class_hour, "field 'tv_class_hour'");
    view = finder.findRequiredView(source, R.id.tv_complete, "field 'tv_complete'");
    target.tv_complete = finder.castView(view, R.id.tv_complete, "field 'tv_complete'");
    view = finder.findRequiredView(source, R.id.tv_class_location, "field 'tv_class_location'");
    target.tv_class_location = finder.castView(view, R.id.tv_class_location, "field 'tv_class_location'");
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tv_start_time'");
    target.tv_start_time = finder.castView(view, R.id.tv_start_time, "field 'tv_start_time'");
    view = finder.findRequiredView(source, R.id.rv_content, "field 'rv_content'");
    target.rv_content = finder.castView(view, R.id.rv_content, "field 'rv_content'");
  }

  /**
   * Invoked through ButterKnife.unbind in the fragment's onDestroyView, so the fragment keeps no
   * references to a destroyed view hierarchy; any view access after that sees null.
   */
  @Override public void unbind(T target) {
    target.rv_techerList = null;
    target.tv_title = null;
    target.tv_students_num = null;
    target.tv_money = null;
    target.tv_class_hour = null;
    target.tv_complete = null;
    target.tv_class_location = null;
    target.tv_start_time = null;
    target.rv_content = null;
  }
}
