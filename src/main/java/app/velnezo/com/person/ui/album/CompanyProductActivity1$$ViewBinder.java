/*
 * Connects the seven views of CompanyProductActivity1 to its fields and releases them again. bind
 * looks up each id in the source through the finder and casts the view to the field's type.
 * findRequiredView fails with the quoted field name when an id is absent, so the layout must hold
 * all seven ids. unbind sets the same fields back to null, and after that the activity must not
 * touch them.
 */
package app.velnezo.com.person.ui.album;

import android.view.View;

import app.velnezo.com.R;

import butterknife.ButterKnife;

public class CompanyProductActivity1$$ViewBinder<T extends CompanyProductActivity1> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls finds one id and then casts it; the quoted string is used only in the error
   * message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_view, "field 'mHeadView'");
    target.mHeadView = finder.castView(view, R.id.head_view, "field 'mHeadView'");
    view = finder.findRequiredView(source, R.id.sv_content, "field 'svContent'");
    target.svContent = finder.castView(view, R.id.sv_content, "field 'svContent'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'et_content'");
    target.et_content = finder.castView(view, R.id.et_content, "field 'et_content'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
    target.et_name = finder.castView(view, R.id.et_name, "field 'et_name'");
    view = finder.findRequiredView(source, R.id.iv_card, "field 'iv_card'");
    target.iv_card = finder.castView(view, R.id.iv_card, "field 'iv_card'");
    view = finder.findRequiredView(source, R.id.numberLimit, "field 'numberLimit'");
    target.numberLimit = finder.castView(view, R.id.numberLimit, "field 'numberLimit'");
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'tv_tip'");
    target.tv_tip = finder.castView(view, R.id.tv_tip, "field 'tv_tip'");
  }

  /**
   * Clears exactly the seven fields that bind assigned.
   */
  @Override public void unbind(T target) {
    target.mHeadView = null;
    target.svContent = null;
    target.et_content = null;
    target.et_name = null;
    target.iv_card = null;
    target.numberLimit = null;
    target.tv_tip = null;
  }
}
