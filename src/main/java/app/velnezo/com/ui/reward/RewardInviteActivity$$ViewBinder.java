/*
 * Looks up the header view, the pull-to-refresh list and the empty-state layout in a
 * RewardInviteActivity and assigns them to its fields. bind must run before any of those fields is
 * used, and unbind clears them again.
 */
package app.velnezo.com.ui.reward;

import android.view.View;
import android.widget.LinearLayout;

import app.velnezo.com.R;
import app.velnezo.com.share.HeadView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class RewardInviteActivity$$ViewBinder<T extends RewardInviteActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description if an id is not in the inflated
   * layout, so all three views must be present.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = finder.castView(view, R.id.head_view, "field 'headView'");
    view = finder.findRequiredView(source, R.id.reward_invitate_recycleView, "field 'rewardInvitateRecycleView'");
    target.rewardInvitateRecycleView = finder.castView(view, R.id.reward_invitate_recycleView, "field 'rewardInvitateRecycleView'");
    view = finder.findRequiredView(source, R.id.no_message_layout, "field 'noMessageLayout'");
    target.noMessageLayout = finder.castView(view, R.id.no_message_layout, "field 'noMessageLayout'");
  }

  /**
   * Dropping the references stops the binder from holding the activity's views; the fields stay
   * null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.headView = null;
    target.rewardInvitateRecycleView = null;
    target.noMessageLayout = null;
  }
}
