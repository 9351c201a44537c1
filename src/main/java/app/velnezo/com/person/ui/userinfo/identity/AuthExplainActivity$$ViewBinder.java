/*
 * Connects the activity's view fields to views in its layout. bind looks up each id, requires that
 * the view exists, casts it to the field's type and assigns it. unbind clears the same four fields
 * so the views are no longer held.
 */
package app.velnezo.com.person.ui.userinfo.identity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;

import app.velnezo.com.R;
import app.velnezo.com.share.HeadView;

import butterknife.ButterKnife;

public class AuthExplainActivity$$ViewBinder<T extends app.velnezo.com.person.ui.userinfo.identity.AuthExplainActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The text given with each id names the target field and is used in the error raised when
        // a required view is missing or has the wrong type.
        view = finder.findRequiredView(source, R.id.head_view, "field 'mHeadView'");
        target.mHeadView = finder.castView(view, R.id.head_view, "field 'mHeadView'");
        view = finder.findRequiredView(source, R.id.web_view, "field 'mWebView'");
        target.mWebView = finder.castView(view, R.id.web_view, "field 'mWebView'");
        view = finder.findRequiredView(source, R.id.go_auth, "field 'mGoAuth'");
        target.mGoAuth = finder.castView(view, R.id.go_auth, "field 'mGoAuth'");
        view = finder.findRequiredView(source, R.id.iv_x, "field 'ivX'");
        target.ivX = finder.castView(view, R.id.iv_x, "field 'ivX'");
    }

    @Override
    public void unbind(T target) {
        target.mHeadView = null;
        target.mWebView = null;
        target.mGoAuth = null;
        target.ivX = null;
    }
}
