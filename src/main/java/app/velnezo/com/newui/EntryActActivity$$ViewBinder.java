/*
 * Wires EntryActActivity's four bound views. bind looks up each id in source with
 * findRequiredView, casts the view to the field's declared type and stores it on the target; a
 * missing view makes bind fail with the quoted description. unbind nulls the same four fields.
 * Only tv_addposition gets a listener, and that listener forwards clicks to the target's onClick.
 */
package app.velnezo.com.newui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.share.HeadView2;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class EntryActActivity$$ViewBinder<T extends EntryActActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_view, "field 'mHeadView'");
    target.mHeadView = finder.castView(view, R.id.head_view, "field 'mHeadView'");
    view = finder.findRequiredView(source, R.id.xrv_position, "field 'xrv_position'");
    target.xrv_position = finder.castView(view, R.id.xrv_position, "field 'xrv_position'");
    view = finder.findRequiredView(source, R.id.ll_progress, "field 'll_progress'");
    target.ll_progress = finder.castView(view, R.id.ll_progress, "field 'll_progress'");
    view = finder.findRequiredView(source, R.id.tv_addposition, "field 'tv_addposition' and method 'onClick'");
    target.tv_addposition = finder.castView(view, R.id.tv_addposition, "field 'tv_addposition'");
    // DebouncingOnClickListener drops a click that comes right after one it has just passed on;
    // the activity then applies its own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mHeadView = null;
    target.xrv_position = null;
    target.ll_progress = null;
    target.tv_addposition = null;
  }
}
