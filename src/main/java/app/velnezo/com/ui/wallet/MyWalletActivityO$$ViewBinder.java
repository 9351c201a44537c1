/*
 * Connects five fields of MyWalletActivityO to their views. bind looks up each view by id in the
 * given source and casts it to the field's type, failing with the quoted field description if the
 * view is missing. unbind sets the same five fields back to null. These fields are assigned
 * directly, so they must stay non-private in MyWalletActivityO.
 */
package app.velnezo.com.ui.wallet;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.TitleBar;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MyWalletActivityO$$ViewBinder<T extends MyWalletActivityO> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_wallet_list, "field 'walletList'");
    target.walletList = finder.castView(view, R.id.my_wallet_list, "field 'walletList'");
    view = finder.findRequiredView(source, R.id.my_wallet_title_bar, "field 'interview_title_bar'");
    target.interview_title_bar = finder.castView(view, R.id.my_wallet_title_bar, "field 'interview_title_bar'");
    view = finder.findRequiredView(source, R.id.btn_recharge, "field 'BtnRecharge'");
    target.BtnRecharge = finder.castView(view, R.id.btn_recharge, "field 'BtnRecharge'");
    view = finder.findRequiredView(source, R.id.avaliable_cash_text, "field 'avaliableCashText'");
    target.avaliableCashText = finder.castView(view, R.id.avaliable_cash_text, "field 'avaliableCashText'");
    view = finder.findRequiredView(source, R.id.yuanbao_mark_text, "field 'walletMarkText'");
    target.walletMarkText = finder.castView(view, R.id.yuanbao_mark_text, "field 'walletMarkText'");
  }

  /**
   * After this runs, any use of these fields in the activity sees null.
   */
  @Override
  public void unbind(T target) {
    target.walletList = null;
    target.interview_title_bar = null;
    target.BtnRecharge = null;
    target.avaliableCashText = null;
    target.walletMarkText = null;
  }
}
