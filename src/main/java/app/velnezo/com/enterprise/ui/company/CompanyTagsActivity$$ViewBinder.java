/*
 * Fills the head view, two reminder text views, tag flow layout and save button from the
 * activity's content view when ButterKnife.bind runs, and nulls them all on unbind.
 */
package app.velnezo.com.enterprise.ui.company;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.share.HeadView;

import butterknife.ButterKnife;

import cn.lankton.flowlayout.FlowLayout;

public class CompanyTagsActivity$$ViewBinder<T extends CompanyTagsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when an id is missing from the layout, naming the quoted field in its
    // message, so every id here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.head_view, "field 'mHeadView'");
    target.mHeadView = (HeadView) finder.castView(view, R.id.head_view, "field 'mHeadView'");
    view = finder.findRequiredView(source, R.id.reminder_tv, "field 'mReminderTv'");
    target.mReminderTv = (TextView) finder.castView(view, R.id.reminder_tv, "field 'mReminderTv'");
    view = finder.findRequiredView(source, R.id.fl_tags, "field 'mFlTags'");
    target.mFlTags = (FlowLayout) finder.castView(view, R.id.fl_tags, "field 'mFlTags'");
    view = finder.findRequiredView(source, R.id.save_btn, "field 'mSaveBtn'");
    target.mSaveBtn = (Button) finder.castView(view, R.id.save_btn, "field 'mSaveBtn'");
    // The count text view must be bound here before onCreate reaches setTagNumber, which writes to
    // it.
    view = finder.findRequiredView(source, R.id.reminder_tv_number, "field 'mReminderTvNumber'");
    target.mReminderTvNumber = (TextView) finder.castView(view, R.id.reminder_tv_number, "field 'mReminderTvNumber'");
  }

  @Override
  public void unbind(T target) {
    target.mHeadView = null;
    target.mReminderTv = null;
    target.mFlTags = null;
    target.mSaveBtn = null;
    target.mReminderTvNumber = null;
  }
}
