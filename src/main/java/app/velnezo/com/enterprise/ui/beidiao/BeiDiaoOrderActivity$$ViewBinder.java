/*
 * Binds the order screen's six views (header, total label, recycler, order button, balance label
 * and resume layout) onto the activity's fields by resource id, and nulls them all on unbind.
 */
package app.velnezo.com.enterprise.ui.beidiao;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.share.HeadView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class BeiDiaoOrderActivity$$ViewBinder<T extends app.velnezo.com.enterprise.ui.beidiao.BeiDiaoOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout missing any one of these ids fails binding, with the
    // quoted field name in the error.
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = (HeadView) finder.castView(view, R.id.head_view, "field 'headView'");
    view = finder.findRequiredView(source, R.id.tv_all_money, "field 'tvAllMoney'");
    target.tvAllMoney = (TextView) finder.castView(view, R.id.tv_all_money, "field 'tvAllMoney'");
    view = finder.findRequiredView(source, R.id.order_recycler, "field 'orderRecycler'");
    target.orderRecycler = (XRecyclerView) finder.castView(view, R.id.order_recycler, "field 'orderRecycler'");
    view = finder.findRequiredView(source, R.id.bt_order, "field 'btOrder'");
    target.btOrder = (Button) finder.castView(view, R.id.bt_order, "field 'btOrder'");
    view = finder.findRequiredView(source, R.id.tv_Rmoney, "field 'tvRmoney'");
    target.tvRmoney = (TextView) finder.castView(view, R.id.tv_Rmoney, "field 'tvRmoney'");
    view = finder.findRequiredView(source, R.id.ll_resume, "field 'llResume'");
    target.llResume = (LinearLayout) finder.castView(view, R.id.ll_resume, "field 'llResume'");
  }

  /**
   * Clears every bound field, so the activity holds no view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.headView = null;
    target.tvAllMoney = null;
    target.orderRecycler = null;
    target.btOrder = null;
    target.tvRmoney = null;
    target.llResume = null;
  }
}
