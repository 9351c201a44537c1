/*
 * Puts the fragment's list view from the inflated layout into its target field on bind, and clears
 * that field on unbind. The fragment's request callbacks check that field to detect a destroyed
 * view.
 */
package app.velnezo.com.ui.master;

import android.view.View;

import app.velnezo.com.R;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MyApprenticeFragment$$ViewBinder<T extends MyApprenticeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_apprentice_recyle, "field 'myApprenticeRecyle'");
    target.myApprenticeRecyle = finder.castView(view, R.id.my_apprentice_recyle, "field 'myApprenticeRecyle'");
  }

  @Override public void unbind(T target) {
    target.myApprenticeRecyle = null;
  }
}
