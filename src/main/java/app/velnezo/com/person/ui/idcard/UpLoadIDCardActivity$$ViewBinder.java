/*
 * Binds the ID-card upload screen's views to its fields, routes four of those views' clicks into
 * its onClick, and clears the fields again on unbind. bind looks up each id in source through the
 * finder. findRequiredView throws when a view is missing, and the quoted text names the field for
 * that error. castView then converts the view to the field's type before it is assigned. unbind
 * nulls the same fifteen fields that bind set, so the activity keeps no views after teardown.
 */
package app.velnezo.com.person.ui.idcard;

import android.view.View;

import app.velnezo.com.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class UpLoadIDCardActivity$$ViewBinder<T extends app.velnezo.com.person.ui.idcard.UpLoadIDCardActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup and cast happens once per bind, in layout-independent order. A missing id stops
   * binding at that point, so any later fields are left unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = finder.castView(view, R.id.head_view, "field 'headView'");
    view = finder.findRequiredView(source, R.id.user_img, "field 'userImg'");
    target.userImg = finder.castView(view, R.id.user_img, "field 'userImg'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_age, "field 'tvAge'");
    target.tvAge = finder.castView(view, R.id.tv_age, "field 'tvAge'");
    view = finder.findRequiredView(source, R.id.iv_sex, "field 'iv_sex'");
    target.iv_sex = finder.castView(view, R.id.iv_sex, "field 'iv_sex'");
    view = finder.findRequiredView(source, R.id.tv_position, "field 'tvPosition'");
    target.tvPosition = finder.castView(view, R.id.tv_position, "field 'tvPosition'");
    view = finder.findRequiredView(source, R.id.tv_company, "field 'tvCompany'");
    target.tvCompany = finder.castView(view, R.id.tv_company, "field 'tvCompany'");
    // The description names both the field and the method because this view also receives a click
    // listener. The same pattern repeats for btn_card_num, treaty_text_view and btn.
    view = finder.findRequiredView(source, R.id.iv_idcard, "field 'ivIdcard' and method 'onClick'");
    target.ivIdcard = finder.castView(view, R.id.iv_idcard, "field 'ivIdcard'");
    // Every listener forwards to the single target.onClick, which tells the views apart by id. The
    // debouncing base class drops a repeat click that arrives before it re-enables itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_card_num, "field 'btnCardNum' and method 'onClick'");
    target.btnCardNum = finder.castView(view, R.id.btn_card_num, "field 'btnCardNum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_card_num, "field 'editCardNum'");
    target.editCardNum = finder.castView(view, R.id.edit_card_num, "field 'editCardNum'");
    view = finder.findRequiredView(source, R.id.view_page, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_page, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.check_read, "field 'checkRead'");
    target.checkRead = finder.castView(view, R.id.check_read, "field 'checkRead'");
    view = finder.findRequiredView(source, R.id.treaty_text_view, "field 'treatyTextView' and method 'onClick'");
    target.treatyTextView = finder.castView(view, R.id.treaty_text_view, "field 'treatyTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onClick'");
    target.btn = finder.castView(view, R.id.btn, "field 'btn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sl_view, "field 'slView'");
    target.slView = finder.castView(view, R.id.sl_view, "field 'slView'");
  }

  /**
   * Clears exactly the fields that bind assigned. The click listeners stay on the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.headView = null;
    target.userImg = null;
    target.tvName = null;
    target.tvAge = null;
    target.iv_sex = null;
    target.tvPosition = null;
    target.tvCompany = null;
    target.ivIdcard = null;
    target.btnCardNum = null;
    target.editCardNum = null;
    target.viewPager = null;
    target.checkRead = null;
    target.treatyTextView = null;
    target.btn = null;
    target.slView = null;
  }
}
