/*
 * Binds the three views that ExtureEditTextActivity declares with @Bind. bind looks up each
 * required id in the source through the ButterKnife finder, casts the view and stores it in the
 * matching field of the target activity. unbind sets the same three fields back to null.
 */
package app.velnezo.com.enterprise.ui.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.share.HeadView2;

import butterknife.ButterKnife;

public class ExtureEditTextActivity$$ViewBinder<T extends ExtureEditTextActivity> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is absent, so the layout
    // must contain all three ids.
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
