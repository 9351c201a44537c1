/*
 * Connects the activity's view fields to views in its layout and releases them again. bind finds
 * each required id through the finder, casts the view to the field's type and stores it on the
 * target, and unbind sets the same fields back to null.
 */
package app.velnezo.com.person.ui.company;

import android.view.View;

import app.velnezo.com.R;

import butterknife.ButterKnife;

/**
 * Typed on T, so the fields are assigned directly on the given activity.
 */
public class PostDetailActivity2$$ViewBinder<T extends PostDetailActivity2> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout missing one of these ids fails the bind instead of
   * leaving a null field. The quoted text names the field in that failure.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_view, "field 'mHeadView'");
    target.mHeadView = finder.castView(view, R.id.head_view, "field 'mHeadView'");
    view = finder.findRequiredView(source, R.id.xrv_position, "field 'xrvPosition'");
    target.xrvPosition = finder.castView(view, R.id.xrv_position, "field 'xrvPosition'");
    view = finder.findRequiredView(source, R.id.tv_addposition, "field 'tvAddposition'");
    target.tvAddposition = finder.castView(view, R.id.tv_addposition, "field 'tvAddposition'");
    view = finder.findRequiredView(source, R.id.tv_share, "field 'tv_share'");
    target.tv_share = finder.castView(view, R.id.tv_share, "field 'tv_share'");
    view = finder.findRequiredView(source, R.id.tv_fav, "field 'tv_fav'");
    target.tv_fav = finder.castView(view, R.id.tv_fav, "field 'tv_fav'");
    view = finder.findRequiredView(source, R.id.ll_progress, "field 'll_progress'");
    target.ll_progress = finder.castView(view, R.id.ll_progress, "field 'll_progress'");
    view = finder.findRequiredView(source, R.id.img_progress, "field 'img_progress'");
    target.img_progress = finder.castView(view, R.id.img_progress, "field 'img_progress'");
  }

  /**
   * Clears the seven fields that bind assigned, so the target no longer holds these views after
   * unbinding.
   */
  @Override
  public void unbind(T target) {
    target.mHeadView = null;
    target.xrvPosition = null;
    target.tvAddposition = null;
    target.tv_share = null;
    target.tv_fav = null;
    target.ll_progress = null;
    target.img_progress = null;
  }
}
