/*
 * Connects QianDaoActivity's five view fields to its content view, and clears them again. bind
 * finds each required ID in source and casts it to the field's type, failing with an error that
 * names the quoted field if an ID is missing. unbind sets all five back to null.
 */
package app.velnezo.com.enterprise.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.velnezo.com.R;

import butterknife.ButterKnife;

public class QianDaoActivity$$ViewBinder<T extends QianDaoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs from ButterKnife.bind(this) in onCreate, after setContentView has set the layout these
   * IDs are looked up in.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_beat, "field 'tvBeat'");
    target.tvBeat = finder.castView(view, R.id.tv_beat, "field 'tvBeat'");
    view = finder.findRequiredView(source, R.id.tv_lian_xu, "field 'tvLianXu'");
    target.tvLianXu = finder.castView(view, R.id.tv_lian_xu, "field 'tvLianXu'");
    view = finder.findRequiredView(source, R.id.tv_today, "field 'tvToday'");
    target.tvToday = finder.castView(view, R.id.tv_today, "field 'tvToday'");
    view = finder.findRequiredView(source, R.id.tv_total, "field 'tvTotal'");
    target.tvTotal = finder.castView(view, R.id.tv_total, "field 'tvTotal'");
    view = finder.findRequiredView(source, R.id.bt_qian_dao, "field 'btQianDao'");
    target.btQianDao = finder.castView(view, R.id.bt_qian_dao, "field 'btQianDao'");
  }

  @Override public void unbind(T target) {
    target.tvBeat = null;
    target.tvLianXu = null;
    target.tvToday = null;
    target.tvTotal = null;
    target.btQianDao = null;
  }
}
