/*
 * Resolves recyclerview, reminderTv and llNoMessage from the inflated view into the matching
 * fragment fields, each through a required lookup and a cast, so a missing id or a view of the
 * wrong type fails the bind. unbind sets the three fields to null.
 */
package app.velnezo.com.person.ui.social;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class Master4LevelFragment$$ViewBinder<T extends Master4LevelFragment> implements ButterKnife.ViewBinder<T> {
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
     * Invoked via ButterKnife.unbind in onDestroyView, and the fragment's delayed listeners return
     * early once recyclerview is null.
     */
    @Override
    public void unbind(T target) {
        target.recyclerview = null;
        target.reminderTv = null;
        target.llNoMessage = null;
    }
}
