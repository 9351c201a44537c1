/*
 * Connects PYuanbaoActivity's view fields to its inflated layout and routes its clicks. bind looks
 * up sixteen views by resource id in source through the Finder, casts each to its field's type and
 * stores it on target. Seven of them also get a listener that forwards to target.onClick, so one
 * handler serves every clickable view. unbind later clears the same sixteen fields, but the
 * listeners stay attached to the views.
 */
package app.velnezo.com.person.ui.pay;

import android.view.View;

import app.velnezo.com.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * The type parameter T extends PYuanbaoActivity, so a subclass is bound with the same fields and
 * click method.
 */
public class PYuanbaoActivity$$ViewBinder<T extends PYuanbaoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    // DebouncingOnClickListener drops clicks on any debounced view until the main thread has
    // handled the first one, so a double tap does not run onClick twice. target is final so that
    // the anonymous class can capture it.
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
    // Views with no click binding are only looked up and cast. castView fails with the description
    // when the view's class does not match the field type.
    view = finder.findRequiredView(source, R.id.count_view, "field 'countView'");
    target.countView = finder.castView(view, R.id.count_view, "field 'countView'");
    view = finder.findRequiredView(source, R.id.tv_yuanbao_num, "field 'tvYuanbaoNum'");
    target.tvYuanbaoNum = finder.castView(view, R.id.tv_yuanbao_num, "field 'tvYuanbaoNum'");
    view = finder.findRequiredView(source, R.id.ll_buy_yuanbao, "field 'llBuyYuanbao' and method 'onClick'");
    target.llBuyYuanbao = finder.castView(view, R.id.ll_buy_yuanbao, "field 'llBuyYuanbao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_buy_detail, "field 'llBuyDetail' and method 'onClick'");
    target.llBuyDetail = finder.castView(view, R.id.ll_buy_detail, "field 'llBuyDetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.yuanbao_task_line, "field 'yuanbaoTaskLine'");
    // The underline fields are typed as plain View, so the found view is stored without a cast.
    target.yuanbaoTaskLine = view;
    view = finder.findRequiredView(source, R.id.ll_yuanbao_task, "field 'llYuanbaoTask' and method 'onClick'");
    target.llYuanbaoTask = finder.castView(view, R.id.ll_yuanbao_task, "field 'llYuanbaoTask'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.yuanbao_exchange_line, "field 'yuanbaoExchangeLine'");
    target.yuanbaoExchangeLine = view;
    view = finder.findRequiredView(source, R.id.ll_yuanbao_exchange, "field 'llYuanbaoExchange' and method 'onClick'");
    target.llYuanbaoExchange = finder.castView(view, R.id.ll_yuanbao_exchange, "field 'llYuanbaoExchange'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.im_qiaodao, "field 'imQiaodao'");
    target.imQiaodao = finder.castView(view, R.id.im_qiaodao, "field 'imQiaodao'");
    view = finder.findRequiredView(source, R.id.bt_qiandao, "field 'btQiandao' and method 'onClick'");
    target.btQiandao = finder.castView(view, R.id.bt_qiandao, "field 'btQiandao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.fl_left, "field 'flLeft'");
    target.flLeft = finder.castView(view, R.id.fl_left, "field 'flLeft'");
    view = finder.findRequiredView(source, R.id.fl_right, "field 'flRight'");
    target.flRight = finder.castView(view, R.id.fl_right, "field 'flRight'");
  }

  @Override
  public void unbind(T target) {
    target.btnBack = null;
    target.btnQuestion = null;
    target.countView = null;
    target.tvYuanbaoNum = null;
    target.llBuyYuanbao = null;
    target.llBuyDetail = null;
    target.yuanbaoTaskLine = null;
    target.llYuanbaoTask = null;
    target.yuanbaoExchangeLine = null;
    target.llYuanbaoExchange = null;
    target.imQiaodao = null;
    target.btQiandao = null;
    target.tvTitle = null;
    target.recyclerview = null;
    target.flLeft = null;
    target.flRight = null;
  }
}
