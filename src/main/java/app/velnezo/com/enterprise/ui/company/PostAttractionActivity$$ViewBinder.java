/*
 * Binds the five views of the tag-picking screen to the activity's fields. bind finds each one by
 * resource ID in the source, failing with the quoted field description if it is missing, and casts
 * it to the field's type. unbind resets the same five fields to null.
 */
package app.velnezo.com.enterprise.ui.company;

import android.view.View;

import app.velnezo.com.R;

import butterknife.ButterKnife;

public class PostAttractionActivity$$ViewBinder<T extends PostAttractionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_view, "field 'mHeadView'");
    target.mHeadView = finder.castView(view, R.id.head_view, "field 'mHeadView'");
    view = finder.findRequiredView(source, R.id.reminder_tv, "field 'mReminderTv'");
    target.mReminderTv = finder.castView(view, R.id.reminder_tv, "field 'mReminderTv'");
    view = finder.findRequiredView(source, R.id.fl_tags, "field 'mFlTags'");
    target.mFlTags = finder.castView(view, R.id.fl_tags, "field 'mFlTags'");
    view = finder.findRequiredView(source, R.id.save_btn, "field 'mSaveBtn'");
    target.mSaveBtn = finder.castView(view, R.id.save_btn, "field 'mSaveBtn'");
    view = finder.findRequiredView(source, R.id.reminder_tv_number, "field 'mReminderTvNumber'");
    target.mReminderTvNumber = finder.castView(view, R.id.reminder_tv_number, "field 'mReminderTvNumber'");
  }

  /**
   * Clears exactly the fields assigned in bind, so no view reference outlives the binding.
   */
  @Override public void unbind(T target) {
    target.mHeadView = null;
    target.mReminderTv = null;
    target.mFlTags = null;
    target.mSaveBtn = null;
    target.mReminderTvNumber = null;
  }
}
