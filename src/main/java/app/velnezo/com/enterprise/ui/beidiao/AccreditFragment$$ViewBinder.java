/*
 * Copies three views from an inflated layout into an AccreditFragment's bound fields and clears
 * them again. bind looks up each required id through the finder, casts the view to the field's
 * type and stores it. unbind sets the same fields to null, so the fragment keeps no views after
 * its layout is gone.
 */
package app.velnezo.com.enterprise.ui.beidiao;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import app.velnezo.com.R;
import app.velnezo.com.share.HeadView;

import butterknife.ButterKnife;

public class AccreditFragment$$ViewBinder<T extends AccreditFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = finder.castView(view, R.id.head_view, "field 'headView'");
    view = finder.findRequiredView(source, R.id.rl_tags, "field 'rlTags'");
    target.rlTags = finder.castView(view, R.id.rl_tags, "field 'rlTags'");
    view = finder.findRequiredView(source, R.id.vp_bd_pager, "field 'vpBdPager'");
    target.vpBdPager = finder.castView(view, R.id.vp_bd_pager, "field 'vpBdPager'");
  }

  @Override public void unbind(T target) {
    target.headView = null;
    target.rlTags = null;
    target.vpBdPager = null;
  }
}
