/*
 * Binder for the skill tag editor: bind finds the head view and edit text by id in the source and
 * assigns them to the target's fields, and unbind sets both fields back to null.
 */
package app.velnezo.com.person.ui.resume;

import android.view.View;

import app.velnezo.com.R;
import app.velnezo.com.definedview.NomalEditText;
import app.velnezo.com.share.HeadView;

import butterknife.ButterKnife;

public class EditSkillTagActivity$$ViewBinder<T extends app.velnezo.com.person.ui.resume.EditSkillTagActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout without the id fails here, and the string names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.head_view, "field 'mHeadView'");
    target.mHeadView = finder.castView(view, R.id.head_view, "field 'mHeadView'");
    view = finder.findRequiredView(source, R.id.edit_text, "field 'mEditText'");
    target.mEditText = finder.castView(view, R.id.edit_text, "field 'mEditText'");
  }

  @Override
  public void unbind(T target) {
    target.mHeadView = null;
    target.mEditText = null;
  }
}
