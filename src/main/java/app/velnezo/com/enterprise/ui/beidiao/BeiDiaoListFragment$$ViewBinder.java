/*
 * Binds the list fragment's two views by resource id, casting each onto the matching target field,
 * and clears both fields on unbind.
 */
package app.velnezo.com.enterprise.ui.beidiao;

import android.view.View;
import android.widget.LinearLayout;

import app.velnezo.com.R;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class BeiDiaoListFragment$$ViewBinder<T extends app.velnezo.com.enterprise.ui.beidiao.BeiDiaoListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the source, and the quoted field name is
    // used only in that error message.
    view = finder.findRequiredView(source, R.id.ll_no_message, "field 'llNoMessage'");
    target.llNoMessage = (LinearLayout) finder.castView(view, R.id.ll_no_message, "field 'llNoMessage'");
    view = finder.findRequiredView(source, R.id.all_recycle, "field 'allRecycle'");
    target.allRecycle = (XRecyclerView) finder.castView(view, R.id.all_recycle, "field 'allRecycle'");
  }

  /**
   * BeiDiaoListFragment.onDestroyView calls ButterKnife.unbind, which reaches this method, so the
   * reply handler must null-check these views.
   */
  @Override public void unbind(T target) {
    target.llNoMessage = null;
    target.allRecycle = null;
  }
}
