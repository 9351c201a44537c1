/*
 * Wires the job detail screen's layout views into JobDetailActivity's fields. bind looks up each
 * id in source through the ButterKnife finder, casts the view to the field's declared type and
 * assigns it; unbind sets those same fields back to null. ButterKnife.bind(this) in the activity
 * reaches this class, so bind runs only after setContentView has attached the layout. Every field
 * name used here must match a field declared on JobDetailActivity, and those fields must stay
 * non-private so this same-package class can assign them.
 */
package app.velnezo.com.ui.job.post;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.share.HeadView;

import butterknife.ButterKnife;

/**
 * Generic over T so a subclass of JobDetailActivity can be bound with the same lookups; every
 * field written here is declared on JobDetailActivity itself.
 */
public class JobDetailActivity$$ViewBinder<T extends JobDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs the lookups top to bottom. findRequiredView does not hand back null for an absent id: the
   * first id missing from source stops binding there, leaving the later fields unassigned. The
   * quoted text in each call names the field so that failure points at the right one.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup; it only carries each found view into the castView call that
    // follows.
    View view;
    view = finder.findRequiredView(source, R.id.job_company_icon_im, "field 'jobCompanyIconIm'");
    // castView types the found view as the field's class, CustomImageView here, so a layout that
    // puts a different widget under this id fails during bind rather than on first use in the
    // activity.
    target.jobCompanyIconIm = finder.castView(view, R.id.job_company_icon_im, "field 'jobCompanyIconIm'");
    view = finder.findRequiredView(source, R.id.job_name_tv, "field 'jobNameTv'");
    target.jobNameTv = finder.castView(view, R.id.job_name_tv, "field 'jobNameTv'");
    view = finder.findRequiredView(source, R.id.job_company_name_tv, "field 'jobCompanyNameTv'");
    target.jobCompanyNameTv = finder.castView(view, R.id.job_company_name_tv, "field 'jobCompanyNameTv'");
    view = finder.findRequiredView(source, R.id.company_place_tv, "field 'companyPlaceTv'");
    target.companyPlaceTv = finder.castView(view, R.id.company_place_tv, "field 'companyPlaceTv'");
    view = finder.findRequiredView(source, R.id.job_year_tv, "field 'jobYearTv'");
    target.jobYearTv = finder.castView(view, R.id.job_year_tv, "field 'jobYearTv'");
    view = finder.findRequiredView(source, R.id.job_education_tv, "field 'jobEducationTv'");
    target.jobEducationTv = finder.castView(view, R.id.job_education_tv, "field 'jobEducationTv'");
    view = finder.findRequiredView(source, R.id.job_salary, "field 'jobSalary'");
    target.jobSalary = finder.castView(view, R.id.job_salary, "field 'jobSalary'");
    view = finder.findRequiredView(source, R.id.job_salary_num_tv, "field 'jobSalaryNumTv'");
    target.jobSalaryNumTv = finder.castView(view, R.id.job_salary_num_tv, "field 'jobSalaryNumTv'");
    view = finder.findRequiredView(source, R.id.job_publish_time_tv, "field 'jobPublishTimeTv'");
    target.jobPublishTimeTv = finder.castView(view, R.id.job_publish_time_tv, "field 'jobPublishTimeTv'");
    view = finder.findRequiredView(source, R.id.jon_move_item_type, "field 'jonMoveItemType'");
    target.jonMoveItemType = finder.castView(view, R.id.jon_move_item_type, "field 'jonMoveItemType'");
    view = finder.findRequiredView(source, R.id.jon_move_item_type_two, "field 'jonMoveItemTypeTwo'");
    target.jonMoveItemTypeTwo = finder.castView(view, R.id.jon_move_item_type_two, "field 'jonMoveItemTypeTwo'");
    view = finder.findRequiredView(source, R.id.jon_move_item_type_three, "field 'jonMoveItemTypeThree'");
    target.jonMoveItemTypeThree = finder.castView(view, R.id.jon_move_item_type_three, "field 'jonMoveItemTypeThree'");
    view = finder.findRequiredView(source, R.id.publisher_icon, "field 'publisherIcon'");
    target.publisherIcon = finder.castView(view, R.id.publisher_icon, "field 'publisherIcon'");
    view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
    target.rl = finder.castView(view, R.id.rl, "field 'rl'");
    view = finder.findRequiredView(source, R.id.job_detail_x, "field 'jobDetailX'");
    target.jobDetailX = finder.castView(view, R.id.job_detail_x, "field 'jobDetailX'");
    view = finder.findRequiredView(source, R.id.publish_detail_er_head_im, "field 'publishDetailErHeadIm'");
    target.publishDetailErHeadIm = finder.castView(view, R.id.publish_detail_er_head_im, "field 'publishDetailErHeadIm'");
    view = finder.findRequiredView(source, R.id.publish_detail_er_name_tv, "field 'publishDetailErNameTv'");
    target.publishDetailErNameTv = finder.castView(view, R.id.publish_detail_er_name_tv, "field 'publishDetailErNameTv'");
    view = finder.findRequiredView(source, R.id.publish_detail_xinyu_im, "field 'publishDetailXinyuIm'");
    target.publishDetailXinyuIm = finder.castView(view, R.id.publish_detail_xinyu_im, "field 'publishDetailXinyuIm'");
    view = finder.findRequiredView(source, R.id.xin_yu_du, "field 'xinYuDu'");
    target.xinYuDu = finder.castView(view, R.id.xin_yu_du, "field 'xinYuDu'");
    view = finder.findRequiredView(source, R.id.publish_detail_er_xinyu_tv, "field 'publishDetailErXinyuTv'");
    target.publishDetailErXinyuTv = finder.castView(view, R.id.publish_detail_er_xinyu_tv, "field 'publishDetailErXinyuTv'");
    view = finder.findRequiredView(source, R.id.job_detail_hair_user_rl, "field 'jobDetailHairUserRl'");
    target.jobDetailHairUserRl = finder.castView(view, R.id.job_detail_hair_user_rl, "field 'jobDetailHairUserRl'");
    view = finder.findRequiredView(source, R.id.do_what_icon, "field 'doWhatIcon'");
    target.doWhatIcon = finder.castView(view, R.id.do_what_icon, "field 'doWhatIcon'");
    view = finder.findRequiredView(source, R.id.job_detail_x_do_what, "field 'jobDetailXDoWhat'");
    target.jobDetailXDoWhat = finder.castView(view, R.id.job_detail_x_do_what, "field 'jobDetailXDoWhat'");
    view = finder.findRequiredView(source, R.id.do_what_tv_first, "field 'doWhatTvFirst'");
    target.doWhatTvFirst = finder.castView(view, R.id.do_what_tv_first, "field 'doWhatTvFirst'");
    view = finder.findRequiredView(source, R.id.want_what_icon, "field 'wantWhatIcon'");
    target.wantWhatIcon = finder.castView(view, R.id.want_what_icon, "field 'wantWhatIcon'");
    view = finder.findRequiredView(source, R.id.job_detail_x_want_what, "field 'jobDetailXWantWhat'");
    target.jobDetailXWantWhat = finder.castView(view, R.id.job_detail_x_want_what, "field 'jobDetailXWantWhat'");
    view = finder.findRequiredView(source, R.id.do_want_tv_first, "field 'doWantTvFirst'");
    target.doWantTvFirst = finder.castView(view, R.id.do_want_tv_first, "field 'doWantTvFirst'");
    view = finder.findRequiredView(source, R.id.iob_editing_button, "field 'iobEditingButton'");
    target.iobEditingButton = finder.castView(view, R.id.iob_editing_button, "field 'iobEditingButton'");
    view = finder.findRequiredView(source, R.id.editing_rl, "field 'editingRl'");
    target.editingRl = finder.castView(view, R.id.editing_rl, "field 'editingRl'");
    // Bound as a LinearLayout, not a Button, to match its field type; the activity attaches its
    // click listener after bind, in initView.
    view = finder.findRequiredView(source, R.id.want_apply_job_btn, "field 'wantApplyJobBtn'");
    target.wantApplyJobBtn = finder.castView(view, R.id.want_apply_job_btn, "field 'wantApplyJobBtn'");
    view = finder.findRequiredView(source, R.id.his_job_button, "field 'hisJobButton'");
    target.hisJobButton = finder.castView(view, R.id.his_job_button, "field 'hisJobButton'");
    view = finder.findRequiredView(source, R.id.job_detail_bottom_ll, "field 'jobDetailBottomLl'");
    target.jobDetailBottomLl = finder.castView(view, R.id.job_detail_bottom_ll, "field 'jobDetailBottomLl'");
    // HeadView is an app class, so the element carrying this id in the layout must be a HeadView
    // for the cast to succeed.
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = finder.castView(view, R.id.head_view, "field 'headView'");
    view = finder.findRequiredView(source, R.id.he_job_item_layout, "field 'heJobItemLayout'");
    target.heJobItemLayout = finder.castView(view, R.id.he_job_item_layout, "field 'heJobItemLayout'");
    // The activity disables this text and recolours it once the user has applied, both after
    // refreshView and after applyForJob succeeds.
    view = finder.findRequiredView(source, R.id.want_apply_job_btn_tv1, "field 'wantApplyJobBtnTv1'");
    target.wantApplyJobBtnTv1 = finder.castView(view, R.id.want_apply_job_btn_tv1, "field 'wantApplyJobBtnTv1'");
    view = finder.findRequiredView(source, R.id.right_bid_tv1, "field 'rightBidTv1'");
    target.rightBidTv1 = finder.castView(view, R.id.right_bid_tv1, "field 'rightBidTv1'");
  }

  /**
   * Clears every reference bind assigned, in the same order, so the activity no longer holds views
   * of a discarded layout. It touches only the target's fields: the views themselves and the click
   * listeners the activity set on them are left as they are.
   */
  @Override public void unbind(T target) {
    target.jobCompanyIconIm = null;
    target.jobNameTv = null;
    target.jobCompanyNameTv = null;
    target.companyPlaceTv = null;
    target.jobYearTv = null;
    target.jobEducationTv = null;
    target.jobSalary = null;
    target.jobSalaryNumTv = null;
    target.jobPublishTimeTv = null;
    target.jonMoveItemType = null;
    target.jonMoveItemTypeTwo = null;
    target.jonMoveItemTypeThree = null;
    target.publisherIcon = null;
    target.rl = null;
    target.jobDetailX = null;
    target.publishDetailErHeadIm = null;
    target.publishDetailErNameTv = null;
    target.publishDetailXinyuIm = null;
    target.xinYuDu = null;
    target.publishDetailErXinyuTv = null;
    target.jobDetailHairUserRl = null;
    target.doWhatIcon = null;
    target.jobDetailXDoWhat = null;
    target.doWhatTvFirst = null;
    target.wantWhatIcon = null;
    target.jobDetailXWantWhat = null;
    target.doWantTvFirst = null;
    target.iobEditingButton = null;
    target.editingRl = null;
    target.wantApplyJobBtn = null;
    target.hisJobButton = null;
    target.jobDetailBottomLl = null;
    // Once unbind has run, a field read such as headView gives null, so activity code that runs
    // afterwards must not dereference these fields.
    target.headView = null;
    target.heJobItemLayout = null;
    target.wantApplyJobBtnTv1 = null;
    target.rightBidTv1 = null;
  }
}
