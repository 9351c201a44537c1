/*
 * Connects a BackReportViewHolder to the seven views of its row. bind looks up each id through the
 * finder, which names the missing field when an id is absent, then casts the view to the field's
 * type and stores it. unbind sets the same seven fields back to null.
 */
package app.velnezo.com.viewholder;

import android.view.View;

import app.velnezo.com.R;

import butterknife.ButterKnife;

public class BackReportViewHolder$$ViewBinder<T extends BackReportViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_img, "field 'userImg'");
    target.userImg = finder.castView(view, R.id.user_img, "field 'userImg'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tv_result_wait, "field 'tvResultWait'");
    target.tvResultWait = finder.castView(view, R.id.tv_result_wait, "field 'tvResultWait'");
    view = finder.findRequiredView(source, R.id.tv_result, "field 'tvResult'");
    target.tvResult = finder.castView(view, R.id.tv_result, "field 'tvResult'");
    // llItem is the row container whose click listener BackReportViewHolder sets or clears in
    // convert, so it must be bound before convert runs.
    view = finder.findRequiredView(source, R.id.ll_item, "field 'llItem'");
    target.llItem = finder.castView(view, R.id.ll_item, "field 'llItem'");
  }

  @Override
  public void unbind(T target) {
    target.userImg = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvType = null;
    target.tvResultWait = null;
    target.tvResult = null;
    target.llItem = null;
  }
}
