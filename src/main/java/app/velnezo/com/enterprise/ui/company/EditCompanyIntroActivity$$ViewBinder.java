/*
 * Copies four views from the intro-editing layout into the activity's fields by resource id, and
 * clears them again. bind looks up each id with findRequiredView, which fails with the quoted
 * field description if the view is absent. castView then casts the view to the field's type.
 * unbind nulls the same four fields so the activity stops holding them.
 */
package app.velnezo.com.enterprise.ui.company;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.share.HeadView;

import butterknife.ButterKnife;

public class EditCompanyIntroActivity$$ViewBinder<T extends app.velnezo.com.enterprise.ui.company.EditCompanyIntroActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted string only labels the field in the failure message when the lookup or the cast
    // fails.
    view = finder.findRequiredView(source, R.id.head_view, "field 'mHeadView'");
    target.mHeadView = finder.castView(view, R.id.head_view, "field 'mHeadView'");
    view = finder.findRequiredView(source, R.id.number_limit, "field 'mNumberLimit'");
    target.mNumberLimit = finder.castView(view, R.id.number_limit, "field 'mNumberLimit'");
    view = finder.findRequiredView(source, R.id.edit_company_intro, "field 'mEditCompanyIntro'");
    target.mEditCompanyIntro = finder.castView(view, R.id.edit_company_intro, "field 'mEditCompanyIntro'");
    view = finder.findRequiredView(source, R.id.save_btn, "field 'mSaveBtn'");
    target.mSaveBtn = finder.castView(view, R.id.save_btn, "field 'mSaveBtn'");
  }

  @Override
  public void unbind(T target) {
    target.mHeadView = null;
    target.mNumberLimit = null;
    target.mEditCompanyIntro = null;
    target.mSaveBtn = null;
  }
}
