/*
 * Wires NewVisitorActivity's four view fields to the views in the given source by ID, and clears
 * them on unbind. bind looks up each ID as a required view before casting it to the field's type,
 * so a layout missing any of these IDs fails at bind time instead of leaving a null field.
 */
package app.velnezo.com.person.ui.userinfo;

import android.view.View;

import app.velnezo.com.R;

import butterknife.ButterKnife;

public class NewVisitorActivity$$ViewBinder<T extends app.velnezo.com.person.ui.userinfo.NewVisitorActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
        target.headView = finder.castView(view, R.id.head_view, "field 'headView'");
        view = finder.findRequiredView(source, R.id.visitor_recycle, "field 'visitorRecycle'");
        target.visitorRecycle = finder.castView(view, R.id.visitor_recycle, "field 'visitorRecycle'");
        view = finder.findRequiredView(source, R.id.iv_404, "field 'iv_404'");
        target.iv_404 = finder.castView(view, R.id.iv_404, "field 'iv_404'");
        view = finder.findRequiredView(source, R.id.ll_no_message, "field 'llNoMessage'");
        target.llNoMessage = finder.castView(view, R.id.ll_no_message, "field 'llNoMessage'");
    }

    @Override
    public void unbind(T target) {

        // Nulling the fields drops the activity's references to the views once it is unbound.
        target.headView = null;
        target.visitorRecycle = null;
        target.iv_404 = null;
        target.llNoMessage = null;
    }
}
