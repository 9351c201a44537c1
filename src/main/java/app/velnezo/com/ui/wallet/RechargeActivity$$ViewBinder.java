/*
 * Connects the five view fields of the recharge screen to views in its inflated layout and
 * releases them again. bind finds each required id through the ButterKnife finder and casts it to
 * the field's type, failing with the quoted field description when a view is absent. unbind nulls
 * every field bind set.
 */
package app.velnezo.com.ui.wallet;

import android.view.View;

import app.velnezo.com.R;

import butterknife.ButterKnife;

public class RechargeActivity$$ViewBinder<T extends app.velnezo.com.ui.wallet.RechargeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_wallet_title_bar, "field 'interview_title_bar'");
    target.interview_title_bar = finder.castView(view, R.id.my_wallet_title_bar, "field 'interview_title_bar'");
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnPay'");
    target.btnPay = finder.castView(view, R.id.btn_next, "field 'btnPay'");
    // The amount input the user types into is bound here, and the preview and rule text views
    // follow.
    view = finder.findRequiredView(source, R.id.change_value, "field 'changeValue'");
    target.changeValue = finder.castView(view, R.id.change_value, "field 'changeValue'");
    view = finder.findRequiredView(source, R.id.mark_result, "field 'markResult'");
    target.markResult = finder.castView(view, R.id.mark_result, "field 'markResult'");
    view = finder.findRequiredView(source, R.id.change_rule, "field 'changeRule'");
    target.changeRule = finder.castView(view, R.id.change_rule, "field 'changeRule'");
  }

  @Override
  public void unbind(T target) {
    // Clearing these fields lets the views be released once the activity no longer needs them.
    target.interview_title_bar = null;
    target.btnPay = null;
    target.changeValue = null;
    target.markResult = null;
    target.changeRule = null;
  }
}
