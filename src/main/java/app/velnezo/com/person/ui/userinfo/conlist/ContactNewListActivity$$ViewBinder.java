/*
 * Wires ContactNewListActivity's views to its fields and routes clicks on its three rows to the
 * activity's onClick. bind looks up each required view by id in source, casts it to the field's
 * type and stores it on target, then gives each row a click listener. unbind clears the same nine
 * fields so the target no longer holds the views. bind must run before the fields are used.
 */
package app.velnezo.com.person.ui.userinfo.conlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.share.HeadView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ContactNewListActivity$$ViewBinder<T extends ContactNewListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the layout has no view with this
    // id, so every id here must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.headview, "field 'headview'");
    target.headview = finder.castView(view, R.id.headview, "field 'headview'");
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch'");
    target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
    view = finder.findRequiredView(source, R.id.ll_search, "field 'llSearch'");
    target.llSearch = finder.castView(view, R.id.ll_search, "field 'llSearch'");
    view = finder.findRequiredView(source, R.id.iv_group1, "field 'ivGroup1'");
    target.ivGroup1 = finder.castView(view, R.id.iv_group1, "field 'ivGroup1'");
    view = finder.findRequiredView(source, R.id.rl_1, "field 'rl1' and method 'onClick'");
    target.rl1 = finder.castView(view, R.id.rl_1, "field 'rl1'");
    // DebouncingOnClickListener ignores clicks that follow an accepted one too closely, so a quick
    // double tap on a row reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_group2, "field 'ivGroup2'");
    target.ivGroup2 = finder.castView(view, R.id.iv_group2, "field 'ivGroup2'");
    view = finder.findRequiredView(source, R.id.rl_2, "field 'rl2' and method 'onClick'");
    target.rl2 = finder.castView(view, R.id.rl_2, "field 'rl2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_group3, "field 'ivGroup3'");
    target.ivGroup3 = finder.castView(view, R.id.iv_group3, "field 'ivGroup3'");
    view = finder.findRequiredView(source, R.id.rl_3, "field 'rl3' and method 'onClick'");
    target.rl3 = finder.castView(view, R.id.rl_3, "field 'rl3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  /**
   * Nulls exactly the fields bind set, so a field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.headview = null;
    target.tvSearch = null;
    target.llSearch = null;
    target.ivGroup1 = null;
    target.rl1 = null;
    target.ivGroup2 = null;
    target.rl2 = null;
    target.ivGroup3 = null;
    target.rl3 = null;
  }
}
