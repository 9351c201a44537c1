/*
 * Finds the required headview in the source, failing with the field description if it is missing,
 * stores it on the target activity, and clears the field again in unbind.
 */
package app.velnezo.com.person.ui.social;

import android.view.View;

import app.velnezo.com.R;

import butterknife.ButterKnife;

public class FriendCircleActivity2$$ViewBinder<T extends app.velnezo.com.person.ui.social.FriendCircleActivity2> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.headview, "field 'headview'");
    target.headview = finder.castView(view, R.id.headview, "field 'headview'");
  }

  @Override public void unbind(T target) {
    target.headview = null;
  }
}
