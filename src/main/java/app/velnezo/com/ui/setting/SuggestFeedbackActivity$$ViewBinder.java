/*
 * Binds the feedback screen's title bar, submit button and text field into the activity's fields.
 * Each required lookup is cast to the field's declared type, and the quoted field name is used in
 * the error if the id is missing. The edit field's id differs from its field name:
 * edit_suggest_edit maps to editSuggestEdit. unbind sets all three back to null.
 */
package app.velnezo.com.ui.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import app.velnezo.com.R;
import app.velnezo.com.definedview.TitleBar;

import butterknife.ButterKnife;

public class SuggestFeedbackActivity$$ViewBinder<T extends SuggestFeedbackActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.suggest_feedback_title_bar, "field 'suggest_feedback_title_bar'");
    target.suggest_feedback_title_bar = finder.castView(view, R.id.suggest_feedback_title_bar, "field 'suggest_feedback_title_bar'");
    view = finder.findRequiredView(source, R.id.suggest_commit_btn, "field 'suggest_commit_btn'");
    target.suggest_commit_btn = finder.castView(view, R.id.suggest_commit_btn, "field 'suggest_commit_btn'");
    view = finder.findRequiredView(source, R.id.edit_suggest_edit, "field 'editSuggestEdit'");
    target.editSuggestEdit = finder.castView(view, R.id.edit_suggest_edit, "field 'editSuggestEdit'");
  }

  @Override public void unbind(T target) {
    target.suggest_feedback_title_bar = null;
    target.suggest_commit_btn = null;
    target.editSuggestEdit = null;
  }
}
