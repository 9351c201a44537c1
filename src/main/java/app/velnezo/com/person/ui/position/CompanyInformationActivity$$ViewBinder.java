/*
 * Connects CompanyInformationActivity's annotated fields to the views of a layout and forwards
 * their clicks to the activity. bind finds each view by id in the given source and casts it to the
 * field's type. For each clickable view it attaches a listener that calls target.onClick with the
 * clicked view. unbind reverses only the field half by nulling every field that bind set. bind
 * must run before any code that reads these fields; after unbind, those fields are null again.
 */
package app.velnezo.com.person.ui.position;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.person.ui.view.NewItemSelectedView;
import app.velnezo.com.share.HeadView2;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Generic over T so the same binder also serves subclasses of the activity. The fields it writes
 * must be visible from this package, which is why the activity declares them without private.
 */
public class CompanyInformationActivity$$ViewBinder<T extends CompanyInformationActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * finder hides whether source is an Activity or a View, so one method serves both. Each
   * findRequiredView throws if the id is absent from the layout, and its description string names
   * the field (and the method) in that error. So a layout missing any of these ids fails at bind
   * time, not later on first use.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view is fetched and then cast in two steps. A layout view of the wrong type therefore
    // fails in castView with the same field name in the message.
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = finder.castView(view, R.id.head_view, "field 'headView'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_value, "field 'tvValue'");
    target.tvValue = finder.castView(view, R.id.tv_value, "field 'tvValue'");
    // The description mentions both the field and onClick because this one lookup feeds both the
    // field assignment and the listener below.
    view = finder.findRequiredView(source, R.id.iv_company_icon, "field 'userHeadHrInfo' and method 'onClick'");
    target.userHeadHrInfo = finder.castView(view, R.id.iv_company_icon, "field 'userHeadHrInfo'");
    // DebouncingOnClickListener drops a second click that arrives before the main thread has
    // finished handling the first. This sits before the activity's own Utils.isFastClick1 check in
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The logo row and the logo image both route to onClick, and the activity treats the two ids
    // the same way.
    view = finder.findRequiredView(source, R.id.rl_logo, "field 'rlLogo' and method 'onClick'");
    target.rlLogo = finder.castView(view, R.id.rl_logo, "field 'rlLogo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_company_name, "field 'itemCompanyName' and method 'onClick'");
    target.itemCompanyName = finder.castView(view, R.id.item_company_name, "field 'itemCompanyName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_company_nick, "field 'itemCompanyNick' and method 'onClick'");
    target.itemCompanyNick = finder.castView(view, R.id.item_company_nick, "field 'itemCompanyNick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_company_type, "field 'itemCompanyType' and method 'onClick'");
    target.itemCompanyType = finder.castView(view, R.id.item_company_type, "field 'itemCompanyType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_industry, "field 'itemIndustry' and method 'onClick'");
    target.itemIndustry = finder.castView(view, R.id.item_industry, "field 'itemIndustry'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_company_scale, "field 'itemCompanyScale' and method 'onClick'");
    target.itemCompanyScale = finder.castView(view, R.id.item_company_scale, "field 'itemCompanyScale'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_build_time, "field 'itemBuildTime' and method 'onClick'");
    target.itemBuildTime = finder.castView(view, R.id.item_build_time, "field 'itemBuildTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_equity_trading, "field 'itemEquityTrading' and method 'onClick'");
    target.itemEquityTrading = finder.castView(view, R.id.item_equity_trading, "field 'itemEquityTrading'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_office_address, "field 'itemOfficeAddress' and method 'onClick'");
    target.itemOfficeAddress = finder.castView(view, R.id.item_office_address, "field 'itemOfficeAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_company_slogan, "field 'itemCompanySlogan' and method 'onClick'");
    target.itemCompanySlogan = finder.castView(view, R.id.item_company_slogan, "field 'itemCompanySlogan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_company_benefits, "field 'itemCompanyBenefits' and method 'onClick'");
    target.itemCompanyBenefits = finder.castView(view, R.id.item_company_benefits, "field 'itemCompanyBenefits'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_company_profile, "field 'itemCompanyProfile' and method 'onClick'");
    target.itemCompanyProfile = finder.castView(view, R.id.item_company_profile, "field 'itemCompanyProfile'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_official_website, "field 'itemOfficialWebsite' and method 'onClick'");
    target.itemOfficialWebsite = finder.castView(view, R.id.item_official_website, "field 'itemOfficialWebsite'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_company_email, "field 'itemCompanyEmail' and method 'onClick'");
    target.itemCompanyEmail = finder.castView(view, R.id.item_company_email, "field 'itemCompanyEmail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The publish button goes through the same onClick as the form rows. The activity tells them
    // apart with view.getId().
    view = finder.findRequiredView(source, R.id.bt_publish_position, "field 'btPublishPosition' and method 'onClick'");
    target.btPublishPosition = finder.castView(view, R.id.bt_publish_position, "field 'btPublishPosition'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The province and city row is bound and wired last among the clickable views. Binding order
    // does not matter, because each lookup is independent.
    view = finder.findRequiredView(source, R.id.item_select_adress, "field 'itemSelectAdress' and method 'onClick'");
    target.itemSelectAdress = finder.castView(view, R.id.item_select_adress, "field 'itemSelectAdress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The progress bar gets no listener. The activity only toggles its visibility around the logo
    // upload.
    view = finder.findRequiredView(source, R.id.mProgressBar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.mProgressBar, "field 'mProgressBar'");
  }

  /**
   * unbind only clears the field references. The click listeners stay attached to the views, which
   * still point at target until the views themselves are released.
   */
  @Override public void unbind(T target) {
    target.headView = null;
    target.tvName = null;
    target.tvValue = null;
    target.userHeadHrInfo = null;
    target.rlLogo = null;
    target.itemCompanyName = null;
    target.itemCompanyNick = null;
    target.itemCompanyType = null;
    target.itemIndustry = null;
    target.itemCompanyScale = null;
    target.itemBuildTime = null;
    target.itemEquityTrading = null;
    target.itemOfficeAddress = null;
    target.itemCompanySlogan = null;
    target.itemCompanyBenefits = null;
    target.itemCompanyProfile = null;
    target.itemOfficialWebsite = null;
    target.itemCompanyEmail = null;
    target.btPublishPosition = null;
    target.itemSelectAdress = null;
    target.mProgressBar = null;
  }
}
