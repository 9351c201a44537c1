/*
 * Connects MyCollegeActivity's four @Bind fields to views in its layout: bind finds each id in
 * source and casts the view to the field's type, and unbind sets the same fields back to null, so
 * bind must run before any field is read.
 */
package app.velnezo.com.person.ui.college;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.share.HeadView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MyCollegeActivity$$ViewBinder<T extends MyCollegeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the quoted field
    // name goes into that error message; castView reports a wrong view type the same way.
    view = finder.findRequiredView(source, R.id.head_view, "field 'mHeadView'");
    target.mHeadView = finder.<HeadView>castView(view, R.id.head_view, "field 'mHeadView'");
    view = finder.findRequiredView(source, R.id.rumor_recycle, "field 'mRumorRecycle'");
    target.mRumorRecycle = finder.<XRecyclerView>castView(view, R.id.rumor_recycle, "field 'mRumorRecycle'");
    view = finder.findRequiredView(source, R.id.reminder_tv, "field 'mReminderTv'");
    target.mReminderTv = finder.<TextView>castView(view, R.id.reminder_tv, "field 'mReminderTv'");
    view = finder.findRequiredView(source, R.id.ll_no_message, "field 'mLlNoMessage'");
    target.mLlNoMessage = finder.<LinearLayout>castView(view, R.id.ll_no_message, "field 'mLlNoMessage'");
  }

  /**
   * Clears only the four fields that bind set.
   */
  @Override public void unbind(T target) {
    target.mHeadView = null;
    target.mRumorRecycle = null;
    target.mReminderTv = null;
    target.mLlNoMessage = null;
  }
}
