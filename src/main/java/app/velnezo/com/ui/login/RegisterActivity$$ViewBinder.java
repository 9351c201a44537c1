/*
 * Binds the views of a RegisterActivity to its fields once its layout is inflated, and releases
 * them again. bind looks up each id through the finder, which reports the quoted field description
 * when a required view is missing, and casts the view to the field's declared type. unbind nulls
 * the same fourteen fields that bind sets, so the activity stops referencing the view tree.
 */
package app.velnezo.com.ui.login;

import android.view.View;

import app.velnezo.com.R;

import butterknife.ButterKnife;

/**
 * The bound T extends RegisterActivity, so one binder serves the activity or any subclass by
 * writing straight into its package-visible fields.
 */
public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // source is the object the finder searches, such as the activity's window, and it is passed
    // unchanged to every lookup.
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = finder.castView(view, R.id.head_view, "field 'headView'");
    view = finder.findRequiredView(source, R.id.input_phone_ed, "field 'input_phone_ed'");
    target.input_phone_ed = finder.castView(view, R.id.input_phone_ed, "field 'input_phone_ed'");
    view = finder.findRequiredView(source, R.id.verification_code_ed, "field 'verification_code_ed'");
    target.verification_code_ed = finder.castView(view, R.id.verification_code_ed, "field 'verification_code_ed'");
    view = finder.findRequiredView(source, R.id.time_count_down_tv, "field 'time_count_down_tv'");
    target.time_count_down_tv = finder.castView(view, R.id.time_count_down_tv, "field 'time_count_down_tv'");
    view = finder.findRequiredView(source, R.id.password_ed, "field 'password_ed'");
    target.password_ed = finder.castView(view, R.id.password_ed, "field 'password_ed'");
    view = finder.findRequiredView(source, R.id.register_finish_btn, "field 'register_finish_btn'");
    target.register_finish_btn = finder.castView(view, R.id.register_finish_btn, "field 'register_finish_btn'");
    view = finder.findRequiredView(source, R.id.treaty_text_view, "field 'treaty_text_view'");
    target.treaty_text_view = finder.castView(view, R.id.treaty_text_view, "field 'treaty_text_view'");
    view = finder.findRequiredView(source, R.id.register_input_login_btn, "field 'register_input_login_btn'");
    target.register_input_login_btn = finder.castView(view, R.id.register_input_login_btn, "field 'register_input_login_btn'");
    view = finder.findRequiredView(source, R.id.Login_weixin, "field 'LoginWeixin'");
    target.LoginWeixin = finder.castView(view, R.id.Login_weixin, "field 'LoginWeixin'");
    view = finder.findRequiredView(source, R.id.btn_personal, "field 'btnPersonal'");
    target.btnPersonal = finder.castView(view, R.id.btn_personal, "field 'btnPersonal'");
    view = finder.findRequiredView(source, R.id.btn_hr, "field 'btnHr'");
    target.btnHr = finder.castView(view, R.id.btn_hr, "field 'btnHr'");
    view = finder.findRequiredView(source, R.id.line_personal, "field 'linePersonal'");
    // linePersonal and lineHr are declared as plain View, so the found view is assigned without a
    // cast.
    target.linePersonal = view;
    view = finder.findRequiredView(source, R.id.line_hr, "field 'lineHr'");
    target.lineHr = view;
    view = finder.findRequiredView(source, R.id.ll_root, "field 'llRoot'");
    target.llRoot = finder.castView(view, R.id.ll_root, "field 'llRoot'");
  }

  /**
   * Must stay in step with bind: any field added there needs a matching null here, or the activity
   * keeps holding that view.
   */
  @Override public void unbind(T target) {
    target.headView = null;
    target.input_phone_ed = null;
    target.verification_code_ed = null;
    target.time_count_down_tv = null;
    target.password_ed = null;
    target.register_finish_btn = null;
    target.treaty_text_view = null;
    target.register_input_login_btn = null;
    target.LoginWeixin = null;
    target.btnPersonal = null;
    target.btnHr = null;
    target.linePersonal = null;
    target.lineHr = null;
    target.llRoot = null;
  }
}
