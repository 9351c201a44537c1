/*
 * Wires the views of the invoice form into a PostBillActivity. bind looks up each required view by
 * id in the given source, casts it to the field's type and stores it on the target. For six rows
 * and the next button it also installs a click listener that forwards to target.onClick. unbind
 * clears the same fields. bind has to run after the layout is set, because every lookup here is
 * required and fails when its id is absent.
 */
package app.velnezo.com.enterprise.ui.setting;

import android.view.View;

import app.velnezo.com.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Typed to T so that a subclass of PostBillActivity can be bound too; the fields it assigns must
 * stay non-private in the activity for these direct writes to compile.
 */
public class PostBillActivity$$ViewBinder<T extends PostBillActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs the lookups in layout order, and findRequiredView throws when an id is missing from
   * source, so a missing view stops binding partway and leaves the later fields null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The third argument only names the member in the error message raised when the view is
    // missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.headview, "field 'headview'");
    target.headview = finder.castView(view, R.id.headview, "field 'headview'");
    view = finder.findRequiredView(source, R.id.iv_check_person, "field 'ivCheckPerson'");
    target.ivCheckPerson = finder.castView(view, R.id.iv_check_person, "field 'ivCheckPerson'");
    // The description names both the field and onClick because this view also receives a click
    // listener below.
    view = finder.findRequiredView(source, R.id.ll_check_person, "field 'llCheckPerson' and method 'onClick'");
    target.llCheckPerson = finder.castView(view, R.id.ll_check_person, "field 'llCheckPerson'");
    // The debouncing listener ignores further clicks until the main thread has run the re-enable
    // it posts, so two taps in quick succession call onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Every listener in bind forwards to the same target.onClick, which tells the seven
        // clickable views apart by their id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_check_etp, "field 'ivCheckEtp'");
    target.ivCheckEtp = finder.castView(view, R.id.iv_check_etp, "field 'ivCheckEtp'");
    view = finder.findRequiredView(source, R.id.ll_check_etp, "field 'llCheckEtp' and method 'onClick'");
    target.llCheckEtp = finder.castView(view, R.id.ll_check_etp, "field 'llCheckEtp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The bill type and amount rows get no listener, so they only display values.
    view = finder.findRequiredView(source, R.id.et_bill_type, "field 'etBillType'");
    target.etBillType = finder.castView(view, R.id.et_bill_type, "field 'etBillType'");
    view = finder.findRequiredView(source, R.id.ll_bill_type, "field 'llBillType'");
    target.llBillType = finder.castView(view, R.id.ll_bill_type, "field 'llBillType'");
    view = finder.findRequiredView(source, R.id.et_bill_amount, "field 'etBillAmount'");
    target.etBillAmount = finder.castView(view, R.id.et_bill_amount, "field 'etBillAmount'");
    view = finder.findRequiredView(source, R.id.ll_bill_amount, "field 'llBillAmount'");
    target.llBillAmount = finder.castView(view, R.id.ll_bill_amount, "field 'llBillAmount'");
    view = finder.findRequiredView(source, R.id.tv_change_name, "field 'tvChangeName'");
    target.tvChangeName = finder.castView(view, R.id.tv_change_name, "field 'tvChangeName'");
    view = finder.findRequiredView(source, R.id.et_bill_cam_name, "field 'etBillCamName'");
    target.etBillCamName = finder.castView(view, R.id.et_bill_cam_name, "field 'etBillCamName'");
    view = finder.findRequiredView(source, R.id.ll_bill_campany_name, "field 'llBillCampanyName' and method 'onClick'");
    target.llBillCampanyName = finder.castView(view, R.id.ll_bill_campany_name, "field 'llBillCampanyName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_bill_rec_name, "field 'etBillRecName'");
    target.etBillRecName = finder.castView(view, R.id.et_bill_rec_name, "field 'etBillRecName'");
    view = finder.findRequiredView(source, R.id.ll_bill_rec_name, "field 'llBillRecName' and method 'onClick'");
    target.llBillRecName = finder.castView(view, R.id.ll_bill_rec_name, "field 'llBillRecName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_bill_rec_phone, "field 'tvBillRecPhone'");
    target.tvBillRecPhone = finder.castView(view, R.id.tv_bill_rec_phone, "field 'tvBillRecPhone'");
    view = finder.findRequiredView(source, R.id.et_bill_rec_phone, "field 'etBillRecPhone'");
    target.etBillRecPhone = finder.castView(view, R.id.et_bill_rec_phone, "field 'etBillRecPhone'");
    view = finder.findRequiredView(source, R.id.ll_rec_phone, "field 'llRecPhone' and method 'onClick'");
    target.llRecPhone = finder.castView(view, R.id.ll_rec_phone, "field 'llRecPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_bill_rec_address, "field 'etBillRecAddress'");
    target.etBillRecAddress = finder.castView(view, R.id.et_bill_rec_address, "field 'etBillRecAddress'");
    view = finder.findRequiredView(source, R.id.ll_bill_rec_address, "field 'llBillRecAddress' and method 'onClick'");
    target.llBillRecAddress = finder.castView(view, R.id.ll_bill_rec_address, "field 'llBillRecAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The next button uses the same forwarding listener; onClick treats its id as the submit
    // action.
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_post_bill, "field 'activityPostBill'");
    target.activityPostBill = finder.castView(view, R.id.activity_post_bill, "field 'activityPostBill'");
  }

  /**
   * Clears exactly the fields bind assigned so the activity stops holding the views; the click
   * listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.headview = null;
    target.ivCheckPerson = null;
    target.llCheckPerson = null;
    target.ivCheckEtp = null;
    target.llCheckEtp = null;
    target.etBillType = null;
    target.llBillType = null;
    target.etBillAmount = null;
    target.llBillAmount = null;
    target.tvChangeName = null;
    target.etBillCamName = null;
    target.llBillCampanyName = null;
    target.etBillRecName = null;
    target.llBillRecName = null;
    target.tvBillRecPhone = null;
    target.etBillRecPhone = null;
    target.llRecPhone = null;
    target.etBillRecAddress = null;
    target.llBillRecAddress = null;
    target.btnNext = null;
    target.activityPostBill = null;
  }
}
