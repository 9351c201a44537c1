/*
 * Wires the ranking fragment's views. bind finds the recycler, the title bar and the empty-state
 * layout by id in the fragment's inflated view and stores them in the target's fields. unbind
 * nulls all three so that the fragment drops its view references.
 */
package app.velnezo.com.ui.main;

import android.view.View;
import android.widget.LinearLayout;

import app.velnezo.com.R;
import app.velnezo.com.definedview.TitleBar;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class JianghuFragment$$ViewBinder<T extends JianghuFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.jianghu_recycle, "field 'jianghuRecycle'");
    target.jianghuRecycle = finder.castView(view, R.id.jianghu_recycle, "field 'jianghuRecycle'");
    view = finder.findRequiredView(source, R.id.user_message_title_bar, "field 'userMessageTitleBar'");
    target.userMessageTitleBar = finder.castView(view, R.id.user_message_title_bar, "field 'userMessageTitleBar'");
    view = finder.findRequiredView(source, R.id.no_message_layout, "field 'noMessageLayout'");
    target.noMessageLayout = finder.castView(view, R.id.no_message_layout, "field 'noMessageLayout'");
  }

  /**
   * Called through ButterKnife.unbind when the fragment's view is destroyed.
   */
  @Override public void unbind(T target) {
    target.jianghuRecycle = null;
    target.userMessageTitleBar = null;
    target.noMessageLayout = null;
  }
}
