/*
 * Connects MasterSearchActivity's five views for ButterKnife. bind finds each view by its id in
 * the activity's content view and casts it to the field's declared type. unbind sets every one
 * back to null. The quoted field names in the message arguments are what ButterKnife reports when
 * a view cannot be found.
 */
package app.velnezo.com.person.ui.social;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MasterSearchActivity$$ViewBinder<T extends MasterSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the content view lacks the id, so the layout ids and these
    // lookups must stay in step.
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

  @Override public void unbind(T target) {
    target.etSearch = null;
    target.llSearch = null;
    target.tvSearchCancel = null;
    target.recyclerview = null;
    target.idContent = null;
  }
}
