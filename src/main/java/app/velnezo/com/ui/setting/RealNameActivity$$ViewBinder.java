/*
 * Binds four required views of RealNameActivity: bind looks up each one in the source by id and
 * casts it into the matching activity field, and unbind sets those fields back to null so the
 * activity no longer holds its views.
 */
package app.velnezo.com.ui.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import app.velnezo.com.R;
import app.velnezo.com.definedview.TitleBar;

import butterknife.ButterKnife;

public class RealNameActivity$$ViewBinder<T extends RealNameActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so each step
    // either fills its field or stops the whole binding.
    view = finder.findRequiredView(source, R.id.real_name_title_bar, "field 'real_name_title_bar'");
    target.real_name_title_bar = finder.castView(view, R.id.real_name_title_bar, "field 'real_name_title_bar'");
    view = finder.findRequiredView(source, R.id.real_name_id_card_edit, "field 'real_name_id_card_edit'");
    target.real_name_id_card_edit = finder.castView(view, R.id.real_name_id_card_edit, "field 'real_name_id_card_edit'");
    view = finder.findRequiredView(source, R.id.send_id_card_photo_im, "field 'send_id_card_photo_im'");
    target.send_id_card_photo_im = finder.castView(view, R.id.send_id_card_photo_im, "field 'send_id_card_photo_im'");
    view = finder.findRequiredView(source, R.id.real_name_btn, "field 'real_name_btn'");
    target.real_name_btn = finder.castView(view, R.id.real_name_btn, "field 'real_name_btn'");
  }

  @Override
  public void unbind(T target) {
    target.real_name_title_bar = null;
    target.real_name_id_card_edit = null;
    target.send_id_card_photo_im = null;
    target.real_name_btn = null;
  }
}
