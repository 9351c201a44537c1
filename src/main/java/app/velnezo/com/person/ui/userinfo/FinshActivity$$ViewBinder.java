/*
 * Copies the header, web view and start button from the layout into FinshActivity's fields and
 * clears them again in unbind. No click handlers are attached here; the activity sets up the
 * button itself.
 */
package app.velnezo.com.person.ui.userinfo;

import android.view.View;

import app.velnezo.com.R;

import butterknife.ButterKnife;

public class FinshActivity$$ViewBinder<T extends FinshActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup throws if its id is missing from the layout, naming the field in the
        // message.
        view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
        target.headView = finder.castView(view, R.id.head_view, "field 'headView'");
        view = finder.findRequiredView(source, R.id.web_finsh, "field 'webFinsh'");
        target.webFinsh = finder.castView(view, R.id.web_finsh, "field 'webFinsh'");
        view = finder.findRequiredView(source, R.id.bt_start, "field 'btStart'");
        target.btStart = finder.castView(view, R.id.bt_start, "field 'btStart'");
    }

    @Override public void unbind(T target) {
        target.headView = null;
        target.webFinsh = null;
        target.btStart = null;
    }
}
