/*
 * Binds ContactSearchAddListActivity's six views by id onto its fields and clears them again in
 * unbind. It attaches no click listeners, because the activity sets its listeners in initView.
 */
package app.velnezo.com.person.ui.userinfo.conlist;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.share.HeadView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ContactSearchAddListActivity$$ViewBinder<T extends ContactSearchAddListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails at bind time and names the field if the layout has no view with that id,
    // so a missing view shows up here rather than as a later null.
    view = finder.findRequiredView(source, R.id.headview, "field 'headview'");
    target.headview = finder.castView(view, R.id.headview, "field 'headview'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.ll_search, "field 'llSearch'");
    target.llSearch = finder.castView(view, R.id.ll_search, "field 'llSearch'");
    view = finder.findRequiredView(source, R.id.tv_search_cancel, "field 'tvSearchCancel'");
    target.tvSearchCancel = finder.castView(view, R.id.tv_search_cancel, "field 'tvSearchCancel'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.id_content, "field 'idContent'");
    target.idContent = finder.castView(view, R.id.id_content, "field 'idContent'");
  }

  /**
   * Clears only the view references, and leaves the activity's list and adapter alone.
   */
  @Override public void unbind(T target) {
    target.headview = null;
    target.etSearch = null;
    target.llSearch = null;
    target.tvSearchCancel = null;
    target.recyclerview = null;
    target.idContent = null;
  }
}
