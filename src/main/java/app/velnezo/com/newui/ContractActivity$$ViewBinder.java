/*
 * Connects the contract screen's views to fields of ContractActivity. bind finds each required
 * view by id in source and assigns it, and unbind sets all thirteen fields back to null.
 * ContractActivity reads these fields in initView, so bind has to run first, as its onCreate does.
 */
package app.velnezo.com.newui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.share.HeadView2;

import butterknife.ButterKnife;

public class ContractActivity$$ViewBinder<T extends ContractActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup passes a description of its field so that a missing id can be reported by name;
   * findRequiredView is used because all of these views are required.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_view, "field 'mHeadView'");
    target.mHeadView = finder.castView(view, R.id.head_view, "field 'mHeadView'");
    view = finder.findRequiredView(source, R.id.tv_tips_content, "field 'tv_tips_content'");
    target.tv_tips_content = finder.castView(view, R.id.tv_tips_content, "field 'tv_tips_content'");
    view = finder.findRequiredView(source, R.id.btn_tips_content, "field 'btn_tips_content'");
    target.btn_tips_content = finder.castView(view, R.id.btn_tips_content, "field 'btn_tips_content'");
    view = finder.findRequiredView(source, R.id.status_tv, "field 'status_tv'");
    target.status_tv = finder.castView(view, R.id.status_tv, "field 'status_tv'");
    view = finder.findRequiredView(source, R.id.iv_contract, "field 'iv_contract'");
    target.iv_contract = finder.castView(view, R.id.iv_contract, "field 'iv_contract'");
    view = finder.findRequiredView(source, R.id.rl_item, "field 'rl_item'");
    target.rl_item = finder.castView(view, R.id.rl_item, "field 'rl_item'");
    view = finder.findRequiredView(source, R.id.view_line, "field 'view_line'");
    // view_line is declared as a plain View, so the found view is assigned directly with no cast.
    target.view_line = view;
    view = finder.findRequiredView(source, R.id.iv_company_icon, "field 'iv_company_icon'");
    target.iv_company_icon = finder.castView(view, R.id.iv_company_icon, "field 'iv_company_icon'");
    view = finder.findRequiredView(source, R.id.tv_postion_name, "field 'tv_postion_name'");
    target.tv_postion_name = finder.castView(view, R.id.tv_postion_name, "field 'tv_postion_name'");
    view = finder.findRequiredView(source, R.id.tv_time_check, "field 'tv_time_check'");
    target.tv_time_check = finder.castView(view, R.id.tv_time_check, "field 'tv_time_check'");
    view = finder.findRequiredView(source, R.id.tv_iscontract, "field 'tv_iscontract'");
    target.tv_iscontract = finder.castView(view, R.id.tv_iscontract, "field 'tv_iscontract'");
    view = finder.findRequiredView(source, R.id.tv_contract_state_text, "field 'tv_contract_state_text'");
    target.tv_contract_state_text = finder.castView(view, R.id.tv_contract_state_text, "field 'tv_contract_state_text'");
    view = finder.findRequiredView(source, R.id.ll_tips, "field 'll_tips'");
    target.ll_tips = finder.castView(view, R.id.ll_tips, "field 'll_tips'");
  }

  /**
   * Clearing every field drops the activity's references to the views; any code that reads these
   * fields after this point gets null.
   */
  @Override public void unbind(T target) {
    target.mHeadView = null;
    target.tv_tips_content = null;
    target.btn_tips_content = null;
    target.status_tv = null;
    target.iv_contract = null;
    target.rl_item = null;
    target.view_line = null;
    target.iv_company_icon = null;
    target.tv_postion_name = null;
    target.tv_time_check = null;
    target.tv_iscontract = null;
    target.tv_contract_state_text = null;
    target.ll_tips = null;
  }
}
