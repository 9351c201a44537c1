/*
 * Connects ApplyMasterActivity's header, message edit box and length label to its fields by id,
 * and clears them on unbind. Each lookup fails with the quoted field text if the view is absent,
 * and each cast matches the field's declared type: HeadView, EditText or TextView.
 */
package app.velnezo.com.ui.master;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.share.HeadView;

import butterknife.ButterKnife;

public class ApplyMasterActivity$$ViewBinder<T extends ApplyMasterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = finder.castView(view, R.id.head_view, "field 'headView'");
    view = finder.findRequiredView(source, R.id.content_edit, "field 'contentEdit'");
    target.contentEdit = finder.castView(view, R.id.content_edit, "field 'contentEdit'");
    view = finder.findRequiredView(source, R.id.content_length, "field 'contentLength'");
    target.contentLength = finder.castView(view, R.id.content_length, "field 'contentLength'");
  }

  @Override public void unbind(T target) {
    target.headView = null;
    target.contentEdit = null;
    target.contentLength = null;
  }
}
