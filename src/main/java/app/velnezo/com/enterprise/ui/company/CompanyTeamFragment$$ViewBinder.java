/*
 * Looks up the fragment's single recycler view by resource id in the view passed as source, and
 * clears the field again on unbind.
 */
package app.velnezo.com.enterprise.ui.company;

import android.view.View;

import app.velnezo.com.R;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class CompanyTeamFragment$$ViewBinder<T extends app.velnezo.com.enterprise.ui.company.CompanyTeamFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycle, "field 'mRecycle'");
    // The cast fails if the view with this id is not an XRecyclerView.
    target.mRecycle = (XRecyclerView) finder.castView(view, R.id.recycle, "field 'mRecycle'");
  }

  @Override public void unbind(T target) {
    target.mRecycle = null;
  }
}
