/*
 * Finds six views by id in the source and casts each into the matching field of a
 * ContactListFriendActivity, then clears those fields on unbind. The ButterKnife library picks
 * this binder when ButterKnife.bind is called on that activity, so the layout holding these ids
 * must already be set.
 */
package app.velnezo.com.person.ui.userinfo.conlist;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.share.HeadView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ContactListFriendActivity$$ViewBinder<T extends ContactListFriendActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // findRequiredView throws if the id is not found in the source and puts the quoted field name
    // in the message, so a layout that lacks any of these ids fails here instead of leaving a null
    // field.
    View view;
    view = finder.findRequiredView(source, R.id.headview, "field 'headview'");
    // castView casts to the declared field type, so a view of the wrong class also fails at bind
    // time and names the field.
    target.headview = finder.castView(view, R.id.headview, "field 'headview'");
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch'");
    target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
    view = finder.findRequiredView(source, R.id.ll_search, "field 'llSearch'");
    target.llSearch = finder.castView(view, R.id.ll_search, "field 'llSearch'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.reminder_tv, "field 'reminderTv'");
    target.reminderTv = finder.castView(view, R.id.reminder_tv, "field 'reminderTv'");
    view = finder.findRequiredView(source, R.id.ll_no_message, "field 'llNoMessage'");
    target.llNoMessage = finder.castView(view, R.id.ll_no_message, "field 'llNoMessage'");
  }

  @Override
  public void unbind(T target) {
    // Sets every bound field to null so the activity no longer holds its views; any later use of
    // these fields sees null.
    target.headview = null;
    target.tvSearch = null;
    target.llSearch = null;
    target.recyclerview = null;
    target.reminderTv = null;
    target.llNoMessage = null;
  }
}
