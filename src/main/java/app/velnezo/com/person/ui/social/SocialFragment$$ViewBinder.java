/*
 * Binds the social tab's five views to the fragment's fields and sends clicks on the search bar
 * and the two tab labels to the fragment's onClick. Each click listener is a ButterKnife
 * DebouncingOnClickListener, which drops repeat clicks that come before the first one is handled.
 * unbind clears only the fields; the listeners stay set on the views.
 */
package app.velnezo.com.person.ui.social;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class SocialFragment$$ViewBinder<T extends SocialFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch'");
    target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
    // The description names both the field and the method, for the error raised when the view is
    // missing.
    view = finder.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onClick'");
    target.llSearch = finder.castView(view, R.id.ll_search, "field 'llSearch'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_tag_zc, "field 'tvTagZc' and method 'onClick'");
    target.tvTagZc = finder.castView(view, R.id.tv_tag_zc, "field 'tvTagZc'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_tag_st, "field 'tvTagSt' and method 'onClick'");
    target.tvTagSt = finder.castView(view, R.id.tv_tag_st, "field 'tvTagSt'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0) {
          target.onClick(p0);
        }
      });
    // The container id id_content is bound to a field with a different name, idContentS2.
    view = finder.findRequiredView(source, R.id.id_content, "field 'idContentS2'");
    target.idContentS2 = finder.castView(view, R.id.id_content, "field 'idContentS2'");
  }

  @Override public void unbind(T target) {
    target.tvSearch = null;
    target.llSearch = null;
    target.tvTagZc = null;
    target.tvTagSt = null;
    target.idContentS2 = null;
  }
}
