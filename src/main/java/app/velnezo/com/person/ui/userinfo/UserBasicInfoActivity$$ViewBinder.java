/*
 * Binds UserBasicInfoActivity's annotated view fields to views looked up by id in a source, and
 * routes clicks from seven of them to the activity's single onClick handler. bind must run before
 * the activity touches any of those fields. unbind later clears the fields so the activity no
 * longer holds the views.
 */
package app.velnezo.com.person.ui.userinfo;

import android.view.View;

import app.velnezo.com.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class UserBasicInfoActivity$$ViewBinder<T extends UserBasicInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each step finds a view by id, casts it to the field's declared type, and stores it on target;
   * the quoted text only names the field or method in the lookup error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception rather than returning null, so a layout without
    // this id stops binding at this point.
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = finder.castView(view, R.id.head_view, "field 'headView'");
    view = finder.findRequiredView(source, R.id.user_head_p_info, "field 'userHeadHrInfo' and method 'onClick'");
    target.userHeadHrInfo = finder.castView(view, R.id.user_head_p_info, "field 'userHeadHrInfo'");
    // The debouncing listener collapses rapid repeated taps into one call of target.onClick, which
    // then switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_changeavatar, "field 'llChangeavatar' and method 'onClick'");
    target.llChangeavatar = finder.castView(view, R.id.ll_changeavatar, "field 'llChangeavatar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mProgressBar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.mProgressBar, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.item_realname, "field 'itemRealname' and method 'onClick'");
    target.itemRealname = finder.castView(view, R.id.item_realname, "field 'itemRealname'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_sex, "field 'itemSex' and method 'onClick'");
    target.itemSex = finder.castView(view, R.id.item_sex, "field 'itemSex'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_birth, "field 'itemBirth' and method 'onClick'");
    target.itemBirth = finder.castView(view, R.id.item_birth, "field 'itemBirth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_adress, "field 'itemAdress' and method 'onClick'");
    target.itemAdress = finder.castView(view, R.id.item_adress, "field 'itemAdress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The inviter row, the header and the progress bar are bound with no click listener, so taps
    // on them never reach onClick.
    view = finder.findRequiredView(source, R.id.item_inviter, "field 'item_inviter'");
    target.item_inviter = finder.castView(view, R.id.item_inviter, "field 'item_inviter'");
    view = finder.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onClick'");
    target.btSave = finder.castView(view, R.id.bt_save, "field 'btSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the ten fields are cleared here; the click listeners set in bind stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.headView = null;
    target.userHeadHrInfo = null;
    target.llChangeavatar = null;
    target.mProgressBar = null;
    target.itemRealname = null;
    target.itemSex = null;
    target.itemBirth = null;
    target.itemAdress = null;
    target.item_inviter = null;
    target.btSave = null;
  }
}
