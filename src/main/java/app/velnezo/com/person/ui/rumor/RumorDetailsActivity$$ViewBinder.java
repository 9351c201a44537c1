/*
 * Wires the views of the post detail screen into the matching RumorDetailsActivity fields. bind
 * looks up each resource id in source through the ButterKnife Finder, requires the view to exist,
 * casts it to the field's declared type and assigns it. unbind sets every one of those fields back
 * to null. bind has to run after the activity's layout has been inflated, because each lookup
 * searches the existing view hierarchy.
 */
package app.velnezo.com.person.ui.rumor;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.definedview.tag.TagWithLine;
import app.velnezo.com.share.HeadView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * T is bounded by RumorDetailsActivity so that bind and unbind can assign its package-visible view
 * fields directly, including on a subclass.
 */
public class RumorDetailsActivity$$ViewBinder<T extends RumorDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The single local view is reused for every lookup. No assignment depends on an earlier one, so
   * the order only decides which missing view is reported first.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails rather than returning null when the id is absent from source. The
    // quoted text names the field in that error, so a layout without head_view stops here before
    // any later field is set.
    view = (View) finder.findRequiredView(source, R.id.head_view, "field 'mHeadView'");
    // castView checks the found view against the field type, here HeadView, and reports a mismatch
    // with the same field description.
    target.mHeadView = (HeadView) finder.castView(view, R.id.head_view, "field 'mHeadView'");
    view = (View) finder.findRequiredView(source, R.id.user_head_im, "field 'mUserHeadIm'");
    target.mUserHeadIm = (CustomImageView) finder.castView(view, R.id.user_head_im, "field 'mUserHeadIm'");
    view = (View) finder.findRequiredView(source, R.id.identity_iv, "field 'mIdentityIv'");
    target.mIdentityIv = (ImageView) finder.castView(view, R.id.identity_iv, "field 'mIdentityIv'");
    view = (View) finder.findRequiredView(source, R.id.user_head, "field 'mUserHead'");
    target.mUserHead = (FrameLayout) finder.castView(view, R.id.user_head, "field 'mUserHead'");
    view = (View) finder.findRequiredView(source, R.id.user_name_tv, "field 'mUserNameTv'");
    target.mUserNameTv = (TextView) finder.castView(view, R.id.user_name_tv, "field 'mUserNameTv'");
    view = (View) finder.findRequiredView(source, R.id.post_name, "field 'mPostName'");
    target.mPostName = (TextView) finder.castView(view, R.id.post_name, "field 'mPostName'");
    view = (View) finder.findRequiredView(source, R.id.publish_date, "field 'mPublishDate'");
    target.mPublishDate = (TextView) finder.castView(view, R.id.publish_date, "field 'mPublishDate'");
    view = (View) finder.findRequiredView(source, R.id.back_apart_tv, "field 'mBackApartTv'");
    target.mBackApartTv = (TextView) finder.castView(view, R.id.back_apart_tv, "field 'mBackApartTv'");
    view = (View) finder.findRequiredView(source, R.id.back_apart_recycle, "field 'mBackApartRecycle'");
    target.mBackApartRecycle = (RecyclerView) finder.castView(view, R.id.back_apart_recycle, "field 'mBackApartRecycle'");
    view = (View) finder.findRequiredView(source, R.id.text_image_layout, "field 'mTextImageLayout'");
    target.mTextImageLayout = (LinearLayout) finder.castView(view, R.id.text_image_layout, "field 'mTextImageLayout'");
    view = (View) finder.findRequiredView(source, R.id.transpond, "field 'mTranspond'");
    target.mTranspond = (TagWithLine) finder.castView(view, R.id.transpond, "field 'mTranspond'");
    view = (View) finder.findRequiredView(source, R.id.evaluate, "field 'mEvaluate'");
    target.mEvaluate = (TagWithLine) finder.castView(view, R.id.evaluate, "field 'mEvaluate'");
    view = (View) finder.findRequiredView(source, R.id.praise, "field 'mPraise'");
    target.mPraise = (TagWithLine) finder.castView(view, R.id.praise, "field 'mPraise'");
    // These three XRecyclerView fields hold the transpond, evaluate and praise lists that the
    // activity shows one at a time under its tabs.
    view = (View) finder.findRequiredView(source, R.id.transpond_recycle, "field 'mTranspondRecycle'");
    target.mTranspondRecycle = (XRecyclerView) finder.castView(view, R.id.transpond_recycle, "field 'mTranspondRecycle'");
    view = (View) finder.findRequiredView(source, R.id.evaluate_recycle, "field 'mEvaluateRecycle'");
    target.mEvaluateRecycle = (XRecyclerView) finder.castView(view, R.id.evaluate_recycle, "field 'mEvaluateRecycle'");
    // mShowPopWindow is bound like every other field, even though the activity hides it straight
    // away in initView.
    view = (View) finder.findRequiredView(source, R.id.show_popWindow, "field 'mShowPopWindow'");
    target.mShowPopWindow = (ImageView) finder.castView(view, R.id.show_popWindow, "field 'mShowPopWindow'");
    view = (View) finder.findRequiredView(source, R.id.praise_recycle, "field 'mPraiseRecycle'");
    target.mPraiseRecycle = (XRecyclerView) finder.castView(view, R.id.praise_recycle, "field 'mPraiseRecycle'");
    view = (View) finder.findRequiredView(source, R.id.transpond_num, "field 'mTranspondNum'");
    target.mTranspondNum = (TextView) finder.castView(view, R.id.transpond_num, "field 'mTranspondNum'");
    view = (View) finder.findRequiredView(source, R.id.review_num, "field 'mReviewNum'");
    target.mReviewNum = (TextView) finder.castView(view, R.id.review_num, "field 'mReviewNum'");
    view = (View) finder.findRequiredView(source, R.id.support_num, "field 'mSupportNum'");
    target.mSupportNum = (TextView) finder.castView(view, R.id.support_num, "field 'mSupportNum'");
    view = (View) finder.findRequiredView(source, R.id.transpond_bottom, "field 'mTranspondBottom'");
    target.mTranspondBottom = (TextView) finder.castView(view, R.id.transpond_bottom, "field 'mTranspondBottom'");
    view = (View) finder.findRequiredView(source, R.id.review_bottom, "field 'mReviewBottom'");
    target.mReviewBottom = (TextView) finder.castView(view, R.id.review_bottom, "field 'mReviewBottom'");
    view = (View) finder.findRequiredView(source, R.id.support_bottom, "field 'mSupportBottom'");
    target.mSupportBottom = (TextView) finder.castView(view, R.id.support_bottom, "field 'mSupportBottom'");
    view = (View) finder.findRequiredView(source, R.id.reminder_tv, "field 'mReminderTv'");
    target.mReminderTv = (TextView) finder.castView(view, R.id.reminder_tv, "field 'mReminderTv'");
    view = (View) finder.findRequiredView(source, R.id.transpond_tv, "field 'mTranspondTv'");
    target.mTranspondTv = (TextView) finder.castView(view, R.id.transpond_tv, "field 'mTranspondTv'");
    // ivMaster and ivResume are the two badge images whose visibility setInitData derives from the
    // post's teacher and record status fields.
    view = (View) finder.findRequiredView(source, R.id.iv_master, "field 'ivMaster'");
    target.ivMaster = (ImageView) finder.castView(view, R.id.iv_master, "field 'ivMaster'");
    view = (View) finder.findRequiredView(source, R.id.iv_resume, "field 'ivResume'");
    target.ivResume = (ImageView) finder.castView(view, R.id.iv_resume, "field 'ivResume'");
  }

  /**
   * Clears exactly the fields that bind assigned, in the same order, so the activity no longer
   * references its views. Any code that touches these fields afterwards sees null.
   */
  @Override public void unbind(T target) {
    target.mHeadView = null;
    target.mUserHeadIm = null;
    target.mIdentityIv = null;
    target.mUserHead = null;
    target.mUserNameTv = null;
    target.mPostName = null;
    target.mPublishDate = null;
    target.mBackApartTv = null;
    target.mBackApartRecycle = null;
    target.mTextImageLayout = null;
    target.mTranspond = null;
    target.mEvaluate = null;
    target.mPraise = null;
    target.mTranspondRecycle = null;
    target.mEvaluateRecycle = null;
    target.mShowPopWindow = null;
    target.mPraiseRecycle = null;
    target.mTranspondNum = null;
    target.mReviewNum = null;
    target.mSupportNum = null;
    target.mTranspondBottom = null;
    target.mReviewBottom = null;
    target.mSupportBottom = null;
    target.mReminderTv = null;
    target.mTranspondTv = null;
    target.ivMaster = null;
    target.ivResume = null;
  }
}
