/*
 * Implements the ButterKnife binder for MyRumorActivity. bind looks up each required view by its
 * layout id through the Finder and casts it into the matching field of the target, which gives
 * eight fields in all. unbind sets the same eight fields back to null, so the activity no longer
 * holds references to the views.
 */
package app.velnezo.com.person.ui.rumor;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.tag.TagWithLine;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * 我的动态
 */
public class MyRumorActivity$$ViewBinder<T extends MyRumorActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // This one local is reused for every lookup. Each view is only held long enough to be cast
        // into its field.
        View view;
        // findRequiredView fails when the id is absent from the layout, and the quoted text names
        // the field in that error.
        view = (View) finder.findRequiredView(source, R.id.ibtn_back, "field 'ibtn_back'");
        target.ibtn_back = finder.castView(view, R.id.ibtn_back, "field 'ibtn_back'");
        view = (View) finder.findRequiredView(source, R.id.iv_myrumor, "field 'iv_myrumor'");
        target.iv_myrumor = finder.castView(view, R.id.iv_myrumor, "field 'iv_myrumor'");

        view = (View) finder.findRequiredView(source, R.id.tag_course, "field 'tag_course'");
        target.tag_course = finder.castView(view, R.id.tag_course, "field 'tag_course'");
        view = (View) finder.findRequiredView(source, R.id.tag_myrumor, "field 'tag_myrumor'");
        target.tag_myrumor = finder.castView(view, R.id.tag_myrumor, "field 'tag_myrumor'");

        view = (View) finder.findRequiredView(source, R.id.course_recycle, "field 'course_recycle'");
        target.course_recycle = finder.castView(view, R.id.course_recycle, "field 'course_recycle'");
        // The description names the field (mRumorRecycle), not the layout id, because it is only
        // used to report which field could not be bound.
        view = (View) finder.findRequiredView(source, R.id.rumor_recycle, "field 'mRumorRecycle'");
        target.mRumorRecycle = finder.castView(view, R.id.rumor_recycle, "field 'mRumorRecycle'");

        view = (View) finder.findRequiredView(source, R.id.reminder_tv, "field 'mReminderTv'");
        target.mReminderTv = finder.castView(view, R.id.reminder_tv, "field 'mReminderTv'");
        view = (View) finder.findRequiredView(source, R.id.ll_no_message, "field 'mLlNoMessage'");
        target.mLlNoMessage = finder.castView(view, R.id.ll_no_message, "field 'mLlNoMessage'");
    }

    @Override
    public void unbind(T target) {
        // unbind must clear exactly the fields that bind assigned.
        target.ibtn_back = null;
        target.iv_myrumor = null;

        target.tag_course = null;
        target.tag_myrumor = null;

        target.course_recycle = null;
        target.mRumorRecycle = null;

        target.mReminderTv = null;
        target.mLlNoMessage = null;
    }
}
