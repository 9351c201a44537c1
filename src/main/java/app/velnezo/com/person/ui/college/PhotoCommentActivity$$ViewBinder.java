/*
 * Wires the photo comment screen to its layout: bind stores the close label, the reminder text and
 * the comment list in the target's fields, and unbind sets all three to null.
 */
package app.velnezo.com.person.ui.college;

import android.view.View;
import android.widget.TextView;

import app.velnezo.com.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class PhotoCommentActivity$$ViewBinder<T extends PhotoCommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_close, "field 'tv_close' and method 'onClick'");
    target.tv_close = finder.castView(view, R.id.tv_close, "field 'tv_close'");
    // Clicks on the close label reach the target's onClick through a debouncing listener, so rapid
    // repeated taps do not each trigger it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.reminder_tv, "field 'reminder_tv'");
    target.reminder_tv = finder.castView(view, R.id.reminder_tv, "field 'reminder_tv'");
    view = finder.findRequiredView(source, R.id.commit_recycle, "field 'commit_recycle'");
    target.commit_recycle = finder.castView(view, R.id.commit_recycle, "field 'commit_recycle'");
  }

  @Override public void unbind(T target) {
    target.tv_close = null;
    target.reminder_tv = null;
    target.commit_recycle = null;
  }
}
