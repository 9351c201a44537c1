/*
 * Links the report list screen's two view fields to its layout: bind finds the header and the list
 * by id and casts each into the target's field, and unbind sets both back to null so the activity
 * stops holding those views.
 */
package app.velnezo.com.ui.backcheck;

import android.view.View;

import app.velnezo.com.R;
import app.velnezo.com.share.HeadView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class BackReportManagerActivity$$ViewBinder<T extends BackReportManagerActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = finder.castView(view, R.id.head_view, "field 'headView'");
    view = finder.findRequiredView(source, R.id.back_report_recycle, "field 'backReportRecycle'");
    target.backReportRecycle = finder.castView(view, R.id.back_report_recycle, "field 'backReportRecycle'");
  }

  @Override public void unbind(T target) {
    target.headView = null;
    target.backReportRecycle = null;
  }
}
