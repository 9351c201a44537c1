/*
 * Binds FriendFragment0's layout views to its fields and releases them again. bind looks up each
 * id in the given source, casts the view to the field's type and assigns it. Five of the views
 * also get a debouncing click listener that forwards to the fragment's single onClick, which
 * switches on the view id. unbind clears all thirteen fields, so the fields are only valid between
 * bind and unbind.
 */
package app.velnezo.com.person.ui.friend;

import android.view.View;

import app.velnezo.com.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife.bind(this, view) in the fragment resolves to this binder for the FriendFragment0
 * type; T lets subclasses reuse it.
 */
public class FriendFragment0$$ViewBinder<T extends FriendFragment0> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if an id is absent from the inflated friend_tag_fragment layout, so
   * every id used here must exist there. The quoted description only appears in that error
   * message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.headview, "field 'headview'");
    target.headview = finder.castView(view, R.id.headview, "field 'headview'");
    view = finder.findRequiredView(source, R.id.conn_web, "field 'conn_web'");
    target.conn_web = finder.castView(view, R.id.conn_web, "field 'conn_web'");
    view = finder.findRequiredView(source, R.id.tv_connection, "field 'tv_connection' and method 'onClick'");
    target.tv_connection = finder.castView(view, R.id.tv_connection, "field 'tv_connection'");
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // then calls doClick. doClick passes the clicked view on so the fragment's onClick can branch
    // on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.none_net_ll, "field 'none_net_ll' and method 'onClick'");
    target.none_net_ll = finder.castView(view, R.id.none_net_ll, "field 'none_net_ll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.myProgressBar, "field 'myProgressBar'");
    target.myProgressBar = finder.castView(view, R.id.myProgressBar, "field 'myProgressBar'");
    // The three row layouts below all route to the same onClick; the id alone decides which screen
    // opens.
    view = finder.findRequiredView(source, R.id.ll_my_footprint, "field 'll_my_footprint' and method 'onClick'");
    target.ll_my_footprint = finder.castView(view, R.id.ll_my_footprint, "field 'll_my_footprint'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_friend, "field 'll_my_friend' and method 'onClick'");
    target.ll_my_friend = finder.castView(view, R.id.ll_my_friend, "field 'll_my_friend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_newfriend, "field 'll_my_newfriend' and method 'onClick'");
    target.ll_my_newfriend = finder.castView(view, R.id.ll_my_newfriend, "field 'll_my_newfriend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The remaining views are display-only: they are filled by the fragment's network callbacks
    // and get no listener.
    view = finder.findRequiredView(source, R.id.tv_num_newfriend, "field 'tv_num_newfriend'");
    target.tv_num_newfriend = finder.castView(view, R.id.tv_num_newfriend, "field 'tv_num_newfriend'");
    view = finder.findRequiredView(source, R.id.user_head_im, "field 'user_head_im'");
    target.user_head_im = finder.castView(view, R.id.user_head_im, "field 'user_head_im'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.iv_nums, "field 'iv_nums'");
    target.iv_nums = finder.castView(view, R.id.iv_nums, "field 'iv_nums'");
    view = finder.findRequiredView(source, R.id.tv_resume1, "field 'tv_resume1'");
    target.tv_resume1 = finder.castView(view, R.id.tv_resume1, "field 'tv_resume1'");
  }

  /**
   * Nulls every bound field so the fragment keeps no view references after onDestroyView; code
   * touching these fields afterwards sees null.
   */
  @Override public void unbind(T target) {
    target.headview = null;
    target.conn_web = null;
    target.tv_connection = null;
    target.none_net_ll = null;
    target.myProgressBar = null;
    target.ll_my_footprint = null;
    target.ll_my_friend = null;
    target.ll_my_newfriend = null;
    target.tv_num_newfriend = null;
    target.user_head_im = null;
    target.tv_name = null;
    target.iv_nums = null;
    target.tv_resume1 = null;
  }
}
