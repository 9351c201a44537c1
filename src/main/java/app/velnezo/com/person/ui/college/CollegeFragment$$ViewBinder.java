/*
 * Wires the four annotated view fields of the college fragment to views in its inflated layout,
 * and clears them again on unbind. bind looks up each id with findRequiredView and casts the
 * result to the field's declared type. unbind nulls the same four fields.
 */
package app.velnezo.com.person.ui.college;

import android.view.View;

import app.velnezo.com.R;

import butterknife.ButterKnife;

public class CollegeFragment$$ViewBinder<T extends app.velnezo.com.person.ui.college.CollegeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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
    // Runs when the fragment unbinds in onDestroyView, so later code must null-check these fields,
    // as handlerResult does for mLlNoMessage.
    target.mHeadView = null;
    target.mRumorRecycle = null;
    target.mReminderTv = null;
    target.mLlNoMessage = null;
  }
}
