/*
 * Puts InputContactActivity's header view and its two buttons into the activity's fields, looking
 * each view up by id in the given source. Clicks on both buttons go to the activity's single
 * onClick, which tells them apart by view id. unbind clears the three fields so the activity no
 * longer holds those views.
 */
package app.velnezo.com.person.ui.userinfo.conlist;

import android.view.View;
import android.widget.Button;

import app.velnezo.com.R;
import app.velnezo.com.share.HeadView2;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class InputContactActivity$$ViewBinder<T extends InputContactActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field if the id is not in the layout, so the
    // field is never left null.
    view = finder.findRequiredView(source, R.id.headview, "field 'headview'");
    target.headview = finder.castView(view, R.id.headview, "field 'headview'");
    view = finder.findRequiredView(source, R.id.input_contact, "field 'inputContact' and method 'onClick'");
    target.inputContact = finder.castView(view, R.id.input_contact, "field 'inputContact'");
    // DebouncingOnClickListener drops clicks that come too close together, so a double tap cannot
    // run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.jump2, "field 'jump2' and method 'onClick'");
    target.jump2 = finder.castView(view, R.id.jump2, "field 'jump2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.headview = null;
    target.inputContact = null;
    target.jump2 = null;
  }
}
