/*
 * Binds each annotated view field of UserInfoActivity to the view with the matching layout id, and
 * clears those fields again. bind looks up every id with the ButterKnife Finder as a required view
 * and then casts it to the field's declared type. unbind sets the same eighteen fields back to
 * null. bind must run after the activity's layout is set, which UserInfoActivity.onCreate does
 * before calling ButterKnife.bind(this).
 */
package app.velnezo.com.ui.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.CircleImageView;
import app.velnezo.com.definedview.TitleBar;

import butterknife.ButterKnife;

/**
 * Generic over T, so subclasses of UserInfoActivity use the same binder. It writes the activity's
 * package-private fields directly, so it has to stay in the activity's package.
 */
public class UserInfoActivity$$ViewBinder<T extends UserInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the views are searched in, which is the activity itself when reached
   * through ButterKnife.bind(this). findRequiredView fails, naming the field from the description
   * string, when an id is not found.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Field name and id differ here: app_setting_title_bar takes the setting_password_title_bar
    // view, matching its @Bind annotation.
    view = finder.findRequiredView(source, R.id.setting_password_title_bar, "field 'app_setting_title_bar'");
    target.app_setting_title_bar = finder.castView(view, R.id.setting_password_title_bar, "field 'app_setting_title_bar'");
    view = finder.findRequiredView(source, R.id.head_image, "field 'headImage'");
    target.headImage = finder.castView(view, R.id.head_image, "field 'headImage'");
    view = finder.findRequiredView(source, R.id.main_info_circle_view, "field 'mainInfoCircleView'");
    target.mainInfoCircleView = finder.castView(view, R.id.main_info_circle_view, "field 'mainInfoCircleView'");
    view = finder.findRequiredView(source, R.id.head_image_tv, "field 'headImageTv'");
    target.headImageTv = finder.castView(view, R.id.head_image_tv, "field 'headImageTv'");
    view = finder.findRequiredView(source, R.id.stores_name_layout, "field 'storesNameLayout'");
    target.storesNameLayout = finder.castView(view, R.id.stores_name_layout, "field 'storesNameLayout'");
    view = finder.findRequiredView(source, R.id.name_tv, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.name_tv, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.name_layout, "field 'nameLayout'");
    target.nameLayout = finder.castView(view, R.id.name_layout, "field 'nameLayout'");
    view = finder.findRequiredView(source, R.id.gender_tv, "field 'genderTv'");
    target.genderTv = finder.castView(view, R.id.gender_tv, "field 'genderTv'");
    view = finder.findRequiredView(source, R.id.gender_layout, "field 'genderLayout'");
    target.genderLayout = finder.castView(view, R.id.gender_layout, "field 'genderLayout'");
    // The id and the field keep this spelling. Renaming either the layout id or the field means
    // changing this pair of lines as well.
    view = finder.findRequiredView(source, R.id.ablitity_mark_tv, "field 'ablitityMarkTv'");
    target.ablitityMarkTv = finder.castView(view, R.id.ablitity_mark_tv, "field 'ablitityMarkTv'");
    view = finder.findRequiredView(source, R.id.ability_mark_layout, "field 'abilityMarkLayout'");
    target.abilityMarkLayout = finder.castView(view, R.id.ability_mark_layout, "field 'abilityMarkLayout'");
    view = finder.findRequiredView(source, R.id.top_level_tv, "field 'topLevelTv'");
    target.topLevelTv = finder.castView(view, R.id.top_level_tv, "field 'topLevelTv'");
    view = finder.findRequiredView(source, R.id.top_level_layout, "field 'topLevelLayout'");
    target.topLevelLayout = finder.castView(view, R.id.top_level_layout, "field 'topLevelLayout'");
    view = finder.findRequiredView(source, R.id.job_years_tv, "field 'jobYearsTv'");
    target.jobYearsTv = finder.castView(view, R.id.job_years_tv, "field 'jobYearsTv'");
    view = finder.findRequiredView(source, R.id.job_years_layout, "field 'jobYearsLayout'");
    target.jobYearsLayout = finder.castView(view, R.id.job_years_layout, "field 'jobYearsLayout'");
    view = finder.findRequiredView(source, R.id.job_tv_image, "field 'jobTvImage'");
    target.jobTvImage = finder.castView(view, R.id.job_tv_image, "field 'jobTvImage'");
    view = finder.findRequiredView(source, R.id.job_tv, "field 'jobTv'");
    target.jobTv = finder.castView(view, R.id.job_tv, "field 'jobTv'");
    view = finder.findRequiredView(source, R.id.rl_job, "field 'rlJob'");
    target.rlJob = finder.castView(view, R.id.rl_job, "field 'rlJob'");
  }

  /**
   * Nulls every field that bind set, so the activity stops holding view references. Any access to
   * these fields after this throws NullPointerException.
   */
  @Override public void unbind(T target) {
    target.app_setting_title_bar = null;
    target.headImage = null;
    target.mainInfoCircleView = null;
    target.headImageTv = null;
    target.storesNameLayout = null;
    target.nameTv = null;
    target.nameLayout = null;
    target.genderTv = null;
    target.genderLayout = null;
    target.ablitityMarkTv = null;
    target.abilityMarkLayout = null;
    target.topLevelTv = null;
    target.topLevelLayout = null;
    target.jobYearsTv = null;
    target.jobYearsLayout = null;
    target.jobTvImage = null;
    target.jobTv = null;
    target.rlJob = null;
  }
}
