/*
 * Fills the fragment's recyclerview, reminderTv and llNoMessage fields from the inflated view,
 * casting each to its field type, and unbind nulls all three again. Each id is looked up as
 * required, so a layout lacking one of them fails the bind.
 */
package app.velnezo.com.person.ui.social;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class Master4DaoValueFragment$$ViewBinder<T extends Master4DaoValueFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
        target.recyclerview = (XRecyclerView) finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
        view = (View) finder.findRequiredView(source, R.id.reminder_tv, "field 'reminderTv'");
        target.reminderTv = (TextView) finder.castView(view, R.id.reminder_tv, "field 'reminderTv'");
        view = (View) finder.findRequiredView(source, R.id.ll_no_message, "field 'llNoMessage'");
        target.llNoMessage = (LinearLayout) finder.castView(view, R.id.ll_no_message, "field 'llNoMessage'");
    }

    /**
     * Run by ButterKnife.unbind from onDestroyView, and the fragment's later null checks on
     * recyclerview and llNoMessage see this clearing.
     */
    @Override
    public void unbind(T target) {
        target.recyclerview = null;
        target.reminderTv = null;
        target.llNoMessage = null;
    }
}
