/*
 * Binds the activity's header view and its two XRecyclerView lists by resource id into the
 * target's fields, failing with the quoted field name when a view is missing.
 */
package app.velnezo.com.person.ui.friend;

import android.view.View;

import app.velnezo.com.R;
import app.velnezo.com.share.HeadView2;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class NewThreeTabsSelecteActivity$$ViewBinder<T extends NewThreeTabsSelecteActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_view, "field 'mHeadView'");
    target.mHeadView = finder.castView(view, R.id.head_view, "field 'mHeadView'");
    view = finder.findRequiredView(source, R.id.rv_level1, "field 'rv_level1'");
    target.rv_level1 = finder.castView(view, R.id.rv_level1, "field 'rv_level1'");
    view = finder.findRequiredView(source, R.id.rv_level2to3, "field 'rvLevel2to3'");
    target.rvLevel2to3 = finder.castView(view, R.id.rv_level2to3, "field 'rvLevel2to3'");
  }

  /**
   * Nulls the same three fields that bind set, so the activity must not use them after this call.
   */
  @Override public void unbind(T target) {
    target.mHeadView = null;
    target.rv_level1 = null;
    target.rvLevel2to3 = null;
  }
}
