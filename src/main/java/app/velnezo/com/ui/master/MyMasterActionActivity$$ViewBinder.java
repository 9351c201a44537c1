/*
 * Fills the activity's header view and feed list fields from its layout when ButterKnife binds it,
 * and sets both fields back to null on unbind.
 */
package app.velnezo.com.ui.master;

import android.view.View;

import app.velnezo.com.R;
import app.velnezo.com.share.HeadView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MyMasterActionActivity$$ViewBinder<T extends MyMasterActionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from the
    // layout, and castView converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = finder.castView(view, R.id.head_view, "field 'headView'");
    view = finder.findRequiredView(source, R.id.master_action_recycle, "field 'masterActionRecycle'");
    target.masterActionRecycle = finder.castView(view, R.id.master_action_recycle, "field 'masterActionRecycle'");
  }

  @Override public void unbind(T target) {
    target.headView = null;
    target.masterActionRecycle = null;
  }
}
