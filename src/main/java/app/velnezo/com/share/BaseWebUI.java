package app.velnezo.com.share;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.velnezo.com.person.ui.hefiles.JavaScriptinterface;
import app.velnezo.com.util.CacheServerResponse;

/**
 * Base of the screens that show one of the app's H5 pages. The page can call the app through
 * JavaScriptinterface, as window.android.
 */
public class BaseWebUI extends BaseActivity {
    /** Name of JavaScriptinterface in the pages. */
    static final String JS_NAME = "android";

    /** The WebView last given to initData. */
    protected WebView mVebView;
    /** True when the last initData found a network. */
    protected boolean noneNet = false;
    private TextView titleView;

    /**
     * The page title goes into titleView once the page reports it.
     */
    public void setWindowTitle(TextView titleView) {
        this.titleView = titleView;
    }

    /**
     * Called when the page could not be loaded; screens show their "no network" view here.
     */
    public void callBackHndler() {
    }

    protected void initData(WebView webView, ProgressBar progressBar, String url) {
        mVebView = webView;
        noneNet = loadPage(this, webView, progressBar, url, this::callBackHndler, this::onPageTitle);
    }

    protected void initData(WebView webView, String url, BaseActivity host) {
        mVebView = webView;
        noneNet = loadPage(host, webView, null, url, this::callBackHndler, this::onPageTitle);
    }

    @Override
    public void onBackPressed() {
        if (mVebView != null && mVebView.canGoBack()) {
            mVebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (mVebView != null) {
            mVebView.stopLoading();
            mVebView.destroy();
            mVebView = null;
        }
        super.onDestroy();
    }

    private void onPageTitle(String title) {
        if (titleView != null && !TextUtils.isEmpty(title) && !title.startsWith("http")) {
            titleView.setText(title);
        }
    }

    interface TitleListener {
        void onTitle(String title);
    }

    static boolean loadPage(BaseActivity host, WebView webView, ProgressBar progressBar, String url, Runnable onError) {
        return loadPage(host, webView, progressBar, url, onError, null);
    }

    /**
     * Sets up webView (JavaScript, the app bridge, links opened in place, progress in progressBar)
     * and loads url. Returns whether a network was found; without one, or when the page fails,
     * onError runs.
     */
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    static boolean loadPage(BaseActivity host, WebView webView, final ProgressBar progressBar, String url,
                            final Runnable onError, final TitleListener titleListener) {
        if (webView == null) {
            return false;
        }
        final String pageHost = TextUtils.isEmpty(url) ? null : Uri.parse(url).getHost();
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (host != null) {
            webView.removeJavascriptInterface(JS_NAME);
            webView.addJavascriptInterface(new JavaScriptinterface(host), JS_NAME);
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String link) {
                if (link.startsWith("http://") || link.startsWith("https://")) {
                    String linkHost = Uri.parse(link).getHost();
                    if (pageHost != null && pageHost.equalsIgnoreCase(linkHost)) {
                        view.loadUrl(link);
                    } else {
                        openOutside(view, link);
                    }
                    return true;
                }
                return false;
            }

            // Called for the main page only (the newer overload's default passes main-page
            // errors on to this one).
            @Override
            @SuppressWarnings("deprecation")
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                if (onError != null) {
                    onError.run();
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (progressBar != null) {
                    progressBar.setProgress(newProgress);
                    progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (titleListener != null) {
                    titleListener.onTitle(title);
                }
            }
        });
        boolean online = host == null || CacheServerResponse.getInstance().checkNetworkAvailable(host);
        if (!online) {
            if (onError != null) {
                onError.run();
            }
            return false;
        }
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
        return true;
    }

    /** Opens a page of another site in the browser, outside the app's WebView. */
    private static void openOutside(WebView view, String link) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            view.getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // no app can open the link
        }
    }
}
