/*
 * Attaches the activity's fourteen view fields to views found by id in its layout, and detaches
 * them again. bind looks up each id in source through the Finder, casts the view to the field's
 * declared type and stores it on the target. unbind sets the same fields back to null so the
 * target no longer holds the old view tree. bind only works once the layout holding all these ids
 * is in place, because every lookup is required.
 */
package app.velnezo.com.enterprise.ui.company;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.share.HeadView;

import butterknife.ButterKnife;

public class CompanyHomepageActivity$$ViewBinder<T extends app.velnezo.com.enterprise.ui.company.CompanyHomepageActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls finds a view and casts it to the field's type. The quoted text names the
   * field in the error raised when the id is missing or the view has another type, so a layout
   * lacking any of these ids makes bind fail rather than leave a field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.company_logo, "field 'mCompanyLogo'");
    target.mCompanyLogo = finder.castView(view, R.id.company_logo, "field 'mCompanyLogo'");
    view = finder.findRequiredView(source, R.id.bt_attention, "field 'mBtAttention'");
    target.mBtAttention = finder.castView(view, R.id.bt_attention, "field 'mBtAttention'");
    view = finder.findRequiredView(source, R.id.company_simple_name, "field 'mCompanySimpleName'");
    target.mCompanySimpleName = finder.castView(view, R.id.company_simple_name, "field 'mCompanySimpleName'");
    view = finder.findRequiredView(source, R.id.company_intro, "field 'mCompanyIntro'");
    target.mCompanyIntro = finder.castView(view, R.id.company_intro, "field 'mCompanyIntro'");
    view = finder.findRequiredView(source, R.id.industry, "field 'mIndustry'");
    target.mIndustry = finder.castView(view, R.id.industry, "field 'mIndustry'");
    view = finder.findRequiredView(source, R.id.scale, "field 'mScale'");
    target.mScale = finder.castView(view, R.id.scale, "field 'mScale'");
    view = finder.findRequiredView(source, R.id.financle, "field 'mFinancle'");
    target.mFinancle = finder.castView(view, R.id.financle, "field 'mFinancle'");
    // The id and the field name differ here; the description string always names the field, which
    // is what the error message shows.
    view = finder.findRequiredView(source, R.id.indicator_viewpager, "field 'mIndicator'");
    target.mIndicator = finder.castView(view, R.id.indicator_viewpager, "field 'mIndicator'");
    view = finder.findRequiredView(source, R.id.left_btn, "field 'mLeftBtn'");
    target.mLeftBtn = finder.castView(view, R.id.left_btn, "field 'mLeftBtn'");
    view = finder.findRequiredView(source, R.id.right_btn, "field 'mRightBtn'");
    target.mRightBtn = finder.castView(view, R.id.right_btn, "field 'mRightBtn'");
    view = finder.findRequiredView(source, R.id.head_view, "field 'mHeadView'");
    target.mHeadView = finder.castView(view, R.id.head_view, "field 'mHeadView'");
    view = finder.findRequiredView(source, R.id.top_view, "field 'mTopView'");
    target.mTopView = finder.castView(view, R.id.top_view, "field 'mTopView'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.scrollView, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.hide_view, "field 'mHideView'");
    target.mHideView = finder.castView(view, R.id.hide_view, "field 'mHideView'");
  }

  /**
   * Clears exactly the fields bind assigned. A field added to bind also needs clearing here, or
   * the target keeps a reference to views that are no longer shown.
   */
  @Override public void unbind(T target) {
    target.mCompanyLogo = null;
    target.mBtAttention = null;
    target.mCompanySimpleName = null;
    target.mCompanyIntro = null;
    target.mIndustry = null;
    target.mScale = null;
    target.mFinancle = null;
    target.mIndicator = null;
    target.mLeftBtn = null;
    target.mRightBtn = null;
    target.mHeadView = null;
    target.mTopView = null;
    target.mScrollView = null;
    target.mHideView = null;
  }
}
