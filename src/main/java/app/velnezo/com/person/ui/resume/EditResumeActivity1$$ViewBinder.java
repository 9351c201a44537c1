/*
 * Connects the resume screen's annotated view fields to views in its layout and later clears them.
 * bind looks up each view by resource id through the finder and stores it, cast, in the matching
 * field of the target. unbind sets the same fields back to null. The two methods share only the
 * target's fields, so a field added to one must also be handled in the other.
 */
package app.velnezo.com.person.ui.resume;

import android.view.View;

import app.velnezo.com.R;

import butterknife.ButterKnife;

public class EditResumeActivity1$$ViewBinder<T extends EditResumeActivity1> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView searches under source for each resource id and fails with the quoted field
   * description if the layout lacks it. castView then converts the view to the field's declared
   * type, so a layout element of the wrong class fails during binding rather than at first use.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_view, "field 'mHeadView'");
    target.mHeadView = finder.castView(view, R.id.head_view, "field 'mHeadView'");
    view = finder.findRequiredView(source, R.id.abPullToRefresh, "field 'abPullToRefresh'");
    target.abPullToRefresh = finder.castView(view, R.id.abPullToRefresh, "field 'abPullToRefresh'");
    view = finder.findRequiredView(source, R.id.user_head_im, "field 'user_head_im'");
    target.user_head_im = finder.castView(view, R.id.user_head_im, "field 'user_head_im'");
    view = finder.findRequiredView(source, R.id.user_name_tv, "field 'user_name_tv'");
    target.user_name_tv = finder.castView(view, R.id.user_name_tv, "field 'user_name_tv'");
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tv_city'");
    target.tv_city = finder.castView(view, R.id.tv_city, "field 'tv_city'");
    view = finder.findRequiredView(source, R.id.tv_edu, "field 'tv_edu'");
    target.tv_edu = finder.castView(view, R.id.tv_edu, "field 'tv_edu'");
    view = finder.findRequiredView(source, R.id.tv_exp, "field 'tv_exp'");
    target.tv_exp = finder.castView(view, R.id.tv_exp, "field 'tv_exp'");
    view = finder.findRequiredView(source, R.id.progressBar_head, "field 'progressBar_head'");
    target.progressBar_head = finder.castView(view, R.id.progressBar_head, "field 'progressBar_head'");
    view = finder.findRequiredView(source, R.id.iv_shenFen, "field 'iv_shenFen'");
    target.iv_shenFen = finder.castView(view, R.id.iv_shenFen, "field 'iv_shenFen'");
    view = finder.findRequiredView(source, R.id.iv_lvLi, "field 'iv_lvLi'");
    target.iv_lvLi = finder.castView(view, R.id.iv_lvLi, "field 'iv_lvLi'");
    view = finder.findRequiredView(source, R.id.bottom_title, "field 'bottom_title'");
    target.bottom_title = finder.castView(view, R.id.bottom_title, "field 'bottom_title'");
    view = finder.findRequiredView(source, R.id.trv_workNum, "field 'trv_workNum'");
    target.trv_workNum = finder.castView(view, R.id.trv_workNum, "field 'trv_workNum'");
    view = finder.findRequiredView(source, R.id.trv_edu, "field 'trv_edu'");
    target.trv_edu = finder.castView(view, R.id.trv_edu, "field 'trv_edu'");
    view = finder.findRequiredView(source, R.id.trv_proj, "field 'trv_proj'");
    target.trv_proj = finder.castView(view, R.id.trv_proj, "field 'trv_proj'");
    view = finder.findRequiredView(source, R.id.my_advantage, "field 'mMyAdvantage'");
    target.mMyAdvantage = finder.castView(view, R.id.my_advantage, "field 'mMyAdvantage'");
  }

  /**
   * Nulls the same fifteen fields that bind assigned, so the target no longer holds the layout's
   * views. This list has to stay in step with bind.
   */
  @Override public void unbind(T target) {
    target.mHeadView = null;
    target.abPullToRefresh = null;
    target.user_head_im = null;
    target.user_name_tv = null;
    target.tv_city = null;
    target.tv_edu = null;
    target.tv_exp = null;
    target.progressBar_head = null;
    target.iv_shenFen = null;
    target.iv_lvLi = null;
    target.bottom_title = null;
    target.trv_workNum = null;
    target.trv_edu = null;
    target.trv_proj = null;
    target.mMyAdvantage = null;
  }
}
