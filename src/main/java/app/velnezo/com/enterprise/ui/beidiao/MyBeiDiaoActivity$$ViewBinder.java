/*
 * Binds the activity's header, tag row and pager fields to views found by id, each one required so
 * a missing id fails at bind time, and nulls all three on unbind.
 */
package app.velnezo.com.enterprise.ui.beidiao;

import android.view.View;

import app.velnezo.com.R;

import butterknife.ButterKnife;

public class MyBeiDiaoActivity$$ViewBinder<T extends app.velnezo.com.enterprise.ui.beidiao.MyBeiDiaoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = finder.castView(view, R.id.head_view, "field 'headView'");
    view = finder.findRequiredView(source, R.id.rl_tags, "field 'rlTags'");
    target.rlTags = finder.castView(view, R.id.rl_tags, "field 'rlTags'");
    view = finder.findRequiredView(source, R.id.vp_bd_pager, "field 'vpBdPager'");
    target.vpBdPager = finder.castView(view, R.id.vp_bd_pager, "field 'vpBdPager'");
  }

  @Override
  public void unbind(T target) {
    // Unbind mirrors bind field by field; a field added to one must be added to the other.
    target.headView = null;
    target.rlTags = null;
    target.vpBdPager = null;
  }
}
