/*
 * Copies the editor screen's title bar, limit label and edit field out of the inflated layout into
 * the activity's fields. bind finds each id with findRequiredView and casts it to the field's
 * type. unbind nulls the same three fields.
 */
package app.velnezo.com.enterprise.ui;

import android.view.View;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.NomalEditText;
import app.velnezo.com.share.HeadView2;

import butterknife.ButterKnife;

public class NewEditTextActivity$$ViewBinder<T extends NewEditTextActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_view, "field 'mHeadView'");
    target.mHeadView = finder.castView(view, R.id.head_view, "field 'mHeadView'");
    view = finder.findRequiredView(source, R.id.number_limit, "field 'mNumberLimit'");
    target.mNumberLimit = finder.castView(view, R.id.number_limit, "field 'mNumberLimit'");
    view = finder.findRequiredView(source, R.id.edit_content, "field 'mEditContent'");
    target.mEditContent = finder.castView(view, R.id.edit_content, "field 'mEditContent'");
  }

  @Override public void unbind(T target) {
    target.mHeadView = null;
    target.mNumberLimit = null;
    target.mEditContent = null;
  }
}
