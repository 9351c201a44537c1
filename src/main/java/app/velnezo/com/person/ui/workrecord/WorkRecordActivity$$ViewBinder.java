/*
 * Copies each view the activity uses from the inflated layout into the matching field of the
 * target activity, looking it up by resource id and casting it to the field's type. bind fills
 * sixteen fields and unbind sets the same sixteen back to null.
 */
package app.velnezo.com.person.ui.workrecord;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.share.HeadView2;

import butterknife.ButterKnife;

/**
 * 添加工作经历
 * WorkRecordActivity$$ViewBinder
 */
public class WorkRecordActivity$$ViewBinder<T extends WorkRecordActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs when the activity calls ButterKnife.bind(this), which comes right after setContentView,
   * so every id looked up here must already be in the inflated layout.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each found view is needed only until it is
    // cast and stored.
    View view;
    // findRequiredView fails rather than returning null when the id is missing, and the quoted
    // description names the field in that error. castView then casts the view to the field's
    // declared type.
    view = finder.findRequiredView(source, R.id.root_rl, "field 'root_rl'");
    target.root_rl = finder.castView(view, R.id.root_rl, "field 'root_rl'");
    // Views are matched by id, not by field name: the head_view id fills mHeadView.
    view = finder.findRequiredView(source, R.id.head_view, "field 'mHeadView'");
    target.mHeadView = finder.castView(view, R.id.head_view, "field 'mHeadView'");
    view = finder.findRequiredView(source, R.id.view_tv, "field 'view_tv'");
    target.view_tv = finder.castView(view, R.id.view_tv, "field 'view_tv'");
    view = finder.findRequiredView(source, R.id.project_name, "field 'project_name'");
    target.project_name = finder.castView(view, R.id.project_name, "field 'project_name'");
    view = finder.findRequiredView(source, R.id.project_role, "field 'project_role'");
    target.project_role = finder.castView(view, R.id.project_role, "field 'project_role'");
    view = finder.findRequiredView(source, R.id.start_time_tv, "field 'start_time_tv'");
    target.start_time_tv = finder.castView(view, R.id.start_time_tv, "field 'start_time_tv'");
    view = finder.findRequiredView(source, R.id.work_time, "field 'work_time'");
    target.work_time = finder.castView(view, R.id.work_time, "field 'work_time'");
    // The project_name_et input ends up in mProjectNameEt, which the activity uses for the company
    // name.
    view = finder.findRequiredView(source, R.id.project_name_et, "field 'mProjectNameEt'");
    target.mProjectNameEt = finder.castView(view, R.id.project_name_et, "field 'mProjectNameEt'");
    view = finder.findRequiredView(source, R.id.work_time_rl, "field 'work_time_rl'");
    target.work_time_rl = finder.castView(view, R.id.work_time_rl, "field 'work_time_rl'");
    // The responsibility_et id fills the field spelled responsibilityet.
    view = finder.findRequiredView(source, R.id.responsibility_et, "field 'responsibilityet'");
    target.responsibilityet = finder.castView(view, R.id.responsibility_et, "field 'responsibilityet'");
    view = finder.findRequiredView(source, R.id.start_time, "field 'start_time'");
    target.start_time = finder.castView(view, R.id.start_time, "field 'start_time'");
    view = finder.findRequiredView(source, R.id.end_time_tv, "field 'mEndTimeTv'");
    target.mEndTimeTv = finder.castView(view, R.id.end_time_tv, "field 'mEndTimeTv'");
    view = finder.findRequiredView(source, R.id.edit_content, "field 'edit_content'");
    target.edit_content = finder.castView(view, R.id.edit_content, "field 'edit_content'");
    view = finder.findRequiredView(source, R.id.delete_tv, "field 'delete_tv'");
    target.delete_tv = finder.castView(view, R.id.delete_tv, "field 'delete_tv'");
    view = finder.findRequiredView(source, R.id.numberLimit, "field 'numberLimit'");
    target.numberLimit = finder.castView(view, R.id.numberLimit, "field 'numberLimit'");
    // This scroll view is the one the activity's description touch listener scrolls to the bottom.
    view = finder.findRequiredView(source, R.id.activity_scroll_view_layout, "field 'activity_scroll_view_layout'");
    target.activity_scroll_view_layout = finder.castView(view, R.id.activity_scroll_view_layout, "field 'activity_scroll_view_layout'");
  }

  /**
   * Drops every view reference so the activity no longer holds the views after unbinding. It
   * clears exactly the fields bind sets, so a field added to one method must be added to the
   * other.
   */
  @Override
  public void unbind(T target) {
    target.root_rl = null;
    target.mHeadView = null;
    target.view_tv = null;
    target.project_name = null;
    target.project_role = null;
    target.start_time_tv = null;
    target.work_time = null;
    target.mProjectNameEt = null;
    target.work_time_rl = null;
    target.responsibilityet = null;
    target.start_time = null;
    target.mEndTimeTv = null;
    target.edit_content = null;
    target.delete_tv = null;
    target.numberLimit = null;
    target.activity_scroll_view_layout = null;
  }
}
