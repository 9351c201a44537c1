/*
 * Binds EvaluationActivity's six views. bind finds each id in source with findRequiredView, casts
 * the view to the field's declared type and assigns it; a missing view makes it fail with the
 * quoted description. unbind sets the same fields back to null. No listeners are attached here,
 * because the activity registers its own in setListener.
 */
package app.velnezo.com.newui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.share.HeadView2;

import butterknife.ButterKnife;

import cn.lankton.flowlayout.FlowLayout;

public class EvaluationActivity$$ViewBinder<T extends EvaluationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup, because each view is needed only until it has
    // been cast and stored.
    View view;
    view = finder.findRequiredView(source, R.id.headview, "field 'headview'");
    target.headview = finder.castView(view, R.id.headview, "field 'headview'");
    view = finder.findRequiredView(source, R.id.tv_nums, "field 'tv_nums'");
    target.tv_nums = finder.castView(view, R.id.tv_nums, "field 'tv_nums'");
    view = finder.findRequiredView(source, R.id.tv_add, "field 'tv_add'");
    target.tv_add = finder.castView(view, R.id.tv_add, "field 'tv_add'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'et_content'");
    target.et_content = finder.castView(view, R.id.et_content, "field 'et_content'");
    view = finder.findRequiredView(source, R.id.ll_top, "field 'll_top'");
    target.ll_top = finder.castView(view, R.id.ll_top, "field 'll_top'");
    view = finder.findRequiredView(source, R.id.fl_label, "field 'fl_label'");
    target.fl_label = finder.castView(view, R.id.fl_label, "field 'fl_label'");
  }

  @Override
  public void unbind(T target) {
    target.headview = null;
    target.tv_nums = null;
    target.tv_add = null;
    target.et_content = null;
    target.ll_top = null;
    target.fl_label = null;
  }
}
