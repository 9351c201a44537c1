/*
 * Binds the views of an AuthenticateActivity layout into its fields and wires two click handlers.
 * Each required view is looked up by id in the source, cast to the type of its matching field, and
 * assigned. The views for ll_head and rl_birthday also get a click listener that forwards to the
 * activity's single onClick. unbind later nulls the same fields so the activity stops holding its
 * views.
 */
package app.velnezo.com.person.ui.userinfo.identity;

import android.view.View;

import app.velnezo.com.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * The type parameter lets this binder fill any subclass of AuthenticateActivity, because it only
 * touches fields declared on that class.
 */
public class AuthenticateActivity$$ViewBinder<T extends AuthenticateActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The local view is reused for every lookup, so each setOnClickListener call must come right
   * after its own lookup and before view is reassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is only used in the error the finder raises when the id is missing
    // from the layout or the cast fails.
    view = finder.findRequiredView(source, R.id.headview, "field 'headview'");
    target.headview = finder.castView(view, R.id.headview, "field 'headview'");
    view = finder.findRequiredView(source, R.id.iv_head_icon, "field 'ivHeadIcon'");
    target.ivHeadIcon = finder.castView(view, R.id.iv_head_icon, "field 'ivHeadIcon'");
    // This description names both the field and the method because this view also receives a click
    // handler below.
    view = finder.findRequiredView(source, R.id.ll_head, "field 'llHead' and method 'onClick'");
    target.llHead = finder.castView(view, R.id.ll_head, "field 'llHead'");
    // A debouncing listener is used so that a rapid repeat click is dropped before it reaches the
    // activity.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // The clicked view is passed on so that onClick can switch on its id.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_cityName, "field 'tvCityName'");
    target.tvCityName = finder.castView(view, R.id.tv_cityName, "field 'tvCityName'");
    view = finder.findRequiredView(source, R.id.tv_change_state, "field 'tvChangeState'");
    target.tvChangeState = finder.castView(view, R.id.tv_change_state, "field 'tvChangeState'");
    view = finder.findRequiredView(source, R.id.et_edit_name, "field 'etEditName'");
    target.etEditName = finder.castView(view, R.id.et_edit_name, "field 'etEditName'");
    view = finder.findRequiredView(source, R.id.btn, "field 'btn'");
    target.btn = finder.castView(view, R.id.btn, "field 'btn'");
    view = finder.findRequiredView(source, R.id.tv_times, "field 'tvTimes'");
    target.tvTimes = finder.castView(view, R.id.tv_times, "field 'tvTimes'");
    // This is the second of the two views that route clicks to onClick; that method only acts on
    // this one.
    view = finder.findRequiredView(source, R.id.rl_birthday, "field 'rlBirthday' and method 'onClick'");
    target.rlBirthday = finder.castView(view, R.id.rl_birthday, "field 'rlBirthday'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_edit_idcard, "field 'tvEditIdcard'");
    target.tvEditIdcard = finder.castView(view, R.id.tv_edit_idcard, "field 'tvEditIdcard'");
    view = finder.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow'");
    target.ivArrow = finder.castView(view, R.id.iv_arrow, "field 'ivArrow'");
    view = finder.findRequiredView(source, R.id.tv_error_tip, "field 'tvErrorTip'");
    target.tvErrorTip = finder.castView(view, R.id.tv_error_tip, "field 'tvErrorTip'");
    view = finder.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday'");
    target.tvBirthday = finder.castView(view, R.id.tv_birthday, "field 'tvBirthday'");
  }

  /**
   * Nulls all fourteen fields set in bind. The click listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.headview = null;
    target.ivHeadIcon = null;
    target.llHead = null;
    target.tvName = null;
    target.tvCityName = null;
    target.tvChangeState = null;
    target.etEditName = null;
    target.btn = null;
    target.tvTimes = null;
    target.rlBirthday = null;
    target.tvEditIdcard = null;
    target.ivArrow = null;
    target.tvErrorTip = null;
    target.tvBirthday = null;
  }
}
