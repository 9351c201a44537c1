/*
 * Attaches the fragment's six view fields to views in its inflated layout and detaches them again.
 * bind looks up each id in source through the Finder and casts the found view into the matching
 * field of target. unbind sets the same fields back to null, so bind must run before the fields
 * are used and unbind once the views are gone.
 */
package app.velnezo.com.person.ui.position;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class PositionFragment$$ViewBinder<T extends PositionFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so every one
    // of these views must exist in the layout.
    view = finder.findRequiredView(source, R.id.reminder_tv, "field 'reminderTv'");
    target.reminderTv = finder.castView(view, R.id.reminder_tv, "field 'reminderTv'");
    view = finder.findRequiredView(source, R.id.ll_no_message, "field 'llNoMessage'");
    target.llNoMessage = finder.castView(view, R.id.ll_no_message, "field 'llNoMessage'");
    view = finder.findRequiredView(source, R.id.rumor_recycle, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.rumor_recycle, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'et_search'");
    target.et_search = finder.castView(view, R.id.et_search, "field 'et_search'");
    view = finder.findRequiredView(source, R.id.tv_selectAddress, "field 'tv_selectAddress'");
    target.tv_selectAddress = finder.castView(view, R.id.tv_selectAddress, "field 'tv_selectAddress'");
    view = finder.findRequiredView(source, R.id.tv_selectItem, "field 'tv_selectItem'");
    target.tv_selectItem = finder.castView(view, R.id.tv_selectItem, "field 'tv_selectItem'");
  }

  @Override public void unbind(T target) {
    target.reminderTv = null;
    target.llNoMessage = null;
    target.recyclerview = null;
    target.et_search = null;
    target.tv_selectAddress = null;
    target.tv_selectItem = null;
  }
}
