/*
 * Binds the resume basic-info screen's layout views into the activity's fields and sends their
 * clicks to the activity's single onClick handler. bind looks up each of the twelve views by
 * resource id through the finder and casts it into the matching target field. Ten of those views
 * also get a debouncing listener that forwards the click to target.onClick, so the switch there
 * decides what each tap does. unbind is meant to follow bind and drops the field references again.
 */
package app.velnezo.com.newui;

import android.view.View;

import app.velnezo.com.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ResumeBasicInfoActivity$$ViewBinder<T extends ResumeBasicInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup; each castView call repeats the id and a
    // description only so that a failed lookup or cast can be reported against the right field.
    View view;
    // findRequiredView fails with the given description if the layout has no view with this id, so
    // every bound id must exist in the layout the activity inflates.
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = finder.castView(view, R.id.head_view, "field 'headView'");
    view = finder.findRequiredView(source, R.id.user_head_p_info, "field 'userHeadHrInfo' and method 'onClick'");
    target.userHeadHrInfo = finder.castView(view, R.id.user_head_p_info, "field 'userHeadHrInfo'");
    // ButterKnife's debouncing listener ignores further clicks until the main thread has
    // re-enabled it, which keeps a double tap from opening two editors or posting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_changeavatar, "field 'llChangeavatar' and method 'onClick'");
    target.llChangeavatar = finder.castView(view, R.id.ll_changeavatar, "field 'llChangeavatar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The progress bar gets no listener; the activity only shows and hides it around the avatar
    // upload.
    view = finder.findRequiredView(source, R.id.mProgressBar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.mProgressBar, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.item_realname, "field 'itemRealname' and method 'onClick'");
    target.itemRealname = finder.castView(view, R.id.item_realname, "field 'itemRealname'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_sex, "field 'itemSex' and method 'onClick'");
    target.itemSex = finder.castView(view, R.id.item_sex, "field 'itemSex'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_birth, "field 'itemBirth' and method 'onClick'");
    target.itemBirth = finder.castView(view, R.id.item_birth, "field 'itemBirth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_adress, "field 'itemAdress' and method 'onClick'");
    target.itemAdress = finder.castView(view, R.id.item_adress, "field 'itemAdress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_phone_num, "field 'item_phone_num' and method 'onClick'");
    target.item_phone_num = finder.castView(view, R.id.item_phone_num, "field 'item_phone_num'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_email, "field 'item_email' and method 'onClick'");
    target.item_email = finder.castView(view, R.id.item_email, "field 'item_email'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_workExp, "field 'item_workExp' and method 'onClick'");
    target.item_workExp = finder.castView(view, R.id.item_workExp, "field 'item_workExp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onClick'");
    target.btSave = finder.castView(view, R.id.bt_save, "field 'btSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Every field assigned in bind is nulled here, the two without listeners included; the listeners
   * stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.headView = null;
    target.userHeadHrInfo = null;
    target.llChangeavatar = null;
    target.mProgressBar = null;
    target.itemRealname = null;
    target.itemSex = null;
    target.itemBirth = null;
    target.itemAdress = null;
    target.item_phone_num = null;
    target.item_email = null;
    target.item_workExp = null;
    target.btSave = null;
  }
}
