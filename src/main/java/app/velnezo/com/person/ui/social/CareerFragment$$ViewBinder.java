/*
 * Binds six views from the career fragment's layout into the fragment's fields and clears them
 * again. bind looks up each view by its resource id in the given source, casts it to the field's
 * declared type and assigns it. unbind sets the same six fields back to null.
 */
package app.velnezo.com.person.ui.social;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class CareerFragment$$ViewBinder<T extends CareerFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, quoting the field description, when the id is absent from the
    // source, so a layout without any one of these ids cannot be bound.
    view = finder.findRequiredView(source, R.id.tv_target, "field 'tvTarget'");
    target.tvTarget = finder.castView(view, R.id.tv_target, "field 'tvTarget'");
    view = finder.findRequiredView(source, R.id.tv_check2setting, "field 'tvCheck2setting'");
    target.tvCheck2setting = finder.castView(view, R.id.tv_check2setting, "field 'tvCheck2setting'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.tv_target_context, "field 'tvTargetContext'");
    target.tvTargetContext = finder.castView(view, R.id.tv_target_context, "field 'tvTargetContext'");
    view = finder.findRequiredView(source, R.id.reminder_tv, "field 'reminderTv'");
    target.reminderTv = finder.castView(view, R.id.reminder_tv, "field 'reminderTv'");
    view = finder.findRequiredView(source, R.id.ll_no_message, "field 'llNoMessage'");
    target.llNoMessage = finder.castView(view, R.id.ll_no_message, "field 'llNoMessage'");
  }

  @Override
  public void unbind(T target) {
    // After this runs, the fragment's view fields are null, which is why its delayed tasks and
    // network callbacks test them before use.
    target.tvTarget = null;
    target.tvCheck2setting = null;
    target.recyclerview = null;
    target.tvTargetContext = null;
    target.reminderTv = null;
    target.llNoMessage = null;
  }
}
