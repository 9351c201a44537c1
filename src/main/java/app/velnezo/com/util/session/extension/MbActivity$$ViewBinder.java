/*
 * ButterKnife view binder for MbActivity. bind looks up each required view by its id in source and
 * casts it into the matching @Bind field of target, and unbind sets those same fields back to
 * null. The el_time row also gets a click listener that forwards to MbActivity.onClick, which is
 * how that @OnClick method is reached. bind has to run before MbActivity touches any of these
 * fields, and after unbind they all read as null.
 */
package app.velnezo.com.util.session.extension;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.share.HeadView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MbActivity$$ViewBinder<T extends MbActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The string names the field in the error findRequiredView raises when the layout lacks this
    // id.
    view = finder.findRequiredView(source, R.id.headview, "field 'headview'");
    target.headview = finder.castView(view, R.id.headview, "field 'headview'");
    view = finder.findRequiredView(source, R.id.et_edit_time, "field 'etEditTime'");
    target.etEditTime = finder.castView(view, R.id.et_edit_time, "field 'etEditTime'");
    // This description names both the field and the method because this one view backs elTime and
    // the onClick binding.
    view = finder.findRequiredView(source, R.id.el_time, "field 'elTime' and method 'onClick'");
    target.elTime = finder.castView(view, R.id.el_time, "field 'elTime'");
    // The listener is set on the found view itself. DebouncingOnClickListener drops rapid repeat
    // clicks, so a double tap opens one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.et_edit_place, "field 'etEditPlace'");
    target.etEditPlace = finder.castView(view, R.id.et_edit_place, "field 'etEditPlace'");
    view = finder.findRequiredView(source, R.id.el_place, "field 'elPlace'");
    target.elPlace = finder.castView(view, R.id.el_place, "field 'elPlace'");
    view = finder.findRequiredView(source, R.id.et_edit_contact, "field 'etEditContact'");
    target.etEditContact = finder.castView(view, R.id.et_edit_contact, "field 'etEditContact'");
    view = finder.findRequiredView(source, R.id.el_contact, "field 'elContact'");
    target.elContact = finder.castView(view, R.id.el_contact, "field 'elContact'");
    view = finder.findRequiredView(source, R.id.et_edit_phone, "field 'etEditPhone'");
    target.etEditPhone = finder.castView(view, R.id.et_edit_phone, "field 'etEditPhone'");
    view = finder.findRequiredView(source, R.id.el_contact_phone, "field 'elContactPhone'");
    target.elContactPhone = finder.castView(view, R.id.el_contact_phone, "field 'elContactPhone'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared, in the same order bind filled them. The click listener set on
    // elTime's view is left on that view.
    target.headview = null;
    target.etEditTime = null;
    target.elTime = null;
    target.etEditPlace = null;
    target.elPlace = null;
    target.etEditContact = null;
    target.elContact = null;
    target.etEditPhone = null;
    target.elContactPhone = null;
  }
}
