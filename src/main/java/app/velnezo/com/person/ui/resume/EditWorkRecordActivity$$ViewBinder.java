/*
 * Connects each view field of the work-record editing screen to its widget in the inflated layout,
 * and clears those fields again. ButterKnife.bind(this) in the activity's onCreate runs bind. For
 * each field, bind looks up the view by resource id in source and casts it to the field's declared
 * type. unbind sets the same 26 fields back to null. Both methods write straight into the
 * activity's package-private fields, so a field added to the activity with @Bind needs a matching
 * pair of lines in bind and a null assignment in unbind.
 */
package app.velnezo.com.person.ui.resume;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.share.HeadView;

import butterknife.ButterKnife;

/**
 * The type parameter lets this binder serve the activity or any subclass of it, since every
 * assignment goes through target.
 */
public class EditWorkRecordActivity$$ViewBinder<T extends EditWorkRecordActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * finder hides where views are looked up; source is the activity or view whose hierarchy is
   * searched.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup. Each pair first finds the view, failing
    // with an error that names the field in the quoted text if the layout lacks that id. It then
    // casts the view to the field's type, so a widget of the wrong class also fails here instead
    // of later in the activity.
    View view;
    view = finder.findRequiredView(source, R.id.head_view, "field 'mHeadView'");
    target.mHeadView = finder.castView(view, R.id.head_view, "field 'mHeadView'");
    view = finder.findRequiredView(source, R.id.company_name_tv, "field 'mCompanyNameTv'");
    target.mCompanyNameTv = finder.castView(view, R.id.company_name_tv, "field 'mCompanyNameTv'");
    view = finder.findRequiredView(source, R.id.company_name_rl, "field 'mCompanyNameRl'");
    target.mCompanyNameRl = finder.castView(view, R.id.company_name_rl, "field 'mCompanyNameRl'");
    view = finder.findRequiredView(source, R.id.post_name_tv, "field 'mPostNameTv'");
    target.mPostNameTv = finder.castView(view, R.id.post_name_tv, "field 'mPostNameTv'");
    view = finder.findRequiredView(source, R.id.post_name_rl, "field 'mPostNameRl'");
    target.mPostNameRl = finder.castView(view, R.id.post_name_rl, "field 'mPostNameRl'");
    view = finder.findRequiredView(source, R.id.company_industry_tv, "field 'mCompanyIndustryTv'");
    target.mCompanyIndustryTv = finder.castView(view, R.id.company_industry_tv, "field 'mCompanyIndustryTv'");
    view = finder.findRequiredView(source, R.id.company_industry_rl, "field 'mCompanyIndustryRl'");
    target.mCompanyIndustryRl = finder.castView(view, R.id.company_industry_rl, "field 'mCompanyIndustryRl'");
    view = finder.findRequiredView(source, R.id.city_name_tv, "field 'mCityNameTv'");
    target.mCityNameTv = finder.castView(view, R.id.city_name_tv, "field 'mCityNameTv'");
    view = finder.findRequiredView(source, R.id.city_name_rl, "field 'mCityNameRl'");
    target.mCityNameRl = finder.castView(view, R.id.city_name_rl, "field 'mCityNameRl'");
    view = finder.findRequiredView(source, R.id.work_time_rl, "field 'mWorkTimeRl'");
    target.mWorkTimeRl = finder.castView(view, R.id.work_time_rl, "field 'mWorkTimeRl'");
    view = finder.findRequiredView(source, R.id.section_name_tv, "field 'mSectionNameTv'");
    target.mSectionNameTv = finder.castView(view, R.id.section_name_tv, "field 'mSectionNameTv'");
    view = finder.findRequiredView(source, R.id.section_rl, "field 'mSectionRl'");
    target.mSectionRl = finder.castView(view, R.id.section_rl, "field 'mSectionRl'");
    view = finder.findRequiredView(source, R.id.job_content_tv, "field 'mJobContentTv'");
    target.mJobContentTv = finder.castView(view, R.id.job_content_tv, "field 'mJobContentTv'");
    view = finder.findRequiredView(source, R.id.job_content_rl, "field 'mJobContentRl'");
    target.mJobContentRl = finder.castView(view, R.id.job_content_rl, "field 'mJobContentRl'");
    view = finder.findRequiredView(source, R.id.resignation_tv, "field 'mResignationTv'");
    target.mResignationTv = finder.castView(view, R.id.resignation_tv, "field 'mResignationTv'");
    view = finder.findRequiredView(source, R.id.resignation_rl, "field 'mResignationRl'");
    target.mResignationRl = finder.castView(view, R.id.resignation_rl, "field 'mResignationRl'");
    view = finder.findRequiredView(source, R.id.salary_tv, "field 'mSalaryTv'");
    target.mSalaryTv = finder.castView(view, R.id.salary_tv, "field 'mSalaryTv'");
    view = finder.findRequiredView(source, R.id.salary_rl, "field 'mSalaryRl'");
    target.mSalaryRl = finder.castView(view, R.id.salary_rl, "field 'mSalaryRl'");
    view = finder.findRequiredView(source, R.id.begin_time_tv, "field 'mBeginTimeTv'");
    target.mBeginTimeTv = finder.castView(view, R.id.begin_time_tv, "field 'mBeginTimeTv'");
    view = finder.findRequiredView(source, R.id.end_time_tv, "field 'mEndTimeTv'");
    target.mEndTimeTv = finder.castView(view, R.id.end_time_tv, "field 'mEndTimeTv'");
    view = finder.findRequiredView(source, R.id.post_type_tv, "field 'mPostTypeTv'");
    target.mPostTypeTv = finder.castView(view, R.id.post_type_tv, "field 'mPostTypeTv'");
    view = finder.findRequiredView(source, R.id.select_post_type, "field 'mSelectPostType'");
    target.mSelectPostType = finder.castView(view, R.id.select_post_type, "field 'mSelectPostType'");
    // The three check boxes and the container below are bound like the rest. The activity shows or
    // hides the container by user identity, so these ids must exist in the layout even when the
    // container is hidden.
    view = finder.findRequiredView(source, R.id.cb1, "field 'cb1'");
    target.cb1 = finder.castView(view, R.id.cb1, "field 'cb1'");
    view = finder.findRequiredView(source, R.id.cb2, "field 'cb2'");
    target.cb2 = finder.castView(view, R.id.cb2, "field 'cb2'");
    view = finder.findRequiredView(source, R.id.cb3, "field 'cb3'");
    target.cb3 = finder.castView(view, R.id.cb3, "field 'cb3'");
    view = finder.findRequiredView(source, R.id.ll_beidiao, "field 'llBeidiao'");
    target.llBeidiao = finder.castView(view, R.id.ll_beidiao, "field 'llBeidiao'");
  }

  /**
   * Clears every reference set by bind, so the activity no longer holds the view tree once
   * unbound. Any use of these fields after this call gives a NullPointerException.
   */
  @Override
  public void unbind(T target) {
    target.mHeadView = null;
    target.mCompanyNameTv = null;
    target.mCompanyNameRl = null;
    target.mPostNameTv = null;
    target.mPostNameRl = null;
    target.mCompanyIndustryTv = null;
    target.mCompanyIndustryRl = null;
    target.mCityNameTv = null;
    target.mCityNameRl = null;
    target.mWorkTimeRl = null;
    target.mSectionNameTv = null;
    target.mSectionRl = null;
    target.mJobContentTv = null;
    target.mJobContentRl = null;
    target.mResignationTv = null;
    target.mResignationRl = null;
    target.mSalaryTv = null;
    target.mSalaryRl = null;
    target.mBeginTimeTv = null;
    target.mEndTimeTv = null;
    target.mPostTypeTv = null;
    target.mSelectPostType = null;
    target.cb1 = null;
    target.cb2 = null;
    target.cb3 = null;
    target.llBeidiao = null;
  }
}
