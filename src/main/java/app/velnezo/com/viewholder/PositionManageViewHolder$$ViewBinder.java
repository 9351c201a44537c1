/*
 * Binds the eleven views a PositionManageViewHolder uses from its item layout, and releases them
 * again. bind looks up each id through the Finder and casts the view to the field's type. unbind
 * nulls the same fields in the same order. ll_right keeps its underscore name in the field
 * description text.
 */
package app.velnezo.com.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;

import butterknife.ButterKnife;

public class PositionManageViewHolder$$ViewBinder<T extends PositionManageViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView throw an IllegalStateException whose message names the
    // quoted field, so the layout must define every id listed.
    view = finder.findRequiredView(source, R.id.tv_position_name, "field 'tvPositionName'");
    target.tvPositionName = finder.castView(view, R.id.tv_position_name, "field 'tvPositionName'");
    view = finder.findRequiredView(source, R.id.tv_more, "field 'tvMore'");
    target.tvMore = finder.castView(view, R.id.tv_more, "field 'tvMore'");
    view = finder.findRequiredView(source, R.id.tv_salary, "field 'tvSalary'");
    target.tvSalary = finder.castView(view, R.id.tv_salary, "field 'tvSalary'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.tv_exp, "field 'tvExp'");
    target.tvExp = finder.castView(view, R.id.tv_exp, "field 'tvExp'");
    view = finder.findRequiredView(source, R.id.tv_edu, "field 'tvEdu'");
    target.tvEdu = finder.castView(view, R.id.tv_edu, "field 'tvEdu'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_remove, "field 'tvRemove'");
    target.tvRemove = finder.castView(view, R.id.tv_remove, "field 'tvRemove'");
    view = finder.findRequiredView(source, R.id.rl_item, "field 'rlItem'");
    // rl_item must be a LinearLayout in this layout, or castView throws when the row is bound.
    target.rlItem = finder.castView(view, R.id.rl_item, "field 'rlItem'");
    view = finder.findRequiredView(source, R.id.ll_right, "field 'll_right'");
    target.ll_right = finder.castView(view, R.id.ll_right, "field 'll_right'");
    view = finder.findRequiredView(source, R.id.tv_ren, "field 'tvRen'");
    target.tvRen = finder.castView(view, R.id.tv_ren, "field 'tvRen'");
  }

  @Override
  public void unbind(T target) {
    // Every field set in bind is cleared here, so a field added to bind needs a matching line in
    // unbind.
    target.tvPositionName = null;
    target.tvMore = null;
    target.tvSalary = null;
    target.tvNum = null;
    target.tvExp = null;
    target.tvEdu = null;
    target.tvTime = null;
    target.tvRemove = null;
    target.rlItem = null;
    target.ll_right = null;
    target.tvRen = null;
  }
}
