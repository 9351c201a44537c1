/*
 * Connects the seven view fields of BackReportDetailActivity to the views of its inflated layout
 * and clears them again. bind looks up each view by resource id in the source and assigns it to
 * the matching field of the target. unbind sets the same fields back to null, so bind must run
 * before any of them is read.
 */
package app.velnezo.com.ui.backcheck;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.share.HeadView;

import butterknife.ButterKnife;

import cn.lankton.flowlayout.FlowLayout;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * Typed on T so it also serves subclasses of the activity. The field names in the description
 * strings are what a failed lookup reports.
 */
public class BackReportDetailActivity$$ViewBinder<T extends BackReportDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. findRequiredView fails instead of returning null when
    // the id is absent, and castView then casts to the field's declared type.
    View view;
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = finder.castView(view, R.id.head_view, "field 'headView'");
    view = finder.findRequiredView(source, R.id.report_detail_recycle, "field 'reportDetailRecycle'");
    target.reportDetailRecycle = finder.castView(view, R.id.report_detail_recycle, "field 'reportDetailRecycle'");
    view = finder.findRequiredView(source, R.id.edit_tag, "field 'editTag'");
    target.editTag = finder.castView(view, R.id.edit_tag, "field 'editTag'");
    view = finder.findRequiredView(source, R.id.edit_linear_layout, "field 'editLinearLayout'");
    target.editLinearLayout = finder.castView(view, R.id.edit_linear_layout, "field 'editLinearLayout'");
    view = finder.findRequiredView(source, R.id.mark_layout, "field 'markLayout'");
    target.markLayout = finder.castView(view, R.id.mark_layout, "field 'markLayout'");
    view = finder.findRequiredView(source, R.id.commit, "field 'commit'");
    target.commit = finder.castView(view, R.id.commit, "field 'commit'");
    view = finder.findRequiredView(source, R.id.back_report_detail_bottom, "field 'backReportDetailBottom'");
    target.backReportDetailBottom = finder.castView(view, R.id.back_report_detail_bottom, "field 'backReportDetailBottom'");
  }

  /**
   * Drops every reference that bind set, so the activity no longer holds its views after unbinding
   * and reading a field afterwards yields null.
   */
  @Override
  public void unbind(T target) {
    target.headView = null;
    target.reportDetailRecycle = null;
    target.editTag = null;
    target.editLinearLayout = null;
    target.markLayout = null;
    target.commit = null;
    target.backReportDetailBottom = null;
  }
}
