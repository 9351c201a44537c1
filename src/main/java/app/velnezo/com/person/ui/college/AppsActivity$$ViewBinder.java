/*
 * Fills AppsActivity's four view fields from the views found under source by id, and nulls them
 * again in unbind. findRequiredView fails with the quoted field name when a view is absent, and
 * castView converts each view to the field's declared type.
 */
package app.velnezo.com.person.ui.college;

import android.view.View;

import app.velnezo.com.R;

public class AppsActivity$$ViewBinder<T extends app.velnezo.com.person.ui.college.AppsActivity> implements butterknife.ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.head_view, "field 'mHeadView'");
        target.mHeadView = finder.castView(view, R.id.head_view, "field 'mHeadView'");
        view = finder.findRequiredView(source, R.id.rumor_recycle, "field 'mRumorRecycle'");
        target.mRumorRecycle = finder.castView(view, R.id.rumor_recycle, "field 'mRumorRecycle'");
        view = finder.findRequiredView(source, R.id.reminder_tv, "field 'mReminderTv'");
        target.mReminderTv = finder.castView(view, R.id.reminder_tv, "field 'mReminderTv'");
        view = finder.findRequiredView(source, R.id.ll_no_message, "field 'mLlNoMessage'");
        target.mLlNoMessage = finder.castView(view, R.id.ll_no_message, "field 'mLlNoMessage'");
    }

    @Override
    public void unbind(T target) {

        // Clearing the fields drops the activity's references to its views, which must not be used
        // again until bind runs.
        target.mHeadView = null;
        target.mRumorRecycle = null;
        target.mReminderTv = null;
        target.mLlNoMessage = null;
    }

}
