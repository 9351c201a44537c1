/*
 * Binds the views of UserBasicInfoActivity2 by resource id into its fields and wires click
 * handling. Each bound view is looked up, cast to the field's declared type and assigned. Six of
 * them, all but headView and itemImg, get a DebouncingOnClickListener that forwards the click to
 * target.onClick, where the activity switches on the view id. unbind sets all eight fields back to
 * null, so the activity must not touch them after that.
 */
package app.velnezo.com.person.ui.userinfo;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.person.ui.view.NewItemSelectedView;
import app.velnezo.com.share.HeadView2;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class UserBasicInfoActivity2$$ViewBinder<T extends app.velnezo.com.person.ui.userinfo.UserBasicInfoActivity2> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the layout lacks the id, and the quoted text names the field in
    // its message; castView then casts the view to the field's type.
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = finder.castView(view, R.id.head_view, "field 'headView'");
    // The view lookup and the listener share one local, so each listener must be set before view
    // is reassigned to the next id.
    view = finder.findRequiredView(source, R.id.user_head_p_info, "field 'userHeadPInfo' and method 'onClick'");
    target.userHeadPInfo = finder.castView(view, R.id.user_head_p_info, "field 'userHeadPInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_comit_head, "field 'tvComitHead' and method 'onClick'");
    target.tvComitHead = finder.castView(view, R.id.tv_comit_head, "field 'tvComitHead'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    view = finder.findRequiredView(source, R.id.item_area, "field 'itemArea' and method 'onClick'");
    target.itemArea = finder.castView(view, R.id.item_area, "field 'itemArea'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // itemImg is only bound, with no click listener; its value is filled in code after an avatar
    // upload.
    view = finder.findRequiredView(source, R.id.item_img, "field 'itemImg'");
    target.itemImg = finder.castView(view, R.id.item_img, "field 'itemImg'");
    view = finder.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onClick'");
    target.btSave = finder.castView(view, R.id.bt_save, "field 'btSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The fields are cleared in the same order they were bound; the listeners set in bind are left
    // on the views.
    target.headView = null;
    target.userHeadPInfo = null;
    target.tvComitHead = null;
    target.itemRealname = null;
    target.itemSex = null;
    target.itemArea = null;
    target.itemImg = null;
    target.btSave = null;
  }
}
