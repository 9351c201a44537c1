/*
 * Binds CommonAgentActivity's header and web container fields by id, failing with the field name
 * if a view is missing, and casts each to its type; unbind sets both to null so the activity keeps
 * no view references.
 */
package app.velnezo.com.newui;

import android.view.View;
import android.widget.LinearLayout;

import app.velnezo.com.R;
import app.velnezo.com.share.HeadView2;

import butterknife.ButterKnife;

public class CommonAgentActivity$$ViewBinder<T extends CommonAgentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.headview, "field 'headview'");
    target.headview = (HeadView2) finder.castView(view, R.id.headview, "field 'headview'");
    view = (View) finder.findRequiredView(source, R.id.ll_agentweb, "field 'll_agentweb'");
    target.ll_agentweb = (LinearLayout) finder.castView(view, R.id.ll_agentweb, "field 'll_agentweb'");
  }

  @Override
  public void unbind(T target) {
    target.headview = null;
    target.ll_agentweb = null;
  }
}
