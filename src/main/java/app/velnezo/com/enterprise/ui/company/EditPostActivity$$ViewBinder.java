/*
 * Connects the views of the job-post editing layout to the matching fields of the activity, and
 * later releases them. bind looks up each view by resource id in the given source through the
 * ButterKnife Finder, then castView assigns it to the field with that field's declared type.
 * unbind sets the same fields back to null. bind has to run before the activity touches any of
 * these fields, and after unbind they stay null until the next bind.
 */
package app.velnezo.com.enterprise.ui.company;

import android.view.View;

import app.velnezo.com.R;

import butterknife.ButterKnife;

public class EditPostActivity$$ViewBinder<T extends EditPostActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup because each view is only needed until its cast
    // assigns it to the field.
    View view;
    view = finder.findRequiredView(source, R.id.head_view, "field 'mHeadView'");
    // castView converts the found view to the field's declared type, such as HeadView here or
    // TextView and RelativeLayout below. A layout view of an incompatible type therefore fails at
    // bind time rather than at first use.
    target.mHeadView = finder.castView(view, R.id.head_view, "field 'mHeadView'");
    view = finder.findRequiredView(source, R.id.post_logo, "field 'mPostLogo'");
    target.mPostLogo = finder.castView(view, R.id.post_logo, "field 'mPostLogo'");
    view = finder.findRequiredView(source, R.id.name, "field 'mName'");
    target.mName = finder.castView(view, R.id.name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.post_style, "field 'mPostStyle'");
    target.mPostStyle = finder.castView(view, R.id.post_style, "field 'mPostStyle'");
    view = finder.findRequiredView(source, R.id.post_scale, "field 'mPostScale'");
    target.mPostScale = finder.castView(view, R.id.post_scale, "field 'mPostScale'");
    view = finder.findRequiredView(source, R.id.post_financing, "field 'mPostFinancing'");
    target.mPostFinancing = finder.castView(view, R.id.post_financing, "field 'mPostFinancing'");
    view = finder.findRequiredView(source, R.id.post_name_ed, "field 'mPostNameEd'");
    target.mPostNameEd = finder.castView(view, R.id.post_name_ed, "field 'mPostNameEd'");
    // Only views are bound here. Click listeners for these rows are attached later by the
    // activity, some only when it opens in publish mode.
    view = finder.findRequiredView(source, R.id.rl_post_name, "field 'mRlPostName'");
    target.mRlPostName = finder.castView(view, R.id.rl_post_name, "field 'mRlPostName'");
    view = finder.findRequiredView(source, R.id.post_type_tv, "field 'mPostTypeTv'");
    target.mPostTypeTv = finder.castView(view, R.id.post_type_tv, "field 'mPostTypeTv'");
    view = finder.findRequiredView(source, R.id.select_post_type, "field 'mSelectPostType'");
    target.mSelectPostType = finder.castView(view, R.id.select_post_type, "field 'mSelectPostType'");
    view = finder.findRequiredView(source, R.id.salary_tv, "field 'mSalaryTv'");
    target.mSalaryTv = finder.castView(view, R.id.salary_tv, "field 'mSalaryTv'");
    view = finder.findRequiredView(source, R.id.select_salary, "field 'mSelectSalary'");
    target.mSelectSalary = finder.castView(view, R.id.select_salary, "field 'mSelectSalary'");
    view = finder.findRequiredView(source, R.id.experience_tv, "field 'mExperienceTv'");
    target.mExperienceTv = finder.castView(view, R.id.experience_tv, "field 'mExperienceTv'");
    view = finder.findRequiredView(source, R.id.select_experience, "field 'mSelectExperience'");
    target.mSelectExperience = finder.castView(view, R.id.select_experience, "field 'mSelectExperience'");
    view = finder.findRequiredView(source, R.id.education_tv, "field 'mEducationTv'");
    target.mEducationTv = finder.castView(view, R.id.education_tv, "field 'mEducationTv'");
    view = finder.findRequiredView(source, R.id.select_education, "field 'mSelectEducation'");
    target.mSelectEducation = finder.castView(view, R.id.select_education, "field 'mSelectEducation'");
    view = finder.findRequiredView(source, R.id.attraction_tv, "field 'mAttractionTv'");
    target.mAttractionTv = finder.castView(view, R.id.attraction_tv, "field 'mAttractionTv'");
    view = finder.findRequiredView(source, R.id.select_attraction, "field 'mSelectAttraction'");
    target.mSelectAttraction = finder.castView(view, R.id.select_attraction, "field 'mSelectAttraction'");
    view = finder.findRequiredView(source, R.id.want_and_do_tv, "field 'mWantAndDoTv'");
    target.mWantAndDoTv = finder.castView(view, R.id.want_and_do_tv, "field 'mWantAndDoTv'");
    view = finder.findRequiredView(source, R.id.select_want_and_do, "field 'mSelectWantAndDo'");
    target.mSelectWantAndDo = finder.castView(view, R.id.select_want_and_do, "field 'mSelectWantAndDo'");
    view = finder.findRequiredView(source, R.id.validity_tv, "field 'mValidityTv'");
    target.mValidityTv = finder.castView(view, R.id.validity_tv, "field 'mValidityTv'");
    view = finder.findRequiredView(source, R.id.select_validity, "field 'mSelectValidity'");
    target.mSelectValidity = finder.castView(view, R.id.select_validity, "field 'mSelectValidity'");
    view = finder.findRequiredView(source, R.id.location_ed, "field 'mLocationEd'");
    target.mLocationEd = finder.castView(view, R.id.location_ed, "field 'mLocationEd'");
    view = finder.findRequiredView(source, R.id.rl_location, "field 'mRlLocation'");
    target.mRlLocation = finder.castView(view, R.id.rl_location, "field 'mRlLocation'");
    view = finder.findRequiredView(source, R.id.publish_post_btn, "field 'mPublishPostBtn'");
    target.mPublishPostBtn = finder.castView(view, R.id.publish_post_btn, "field 'mPublishPostBtn'");
    view = finder.findRequiredView(source, R.id.reminder_tv_edit, "field 'mReminderTvEdit'");
    target.mReminderTvEdit = finder.castView(view, R.id.reminder_tv_edit, "field 'mReminderTvEdit'");
    // The field mReminderTvPublish is declared as a RelativeLayout in the activity, so this cast
    // yields a layout container despite the field's name.
    view = finder.findRequiredView(source, R.id.reminder_tv_publish, "field 'mReminderTvPublish'");
    target.mReminderTvPublish = finder.castView(view, R.id.reminder_tv_publish, "field 'mReminderTvPublish'");
    view = finder.findRequiredView(source, R.id.toggle_btn, "field 'mToggleBtn'");
    target.mToggleBtn = finder.castView(view, R.id.toggle_btn, "field 'mToggleBtn'");
    view = finder.findRequiredView(source, R.id.approve_tv, "field 'mApproveTv'");
    target.mApproveTv = finder.castView(view, R.id.approve_tv, "field 'mApproveTv'");
    view = finder.findRequiredView(source, R.id.address_name_ed, "field 'mAddressNameEd'");
    target.mAddressNameEd = finder.castView(view, R.id.address_name_ed, "field 'mAddressNameEd'");
    view = finder.findRequiredView(source, R.id.rl_address, "field 'mRlAddress'");
    target.mRlAddress = finder.castView(view, R.id.rl_address, "field 'mRlAddress'");
  }

  /**
   * unbind only drops the references by assigning null to every field set in bind. It does nothing
   * to listeners the activity attached to the views while they were bound.
   */
  @Override
  public void unbind(T target) {
    target.mHeadView = null;
    target.mPostLogo = null;
    target.mName = null;
    target.mPostStyle = null;
    target.mPostScale = null;
    target.mPostFinancing = null;
    target.mPostNameEd = null;
    target.mRlPostName = null;
    target.mPostTypeTv = null;
    target.mSelectPostType = null;
    target.mSalaryTv = null;
    target.mSelectSalary = null;
    target.mExperienceTv = null;
    target.mSelectExperience = null;
    target.mEducationTv = null;
    target.mSelectEducation = null;
    target.mAttractionTv = null;
    target.mSelectAttraction = null;
    target.mWantAndDoTv = null;
    target.mSelectWantAndDo = null;
    target.mValidityTv = null;
    target.mSelectValidity = null;
    target.mLocationEd = null;
    target.mRlLocation = null;
    target.mPublishPostBtn = null;
    target.mReminderTvEdit = null;
    target.mReminderTvPublish = null;
    target.mToggleBtn = null;
    target.mApproveTv = null;
    target.mAddressNameEd = null;
    target.mRlAddress = null;
  }
}
