/*
 * Binds the fragment's empty-state layout and recycler fields to views found by id in the inflated
 * layout, and nulls both on unbind so the fragment stops holding the destroyed view tree.
 */
package app.velnezo.com.enterprise.ui.beidiao;

import android.view.View;

import app.velnezo.com.R;

import butterknife.ButterKnife;

public class DoneShouQuanFragment$$ViewBinder<T extends app.velnezo.com.enterprise.ui.beidiao.DoneShouQuanFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is not in the source view, and the description string
    // names the field in that error; castView then casts to the field's declared type.
    view = finder.findRequiredView(source, R.id.ll_no_message, "field 'llNoMessage'");
    target.llNoMessage = finder.castView(view, R.id.ll_no_message, "field 'llNoMessage'");
    view = finder.findRequiredView(source, R.id.shouquan_recycle, "field 'doneBdRecycle'");
    target.doneBdRecycle = finder.castView(view, R.id.shouquan_recycle, "field 'doneBdRecycle'");
  }

  @Override
  public void unbind(T target) {
    target.llNoMessage = null;
    target.doneBdRecycle = null;
  }
}
