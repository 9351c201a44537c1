/*
 * Connects the layout views of a JobManagerActivity to its three view fields, and clears them
 * again. ButterKnife calls bind once the content view exists and unbind when the binding is
 * released. Both methods touch the same three fields, so the two must be edited together.
 */
package app.velnezo.com.ui.job.post;

import android.view.View;

import app.velnezo.com.R;

import butterknife.ButterKnife;

public class JobManagerActivity$$ViewBinder<T extends app.velnezo.com.ui.job.post.JobManagerActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up as required, then cast to its field's type; the quoted field name shows
   * up in the error if the id is absent from the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.enterprise_manager_title_bar, "field 'enterpriseManagerTitleBar'");
    target.enterpriseManagerTitleBar = finder.castView(view, R.id.enterprise_manager_title_bar, "field 'enterpriseManagerTitleBar'");
    view = finder.findRequiredView(source, R.id.job_manager_recycleview, "field 'jobManagerRecycleview'");
    target.jobManagerRecycleview = finder.castView(view, R.id.job_manager_recycleview, "field 'jobManagerRecycleview'");
    view = finder.findRequiredView(source, R.id.no_message_layout, "field 'noMessageLayout'");
    target.noMessageLayout = finder.castView(view, R.id.no_message_layout, "field 'noMessageLayout'");
  }

  /**
   * Nulls every bound field so the activity no longer holds its views.
   */
  @Override public void unbind(T target) {
    target.enterpriseManagerTitleBar = null;
    target.jobManagerRecycleview = null;
    target.noMessageLayout = null;
  }
}
