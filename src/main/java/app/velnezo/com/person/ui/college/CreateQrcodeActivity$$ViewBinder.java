/*
 * Binds the five annotated view fields of the QR-code activity to views in its layout, and clears
 * them in unbind. Each field is found with findRequiredView and cast to its declared type; unbind
 * nulls the same five so no view references remain.
 */
package app.velnezo.com.person.ui.college;

import android.view.View;

import app.velnezo.com.R;

import butterknife.ButterKnife;

public class CreateQrcodeActivity$$ViewBinder<T extends app.velnezo.com.person.ui.college.CreateQrcodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fl_layout, "field 'mFlLayout'");
    target.mFlLayout = finder.castView(view, R.id.fl_layout, "field 'mFlLayout'");
    view = finder.findRequiredView(source, R.id.user_head_im, "field 'user_head_im'");
    target.user_head_im = finder.castView(view, R.id.user_head_im, "field 'user_head_im'");
    view = finder.findRequiredView(source, R.id.user_name_tv, "field 'user_name_tv'");
    target.user_name_tv = finder.castView(view, R.id.user_name_tv, "field 'user_name_tv'");
    view = finder.findRequiredView(source, R.id.company_name_tv, "field 'company_name_tv'");
    target.company_name_tv = finder.castView(view, R.id.company_name_tv, "field 'company_name_tv'");
    view = finder.findRequiredView(source, R.id.iv_QR_code, "field 'iv_QR_code'");
    target.iv_QR_code = finder.castView(view, R.id.iv_QR_code, "field 'iv_QR_code'");
  }

  @Override
  public void unbind(T target) {
    target.mFlLayout = null;
    target.user_head_im = null;
    target.user_name_tv = null;
    target.company_name_tv = null;
    target.iv_QR_code = null;
  }
}
