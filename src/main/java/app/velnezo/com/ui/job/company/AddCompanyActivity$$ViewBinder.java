/*
 * Binds the add-company screen's views onto the fields of an AddCompanyActivity, and clears them
 * again. bind finds each required view by its resource id inside source, casts it to the field's
 * declared type and stores it directly on target. unbind sets those same fields back to null. The
 * two methods must stay in step: a field that bind assigns but unbind does not null keeps its view
 * referenced after unbinding.
 */
package app.velnezo.com.ui.job.company;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.MyLinearLayout;
import app.velnezo.com.share.HeadView;

import butterknife.ButterKnife;

/**
 * The type bound lets this binder serve AddCompanyActivity or any subclass. It can assign the
 * fields directly because they are declared package-visible in the same package.
 */
public class AddCompanyActivity$$ViewBinder<T extends AddCompanyActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws instead of returning null when an id is absent from source, so every
   * view listed here must exist in the inflated layout. The description string, such as field
   * 'mHeadView', names the field in that failure message. castView then converts the found View to
   * the assigned field's type, using the same id and description.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One reusable local holds each looked-up view just long enough to be cast and assigned.
    View view;
    view = finder.findRequiredView(source, R.id.show_input_message, "field 'show_input_message'");
    // The cast type is inferred from the assignment target, so show_input_message becomes a
    // MyLinearLayout here without an explicit cast.
    target.show_input_message = finder.castView(view, R.id.show_input_message, "field 'show_input_message'");
    view = finder.findRequiredView(source, R.id.show_input_message_company, "field 'show_input_message_company'");
    target.show_input_message_company = finder.castView(view, R.id.show_input_message_company, "field 'show_input_message_company'");
    view = finder.findRequiredView(source, R.id.add_company_teamscale_rl, "field 'add_company_teamscale_rl'");
    target.add_company_teamscale_rl = finder.castView(view, R.id.add_company_teamscale_rl, "field 'add_company_teamscale_rl'");
    view = finder.findRequiredView(source, R.id.corporate_sector_rl, "field 'corporate_sector_rl'");
    target.corporate_sector_rl = finder.castView(view, R.id.corporate_sector_rl, "field 'corporate_sector_rl'");
    view = finder.findRequiredView(source, R.id.corporate_sector_tv, "field 'corporate_sector_tv'");
    target.corporate_sector_tv = finder.castView(view, R.id.corporate_sector_tv, "field 'corporate_sector_tv'");
    view = finder.findRequiredView(source, R.id.add_company_financing_rl, "field 'add_company_financing_rl'");
    target.add_company_financing_rl = finder.castView(view, R.id.add_company_financing_rl, "field 'add_company_financing_rl'");
    view = finder.findRequiredView(source, R.id.company_financing_tv, "field 'company_financing_tv'");
    target.company_financing_tv = finder.castView(view, R.id.company_financing_tv, "field 'company_financing_tv'");
    view = finder.findRequiredView(source, R.id.add_company_address_rl, "field 'add_company_address_rl'");
    target.add_company_address_rl = finder.castView(view, R.id.add_company_address_rl, "field 'add_company_address_rl'");
    view = finder.findRequiredView(source, R.id.company_where_tv, "field 'company_where_tv'");
    target.company_where_tv = finder.castView(view, R.id.company_where_tv, "field 'company_where_tv'");
    view = finder.findRequiredView(source, R.id.add_company_save_btn, "field 'add_company_save_btn'");
    target.add_company_save_btn = finder.castView(view, R.id.add_company_save_btn, "field 'add_company_save_btn'");
    view = finder.findRequiredView(source, R.id.edit_linear_layout, "field 'edit_linear_layout'");
    target.edit_linear_layout = finder.castView(view, R.id.edit_linear_layout, "field 'edit_linear_layout'");
    // The resource id head_view and the field name mHeadView differ here; the description follows
    // the field name, not the id.
    view = finder.findRequiredView(source, R.id.head_view, "field 'mHeadView'");
    target.mHeadView = finder.castView(view, R.id.head_view, "field 'mHeadView'");
    view = finder.findRequiredView(source, R.id.select_team_scale, "field 'mSelectTeamScale'");
    target.mSelectTeamScale = finder.castView(view, R.id.select_team_scale, "field 'mSelectTeamScale'");
    view = finder.findRequiredView(source, R.id.company_logo_im, "field 'mCompanyLogoIm'");
    target.mCompanyLogoIm = finder.castView(view, R.id.company_logo_im, "field 'mCompanyLogoIm'");
    view = finder.findRequiredView(source, R.id.company_logo_bt, "field 'mCompanyLogoBt'");
    target.mCompanyLogoBt = finder.castView(view, R.id.company_logo_bt, "field 'mCompanyLogoBt'");
    view = finder.findRequiredView(source, R.id.company_simple_name, "field 'mCompanySimpleName'");
    target.mCompanySimpleName = finder.castView(view, R.id.company_simple_name, "field 'mCompanySimpleName'");
    view = finder.findRequiredView(source, R.id.company_name_rl, "field 'mCompanyNameRl'");
    target.mCompanyNameRl = finder.castView(view, R.id.company_name_rl, "field 'mCompanyNameRl'");
    view = finder.findRequiredView(source, R.id.company_site_ed, "field 'mCompanySiteEd'");
    target.mCompanySiteEd = finder.castView(view, R.id.company_site_ed, "field 'mCompanySiteEd'");
    view = finder.findRequiredView(source, R.id.company_site_rl, "field 'mCompanySiteRl'");
    target.mCompanySiteRl = finder.castView(view, R.id.company_site_rl, "field 'mCompanySiteRl'");
    view = finder.findRequiredView(source, R.id.company_slogan_ed, "field 'mCompanySloganEd'");
    target.mCompanySloganEd = finder.castView(view, R.id.company_slogan_ed, "field 'mCompanySloganEd'");
    view = finder.findRequiredView(source, R.id.company_slogan_rl, "field 'mCompanySloganRl'");
    target.mCompanySloganRl = finder.castView(view, R.id.company_slogan_rl, "field 'mCompanySloganRl'");
    view = finder.findRequiredView(source, R.id.edit_address, "field 'mEditAddress'");
    target.mEditAddress = finder.castView(view, R.id.edit_address, "field 'mEditAddress'");
    // As with mHeadView, the id company_name binds to a field with a different name,
    // companyNameTv.
    view = finder.findRequiredView(source, R.id.company_name, "field 'companyNameTv'");
    target.companyNameTv = finder.castView(view, R.id.company_name, "field 'companyNameTv'");
  }

  /**
   * Nulls every field that bind assigned, in the same order, so the activity stops holding view
   * references. Code that reads these fields after unbind sees null.
   */
  @Override
  public void unbind(T target) {
    target.show_input_message = null;
    target.show_input_message_company = null;
    target.add_company_teamscale_rl = null;
    target.corporate_sector_rl = null;
    target.corporate_sector_tv = null;
    target.add_company_financing_rl = null;
    target.company_financing_tv = null;
    target.add_company_address_rl = null;
    target.company_where_tv = null;
    target.add_company_save_btn = null;
    target.edit_linear_layout = null;
    target.mHeadView = null;
    target.mSelectTeamScale = null;
    target.mCompanyLogoIm = null;
    target.mCompanyLogoBt = null;
    target.mCompanySimpleName = null;
    target.mCompanyNameRl = null;
    target.mCompanySiteEd = null;
    target.mCompanySiteRl = null;
    target.mCompanySloganEd = null;
    target.mCompanySloganRl = null;
    target.mEditAddress = null;
    target.companyNameTv = null;
  }
}
