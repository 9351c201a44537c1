/*
 * Connects a MedalAuthActivity to its layout. bind stores five views in the activity's fields and
 * routes clicks on the identity, resume and master views to the activity's single onClick, which
 * tells them apart by view id. unbind clears the fields but leaves the click listeners on the
 * views.
 */
package app.velnezo.com.person.ui.userinfo;

import android.view.View;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.share.HeadView2;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MedalAuthActivity$$ViewBinder<T extends MedalAuthActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = finder.castView(view, R.id.head_view, "field 'headView'");
    view = finder.findRequiredView(source, R.id.tv_identity, "field 'tvIdentity' and method 'onClick'");
    target.tvIdentity = finder.castView(view, R.id.tv_identity, "field 'tvIdentity'");
    // DebouncingOnClickListener ignores a click that arrives right after another, so a quick
    // double tap calls onClick once instead of opening a dialog or screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_resume, "field 'tvResume' and method 'onClick'");
    target.tvResume = finder.castView(view, R.id.tv_resume, "field 'tvResume'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_master, "field 'tvMaster' and method 'onClick'");
    target.tvMaster = finder.castView(view, R.id.tv_master, "field 'tvMaster'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvMore is only stored in its field; unlike the three views above, it gets no click listener.
    view = finder.findRequiredView(source, R.id.tv_more, "field 'tvMore'");
    target.tvMore = finder.castView(view, R.id.tv_more, "field 'tvMore'");
  }

  @Override public void unbind(T target) {
    target.headView = null;
    target.tvIdentity = null;
    target.tvResume = null;
    target.tvMaster = null;
    target.tvMore = null;
  }
}
