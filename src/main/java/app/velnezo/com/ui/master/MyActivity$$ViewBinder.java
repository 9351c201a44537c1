/*
 * Wires the four annotated view fields of MyActivity to views looked up by id in the given source,
 * and nulls them again on unbind; bind has to run before the activity touches any of those fields.
 */
package app.velnezo.com.ui.master;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.velnezo.com.R;
import app.velnezo.com.share.HeadView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MyActivity$$ViewBinder<T extends MyActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, so a missing id throws with the quoted field name
   * instead of leaving a null field. castView then converts the view to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = finder.castView(view, R.id.head_view, "field 'headView'");
    view = finder.findRequiredView(source, R.id.grid_recycleview, "field 'gridRecycleview'");
    target.gridRecycleview = finder.castView(view, R.id.grid_recycleview, "field 'gridRecycleview'");
    view = finder.findRequiredView(source, R.id.head_recycleview, "field 'headRecycleview'");
    target.headRecycleview = finder.castView(view, R.id.head_recycleview, "field 'headRecycleview'");
    view = finder.findRequiredView(source, R.id.action_recycleview, "field 'actionRecycleview'");
    target.actionRecycleview = finder.castView(view, R.id.action_recycleview, "field 'actionRecycleview'");
  }

  /**
   * Drops the activity's view references.
   */
  @Override public void unbind(T target) {
    target.headView = null;
    target.gridRecycleview = null;
    target.headRecycleview = null;
    target.actionRecycleview = null;
  }
}
