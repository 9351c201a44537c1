/*
 * Binds the company detail screen's views: bind looks up each of fourteen views by resource id in
 * the source and stores it, cast to the field's type, into the matching field of the activity, and
 * unbind sets those same fields back to null. The activity triggers bind through ButterKnife.bind
 * in onCreate, so bind has to run before any code there touches these fields. Because every lookup
 * is required, the layout must contain all fourteen ids, including the four tab ids the activity
 * never gives a title.
 */
package app.velnezo.com.person.ui.company;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.definedview.tag.TagWithLine;
import app.velnezo.com.share.HeadView2;

import butterknife.ButterKnife;

/**
 * Type parameter T lets one binder fill the fields of CompanyDetailActivity or of any subclass of
 * it.
 */
public class CompanyDetailActivity$$ViewBinder<T extends app.velnezo.com.person.ui.company.CompanyDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single scratch variable holds each found view just long enough for it to be cast and
    // stored.
    View view;
    // The quoted description only labels the field in the error ButterKnife raises when the id is
    // missing from the layout.
    view = finder.findRequiredView(source, R.id.head_view, "field 'mHeadView2'");
    // castView casts the found view to the field's declared type and raises an error naming the
    // field if the view has another type.
    target.mHeadView2 = finder.castView(view, R.id.head_view, "field 'mHeadView2'");
    view = finder.findRequiredView(source, R.id.tag_curriculum_detail, "field 'tag_curriculum_detail'");
    target.tag_curriculum_detail = finder.castView(view, R.id.tag_curriculum_detail, "field 'tag_curriculum_detail'");
    view = finder.findRequiredView(source, R.id.tag_chapter, "field 'tag_chapter'");
    target.tag_chapter = finder.castView(view, R.id.tag_chapter, "field 'tag_chapter'");
    view = finder.findRequiredView(source, R.id.tag_photo, "field 'tag_photo'");
    target.tag_photo = finder.castView(view, R.id.tag_photo, "field 'tag_photo'");
    view = finder.findRequiredView(source, R.id.tag_student, "field 'tag_student'");
    target.tag_student = finder.castView(view, R.id.tag_student, "field 'tag_student'");
    view = finder.findRequiredView(source, R.id.tag_footprint, "field 'tag_footprint'");
    target.tag_footprint = finder.castView(view, R.id.tag_footprint, "field 'tag_footprint'");
    view = finder.findRequiredView(source, R.id.tag_evaluation, "field 'tag_evaluation'");
    target.tag_evaluation = finder.castView(view, R.id.tag_evaluation, "field 'tag_evaluation'");
    view = finder.findRequiredView(source, R.id.iv_company_icon, "field 'ivCompanyIcon'");
    target.ivCompanyIcon = finder.castView(view, R.id.iv_company_icon, "field 'ivCompanyIcon'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_child_desc, "field 'tvChildDesc'");
    target.tvChildDesc = finder.castView(view, R.id.tv_child_desc, "field 'tvChildDesc'");
    view = finder.findRequiredView(source, R.id.tv_dao_value, "field 'tv_dao_value'");
    target.tv_dao_value = finder.castView(view, R.id.tv_dao_value, "field 'tv_dao_value'");
    // The scroll view and the pager are bound like the others, and the activity's tab handling
    // relies on both being present.
    view = finder.findRequiredView(source, R.id.id_horizontalScrollView, "field 'id_horizontalScrollView'");
    target.id_horizontalScrollView = finder.castView(view, R.id.id_horizontalScrollView, "field 'id_horizontalScrollView'");
    view = finder.findRequiredView(source, R.id.myViewPager, "field 'myViewPager'");
    target.myViewPager = finder.castView(view, R.id.myViewPager, "field 'myViewPager'");
    view = finder.findRequiredView(source, R.id.ll_top, "field 'll_top'");
    target.ll_top = finder.castView(view, R.id.ll_top, "field 'll_top'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every bound field drops the activity's references to the views, so none of them may
    // be used after unbind.
    target.mHeadView2 = null;
    target.tag_curriculum_detail = null;
    target.tag_chapter = null;
    target.tag_photo = null;
    target.tag_student = null;
    target.tag_footprint = null;
    target.tag_evaluation = null;
    target.ivCompanyIcon = null;
    target.tvTitle = null;
    target.tvChildDesc = null;
    target.tv_dao_value = null;
    target.id_horizontalScrollView = null;
    target.myViewPager = null;
    target.ll_top = null;
  }
}
