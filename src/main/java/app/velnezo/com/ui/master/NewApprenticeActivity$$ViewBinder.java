/*
 * Looks up the header and list views by id in the given source and assigns them to the activity's
 * fields when bound, and unbind sets both fields back to null. Each lookup is required, so a
 * layout missing either id makes bind fail rather than leave a null field behind.
 */
package app.velnezo.com.ui.master;

import android.view.View;

import app.velnezo.com.R;

import butterknife.ButterKnife;

public class NewApprenticeActivity$$ViewBinder<T extends app.velnezo.com.ui.master.NewApprenticeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = finder.castView(view, R.id.head_view, "field 'headView'");
    view = finder.findRequiredView(source, R.id.new_apprentice_recycle, "field 'newApprenticeRecycle'");
    target.newApprenticeRecycle = finder.castView(view, R.id.new_apprentice_recycle, "field 'newApprenticeRecycle'");
  }

  @Override
  public void unbind(T target) {
    target.headView = null;
    target.newApprenticeRecycle = null;
  }
}
