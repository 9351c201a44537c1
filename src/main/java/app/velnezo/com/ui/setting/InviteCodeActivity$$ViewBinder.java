/*
 * Connects InviteCodeActivity's four view fields to the views in its layout for ButterKnife: bind
 * looks up each one by resource ID and casts it to the field's type, and unbind clears them again.
 */
package app.velnezo.com.ui.setting;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.share.HeadView;

import butterknife.ButterKnife;

public class InviteCodeActivity$$ViewBinder<T extends app.velnezo.com.ui.setting.InviteCodeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an ID is absent from source and puts the quoted field description
   * in its message, so a layout missing any of these four views stops binding at that view.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
            target.headView = finder.castView(view, R.id.head_view, "field 'headView'");
    view = finder.findRequiredView(source, R.id.invite_code_remain_tv, "field 'inviteCodeRemainTv'");
            target.inviteCodeRemainTv = finder.castView(view, R.id.invite_code_remain_tv, "field 'inviteCodeRemainTv'");
    view = finder.findRequiredView(source, R.id.invite_code_tv, "field 'inviteCodeTv'");
            target.inviteCodeTv = finder.castView(view, R.id.invite_code_tv, "field 'inviteCodeTv'");
    view = finder.findRequiredView(source, R.id.invited_code_btn, "field 'invitedCodeBtn'");
            target.invitedCodeBtn = finder.castView(view, R.id.invited_code_btn, "field 'invitedCodeBtn'");
  }

  @Override public void unbind(T target) {
    target.headView = null;
    target.inviteCodeRemainTv = null;
    target.inviteCodeTv = null;
    target.invitedCodeBtn = null;
  }
}
