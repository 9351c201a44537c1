/*
 * Copies the three views declared in RewardManagerActivity onto its fields and clears them again.
 * bind looks up each id in the given source with findRequiredView, which takes a field description
 * for its error message, then casts the view to the field's type. unbind nulls the same three
 * fields so the activity stops holding those views.
 */
package app.velnezo.com.ui.reward;

import android.view.View;

import app.velnezo.com.R;

import butterknife.ButterKnife;

public class RewardManagerActivity$$ViewBinder<T extends RewardManagerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  @SuppressWarnings("unchecked")
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = finder.castView(view, R.id.head_view, "field 'headView'");
    view = (View) finder.findRequiredView(source, R.id.reward_manager, "field 'rewardManager'");
    target.rewardManager = finder.castView(view, R.id.reward_manager, "field 'rewardManager'");
    view = (View) finder.findRequiredView(source, R.id.no_message_layout, "field 'noMessageLayout'");
    target.noMessageLayout = finder.castView(view, R.id.no_message_layout, "field 'noMessageLayout'");
  }

  @Override
  public void unbind(T target) {
    target.headView = null;
    target.rewardManager = null;
    target.noMessageLayout = null;
  }
}
