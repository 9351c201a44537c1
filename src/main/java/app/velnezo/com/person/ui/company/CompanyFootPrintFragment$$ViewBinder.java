/*
 * Binds five views of CompanyFootPrintFragment's layout to its fields by id and clears those
 * fields again. ButterKnife.bind and ButterKnife.unbind, called from the fragment, drive the two
 * methods.
 */
package app.velnezo.com.person.ui.company;

import android.view.View;

import app.velnezo.com.R;

import butterknife.ButterKnife;

public class CompanyFootPrintFragment$$ViewBinder<T extends CompanyFootPrintFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up as required by id, then cast to the field's declared type. The
   * description string names the field in the error raised when the id is absent from the inflated
   * view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.photos_recycle, "field 'photos_recycle'");
    target.photos_recycle = finder.castView(view, R.id.photos_recycle, "field 'photos_recycle'");
    view = finder.findRequiredView(source, R.id.new_album, "field 'new_album'");
    target.new_album = finder.castView(view, R.id.new_album, "field 'new_album'");
    view = finder.findRequiredView(source, R.id.linear_hasnoalbum, "field 'linear_hasnoalbum'");
    target.linear_hasnoalbum = finder.castView(view, R.id.linear_hasnoalbum, "field 'linear_hasnoalbum'");
    view = finder.findRequiredView(source, R.id.mProgressBar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.mProgressBar, "field 'mProgressBar'");
    // The resource id is iv_nofootPri while the field is iv_nofootPrint, so the description names
    // the field rather than the id.
    view = finder.findRequiredView(source, R.id.iv_nofootPri, "field 'iv_nofootPrint'");
    target.iv_nofootPrint = finder.castView(view, R.id.iv_nofootPri, "field 'iv_nofootPrint'");
  }

  /**
   * Drops every view reference set in bind, so the fragment keeps no views once its view is
   * destroyed.
   */
  @Override public void unbind(T target) {
    target.photos_recycle = null;
    target.new_album = null;
    target.linear_hasnoalbum = null;
    target.mProgressBar = null;
    target.iv_nofootPrint = null;
  }
}
