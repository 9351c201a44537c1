/*
 * Wires the views of UserMessageFragment's layout into its fields and clears them again. bind
 * looks up each required view by its resource id in the given source, casts it to the field's
 * declared type and assigns it. unbind sets the same fields back to null. bind has to run before
 * the fragment touches any of these fields; after unbind they are all null, so any later use of
 * them fails.
 */
package app.velnezo.com.ui.main;

import android.view.View;

import app.velnezo.com.R;

import butterknife.ButterKnife;

/**
 * The bound on T lets the same binder serve UserMessageFragment or a subclass of it. Because the
 * fields are assigned directly from this class, they cannot be private in the fragment.
 */
public class UserMessageFragment$$ViewBinder<T extends app.velnezo.com.ui.main.UserMessageFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is set in two steps. findRequiredView looks the id up in source, and ButterKnife
   * throws with the quoted description naming the field if the view is absent. castView then
   * converts the view to the field's type and fails the same way on a type mismatch. One missing
   * or mistyped id in the inflated layout therefore stops the whole bind before later fields are
   * set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The title bar is bound first among the fields, and the fragment's initView calls methods on
    // it straight after bind returns.
    view = finder.findRequiredView(source, R.id.user_message_title_bar, "field 'user_message_title_bar'");
    target.user_message_title_bar = finder.castView(view, R.id.user_message_title_bar, "field 'user_message_title_bar'");
    view = finder.findRequiredView(source, R.id.user_fg_head_im, "field 'user_fg_head_im'");
    target.user_fg_head_im = finder.castView(view, R.id.user_fg_head_im, "field 'user_fg_head_im'");
    view = finder.findRequiredView(source, R.id.user_fg_name_tv, "field 'user_fg_name_tv'");
    target.user_fg_name_tv = finder.castView(view, R.id.user_fg_name_tv, "field 'user_fg_name_tv'");
    view = finder.findRequiredView(source, R.id.user_fg_experience, "field 'user_fg_experience'");
    target.user_fg_experience = finder.castView(view, R.id.user_fg_experience, "field 'user_fg_experience'");
    view = finder.findRequiredView(source, R.id.user_fg_experience_tv, "field 'user_fg_experience_tv'");
    target.user_fg_experience_tv = finder.castView(view, R.id.user_fg_experience_tv, "field 'user_fg_experience_tv'");
    view = finder.findRequiredView(source, R.id.user_fg_real_name_button, "field 'user_fg_real_name_button'");
    target.user_fg_real_name_button = finder.castView(view, R.id.user_fg_real_name_button, "field 'user_fg_real_name_button'");
    view = finder.findRequiredView(source, R.id.user_fg_sing_in_btn, "field 'user_fg_sing_in_btn'");
    target.user_fg_sing_in_btn = finder.castView(view, R.id.user_fg_sing_in_btn, "field 'user_fg_sing_in_btn'");
    view = finder.findRequiredView(source, R.id.my_network_btn, "field 'my_network_btn'");
    target.my_network_btn = finder.castView(view, R.id.my_network_btn, "field 'my_network_btn'");
    // Wallet, invite code and the job and reward entries below are all bound as required. The
    // fragment later registers itself as their click listener.
    view = finder.findRequiredView(source, R.id.my_wallet_btn, "field 'my_wallet_btn'");
    target.my_wallet_btn = finder.castView(view, R.id.my_wallet_btn, "field 'my_wallet_btn'");
    view = finder.findRequiredView(source, R.id.my_invite_code_btn, "field 'my_invite_code_btn'");
    target.my_invite_code_btn = finder.castView(view, R.id.my_invite_code_btn, "field 'my_invite_code_btn'");
    view = finder.findRequiredView(source, R.id.hair_position_btn, "field 'hair_position_btn'");
    target.hair_position_btn = finder.castView(view, R.id.hair_position_btn, "field 'hair_position_btn'");
    view = finder.findRequiredView(source, R.id.position_management_btn, "field 'position_management_btn'");
    target.position_management_btn = finder.castView(view, R.id.position_management_btn, "field 'position_management_btn'");
    view = finder.findRequiredView(source, R.id.company_management_btn, "field 'company_management_btn'");
    target.company_management_btn = finder.castView(view, R.id.company_management_btn, "field 'company_management_btn'");
    view = finder.findRequiredView(source, R.id.interview_invitation_btn, "field 'interview_invitation_btn'");
    target.interview_invitation_btn = finder.castView(view, R.id.interview_invitation_btn, "field 'interview_invitation_btn'");
    view = finder.findRequiredView(source, R.id.my_subscription_btn, "field 'my_subscription_btn'");
    target.my_subscription_btn = finder.castView(view, R.id.my_subscription_btn, "field 'my_subscription_btn'");
    view = finder.findRequiredView(source, R.id.send_reward_btn, "field 'send_reward_btn'");
    target.send_reward_btn = finder.castView(view, R.id.send_reward_btn, "field 'send_reward_btn'");
    view = finder.findRequiredView(source, R.id.reward_manager_btn, "field 'reward_manager_btn'");
    target.reward_manager_btn = finder.castView(view, R.id.reward_manager_btn, "field 'reward_manager_btn'");
    view = finder.findRequiredView(source, R.id.rob_to_reward_btn, "field 'rob_to_reward_btn'");
    target.rob_to_reward_btn = finder.castView(view, R.id.rob_to_reward_btn, "field 'rob_to_reward_btn'");
    view = finder.findRequiredView(source, R.id.reward_for_invitation_btn, "field 'reward_for_invitation_btn'");
    target.reward_for_invitation_btn = finder.castView(view, R.id.reward_for_invitation_btn, "field 'reward_for_invitation_btn'");
    // The level icon, login link and question mark are bound like the buttons. The fragment also
    // switches their visibility depending on whether a token exists.
    view = finder.findRequiredView(source, R.id.lever_user_im, "field 'lever_user_im'");
    target.lever_user_im = finder.castView(view, R.id.lever_user_im, "field 'lever_user_im'");
    view = finder.findRequiredView(source, R.id.instant_run, "field 'instant_run'");
    target.instant_run = finder.castView(view, R.id.instant_run, "field 'instant_run'");
    view = finder.findRequiredView(source, R.id.user_for_question, "field 'user_for_question'");
    target.user_for_question = finder.castView(view, R.id.user_for_question, "field 'user_for_question'");
  }

  /**
   * Nulls every field that bind assigned, in the same order, so the fragment no longer holds views
   * of a discarded layout. Calling bind again reassigns them all.
   */
  @Override public void unbind(T target) {
    target.user_message_title_bar = null;
    target.user_fg_head_im = null;
    target.user_fg_name_tv = null;
    target.user_fg_experience = null;
    target.user_fg_experience_tv = null;
    target.user_fg_real_name_button = null;
    target.user_fg_sing_in_btn = null;
    target.my_network_btn = null;
    target.my_wallet_btn = null;
    target.my_invite_code_btn = null;
    target.hair_position_btn = null;
    target.position_management_btn = null;
    target.company_management_btn = null;
    target.interview_invitation_btn = null;
    target.my_subscription_btn = null;
    target.send_reward_btn = null;
    target.reward_manager_btn = null;
    target.rob_to_reward_btn = null;
    target.reward_for_invitation_btn = null;
    target.lever_user_im = null;
    target.instant_run = null;
    target.user_for_question = null;
  }
}
