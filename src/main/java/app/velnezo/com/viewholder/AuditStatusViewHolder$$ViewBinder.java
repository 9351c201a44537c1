/*
 * Connects an AuditStatusViewHolder to the nine views of its row and releases them again. bind
 * looks up each id in source through the finder, which reports the quoted field name if a view is
 * missing. It then casts the view to the field's type and stores it on the target. unbind nulls
 * the same nine fields, so it belongs after bind, once the holder's views are no longer used.
 */
package app.velnezo.com.viewholder;

import android.view.View;

import app.velnezo.com.R;

import butterknife.ButterKnife;

public class AuditStatusViewHolder$$ViewBinder<T extends app.velnezo.com.viewholder.AuditStatusViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of lines follows one pattern: findRequiredView fails with the quoted field name
    // when the id is absent, and castView converts the found View to the declared type of that
    // field, such as CustomImageView for user_head_im.
    view = finder.findRequiredView(source, R.id.name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.iv_arrows_right, "field 'iv_arrows_right'");
    target.iv_arrows_right = finder.castView(view, R.id.iv_arrows_right, "field 'iv_arrows_right'");
    view = finder.findRequiredView(source, R.id.user_head_im, "field 'user_head_im'");
    target.user_head_im = finder.castView(view, R.id.user_head_im, "field 'user_head_im'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
    target.tv_phone = finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tv_status'");
    target.tv_status = finder.castView(view, R.id.tv_status, "field 'tv_status'");
    view = finder.findRequiredView(source, R.id.tv_result_status, "field 'tv_result_status'");
    target.tv_result_status = finder.castView(view, R.id.tv_result_status, "field 'tv_result_status'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_account, "field 'tv_account'");
    target.tv_account = finder.castView(view, R.id.tv_account, "field 'tv_account'");
    view = finder.findRequiredView(source, R.id.tv_errorState, "field 'tv_errorState'");
    target.tv_errorState = finder.castView(view, R.id.tv_errorState, "field 'tv_errorState'");
  }

  @Override
  public void unbind(T target) {
    target.tvName = null;
    target.iv_arrows_right = null;
    target.user_head_im = null;
    target.tv_phone = null;
    target.tv_status = null;
    target.tv_result_status = null;
    target.tv_time = null;
    target.tv_account = null;
    target.tv_errorState = null;
  }
}
