/*
 * Wires the evaluation screen's views into the activity's fields and clears them again. bind finds
 * each of the twelve views by resource ID in the given source and casts it to the declared type of
 * its field. unbind sets the same twelve fields back to null. The fields must keep the names,
 * types and IDs used here. bind must run before the activity touches any of them, and nothing
 * should read them after unbind.
 */
package app.velnezo.com.enterprise.ui.company;

import android.view.View;

import app.velnezo.com.R;

import butterknife.ButterKnife;

public class EvaluateCandidateActivity$$ViewBinder<T extends EvaluateCandidateActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the layout lacks the ID, so a
    // renamed or removed view stops the screen at bind time instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.head_view, "field 'mHeadView'");
    // castView casts the found view to the type of the target field, and a view of another class
    // is reported with the same description.
    target.mHeadView = finder.castView(view, R.id.head_view, "field 'mHeadView'");
    view = finder.findRequiredView(source, R.id.fl_label1, "field 'mFlLabel1'");
    target.mFlLabel1 = finder.castView(view, R.id.fl_label1, "field 'mFlLabel1'");
    view = finder.findRequiredView(source, R.id.fl_label2, "field 'mFlLabel2'");
    target.mFlLabel2 = finder.castView(view, R.id.fl_label2, "field 'mFlLabel2'");
    view = finder.findRequiredView(source, R.id.ratingBar1, "field 'mRatingBar1'");
    target.mRatingBar1 = finder.castView(view, R.id.ratingBar1, "field 'mRatingBar1'");
    view = finder.findRequiredView(source, R.id.ratingBar2, "field 'mRatingBar2'");
    target.mRatingBar2 = finder.castView(view, R.id.ratingBar2, "field 'mRatingBar2'");
    view = finder.findRequiredView(source, R.id.ratingBar3, "field 'mRatingBar3'");
    target.mRatingBar3 = finder.castView(view, R.id.ratingBar3, "field 'mRatingBar3'");
    view = finder.findRequiredView(source, R.id.fl_label3, "field 'mFlLabel3'");
    target.mFlLabel3 = finder.castView(view, R.id.fl_label3, "field 'mFlLabel3'");
    view = finder.findRequiredView(source, R.id.numberLimit, "field 'mNumberLimit'");
    target.mNumberLimit = finder.castView(view, R.id.numberLimit, "field 'mNumberLimit'");
    view = finder.findRequiredView(source, R.id.edit_content, "field 'mEditContent'");
    target.mEditContent = finder.castView(view, R.id.edit_content, "field 'mEditContent'");
    view = finder.findRequiredView(source, R.id.btn, "field 'mBtn'");
    target.mBtn = finder.castView(view, R.id.btn, "field 'mBtn'");
    view = finder.findRequiredView(source, R.id.comment_candidate_tv, "field 'mCommentCandidateTv'");
    target.mCommentCandidateTv = finder.castView(view, R.id.comment_candidate_tv, "field 'mCommentCandidateTv'");
    view = finder.findRequiredView(source, R.id.ll_hideable_view, "field 'mLlHideableView'");
    target.mLlHideableView = finder.castView(view, R.id.ll_hideable_view, "field 'mLlHideableView'");
  }

  /**
   * Nulls every field that bind assigned, so the activity keeps no reference to its views once
   * unbound.
   */
  @Override public void unbind(T target) {
    target.mHeadView = null;
    target.mFlLabel1 = null;
    target.mFlLabel2 = null;
    target.mRatingBar1 = null;
    target.mRatingBar2 = null;
    target.mRatingBar3 = null;
    target.mFlLabel3 = null;
    target.mNumberLimit = null;
    target.mEditContent = null;
    target.mBtn = null;
    target.mCommentCandidateTv = null;
    target.mLlHideableView = null;
  }
}
