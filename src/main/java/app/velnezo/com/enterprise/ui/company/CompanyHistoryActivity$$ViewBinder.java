/*
 * Wires the five views that CompanyHistoryActivity marks with @Bind to the widgets in its layout,
 * and clears them again. bind looks up each id in the source, casts the view to the field's type
 * and stores it on the target. unbind nulls the same fields so the activity stops holding those
 * views. bind has to run before any of these fields are read.
 */
package app.velnezo.com.enterprise.ui.company;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.share.HeadView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class CompanyHistoryActivity$$ViewBinder<T extends CompanyHistoryActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails when an id is missing from the source, and castView fails when the
     * widget has another type; the quoted field name is the text used in that failure message.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.head_view, "field 'mHeadView'");
        target.mHeadView = (HeadView) finder.castView(view, R.id.head_view, "field 'mHeadView'");
        view = (View) finder.findRequiredView(source, R.id.history_recycle, "field 'mHistoryRecycle'");
        target.mHistoryRecycle = (XRecyclerView) finder.castView(view, R.id.history_recycle, "field 'mHistoryRecycle'");
        view = (View) finder.findRequiredView(source, R.id.add_company_history, "field 'mAddCompanyHistory'");
        target.mAddCompanyHistory = (Button) finder.castView(view, R.id.add_company_history, "field 'mAddCompanyHistory'");
        view = (View) finder.findRequiredView(source, R.id.reminder_tv, "field 'mReminderTv'");
        target.mReminderTv = (TextView) finder.castView(view, R.id.reminder_tv, "field 'mReminderTv'");
        view = (View) finder.findRequiredView(source, R.id.ll_no_message, "field 'mLlNoMessage'");
        target.mLlNoMessage = (LinearLayout) finder.castView(view, R.id.ll_no_message, "field 'mLlNoMessage'");
    }

    @Override public void unbind(T target) {
        target.mHeadView = null;
        target.mHistoryRecycle = null;
        target.mAddCompanyHistory = null;
        target.mReminderTv = null;
        target.mLlNoMessage = null;
    }
}
