/*
 * Connects PWalletActivity's seven bound fields to views in its inflated layout and routes taps on
 * five of them to its onClick method. bind looks each id up through the finder, casts the view to
 * the field's declared type and stores it on the target. For clickable ids it also attaches a
 * listener that passes the tapped view on. unbind clears the same fields so the activity stops
 * referencing the views.
 */
package app.velnezo.com.person.ui.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.CountView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class PWalletActivity$$ViewBinder<T extends app.velnezo.com.person.ui.pay.PWalletActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is what the finder reports if the id is missing from the layout, so a
    // layout without this id fails at bind time instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    // The debouncing listener drops rapid repeat taps, so a double tap does not act twice; the
    // tapped view is passed along so onClick can switch on its id.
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
    // The count view and the text view only receive fields, since onClick handles no taps on them.
    view = finder.findRequiredView(source, R.id.count_view, "field 'countView'");
    target.countView = finder.castView(view, R.id.count_view, "field 'countView'");
    view = finder.findRequiredView(source, R.id.tv_chargenum, "field 'tvChargenum'");
    target.tvChargenum = finder.castView(view, R.id.tv_chargenum, "field 'tvChargenum'");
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
  }

  @Override
  public void unbind(T target) {
    // Must mirror the fields assigned in bind; any field added there needs clearing here too.
    target.btnBack = null;
    target.btnQuestion = null;
    target.countView = null;
    target.tvChargenum = null;
    target.rlRecharge = null;
    target.rlTakeCash = null;
    target.rlRechargeDetail = null;
  }
}
