/*
 * Looks up the four views of the detail layout by id, casts each to its field's type and stores it
 * in the activity. None of them gets a listener, and unbind clears the same four fields.
 */
package app.velnezo.com.enterprise.ui.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.share.HeadView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class YuanbaoDetailActivity$$ViewBinder<T extends app.velnezo.com.enterprise.ui.setting.YuanbaoDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error naming the quoted field if the id is missing, so all four
    // ids must be present in the inflated layout.
    view = finder.findRequiredView(source, R.id.headview, "field 'headview'");
    target.headview = finder.castView(view, R.id.headview, "field 'headview'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.reminder_tv, "field 'reminderTv'");
    target.reminderTv = finder.castView(view, R.id.reminder_tv, "field 'reminderTv'");
    view = finder.findRequiredView(source, R.id.ll_no_message, "field 'llNoMessage'");
    target.llNoMessage = finder.castView(view, R.id.ll_no_message, "field 'llNoMessage'");
  }

  @Override
  public void unbind(T target) {
    target.headview = null;
    target.recyclerview = null;
    target.reminderTv = null;
    target.llNoMessage = null;
  }
}
