/*
 * Connects the guide overlay screen to the views in its layout: bind looks up sixteen views by
 * resource id in the given source and stores each in the matching field of the target, and unbind
 * sets those same sixteen fields back to null. bind has to run after the layout has been set on
 * the source, because every lookup is required and fails if the view is not there yet.
 */
package app.velnezo.com.person.ui.college;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.velnezo.com.R;

import butterknife.ButterKnife;

/**
 * Typed on the guide screen or any subclass and writes its fields directly, which is why those
 * view fields are package-visible rather than private.
 */
public class MyFragment2GuidePage$$ViewBinder<T extends MyFragment2GuidePage> implements ButterKnife.ViewBinder<T> {
  /**
   * finder hides how views are found in source, and target receives the results; each view is
   * first looked up and then cast, and the quoted text names the field in the error raised when a
   * view is absent or of the wrong class.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing ll_know_btn aborts the whole bind with an exception, so any layout used with this
    // screen must contain every one of these ids, even the overlays a given guide type never
    // shows.
    view = finder.findRequiredView(source, R.id.ll_know_btn, "field 'll_know_btn'");
    // castView casts to the field's declared type, here LinearLayout, so a view of another class
    // under this id fails at bind time rather than later at first use.
    target.ll_know_btn = finder.castView(view, R.id.ll_know_btn, "field 'll_know_btn'");
    view = finder.findRequiredView(source, R.id.rl_dao_value, "field 'rl_dao_value'");
    target.rl_dao_value = finder.castView(view, R.id.rl_dao_value, "field 'rl_dao_value'");
    view = finder.findRequiredView(source, R.id.iv_arrowdow_guid_icon, "field 'iv_arrowdow_guid_icon'");
    target.iv_arrowdow_guid_icon = finder.castView(view, R.id.iv_arrowdow_guid_icon, "field 'iv_arrowdow_guid_icon'");
    view = finder.findRequiredView(source, R.id.iv_up_guid_icon, "field 'iv_up_guid_icon'");
    target.iv_up_guid_icon = finder.castView(view, R.id.iv_up_guid_icon, "field 'iv_up_guid_icon'");
    view = finder.findRequiredView(source, R.id.rl_friend_guide, "field 'rl_friend_guide'");
    target.rl_friend_guide = finder.castView(view, R.id.rl_friend_guide, "field 'rl_friend_guide'");
    view = finder.findRequiredView(source, R.id.iv_arrowleft_guid_icon, "field 'iv_arrowleft_guid_icon'");
    target.iv_arrowleft_guid_icon = finder.castView(view, R.id.iv_arrowleft_guid_icon, "field 'iv_arrowleft_guid_icon'");
    view = finder.findRequiredView(source, R.id.iv_friend_guid_text_icon, "field 'iv_friend_guid_text_icon'");
    target.iv_friend_guid_text_icon = finder.castView(view, R.id.iv_friend_guid_text_icon, "field 'iv_friend_guid_text_icon'");
    view = finder.findRequiredView(source, R.id.rl_position_list_guide, "field 'rl_position_list_guide'");
    target.rl_position_list_guide = finder.castView(view, R.id.rl_position_list_guide, "field 'rl_position_list_guide'");
    view = finder.findRequiredView(source, R.id.iv_plus_guid_icon, "field 'iv_plus_guid_icon'");
    target.iv_plus_guid_icon = finder.castView(view, R.id.iv_plus_guid_icon, "field 'iv_plus_guid_icon'");
    view = finder.findRequiredView(source, R.id.rl_position_select_guide, "field 'rl_position_select_guide'");
    target.rl_position_select_guide = finder.castView(view, R.id.rl_position_select_guide, "field 'rl_position_select_guide'");
    view = finder.findRequiredView(source, R.id.iv_popselecte_position_guid_icon, "field 'iv_popselecte_position_guid_icon'");
    target.iv_popselecte_position_guid_icon = finder.castView(view, R.id.iv_popselecte_position_guid_icon, "field 'iv_popselecte_position_guid_icon'");
    view = finder.findRequiredView(source, R.id.rl_position_manager_guide, "field 'rl_position_manager_guide'");
    target.rl_position_manager_guide = finder.castView(view, R.id.rl_position_manager_guide, "field 'rl_position_manager_guide'");
    view = finder.findRequiredView(source, R.id.iv_position_manager1_guid_icon, "field 'iv_position_manager1_guid_icon'");
    target.iv_position_manager1_guid_icon = finder.castView(view, R.id.iv_position_manager1_guid_icon, "field 'iv_position_manager1_guid_icon'");
    view = finder.findRequiredView(source, R.id.iv_position_manager2_guid_icon, "field 'iv_position_manager2_guid_icon'");
    target.iv_position_manager2_guid_icon = finder.castView(view, R.id.iv_position_manager2_guid_icon, "field 'iv_position_manager2_guid_icon'");
    view = finder.findRequiredView(source, R.id.rl_talentlist_guide, "field 'rl_talentlist_guide'");
    target.rl_talentlist_guide = finder.castView(view, R.id.rl_talentlist_guide, "field 'rl_talentlist_guide'");
    view = finder.findRequiredView(source, R.id.iv_talentlist1_guide_icon, "field 'iv_talentlist1_guide_icon'");
    target.iv_talentlist1_guide_icon = finder.castView(view, R.id.iv_talentlist1_guide_icon, "field 'iv_talentlist1_guide_icon'");
  }

  /**
   * Clears every reference taken in bind so the target no longer holds its views once unbound;
   * code that touches these fields afterward reads null.
   */
  @Override public void unbind(T target) {
    target.ll_know_btn = null;
    target.rl_dao_value = null;
    target.iv_arrowdow_guid_icon = null;
    target.iv_up_guid_icon = null;
    target.rl_friend_guide = null;
    target.iv_arrowleft_guid_icon = null;
    target.iv_friend_guid_text_icon = null;
    target.rl_position_list_guide = null;
    target.iv_plus_guid_icon = null;
    target.rl_position_select_guide = null;
    target.iv_popselecte_position_guid_icon = null;
    target.rl_position_manager_guide = null;
    target.iv_position_manager1_guid_icon = null;
    target.iv_position_manager2_guid_icon = null;
    target.rl_talentlist_guide = null;
    target.iv_talentlist1_guide_icon = null;
  }
}
