/*
 * Binds the interview screen's header and list views by id into the activity's fields. unbind sets
 * both fields back to null, so the activity stops referencing the views.
 */
package app.velnezo.com.enterprise.ui.message;

import android.view.View;

import app.velnezo.com.R;
import app.velnezo.com.share.HeadView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class InterviewerActivity$$ViewBinder<T extends InterviewerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView reports the quoted field name if the id is missing from the layout.
    view = (View) finder.findRequiredView(source, R.id.headview, "field 'headview'");
    target.headview = (HeadView) finder.castView(view, R.id.headview, "field 'headview'");
    view = (View) finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = (XRecyclerView) finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
  }

  @Override public void unbind(T target) {
    target.headview = null;
    target.recyclerview = null;
  }
}
