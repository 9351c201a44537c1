/*
 * Copies the activity's views out of its inflated layout into its fields, and clears them again.
 * bind looks each view up by its resource id and casts it to the field's type. unbind sets the
 * same ten fields to null.
 */
package app.velnezo.com.newui;

import android.view.View;

import app.velnezo.com.R;

public class FriendSearchListActivity$$ViewBinder<T extends app.velnezo.com.newui.FriendSearchListActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Each view is found with findRequiredView and then cast with castView. The quoted field
   * description is what ButterKnife puts in the error it throws when the id is missing from source
   * or the view has the wrong type. Binding therefore stops at the first absent view rather than
   * leaving a null field.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.headview, "field 'headview'");
    target.headview = finder.castView(view, R.id.headview, "field 'headview'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.ll_search, "field 'llSearch'");
    target.llSearch = finder.castView(view, R.id.ll_search, "field 'llSearch'");
    view = finder.findRequiredView(source, R.id.ll_search_top, "field 'll_search_top'");
    target.ll_search_top = finder.castView(view, R.id.ll_search_top, "field 'll_search_top'");
    view = finder.findRequiredView(source, R.id.tv_search_cancel, "field 'tvSearchCancel'");
    target.tvSearchCancel = finder.castView(view, R.id.tv_search_cancel, "field 'tvSearchCancel'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.id_content, "field 'idContent'");
    target.idContent = finder.castView(view, R.id.id_content, "field 'idContent'");
    view = finder.findRequiredView(source, R.id.reminder_tv, "field 'reminderTv'");
    target.reminderTv = finder.castView(view, R.id.reminder_tv, "field 'reminderTv'");
    view = finder.findRequiredView(source, R.id.iv_404, "field 'iv_404'");
    target.iv_404 = finder.castView(view, R.id.iv_404, "field 'iv_404'");
    view = finder.findRequiredView(source, R.id.ll_no_message, "field 'llNoMessage'");
    target.llNoMessage = finder.castView(view, R.id.ll_no_message, "field 'llNoMessage'");
  }

  /**
   * Clears every field that bind sets, so the activity no longer holds its views after unbinding.
   * Any field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.headview = null;
    target.etSearch = null;
    target.llSearch = null;
    target.ll_search_top = null;
    target.tvSearchCancel = null;
    target.recyclerview = null;
    target.idContent = null;
    target.reminderTv = null;
    target.iv_404 = null;
    target.llNoMessage = null;
  }
}
