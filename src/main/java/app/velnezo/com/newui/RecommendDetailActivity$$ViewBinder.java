/*
 * Binds RecommendDetailActivity's header bar, recycler list, progress container and "add position"
 * text view to their layout ids. Only tv_addposition gets a debounced listener that forwards
 * clicks to the activity's onClick. The activity calls this through ButterKnife.bind after
 * setContentView, and unbind nulls all four fields.
 */
package app.velnezo.com.newui;

import android.view.View;

import app.velnezo.com.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class RecommendDetailActivity$$ViewBinder<T extends RecommendDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_view, "field 'mHeadView'");
    target.mHeadView = finder.castView(view, R.id.head_view, "field 'mHeadView'");
    view = finder.findRequiredView(source, R.id.xrv_position, "field 'xrv_position'");
    target.xrv_position = finder.castView(view, R.id.xrv_position, "field 'xrv_position'");
    view = finder.findRequiredView(source, R.id.ll_progress, "field 'll_progress'");
    target.ll_progress = finder.castView(view, R.id.ll_progress, "field 'll_progress'");
    // This is the one id in the activity's @OnClick list, so it is the only view here that gets a
    // listener; the other three are plain field bindings.
    view = finder.findRequiredView(source, R.id.tv_addposition, "field 'tv_addposition' and method 'onClick'");
    target.tv_addposition = finder.castView(view, R.id.tv_addposition, "field 'tv_addposition'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mHeadView = null;
    target.xrv_position = null;
    target.ll_progress = null;
    target.tv_addposition = null;
  }
}
