/*
 * Connects the bank card screen's fields to the views of its inflated layout, then clears them
 * again. bind looks up each view by its ID, casts it to the field's declared type and stores it on
 * the target activity. It also gives the province/city row and the save button click listeners
 * that forward to the activity's onClick. unbind sets every bound field back to null so the
 * activity no longer holds views once unbound.
 */
package app.velnezo.com.newui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.person.ui.view.NewItemSelectedView;
import app.velnezo.com.share.HeadView2;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class BankCardActivity$$ViewBinder<T extends BankCardActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through the finder, so the same code serves any source the finder can search.
   * A missing ID stops binding with an error that quotes the field description passed in.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null. Every field assigned here is therefore
    // non-null once bind returns.
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = (HeadView2) finder.castView(view, R.id.head_view, "field 'headView'");
    view = finder.findRequiredView(source, R.id.btn_tips_content, "field 'btn_tips_content'");
    target.btn_tips_content = (Button) finder.castView(view, R.id.btn_tips_content, "field 'btn_tips_content'");
    view = finder.findRequiredView(source, R.id.tv_tips_content, "field 'tv_tips_content'");
    target.tv_tips_content = (TextView) finder.castView(view, R.id.tv_tips_content, "field 'tv_tips_content'");
    view = finder.findRequiredView(source, R.id.item_bankcard_no, "field 'itemBankcardNo'");
    target.itemBankcardNo = (NewItemSelectedView) finder.castView(view, R.id.item_bankcard_no, "field 'itemBankcardNo'");
    view = finder.findRequiredView(source, R.id.item_bankcard_type, "field 'itemBankcardType'");
    target.itemBankcardType = (NewItemSelectedView) finder.castView(view, R.id.item_bankcard_type, "field 'itemBankcardType'");
    // The divider stays a plain View, so it needs no cast.
    view = finder.findRequiredView(source, R.id.line_view_type, "field 'lineViewType'");
    target.lineViewType = view;
    view = finder.findRequiredView(source, R.id.item_bank_name, "field 'itemBankName'");
    target.itemBankName = (NewItemSelectedView) finder.castView(view, R.id.item_bank_name, "field 'itemBankName'");
    view = finder.findRequiredView(source, R.id.item_phone_num, "field 'itemPhoneNum'");
    target.itemPhoneNum = (NewItemSelectedView) finder.castView(view, R.id.item_phone_num, "field 'itemPhoneNum'");
    view = finder.findRequiredView(source, R.id.item_id, "field 'itemId'");
    target.itemId = (NewItemSelectedView) finder.castView(view, R.id.item_id, "field 'itemId'");
    // This row and the save button are the only views wired to the activity's onClick. The
    // debouncing listener drops repeat taps that arrive before the previous tap has been handled,
    // so a fast double tap on save sends one request.
    view = finder.findRequiredView(source, R.id.item_provice_city, "field 'itemProviceCity' and method 'onClick'");
    target.itemProviceCity = (NewItemSelectedView) finder.castView(view, R.id.item_provice_city, "field 'itemProviceCity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_open_bank, "field 'itemOpenBank'");
    target.itemOpenBank = (NewItemSelectedView) finder.castView(view, R.id.item_open_bank, "field 'itemOpenBank'");
    view = finder.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onClick'");
    target.btSave = (Button) finder.castView(view, R.id.bt_save, "field 'btSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.check_read, "field 'checkRead'");
    target.checkRead = (CheckBox) finder.castView(view, R.id.check_read, "field 'checkRead'");
  }

  /**
   * Clears the same thirteen fields that bind assigned. Without this, views from a destroyed
   * layout would stay reachable through the activity.
   */
  @Override public void unbind(T target) {
    target.headView = null;
    target.btn_tips_content = null;
    target.tv_tips_content = null;
    target.itemBankcardNo = null;
    target.itemBankcardType = null;
    target.lineViewType = null;
    target.itemBankName = null;
    target.itemPhoneNum = null;
    target.itemId = null;
    target.itemProviceCity = null;
    target.itemOpenBank = null;
    target.btSave = null;
    target.checkRead = null;
  }
}
