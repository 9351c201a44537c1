/*
 * Connects the three views that RobRewardActivity uses to its fields by id, and clears them again.
 * bind looks up each id under source and casts the view to the field's type. findRequiredView
 * fails when an id is missing. unbind sets the same three fields to null.
 */
package app.velnezo.com.ui.reward;

import android.view.View;

import app.velnezo.com.R;

import butterknife.ButterKnife;

public class RobRewardActivity$$ViewBinder<T extends RobRewardActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = finder.castView(view, R.id.head_view, "field 'headView'");
    view = finder.findRequiredView(source, R.id.rob_reward_recycleView, "field 'robRewardRecycleView'");
    target.robRewardRecycleView = finder.castView(view, R.id.rob_reward_recycleView, "field 'robRewardRecycleView'");
    view = finder.findRequiredView(source, R.id.no_message_layout, "field 'noMessageLayout'");
    target.noMessageLayout = finder.castView(view, R.id.no_message_layout, "field 'noMessageLayout'");
  }

  /**
   * Clears exactly the fields bind set, so the activity holds no view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.headView = null;
    target.robRewardRecycleView = null;
    target.noMessageLayout = null;
  }
}
