/*
 * Wires SocialMainFragment's views to its annotated fields and its click handler. bind looks up
 * eight views in source by resource id and stores each on the target, casting all but the two
 * plain View underline fields. The two tag texts, the search icon and the floating button each get
 * a listener that forwards to target.onClick. unbind nulls the same eight fields so the fragment
 * stops holding views once its view is gone.
 */
package app.velnezo.com.person.ui.social;

import android.view.View;

import app.velnezo.com.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class SocialMainFragment$$ViewBinder<T extends SocialMainFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from source; the quoted text names the field and
    // method only for that error message.
    view = finder.findRequiredView(source, R.id.tv_tag_zc, "field 'tvTagZc' and method 'onClick'");
    target.tvTagZc = finder.castView(view, R.id.tv_tag_zc, "field 'tvTagZc'");
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // re-enables them, so a fast double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tag_st, "field 'tvTagSt' and method 'onClick'");
    target.tvTagSt = finder.castView(view, R.id.tv_tag_st, "field 'tvTagSt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onClick'");
    target.ivSearch = finder.castView(view, R.id.iv_search, "field 'ivSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_content, "field 'idContent'");
    target.idContent = finder.castView(view, R.id.id_content, "field 'idContent'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.line_tag_zc, "field 'lineTagZc'");
    // The underline views are kept as plain View, so no cast is needed.
    target.lineTagZc = view;
    view = finder.findRequiredView(source, R.id.line_tag_st, "field 'lineTagSt'");
    target.lineTagSt = view;
    view = finder.findRequiredView(source, R.id.target_fab, "field 'targetFab' and method 'onClick'");
    target.targetFab = finder.castView(view, R.id.target_fab, "field 'targetFab'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvTagZc = null;
    target.tvTagSt = null;
    target.ivSearch = null;
    target.idContent = null;
    target.rlTitle = null;
    target.lineTagZc = null;
    target.lineTagSt = null;
    target.targetFab = null;
  }
}
