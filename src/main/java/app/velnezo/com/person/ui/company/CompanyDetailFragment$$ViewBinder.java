/*
 * Connects the fragment's xRecyclerView field to the my_master_recyle view when bound, and clears
 * it again when unbound; a missing view fails at bind time.
 */
package app.velnezo.com.person.ui.company;

import android.view.View;

import app.velnezo.com.R;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class CompanyDetailFragment$$ViewBinder<T extends CompanyDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_master_recyle, "field 'xRecyclerView'");
    target.xRecyclerView = finder.castView(view, R.id.my_master_recyle, "field 'xRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the field here is what the xRecyclerView != null check in
    // CompanyDetailFragment.initData relies on after the view is destroyed.
    target.xRecyclerView = null;
  }
}
