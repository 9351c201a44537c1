/*
 * Wires an activity's layout views to its fields and sends their clicks to its onClick method.
 * bind runs once with a finder and the source that holds the inflated layout. For each id it looks
 * the view up, casts it to the field's type and stores it. For the five clickable ids it also
 * attaches a listener that forwards the click. The two display-only views get no listener, and
 * unbind clears the same seven fields.
 */
package app.velnezo.com.enterprise.ui.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.CountView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class WalletHomePageActivity$$ViewBinder<T extends app.velnezo.com.enterprise.ui.setting.WalletHomePageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error built from the quoted description if the id is not in
    // the layout, so every id listed here must exist in the inflated view.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one is
    // handled; doClick passes the clicked view on so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_question, "field 'btnQuestion' and method 'onClick'");
    target.btnQuestion = finder.castView(view, R.id.btn_question, "field 'btnQuestion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_recharge, "field 'rlRecharge' and method 'onClick'");
    target.rlRecharge = finder.castView(view, R.id.rl_recharge, "field 'rlRecharge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_take_cash, "field 'rlTakeCash' and method 'onClick'");
    target.rlTakeCash = finder.castView(view, R.id.rl_take_cash, "field 'rlTakeCash'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_recharge_detail, "field 'rlRechargeDetail' and method 'onClick'");
    target.rlRechargeDetail = finder.castView(view, R.id.rl_recharge_detail, "field 'rlRechargeDetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the field is bound for tvChargenum and countView, since neither appears in the click
    // annotation.
    view = finder.findRequiredView(source, R.id.tv_chargenum, "field 'tvChargenum'");
    target.tvChargenum = finder.castView(view, R.id.tv_chargenum, "field 'tvChargenum'");
    view = finder.findRequiredView(source, R.id.count_view, "field 'countView'");
    target.countView = finder.castView(view, R.id.count_view, "field 'countView'");
  }

  @Override
  public void unbind(T target) {
    // Every field set in bind is reset here, so a field added to bind needs a matching null
    // assignment in this method.
    target.btnBack = null;
    target.btnQuestion = null;
    target.rlRecharge = null;
    target.rlTakeCash = null;
    target.rlRechargeDetail = null;
    target.tvChargenum = null;
    target.countView = null;
  }
}
