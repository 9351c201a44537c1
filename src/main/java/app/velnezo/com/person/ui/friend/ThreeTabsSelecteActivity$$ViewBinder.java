/*
 * Binds the views of ThreeTabsSelecteActivity by resource id into its annotated fields, and clears
 * those fields again on unbind. bind has to run before the activity touches any of these fields,
 * and unbind releases them.
 */
package app.velnezo.com.person.ui.friend;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.share.HeadView2;

import butterknife.ButterKnife;

public class ThreeTabsSelecteActivity$$ViewBinder<T extends ThreeTabsSelecteActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Looks up each id in source and casts the view to the field's declared type. findRequiredView
   * fails when the id is absent, and the quoted string names the field in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_view, "field 'mHeadView'");
    target.mHeadView = finder.castView(view, R.id.head_view, "field 'mHeadView'");
    view = finder.findRequiredView(source, R.id.ll_second_tabs_root, "field 'llSecondTabsRoot'");
    target.llSecondTabsRoot = finder.castView(view, R.id.ll_second_tabs_root, "field 'llSecondTabsRoot'");
    view = finder.findRequiredView(source, R.id.sl_view, "field 'slView'");
    target.slView = finder.castView(view, R.id.sl_view, "field 'slView'");
    view = finder.findRequiredView(source, R.id.tv_selected_num, "field 'tvSelectedNum'");
    target.tvSelectedNum = finder.castView(view, R.id.tv_selected_num, "field 'tvSelectedNum'");
    view = finder.findRequiredView(source, R.id.tv_tab_selected, "field 'tvTabSelected'");
    target.tvTabSelected = finder.castView(view, R.id.tv_tab_selected, "field 'tvTabSelected'");
    view = finder.findRequiredView(source, R.id.layout_select, "field 'layoutSelect'");
    target.layoutSelect = finder.castView(view, R.id.layout_select, "field 'layoutSelect'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
  }

  /**
   * Nulls every field that bind set, so the activity no longer holds references to those views.
   */
  @Override public void unbind(T target) {
    target.mHeadView = null;
    target.llSecondTabsRoot = null;
    target.slView = null;
    target.tvSelectedNum = null;
    target.tvTabSelected = null;
    target.layoutSelect = null;
    target.progressBar = null;
  }
}
