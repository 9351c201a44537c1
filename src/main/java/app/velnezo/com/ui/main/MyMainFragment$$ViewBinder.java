/*
 * Connects each view-holding field of MyMainFragment to the view with the matching id inside the
 * inflated layout, and clears them all again on release. ButterKnife.bind(this, view) in the
 * fragment's onCreateView reaches bind here. bind looks up every id under the given source, casts
 * the view to the field's declared type and stores it. ButterKnife.unbind in onDestroyView reaches
 * unbind, which nulls the same 33 fields. The two methods must stay in step with the fragment's
 * @Bind fields, because the fragment's asynchronous callbacks test some of these fields for null
 * to detect that the view is gone.
 */
package app.velnezo.com.ui.main;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.CustomImageView;

import butterknife.ButterKnife;

/**
 * T is bounded by MyMainFragment, and sharing its package lets the binder write the fragment's
 * package-private fields directly.
 */
public class MyMainFragment$$ViewBinder<T extends MyMainFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup here is required: if an id is absent under source, findRequiredView throws with
   * the quoted field description, so the fragment's layout must contain all 33 ids.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; its value matters only until the following castView or
    // assignment.
    View view;
    // The id, not the field name, decides which view lands where: settingImage receives
    // back_image. castView casts to the field's type, ImageView here, and throws with the same
    // description if the view is of another class.
    view = finder.findRequiredView(source, R.id.back_image, "field 'settingImage'");
    target.settingImage = finder.castView(view, R.id.back_image, "field 'settingImage'");
    view = finder.findRequiredView(source, R.id.edit_image, "field 'editImage'");
    target.editImage = finder.castView(view, R.id.edit_image, "field 'editImage'");
    // userFgHeadIm must be a CustomImageView in the layout, since the fragment later calls
    // setUserId on it, which a plain ImageView does not have.
    view = finder.findRequiredView(source, R.id.user_fg_head_im, "field 'userFgHeadIm'");
    target.userFgHeadIm = finder.castView(view, R.id.user_fg_head_im, "field 'userFgHeadIm'");
    view = finder.findRequiredView(source, R.id.lever_user_im, "field 'leverUserIm'");
    target.leverUserIm = finder.castView(view, R.id.lever_user_im, "field 'leverUserIm'");
    view = finder.findRequiredView(source, R.id.user_fg_head_im_layout, "field 'userFgHeadImLayout'");
    target.userFgHeadImLayout = finder.castView(view, R.id.user_fg_head_im_layout, "field 'userFgHeadImLayout'");
    view = finder.findRequiredView(source, R.id.instant_run, "field 'instantRun'");
    target.instantRun = finder.castView(view, R.id.instant_run, "field 'instantRun'");
    view = finder.findRequiredView(source, R.id.user_fg_name_tv, "field 'userFgNameTv'");
    target.userFgNameTv = finder.castView(view, R.id.user_fg_name_tv, "field 'userFgNameTv'");
    view = finder.findRequiredView(source, R.id.user_fg_real_name_button, "field 'userFgRealNameButton'");
    target.userFgRealNameButton = finder.castView(view, R.id.user_fg_real_name_button, "field 'userFgRealNameButton'");
    view = finder.findRequiredView(source, R.id.company_name, "field 'companyName'");
    target.companyName = finder.castView(view, R.id.company_name, "field 'companyName'");
    view = finder.findRequiredView(source, R.id.user_fg_experience, "field 'userFgExperience'");
    target.userFgExperience = finder.castView(view, R.id.user_fg_experience, "field 'userFgExperience'");
    view = finder.findRequiredView(source, R.id.user_fg_experience_tv, "field 'userFgExperienceTv'");
    target.userFgExperienceTv = finder.castView(view, R.id.user_fg_experience_tv, "field 'userFgExperienceTv'");
    view = finder.findRequiredView(source, R.id.user_for_question, "field 'userForQuestion'");
    target.userForQuestion = finder.castView(view, R.id.user_for_question, "field 'userForQuestion'");
    view = finder.findRequiredView(source, R.id.user_message, "field 'userMessage'");
    target.userMessage = finder.castView(view, R.id.user_message, "field 'userMessage'");
    view = finder.findRequiredView(source, R.id.my_head_part_linear, "field 'myHeadPartLinear'");
    target.myHeadPartLinear = finder.castView(view, R.id.my_head_part_linear, "field 'myHeadPartLinear'");
    view = finder.findRequiredView(source, R.id.head_main, "field 'headMain'");
    target.headMain = finder.castView(view, R.id.head_main, "field 'headMain'");
    view = finder.findRequiredView(source, R.id.my_info_layout, "field 'myInfoLayout'");
    target.myInfoLayout = finder.castView(view, R.id.my_info_layout, "field 'myInfoLayout'");
    view = finder.findRequiredView(source, R.id.my_wallet_layout, "field 'myWalletLayout'");
    target.myWalletLayout = finder.castView(view, R.id.my_wallet_layout, "field 'myWalletLayout'");
    view = finder.findRequiredView(source, R.id.my_friends_layout, "field 'myFriendsLayout'");
    target.myFriendsLayout = finder.castView(view, R.id.my_friends_layout, "field 'myFriendsLayout'");
    view = finder.findRequiredView(source, R.id.new_tudi_layout, "field 'newTudiLayout'");
    target.newTudiLayout = finder.castView(view, R.id.new_tudi_layout, "field 'newTudiLayout'");
    view = finder.findRequiredView(source, R.id.back_manager_layout, "field 'backManagerLayout'");
    target.backManagerLayout = finder.castView(view, R.id.back_manager_layout, "field 'backManagerLayout'");
    view = finder.findRequiredView(source, R.id.back_report_layout, "field 'backReportLayout'");
    target.backReportLayout = finder.castView(view, R.id.back_report_layout, "field 'backReportLayout'");
    view = finder.findRequiredView(source, R.id.shifu_layout, "field 'shifuLayout'");
    target.shifuLayout = finder.castView(view, R.id.shifu_layout, "field 'shifuLayout'");
    view = finder.findRequiredView(source, R.id.tudi_layout, "field 'tudiLayout'");
    target.tudiLayout = finder.castView(view, R.id.tudi_layout, "field 'tudiLayout'");
    view = finder.findRequiredView(source, R.id.dongtai_layout, "field 'dongtaiLayout'");
    target.dongtaiLayout = finder.castView(view, R.id.dongtai_layout, "field 'dongtaiLayout'");
    view = finder.findRequiredView(source, R.id.zhaohuan_layout, "field 'zhaohuanLayout'");
    target.zhaohuanLayout = finder.castView(view, R.id.zhaohuan_layout, "field 'zhaohuanLayout'");
    view = finder.findRequiredView(source, R.id.job_more, "field 'jobMore'");
    target.jobMore = finder.castView(view, R.id.job_more, "field 'jobMore'");
    view = finder.findRequiredView(source, R.id.post_job_layout, "field 'postJobLayout'");
    target.postJobLayout = finder.castView(view, R.id.post_job_layout, "field 'postJobLayout'");
    view = finder.findRequiredView(source, R.id.job_push_layout, "field 'jobPushLayout'");
    target.jobPushLayout = finder.castView(view, R.id.job_push_layout, "field 'jobPushLayout'");
    view = finder.findRequiredView(source, R.id.reward_more, "field 'rewardMore'");
    target.rewardMore = finder.castView(view, R.id.reward_more, "field 'rewardMore'");
    view = finder.findRequiredView(source, R.id.post_reward_layout, "field 'postRewardLayout'");
    target.postRewardLayout = finder.castView(view, R.id.post_reward_layout, "field 'postRewardLayout'");
    view = finder.findRequiredView(source, R.id.reward_push_layout, "field 'rewardPushLayout'");
    target.rewardPushLayout = finder.castView(view, R.id.reward_push_layout, "field 'rewardPushLayout'");
    // bakView is declared as plain View, so the found view is stored without a cast and any view
    // class satisfies it.
    view = finder.findRequiredView(source, R.id.bak_view, "field 'bakView'");
    target.bakView = view;
    // red_dot is read by an asynchronous callback in the fragment, which checks it for null first,
    // so it must be cleared in unbind like the rest.
    view = finder.findRequiredView(source, R.id.red_dot, "field 'red_dot'");
    target.red_dot = finder.castView(view, R.id.red_dot, "field 'red_dot'");
  }

  /**
   * Nulls every field set in bind so the fragment drops its references to the destroyed view
   * hierarchy; network replies that arrive after this see null fields and are ignored by the
   * fragment's guards.
   */
  @Override
  public void unbind(T target) {
    target.settingImage = null;
    target.editImage = null;
    target.userFgHeadIm = null;
    target.leverUserIm = null;
    target.userFgHeadImLayout = null;
    target.instantRun = null;
    target.userFgNameTv = null;
    target.userFgRealNameButton = null;
    target.companyName = null;
    target.userFgExperience = null;
    target.userFgExperienceTv = null;
    target.userForQuestion = null;
    target.userMessage = null;
    target.myHeadPartLinear = null;
    target.headMain = null;
    target.myInfoLayout = null;
    target.myWalletLayout = null;
    target.myFriendsLayout = null;
    target.newTudiLayout = null;
    target.backManagerLayout = null;
    target.backReportLayout = null;
    target.shifuLayout = null;
    target.tudiLayout = null;
    target.dongtaiLayout = null;
    target.zhaohuanLayout = null;
    target.jobMore = null;
    target.postJobLayout = null;
    target.jobPushLayout = null;
    target.rewardMore = null;
    target.postRewardLayout = null;
    target.rewardPushLayout = null;
    target.bakView = null;
    target.red_dot = null;
  }
}
