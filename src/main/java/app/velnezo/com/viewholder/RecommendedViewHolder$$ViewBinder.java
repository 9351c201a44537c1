/*
 * Wires the thirteen views of a RecommendedViewHolder row into the holder's package-private
 * fields, and clears them again. bind looks up each view by resource id in the source and casts it
 * to the field's declared type. unbind nulls the same fields so the holder no longer references
 * the views. bind must run before the holder's convert reads any field, because convert
 * dereferences every one of them.
 */
package app.velnezo.com.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;

import butterknife.ButterKnife;

public class RecommendedViewHolder$$ViewBinder<T extends RecommendedViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup. Each following pair of lines finds one view
    // and then assigns it to its field.
    View view;
    view = finder.findRequiredView(source, R.id.tv_postion_name, "field 'tv_postion_name'");
    target.tv_postion_name = finder.castView(view, R.id.tv_postion_name, "field 'tv_postion_name'");
    view = finder.findRequiredView(source, R.id.tv_company_name, "field 'tv_company_name'");
    target.tv_company_name = finder.castView(view, R.id.tv_company_name, "field 'tv_company_name'");
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tv_city'");
    target.tv_city = finder.castView(view, R.id.tv_city, "field 'tv_city'");
    view = finder.findRequiredView(source, R.id.tv_exp, "field 'tv_exp'");
    target.tv_exp = finder.castView(view, R.id.tv_exp, "field 'tv_exp'");
    view = finder.findRequiredView(source, R.id.tv_edu, "field 'tv_edu'");
    target.tv_edu = finder.castView(view, R.id.tv_edu, "field 'tv_edu'");
    view = finder.findRequiredView(source, R.id.tv_wage, "field 'tv_wage'");
    target.tv_wage = finder.castView(view, R.id.tv_wage, "field 'tv_wage'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    target.tv_date = finder.castView(view, R.id.tv_date, "field 'tv_date'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'");
    target.ll_bottom = finder.castView(view, R.id.ll_bottom, "field 'll_bottom'");
    view = finder.findRequiredView(source, R.id.iv_company_icon, "field 'iv_company_icon'");
    target.iv_company_icon = finder.castView(view, R.id.iv_company_icon, "field 'iv_company_icon'");
    view = finder.findRequiredView(source, R.id.ll_other, "field 'll_other'");
    target.ll_other = finder.castView(view, R.id.ll_other, "field 'll_other'");
    view = finder.findRequiredView(source, R.id.tips_tv, "field 'tips_tv'");
    target.tips_tv = finder.castView(view, R.id.tips_tv, "field 'tips_tv'");
    view = finder.findRequiredView(source, R.id.status_tv, "field 'status_tv'");
    target.status_tv = finder.castView(view, R.id.status_tv, "field 'status_tv'");
    view = finder.findRequiredView(source, R.id.contract_tv, "field 'contract_tv'");
    target.contract_tv = finder.castView(view, R.id.contract_tv, "field 'contract_tv'");
  }

  @Override
  public void unbind(T target) {
    target.tv_postion_name = null;
    target.tv_company_name = null;
    target.tv_city = null;
    target.tv_exp = null;
    target.tv_edu = null;
    target.tv_wage = null;
    target.tv_date = null;
    target.ll_bottom = null;
    target.iv_company_icon = null;
    target.ll_other = null;
    target.tips_tv = null;
    target.status_tv = null;
    target.contract_tv = null;
  }
}
