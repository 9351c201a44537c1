/*
 * Connects SelectIdentityActivity's four view fields to views found in the given source by layout
 * id, and clears them again when unbinding.
 */
package app.velnezo.com.ui.login;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;

import butterknife.ButterKnife;

public class SelectIdentityActivity$$ViewBinder<T extends SelectIdentityActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView takes the field description for its error text, and castView casts the
    // found view to the field's type. This works because the target fields are package-private and
    // this binder is in the same package.
    view = finder.findRequiredView(source, R.id.personal, "field 'mPersonal'");
    target.mPersonal = finder.castView(view, R.id.personal, "field 'mPersonal'");
    view = finder.findRequiredView(source, R.id.enterprise, "field 'mEnterprise'");
    target.mEnterprise = finder.castView(view, R.id.enterprise, "field 'mEnterprise'");
    view = finder.findRequiredView(source, R.id.tv_p, "field 'tvP'");
    target.tvP = finder.castView(view, R.id.tv_p, "field 'tvP'");
    view = finder.findRequiredView(source, R.id.tv_c, "field 'tvC'");
    target.tvC = finder.castView(view, R.id.tv_c, "field 'tvC'");
  }

  @Override
  public void unbind(T target) {
    // Setting the fields to null lets the target drop its references to the views.
    target.mPersonal = null;
    target.mEnterprise = null;
    target.tvP = null;
    target.tvC = null;
  }
}
