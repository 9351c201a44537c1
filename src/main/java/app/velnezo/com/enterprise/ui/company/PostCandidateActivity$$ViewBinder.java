/*
 * Connects the ten view fields of PostCandidateActivity to their layout views by resource id and
 * later releases them. bind runs when the activity calls ButterKnife.bind(this). It looks up each
 * id in the source, casts the view to the field's declared type and stores it on the target.
 * unbind sets the same fields back to null so the activity stops holding the views.
 */
package app.velnezo.com.enterprise.ui.company;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.share.HeadView;

import butterknife.ButterKnife;

public class PostCandidateActivity$$ViewBinder<T extends app.velnezo.com.enterprise.ui.company.PostCandidateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the id is absent, and the quoted text
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.head_view, "field 'mHeadView'");
    // castView casts to the field's declared type, so a layout view of a different class fails
    // here rather than at first use.
    target.mHeadView = finder.castView(view, R.id.head_view, "field 'mHeadView'");
    view = finder.findRequiredView(source, R.id.company_logo, "field 'mCompanyLogo'");
    target.mCompanyLogo = finder.castView(view, R.id.company_logo, "field 'mCompanyLogo'");
    view = finder.findRequiredView(source, R.id.salary, "field 'mSalary'");
    target.mSalary = finder.castView(view, R.id.salary, "field 'mSalary'");
    view = finder.findRequiredView(source, R.id.post_name, "field 'mPostName'");
    target.mPostName = finder.castView(view, R.id.post_name, "field 'mPostName'");
    view = finder.findRequiredView(source, R.id.company_name, "field 'mCompanyName'");
    target.mCompanyName = finder.castView(view, R.id.company_name, "field 'mCompanyName'");
    view = finder.findRequiredView(source, R.id.location, "field 'mLocation'");
    target.mLocation = finder.castView(view, R.id.location, "field 'mLocation'");
    view = finder.findRequiredView(source, R.id.experience, "field 'mExperience'");
    target.mExperience = finder.castView(view, R.id.experience, "field 'mExperience'");
    view = finder.findRequiredView(source, R.id.education, "field 'mEducation'");
    target.mEducation = finder.castView(view, R.id.education, "field 'mEducation'");
    // The indicator_viewpager id is bound as a LinearLayout, the container into which the activity
    // adds one tab view per page.
    view = finder.findRequiredView(source, R.id.indicator_viewpager, "field 'mIndicator'");
    target.mIndicator = finder.castView(view, R.id.indicator_viewpager, "field 'mIndicator'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
  }

  @Override
  public void unbind(T target) {
    // Each field assigned in bind is cleared here, in the same order.
    target.mHeadView = null;
    target.mCompanyLogo = null;
    target.mSalary = null;
    target.mPostName = null;
    target.mCompanyName = null;
    target.mLocation = null;
    target.mExperience = null;
    target.mEducation = null;
    target.mIndicator = null;
    target.mViewPager = null;
  }
}
