/*
 * Looks up the fragment's list view by id in the given source and assigns it to the field when
 * bound, and unbind sets that field back to null. The lookup is required, so a layout without that
 * id makes bind fail rather than leave the field null.
 */
package app.velnezo.com.ui.master;

import android.view.View;

import app.velnezo.com.R;

import butterknife.ButterKnife;

public class MyMasterFragment$$ViewBinder<T extends app.velnezo.com.ui.master.MyMasterFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_master_recyle, "field 'myMasterRecyle'");
    target.myMasterRecyle = finder.castView(view, R.id.my_master_recyle, "field 'myMasterRecyle'");
  }

  @Override
  public void unbind(T target) {
    target.myMasterRecyle = null;
  }
}
