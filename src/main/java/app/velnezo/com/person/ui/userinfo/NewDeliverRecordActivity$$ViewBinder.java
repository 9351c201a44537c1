/*
 * Connects a NewDeliverRecordActivity to its layout. bind finds the header, the record list, the
 * reminder text and the empty-state container by id, and stores each in the activity's matching
 * field. unbind clears the same four fields. None of these views receives a click listener here.
 */
package app.velnezo.com.person.ui.userinfo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.share.HeadView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class NewDeliverRecordActivity$$ViewBinder<T extends NewDeliverRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = finder.castView(view, R.id.head_view, "field 'headView'");
    // findRequiredView fails with the quoted description if the layout lacks this id, so
    // deliver_record must contain all four views.
    view = finder.findRequiredView(source, R.id.Dr_XRecyclerView, "field 'DrXRecyclerView'");
    target.DrXRecyclerView = finder.castView(view, R.id.Dr_XRecyclerView, "field 'DrXRecyclerView'");
    view = finder.findRequiredView(source, R.id.reminder_tv, "field 'reminderTv'");
    target.reminderTv = finder.castView(view, R.id.reminder_tv, "field 'reminderTv'");
    view = finder.findRequiredView(source, R.id.ll_no_message, "field 'llNoMessage'");
    target.llNoMessage = finder.castView(view, R.id.ll_no_message, "field 'llNoMessage'");
  }

  @Override public void unbind(T target) {
    target.headView = null;
    target.DrXRecyclerView = null;
    target.reminderTv = null;
    target.llNoMessage = null;
  }
}
