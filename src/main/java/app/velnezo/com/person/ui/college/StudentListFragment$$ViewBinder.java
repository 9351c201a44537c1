/*
 * Looks up the four views a StudentListFragment needs in its layout and assigns them to the
 * matching fields, then clears those fields again on unbind. Each lookup goes through
 * findRequiredView, so a missing id fails at bind time instead of leaving a null field, and
 * castView then narrows the view to the field's type.
 */
package app.velnezo.com.person.ui.college;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.share.HeadView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class StudentListFragment$$ViewBinder<T extends StudentListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.head_view, "field 'mHeadView'");
        target.mHeadView = (HeadView) finder.castView(view, R.id.head_view, "field 'mHeadView'");
        view = finder.findRequiredView(source, R.id.rumor_recycle, "field 'mRumorRecycle'");
        target.mRumorRecycle = (XRecyclerView) finder.castView(view, R.id.rumor_recycle, "field 'mRumorRecycle'");
        view = finder.findRequiredView(source, R.id.reminder_tv, "field 'mReminderTv'");
        target.mReminderTv = (TextView) finder.castView(view, R.id.reminder_tv, "field 'mReminderTv'");
        view = finder.findRequiredView(source, R.id.ll_no_message, "field 'mLlNoMessage'");
        target.mLlNoMessage = (LinearLayout) finder.castView(view, R.id.ll_no_message, "field 'mLlNoMessage'");
    }

    /**
     * Nulling the fields lets the fragment test for a released view; handlerResult checks
     * mLlNoMessage against null for this reason.
     */
    @Override
    public void unbind(T target) {
        target.mHeadView = null;
        target.mRumorRecycle = null;
        target.mReminderTv = null;
        target.mLlNoMessage = null;
    }
}
