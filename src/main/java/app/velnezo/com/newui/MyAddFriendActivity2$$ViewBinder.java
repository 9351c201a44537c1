/*
 * Binds the two @Bind views of MyAddFriendActivity2 through ButterKnife. bind finds headview and
 * recyclerview by id in the source and casts them into the target's fields; the quoted field name
 * labels the error if a view is missing. unbind sets both fields back to null.
 */
package app.velnezo.com.newui;

import android.view.View;

import butterknife.ButterKnife;

public class MyAddFriendActivity2$$ViewBinder<T extends app.velnezo.com.newui.MyAddFriendActivity2> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, app.velnezo.com.R.id.headview, "field 'headview'");
    target.headview = finder.castView(view, app.velnezo.com.R.id.headview, "field 'headview'");
    view = finder.findRequiredView(source, app.velnezo.com.R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, app.velnezo.com.R.id.recyclerview, "field 'recyclerview'");
  }

  @Override
  public void unbind(final T target) {
    target.headview = null;
    target.recyclerview = null;
  }
}
