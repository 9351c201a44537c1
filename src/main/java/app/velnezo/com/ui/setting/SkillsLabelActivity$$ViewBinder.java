/*
 * Binds the skill-label screen's title bar and grid view into the activity's fields, each by a
 * required id lookup and a cast to the field's type. unbind sets both fields back to null so the
 * activity no longer holds the views.
 */
package app.velnezo.com.ui.setting;

import android.view.View;
import android.widget.GridView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.TitleBar;

import butterknife.ButterKnife;

public class SkillsLabelActivity$$ViewBinder<T extends SkillsLabelActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.skill_label_title_bar, "field 'skill_label_title_bar'");
    target.skill_label_title_bar = finder.castView(view, R.id.skill_label_title_bar, "field 'skill_label_title_bar'");
    view = finder.findRequiredView(source, R.id.skill_label_grid_view, "field 'skill_label_grid_view'");
    target.skill_label_grid_view = finder.castView(view, R.id.skill_label_grid_view, "field 'skill_label_grid_view'");
  }

  @Override public void unbind(T target) {
    target.skill_label_title_bar = null;
    target.skill_label_grid_view = null;
  }
}
