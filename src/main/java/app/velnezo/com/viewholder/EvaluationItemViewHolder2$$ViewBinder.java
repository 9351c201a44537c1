/*
 * Wires the seven views of an evaluation row into an EvaluationItemViewHolder2 and clears them
 * again. Each id is looked up in source and cast to its field's type, except the bottom line,
 * which stays a plain View.
 */
package app.velnezo.com.viewholder;

import android.view.View;

import app.velnezo.com.R;

import butterknife.ButterKnife;

public class EvaluationItemViewHolder2$$ViewBinder<T extends app.velnezo.com.viewholder.EvaluationItemViewHolder2> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.user_head_im, "field 'user_head_im'");
        target.user_head_im = finder.castView(view, R.id.user_head_im, "field 'user_head_im'");
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = finder.castView(view, R.id.name, "field 'name'");
        view = finder.findRequiredView(source, R.id.tv_company, "field 'tv_company'");
        target.tv_company = finder.castView(view, R.id.tv_company, "field 'tv_company'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
        target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
        target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
        view = finder.findRequiredView(source, R.id.view_bottom_line, "field 'view_bottom_line'");
        // view_bottom_line is declared as View, so the found view is stored without a cast.
        target.view_bottom_line = view;
        view = finder.findRequiredView(source, R.id.cl_top_item, "field 'cl_top_item'");
        target.cl_top_item = finder.castView(view, R.id.cl_top_item, "field 'cl_top_item'");
    }

    /**
     * unbind nulls every field that bind set, so the holder no longer refers to the row's views.
     */
    @Override
    public void unbind(T target) {
        target.user_head_im = null;
        target.name = null;
        target.tv_company = null;
        target.tv_content = null;
        target.tv_time = null;
        target.view_bottom_line = null;
        target.cl_top_item = null;
    }
}
