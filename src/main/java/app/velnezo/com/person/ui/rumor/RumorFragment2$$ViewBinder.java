/*
 * Connects the fields of a RumorFragment2 to views in its inflated layout and releases them again.
 * bind looks up each id in source through the Finder and casts the found view to the field's type.
 * unbind sets the same twelve fields back to null, so it pairs with a preceding bind, and the
 * fragment must not touch these views afterwards.
 */
package app.velnezo.com.person.ui.rumor;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.velnezo.com.person.ui.refresh.AbPullToRefreshView;
import app.velnezo.com.R;
import app.velnezo.com.share.HeadView;

import butterknife.ButterKnife;

import com.daimajia.slider.library.SliderLayout;

@SuppressWarnings("all")
public class RumorFragment2$$ViewBinder<T extends RumorFragment2> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each found view is assigned to its field before the
    // next lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.rl_total, "field 'rl_total'");
    target.rl_total = finder.castView(view, R.id.rl_total, "field 'rl_total'");
    view = finder.findRequiredView(source, R.id.head_view, "field 'mHeadView'");
    target.mHeadView = finder.castView(view, R.id.head_view, "field 'mHeadView'");
    view = finder.findRequiredView(source, R.id.slider, "field 'slider'");
    target.slider = finder.castView(view, R.id.slider, "field 'slider'");
    view = finder.findRequiredView(source, R.id.ll_sc0, "field 'll_sc0'");
    target.ll_sc0 = finder.castView(view, R.id.ll_sc0, "field 'll_sc0'");
    view = finder.findRequiredView(source, R.id.ll_slider, "field 'll_slider'");
    target.ll_slider = finder.castView(view, R.id.ll_slider, "field 'll_slider'");
    view = finder.findRequiredView(source, R.id.abPullToRefresh, "field 'abPullToRefresh'");
    target.abPullToRefresh = finder.castView(view, R.id.abPullToRefresh, "field 'abPullToRefresh'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_students_num, "field 'tv_students_num'");
    target.tv_students_num = finder.castView(view, R.id.tv_students_num, "field 'tv_students_num'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tv_money'");
    target.tv_money = finder.castView(view, R.id.tv_money, "field 'tv_money'");
    view = finder.findRequiredView(source, R.id.sv_top, "field 'sv_top'");
    target.sv_top = finder.castView(view, R.id.sv_top, "field 'sv_top'");
    view = finder.findRequiredView(source, R.id.rumor_recycle, "field 'mRumorRecycle'");
    target.mRumorRecycle = finder.castView(view, R.id.rumor_recycle, "field 'mRumorRecycle'");
    view = finder.findRequiredView(source, R.id.reminder_tv, "field 'mReminderTv'");
    target.mReminderTv = finder.castView(view, R.id.reminder_tv, "field 'mReminderTv'");
  }

  @Override
  public void unbind(T target) {
    target.rl_total = null;
    target.mHeadView = null;
    target.slider = null;
    target.ll_sc0 = null;
    target.ll_slider = null;
    target.abPullToRefresh = null;
    target.tv_title = null;
    target.tv_students_num = null;
    target.tv_money = null;
    target.sv_top = null;
    target.mRumorRecycle = null;
    target.mReminderTv = null;
  }
}
