/*
 * Wires the views of a FragmentCircle layout into the fragment's fields and routes clicks to the
 * fragment's single onClick method. For each id, bind looks the view up in source, casts it to the
 * field's type and stores it on target. For the clickable ids it also installs a listener that
 * forwards the click to target.onClick, where a switch on the view id picks the action. unbind
 * clears the same fields so the fragment keeps no view references once its view is destroyed. The
 * fields and ids here must match the @Bind annotations on the fragment, or binding and clicks go
 * astray.
 */
package app.velnezo.com.person.ui.social;

import android.view.View;

import app.velnezo.com.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class FragmentCircle$$ViewBinder<T extends app.velnezo.com.person.ui.social.FragmentCircle> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout that lacks any of these ids makes binding fail
   * with the quoted field description rather than leave a null field. castView then casts the
   * found view to the field's declared type and reports the same description if the type does not
   * fit.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each setOnClickListener call attaches to the view
    // found just before it, so a lookup and its listener must stay next to each other when lines
    // are moved.
    View view;
    view = finder.findRequiredView(source, R.id.imageview_01, "field 'imageview01'");
    target.imageview01 = finder.castView(view, R.id.imageview_01, "field 'imageview01'");
    view = finder.findRequiredView(source, R.id.tv_mb, "field 'tvMb'");
    target.tvMb = finder.castView(view, R.id.tv_mb, "field 'tvMb'");
    view = finder.findRequiredView(source, R.id.start1, "field 'start1'");
    target.start1 = finder.castView(view, R.id.start1, "field 'start1'");
    view = finder.findRequiredView(source, R.id.start2, "field 'start2'");
    target.start2 = finder.castView(view, R.id.start2, "field 'start2'");
    // The description names both the field and onClick because this view is stored and also
    // listened to; the listener below goes on the same view the field now holds.
    view = finder.findRequiredView(source, R.id.tv_change_centre, "field 'tvChangeCentre' and method 'onClick'");
    target.tvChangeCentre = finder.castView(view, R.id.tv_change_centre, "field 'tvChangeCentre'");
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a fast double tap on the centre text reaches onClick once instead of requesting two
    // pages.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.centerView, "field 'centerView'");
    target.centerView = finder.castView(view, R.id.centerView, "field 'centerView'");
    // The ten friend heads, friend_head_1 to friend_head_10, each get the same forwarding
    // listener; onClick tells them apart by view id and turns each into a slot number from 1 to
    // 10.
    view = finder.findRequiredView(source, R.id.friend_head_1, "field 'friendHead1' and method 'onClick'");
    target.friendHead1 = finder.castView(view, R.id.friend_head_1, "field 'friendHead1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.friend_head_2, "field 'friendHead2' and method 'onClick'");
    target.friendHead2 = finder.castView(view, R.id.friend_head_2, "field 'friendHead2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.friend_head_3, "field 'friendHead3' and method 'onClick'");
    target.friendHead3 = finder.castView(view, R.id.friend_head_3, "field 'friendHead3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.friend_head_4, "field 'friendHead4' and method 'onClick'");
    target.friendHead4 = finder.castView(view, R.id.friend_head_4, "field 'friendHead4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.friend_head_5, "field 'friendHead5' and method 'onClick'");
    target.friendHead5 = finder.castView(view, R.id.friend_head_5, "field 'friendHead5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.friend_head_6, "field 'friendHead6' and method 'onClick'");
    target.friendHead6 = finder.castView(view, R.id.friend_head_6, "field 'friendHead6'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.friend_head_7, "field 'friendHead7' and method 'onClick'");
    target.friendHead7 = finder.castView(view, R.id.friend_head_7, "field 'friendHead7'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.friend_head_8, "field 'friendHead8' and method 'onClick'");
    target.friendHead8 = finder.castView(view, R.id.friend_head_8, "field 'friendHead8'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.friend_head_9, "field 'friendHead9' and method 'onClick'");
    target.friendHead9 = finder.castView(view, R.id.friend_head_9, "field 'friendHead9'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.friend_head_10, "field 'friendHead10' and method 'onClick'");
    target.friendHead10 = finder.castView(view, R.id.friend_head_10, "field 'friendHead10'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The circle container, the empty-state panel and button, and the main area are stored without
    // listeners; the fragment only toggles their visibility.
    view = finder.findRequiredView(source, R.id.cLayout, "field 'cLayout'");
    target.cLayout = finder.castView(view, R.id.cLayout, "field 'cLayout'");
    view = finder.findRequiredView(source, R.id.btn_nomore, "field 'btnNomore'");
    target.btnNomore = finder.castView(view, R.id.btn_nomore, "field 'btnNomore'");
    view = finder.findRequiredView(source, R.id.fl_nomore, "field 'flNomore'");
    target.flNomore = finder.castView(view, R.id.fl_nomore, "field 'flNomore'");
    view = finder.findRequiredView(source, R.id.rl_main, "field 'rlMain'");
    target.rlMain = finder.castView(view, R.id.rl_main, "field 'rlMain'");
    // The add-all button forwards to the same onClick, whose switch sends it to the bulk friend
    // request path.
    view = finder.findRequiredView(source, R.id.btn_add_all, "field 'btnAddAll' and method 'onClick'");
    target.btnAddAll = finder.castView(view, R.id.btn_add_all, "field 'btnAddAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.start3, "field 'start3'");
    target.start3 = finder.castView(view, R.id.start3, "field 'start3'");
    view = finder.findRequiredView(source, R.id.start4, "field 'start4'");
    target.start4 = finder.castView(view, R.id.start4, "field 'start4'");
    view = finder.findRequiredView(source, R.id.start5, "field 'start5'");
    target.start5 = finder.castView(view, R.id.start5, "field 'start5'");
  }

  /**
   * Nulls each of the 24 fields that bind assigned. The fragment calls this from onDestroyView,
   * and its result handler checks rlMain and flNomore for null to detect a response that arrives
   * after the view is gone.
   */
  @Override
  public void unbind(T target) {
    target.imageview01 = null;
    target.tvMb = null;
    target.start1 = null;
    target.start2 = null;
    target.tvChangeCentre = null;
    target.centerView = null;
    target.friendHead1 = null;
    target.friendHead2 = null;
    target.friendHead3 = null;
    target.friendHead4 = null;
    target.friendHead5 = null;
    target.friendHead6 = null;
    target.friendHead7 = null;
    target.friendHead8 = null;
    target.friendHead9 = null;
    target.friendHead10 = null;
    target.cLayout = null;
    target.btnNomore = null;
    target.flNomore = null;
    target.rlMain = null;
    target.btnAddAll = null;
    target.start3 = null;
    target.start4 = null;
    target.start5 = null;
  }
}
