/*
 * Binds ReviewInfActivity's header and list views by id through ButterKnife and nulls both fields
 * on unbind. Neither view gets a click listener here, so the activity sets up its own.
 */
package app.velnezo.com.enterprise.ui.message;

import android.view.View;

import app.velnezo.com.R;

import butterknife.ButterKnife;

public class ReviewInfActivity$$ViewBinder<T extends app.velnezo.com.enterprise.ui.message.ReviewInfActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.headview, "field 'headview'");
    target.headview = finder.castView(view, R.id.headview, "field 'headview'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
  }

  @Override
  public void unbind(T target) {
    target.headview = null;
    target.recyclerview = null;
  }
}
