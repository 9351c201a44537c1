/*
 * Connects the nine view fields of FeedBackActivity to the views of its layout and later clears
 * them. bind fetches each view by id with findRequiredView, which rejects a missing view and uses
 * the quoted text to name the field in that error. castView then converts each view to the field's
 * type, such as ScrollView or EditText. The fields are package-visible, which lets this class in
 * the same package assign them directly.
 */
package app.velnezo.com.person.ui.personsetting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.share.HeadView2;

import butterknife.ButterKnife;

public class FeedBackActivity$$ViewBinder<T extends FeedBackActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = finder.castView(view, R.id.head_view, "field 'headView'");
    view = finder.findRequiredView(source, R.id.sv_content, "field 'svContent'");
    target.svContent = finder.castView(view, R.id.sv_content, "field 'svContent'");
    view = finder.findRequiredView(source, R.id.edit_content, "field 'editContent'");
    target.editContent = finder.castView(view, R.id.edit_content, "field 'editContent'");
    view = finder.findRequiredView(source, R.id.numberLimit, "field 'numberLimit'");
    target.numberLimit = finder.castView(view, R.id.numberLimit, "field 'numberLimit'");
    view = finder.findRequiredView(source, R.id.et_email, "field 'etEmail'");
    target.etEmail = finder.castView(view, R.id.et_email, "field 'etEmail'");
    view = finder.findRequiredView(source, R.id.bt_comit, "field 'btComit'");
    target.btComit = finder.castView(view, R.id.bt_comit, "field 'btComit'");
    view = finder.findRequiredView(source, R.id.bt_comit0, "field 'bt_comit0'");
    target.bt_comit0 = finder.castView(view, R.id.bt_comit0, "field 'bt_comit0'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, R.id.tv_number, "field 'tvNumber'");
    view = finder.findRequiredView(source, R.id.ll_email, "field 'llEmail'");
    target.llEmail = finder.castView(view, R.id.ll_email, "field 'llEmail'");
  }

  /**
   * Nulls every field set by bind, so the activity no longer holds its views. A field added to
   * bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.headView = null;
    target.svContent = null;
    target.editContent = null;
    target.numberLimit = null;
    target.etEmail = null;
    target.btComit = null;
    target.bt_comit0 = null;
    target.tvNumber = null;
    target.llEmail = null;
  }
}
