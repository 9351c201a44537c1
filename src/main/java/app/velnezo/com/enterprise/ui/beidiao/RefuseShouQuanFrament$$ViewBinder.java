/*
 * Binds the fragment's list and empty-message views from the layout by id, and nulls them on
 * unbind. The list field refuseRecycle is bound to the view with id shouquan_recycle.
 */
package app.velnezo.com.enterprise.ui.beidiao;

import android.view.View;
import android.widget.LinearLayout;

import app.velnezo.com.R;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class RefuseShouQuanFrament$$ViewBinder<T extends RefuseShouQuanFrament> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shouquan_recycle, "field 'refuseRecycle'");
    target.refuseRecycle = finder.castView(view, R.id.shouquan_recycle, "field 'refuseRecycle'");
    view = finder.findRequiredView(source, R.id.ll_no_message, "field 'llNoMessage'");
    target.llNoMessage = finder.castView(view, R.id.ll_no_message, "field 'llNoMessage'");
  }

  /**
   * Clears both fields so the fragment holds no views after unbinding.
   */
  @Override public void unbind(T target) {
    target.refuseRecycle = null;
    target.llNoMessage = null;
  }
}
