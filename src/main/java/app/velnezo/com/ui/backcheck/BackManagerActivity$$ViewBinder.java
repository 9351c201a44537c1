/*
 * Binds a BackManagerActivity's header view and recycler list. bind looks up each required view by
 * id in the source and casts it into the target's field, and unbind clears both fields again.
 */
package app.velnezo.com.ui.backcheck;

import android.view.View;

import app.velnezo.com.R;
import app.velnezo.com.share.HeadView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class BackManagerActivity$$ViewBinder<T extends BackManagerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The string is the field description that the finder uses when the id cannot be found in the
    // source.
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = finder.castView(view, R.id.head_view, "field 'headView'");
    view = finder.findRequiredView(source, R.id.back_manger_recycle, "field 'backMangerRecycle'");
    target.backMangerRecycle = finder.castView(view, R.id.back_manger_recycle, "field 'backMangerRecycle'");
  }

  /**
   * Nulls both fields so that the target stops holding the views after unbinding.
   */
  @Override public void unbind(T target) {
    target.headView = null;
    target.backMangerRecycle = null;
  }
}
