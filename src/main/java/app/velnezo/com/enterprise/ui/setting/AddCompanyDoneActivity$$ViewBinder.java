/*
 * Connects AddCompanyDoneActivity's seven view fields to views in the source by resource id, and
 * clears all of them on unbind.
 */
package app.velnezo.com.enterprise.ui.setting;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.share.HeadView;

import butterknife.ButterKnife;

public class AddCompanyDoneActivity$$ViewBinder<T extends AddCompanyDoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair looks up a required view and fails with the quoted field description when the id
    // is missing from the layout. It then casts the view to the field's declared type, such as
    // HeadView, ImageView, TextView or Button.
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = finder.castView(view, R.id.head_view, "field 'headView'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tv_add_company, "field 'tvAddCompany'");
    target.tvAddCompany = finder.castView(view, R.id.tv_add_company, "field 'tvAddCompany'");
    view = finder.findRequiredView(source, R.id.shen_he_loadding, "field 'shenHeLoadding'");
    target.shenHeLoadding = finder.castView(view, R.id.shen_he_loadding, "field 'shenHeLoadding'");
    view = finder.findRequiredView(source, R.id.wait_ren_zhen, "field 'waitRenZhen'");
    target.waitRenZhen = finder.castView(view, R.id.wait_ren_zhen, "field 'waitRenZhen'");
    view = finder.findRequiredView(source, R.id.btn_back2pm, "field 'btnBack2pm'");
    target.btnBack2pm = finder.castView(view, R.id.btn_back2pm, "field 'btnBack2pm'");
    view = finder.findRequiredView(source, R.id.tv_see_see, "field 'tvSeeSee'");
    target.tvSeeSee = finder.castView(view, R.id.tv_see_see, "field 'tvSeeSee'");
  }

  /**
   * Every bound field is set to null, so the target no longer holds any of these views after
   * unbind.
   */
  @Override public void unbind(T target) {
    target.headView = null;
    target.ivIcon = null;
    target.tvAddCompany = null;
    target.shenHeLoadding = null;
    target.waitRenZhen = null;
    target.btnBack2pm = null;
    target.tvSeeSee = null;
  }
}
