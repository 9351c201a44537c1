/*
 * Binds the four views of the reset-password screen into the activity's fields. bind looks up each
 * id in the source, casts it to the field's type and assigns it. unbind sets the same fields back
 * to null. Each lookup is required and carries the quoted field name for its error, so the layout
 * must already contain all four ids when bind runs.
 */
package app.velnezo.com.ui.setting;

import android.view.View;
import android.widget.Button;

import app.velnezo.com.R;
import app.velnezo.com.definedview.NomalEditText;
import app.velnezo.com.definedview.TitleBar;

import butterknife.ButterKnife;

public class ResetPasswordActivity$$ViewBinder<T extends ResetPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.reset_password_title_bar, "field 'reset_password_title_bar'");
    target.reset_password_title_bar = finder.castView(view, R.id.reset_password_title_bar, "field 'reset_password_title_bar'");
    view = finder.findRequiredView(source, R.id.reset_password_ed, "field 'reset_password_ed'");
    target.reset_password_ed = finder.castView(view, R.id.reset_password_ed, "field 'reset_password_ed'");
    view = finder.findRequiredView(source, R.id.reset_password_ed_again, "field 'reset_password_ed_again'");
    target.reset_password_ed_again = finder.castView(view, R.id.reset_password_ed_again, "field 'reset_password_ed_again'");
    view = finder.findRequiredView(source, R.id.sure_password_btn, "field 'sure_password_btn'");
    target.sure_password_btn = finder.castView(view, R.id.sure_password_btn, "field 'sure_password_btn'");
  }

  /**
   * Nulls every field that bind set, so the activity keeps no view references; any later read of
   * these fields gets null.
   */
  @Override public void unbind(T target) {
    target.reset_password_title_bar = null;
    target.reset_password_ed = null;
    target.reset_password_ed_again = null;
    target.sure_password_btn = null;
  }
}
