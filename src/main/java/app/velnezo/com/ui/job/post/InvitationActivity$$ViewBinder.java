/*
 * Wires the four views InvitationActivity needs from its layout into its fields and later clears
 * them. bind finds each id as a required view and casts it to the field's type, and unbind sets
 * the same four fields back to null.
 */
package app.velnezo.com.ui.job.post;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.TitleBar;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class InvitationActivity$$ViewBinder<T extends InvitationActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id goes through findRequiredView and then castView with a field label. A missing view, or
   * one of another class, fails here at bind time instead of showing up later as a null or cast
   * error.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.please_interview_title_bar, "field 'pleaseInterviewTitleBar'");
    target.pleaseInterviewTitleBar = (TitleBar) finder.castView(view, R.id.please_interview_title_bar, "field 'pleaseInterviewTitleBar'");
    view = finder.findRequiredView(source, R.id.please_interview_recycle, "field 'pleaseInterviewRecycle'");
    target.pleaseInterviewRecycle = (XRecyclerView) finder.castView(view, R.id.please_interview_recycle, "field 'pleaseInterviewRecycle'");
    view = finder.findRequiredView(source, R.id.no_message_layout, "field 'noMessageLayout'");
    target.noMessageLayout = (LinearLayout) finder.castView(view, R.id.no_message_layout, "field 'noMessageLayout'");
    view = finder.findRequiredView(source, R.id.go_add_job_title, "field 'goAddJobTitle'");
    target.goAddJobTitle = (TextView) finder.castView(view, R.id.go_add_job_title, "field 'goAddJobTitle'");
  }

  @Override public void unbind(T target) {
    target.pleaseInterviewTitleBar = null;
    target.pleaseInterviewRecycle = null;
    target.noMessageLayout = null;
    target.goAddJobTitle = null;
  }
}
