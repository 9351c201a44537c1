/*
 * Binds the skill row's name label and delete button to SkillsItemHolder's fields by resource id,
 * and clears both fields in unbind.
 */
package app.velnezo.com.viewholder;

import android.view.View;
import android.widget.TextView;

import app.velnezo.com.R;

import butterknife.ButterKnife;

public class SkillsItemHolder$$ViewBinder<T extends SkillsItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each id must exist in the row layout, or findRequiredView fails and names the quoted field.
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tv_delete'");
    target.tv_delete = finder.castView(view, R.id.tv_delete, "field 'tv_delete'");
  }

  @Override
  public void unbind(T target) {
    target.tvName = null;
    target.tv_delete = null;
  }
}
