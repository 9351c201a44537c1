/*
 * Copies four views from the item-selection layout into a BeiDiaoItemActivity's fields: the
 * header, the submit button, the item list and the price text. bind finds each required id through
 * the finder and casts it to the field's type. unbind clears the same four fields, so a field
 * added to one method must also be added to the other.
 */
package app.velnezo.com.enterprise.ui.beidiao;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.share.HeadView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class BeiDiaoItemActivity$$ViewBinder<T extends BeiDiaoItemActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = finder.castView(view, R.id.head_view, "field 'headView'");
    view = finder.findRequiredView(source, R.id.bt_submit, "field 'btSubmit'");
    target.btSubmit = finder.castView(view, R.id.bt_submit, "field 'btSubmit'");
    view = finder.findRequiredView(source, R.id.backcheck_recycle, "field 'backcheckRecycle'");
    target.backcheckRecycle = finder.castView(view, R.id.backcheck_recycle, "field 'backcheckRecycle'");
    view = finder.findRequiredView(source, R.id.tv_pay_money, "field 'tvPayMoney'");
    target.tvPayMoney = finder.castView(view, R.id.tv_pay_money, "field 'tvPayMoney'");
  }

  @Override public void unbind(T target) {
    target.headView = null;
    target.btSubmit = null;
    target.backcheckRecycle = null;
    target.tvPayMoney = null;
  }
}
