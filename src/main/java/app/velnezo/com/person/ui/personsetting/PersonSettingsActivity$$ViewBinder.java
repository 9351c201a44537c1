/*
 * Wires the PersonSettingsActivity views for ButterKnife. bind looks up each view id in the given
 * source, casts the view to the type of the matching field and assigns it to the target. unbind
 * sets the same twenty fields back to null. The two methods list the same fields in the same
 * order, so a field bound in one is cleared by the other.
 */
package app.velnezo.com.person.ui.personsetting;

import android.view.View;

import app.velnezo.com.R;

import butterknife.ButterKnife;

public class PersonSettingsActivity$$ViewBinder<T extends PersonSettingsActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is absent from the source. So every id below must exist in
   * whichever layout the activity inflated (company_setting or person_setting) before bind is
   * called. The quoted text only names the field in that error message.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair reuses the local view variable as a temporary: find the view, then castView
    // converts it to the field's declared type. A view of the wrong type fails here, during
    // binding, rather than at its first use.
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = finder.castView(view, R.id.head_view, "field 'headView'");
    view = finder.findRequiredView(source, R.id.rl_fils, "field 'rlFils'");
    target.rlFils = finder.castView(view, R.id.rl_fils, "field 'rlFils'");
    view = finder.findRequiredView(source, R.id.rl_shieldingCompany, "field 'rl_shieldingCompany'");
    target.rl_shieldingCompany = finder.castView(view, R.id.rl_shieldingCompany, "field 'rl_shieldingCompany'");
    view = finder.findRequiredView(source, R.id.tv_file, "field 'tv_file'");
    target.tv_file = finder.castView(view, R.id.tv_file, "field 'tv_file'");
    view = finder.findRequiredView(source, R.id.ll_report, "field 'll_report'");
    target.ll_report = finder.castView(view, R.id.ll_report, "field 'll_report'");
    view = finder.findRequiredView(source, R.id.tv_backcheck, "field 'tv_backcheck'");
    target.tv_backcheck = finder.castView(view, R.id.tv_backcheck, "field 'tv_backcheck'");
    view = finder.findRequiredView(source, R.id.rl_user_safe, "field 'rlUserSafe'");
    target.rlUserSafe = finder.castView(view, R.id.rl_user_safe, "field 'rlUserSafe'");
    view = finder.findRequiredView(source, R.id.ll_idea, "field 'll_idea'");
    target.ll_idea = finder.castView(view, R.id.ll_idea, "field 'll_idea'");
    view = finder.findRequiredView(source, R.id.rl_about_me, "field 'rlAboutMe'");
    target.rlAboutMe = finder.castView(view, R.id.rl_about_me, "field 'rlAboutMe'");
    view = finder.findRequiredView(source, R.id.tv_out_login, "field 'tvOutLogin'");
    target.tvOutLogin = finder.castView(view, R.id.tv_out_login, "field 'tvOutLogin'");
    view = finder.findRequiredView(source, R.id.change_identity_rl, "field 'mChangeIdentityRl'");
    target.mChangeIdentityRl = finder.castView(view, R.id.change_identity_rl, "field 'mChangeIdentityRl'");
    view = finder.findRequiredView(source, R.id.ll_clear, "field 'll_clear'");
    target.ll_clear = finder.castView(view, R.id.ll_clear, "field 'll_clear'");
    view = finder.findRequiredView(source, R.id.tv_cachSize, "field 'tv_cachSize'");
    target.tv_cachSize = finder.castView(view, R.id.tv_cachSize, "field 'tv_cachSize'");
    view = finder.findRequiredView(source, R.id.tv_version, "field 'tv_version'");
    target.tv_version = finder.castView(view, R.id.tv_version, "field 'tv_version'");
    // The four SwitchView fields are bound like the others. Their inner switch_btn, which the
    // activity uses for listeners and check state, is reached through the bound SwitchView and is
    // not looked up here.
    view = finder.findRequiredView(source, R.id.sw_tongtai, "field 'sw_tongtai'");
    target.sw_tongtai = finder.castView(view, R.id.sw_tongtai, "field 'sw_tongtai'");
    view = finder.findRequiredView(source, R.id.sw_people, "field 'sw_people'");
    target.sw_people = finder.castView(view, R.id.sw_people, "field 'sw_people'");
    view = finder.findRequiredView(source, R.id.sw_jobWanted, "field 'sw_jobWanted'");
    target.sw_jobWanted = finder.castView(view, R.id.sw_jobWanted, "field 'sw_jobWanted'");
    view = finder.findRequiredView(source, R.id.sw_recruit, "field 'sw_recruit'");
    target.sw_recruit = finder.castView(view, R.id.sw_recruit, "field 'sw_recruit'");
    view = finder.findRequiredView(source, R.id.ll_check, "field 'll_check'");
    target.ll_check = finder.castView(view, R.id.ll_check, "field 'll_check'");
    view = finder.findRequiredView(source, R.id.tv_update_version, "field 'tv_update_version'");
    target.tv_update_version = finder.castView(view, R.id.tv_update_version, "field 'tv_update_version'");
  }

  /**
   * Nulls every field that bind assigned, so the activity holds no view references after
   * unbinding. It does not touch listeners or text already set on those views.
   */
  @Override public void unbind(T target) {
    target.headView = null;
    target.rlFils = null;
    target.rl_shieldingCompany = null;
    target.tv_file = null;
    target.ll_report = null;
    target.tv_backcheck = null;
    target.rlUserSafe = null;
    target.ll_idea = null;
    target.rlAboutMe = null;
    target.tvOutLogin = null;
    target.mChangeIdentityRl = null;
    target.ll_clear = null;
    target.tv_cachSize = null;
    target.tv_version = null;
    target.sw_tongtai = null;
    target.sw_people = null;
    target.sw_jobWanted = null;
    target.sw_recruit = null;
    target.ll_check = null;
    target.tv_update_version = null;
  }
}
