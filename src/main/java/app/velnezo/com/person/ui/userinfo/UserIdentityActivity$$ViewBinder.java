/*
 * Wires UserIdentityActivity to its layout. bind looks up the header and the three clickable views
 * by id and casts each into the matching field of the target. It gives the two card images and the
 * commit button a debouncing listener that forwards to the target's single onClick, which tells
 * them apart by view id. unbind nulls the same four fields so the activity no longer holds the
 * views.
 */
package app.velnezo.com.person.ui.userinfo;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import app.velnezo.com.R;
import app.velnezo.com.share.HeadView2;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class UserIdentityActivity$$ViewBinder<T extends UserIdentityActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source, and the quoted field
    // description names the field in that error.
    view = finder.findRequiredView(source, R.id.headview, "field 'headview'");
    target.headview = finder.castView(view, R.id.headview, "field 'headview'");
    view = finder.findRequiredView(source, R.id.iv_idcard_front, "field 'ivIdcardFront' and method 'onClick'");
    target.ivIdcardFront = finder.castView(view, R.id.iv_idcard_front, "field 'ivIdcardFront'");
    // Each of the three listeners forwards the clicked view unchanged, so the target's switch on
    // getId decides what happens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_idcard_back, "field 'ivIdcardBack' and method 'onClick'");
    target.ivIdcardBack = finder.castView(view, R.id.iv_idcard_back, "field 'ivIdcardBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_commit4check, "field 'btnCommit4check' and method 'onClick'");
    target.btnCommit4check = finder.castView(view, R.id.btn_commit4check, "field 'btnCommit4check'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners stay attached to the views.
    target.headview = null;
    target.ivIdcardFront = null;
    target.ivIdcardBack = null;
    target.btnCommit4check = null;
  }
}
