/*
 * Connects GroupMemberActivity's header and member list fields to their layout views by resource
 * id, and clears both fields again on unbind.
 */
package app.velnezo.com.ui.master;

import android.view.View;

import app.velnezo.com.R;
import app.velnezo.com.share.HeadView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class GroupMemberActivity$$ViewBinder<T extends GroupMemberActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required view is found in source and cast to the field's type; if one is missing, the
   * lookup fails and names the quoted field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_view, "field 'mHeadView'");
    target.mHeadView = finder.castView(view, R.id.head_view, "field 'mHeadView'");
    view = finder.findRequiredView(source, R.id.group_member_recycle, "field 'mGroupMemberRecycle'");
    target.mGroupMemberRecycle = finder.castView(view, R.id.group_member_recycle, "field 'mGroupMemberRecycle'");
  }

  /**
   * Releases both views; bind must run again before they are used.
   */
  @Override public void unbind(T target) {
    target.mHeadView = null;
    target.mGroupMemberRecycle = null;
  }
}
