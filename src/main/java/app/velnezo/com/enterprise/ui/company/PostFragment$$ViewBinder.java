/*
 * Connects PostFragment's eight view fields to the views in its layout. bind looks up each id in
 * the source and casts the view to the field's type. unbind clears the same fields, so bind must
 * run before the fragment touches them, and they read null after unbind.
 */
package app.velnezo.com.enterprise.ui.company;

import android.view.View;

import butterknife.ButterKnife;

public class PostFragment$$ViewBinder<T extends app.velnezo.com.enterprise.ui.company.PostFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, and the quoted field name only
    // feeds that error message. A layout missing any of these ids therefore fails here, at bind
    // time, rather than on first use.
    view = finder.findRequiredView(source, app.velnezo.com.R.id.head_view, "field 'mHeadView'");
    target.mHeadView = finder.castView(view, app.velnezo.com.R.id.head_view, "field 'mHeadView'");
    view = finder.findRequiredView(source, app.velnezo.com.R.id.left_tv, "field 'mLeftTv'");
    target.mLeftTv = finder.castView(view, app.velnezo.com.R.id.left_tv, "field 'mLeftTv'");
    view = finder.findRequiredView(source, app.velnezo.com.R.id.right_tv, "field 'mRightTv'");
    target.mRightTv = finder.castView(view, app.velnezo.com.R.id.right_tv, "field 'mRightTv'");
    view = finder.findRequiredView(source, app.velnezo.com.R.id.left_recycle, "field 'mLeftRecycle'");
    target.mLeftRecycle = finder.castView(view, app.velnezo.com.R.id.left_recycle, "field 'mLeftRecycle'");
    view = finder.findRequiredView(source, app.velnezo.com.R.id.right_recycle, "field 'mRightRecycle'");
    target.mRightRecycle = finder.castView(view, app.velnezo.com.R.id.right_recycle, "field 'mRightRecycle'");
    view = finder.findRequiredView(source, app.velnezo.com.R.id.fab, "field 'mFab'");
    target.mFab = finder.castView(view, app.velnezo.com.R.id.fab, "field 'mFab'");
    view = finder.findRequiredView(source, app.velnezo.com.R.id.reminder_tv, "field 'mReminderTv'");
    target.mReminderTv = finder.castView(view, app.velnezo.com.R.id.reminder_tv, "field 'mReminderTv'");
    view = finder.findRequiredView(source, app.velnezo.com.R.id.ll_no_message, "field 'mLlNoMessage'");
    target.mLlNoMessage = finder.castView(view, app.velnezo.com.R.id.ll_no_message, "field 'mLlNoMessage'");
  }

  @Override
  public void unbind(T target) {
    // Nulling each field releases its view reference, so the fragment no longer holds views once
    // they are unbound.
    target.mHeadView = null;
    target.mLeftTv = null;
    target.mRightTv = null;
    target.mLeftRecycle = null;
    target.mRightRecycle = null;
    target.mFab = null;
    target.mReminderTv = null;
    target.mLlNoMessage = null;
  }
}
