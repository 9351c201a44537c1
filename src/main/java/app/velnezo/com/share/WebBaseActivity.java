/*
 * A base activity for screens that host a WebView. Subclasses pass their WebView and address to
 * initWebView, which enables JavaScript, starts the load and installs the clients. Load progress
 * posts messages to a handler, which shows a progress dialog and hides the page until progress
 * reaches 100. It then reveals the page and calls the doSomething hook. A tapped link either
 * relaunches the current screen with the new address or loads in place.
 */
package app.velnezo.com.share;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.velnezo.com.person.ui.hefiles.HeFilesActivity;
import app.velnezo.com.person.ui.userinfo.EvaluateActivity;

public class WebBaseActivity extends BaseActivity {


    private static final String TAG = WebBaseActivity.class.getSimpleName();

    private WebView webView;
    private static final String APP_CACAHE_DIRNAME = "/webcache";

    /**
     * Created with no Looper argument, so it binds to the thread that constructs the activity and
     * runs handleMessage on that thread.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 1:
                    removeProgressDialog();
                    webView.setVisibility(View.VISIBLE);
                    doSomething();
                    break;

                case 2:
                    showProgressDialog();
                    webView.setVisibility(View.INVISIBLE);
                    break;
            }
        }

    };

    /**
     * An empty hook that runs each time a page reports full progress; subclasses override it.
     */
    public void doSomething() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    protected void initWebView(WebView webView, String url) {
        // The only place webView is assigned. onResume and onDestroy dereference it, so this must
        // run before either of them.
        this.webView = webView;
        final WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        webView.loadUrl(url);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // activity is inherited from BaseActivity. In the first two branches, the screen
                // restarts with the new address and finishes, and returning true keeps the WebView
                // from loading that address itself.
                if (activity instanceof HeFilesActivity) {
                    HeFilesActivity.startActivity(activity, ((HeFilesActivity) activity).getName(), ((HeFilesActivity) activity).getUid(), ((HeFilesActivity) activity).getApplyId(),
                            ((HeFilesActivity) activity).getType(), ((HeFilesActivity) activity).getPostName(), url);
                    finish();

                } else if (activity instanceof EvaluateActivity) {
                    EvaluateActivity.startActivity(activity, url);
                    finish();
                } else {
                    view.loadUrl(url);
                }
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {

                // Every update below 100 sends message 2 again, so the progress dialog may be
                // requested several times during one load.
                if (newProgress == 100) {
                    mHandler.sendEmptyMessage(1);
                } else {
                    mHandler.sendEmptyMessage(2);
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.getSettings().setCacheMode(
                WebSettings.LOAD_NO_CACHE);//不使用缓存
    }

    /**
     * 清除WebView Cookie
     */
    public void clearWebViewCacheCookie(Context context) {
        CookieSyncManager.createInstance(context);  //Create a singleton CookieSyncManager within a context  
        CookieManager cookieManager = CookieManager.getInstance(); // the singleton CookieManager instance  
        cookieManager.removeAllCookie();// Removes all cookies.  

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        webView.stopLoading();
        webView.destroy();
    }

}
