/*
 * Connects the Butter Knife field bindings of MyFileActivity to its inflated layout. bind looks up
 * each view by its resource id and casts it to the declared type of the matching field, and unbind
 * sets those same fields back to null. ButterKnife.bind(this) in the activity calls bind, so
 * setContentView has to run first or the lookups find nothing. Each id has to be present in the
 * layout, because a missing required view makes the finder throw, naming the field. bind and
 * unbind list the same thirty fields, so a field added to the activity has to be added to both.
 */
package app.velnezo.com.ui.myfile;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.definedview.wraprecycleview.HisMasterHeadView;
import app.velnezo.com.definedview.wraprecycleview.HisTudiView;
import app.velnezo.com.share.HeadView;

import butterknife.ButterKnife;

/**
 * The type parameter lets this binder serve MyFileActivity or any subclass, since it only touches
 * fields declared on MyFileActivity. Those fields have package visibility, and this class sits in
 * the same package, so it can assign them directly.
 */
public class MyFileActivity$$ViewBinder<T extends MyFileActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each binding takes two steps: findRequiredView resolves the id against source, and castView
   * converts the result to the type of the target field. The quoted string is only used as the
   * field description in the exception message when a view is missing or has the wrong type. The
   * fields are assigned in declaration order, and the order has no effect on the result.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view local is reused for every lookup. It only carries each found view into the castView
    // call that follows it.
    view = finder.findRequiredView(source, R.id.iv_encode, "field 'iv_encode'");
    target.iv_encode = finder.castView(view, R.id.iv_encode, "field 'iv_encode'");
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = finder.castView(view, R.id.head_view, "field 'headView'");
    view = finder.findRequiredView(source, R.id.user_head_im, "field 'userHeadIm'");
    target.userHeadIm = finder.castView(view, R.id.user_head_im, "field 'userHeadIm'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.credits_tv, "field 'creditsTv'");
    target.creditsTv = finder.castView(view, R.id.credits_tv, "field 'creditsTv'");
    view = finder.findRequiredView(source, R.id.job_years_tv, "field 'jobYearsTv'");
    target.jobYearsTv = finder.castView(view, R.id.job_years_tv, "field 'jobYearsTv'");
    view = finder.findRequiredView(source, R.id.hight_level_tv, "field 'hightLevelTv'");
    target.hightLevelTv = finder.castView(view, R.id.hight_level_tv, "field 'hightLevelTv'");
    view = finder.findRequiredView(source, R.id.job_location_tv, "field 'jobLocationTv'");
    target.jobLocationTv = finder.castView(view, R.id.job_location_tv, "field 'jobLocationTv'");
    // The gender_tv id is bound to the ImageView field genderImage. castView returns whatever type
    // the field declares, so the layout element behind this id has to be an ImageView subclass or
    // the cast fails.
    view = finder.findRequiredView(source, R.id.gender_tv, "field 'genderImage'");
    target.genderImage = finder.castView(view, R.id.gender_tv, "field 'genderImage'");
    view = finder.findRequiredView(source, R.id.age_tv, "field 'ageTv'");
    target.ageTv = finder.castView(view, R.id.age_tv, "field 'ageTv'");
    view = finder.findRequiredView(source, R.id.his_master, "field 'hisMaster'");
    target.hisMaster = finder.castView(view, R.id.his_master, "field 'hisMaster'");
    view = finder.findRequiredView(source, R.id.unfold, "field 'unfold'");
    target.unfold = finder.castView(view, R.id.unfold, "field 'unfold'");
    // This view is bound here, but its layout manager and adapter are set later in the activity's
    // initView, not by the binder.
    view = finder.findRequiredView(source, R.id.his_master_recycle, "field 'hisMasterRecycle'");
    target.hisMasterRecycle = finder.castView(view, R.id.his_master_recycle, "field 'hisMasterRecycle'");
    view = finder.findRequiredView(source, R.id.his_tudi, "field 'hisTudi'");
    target.hisTudi = finder.castView(view, R.id.his_tudi, "field 'hisTudi'");
    view = finder.findRequiredView(source, R.id.his_tudi_unfold, "field 'hisTudiUnfold'");
    target.hisTudiUnfold = finder.castView(view, R.id.his_tudi_unfold, "field 'hisTudiUnfold'");
    view = finder.findRequiredView(source, R.id.first_row_linear, "field 'firstRowLinear'");
    target.firstRowLinear = finder.castView(view, R.id.first_row_linear, "field 'firstRowLinear'");
    view = finder.findRequiredView(source, R.id.user_level, "field 'userLevel'");
    target.userLevel = finder.castView(view, R.id.user_level, "field 'userLevel'");
    view = finder.findRequiredView(source, R.id.user_title, "field 'userTitle'");
    target.userTitle = finder.castView(view, R.id.user_title, "field 'userTitle'");
    view = finder.findRequiredView(source, R.id.his_master_one, "field 'hisMasterOne'");
    target.hisMasterOne = finder.castView(view, R.id.his_master_one, "field 'hisMasterOne'");
    view = finder.findRequiredView(source, R.id.his_master_two, "field 'hisMasterTwo'");
    target.hisMasterTwo = finder.castView(view, R.id.his_master_two, "field 'hisMasterTwo'");
    view = finder.findRequiredView(source, R.id.his_master_three, "field 'hisMasterThree'");
    target.hisMasterThree = finder.castView(view, R.id.his_master_three, "field 'hisMasterThree'");
    view = finder.findRequiredView(source, R.id.his_master_four, "field 'hisMasterFour'");
    target.hisMasterFour = finder.castView(view, R.id.his_master_four, "field 'hisMasterFour'");
    view = finder.findRequiredView(source, R.id.hist_master_one_row, "field 'histMasterOneRow'");
    target.histMasterOneRow = finder.castView(view, R.id.hist_master_one_row, "field 'histMasterOneRow'");
    view = finder.findRequiredView(source, R.id.second_row_linear, "field 'second_row_linear'");
    target.second_row_linear = finder.castView(view, R.id.second_row_linear, "field 'second_row_linear'");
    view = finder.findRequiredView(source, R.id.his_tudi_level1, "field 'hisTudiLevel1'");
    target.hisTudiLevel1 = finder.castView(view, R.id.his_tudi_level1, "field 'hisTudiLevel1'");
    view = finder.findRequiredView(source, R.id.his_tudi_level2, "field 'hisTudiLevel2'");
    target.hisTudiLevel2 = finder.castView(view, R.id.his_tudi_level2, "field 'hisTudiLevel2'");
    view = finder.findRequiredView(source, R.id.his_tudi_level3, "field 'hisTudiLevel3'");
    target.hisTudiLevel3 = finder.castView(view, R.id.his_tudi_level3, "field 'hisTudiLevel3'");
    view = finder.findRequiredView(source, R.id.his_tudi_level4, "field 'hisTudiLevel4'");
    target.hisTudiLevel4 = finder.castView(view, R.id.his_tudi_level4, "field 'hisTudiLevel4'");
    view = finder.findRequiredView(source, R.id.his_tudi_level5, "field 'hisTudiLevel5'");
    target.hisTudiLevel5 = finder.castView(view, R.id.his_tudi_level5, "field 'hisTudiLevel5'");
    view = finder.findRequiredView(source, R.id.his_tudi_level6, "field 'hisTudiLevel6'");
    target.hisTudiLevel6 = finder.castView(view, R.id.his_tudi_level6, "field 'hisTudiLevel6'");
  }

  /**
   * Nulls every field that bind assigned, so the activity stops holding references to the views
   * once unbinding is done. Nothing here touches listeners or adapters set elsewhere, and any
   * later use of these fields will see null.
   */
  @Override public void unbind(T target) {
    target.iv_encode = null;
    target.headView = null;
    target.userHeadIm = null;
    target.userName = null;
    target.creditsTv = null;
    target.jobYearsTv = null;
    target.hightLevelTv = null;
    target.jobLocationTv = null;
    target.genderImage = null;
    target.ageTv = null;
    target.hisMaster = null;
    target.unfold = null;
    target.hisMasterRecycle = null;
    target.hisTudi = null;
    target.hisTudiUnfold = null;
    target.firstRowLinear = null;
    target.userLevel = null;
    target.userTitle = null;
    target.hisMasterOne = null;
    target.hisMasterTwo = null;
    target.hisMasterThree = null;
    target.hisMasterFour = null;
    target.histMasterOneRow = null;
    target.second_row_linear = null;
    target.hisTudiLevel1 = null;
    target.hisTudiLevel2 = null;
    target.hisTudiLevel3 = null;
    target.hisTudiLevel4 = null;
    target.hisTudiLevel5 = null;
    target.hisTudiLevel6 = null;
  }
}
