/*
 * Binds the four views that ContactListActivity marks with @Bind. bind looks up each id in source,
 * requires it to exist and casts it into the matching field, while unbind sets every field back to
 * null. ButterKnife.bind(this) in onCreate runs bind, so these fields can be used right after that
 * call.
 */
package app.velnezo.com.person.ui.userinfo.conlist;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.share.HeadView;

import butterknife.ButterKnife;

public class ContactListActivity$$ViewBinder<T extends ContactListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name appears only in the error raised when the id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.headview, "field 'headview'");
    target.headview = finder.castView(view, R.id.headview, "field 'headview'");
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch'");
    target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
    view = finder.findRequiredView(source, R.id.ll_search, "field 'llSearch'");
    target.llSearch = finder.castView(view, R.id.ll_search, "field 'llSearch'");
    view = finder.findRequiredView(source, R.id.iphone_tree_view, "field 'iphoneTreeView'");
    target.iphoneTreeView = finder.castView(view, R.id.iphone_tree_view, "field 'iphoneTreeView'");
  }

  @Override public void unbind(T target) {
    target.headview = null;
    target.tvSearch = null;
    target.llSearch = null;
    target.iphoneTreeView = null;
  }
}
