/*
 * Connects the fragment's reward list field to its layout: bind finds the view with the
 * reward_movement_recycle_view id, casts it and stores it in the field, and unbind sets that field
 * back to null.
 */
package app.velnezo.com.ui.main;

import android.view.View;

import app.velnezo.com.R;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class RewardMovementFragment$$ViewBinder<T extends RewardMovementFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the layout has no view with
    // this id, so the field is never left null after bind.
    view = finder.findRequiredView(source, R.id.reward_movement_recycle_view, "field 'reward_movement_recycle_view'");
    target.reward_movement_recycle_view = finder.castView(view, R.id.reward_movement_recycle_view, "field 'reward_movement_recycle_view'");
  }

  @Override public void unbind(T target) {
    target.reward_movement_recycle_view = null;
  }
}
