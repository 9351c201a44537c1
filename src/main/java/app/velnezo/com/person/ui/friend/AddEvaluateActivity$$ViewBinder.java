/*
 * Copies views from the inflated layout into the fields of an AddEvaluateActivity, and clears them
 * again. bind looks up each id in source through the Finder, casts it to the field's declared type
 * and assigns it to target. unbind sets the same thirty-seven fields back to null. The activity
 * calls ButterKnife.bind right after setContentView, so every id already exists on the source when
 * bind runs.
 */
package app.velnezo.com.person.ui.friend;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.person.ui.view.BooleanChexkView;
import app.velnezo.com.person.ui.view.ItemSelectedView;
import app.velnezo.com.person.ui.view.RangeSelectView;
import app.velnezo.com.share.HeadView2;

import butterknife.ButterKnife;

import cn.lankton.flowlayout.FlowLayout;

/**
 * T is bounded by AddEvaluateActivity, and both methods write target's fields directly, so those
 * fields must be visible from this package rather than private.
 */
public class AddEvaluateActivity$$ViewBinder<T extends app.velnezo.com.person.ui.friend.AddEvaluateActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView, so a missing id stops binding at once with an
   * error naming the field in the quoted description. No field is left null. castView then checks
   * the found view against the field's declared type and reports a mismatch with the same
   * description.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup. Its value only matters between a find and
    // the cast or assignment that follows it.
    View view;
    view = (View) finder.findRequiredView(source, R.id.head_view, "field 'mHeadView'");
    target.mHeadView = (HeadView2) finder.castView(view, R.id.head_view, "field 'mHeadView'");
    view = (View) finder.findRequiredView(source, R.id.user_head_im, "field 'userHeadIm'");
    target.userHeadIm = (CustomImageView) finder.castView(view, R.id.user_head_im, "field 'userHeadIm'");
    view = (View) finder.findRequiredView(source, R.id.identity_iv, "field 'identityIv'");
    target.identityIv = (ImageView) finder.castView(view, R.id.identity_iv, "field 'identityIv'");
    view = (View) finder.findRequiredView(source, R.id.user_head, "field 'userHead'");
    target.userHead = (FrameLayout) finder.castView(view, R.id.user_head, "field 'userHead'");
    view = (View) finder.findRequiredView(source, R.id.user_name_tv, "field 'userNameTv'");
    target.userNameTv = (TextView) finder.castView(view, R.id.user_name_tv, "field 'userNameTv'");
    view = (View) finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'");
    target.tvTip = (TextView) finder.castView(view, R.id.tv_tip, "field 'tvTip'");
    view = (View) finder.findRequiredView(source, R.id.iv_master, "field 'ivMaster'");
    target.ivMaster = (ImageView) finder.castView(view, R.id.iv_master, "field 'ivMaster'");
    view = (View) finder.findRequiredView(source, R.id.iv_resume, "field 'ivResume'");
    target.ivResume = (ImageView) finder.castView(view, R.id.iv_resume, "field 'ivResume'");
    view = (View) finder.findRequiredView(source, R.id.user_name_ll, "field 'userNameLl'");
    target.userNameLl = (LinearLayout) finder.castView(view, R.id.user_name_ll, "field 'userNameLl'");
    view = (View) finder.findRequiredView(source, R.id.post_name, "field 'postName'");
    target.postName = (TextView) finder.castView(view, R.id.post_name, "field 'postName'");
    view = (View) finder.findRequiredView(source, R.id.show_popWindow, "field 'showPopWindow'");
    target.showPopWindow = (ImageView) finder.castView(view, R.id.show_popWindow, "field 'showPopWindow'");
    // The field name rr_head is kept exactly as declared in the activity. The quoted description
    // must match it so that error messages point at the right field.
    view = (View) finder.findRequiredView(source, R.id.rr_head, "field 'rr_head'");
    target.rr_head = (RelativeLayout) finder.castView(view, R.id.rr_head, "field 'rr_head'");
    // viewLineHead, viewLineReleation, viewLinePosition and viewLineWorkTime are declared as plain
    // View, so the found view is assigned without castView.
    view = (View) finder.findRequiredView(source, R.id.view_line_head, "field 'viewLineHead'");
    target.viewLineHead = view;
    // itemCheck, itemReleation, itemPosition and itemWorkTime are custom views from the person ui
    // package. The layout elements with these ids must be exactly those classes or subclasses, or
    // the cast fails.
    view = (View) finder.findRequiredView(source, R.id.item_check, "field 'itemCheck'");
    target.itemCheck = (BooleanChexkView) finder.castView(view, R.id.item_check, "field 'itemCheck'");
    view = (View) finder.findRequiredView(source, R.id.item_releation, "field 'itemReleation'");
    target.itemReleation = (ItemSelectedView) finder.castView(view, R.id.item_releation, "field 'itemReleation'");
    view = (View) finder.findRequiredView(source, R.id.view_line_releation, "field 'viewLineReleation'");
    target.viewLineReleation = view;
    view = (View) finder.findRequiredView(source, R.id.item_position, "field 'itemPosition'");
    target.itemPosition = (ItemSelectedView) finder.castView(view, R.id.item_position, "field 'itemPosition'");
    view = (View) finder.findRequiredView(source, R.id.view_line_position, "field 'viewLinePosition'");
    target.viewLinePosition = view;
    view = (View) finder.findRequiredView(source, R.id.item_work_time, "field 'itemWorkTime'");
    target.itemWorkTime = (RangeSelectView) finder.castView(view, R.id.item_work_time, "field 'itemWorkTime'");
    view = (View) finder.findRequiredView(source, R.id.view_line_work_time, "field 'viewLineWorkTime'");
    target.viewLineWorkTime = view;
    view = (View) finder.findRequiredView(source, R.id.comment_post_tv, "field 'commentPostTv'");
    target.commentPostTv = (TextView) finder.castView(view, R.id.comment_post_tv, "field 'commentPostTv'");
    view = (View) finder.findRequiredView(source, R.id.tv_mark, "field 'tv_mark'");
    target.tv_mark = (TextView) finder.castView(view, R.id.tv_mark, "field 'tv_mark'");
    view = (View) finder.findRequiredView(source, R.id.tv1, "field 'tv1'");
    target.tv1 = (TextView) finder.castView(view, R.id.tv1, "field 'tv1'");
    // The three RatingBars are bound in the order of their ids ratingBar1 to ratingBar3. The
    // activity reads them in the same order as the first, second and third score.
    view = (View) finder.findRequiredView(source, R.id.ratingBar1, "field 'mRatingBar1'");
    target.mRatingBar1 = (RatingBar) finder.castView(view, R.id.ratingBar1, "field 'mRatingBar1'");
    view = (View) finder.findRequiredView(source, R.id.tv2, "field 'tv2'");
    target.tv2 = (TextView) finder.castView(view, R.id.tv2, "field 'tv2'");
    view = (View) finder.findRequiredView(source, R.id.ratingBar2, "field 'mRatingBar2'");
    target.mRatingBar2 = (RatingBar) finder.castView(view, R.id.ratingBar2, "field 'mRatingBar2'");
    view = (View) finder.findRequiredView(source, R.id.tv3, "field 'tv3'");
    target.tv3 = (TextView) finder.castView(view, R.id.tv3, "field 'tv3'");
    view = (View) finder.findRequiredView(source, R.id.ratingBar3, "field 'mRatingBar3'");
    target.mRatingBar3 = (RatingBar) finder.castView(view, R.id.ratingBar3, "field 'mRatingBar3'");
    // tv_evaluate is bound as an ItemSelectedView, not a TextView. The layout element with this id
    // must be that type or castView fails here.
    view = (View) finder.findRequiredView(source, R.id.tv_evaluate, "field 'tv_evaluate'");
    target.tv_evaluate = (ItemSelectedView) finder.castView(view, R.id.tv_evaluate, "field 'tv_evaluate'");
    // FlowLayout comes from the imported flow layout library. The activity later fills it with tag
    // TextViews it creates itself.
    view = (View) finder.findRequiredView(source, R.id.fl_label, "field 'fl_label'");
    target.fl_label = (FlowLayout) finder.castView(view, R.id.fl_label, "field 'fl_label'");
    view = (View) finder.findRequiredView(source, R.id.ll_hideable_view, "field 'llHideableView'");
    target.llHideableView = (LinearLayout) finder.castView(view, R.id.ll_hideable_view, "field 'llHideableView'");
    view = (View) finder.findRequiredView(source, R.id.edit_content, "field 'mEditContent'");
    target.mEditContent = (EditText) finder.castView(view, R.id.edit_content, "field 'mEditContent'");
    view = (View) finder.findRequiredView(source, R.id.numberLimit, "field 'mNumberLimit'");
    target.mNumberLimit = (TextView) finder.castView(view, R.id.numberLimit, "field 'mNumberLimit'");
    view = (View) finder.findRequiredView(source, R.id.check_nick, "field 'checkNick'");
    target.checkNick = (CheckBox) finder.castView(view, R.id.check_nick, "field 'checkNick'");
    view = (View) finder.findRequiredView(source, R.id.tv_nick_name, "field 'tvNickName'");
    target.tvNickName = (TextView) finder.castView(view, R.id.tv_nick_name, "field 'tvNickName'");
    view = (View) finder.findRequiredView(source, R.id.btn, "field 'mBtn'");
    target.mBtn = (Button) finder.castView(view, R.id.btn, "field 'mBtn'");
    view = (View) finder.findRequiredView(source, R.id.sl_view, "field 'slView'");
    target.slView = (ScrollView) finder.castView(view, R.id.sl_view, "field 'slView'");
  }

  /**
   * Nulls every field that bind assigned, in the same order, so the activity keeps no view
   * references after unbinding. It does not remove the click, touch or text listeners the activity
   * registered on those views.
   */
  @Override
  public void unbind(T target) {
    target.mHeadView = null;
    target.userHeadIm = null;
    target.identityIv = null;
    target.userHead = null;
    target.userNameTv = null;
    target.tvTip = null;
    target.ivMaster = null;
    target.ivResume = null;
    target.userNameLl = null;
    target.postName = null;
    target.showPopWindow = null;
    target.rr_head = null;
    target.viewLineHead = null;
    target.itemCheck = null;
    target.itemReleation = null;
    target.viewLineReleation = null;
    target.itemPosition = null;
    target.viewLinePosition = null;
    target.itemWorkTime = null;
    target.viewLineWorkTime = null;
    target.commentPostTv = null;
    target.tv_mark = null;
    target.tv1 = null;
    target.mRatingBar1 = null;
    target.tv2 = null;
    target.mRatingBar2 = null;
    target.tv3 = null;
    target.mRatingBar3 = null;
    target.tv_evaluate = null;
    target.fl_label = null;
    target.llHideableView = null;
    target.mEditContent = null;
    target.mNumberLimit = null;
    target.checkNick = null;
    target.tvNickName = null;
    target.mBtn = null;
    target.slView = null;
  }
}
