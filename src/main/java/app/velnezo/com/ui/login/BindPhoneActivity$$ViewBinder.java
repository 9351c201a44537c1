/*
 * Looks up the five views that a BindPhoneActivity uses by resource id and stores them in its
 * fields, and unbind clears those fields again. bind must run once the layout holding these ids is
 * in place, because each lookup is required. unbind drops the references so they do not outlive
 * the screen.
 */
package app.velnezo.com.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.NomalEditText;
import app.velnezo.com.share.HeadView;

import butterknife.ButterKnife;

public class BindPhoneActivity$$ViewBinder<T extends BindPhoneActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is fetched as required and then cast to the field's type. The quoted field name
   * describes a missing or mismatched view. headView comes from head_view_forget, and the other
   * fields come from ids matching their names.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.head_view_forget, "field 'headView'");
    target.headView = (HeadView) finder.castView(view, R.id.head_view_forget, "field 'headView'");
    view = (View) finder.findRequiredView(source, R.id.forget_phone_num_ed, "field 'forget_phone_num_ed'");
    target.forget_phone_num_ed = (NomalEditText) finder.castView(view, R.id.forget_phone_num_ed, "field 'forget_phone_num_ed'");
    view = (View) finder.findRequiredView(source, R.id.forget_time_count_down_tv, "field 'forget_time_count_down_tv'");
    target.forget_time_count_down_tv = (TextView) finder.castView(view, R.id.forget_time_count_down_tv, "field 'forget_time_count_down_tv'");
    view = (View) finder.findRequiredView(source, R.id.forget_verification_code_ed, "field 'forget_verification_code_ed'");
    target.forget_verification_code_ed = (NomalEditText) finder.castView(view, R.id.forget_verification_code_ed, "field 'forget_verification_code_ed'");
    view = (View) finder.findRequiredView(source, R.id.forget_next_btn, "field 'forget_next_btn'");
    target.forget_next_btn = (Button) finder.castView(view, R.id.forget_next_btn, "field 'forget_next_btn'");
  }

  @Override public void unbind(T target) {
    target.headView = null;
    target.forget_phone_num_ed = null;
    target.forget_time_count_down_tv = null;
    target.forget_verification_code_ed = null;
    target.forget_next_btn = null;
  }
}
