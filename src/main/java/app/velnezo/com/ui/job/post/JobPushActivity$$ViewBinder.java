/*
 * Binds the two views that JobPushActivity marks with @Bind: bind finds each required view by id
 * in the source, casts it, and stores it in the activity's field, and unbind sets both fields back
 * to null.
 */
package app.velnezo.com.ui.job.post;

import android.view.View;

import app.velnezo.com.R;
import app.velnezo.com.share.HeadView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class JobPushActivity$$ViewBinder<T extends JobPushActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time with the quoted field description when the id is absent
    // from the layout.
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = (HeadView) finder.castView(view, R.id.head_view, "field 'headView'");
    view = finder.findRequiredView(source, R.id.job_movement_recycle_view, "field 'job_movement_recycle_view'");
    target.job_movement_recycle_view = (XRecyclerView) finder.castView(view, R.id.job_movement_recycle_view, "field 'job_movement_recycle_view'");
  }

  @Override
  public void unbind(T target) {
    target.headView = null;
    target.job_movement_recycle_view = null;
  }
}
