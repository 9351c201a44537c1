/*
 * Connects AddNewCompanyActivity's header, name input, prompt text and submit button fields to
 * views in the source by id, and sets them to null on unbind.
 */
package app.velnezo.com.enterprise.ui.setting;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.NomalEditText;
import app.velnezo.com.share.HeadView;

import butterknife.ButterKnife;

public class AddNewCompanyActivity$$ViewBinder<T extends AddNewCompanyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = finder.castView(view, R.id.head_view, "field 'headView'");
    // The name input is cast to NomalEditText. A missing id fails with the quoted field
    // description instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.input_company_name, "field 'inputCompanyName'");
    target.inputCompanyName = finder.castView(view, R.id.input_company_name, "field 'inputCompanyName'");
    view = finder.findRequiredView(source, R.id.tv_promit, "field 'tvPromit'");
    target.tvPromit = finder.castView(view, R.id.tv_promit, "field 'tvPromit'");
    view = finder.findRequiredView(source, R.id.bt_comit, "field 'btComit'");
    target.btComit = finder.castView(view, R.id.bt_comit, "field 'btComit'");
  }

  /**
   * After unbind, the target holds no references to these views.
   */
  @Override public void unbind(T target) {
    target.headView = null;
    target.inputCompanyName = null;
    target.tvPromit = null;
    target.btComit = null;
  }
}
