/*
 * Binds the fragment's recycler view and empty-state layout from the inflated view, and nulls them
 * on unbind. The recycler is looked up by the id shouquan_recycle but stored in the field
 * wait_recycle.
 */
package app.velnezo.com.enterprise.ui.beidiao;

import android.view.View;
import android.widget.LinearLayout;

import app.velnezo.com.R;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class WaitShouQuanFragment$$ViewBinder<T extends WaitShouQuanFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.shouquan_recycle, "field 'wait_recycle'");
    target.wait_recycle = (XRecyclerView) finder.castView(view, R.id.shouquan_recycle, "field 'wait_recycle'");
    view = (View) finder.findRequiredView(source, R.id.ll_no_message, "field 'llNoMessage'");
    target.llNoMessage = (LinearLayout) finder.castView(view, R.id.ll_no_message, "field 'llNoMessage'");
  }

  /**
   * This runs from the fragment's onDestroyView, after which both fields are null.
   */
  @Override public void unbind(T target) {
    target.wait_recycle = null;
    target.llNoMessage = null;
  }
}
