/*
 * Connects the four views of CompanyUploadPhotosActivity to its fields: bind finds each required
 * id in the source and casts the view to the field's type, failing with the quoted field name if
 * the layout lacks one. unbind nulls those same four fields.
 */
package app.velnezo.com.person.ui.album;

import android.view.View;

import app.velnezo.com.R;

import butterknife.ButterKnife;

public class CompanyUploadPhotosActivity$$ViewBinder<T extends CompanyUploadPhotosActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_view, "field 'mHeadView'");
    target.mHeadView = finder.castView(view, R.id.head_view, "field 'mHeadView'");
    view = finder.findRequiredView(source, R.id.text_edit, "field 'mTextEdit'");
    target.mTextEdit = finder.castView(view, R.id.text_edit, "field 'mTextEdit'");
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.scroll_view, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.add_recycle, "field 'addRecycle'");
    target.addRecycle = finder.castView(view, R.id.add_recycle, "field 'addRecycle'");
  }

  /**
   * Clears exactly the fields that bind assigned.
   */
  @Override public void unbind(T target) {
    target.mHeadView = null;
    target.mTextEdit = null;
    target.mScrollView = null;
    target.addRecycle = null;
  }
}
