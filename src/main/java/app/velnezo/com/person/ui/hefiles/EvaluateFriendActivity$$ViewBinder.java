/*
 * Binds the twelve view fields of EvaluateFriendActivity from its inflated layout and clears them
 * again. bind looks up each view by id, casts it to the declared field type and assigns it. No
 * click listeners are installed here, because the activity wires its own in initListener and
 * initView. unbind nulls the same twelve fields so the activity no longer references its views.
 */
package app.velnezo.com.person.ui.hefiles;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.share.HeadView;

import butterknife.ButterKnife;

import cn.lankton.flowlayout.FlowLayout;

public class EvaluateFriendActivity$$ViewBinder<T extends EvaluateFriendActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws, naming the quoted field, when the id is not in the layout. A
        // missing view therefore stops binding instead of leaving a null field.
        view = (View) finder.findRequiredView(source, R.id.head_view, "field 'mHeadView'");
        target.mHeadView = (HeadView) finder.castView(view, R.id.head_view, "field 'mHeadView'");
        // The three rating bars are bound separately; the activity reads them in a fixed order to
        // build its score list.
        view = (View) finder.findRequiredView(source, R.id.ratingBar1, "field 'mRatingBar1'");
        target.mRatingBar1 = (RatingBar) finder.castView(view, R.id.ratingBar1, "field 'mRatingBar1'");
        view = (View) finder.findRequiredView(source, R.id.ratingBar2, "field 'mRatingBar2'");
        target.mRatingBar2 = (RatingBar) finder.castView(view, R.id.ratingBar2, "field 'mRatingBar2'");
        view = (View) finder.findRequiredView(source, R.id.ratingBar3, "field 'mRatingBar3'");
        target.mRatingBar3 = (RatingBar) finder.castView(view, R.id.ratingBar3, "field 'mRatingBar3'");
        // The flow layout is the container that the activity later fills with tag views once the
        // tag data is available.
        view = (View) finder.findRequiredView(source, R.id.fl_label, "field 'mFlLabel'");
        target.mFlLabel = (FlowLayout) finder.castView(view, R.id.fl_label, "field 'mFlLabel'");
        view = (View) finder.findRequiredView(source, R.id.numberLimit, "field 'mNumberLimit'");
        target.mNumberLimit = (TextView) finder.castView(view, R.id.numberLimit, "field 'mNumberLimit'");
        view = (View) finder.findRequiredView(source, R.id.edit_content, "field 'mEditContent'");
        target.mEditContent = (EditText) finder.castView(view, R.id.edit_content, "field 'mEditContent'");
        view = (View) finder.findRequiredView(source, R.id.btn, "field 'mBtn'");
        target.mBtn = (Button) finder.castView(view, R.id.btn, "field 'mBtn'");
        view = (View) finder.findRequiredView(source, R.id.comment_friend_tv, "field 'mCommentFriendTv'");
        target.mCommentFriendTv = (TextView) finder.castView(view, R.id.comment_friend_tv, "field 'mCommentFriendTv'");
        view = (View) finder.findRequiredView(source, R.id.ll_hideable_view, "field 'mLlHideableView'");
        target.mLlHideableView = (LinearLayout) finder.castView(view, R.id.ll_hideable_view, "field 'mLlHideableView'");
        view = (View) finder.findRequiredView(source, R.id.sl_view, "field 'mSlView'");
        target.mSlView = (ScrollView) finder.castView(view, R.id.sl_view, "field 'mSlView'");
        view = (View) finder.findRequiredView(source, R.id.evaluate_friend_content_ll, "field 'mEvaluateFriendContentLl'");
        target.mEvaluateFriendContentLl = (LinearLayout) finder.castView(view, R.id.evaluate_friend_content_ll, "field 'mEvaluateFriendContentLl'");
    }

    /**
     * Every field assigned in bind is cleared here; adding a field to one method requires adding
     * it to the other.
     */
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
        target.mCommentFriendTv = null;
        target.mLlHideableView = null;
        target.mSlView = null;
        target.mEvaluateFriendContentLl = null;
    }
}
