/*
 * Connects the six view fields of the payment-method screen to views in its inflated layout, then
 * releases them. bind looks up each id through the ButterKnife finder, which fails with the quoted
 * field description when a view is absent, and casts it to the field's type. unbind sets the same
 * six fields back to null.
 */
package app.velnezo.com.ui.wallet;

import android.view.View;

import app.velnezo.com.R;

import butterknife.ButterKnife;

public class PayStyleActivity$$ViewBinder<T extends app.velnezo.com.ui.wallet.PayStyleActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The title bar field is bound to the my_wallet_title_bar id, so the field name and the id do
    // not match.
    view = finder.findRequiredView(source, R.id.my_wallet_title_bar, "field 'interview_title_bar'");
    target.interview_title_bar = finder.castView(view, R.id.my_wallet_title_bar, "field 'interview_title_bar'");
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnPay'");
    target.btnPay = finder.castView(view, R.id.btn_next, "field 'btnPay'");
    view = finder.findRequiredView(source, R.id.select_weixin, "field 'selectWeixin'");
    target.selectWeixin = finder.castView(view, R.id.select_weixin, "field 'selectWeixin'");
    view = finder.findRequiredView(source, R.id.select_alipay, "field 'selectAlipay'");
    target.selectAlipay = finder.castView(view, R.id.select_alipay, "field 'selectAlipay'");
    view = finder.findRequiredView(source, R.id.weixin_layout, "field 'weixinLayout'");
    target.weixinLayout = finder.castView(view, R.id.weixin_layout, "field 'weixinLayout'");
    view = finder.findRequiredView(source, R.id.ali_layout, "field 'aliLayout'");
    target.aliLayout = finder.castView(view, R.id.ali_layout, "field 'aliLayout'");
  }

  @Override
  public void unbind(T target) {
    // These are the same fields set in bind, so after this the activity no longer refers to any
    // bound view.
    target.interview_title_bar = null;
    target.btnPay = null;
    target.selectWeixin = null;
    target.selectAlipay = null;
    target.weixinLayout = null;
    target.aliLayout = null;
  }
}
