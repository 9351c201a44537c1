/*
 * Shows a web page of evaluations for one job inside the bound WebView; the job comes from the
 * jobId extra and the page is loaded with the user's stored token. The page can open a company's
 * homepage through the JavaScript object registered as postionEvaluate.
 */
package app.velnezo.com.person.ui.social;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import app.velnezo.com.R;
import app.velnezo.com.enterprise.ui.company.CompanyHomepageH5Activity;
import app.velnezo.com.js.JSToApp;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.share.WebBaseActivity;
import app.velnezo.com.util.GlobalUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

public class PostionEvaluateActivity extends WebBaseActivity {
    @Bind(R.id.headview)
    HeadView headview;
    @Bind(R.id.webview)
    WebView webview;


    private String token;
    private int jobId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_postion_evaluate);
        // Binding comes before initView, which uses headview and webview.
        ButterKnife.bind(this);
        initIntentData();
        initView();
    }

    private void initIntentData() {
        // 0 is used when the launching intent carries no jobId extra.
        jobId = getIntent().getIntExtra("jobId", 0);
        token = GlobalUtil.getToken(this);
    }

    private void initView() {
        headview.setTxvTitle("全部评价");
        headview.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // jobId and the token are passed to the page as query parameters.
        initWebView(webview, "https://h5.example/index/evalist?jobid=" + jobId + "&authToken=" + token);
        webview.addJavascriptInterface(new JSToApp.PostionEvaluateInterface() {
            // The JavascriptInterface annotation is what exposes companyHome to page script on API
            // 17 and above.
            @Override
            @JavascriptInterface
            public void companyHome(String companyId) {
                Intent intent = new Intent(activity, CompanyHomepageH5Activity.class);
                // companyId must be a decimal integer string, since Integer.valueOf throws
                // NumberFormatException otherwise; the parsed value is sent as an Integer extra.
                intent.putExtra("companyId", Integer.valueOf(companyId));
                startActivity(intent);
            }
        }, "postionEvaluate");
    }
}
