/*
 * Connects the three views that RewardMovementActivity uses to its fields by id, and clears them
 * again. bind looks up each id under source and casts the view to the field's type.
 * findRequiredView fails when an id is missing. unbind sets the same three fields to null.
 */
package app.velnezo.com.ui.reward;

import android.view.View;

import app.velnezo.com.R;

import butterknife.ButterKnife;

public class RewardMovementActivity$$ViewBinder<T extends RewardMovementActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.reward_movement_recycle_view, "field 'reward_movement_recycle_view'");
    target.reward_movement_recycle_view = finder.castView(view, R.id.reward_movement_recycle_view, "field 'reward_movement_recycle_view'");
    view = finder.findRequiredView(source, R.id.ll_kongbai, "field 'llKongbai'");
    target.llKongbai = finder.castView(view, R.id.ll_kongbai, "field 'llKongbai'");
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = finder.castView(view, R.id.head_view, "field 'headView'");
  }

  /**
   * Clears exactly the fields bind set, so the activity holds no view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.reward_movement_recycle_view = null;
    target.llKongbai = null;
    target.headView = null;
  }
}
