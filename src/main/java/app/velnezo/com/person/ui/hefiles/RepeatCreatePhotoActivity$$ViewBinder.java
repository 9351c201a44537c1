/*
 * Wires a RepeatCreatePhotoActivity to its layout. bind looks up seven views in source by id,
 * casts each to its field type and stores it on the target. It also gives the three RelativeLayout
 * rows a debouncing click listener that forwards to target.onClick. unbind clears the same seven
 * fields. bind must run before the activity reads these fields, and findRequiredView fails with
 * the quoted description when an id is absent from the layout.
 */
package app.velnezo.com.person.ui.hefiles;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.share.HeadView2;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class RepeatCreatePhotoActivity$$ViewBinder<T extends RepeatCreatePhotoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field, and the method where one is bound, so a failure for a
    // missing id can say what could not be bound.
    view = (View) finder.findRequiredView(source, R.id.head_view, "field 'mHeadView'");
    target.mHeadView = (HeadView2) finder.castView(view, R.id.head_view, "field 'mHeadView'");
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = (View) finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle' and method 'onClick'");
    target.rlTitle = (RelativeLayout) finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    // Debouncing drops repeated clicks fired in quick succession, so a quick double tap forwards
    // only one call to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_describe, "field 'tvDescribe'");
    target.tvDescribe = (TextView) finder.castView(view, R.id.tv_describe, "field 'tvDescribe'");
    view = (View) finder.findRequiredView(source, R.id.rl_describe, "field 'rlDescribe' and method 'onClick'");
    target.rlDescribe = (RelativeLayout) finder.castView(view, R.id.rl_describe, "field 'rlDescribe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_permission, "field 'tvPermission'");
    target.tvPermission = (TextView) finder.castView(view, R.id.tv_permission, "field 'tvPermission'");
    view = (View) finder.findRequiredView(source, R.id.rl_permission, "field 'rlPermission' and method 'onClick'");
    target.rlPermission = (RelativeLayout) finder.castView(view, R.id.rl_permission, "field 'rlPermission'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Drops every view reference taken in bind, so the target no longer holds them and reads each
   * field as null afterwards.
   */
  @Override public void unbind(T target) {
    target.mHeadView = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.tvDescribe = null;
    target.rlDescribe = null;
    target.tvPermission = null;
    target.rlPermission = null;
  }
}
