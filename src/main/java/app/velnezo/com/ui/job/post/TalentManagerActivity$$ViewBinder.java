/*
 * Wires the talent management screen's views into its annotated fields and clears them again. bind
 * looks up each of the seven views by resource id in the given source, casts it to the field's
 * declared type and stores it on the target. unbind sets the same seven fields back to null.
 */
package app.velnezo.com.ui.job.post;

import android.view.View;

import app.velnezo.com.R;

import butterknife.ButterKnife;

public class TalentManagerActivity$$ViewBinder<T extends app.velnezo.com.ui.job.post.TalentManagerActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with an error naming the quoted field when the id is absent
   * from the source. A layout missing any of these ids therefore stops binding at that view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.interview_title_bar, "field 'interviewTitleBar'");
    target.interviewTitleBar = finder.castView(view, R.id.interview_title_bar, "field 'interviewTitleBar'");
    view = finder.findRequiredView(source, R.id.interview_job_name_tv, "field 'interviewJobNameTv'");
    target.interviewJobNameTv = finder.castView(view, R.id.interview_job_name_tv, "field 'interviewJobNameTv'");
    view = finder.findRequiredView(source, R.id.interview_salary, "field 'interviewSalary'");
    target.interviewSalary = finder.castView(view, R.id.interview_salary, "field 'interviewSalary'");
    view = finder.findRequiredView(source, R.id.interview_experience, "field 'interviewExperience'");
    target.interviewExperience = finder.castView(view, R.id.interview_experience, "field 'interviewExperience'");
    view = finder.findRequiredView(source, R.id.interview_education, "field 'interviewEducation'");
    target.interviewEducation = finder.castView(view, R.id.interview_education, "field 'interviewEducation'");
    view = finder.findRequiredView(source, R.id.interview_recycle_view, "field 'interviewRecycleView'");
    target.interviewRecycleView = finder.castView(view, R.id.interview_recycle_view, "field 'interviewRecycleView'");
    view = finder.findRequiredView(source, R.id.no_message_layout, "field 'noMessageLayout'");
    target.noMessageLayout = finder.castView(view, R.id.no_message_layout, "field 'noMessageLayout'");
  }

  /**
   * Drops the view references so the target no longer holds the layout once it is unbound.
   */
  @Override public void unbind(T target) {
    target.interviewTitleBar = null;
    target.interviewJobNameTv = null;
    target.interviewSalary = null;
    target.interviewExperience = null;
    target.interviewEducation = null;
    target.interviewRecycleView = null;
    target.noMessageLayout = null;
  }
}
