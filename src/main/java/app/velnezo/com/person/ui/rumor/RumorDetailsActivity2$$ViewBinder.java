/*
 * Copies view references out of an inflated layout into the fields of a RumorDetailsActivity2, and
 * clears them again. bind looks up each of twenty-three resource ids in the source and casts each
 * view to the type of the field it fills. unbind sets the same twenty-three fields back to null.
 * The binder keeps no state of its own. What ties the two methods together is that every field
 * assigned in bind has a matching null assignment in unbind, and every id must exist in the layout
 * the target has inflated.
 */
package app.velnezo.com.person.ui.rumor;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.definedview.tag.TagWithLine;
import app.velnezo.com.share.HeadView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * Generic over T so the same binder also serves subclasses of the activity. It assigns the
 * target's fields directly, so those fields must be visible from this package.
 */
public class RumorDetailsActivity2$$ViewBinder<T extends RumorDetailsActivity2> implements ButterKnife.ViewBinder<T> {
    /**
     * bind must run after the target has its content view, since every lookup goes through source;
     * the activity calls ButterKnife.bind(this) right after setContentView.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup and holds the raw View only between the
        // find and the cast.
        View view;
        // findRequiredView fails when the id is absent instead of returning null, and the quoted
        // field name goes into that error. A layout missing any of these ids therefore stops
        // binding at the first gap rather than leaving a null field behind.
        view = (View) finder.findRequiredView(source, R.id.head_view, "field 'mHeadView'");
        // castView turns a wrong widget type in the layout into an error that names this field and
        // id, rather than a bare cast failure later on.
        target.mHeadView = (HeadView) finder.castView(view, R.id.head_view, "field 'mHeadView'");
        view = (View) finder.findRequiredView(source, R.id.user_head_im, "field 'mUserHeadIm'");
        target.mUserHeadIm = (CustomImageView) finder.castView(view, R.id.user_head_im, "field 'mUserHeadIm'");
        view = (View) finder.findRequiredView(source, R.id.identity_iv, "field 'mIdentityIv'");
        target.mIdentityIv = (ImageView) finder.castView(view, R.id.identity_iv, "field 'mIdentityIv'");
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
        view = (View) finder.findRequiredView(source, R.id.transpond, "field 'mTranspond'");
        target.mTranspond = (TagWithLine) finder.castView(view, R.id.transpond, "field 'mTranspond'");
        view = (View) finder.findRequiredView(source, R.id.evaluate, "field 'mEvaluate'");
        target.mEvaluate = (TagWithLine) finder.castView(view, R.id.evaluate, "field 'mEvaluate'");
        view = (View) finder.findRequiredView(source, R.id.praise, "field 'mPraise'");
        target.mPraise = (TagWithLine) finder.castView(view, R.id.praise, "field 'mPraise'");
        view = (View) finder.findRequiredView(source, R.id.common_recycle, "field 'commonRecycle'");
        // Unlike the plain RecyclerView bound above, this field needs the XRecyclerView class, so
        // the layout must declare that widget at this id for the cast to succeed.
        target.commonRecycle = (XRecyclerView) finder.castView(view, R.id.common_recycle, "field 'commonRecycle'");
        view = (View) finder.findRequiredView(source, R.id.show_popWindow, "field 'mShowPopWindow'");
        target.mShowPopWindow = (ImageView) finder.castView(view, R.id.show_popWindow, "field 'mShowPopWindow'");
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
        view = (View) finder.findRequiredView(source, R.id.iv_master, "field 'ivMaster'");
        target.ivMaster = (ImageView) finder.castView(view, R.id.iv_master, "field 'ivMaster'");
        view = (View) finder.findRequiredView(source, R.id.iv_resume, "field 'ivResume'");
        target.ivResume = (ImageView) finder.castView(view, R.id.iv_resume, "field 'ivResume'");
    }

    /**
     * unbind only clears the target's field references; it does not remove listeners or adapters
     * the activity attached to these views.
     */
    @Override
    public void unbind(T target) {
        // The order mirrors bind. A field added to one method needs the same line in the other, or
        // a view reference outlives its layout.
        target.mHeadView = null;
        target.mUserHeadIm = null;
        target.mIdentityIv = null;
        target.mUserNameTv = null;
        target.mPostName = null;
        target.mPublishDate = null;
        target.mBackApartTv = null;
        target.mBackApartRecycle = null;
        target.mTranspond = null;
        target.mEvaluate = null;
        target.mPraise = null;
        target.commonRecycle = null;
        target.mShowPopWindow = null;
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
