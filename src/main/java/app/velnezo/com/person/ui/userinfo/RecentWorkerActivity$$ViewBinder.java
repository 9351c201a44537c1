/*
 * Connects RecentWorkerActivity's view fields to the views of its inflated layout, and later
 * releases them. bind looks up each view by resource id through the ButterKnife finder and casts
 * it into the matching field of the target. unbind clears the same fields. bind must run after the
 * layout is set, and unbind drops the references once the screen no longer needs them.
 */
package app.velnezo.com.person.ui.userinfo;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.share.HeadView;

import butterknife.ButterKnife;

public class RecentWorkerActivity$$ViewBinder<T extends RecentWorkerActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each of the thirteen views is required: findRequiredView fails, naming the quoted field, if
   * the id is absent from the source, so every id listed here must exist in the layout. The cast
   * uses the field's declared type, so a widget type changed in the layout but not in the field
   * breaks binding.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = finder.castView(view, R.id.head_view, "field 'headView'");
    view = finder.findRequiredView(source, R.id.tv_companyName, "field 'tvCompanyName'");
    target.tvCompanyName = finder.castView(view, R.id.tv_companyName, "field 'tvCompanyName'");
    view = finder.findRequiredView(source, R.id.company_name_rl, "field 'companyNameRl'");
    target.companyNameRl = finder.castView(view, R.id.company_name_rl, "field 'companyNameRl'");
    view = finder.findRequiredView(source, R.id.tv_jobName, "field 'tvJobName'");
    target.tvJobName = finder.castView(view, R.id.tv_jobName, "field 'tvJobName'");
    view = finder.findRequiredView(source, R.id.rl_jobName, "field 'rlJobName'");
    target.rlJobName = finder.castView(view, R.id.rl_jobName, "field 'rlJobName'");
    view = finder.findRequiredView(source, R.id.tv_jionTime, "field 'tvJionTime'");
    target.tvJionTime = finder.castView(view, R.id.tv_jionTime, "field 'tvJionTime'");
    view = finder.findRequiredView(source, R.id.tv_liveTime, "field 'tvLiveTime'");
    target.tvLiveTime = finder.castView(view, R.id.tv_liveTime, "field 'tvLiveTime'");
    view = finder.findRequiredView(source, R.id.rl_workTime, "field 'rlWorkTime'");
    target.rlWorkTime = finder.castView(view, R.id.rl_workTime, "field 'rlWorkTime'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
    view = finder.findRequiredView(source, R.id.rl_currentState, "field 'rlCurrentState'");
    target.rlCurrentState = finder.castView(view, R.id.rl_currentState, "field 'rlCurrentState'");
    view = finder.findRequiredView(source, R.id.bt_save, "field 'btSave'");
    target.btSave = finder.castView(view, R.id.bt_save, "field 'btSave'");
    view = finder.findRequiredView(source, R.id.tv_student, "field 'tvStudent'");
    target.tvStudent = finder.castView(view, R.id.tv_student, "field 'tvStudent'");
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'ivDelete'");
    target.ivDelete = finder.castView(view, R.id.iv_delete, "field 'ivDelete'");
  }

  /**
   * Nulls the same thirteen fields that bind sets, so the target keeps no view references
   * afterwards; any field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.headView = null;
    target.tvCompanyName = null;
    target.companyNameRl = null;
    target.tvJobName = null;
    target.rlJobName = null;
    target.tvJionTime = null;
    target.tvLiveTime = null;
    target.rlWorkTime = null;
    target.tvState = null;
    target.rlCurrentState = null;
    target.btSave = null;
    target.tvStudent = null;
    target.ivDelete = null;
  }
}
