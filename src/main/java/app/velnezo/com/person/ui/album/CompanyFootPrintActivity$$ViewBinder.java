/*
 * Binds the four views of the footprint screen to the activity's fields by resource id, and unbind
 * sets those fields back to null.
 */
package app.velnezo.com.person.ui.album;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.share.HeadView2;

import butterknife.ButterKnife;

public class CompanyFootPrintActivity$$ViewBinder<T extends CompanyFootPrintActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is found in the source and then cast to the field's type; the quoted field name is
    // the description ButterKnife puts in its error when a required view is missing.
    view = finder.findRequiredView(source, R.id.head_view, "field 'mHeadView'");
    target.mHeadView = finder.castView(view, R.id.head_view, "field 'mHeadView'");
    view = finder.findRequiredView(source, R.id.et_event, "field 'et_event'");
    target.et_event = finder.castView(view, R.id.et_event, "field 'et_event'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.numberLimit, "field 'numberLimit'");
    target.numberLimit = finder.castView(view, R.id.numberLimit, "field 'numberLimit'");
  }

  /**
   * Every field set in bind is cleared here, so the activity holds no view references after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.mHeadView = null;
    target.et_event = null;
    target.tv_time = null;
    target.numberLimit = null;
  }
}
