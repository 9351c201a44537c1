/*
 * Binds MyWalletFragViewHolder's three view fields to ids in a wallet row and nulls them again on
 * unbind. A missing id or a widget of the wrong type fails at bind time with an error naming the
 * field.
 */
package app.velnezo.com.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.velnezo.com.R;

import butterknife.ButterKnife;

public class MyWalletFragViewHolder$$ViewBinder<T extends MyWalletFragViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_head_im, "field 'user_head_im'");
    target.user_head_im = finder.castView(view, R.id.user_head_im, "field 'user_head_im'");
    view = finder.findRequiredView(source, R.id.tv_left, "field 'tv_left'");
    target.tv_left = finder.castView(view, R.id.tv_left, "field 'tv_left'");
    view = finder.findRequiredView(source, R.id.tvRight, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tvRight, "field 'tvRight'");
  }

  @Override public void unbind(T target) {
    // After unbind these fields stay null until the next bind.
    target.user_head_im = null;
    target.tv_left = null;
    target.tvRight = null;
  }
}
