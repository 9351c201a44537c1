/*
 * Binds the views of EvaluatePostActivity to its annotated fields and later clears them. bind
 * looks up each id in the layout, casts it to the field's type and assigns it, and unbind sets
 * every one of those fields back to null.
 */
package app.velnezo.com.person.ui.userinfo;

import android.view.View;

import app.velnezo.com.R;

import butterknife.ButterKnife;

public class EvaluatePostActivity$$ViewBinder<T extends EvaluatePostActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The order of lookups does not matter. Each pair only uses the shared local view variable
    // until the next findRequiredView.
    view = finder.findRequiredView(source, R.id.head_view, "field 'mHeadView'");
    target.mHeadView = finder.castView(view, R.id.head_view, "field 'mHeadView'");
    view = finder.findRequiredView(source, R.id.ratingBar1, "field 'mRatingBar1'");
    target.mRatingBar1 = finder.castView(view, R.id.ratingBar1, "field 'mRatingBar1'");
    view = finder.findRequiredView(source, R.id.ratingBar2, "field 'mRatingBar2'");
    target.mRatingBar2 = finder.castView(view, R.id.ratingBar2, "field 'mRatingBar2'");
    view = finder.findRequiredView(source, R.id.ratingBar3, "field 'mRatingBar3'");
    target.mRatingBar3 = finder.castView(view, R.id.ratingBar3, "field 'mRatingBar3'");
    view = finder.findRequiredView(source, R.id.fl_label, "field 'mFlLabel'");
    target.mFlLabel = finder.castView(view, R.id.fl_label, "field 'mFlLabel'");
    view = finder.findRequiredView(source, R.id.numberLimit, "field 'mNumberLimit'");
    target.mNumberLimit = finder.castView(view, R.id.numberLimit, "field 'mNumberLimit'");
    view = finder.findRequiredView(source, R.id.edit_content, "field 'mEditContent'");
    target.mEditContent = finder.castView(view, R.id.edit_content, "field 'mEditContent'");
    view = finder.findRequiredView(source, R.id.btn, "field 'mBtn'");
    target.mBtn = finder.castView(view, R.id.btn, "field 'mBtn'");
    view = finder.findRequiredView(source, R.id.comment_post_tv, "field 'mCommentCandidateTv'");
    target.mCommentCandidateTv = finder.castView(view, R.id.comment_post_tv, "field 'mCommentCandidateTv'");
    view = finder.findRequiredView(source, R.id.ll_hideable_view, "field 'mLlHideableView'");
    target.mLlHideableView = finder.castView(view, R.id.ll_hideable_view, "field 'mLlHideableView'");
    view = finder.findRequiredView(source, R.id.sl_view, "field 'mSlView'");
    target.mSlView = finder.castView(view, R.id.sl_view, "field 'mSlView'");
  }

  @Override
  public void unbind(T target) {
    target.mHeadView = null;
    target.mRatingBar1 = null;
    target.mRatingBar2 = null;
    target.mRatingBar3 = null;
    target.mFlLabel = null;
    target.mNumberLimit = null;
    target.mEditContent = null;
    target.mBtn = null;
    target.mCommentCandidateTv = null;
    target.mLlHideableView = null;
    target.mSlView = null;
  }
}
