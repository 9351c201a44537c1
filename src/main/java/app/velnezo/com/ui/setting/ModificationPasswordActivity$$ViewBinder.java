/*
 * Binds the password-change screen's five view fields to their layout views for ButterKnife: bind
 * resolves each required view by resource ID and casts it to the field's declared type, and unbind
 * sets all five back to null.
 */
package app.velnezo.com.ui.setting;

import android.view.View;
import android.widget.Button;

import app.velnezo.com.R;
import app.velnezo.com.definedview.NomalEditText;
import app.velnezo.com.definedview.TitleBar;

import butterknife.ButterKnife;

public class ModificationPasswordActivity$$ViewBinder<T extends app.velnezo.com.ui.setting.ModificationPasswordActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a missing ID fails here with the quoted field name; the casts take
   * their target types from the fields: a TitleBar, three NomalEditText inputs and a Button.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.setting_password_title_bar, "field 'setting_password_title_bar'");
            target.setting_password_title_bar = finder.castView(view, R.id.setting_password_title_bar, "field 'setting_password_title_bar'");
    view = finder.findRequiredView(source, R.id.input_old_password_ed, "field 'input_old_password_ed'");
            target.input_old_password_ed = finder.castView(view, R.id.input_old_password_ed, "field 'input_old_password_ed'");
    view = finder.findRequiredView(source, R.id.set_new_password_ed, "field 'set_new_password_ed'");
            target.set_new_password_ed = finder.castView(view, R.id.set_new_password_ed, "field 'set_new_password_ed'");
    view = finder.findRequiredView(source, R.id.input_new_password_ed, "field 'input_new_password_ed'");
            target.input_new_password_ed = finder.castView(view, R.id.input_new_password_ed, "field 'input_new_password_ed'");
    view = finder.findRequiredView(source, R.id.setting_password_btn, "field 'setting_password_btn'");
            target.setting_password_btn = finder.castView(view, R.id.setting_password_btn, "field 'setting_password_btn'");
  }

  /**
   * Clearing the fields once unbound keeps the activity from holding views it no longer uses.
   */
  @Override public void unbind(T target) {
    target.setting_password_title_bar = null;
    target.input_old_password_ed = null;
    target.set_new_password_ed = null;
    target.input_new_password_ed = null;
    target.setting_password_btn = null;
  }
}
