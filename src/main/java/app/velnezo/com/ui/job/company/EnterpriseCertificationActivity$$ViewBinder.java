/*
 * Copies four views from the source layout into the activity's fields by id and casts each one to
 * its field type. unbind sets the same four fields back to null, so the activity no longer holds
 * those views.
 */
package app.velnezo.com.ui.job.company;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.TitleBar;

import butterknife.ButterKnife;

public class EnterpriseCertificationActivity$$ViewBinder<T extends app.velnezo.com.ui.job.company.EnterpriseCertificationActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description when the id is absent, so bind only
   * completes when the layout holds all four views. Each view then goes through castView, so a
   * view of the wrong type is reported against the same field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.enterprise_manager_title_bar, "field 'enterprise_manager_title_bar'");
    target.enterprise_manager_title_bar = (TitleBar) finder.castView(view, R.id.enterprise_manager_title_bar, "field 'enterprise_manager_title_bar'");
    view = finder.findRequiredView(source, R.id.enterprise_manager_image, "field 'enterprise_manager_image'");
    target.enterprise_manager_image = (ImageView) finder.castView(view, R.id.enterprise_manager_image, "field 'enterprise_manager_image'");
    view = finder.findRequiredView(source, R.id.enterprise_manager_again_btn, "field 'enterprise_manager_again_btn'");
    target.enterprise_manager_again_btn = (Button) finder.castView(view, R.id.enterprise_manager_again_btn, "field 'enterprise_manager_again_btn'");
    view = finder.findRequiredView(source, R.id.enterprise_manager_next_btn, "field 'enterprise_manager_next_btn'");
    target.enterprise_manager_next_btn = (Button) finder.castView(view, R.id.enterprise_manager_next_btn, "field 'enterprise_manager_next_btn'");
  }

  @Override public void unbind(T target) {
    target.enterprise_manager_title_bar = null;
    target.enterprise_manager_image = null;
    target.enterprise_manager_again_btn = null;
    target.enterprise_manager_next_btn = null;
  }
}
