/*
 * Binds mRecycle to the view with id recycle when ButterKnife.bind runs, failing if that view is
 * absent, and clears the field again on unbind.
 */
package app.velnezo.com.enterprise.ui.company;

import android.view.View;

import app.velnezo.com.R;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class CompanyProductFragment$$ViewBinder<T extends CompanyProductFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycle, "field 'mRecycle'");
    target.mRecycle = (XRecyclerView) finder.castView(view, R.id.recycle, "field 'mRecycle'");
  }

  @Override
  public void unbind(T target) {
    target.mRecycle = null;
  }
}
