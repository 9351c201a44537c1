/*
 * ButterKnife binder for EntUserInfo. bind finds seven views by id in source and stores them in
 * the activity's fields, and unbind sets those same seven fields back to null.
 */
package app.velnezo.com.enterprise.ui;

import android.view.View;

import app.velnezo.com.R;

import butterknife.ButterKnife;

public class EntUserInfo$$ViewBinder<T extends EntUserInfo> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView fails with an error naming the field when its id is missing, so the
   * e_user_info layout must contain all seven ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = finder.castView(view, R.id.head_view, "field 'headView'");
    // Here the field names differ from the ids: user_head_e_info fills userHeadPInfo, and
    // tv_hrName fills tvName below.
    view = finder.findRequiredView(source, R.id.user_head_e_info, "field 'userHeadPInfo'");
    target.userHeadPInfo = finder.castView(view, R.id.user_head_e_info, "field 'userHeadPInfo'");
    view = finder.findRequiredView(source, R.id.tv_hrName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_hrName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.rl_name, "field 'rlName'");
    target.rlName = finder.castView(view, R.id.rl_name, "field 'rlName'");
    view = finder.findRequiredView(source, R.id.bt_save, "field 'btSave'");
    target.btSave = finder.castView(view, R.id.bt_save, "field 'btSave'");
    view = finder.findRequiredView(source, R.id.tv_companyName, "field 'tvCompanyName'");
    target.tvCompanyName = finder.castView(view, R.id.tv_companyName, "field 'tvCompanyName'");
    view = finder.findRequiredView(source, R.id.rl_companyName, "field 'rlCompanyName'");
    target.rlCompanyName = finder.castView(view, R.id.rl_companyName, "field 'rlCompanyName'");
  }

  @Override public void unbind(T target) {
    target.headView = null;
    target.userHeadPInfo = null;
    target.tvName = null;
    target.rlName = null;
    target.btSave = null;
    target.tvCompanyName = null;
    target.rlCompanyName = null;
  }
}
