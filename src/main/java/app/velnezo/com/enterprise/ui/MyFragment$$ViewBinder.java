/*
 * Connects MyFragment's annotated view fields to the views of its inflated layout and later clears
 * them again. bind runs the same two steps for each of 23 fields: findRequiredView looks the id up
 * in source, then castView converts the result to the field's declared type, with the quoted field
 * description naming the field if either step fails. unbind sets the same 23 fields back to null,
 * so both methods must be kept in step whenever a bound field is added to or removed from the
 * fragment.
 */
package app.velnezo.com.enterprise.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.CustomImageView;

import butterknife.ButterKnife;

/**
 * ButterKnife.bind(this, view) in the fragment's onCreateView finds this class by the fragment's
 * class name plus $$ViewBinder, so renaming or moving either class breaks that lookup.
 */
public class MyFragment$$ViewBinder<T extends app.velnezo.com.enterprise.ui.MyFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view the fragment inflated; every lookup is required, so the layout must
   * hold each id used here or binding stops at the first missing one and no later field is set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The single local view only carries each found view into the following castView call and is
    // reused for every field.
    view = (View) finder.findRequiredView(source, R.id.rl_company, "field 'company'");
    target.company = (RelativeLayout) finder.castView(view, R.id.rl_company, "field 'company'");
    view = (View) finder.findRequiredView(source, R.id.user_fg_head_im, "field 'userFgHeadIm'");
    target.userFgHeadIm = (CustomImageView) finder.castView(view, R.id.user_fg_head_im, "field 'userFgHeadIm'");
    // The id and the field differ in their first letters (yb_ versus rb_); both are used as they
    // stand, and the description follows the Java field name so an error points at the field, not
    // the id.
    view = (View) finder.findRequiredView(source, R.id.yb_renwu_recycle, "field 'rb_renwu_recycle'");
    target.rb_renwu_recycle = (RecyclerView) finder.castView(view, R.id.yb_renwu_recycle, "field 'rb_renwu_recycle'");
    view = (View) finder.findRequiredView(source, R.id.setting_image, "field 'setting'");
    target.setting = (ImageView) finder.castView(view, R.id.setting_image, "field 'setting'");
    view = (View) finder.findRequiredView(source, R.id.company_dengji, "field 'companyDengji'");
    target.companyDengji = (ImageView) finder.castView(view, R.id.company_dengji, "field 'companyDengji'");
    view = (View) finder.findRequiredView(source, R.id.my_lingqian, "field 'LingQian'");
    target.LingQian = (LinearLayout) finder.castView(view, R.id.my_lingqian, "field 'LingQian'");
    view = (View) finder.findRequiredView(source, R.id.my_yunbao, "field 'YuanBao'");
    target.YuanBao = (LinearLayout) finder.castView(view, R.id.my_yunbao, "field 'YuanBao'");
    view = (View) finder.findRequiredView(source, R.id.rl_hr, "field 'rlHr'");
    target.rlHr = (RelativeLayout) finder.castView(view, R.id.rl_hr, "field 'rlHr'");
    view = (View) finder.findRequiredView(source, R.id.rl_newJob, "field 'rlNewJod'");
    target.rlNewJod = (RelativeLayout) finder.castView(view, R.id.rl_newJob, "field 'rlNewJod'");
    view = (View) finder.findRequiredView(source, R.id.rl_guanliJob, "field 'rlGuanLiJob'");
    target.rlGuanLiJob = (RelativeLayout) finder.castView(view, R.id.rl_guanliJob, "field 'rlGuanLiJob'");
    view = (View) finder.findRequiredView(source, R.id.tv_company_home, "field 'companyHome'");
    target.companyHome = (TextView) finder.castView(view, R.id.tv_company_home, "field 'companyHome'");
    view = (View) finder.findRequiredView(source, R.id._myjob, "field 'jobNum'");
    target.jobNum = (TextView) finder.castView(view, R.id._myjob, "field 'jobNum'");
    view = (View) finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = (TextView) finder.castView(view, R.id.user_name, "field 'userName'");
    view = (View) finder.findRequiredView(source, R.id.user_job, "field 'userJob'");
    target.userJob = (TextView) finder.castView(view, R.id.user_job, "field 'userJob'");
    view = (View) finder.findRequiredView(source, R.id.ren_zhen_image, "field 'renZhenImage'");
    target.renZhenImage = (ImageView) finder.castView(view, R.id.ren_zhen_image, "field 'renZhenImage'");
    view = (View) finder.findRequiredView(source, R.id.company_name, "field 'companyName'");
    target.companyName = (TextView) finder.castView(view, R.id.company_name, "field 'companyName'");
    view = (View) finder.findRequiredView(source, R.id.tv_lingqian, "field 'tvLingqian'");
    target.tvLingqian = (TextView) finder.castView(view, R.id.tv_lingqian, "field 'tvLingqian'");
    view = (View) finder.findRequiredView(source, R.id.tv_yuanbao, "field 'tvYuanbao'");
    target.tvYuanbao = (TextView) finder.castView(view, R.id.tv_yuanbao, "field 'tvYuanbao'");
    view = (View) finder.findRequiredView(source, R.id.loading_shen_he, "field 'loadingShenHe'");
    target.loadingShenHe = (TextView) finder.castView(view, R.id.loading_shen_he, "field 'loadingShenHe'");
    view = (View) finder.findRequiredView(source, R.id.done_ren_zhen, "field 'doneRenZhen'");
    target.doneRenZhen = (TextView) finder.castView(view, R.id.done_ren_zhen, "field 'doneRenZhen'");
    view = (View) finder.findRequiredView(source, R.id.go_ren_zhen, "field 'goRenZhen'");
    target.goRenZhen = (TextView) finder.castView(view, R.id.go_ren_zhen, "field 'goRenZhen'");
    view = (View) finder.findRequiredView(source, R.id.hr_done, "field 'hrDone'");
    target.hrDone = (TextView) finder.castView(view, R.id.hr_done, "field 'hrDone'");
    view = (View) finder.findRequiredView(source, R.id.yb_duihuan, "field 'ybDuihuan'");
    target.ybDuihuan = (TextView) finder.castView(view, R.id.yb_duihuan, "field 'ybDuihuan'");
  }

  /**
   * Only the fragment's references are cleared, which lets the destroyed view hierarchy be
   * collected; the views themselves are not touched and listeners set on them stay in place.
   */
  @Override public void unbind(T target) {
    target.company = null;
    target.userFgHeadIm = null;
    target.rb_renwu_recycle = null;
    target.setting = null;
    target.companyDengji = null;
    target.LingQian = null;
    target.YuanBao = null;
    target.rlHr = null;
    target.rlNewJod = null;
    target.rlGuanLiJob = null;
    target.companyHome = null;
    target.jobNum = null;
    target.userName = null;
    target.userJob = null;
    target.renZhenImage = null;
    target.companyName = null;
    target.tvLingqian = null;
    target.tvYuanbao = null;
    target.loadingShenHe = null;
    target.doneRenZhen = null;
    target.goRenZhen = null;
    target.hrDone = null;
    target.ybDuihuan = null;
  }
}
