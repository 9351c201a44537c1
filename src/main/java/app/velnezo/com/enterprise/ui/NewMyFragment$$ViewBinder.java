/*
 * Connects the view fields of NewMyFragment to the views of its inflated layout, and clears them
 * again. bind looks up each view by resource id in source, casts it to the field's declared type
 * and stores it on the target. unbind sets the same fields back to null. bind has to run before
 * the fragment touches any of these fields. After unbind, the fields must not be used until bind
 * runs again.
 */
package app.velnezo.com.enterprise.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.CustomImageView;

import butterknife.ButterKnife;

/**
 * The bound T lets this binder serve NewMyFragment or any subclass of it, because it only writes
 * fields declared on NewMyFragment.
 */
public class NewMyFragment$$ViewBinder<T extends NewMyFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines handles one field. findRequiredView finds the view and fails with an error
   * carrying the quoted field text when the id is absent from source. castView then converts the
   * view to the field's type and reports the same text if the cast fails. Because lookups run one
   * field at a time in this order, a layout missing any of these 24 ids stops binding at that
   * field, and the fields after it are never set.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // view is reused as scratch for every lookup; only the cast result is kept on the target.
    View view;
    view = (View) finder.findRequiredView(source, R.id.user_head_im, "field 'userHeadIm'");
    target.userHeadIm = (CustomImageView) finder.castView(view, R.id.user_head_im, "field 'userHeadIm'");
    view = (View) finder.findRequiredView(source, R.id.user_approve, "field 'userApprove'");
    target.userApprove = (ImageView) finder.castView(view, R.id.user_approve, "field 'userApprove'");
    view = (View) finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = (TextView) finder.castView(view, R.id.user_name, "field 'userName'");
    view = (View) finder.findRequiredView(source, R.id.tv_job_name, "field 'tvJobName'");
    target.tvJobName = (TextView) finder.castView(view, R.id.tv_job_name, "field 'tvJobName'");
    view = (View) finder.findRequiredView(source, R.id.tv_company_name, "field 'tvCompanyName'");
    target.tvCompanyName = (TextView) finder.castView(view, R.id.tv_company_name, "field 'tvCompanyName'");
    view = (View) finder.findRequiredView(source, R.id.iv_edit, "field 'ivEdit'");
    target.ivEdit = (ImageView) finder.castView(view, R.id.iv_edit, "field 'ivEdit'");
    view = (View) finder.findRequiredView(source, R.id.iv_approve, "field 'ivApprove'");
    target.ivApprove = (ImageView) finder.castView(view, R.id.iv_approve, "field 'ivApprove'");
    view = (View) finder.findRequiredView(source, R.id.publish_job, "field 'publishJob'");
    target.publishJob = (TextView) finder.castView(view, R.id.publish_job, "field 'publishJob'");
    view = (View) finder.findRequiredView(source, R.id.ll_one, "field 'llOne'");
    target.llOne = (LinearLayout) finder.castView(view, R.id.ll_one, "field 'llOne'");
    view = (View) finder.findRequiredView(source, R.id.delete_job, "field 'deleteJob'");
    target.deleteJob = (TextView) finder.castView(view, R.id.delete_job, "field 'deleteJob'");
    view = (View) finder.findRequiredView(source, R.id.ll_two, "field 'llTwo'");
    target.llTwo = (LinearLayout) finder.castView(view, R.id.ll_two, "field 'llTwo'");
    view = (View) finder.findRequiredView(source, R.id.tui_jian, "field 'tuiJian'");
    target.tuiJian = (TextView) finder.castView(view, R.id.tui_jian, "field 'tuiJian'");
    view = (View) finder.findRequiredView(source, R.id.ll_three, "field 'llThree'");
    target.llThree = (LinearLayout) finder.castView(view, R.id.ll_three, "field 'llThree'");
    view = (View) finder.findRequiredView(source, R.id.rl_newJob, "field 'rlNewJob'");
    target.rlNewJob = (RelativeLayout) finder.castView(view, R.id.rl_newJob, "field 'rlNewJob'");
    // The quoted text names Mybd exactly as the field is spelled, so a failure here points at the
    // declared field rather than at the id tv_my_bd.
    view = (View) finder.findRequiredView(source, R.id.tv_my_bd, "field 'Mybd'");
    target.Mybd = (TextView) finder.castView(view, R.id.tv_my_bd, "field 'Mybd'");
    view = (View) finder.findRequiredView(source, R.id.rl_my_backcheck, "field 'rlMyBackcheck'");
    target.rlMyBackcheck = (RelativeLayout) finder.castView(view, R.id.rl_my_backcheck, "field 'rlMyBackcheck'");
    view = (View) finder.findRequiredView(source, R.id.iv_three, "field 'ivThree'");
    target.ivThree = (ImageView) finder.castView(view, R.id.iv_three, "field 'ivThree'");
    view = (View) finder.findRequiredView(source, R.id.my_wallet, "field 'myWallet'");
    target.myWallet = (TextView) finder.castView(view, R.id.my_wallet, "field 'myWallet'");
    view = (View) finder.findRequiredView(source, R.id.rl_wallet, "field 'rlWallet'");
    target.rlWallet = (RelativeLayout) finder.castView(view, R.id.rl_wallet, "field 'rlWallet'");
    view = (View) finder.findRequiredView(source, R.id.my_yuanbao, "field 'myYuanbao'");
    target.myYuanbao = (TextView) finder.castView(view, R.id.my_yuanbao, "field 'myYuanbao'");
    view = (View) finder.findRequiredView(source, R.id.rl_yuanbao, "field 'rlYuanbao'");
    target.rlYuanbao = (RelativeLayout) finder.castView(view, R.id.rl_yuanbao, "field 'rlYuanbao'");
    view = (View) finder.findRequiredView(source, R.id.rl_setting, "field 'rlSetting'");
    target.rlSetting = (RelativeLayout) finder.castView(view, R.id.rl_setting, "field 'rlSetting'");
    // Two ids differ from their field names: iv_head_image fills headImage, and iv_background
    // fills headBackground.
    view = (View) finder.findRequiredView(source, R.id.iv_head_image, "field 'headImage'");
    target.headImage = (ImageView) finder.castView(view, R.id.iv_head_image, "field 'headImage'");
    view = (View) finder.findRequiredView(source, R.id.iv_background, "field 'headBackground'");
    target.headBackground = (ImageView) finder.castView(view, R.id.iv_background, "field 'headBackground'");
  }

  /**
   * Clears the same 24 fields that bind sets, in the same order, so the fragment holds no
   * reference to views of a torn-down layout. NewMyFragment reaches this through
   * ButterKnife.unbind in onDestroyView. Any field added to bind needs a matching null assignment
   * here.
   */
  @Override public void unbind(T target) {
    target.userHeadIm = null;
    target.userApprove = null;
    target.userName = null;
    target.tvJobName = null;
    target.tvCompanyName = null;
    target.ivEdit = null;
    target.ivApprove = null;
    target.publishJob = null;
    target.llOne = null;
    target.deleteJob = null;
    target.llTwo = null;
    target.tuiJian = null;
    target.llThree = null;
    target.rlNewJob = null;
    target.Mybd = null;
    target.rlMyBackcheck = null;
    target.ivThree = null;
    target.myWallet = null;
    target.rlWallet = null;
    target.myYuanbao = null;
    target.rlYuanbao = null;
    target.rlSetting = null;
    target.headImage = null;
    target.headBackground = null;
  }
}
