/*
 * Implements ButterKnife's ViewBinder for EditProductActivity. bind looks up twelve views by
 * resource id in the source and stores each one, cast to its field's declared type, into the
 * matching field of the target. unbind clears the same twelve fields. The activity calls
 * ButterKnife.bind(this) after setContentView, which is when these lookups can succeed.
 */
package app.velnezo.com.enterprise.ui.company;

import android.view.View;

import app.velnezo.com.R;

import butterknife.ButterKnife;

public class EditProductActivity$$ViewBinder<T extends app.velnezo.com.enterprise.ui.company.EditProductActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing, and castView throws if the view does not match
    // the field's type. The quoted field name appears in either error message, so a layout
    // mismatch fails here at startup rather than later as a null field.
    view = finder.findRequiredView(source, R.id.head_view, "field 'mHeadView'");
    target.mHeadView = finder.castView(view, R.id.head_view, "field 'mHeadView'");
    view = finder.findRequiredView(source, R.id.arrows_icon_logo_im, "field 'mArrowsIconLogo'");
    target.mArrowsIconLogo = finder.castView(view, R.id.arrows_icon_logo_im, "field 'mArrowsIconLogo'");
    view = finder.findRequiredView(source, R.id.product_name_ed, "field 'mProductNameEd'");
    target.mProductNameEd = finder.castView(view, R.id.product_name_ed, "field 'mProductNameEd'");
    view = finder.findRequiredView(source, R.id.product_style_tv, "field 'mProductStyleTv'");
    target.mProductStyleTv = finder.castView(view, R.id.product_style_tv, "field 'mProductStyleTv'");
    view = finder.findRequiredView(source, R.id.product_site_ed, "field 'mProductSiteEd'");
    target.mProductSiteEd = finder.castView(view, R.id.product_site_ed, "field 'mProductSiteEd'");
    view = finder.findRequiredView(source, R.id.product_intro_number, "field 'mProductIntroNumber'");
    target.mProductIntroNumber = finder.castView(view, R.id.product_intro_number, "field 'mProductIntroNumber'");
    view = finder.findRequiredView(source, R.id.edit_product_intro, "field 'mEditProductIntro'");
    target.mEditProductIntro = finder.castView(view, R.id.edit_product_intro, "field 'mEditProductIntro'");
    view = finder.findRequiredView(source, R.id.left_btn, "field 'mLeftBtn'");
    target.mLeftBtn = finder.castView(view, R.id.left_btn, "field 'mLeftBtn'");
    view = finder.findRequiredView(source, R.id.right_btn, "field 'mRightBtn'");
    target.mRightBtn = finder.castView(view, R.id.right_btn, "field 'mRightBtn'");
    view = finder.findRequiredView(source, R.id.product_name_rl, "field 'mProductNameRl'");
    target.mProductNameRl = finder.castView(view, R.id.product_name_rl, "field 'mProductNameRl'");
    view = finder.findRequiredView(source, R.id.product_site_rl, "field 'mProductSiteRl'");
    target.mProductSiteRl = finder.castView(view, R.id.product_site_rl, "field 'mProductSiteRl'");
    view = finder.findRequiredView(source, R.id.product_style_selector, "field 'mProductStyleSelector'");
    target.mProductStyleSelector = finder.castView(view, R.id.product_style_selector, "field 'mProductStyleSelector'");
  }

  @Override
  public void unbind(T target) {
    target.mHeadView = null;
    target.mArrowsIconLogo = null;
    target.mProductNameEd = null;
    target.mProductStyleTv = null;
    target.mProductSiteEd = null;
    target.mProductIntroNumber = null;
    target.mEditProductIntro = null;
    target.mLeftBtn = null;
    target.mRightBtn = null;
    target.mProductNameRl = null;
    target.mProductSiteRl = null;
    target.mProductStyleSelector = null;
  }
}
