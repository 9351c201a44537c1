/*
 * Fills the fragment's empty-message layout and recycler fields from views found by id, and
 * releases them. Each lookup in bind is required and is cast to the field's type. unbind nulls
 * both fields; the fragment triggers this through ButterKnife.unbind when its view is destroyed.
 */
package app.velnezo.com.enterprise.ui.beidiao;

import android.view.View;
import android.widget.LinearLayout;

import app.velnezo.com.R;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class YetShouQuanFragment$$ViewBinder<T extends YetShouQuanFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_no_message, "field 'llNoMessage'");
    target.llNoMessage = finder.castView(view, R.id.ll_no_message, "field 'llNoMessage'");
    view = finder.findRequiredView(source, R.id.shouquan_recycle, "field 'yetRecycle'");
    target.yetRecycle = finder.castView(view, R.id.shouquan_recycle, "field 'yetRecycle'");
  }

  @Override
  public void unbind(T target) {
    target.llNoMessage = null;
    target.yetRecycle = null;
  }
}
