/*
 * Connects ReadPackActivity's three TextView fields to the views with the same ids and sends
 * clicks on the button and close views to the activity's onClick; unbind clears the same fields
 * again. The activity calls this through ButterKnife.bind right after setContentView, so each id
 * must already exist in the layout by then.
 */
package app.velnezo.com.newui;

import android.view.View;
import android.widget.TextView;

import app.velnezo.com.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ReadPackActivity$$ViewBinder<T extends ReadPackActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field and method description when the id is absent,
    // so binding stops at the first missing view.
    view = finder.findRequiredView(source, R.id.button_tv, "field 'button_tv' and method 'onClick'");
    target.button_tv = finder.castView(view, R.id.button_tv, "field 'button_tv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.close_tv, "field 'close_tv' and method 'onClick'");
    target.close_tv = finder.castView(view, R.id.close_tv, "field 'close_tv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.number_tv, "field 'number_tv'");
    target.number_tv = finder.castView(view, R.id.number_tv, "field 'number_tv'");
  }

  /**
   * Only the field references are nulled; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.button_tv = null;
    target.close_tv = null;
    target.number_tv = null;
  }
}
