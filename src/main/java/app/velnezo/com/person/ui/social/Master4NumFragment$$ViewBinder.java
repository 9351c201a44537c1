/*
 * Wires the three views of Master4NumFragment for ButterKnife. bind looks each view up by its
 * layout id in the source and casts it to the field's type. unbind clears the same fields, so the
 * fragment holds no views after its view is destroyed.
 */
package app.velnezo.com.person.ui.social;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class Master4NumFragment$$ViewBinder<T extends Master4NumFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the inflated layout, so the layout and
    // these lookups must change together.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.reminder_tv, "field 'reminderTv'");
    target.reminderTv = finder.castView(view, R.id.reminder_tv, "field 'reminderTv'");
    view = finder.findRequiredView(source, R.id.ll_no_message, "field 'llNoMessage'");
    target.llNoMessage = finder.castView(view, R.id.ll_no_message, "field 'llNoMessage'");
  }

  @Override public void unbind(T target) {
    target.recyclerview = null;
    target.reminderTv = null;
    target.llNoMessage = null;
  }
}
