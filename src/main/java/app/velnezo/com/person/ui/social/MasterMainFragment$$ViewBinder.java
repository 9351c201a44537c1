/*
 * Binds MasterMainFragment's tab strip and pager by layout id and casts them to their field types.
 * unbind nulls both, so the fragment lets go of the views once its view is destroyed.
 */
package app.velnezo.com.person.ui.social;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import app.velnezo.com.R;

import butterknife.ButterKnife;

public class MasterMainFragment$$ViewBinder<T extends MasterMainFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_tags, "field 'rlTags'");
    target.rlTags = finder.castView(view, R.id.rl_tags, "field 'rlTags'");
    view = finder.findRequiredView(source, R.id.vp_social, "field 'vpSocial'");
    target.vpSocial = finder.castView(view, R.id.vp_social, "field 'vpSocial'");
  }

  @Override public void unbind(T target) {
    target.rlTags = null;
    target.vpSocial = null;
  }
}
