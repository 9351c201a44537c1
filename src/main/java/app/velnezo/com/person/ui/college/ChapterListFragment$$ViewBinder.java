/*
 * Generated ButterKnife binder for ChapterListFragment: bind looks up the chapter recycler, the
 * reminder text and the empty-state layout by resource id and casts each into the fragment's field
 * of the same name; unbind clears those same three fields.
 */
package app.velnezo.com.person.ui.college;

import android.view.View;

import app.velnezo.com.R;

import butterknife.ButterKnife;

public class ChapterListFragment$$ViewBinder<T extends ChapterListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rumor_recycle, "field 'mRumorRecycle'");
    target.mRumorRecycle = finder.castView(view, R.id.rumor_recycle, "field 'mRumorRecycle'");
    view = finder.findRequiredView(source, R.id.reminder_tv, "field 'mReminderTv'");
    target.mReminderTv = finder.castView(view, R.id.reminder_tv, "field 'mReminderTv'");
    view = finder.findRequiredView(source, R.id.ll_no_message, "field 'mLlNoMessage'");
    target.mLlNoMessage = finder.castView(view, R.id.ll_no_message, "field 'mLlNoMessage'");
  }

  /**
   * Reached through ButterKnife.unbind in onDestroyView; the fragment's null checks in
   * handlerResult depend on these fields being null afterwards.
   */
  @Override public void unbind(T target) {
    target.mRumorRecycle = null;
    target.mReminderTv = null;
    target.mLlNoMessage = null;
  }
}
