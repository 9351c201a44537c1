/*
 * ButterKnife binder for EditTextActivity. bind looks up the header, the limit label, the edit box
 * and the tips label by id and stores them in the activity's fields. unbind sets the same four
 * fields back to null.
 */
package app.velnezo.com.enterprise.ui;

import android.view.View;

import app.velnezo.com.R;

import butterknife.ButterKnife;

public class EditTextActivity$$ViewBinder<T extends EditTextActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with an error naming the field when its id is absent from
   * source, so the layout must contain all four ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_view, "field 'mHeadView'");
    target.mHeadView = finder.castView(view, R.id.head_view, "field 'mHeadView'");
    view = finder.findRequiredView(source, R.id.number_limit, "field 'mNumberLimit'");
    target.mNumberLimit = finder.castView(view, R.id.number_limit, "field 'mNumberLimit'");
    view = finder.findRequiredView(source, R.id.edit_content, "field 'mEditContent'");
    target.mEditContent = finder.castView(view, R.id.edit_content, "field 'mEditContent'");
    view = finder.findRequiredView(source, R.id.tv_tips_content, "field 'tv_tips_content'");
    target.tv_tips_content = finder.castView(view, R.id.tv_tips_content, "field 'tv_tips_content'");
  }

  @Override public void unbind(T target) {
    target.mHeadView = null;
    target.mNumberLimit = null;
    target.mEditContent = null;
    target.tv_tips_content = null;
  }
}
