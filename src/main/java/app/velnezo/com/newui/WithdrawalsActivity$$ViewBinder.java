/*
 * Binds each view-typed field of WithdrawalsActivity to the view with the matching id in its
 * layout, and clears those fields again on unbind. ButterKnife calls bind with the root to search
 * (the activity itself when ButterKnife.bind(this) is used) and calls unbind on teardown. Both
 * methods must cover the same field set, or a field would keep a stale view after unbind.
 */
package app.velnezo.com.newui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.share.HeadView2;

import butterknife.ButterKnife;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class WithdrawalsActivity$$ViewBinder<T extends app.velnezo.com.newui.WithdrawalsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the quoted field when the id is absent from the
   * layout, and castView then casts the found view to the field's declared type. A layout that
   * lacks any of these eleven ids therefore fails at bind time rather than later on first use.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.headview, "field 'headview'");
    target.headview = finder.castView(view, R.id.headview, "field 'headview'");
    view = finder.findRequiredView(source, R.id.user_head_im, "field 'user_head_im'");
    target.user_head_im = finder.castView(view, R.id.user_head_im, "field 'user_head_im'");
    view = finder.findRequiredView(source, R.id.name_tv, "field 'name_tv'");
    target.name_tv = finder.castView(view, R.id.name_tv, "field 'name_tv'");
    view = finder.findRequiredView(source, R.id.numoftype_tv, "field 'numoftype_tv'");
    target.numoftype_tv = finder.castView(view, R.id.numoftype_tv, "field 'numoftype_tv'");
    view = finder.findRequiredView(source, R.id.iv_right, "field 'iv_right'");
    target.iv_right = finder.castView(view, R.id.iv_right, "field 'iv_right'");
    view = finder.findRequiredView(source, R.id.rl_top, "field 'rl_top'");
    target.rl_top = finder.castView(view, R.id.rl_top, "field 'rl_top'");
    view = finder.findRequiredView(source, R.id.et_cash_value, "field 'et_cash_value'");
    target.et_cash_value = finder.castView(view, R.id.et_cash_value, "field 'et_cash_value'");
    view = finder.findRequiredView(source, R.id.tv_cash_value, "field 'tv_cash_value'");
    target.tv_cash_value = finder.castView(view, R.id.tv_cash_value, "field 'tv_cash_value'");
    view = finder.findRequiredView(source, R.id.tv_chargeAmount, "field 'tv_chargeAmount'");
    target.tv_chargeAmount = finder.castView(view, R.id.tv_chargeAmount, "field 'tv_chargeAmount'");
    view = finder.findRequiredView(source, R.id.tv_withdrawals_tips, "field 'tv_withdrawals_tips'");
    target.tv_withdrawals_tips = finder.castView(view, R.id.tv_withdrawals_tips, "field 'tv_withdrawals_tips'");
    view = finder.findRequiredView(source, R.id.tv_cash, "field 'tv_cash'");
    target.tv_cash = finder.castView(view, R.id.tv_cash, "field 'tv_cash'");
  }

  /**
   * Nulls every field set in bind, so the activity stops holding references to its views once
   * unbound.
   */
  @Override public void unbind(T target) {
    target.headview = null;
    target.user_head_im = null;
    target.name_tv = null;
    target.numoftype_tv = null;
    target.iv_right = null;
    target.rl_top = null;
    target.et_cash_value = null;
    target.tv_cash_value = null;
    target.tv_chargeAmount = null;
    target.tv_withdrawals_tips = null;
    target.tv_cash = null;
  }
}
