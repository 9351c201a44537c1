/*
 * Binds PaySelectViewHolder's four view fields to the ids of a payment option row and nulls them
 * on unbind. Each lookup needs the id to exist and the view to match the field type, and fails
 * with an error naming the field otherwise. unbind clears the same four fields, so a field added
 * to the holder needs a line in both methods.
 */
package app.velnezo.com.viewholder;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.velnezo.com.R;

import butterknife.ButterKnife;

public class PaySelectViewHolder$$ViewBinder<T extends PaySelectViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cl_item, "field 'cl_item'");
    target.cl_item = finder.castView(view, R.id.cl_item, "field 'cl_item'");
    view = finder.findRequiredView(source, R.id.iv_pay_logo, "field 'iv_pay_logo'");
    target.iv_pay_logo = finder.castView(view, R.id.iv_pay_logo, "field 'iv_pay_logo'");
    view = finder.findRequiredView(source, R.id.tv_pay_name, "field 'tv_pay_name'");
    target.tv_pay_name = finder.castView(view, R.id.tv_pay_name, "field 'tv_pay_name'");
    view = finder.findRequiredView(source, R.id.tv_select_check, "field 'tv_select_check'");
    target.tv_select_check = finder.castView(view, R.id.tv_select_check, "field 'tv_select_check'");
  }

  @Override public void unbind(T target) {
    target.cl_item = null;
    target.iv_pay_logo = null;
    target.tv_pay_name = null;
    target.tv_select_check = null;
  }
}
