/*
 * Binds the five view fields of AccountItemViewHolder1 to views found under source by id, and
 * clears them on unbind. Each id goes through findRequiredView, which fails with the quoted field
 * description if the view is absent, then castView casts it to the field's type.
 */
package app.velnezo.com.viewholder;

import android.view.View;

import app.velnezo.com.R;

import butterknife.ButterKnife;

public class AccountItemViewHolder1$$ViewBinder<T extends app.velnezo.com.viewholder.AccountItemViewHolder1> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_invitation, "field 'tv_invitation'");
        target.tv_invitation = finder.castView(view, R.id.tv_invitation, "field 'tv_invitation'");
        view = finder.findRequiredView(source, R.id.tv_registered, "field 'tv_registered'");
        target.tv_registered = finder.castView(view, R.id.tv_registered, "field 'tv_registered'");
        view = finder.findRequiredView(source, R.id.btn_redpackage, "field 'btn_redpackage'");
        target.btn_redpackage = finder.castView(view, R.id.btn_redpackage, "field 'btn_redpackage'");
        view = finder.findRequiredView(source, R.id.tv_status, "field 'tv_status'");
        target.tv_status = finder.castView(view, R.id.tv_status, "field 'tv_status'");
    }

    @Override
    public void unbind(T target) {
        // Nulls the same five fields that bind set, so it belongs after bind.
        target.tvName = null;
        target.tv_invitation = null;
        target.tv_registered = null;
        target.btn_redpackage = null;
        target.tv_status = null;
    }
}
