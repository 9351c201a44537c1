/*
 * Attaches the three views of MasterActivity's layout to its annotated fields, then clears them
 * again. bind looks up each id in source, requires that the view is there and casts it to the
 * field's type. unbind sets the same three fields to null so the target no longer holds the views.
 */
package app.velnezo.com.ui.master;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.velnezo.com.R;
import app.velnezo.com.share.SepratePagerButton;

import butterknife.ButterKnife;

public class MasterActivity$$ViewBinder<T extends MasterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup passes the field's name as its description, so a missing or mistyped view is
    // reported against the field that needed it.
    view = finder.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack'");
    target.ibtnBack = finder.castView(view, R.id.ibtn_back, "field 'ibtnBack'");
    view = finder.findRequiredView(source, R.id.seprate_btn_layout, "field 'seprateBtnLayout'");
    target.seprateBtnLayout = finder.castView(view, R.id.seprate_btn_layout, "field 'seprateBtnLayout'");
    view = finder.findRequiredView(source, R.id.fragment_switch, "field 'fragmentSwitch'");
    target.fragmentSwitch = finder.castView(view, R.id.fragment_switch, "field 'fragmentSwitch'");
  }

  @Override public void unbind(T target) {
    target.ibtnBack = null;
    target.seprateBtnLayout = null;
    target.fragmentSwitch = null;
  }
}
