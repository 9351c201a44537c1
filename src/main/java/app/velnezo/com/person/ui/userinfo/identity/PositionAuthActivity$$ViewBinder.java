/*
 * Copies the activity's ten layout views into its fields and routes clicks on the two button views
 * to its onClick method. unbind clears the same ten fields again.
 */
package app.velnezo.com.person.ui.userinfo.identity;

import android.view.View;

import app.velnezo.com.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * The finder abstracts over the lookup source, so the same bind code works whatever object holds
 * the view hierarchy.
 */
public class PositionAuthActivity$$ViewBinder<T extends app.velnezo.com.person.ui.userinfo.identity.PositionAuthActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup. Each findRequiredView fails at bind time if
    // its id is absent, naming the field in the message.
    View view;
    view = finder.findRequiredView(source, R.id.headview, "field 'headview'");
    target.headview = finder.castView(view, R.id.headview, "field 'headview'");
    view = finder.findRequiredView(source, R.id.iv_head_icon, "field 'ivHeadIcon'");
    target.ivHeadIcon = finder.castView(view, R.id.iv_head_icon, "field 'ivHeadIcon'");
    view = finder.findRequiredView(source, R.id.ll_head, "field 'llHead'");
    target.llHead = finder.castView(view, R.id.ll_head, "field 'llHead'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_cityName, "field 'tvCityName'");
    target.tvCityName = finder.castView(view, R.id.tv_cityName, "field 'tvCityName'");
    view = finder.findRequiredView(source, R.id.tv_change_state, "field 'tvChangeState'");
    target.tvChangeState = finder.castView(view, R.id.tv_change_state, "field 'tvChangeState'");
    view = finder.findRequiredView(source, R.id.centerViewPager, "field 'centerViewPager'");
    target.centerViewPager = finder.castView(view, R.id.centerViewPager, "field 'centerViewPager'");
    view = finder.findRequiredView(source, R.id.tv_btn, "field 'tvBtn' and method 'onClick'");
    target.tvBtn = finder.castView(view, R.id.tv_btn, "field 'tvBtn'");
    // The debouncing wrapper drops a click that arrives too soon after the previous one, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'");
    target.tvTip = finder.castView(view, R.id.tv_tip, "field 'tvTip'");
    // The second button shares the same onClick target. The activity tells the two apart by view
    // id.
    view = finder.findRequiredView(source, R.id.tv_bottom_btn, "field 'tvBottomBtn' and method 'onClick'");
    target.tvBottomBtn = finder.castView(view, R.id.tv_bottom_btn, "field 'tvBottomBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulling every field releases the view references, so the target does not keep a destroyed
   * layout alive.
   */
  @Override
  public void unbind(T target) {
    target.headview = null;
    target.ivHeadIcon = null;
    target.llHead = null;
    target.tvName = null;
    target.tvCityName = null;
    target.tvChangeState = null;
    target.centerViewPager = null;
    target.tvBtn = null;
    target.tvTip = null;
    target.tvBottomBtn = null;
  }
}
