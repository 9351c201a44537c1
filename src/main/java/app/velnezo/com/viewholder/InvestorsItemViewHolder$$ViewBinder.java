/*
 * Wires the four views of an investor row into an InvestorsItemViewHolder and clears them on
 * unbind. The avatar, name and phone views are cast to their field types; the bottom line is kept
 * as a plain View.
 */
package app.velnezo.com.viewholder;

import android.view.View;

import app.velnezo.com.R;

import butterknife.ButterKnife;

public class InvestorsItemViewHolder$$ViewBinder<T extends app.velnezo.com.viewholder.InvestorsItemViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id makes findRequiredView throw, with the quoted field name in its message.
        view = finder.findRequiredView(source, R.id.user_head_im, "field 'user_head_im'");
        target.user_head_im = finder.castView(view, R.id.user_head_im, "field 'user_head_im'");
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = finder.castView(view, R.id.name, "field 'name'");
        view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
        target.tv_phone = finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
        view = finder.findRequiredView(source, R.id.view_bottom_line, "field 'view_bottom_line'");
        target.view_bottom_line = view;
    }

    @Override
    public void unbind(T target) {
        target.user_head_im = null;
        target.name = null;
        target.tv_phone = null;
        target.view_bottom_line = null;
    }
}
