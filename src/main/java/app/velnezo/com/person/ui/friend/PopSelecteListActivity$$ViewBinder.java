/*
 * Connects the five view fields that PopSelecteListActivity marks with @Bind to views in its
 * layout, and clears them again. bind() looks up each id in the source. findRequiredView fails
 * when the id is missing, and castView then converts the view to the field's declared type.
 * unbind() sets the same five fields back to null.
 */
package app.velnezo.com.person.ui.friend;

import android.view.View;

import app.velnezo.com.R;

import butterknife.ButterKnife;

public class PopSelecteListActivity$$ViewBinder<T extends PopSelecteListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of calls looks up one view and then casts it. The quoted string names the target
    // field for the error message when the lookup or the cast fails.
    view = finder.findRequiredView(source, R.id.head_view, "field 'mHeadView'");
    target.mHeadView = finder.castView(view, R.id.head_view, "field 'mHeadView'");
    view = finder.findRequiredView(source, R.id.ll_second_tabs_root, "field 'llSecondTabsRoot'");
    target.llSecondTabsRoot = finder.castView(view, R.id.ll_second_tabs_root, "field 'llSecondTabsRoot'");
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'tv_tip'");
    target.tv_tip = finder.castView(view, R.id.tv_tip, "field 'tv_tip'");
    view = finder.findRequiredView(source, R.id.edit_content, "field 'edit_content'");
    target.edit_content = finder.castView(view, R.id.edit_content, "field 'edit_content'");
    view = finder.findRequiredView(source, R.id.tv_btn, "field 'tv_btn'");
    target.tv_btn = finder.castView(view, R.id.tv_btn, "field 'tv_btn'");
  }

  /**
   * Clears every field that bind() assigned, so the activity stops holding references to these
   * views.
   */
  @Override public void unbind(T target) {
    target.mHeadView = null;
    target.llSecondTabsRoot = null;
    target.tv_tip = null;
    target.edit_content = null;
    target.tv_btn = null;
  }
}
