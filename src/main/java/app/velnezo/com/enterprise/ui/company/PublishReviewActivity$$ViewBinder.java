/*
 * Wires the views of a PublishReviewActivity to its @Bind fields through ButterKnife's ViewBinder
 * contract. bind looks up each id in source through the Finder and then casts the view to the
 * field's type. The lookup fails when a required view is absent, and the cast fails when the view
 * has the wrong type. unbind clears the same nine fields, so the activity stops holding the views.
 * bind has to run after the layout is set, because every lookup reads from the inflated hierarchy.
 */
package app.velnezo.com.enterprise.ui.company;

import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.share.HeadView;

import butterknife.ButterKnife;

import cn.lankton.flowlayout.FlowLayout;

public class PublishReviewActivity$$ViewBinder<T extends PublishReviewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for each lookup before its typed cast into the target field.
    View view;
    view = (View) finder.findRequiredView(source, R.id.head_view, "field 'mHeadView'");
    target.mHeadView = (HeadView) finder.castView(view, R.id.head_view, "field 'mHeadView'");
    view = (View) finder.findRequiredView(source, R.id.fl_label, "field 'mFlLabel'");
    target.mFlLabel = (FlowLayout) finder.castView(view, R.id.fl_label, "field 'mFlLabel'");
    view = (View) finder.findRequiredView(source, R.id.ratingBar1, "field 'mRatingBar1'");
    target.mRatingBar1 = (RatingBar) finder.castView(view, R.id.ratingBar1, "field 'mRatingBar1'");
    view = (View) finder.findRequiredView(source, R.id.ratingBar2, "field 'mRatingBar2'");
    target.mRatingBar2 = (RatingBar) finder.castView(view, R.id.ratingBar2, "field 'mRatingBar2'");
    view = (View) finder.findRequiredView(source, R.id.ratingBar3, "field 'mRatingBar3'");
    target.mRatingBar3 = (RatingBar) finder.castView(view, R.id.ratingBar3, "field 'mRatingBar3'");
    view = (View) finder.findRequiredView(source, R.id.numberLimit, "field 'mNumberLimit'");
    target.mNumberLimit = (TextView) finder.castView(view, R.id.numberLimit, "field 'mNumberLimit'");
    view = (View) finder.findRequiredView(source, R.id.edit_content, "field 'mEditContent'");
    target.mEditContent = (TextView) finder.castView(view, R.id.edit_content, "field 'mEditContent'");
    // The id btn fills the field commitBtn, and the description string names that field in the
    // error raised if the view is missing or mistyped.
    view = (View) finder.findRequiredView(source, R.id.btn, "field 'commitBtn'");
    target.commitBtn = (Button) finder.castView(view, R.id.btn, "field 'commitBtn'");
    view = (View) finder.findRequiredView(source, R.id.company_name, "field 'mCompanyName'");
    target.mCompanyName = (TextView) finder.castView(view, R.id.company_name, "field 'mCompanyName'");
  }

  @Override
  public void unbind(T target) {
    // Each field set in bind is nulled here, so a field added to bind needs a matching line in
    // unbind.
    target.mHeadView = null;
    target.mFlLabel = null;
    target.mRatingBar1 = null;
    target.mRatingBar2 = null;
    target.mRatingBar3 = null;
    target.mNumberLimit = null;
    target.mEditContent = null;
    target.commitBtn = null;
    target.mCompanyName = null;
  }
}
