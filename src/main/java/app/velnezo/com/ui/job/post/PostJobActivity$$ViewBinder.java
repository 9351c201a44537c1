/*
 * Connects each view field of a PostJobActivity to its widget in the inflated layout, and later
 * releases those references. bind looks up every view by its resource id through the ButterKnife
 * Finder and casts it to the declared type of the matching field before assigning it. unbind sets
 * the same fields back to null, so the two methods must always list the same fields.
 * ButterKnife.bind(this) in the activity's onCreate is what runs bind, so it has to run before any
 * code reads these fields.
 */
package app.velnezo.com.ui.job.post;

import android.view.View;

import app.velnezo.com.R;

import butterknife.ButterKnife;

/**
 * The bound type is PostJobActivity or a subclass of it, because the binder writes fields that
 * PostJobActivity declares with package visibility and this class sits in the same package.
 */
public class PostJobActivity$$ViewBinder<T extends PostJobActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root that views are searched under; for an activity it is the activity itself.
   * findRequiredView fails with an exception whose message contains the quoted field description
   * when the id is missing from the layout. castView likewise reports that description when the
   * view's class does not match the field type, so a layout change shows up here at bind time
   * rather than later as a null. The single local view is reused for each lookup and is only a
   * stepping stone between the find and the cast.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The layout id differs from the field name here: the enterprise_manager_title_bar view lands
    // in add_company_title_bar. The description string always uses the field name, so errors point
    // to the Java field.
    view = finder.findRequiredView(source, R.id.enterprise_manager_title_bar, "field 'add_company_title_bar'");
    target.add_company_title_bar = finder.castView(view, R.id.enterprise_manager_title_bar, "field 'add_company_title_bar'");
    // Each following pair binds one field by the same pattern; the order of the pairs does not
    // matter, since each assignment is independent.
    view = finder.findRequiredView(source, R.id.hair_job_my_integral_tv, "field 'hair_job_my_integral_tv'");
    target.hair_job_my_integral_tv = finder.castView(view, R.id.hair_job_my_integral_tv, "field 'hair_job_my_integral_tv'");
    view = finder.findRequiredView(source, R.id.hair_job_money_tv, "field 'hair_job_money_tv'");
    target.hair_job_money_tv = finder.castView(view, R.id.hair_job_money_tv, "field 'hair_job_money_tv'");
    // The add-company image button and the three avatar ImageViews with their RelativeLayout
    // parents are the controls PostJobActivity uses to pick the posting company.
    view = finder.findRequiredView(source, R.id.hair_job_add_job_image_btn, "field 'hair_job_add_job_image_btn'");
    target.hair_job_add_job_image_btn = finder.castView(view, R.id.hair_job_add_job_image_btn, "field 'hair_job_add_job_image_btn'");
    view = finder.findRequiredView(source, R.id.hair_job_add_one, "field 'hair_job_add_one'");
    target.hair_job_add_one = finder.castView(view, R.id.hair_job_add_one, "field 'hair_job_add_one'");
    view = finder.findRequiredView(source, R.id.hair_job_add_one_rl, "field 'hair_job_add_one_rl'");
    target.hair_job_add_one_rl = finder.castView(view, R.id.hair_job_add_one_rl, "field 'hair_job_add_one_rl'");
    view = finder.findRequiredView(source, R.id.hair_job_add_two, "field 'hair_job_add_two'");
    target.hair_job_add_two = finder.castView(view, R.id.hair_job_add_two, "field 'hair_job_add_two'");
    view = finder.findRequiredView(source, R.id.hair_job_add_two_rl, "field 'hair_job_add_two_rl'");
    target.hair_job_add_two_rl = finder.castView(view, R.id.hair_job_add_two_rl, "field 'hair_job_add_two_rl'");
    view = finder.findRequiredView(source, R.id.hair_job_add_three, "field 'hair_job_add_three'");
    target.hair_job_add_three = finder.castView(view, R.id.hair_job_add_three, "field 'hair_job_add_three'");
    view = finder.findRequiredView(source, R.id.hair_job_add_three_rl, "field 'hair_job_add_three_rl'");
    target.hair_job_add_three_rl = finder.castView(view, R.id.hair_job_add_three_rl, "field 'hair_job_add_three_rl'");
    // castView takes its target type from the field being assigned, so show_company_rg becomes a
    // LinearLayout, as the activity declares it.
    view = finder.findRequiredView(source, R.id.show_company_rg, "field 'show_company_rg'");
    target.show_company_rg = finder.castView(view, R.id.show_company_rg, "field 'show_company_rg'");
    view = finder.findRequiredView(source, R.id.hair_job_add_company_rl, "field 'hair_job_add_company_rl'");
    target.hair_job_add_company_rl = finder.castView(view, R.id.hair_job_add_company_rl, "field 'hair_job_add_company_rl'");
    view = finder.findRequiredView(source, R.id.hair_visibility_ll, "field 'hair_visibility_ll'");
    target.hair_visibility_ll = finder.castView(view, R.id.hair_visibility_ll, "field 'hair_visibility_ll'");
    // job_name is a display-only TextView, while hair_job_name_ed on the next binding is the
    // editable title field.
    view = finder.findRequiredView(source, R.id.job_name, "field 'job_name'");
    target.job_name = finder.castView(view, R.id.job_name, "field 'job_name'");
    view = finder.findRequiredView(source, R.id.hair_job_name_ed, "field 'hair_job_name_ed'");
    target.hair_job_name_ed = finder.castView(view, R.id.hair_job_name_ed, "field 'hair_job_name_ed'");
    // Each picker row has three parts: a text view that shows the choice, an arrow icon, and the
    // clickable RelativeLayout that opens the picker.
    view = finder.findRequiredView(source, R.id.job_type_tv, "field 'job_type_tv'");
    target.job_type_tv = finder.castView(view, R.id.job_type_tv, "field 'job_type_tv'");
    view = finder.findRequiredView(source, R.id.job_type_arrows, "field 'job_type_arrows'");
    target.job_type_arrows = finder.castView(view, R.id.job_type_arrows, "field 'job_type_arrows'");
    view = finder.findRequiredView(source, R.id.hair_job_type_rl, "field 'hair_job_type_rl'");
    target.hair_job_type_rl = finder.castView(view, R.id.hair_job_type_rl, "field 'hair_job_type_rl'");
    view = finder.findRequiredView(source, R.id.job_salary_tv, "field 'job_salary_tv'");
    target.job_salary_tv = finder.castView(view, R.id.job_salary_tv, "field 'job_salary_tv'");
    view = finder.findRequiredView(source, R.id.job_salary_arrows, "field 'job_salary_arrows'");
    target.job_salary_arrows = finder.castView(view, R.id.job_salary_arrows, "field 'job_salary_arrows'");
    view = finder.findRequiredView(source, R.id.hair_job_salary_rl, "field 'hair_job_salary_rl'");
    target.hair_job_salary_rl = finder.castView(view, R.id.hair_job_salary_rl, "field 'hair_job_salary_rl'");
    view = finder.findRequiredView(source, R.id.job_experience_tv, "field 'job_experience_tv'");
    target.job_experience_tv = finder.castView(view, R.id.job_experience_tv, "field 'job_experience_tv'");
    view = finder.findRequiredView(source, R.id.job_experience_arrows, "field 'job_experience_arrows'");
    target.job_experience_arrows = finder.castView(view, R.id.job_experience_arrows, "field 'job_experience_arrows'");
    view = finder.findRequiredView(source, R.id.hair_job_experience_rl, "field 'hair_job_experience_rl'");
    target.hair_job_experience_rl = finder.castView(view, R.id.hair_job_experience_rl, "field 'hair_job_experience_rl'");
    view = finder.findRequiredView(source, R.id.job_education_tv, "field 'job_education_tv'");
    target.job_education_tv = finder.castView(view, R.id.job_education_tv, "field 'job_education_tv'");
    view = finder.findRequiredView(source, R.id.job_education_arrows, "field 'job_education_arrows'");
    target.job_education_arrows = finder.castView(view, R.id.job_education_arrows, "field 'job_education_arrows'");
    view = finder.findRequiredView(source, R.id.hair_job_education_rl, "field 'hair_job_education_rl'");
    target.hair_job_education_rl = finder.castView(view, R.id.hair_job_education_rl, "field 'hair_job_education_rl'");
    view = finder.findRequiredView(source, R.id.job_time_tv, "field 'job_time_tv'");
    target.job_time_tv = finder.castView(view, R.id.job_time_tv, "field 'job_time_tv'");
    view = finder.findRequiredView(source, R.id.job_time_arrows, "field 'job_time_arrows'");
    target.job_time_arrows = finder.castView(view, R.id.job_time_arrows, "field 'job_time_arrows'");
    view = finder.findRequiredView(source, R.id.hair_job_time_rl, "field 'hair_job_time_rl'");
    target.hair_job_time_rl = finder.castView(view, R.id.hair_job_time_rl, "field 'hair_job_time_rl'");
    // The two multi-line description EditTexts get touch handling and length filters in the
    // activity, so their binding types must stay EditText.
    view = finder.findRequiredView(source, R.id.job_what_do_ed, "field 'job_what_do_ed'");
    target.job_what_do_ed = finder.castView(view, R.id.job_what_do_ed, "field 'job_what_do_ed'");
    view = finder.findRequiredView(source, R.id.job_want_do_ed, "field 'job_want_do_ed'");
    target.job_want_do_ed = finder.castView(view, R.id.job_want_do_ed, "field 'job_want_do_ed'");
    view = finder.findRequiredView(source, R.id.hair_job_btn, "field 'hair_job_btn'");
    target.hair_job_btn = finder.castView(view, R.id.hair_job_btn, "field 'hair_job_btn'");
    // The ScrollView and the edit container are bound last. The activity scrolls the ScrollView
    // once in initView, and the multi-line fields rely on their ancestors for touch interception.
    view = finder.findRequiredView(source, R.id.hair_job_scroll, "field 'hair_job_scroll'");
    target.hair_job_scroll = finder.castView(view, R.id.hair_job_scroll, "field 'hair_job_scroll'");
    view = finder.findRequiredView(source, R.id.hair_job_edit_linear_layout, "field 'hair_job_edit_linear_layout'");
    target.hair_job_edit_linear_layout = finder.castView(view, R.id.hair_job_edit_linear_layout, "field 'hair_job_edit_linear_layout'");
  }

  /**
   * Clears exactly the 35 fields that bind assigns, in the same order. After this call every one
   * of them is null, so any code that runs later and touches them would see null references.
   */
  @Override public void unbind(T target) {
    target.add_company_title_bar = null;
    target.hair_job_my_integral_tv = null;
    target.hair_job_money_tv = null;
    target.hair_job_add_job_image_btn = null;
    target.hair_job_add_one = null;
    target.hair_job_add_one_rl = null;
    target.hair_job_add_two = null;
    target.hair_job_add_two_rl = null;
    target.hair_job_add_three = null;
    target.hair_job_add_three_rl = null;
    target.show_company_rg = null;
    target.hair_job_add_company_rl = null;
    target.hair_visibility_ll = null;
    target.job_name = null;
    target.hair_job_name_ed = null;
    target.job_type_tv = null;
    target.job_type_arrows = null;
    target.hair_job_type_rl = null;
    target.job_salary_tv = null;
    target.job_salary_arrows = null;
    target.hair_job_salary_rl = null;
    target.job_experience_tv = null;
    target.job_experience_arrows = null;
    target.hair_job_experience_rl = null;
    target.job_education_tv = null;
    target.job_education_arrows = null;
    target.hair_job_education_rl = null;
    target.job_time_tv = null;
    target.job_time_arrows = null;
    target.hair_job_time_rl = null;
    target.job_what_do_ed = null;
    target.job_want_do_ed = null;
    target.hair_job_btn = null;
    target.hair_job_scroll = null;
    target.hair_job_edit_linear_layout = null;
  }
}
