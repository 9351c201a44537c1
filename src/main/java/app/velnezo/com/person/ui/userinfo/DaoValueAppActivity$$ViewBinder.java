/*
 * Connects DaoValueAppActivity's layout to its fields and its click handler. bind looks up each
 * required view by id in source, casts it to the field's type and stores it on the target. For
 * every entry except headView it also attaches a debouncing listener that forwards the tap to
 * target.onClick. unbind clears the same sixteen fields. bind has to run after the target's
 * content view is set, because each lookup searches that view tree.
 */
package app.velnezo.com.person.ui.userinfo;

import android.view.View;

import app.velnezo.com.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Typed on the activity so bind and unbind can read and write its package-visible view fields
 * directly.
 */
public class DaoValueAppActivity$$ViewBinder<T extends app.velnezo.com.person.ui.userinfo.DaoValueAppActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each entry follows the same steps: find the required view, cast it into the field, and for the
   * clickable ones hook a listener to the shared onClick.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every entry; each listener is set on it before the next lookup overwrites it.
    View view;
    // findRequiredView fails with an error that includes the description string when source has no
    // view with this id, so a layout without head_view cannot be bound at all.
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    // castView converts to HeadView2, the field's declared type; the description is reported if
    // the view in the layout is of another type.
    target.headView = finder.castView(view, R.id.head_view, "field 'headView'");
    // The description names both the field and the onClick method, so a missing file2 is reported
    // against both bindings.
    view = finder.findRequiredView(source, R.id.file2, "field 'file2' and method 'onClick'");
    target.file2 = finder.castView(view, R.id.file2, "field 'file2'");
    // DebouncingOnClickListener ignores a tap that arrives while a previous tap's reset is still
    // pending, so a quick double tap reaches onClick once; the activity applies its own fast-click
    // check on top of this.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // target is final so the anonymous listener can capture it; every entry calls the same
          // onClick, which tells the entries apart by view id.
          target.onClick(p0);
        }
      });
    // file3 and file4 repeat the file2 steps; if any id is absent, bind stops at that entry and
    // every later field stays null.
    view = finder.findRequiredView(source, R.id.file3, "field 'file3' and method 'onClick'");
    target.file3 = finder.castView(view, R.id.file3, "field 'file3'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.file4, "field 'file4' and method 'onClick'");
    target.file4 = finder.castView(view, R.id.file4, "field 'file4'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.sport_ttv, "field 'sport_ttv' and method 'onClick'");
    target.sport_ttv = finder.castView(view, R.id.sport_ttv, "field 'sport_ttv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.reward_ttv, "field 'reward_ttv' and method 'onClick'");
    target.reward_ttv = finder.castView(view, R.id.reward_ttv, "field 'reward_ttv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.test_ttv, "field 'test_ttv' and method 'onClick'");
    target.test_ttv = finder.castView(view, R.id.test_ttv, "field 'test_ttv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_ttv, "field 'activity_ttv' and method 'onClick'");
    target.activity_ttv = finder.castView(view, R.id.activity_ttv, "field 'activity_ttv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.resume_template_ttv, "field 'resume_template_ttv' and method 'onClick'");
    target.resume_template_ttv = finder.castView(view, R.id.resume_template_ttv, "field 'resume_template_ttv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.city_service_ttv, "field 'city_service_ttv' and method 'onClick'");
    target.city_service_ttv = finder.castView(view, R.id.city_service_ttv, "field 'city_service_ttv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.topup_phone_ttv, "field 'topup_phone_ttv' and method 'onClick'");
    target.topup_phone_ttv = finder.castView(view, R.id.topup_phone_ttv, "field 'topup_phone_ttv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.share_bicycle_ttv, "field 'share_bicycle_ttv' and method 'onClick'");
    target.share_bicycle_ttv = finder.castView(view, R.id.share_bicycle_ttv, "field 'share_bicycle_ttv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.hotel_ttv, "field 'hotel_ttv' and method 'onClick'");
    target.hotel_ttv = finder.castView(view, R.id.hotel_ttv, "field 'hotel_ttv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.air_ttv, "field 'air_ttv' and method 'onClick'");
    target.air_ttv = finder.castView(view, R.id.air_ttv, "field 'air_ttv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.train_ttv, "field 'train_ttv' and method 'onClick'");
    target.train_ttv = finder.castView(view, R.id.train_ttv, "field 'train_ttv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // courier_ttv is bound last; its taps, like those of the other eleven _ttv entries, end in the
    // activity's shared toast branch.
    view = finder.findRequiredView(source, R.id.courier_ttv, "field 'courier_ttv' and method 'onClick'");
    target.courier_ttv = finder.castView(view, R.id.courier_ttv, "field 'courier_ttv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls every field that bind set, dropping the activity's references to its views; the click
   * listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.headView = null;
    target.file2 = null;
    target.file3 = null;
    target.file4 = null;
    target.sport_ttv = null;
    target.reward_ttv = null;
    target.test_ttv = null;
    target.activity_ttv = null;
    target.resume_template_ttv = null;
    target.city_service_ttv = null;
    target.topup_phone_ttv = null;
    target.share_bicycle_ttv = null;
    target.hotel_ttv = null;
    target.air_ttv = null;
    target.train_ttv = null;
    target.courier_ttv = null;
  }
}
