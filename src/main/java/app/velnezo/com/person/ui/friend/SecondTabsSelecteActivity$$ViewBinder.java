/*
 * Connects the six view fields that SecondTabsSelecteActivity marks with @Bind, including its
 * scroll view and selection summary views, to views in its layout. bind() looks up each id with
 * findRequiredView, which fails when the id is missing, and castView converts the view to the
 * field's type. unbind() sets the same six fields back to null so the activity no longer
 * references the views.
 */
package app.velnezo.com.person.ui.friend;

import android.view.View;

import app.velnezo.com.R;

import butterknife.ButterKnife;

public class SecondTabsSelecteActivity$$ViewBinder<T extends SecondTabsSelecteActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each step finds one view and casts it. The quoted field name appears in the error if either
    // step fails.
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
  }

  /**
   * Resets every field that bind() set, in the same order.
   */
  @Override public void unbind(T target) {
    target.mHeadView = null;
    target.llSecondTabsRoot = null;
    target.slView = null;
    target.tvSelectedNum = null;
    target.tvTabSelected = null;
    target.layoutSelect = null;
  }
}
