package app.velnezo.com.person.ui.userinfo;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.share.HeadView;

import butterknife.ButterKnife;

public class RecentStudyActivity$$ViewBinder<T extends RecentStudyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = finder.castView(view, R.id.head_view, "field 'headView'");
    view = finder.findRequiredView(source, R.id.tv_schoolName, "field 'tvSchoolName'");
    target.tvSchoolName = finder.castView(view, R.id.tv_schoolName, "field 'tvSchoolName'");
    view = finder.findRequiredView(source, R.id.rl_school, "field 'rlSchool'");
    target.rlSchool = finder.castView(view, R.id.rl_school, "field 'rlSchool'");
    view = finder.findRequiredView(source, R.id.tv_majorName, "field 'tvMajorName'");
    target.tvMajorName = finder.castView(view, R.id.tv_majorName, "field 'tvMajorName'");
    view = finder.findRequiredView(source, R.id.rl_major, "field 'rlMajor'");
    target.rlMajor = finder.castView(view, R.id.rl_major, "field 'rlMajor'");
    view = finder.findRequiredView(source, R.id.tv_jionTime, "field 'tvJionTime'");
    target.tvJionTime = finder.castView(view, R.id.tv_jionTime, "field 'tvJionTime'");
    view = finder.findRequiredView(source, R.id.tv_liveTime, "field 'tvLiveTime'");
    target.tvLiveTime = finder.castView(view, R.id.tv_liveTime, "field 'tvLiveTime'");
    view = finder.findRequiredView(source, R.id.rl_workTime, "field 'rlWorkTime'");
    target.rlWorkTime = finder.castView(view, R.id.rl_workTime, "field 'rlWorkTime'");
    view = finder.findRequiredView(source, R.id.tv_eduName, "field 'tvEduName'");
    target.tvEduName = finder.castView(view, R.id.tv_eduName, "field 'tvEduName'");
    view = finder.findRequiredView(source, R.id.rl_EDU, "field 'rlEDU'");
    target.rlEDU = finder.castView(view, R.id.rl_EDU, "field 'rlEDU'");
    view = finder.findRequiredView(source, R.id.bt_save, "field 'btSave'");
    target.btSave = finder.castView(view, R.id.bt_save, "field 'btSave'");
    view = finder.findRequiredView(source, R.id.tv_worker, "field 'tvWorker'");
    target.tvWorker = finder.castView(view, R.id.tv_worker, "field 'tvWorker'");
  }

  /**
   * Clears all twelve bound fields. A field added to bind needs a matching line here so no view
   * stays referenced.
   */
  @Override public void unbind(T target) {
    target.headView = null;
    target.tvSchoolName = null;
    target.rlSchool = null;
    target.tvMajorName = null;
    target.rlMajor = null;
    target.tvJionTime = null;
    target.tvLiveTime = null;
    target.rlWorkTime = null;
    target.tvEduName = null;
    target.rlEDU = null;
    target.btSave = null;
    target.tvWorker = null;
  }
}
