/*
 * Shows a web page under a header bar. A caller starts it through startActivity with a title and
 * an address, and onCreate reads both back from the intent. It then puts the title in the header,
 * hooks the header's back button to close the screen and loads the address into the web view.
 * Binding must come before the init calls, since they use mHeadView and mWebView.
 */
package app.velnezo.com.person.ui.hefiles;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import app.velnezo.com.R;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.share.WebBaseActivity;

import butterknife.Bind;
import butterknife.ButterKnife;

/**
 * 浏览数
 */
public class BrowseDetailsActivity extends WebBaseActivity implements
        View.OnClickListener {
    @Bind(R.id.web_view)
    WebView mWebView;
    @Bind(R.id.head_view)
    HeadView mHeadView;

    private String mUrl;
    private static String URL = "url";
    private static String TITLE = "title";
    private String mTitle;

    /**
     * The third argument is stored under the url key, and initData loads it into the web view
     * whatever the caller passes.
     */
    public static void startActivity(Context activity, String title, String accountId) {
        Intent intent = new Intent(activity, BrowseDetailsActivity.class);
        intent.putExtra(TITLE, title);
        intent.putExtra(URL, accountId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browse_details_h5);

        ButterKnife.bind(this);

        getIntentData();

        initView();
        initListener();
        initData();
    }

    private void getIntentData() {
        mUrl = getIntent().getStringExtra(URL);
        mTitle = getIntent().getStringExtra(TITLE);
    }

    private void initData() {
        initWebView(mWebView, mUrl);
    }

    private void initListener() {
        mHeadView.getIbtReturn().setOnClickListener(this);
    }

    private void initView() {
        mHeadView.setTxvTitle(mTitle);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the header's back button is given this listener, so only its id is handled.
            case R.id.ibtn_back:
                finish();
                break;
        }
    }
}
