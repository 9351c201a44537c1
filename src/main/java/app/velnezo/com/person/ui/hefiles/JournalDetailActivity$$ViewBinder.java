/*
 * Connects JournalDetailActivity's four view fields to its layout and releases them again. bind
 * looks up each view by id and casts it to the field's type, and unbind sets the same four fields
 * back to null.
 */
package app.velnezo.com.person.ui.hefiles;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import app.velnezo.com.R;
import app.velnezo.com.share.HeadView2;

import butterknife.ButterKnife;

public class JournalDetailActivity$$ViewBinder<T extends JournalDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is missing from the layout, and the quoted text names
        // the field in that error. castView then checks that the found view has the field's type.
        view = finder.findRequiredView(source, R.id.headview, "field 'headview'");
        target.headview = (HeadView2) finder.castView(view, R.id.headview, "field 'headview'");
        view = finder.findRequiredView(source, R.id.myProgressBar, "field 'myProgressBar'");
        target.myProgressBar = (ProgressBar) finder.castView(view, R.id.myProgressBar, "field 'myProgressBar'");
        view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
        target.webview = (WebView) finder.castView(view, R.id.webview, "field 'webview'");
        view = finder.findRequiredView(source, R.id.none_net_ll, "field 'none_net_ll'");
        target.none_net_ll = (LinearLayout) finder.castView(view, R.id.none_net_ll, "field 'none_net_ll'");

    }

    @Override
    public void unbind(T target) {
        // Nulling the fields keeps the activity from holding views after unbinding.
        target.headview = null;
        target.myProgressBar = null;
        target.webview = null;
        target.none_net_ll = null;

    }
}
