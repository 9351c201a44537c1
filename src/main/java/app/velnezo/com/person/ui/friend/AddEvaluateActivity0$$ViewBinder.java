/*
 * Copies the views of the inflated evaluation layout into the matching fields of
 * AddEvaluateActivity0 and clears them again. bind works through each field in turn. It asks the
 * ButterKnife Finder for the view with that id under source. It then casts the view to the field's
 * declared type with castView. The quoted field name is passed to both calls so that a missing
 * view or a wrong type can be reported against the field. bind must run after the layout has been
 * set on the activity, or the lookups find nothing. unbind sets each bound field back to null so
 * the views are no longer held.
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
 * The type parameter lets the same binder fill a subclass of the activity, because the fields are
 * reached through target.
 */
public class AddEvaluateActivity0$$ViewBinder<T extends AddEvaluateActivity0> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object whose view tree is searched, which is the activity itself when the
   * activity calls ButterKnife.bind(this). findRequiredView fails instead of returning null when
   * an id is not in the layout. So every id listed here has to stay in the layout, or binding
   * stops at the first one missing.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local holds each looked-up view only until it is cast and stored. After that it is
    // overwritten by the next lookup.
    View view;
    view = finder.findRequiredView(source, R.id.head_view, "field 'mHeadView'");
    target.mHeadView = finder.castView(view, R.id.head_view, "field 'mHeadView'");
    view = finder.findRequiredView(source, R.id.user_head_im, "field 'userHeadIm'");
    target.userHeadIm = finder.castView(view, R.id.user_head_im, "field 'userHeadIm'");
    view = finder.findRequiredView(source, R.id.identity_iv, "field 'identityIv'");
    target.identityIv = finder.castView(view, R.id.identity_iv, "field 'identityIv'");
    view = finder.findRequiredView(source, R.id.user_head, "field 'userHead'");
    target.userHead = finder.castView(view, R.id.user_head, "field 'userHead'");
    view = finder.findRequiredView(source, R.id.user_name_tv, "field 'userNameTv'");
    target.userNameTv = finder.castView(view, R.id.user_name_tv, "field 'userNameTv'");
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'");
    target.tvTip = finder.castView(view, R.id.tv_tip, "field 'tvTip'");
    view = finder.findRequiredView(source, R.id.iv_master, "field 'ivMaster'");
    target.ivMaster = finder.castView(view, R.id.iv_master, "field 'ivMaster'");
    view = finder.findRequiredView(source, R.id.iv_resume, "field 'ivResume'");
    target.ivResume = finder.castView(view, R.id.iv_resume, "field 'ivResume'");
    view = finder.findRequiredView(source, R.id.user_name_ll, "field 'userNameLl'");
    target.userNameLl = finder.castView(view, R.id.user_name_ll, "field 'userNameLl'");
    view = finder.findRequiredView(source, R.id.post_name, "field 'postName'");
    target.postName = finder.castView(view, R.id.post_name, "field 'postName'");
    view = finder.findRequiredView(source, R.id.show_popWindow, "field 'showPopWindow'");
    target.showPopWindow = finder.castView(view, R.id.show_popWindow, "field 'showPopWindow'");
    view = finder.findRequiredView(source, R.id.rr_head, "field 'rr_head'");
    target.rr_head = finder.castView(view, R.id.rr_head, "field 'rr_head'");
    view = finder.findRequiredView(source, R.id.view_line_head, "field 'viewLineHead'");
    // Divider fields are declared as plain View, so the found view is stored as is and no castView
    // narrowing is needed.
    target.viewLineHead = view;
    view = finder.findRequiredView(source, R.id.item_check, "field 'itemCheck'");
    target.itemCheck = finder.castView(view, R.id.item_check, "field 'itemCheck'");
    view = finder.findRequiredView(source, R.id.item_releation, "field 'itemReleation'");
    target.itemReleation = finder.castView(view, R.id.item_releation, "field 'itemReleation'");
    view = finder.findRequiredView(source, R.id.view_line_releation, "field 'viewLineReleation'");
    target.viewLineReleation = view;
    view = finder.findRequiredView(source, R.id.item_position, "field 'itemPosition'");
    target.itemPosition = finder.castView(view, R.id.item_position, "field 'itemPosition'");
    view = finder.findRequiredView(source, R.id.view_line_position, "field 'viewLinePosition'");
    target.viewLinePosition = view;
    view = finder.findRequiredView(source, R.id.item_work_time, "field 'itemWorkTime'");
    target.itemWorkTime = finder.castView(view, R.id.item_work_time, "field 'itemWorkTime'");
    view = finder.findRequiredView(source, R.id.view_line_work_time, "field 'viewLineWorkTime'");
    target.viewLineWorkTime = view;
    view = finder.findRequiredView(source, R.id.comment_post_tv, "field 'commentPostTv'");
    target.commentPostTv = finder.castView(view, R.id.comment_post_tv, "field 'commentPostTv'");
    view = finder.findRequiredView(source, R.id.tv_mark, "field 'tv_mark'");
    target.tv_mark = finder.castView(view, R.id.tv_mark, "field 'tv_mark'");
    // The three tv labels and the three rating bars are bound in pairs. The activity rewrites the
    // label texts for each evaluation type and reads the bars as scores when it submits.
    view = finder.findRequiredView(source, R.id.tv1, "field 'tv1'");
    target.tv1 = finder.castView(view, R.id.tv1, "field 'tv1'");
    view = finder.findRequiredView(source, R.id.ratingBar1, "field 'mRatingBar1'");
    target.mRatingBar1 = finder.castView(view, R.id.ratingBar1, "field 'mRatingBar1'");
    view = finder.findRequiredView(source, R.id.tv2, "field 'tv2'");
    target.tv2 = finder.castView(view, R.id.tv2, "field 'tv2'");
    view = finder.findRequiredView(source, R.id.ratingBar2, "field 'mRatingBar2'");
    target.mRatingBar2 = finder.castView(view, R.id.ratingBar2, "field 'mRatingBar2'");
    view = finder.findRequiredView(source, R.id.tv3, "field 'tv3'");
    target.tv3 = finder.castView(view, R.id.tv3, "field 'tv3'");
    view = finder.findRequiredView(source, R.id.ratingBar3, "field 'mRatingBar3'");
    target.mRatingBar3 = finder.castView(view, R.id.ratingBar3, "field 'mRatingBar3'");
    view = finder.findRequiredView(source, R.id.tv_evaluate, "field 'tv_evaluate'");
    target.tv_evaluate = finder.castView(view, R.id.tv_evaluate, "field 'tv_evaluate'");
    // fl_label is the third-party FlowLayout that holds the chosen trait labels, which the
    // activity rebuilds after each selection.
    view = finder.findRequiredView(source, R.id.fl_label, "field 'fl_label'");
    target.fl_label = finder.castView(view, R.id.fl_label, "field 'fl_label'");
    view = finder.findRequiredView(source, R.id.ll_hideable_view, "field 'llHideableView'");
    target.llHideableView = finder.castView(view, R.id.ll_hideable_view, "field 'llHideableView'");
    // The content editor and its counter are bound together because the activity updates the
    // counter text on every edit.
    view = finder.findRequiredView(source, R.id.edit_content, "field 'mEditContent'");
    target.mEditContent = finder.castView(view, R.id.edit_content, "field 'mEditContent'");
    view = finder.findRequiredView(source, R.id.numberLimit, "field 'mNumberLimit'");
    target.mNumberLimit = finder.castView(view, R.id.numberLimit, "field 'mNumberLimit'");
    view = finder.findRequiredView(source, R.id.check_nick, "field 'checkNick'");
    target.checkNick = finder.castView(view, R.id.check_nick, "field 'checkNick'");
    view = finder.findRequiredView(source, R.id.tv_nick_name, "field 'tvNickName'");
    target.tvNickName = finder.castView(view, R.id.tv_nick_name, "field 'tvNickName'");
    view = finder.findRequiredView(source, R.id.btn, "field 'mBtn'");
    target.mBtn = finder.castView(view, R.id.btn, "field 'mBtn'");
    // The enclosing ScrollView is bound last. The activity does not use the field directly; its
    // touch handling reaches this scroll parent through the editor's parent chain.
    view = finder.findRequiredView(source, R.id.sl_view, "field 'slView'");
    target.slView = finder.castView(view, R.id.sl_view, "field 'slView'");
  }

  /**
   * Nulls exactly the fields assigned in bind. A field added to bind also needs a line here, or
   * the field keeps holding its view after unbind.
   */
  @Override public void unbind(T target) {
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
    // After this line every bound field is null, so any later use of these fields needs a fresh
    // bind first.
    target.slView = null;
  }
}
