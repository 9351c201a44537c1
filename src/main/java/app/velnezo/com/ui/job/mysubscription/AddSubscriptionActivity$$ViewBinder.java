/*
 * Wires the twelve view fields of AddSubscriptionActivity to the views of its layout and clears
 * them again. ButterKnife calls bind with a Finder and a source, which is the activity itself when
 * ButterKnife.bind(this) is used. It calls unbind when the binding is released. Bind has to run
 * before any code reads these fields.
 */
package app.velnezo.com.ui.job.mysubscription;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.TitleBar;

import butterknife.ButterKnife;

/**
 * The type parameter is bounded by AddSubscriptionActivity, so the same binder can fill the fields
 * of that activity or of any subclass of it.
 */
public class AddSubscriptionActivity$$ViewBinder<T extends AddSubscriptionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One View variable is reused for each lookup, because each found view is cast and stored in
    // its field before the next lookup overwrites it.
    View view;
    // findRequiredView throws if the layout has no view with this id, and the quoted field name
    // goes into the error message. castView then casts the view to the field's type, so a layout
    // view of another type also fails here rather than later.
    view = finder.findRequiredView(source, R.id.add_subscribe_title_bar, "field 'add_subscribe_title_bar'");
    target.add_subscribe_title_bar = finder.castView(view, R.id.add_subscribe_title_bar, "field 'add_subscribe_title_bar'");
    view = finder.findRequiredView(source, R.id.add_sub_type_rl, "field 'add_sub_type_rl'");
    target.add_sub_type_rl = finder.castView(view, R.id.add_sub_type_rl, "field 'add_sub_type_rl'");
    view = finder.findRequiredView(source, R.id.add_sub_job_type_tv, "field 'add_sub_job_type_tv'");
    target.add_sub_job_type_tv = finder.castView(view, R.id.add_sub_job_type_tv, "field 'add_sub_job_type_tv'");
    view = finder.findRequiredView(source, R.id.add_sub_want_industry_rl, "field 'add_sub_want_industry_rl'");
    target.add_sub_want_industry_rl = finder.castView(view, R.id.add_sub_want_industry_rl, "field 'add_sub_want_industry_rl'");
    view = finder.findRequiredView(source, R.id.add_sub_want_industry_tv, "field 'add_sub_want_industry_tv'");
    target.add_sub_want_industry_tv = finder.castView(view, R.id.add_sub_want_industry_tv, "field 'add_sub_want_industry_tv'");
    view = finder.findRequiredView(source, R.id.add_sub_work_city_rl, "field 'add_sub_work_city_rl'");
    target.add_sub_work_city_rl = finder.castView(view, R.id.add_sub_work_city_rl, "field 'add_sub_work_city_rl'");
    view = finder.findRequiredView(source, R.id.add_sub_work_city_tv, "field 'add_sub_work_city_tv'");
    target.add_sub_work_city_tv = finder.castView(view, R.id.add_sub_work_city_tv, "field 'add_sub_work_city_tv'");
    view = finder.findRequiredView(source, R.id.add_sub_company_financing_rl, "field 'add_sub_company_financing_rl'");
    target.add_sub_company_financing_rl = finder.castView(view, R.id.add_sub_company_financing_rl, "field 'add_sub_company_financing_rl'");
    view = finder.findRequiredView(source, R.id.add_sub_company_financing_tv, "field 'add_sub_company_financing_tv'");
    target.add_sub_company_financing_tv = finder.castView(view, R.id.add_sub_company_financing_tv, "field 'add_sub_company_financing_tv'");
    view = finder.findRequiredView(source, R.id.add_sub_job_salary_rl, "field 'add_sub_job_salary_rl'");
    target.add_sub_job_salary_rl = finder.castView(view, R.id.add_sub_job_salary_rl, "field 'add_sub_job_salary_rl'");
    view = finder.findRequiredView(source, R.id.add_sub_job_salary_tv, "field 'add_sub_job_salary_tv'");
    target.add_sub_job_salary_tv = finder.castView(view, R.id.add_sub_job_salary_tv, "field 'add_sub_job_salary_tv'");
    view = finder.findRequiredView(source, R.id.add_sub_save, "field 'add_sub_save'");
    target.add_sub_save = finder.castView(view, R.id.add_sub_save, "field 'add_sub_save'");
  }

  @Override
  public void unbind(T target) {
    // Unbinding sets every field bound above back to null so the target no longer holds the views.
    // Any code that reads these fields after unbind gets null.
    target.add_subscribe_title_bar = null;
    target.add_sub_type_rl = null;
    target.add_sub_job_type_tv = null;
    target.add_sub_want_industry_rl = null;
    target.add_sub_want_industry_tv = null;
    target.add_sub_work_city_rl = null;
    target.add_sub_work_city_tv = null;
    target.add_sub_company_financing_rl = null;
    target.add_sub_company_financing_tv = null;
    target.add_sub_job_salary_rl = null;
    target.add_sub_job_salary_tv = null;
    target.add_sub_save = null;
  }
}
