/*
 * Binds the seven annotated view fields of ApplySettingActivity with ButterKnife. bind looks up
 * each view by resource id in the source and casts it to the field's type, and unbind clears the
 * same fields so the activity stops holding the views.
 */
package app.velnezo.com.ui.job.post;

import android.view.View;

import app.velnezo.com.R;

import butterknife.ButterKnife;

public class ApplySettingActivity$$ViewBinder<T extends app.velnezo.com.ui.job.post.ApplySettingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description when an id is not found in the
   * source, so the activity's layout must contain all seven ids before this runs. castView then
   * converts each found view to the declared field type, such as TitleBar, TextView, ImageView or
   * RelativeLayout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.appoint_setting_title_bar, "field 'appointSettingTitleBar'");
    target.appointSettingTitleBar = finder.castView(view, R.id.appoint_setting_title_bar, "field 'appointSettingTitleBar'");
    view = finder.findRequiredView(source, R.id.appoint_setting_select_date_tv, "field 'appointSettingSelectDateTv'");
    target.appointSettingSelectDateTv = finder.castView(view, R.id.appoint_setting_select_date_tv, "field 'appointSettingSelectDateTv'");
    view = finder.findRequiredView(source, R.id.appoint_setting_select_date, "field 'appointSettingSelectDate'");
    target.appointSettingSelectDate = finder.castView(view, R.id.appoint_setting_select_date, "field 'appointSettingSelectDate'");
    view = finder.findRequiredView(source, R.id.appoint_setting_select_date_rl, "field 'appointSettingSelectDateRl'");
    target.appointSettingSelectDateRl = finder.castView(view, R.id.appoint_setting_select_date_rl, "field 'appointSettingSelectDateRl'");
    view = finder.findRequiredView(source, R.id.appoint_setting_select_address_tv, "field 'appointSettingSelectAddressTv'");
    target.appointSettingSelectAddressTv = finder.castView(view, R.id.appoint_setting_select_address_tv, "field 'appointSettingSelectAddressTv'");
    view = finder.findRequiredView(source, R.id.appoint_setting_select_address, "field 'appointSettingSelectAddress'");
    target.appointSettingSelectAddress = finder.castView(view, R.id.appoint_setting_select_address, "field 'appointSettingSelectAddress'");
    view = finder.findRequiredView(source, R.id.appoint_setting_select_address_rl, "field 'appointSettingSelectAddressRl'");
    target.appointSettingSelectAddressRl = finder.castView(view, R.id.appoint_setting_select_address_rl, "field 'appointSettingSelectAddressRl'");
  }

  /**
   * Nulls every field that bind assigns. When a binding is added to or removed from bind, the same
   * field must be added here or dropped so the two lists stay in step.
   */
  @Override public void unbind(T target) {
    target.appointSettingTitleBar = null;
    target.appointSettingSelectDateTv = null;
    target.appointSettingSelectDate = null;
    target.appointSettingSelectDateRl = null;
    target.appointSettingSelectAddressTv = null;
    target.appointSettingSelectAddress = null;
    target.appointSettingSelectAddressRl = null;
  }
}
