/*
 * Loads a web page under a titled header and lets the page's script open a user's profile.
 * startActivity packs a title and an address into the intent. onCreate binds the views, reads
 * those extras, sets the header title and makes the back button finish the screen. It then loads
 * the page and registers a bridge object named relationList. When the page calls browseFlies, the
 * app either returns to its main screen or opens HeFilesActivity for the chosen user.
 */
package app.velnezo.com.person.ui.hefiles;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import app.velnezo.com.MainActivity;
import app.velnezo.com.R;
import app.velnezo.com.js.JSToApp;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.share.WebBaseActivity;
import app.velnezo.com.util.GlobalUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

/**
 * 他的名片夹
 */
public class HeMasterActivity extends WebBaseActivity implements
        View.OnClickListener {
    @Bind(R.id.web_view)
    WebView mWebView;
    @Bind(R.id.head_view)
    HeadView mHeadView;

    private String mUrl;
    private static String URL = "url";
    private static String TITLE = "title";
    private String mTitle;
    
    public static void startActivity(Context activity, String title, String accountId) {
        Intent intent = new Intent(activity, HeMasterActivity.class);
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
        mWebView.addJavascriptInterface(new JSToApp.HeMasterInterface() {
            @Override
            @JavascriptInterface
            public void browseFlies(String userName, String userId) {
                // If the chosen id is the signed-in user's own, the app jumps back to
                // MainActivity, clearing activities above it, with source set to fourtag; any
                // other id opens that user's files screen.
                if (GlobalUtil.getUserId(activity).equals(userId)) {
                    Intent intent = new Intent(activity, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("source", "fourtag");
                    startActivity(intent);
                }else{
                    // userId is parsed with Integer.valueOf, so a non-numeric string throws
                    // NumberFormatException here; the trailing zeros and null are passed as given.
                    HeFilesActivity.startActivity(activity,userName,Integer.valueOf(userId),0,0,null);
                }
            }
        }, "relationList");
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
            case R.id.ibtn_back:
                finish();
                break;
        }
    }
}
