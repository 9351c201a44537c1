/*
 * Copies views from the login layout into the fields of a LoginActivity, and clears those fields
 * again. bind looks up each id through the ButterKnife finder, which reports an error when a
 * required view is missing. It then casts the view to the field's declared type. unbind sets every
 * one of those fields back to null. bind has to run after the layout is in place, which is why
 * LoginActivity.onCreate calls setContentView before ButterKnife.bind.
 */
package app.velnezo.com.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.NomalEditText;

import butterknife.ButterKnife;

/**
 * The bound T lets this binder fill LoginActivity or any subclass of it. It can write the fields
 * directly because they have package access and this class is in the same package.
 */
public class LoginActivity$$ViewBinder<T extends app.velnezo.com.ui.login.LoginActivity>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    // Each step is a lookup followed by a cast. The quoted text names the field and appears in the
    // error if the id is absent from the layout or the view has the wrong type.
    View view = (View)finder.findRequiredView(source, R.id.rl_phone, "field 'rlPhone'");
    target.rlPhone = ((LinearLayout)finder.castView(view, R.id.rl_phone, "field 'rlPhone'"));
    view = (View)finder.findRequiredView(source, R.id.rl_password, "field 'rlPassword'");
    target.rlPassword = ((LinearLayout)finder.castView(view, R.id.rl_password, "field 'rlPassword'"));
    view = (View)finder.findRequiredView(source, R.id.login_phone_num_ed, "field 'loginPhoneNumEd'");
    target.loginPhoneNumEd = ((NomalEditText)finder.castView(view, R.id.login_phone_num_ed, "field 'loginPhoneNumEd'"));
    view = (View)finder.findRequiredView(source, R.id.login_password_ed, "field 'loginPasswordEd'");
    target.loginPasswordEd = ((NomalEditText)finder.castView(view, R.id.login_password_ed, "field 'loginPasswordEd'"));
    view = (View)finder.findRequiredView(source, R.id.login_forget_pw_tv, "field 'loginForgetPwTv'");
    target.loginForgetPwTv = ((TextView)finder.castView(view, R.id.login_forget_pw_tv, "field 'loginForgetPwTv'"));
    // view and widget are two local holders used in the same way. Which one a step reuses makes no
    // difference to what gets assigned.
    View widget = (View)finder.findRequiredView(source, R.id.Login_btn, "field 'LoginBtn'");
    target.LoginBtn = ((Button)finder.castView(widget, R.id.Login_btn, "field 'LoginBtn'"));
    widget = (View)finder.findRequiredView(source, R.id.weixin_login, "field 'weixinLogin'");
    target.weixinLogin = ((ImageView)finder.castView(widget, R.id.weixin_login, "field 'weixinLogin'"));
    widget = (View)finder.findRequiredView(source, R.id.Login_weixin, "field 'LoginWeixin'");
    target.LoginWeixin = ((TextView)finder.castView(widget, R.id.Login_weixin, "field 'LoginWeixin'"));
    widget = (View)finder.findRequiredView(source, R.id.login_register_btn, "field 'loginRegisterBtn'");
    target.loginRegisterBtn = ((TextView)finder.castView(widget, R.id.login_register_btn, "field 'loginRegisterBtn'"));
    widget = (View)finder.findRequiredView(source, R.id.btn_personal, "field 'btnPersonal'");
    target.btnPersonal = ((CheckBox)finder.castView(widget, R.id.btn_personal, "field 'btnPersonal'"));
    widget = (View)finder.findRequiredView(source, R.id.btn_hr, "field 'btnHr'");
    target.btnHr = ((CheckBox)finder.castView(widget, R.id.btn_hr, "field 'btnHr'"));
    // linePersonal, lineHr and vholder are declared as plain View, so the found view is stored
    // without a cast.
    view = (View)finder.findRequiredView(source, R.id.line_personal, "field 'linePersonal'");
    target.linePersonal = view;
    view = (View)finder.findRequiredView(source, R.id.line_hr, "field 'lineHr'");
    target.lineHr = view;
    view = (View)finder.findRequiredView(source, R.id.ll_register, "field 'll_register'");
    target.ll_register = ((LinearLayout)finder.castView(view, R.id.ll_register, "field 'll_register'"));
    view = (View)finder.findRequiredView(source, R.id.scrollview, "field 'scrollview'");
    target.scrollview = ((ScrollView)finder.castView(view, R.id.scrollview, "field 'scrollview'"));
    view = (View)finder.findRequiredView(source, R.id.vholder, "field 'vholder'");
    target.vholder = view;
  }

  /**
   * Nulls the same sixteen fields that bind assigned, so the activity stops referencing its views.
   * Any code that reads them afterwards sees null until bind runs again.
   */
  @Override
  public void unbind(T target)
  {
    target.rlPhone = null;
    target.rlPassword = null;
    target.loginPhoneNumEd = null;
    target.loginPasswordEd = null;
    target.loginForgetPwTv = null;
    target.LoginBtn = null;
    target.weixinLogin = null;
    target.LoginWeixin = null;
    target.loginRegisterBtn = null;
    target.btnPersonal = null;
    target.btnHr = null;
    target.linePersonal = null;
    target.lineHr = null;
    target.ll_register = null;
    target.scrollview = null;
    target.vholder = null;
  }
}
