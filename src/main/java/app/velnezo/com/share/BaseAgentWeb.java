package app.velnezo.com.share;

import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/**
 * Base of the screens that show an H5 page in a container of their layout: initData adds a
 * progress bar and a WebView to the container and loads the page as BaseWebUI does.
 */
public class BaseAgentWeb extends BaseWebUI {

    /** The page shown, once initData ran. */
    protected AgentWeb mAgentWeb;

    /**
     * Fills container with a thin progress bar and a WebView, and loads url.
     */
    protected void initData(ViewGroup container, String url) {
        if (mAgentWeb == null) {
            ProgressBar progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
            progressBar.setMax(100);
            container.addView(progressBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    DialogViews.dp(this, 2)));
            WebView webView = new WebView(this);
            container.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            mAgentWeb = new AgentWeb(webView, progressBar);
        }
        initData(mAgentWeb.getWebCreator().getWebView(), mAgentWeb.progressBar, url);
    }

    /**
     * The page of a BaseAgentWeb screen.
     */
    public static class AgentWeb {
        private final WebCreator webCreator;
        private final ProgressBar progressBar;

        AgentWeb(WebView webView, ProgressBar progressBar) {
            this.webCreator = new WebCreator(webView);
            this.progressBar = progressBar;
        }

        public WebCreator getWebCreator() {
            return webCreator;
        }
    }

    /**
     * Holds the page's WebView.
     */
    public static class WebCreator {
        private final WebView webView;

        WebCreator(WebView webView) {
            this.webView = webView;
        }

        public WebView getWebView() {
            return webView;
        }
    }
}
