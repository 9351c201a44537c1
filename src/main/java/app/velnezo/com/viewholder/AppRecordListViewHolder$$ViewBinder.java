/*
 * Copies the views of one application-record row into the fields of an AppRecordListViewHolder and
 * later clears them. bind looks up each view by resource id on the given source, casts it to the
 * field's declared type and assigns it, so convert on the holder can only run after bind has
 * filled all 26 fields. unbind sets those same 26 fields to null, so the holder drops its
 * references to the row's views. Both methods touch the fields in the same order, one step per
 * field.
 */
package app.velnezo.com.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.CustomImageView;

import butterknife.ButterKnife;

/**
 * Typed on the holder class or a subclass, so the same binder fills the fields declared on
 * AppRecordListViewHolder for any of them.
 */
public class AppRecordListViewHolder$$ViewBinder<T extends app.velnezo.com.viewholder.AppRecordListViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView, so if the layout lacks any of these ids, binding
   * stops with an exception whose message names the field from the quoted description, and the
   * fields after it stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_postion_name, "field 'tvPostionName'");
    // castView takes its target type from the field, so a view of the wrong class under an id
    // fails here instead of at first use in convert. The same holds for each pair below: ll_left
    // must be a RelativeLayout and ll_btn2_btn_left a Button.
    target.tvPostionName = finder.castView(view, R.id.tv_postion_name, "field 'tvPostionName'");
    view = finder.findRequiredView(source, R.id.linearLayout, "field 'linearLayout'");
    target.linearLayout = finder.castView(view, R.id.linearLayout, "field 'linearLayout'");
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tvCity'");
    target.tvCity = finder.castView(view, R.id.tv_city, "field 'tvCity'");
    view = finder.findRequiredView(source, R.id.tv_exp, "field 'tvExp'");
    target.tvExp = finder.castView(view, R.id.tv_exp, "field 'tvExp'");
    view = finder.findRequiredView(source, R.id.tv_edu, "field 'tvEdu'");
    target.tvEdu = finder.castView(view, R.id.tv_edu, "field 'tvEdu'");
    view = finder.findRequiredView(source, R.id.ll_city, "field 'llCity'");
    target.llCity = finder.castView(view, R.id.ll_city, "field 'llCity'");
    view = finder.findRequiredView(source, R.id.tv_wage, "field 'tvWage'");
    target.tvWage = finder.castView(view, R.id.tv_wage, "field 'tvWage'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.ll_money, "field 'llMoney'");
    target.llMoney = finder.castView(view, R.id.ll_money, "field 'llMoney'");
    // The icon field is a CustomImageView, so the view under iv_company_icon has to be that class
    // or a subclass for the cast to succeed.
    view = finder.findRequiredView(source, R.id.iv_company_icon, "field 'ivCompanyIcon'");
    target.ivCompanyIcon = finder.castView(view, R.id.iv_company_icon, "field 'ivCompanyIcon'");
    view = finder.findRequiredView(source, R.id.tv_company_name, "field 'tvCompanyName'");
    target.tvCompanyName = finder.castView(view, R.id.tv_company_name, "field 'tvCompanyName'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
    view = finder.findRequiredView(source, R.id.rl_item, "field 'rlItem'");
    target.rlItem = finder.castView(view, R.id.rl_item, "field 'rlItem'");
    view = finder.findRequiredView(source, R.id.btn_left, "field 'btnLeft'");
    target.btnLeft = finder.castView(view, R.id.btn_left, "field 'btnLeft'");
    view = finder.findRequiredView(source, R.id.ll_left, "field 'llLeft'");
    target.llLeft = finder.castView(view, R.id.ll_left, "field 'llLeft'");
    view = finder.findRequiredView(source, R.id.btn_center, "field 'btnCenter'");
    target.btnCenter = finder.castView(view, R.id.btn_center, "field 'btnCenter'");
    view = finder.findRequiredView(source, R.id.ll_center, "field 'llCenter'");
    target.llCenter = finder.castView(view, R.id.ll_center, "field 'llCenter'");
    view = finder.findRequiredView(source, R.id.btn_right, "field 'btnRight'");
    target.btnRight = finder.castView(view, R.id.btn_right, "field 'btnRight'");
    view = finder.findRequiredView(source, R.id.ll_right, "field 'llRight'");
    target.llRight = finder.castView(view, R.id.ll_right, "field 'llRight'");
    // llBtn3 and llBtn2 are the two button bars that convert alternates between; the llBtn2*
    // fields are the buttons and slots it fills in the second bar.
    view = finder.findRequiredView(source, R.id.ll_btn3, "field 'llBtn3'");
    target.llBtn3 = finder.castView(view, R.id.ll_btn3, "field 'llBtn3'");
    view = finder.findRequiredView(source, R.id.ll_btn2_btn_left, "field 'llBtn2BtnLeft'");
    target.llBtn2BtnLeft = finder.castView(view, R.id.ll_btn2_btn_left, "field 'llBtn2BtnLeft'");
    view = finder.findRequiredView(source, R.id.ll_btn2_rl_left, "field 'llBtn2RlLeft'");
    target.llBtn2RlLeft = finder.castView(view, R.id.ll_btn2_rl_left, "field 'llBtn2RlLeft'");
    view = finder.findRequiredView(source, R.id.ll_btn2_btn_right, "field 'llBtn2BtnRight'");
    target.llBtn2BtnRight = finder.castView(view, R.id.ll_btn2_btn_right, "field 'llBtn2BtnRight'");
    view = finder.findRequiredView(source, R.id.ll_btn2_rl_right, "field 'llBtn2RlRight'");
    target.llBtn2RlRight = finder.castView(view, R.id.ll_btn2_rl_right, "field 'llBtn2RlRight'");
    view = finder.findRequiredView(source, R.id.ll_btn2, "field 'llBtn2'");
    target.llBtn2 = finder.castView(view, R.id.ll_btn2, "field 'llBtn2'");
    view = finder.findRequiredView(source, R.id.ll_item, "field 'llItem'");
    target.llItem = finder.castView(view, R.id.ll_item, "field 'llItem'");
  }

  /**
   * Only the holder's references are cleared; click listeners that convert set on the views are
   * not removed here.
   */
  @Override public void unbind(T target) {
    target.tvPostionName = null;
    target.linearLayout = null;
    target.tvCity = null;
    target.tvExp = null;
    target.tvEdu = null;
    target.llCity = null;
    target.tvWage = null;
    target.tvDate = null;
    target.llMoney = null;
    target.ivCompanyIcon = null;
    target.tvCompanyName = null;
    target.llBottom = null;
    target.rlItem = null;
    target.btnLeft = null;
    target.llLeft = null;
    target.btnCenter = null;
    target.llCenter = null;
    target.btnRight = null;
    target.llRight = null;
    target.llBtn3 = null;
    target.llBtn2BtnLeft = null;
    target.llBtn2RlLeft = null;
    target.llBtn2BtnRight = null;
    target.llBtn2RlRight = null;
    target.llBtn2 = null;
    target.llItem = null;
  }
}
