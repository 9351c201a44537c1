/*
 * Shows a titled web page that explains an authentication step, then sends the user on to the
 * matching verification screen. A caller launches it through startActivity with a title, a URL, a
 * mode number and a bundle of user data. onCreate reads these extras, fills the header, loads the
 * URL into the web view, and hooks up the close icon and the go-to-auth button. The mode number
 * decides which screen the button opens, and the bundle's values are copied into that screen's
 * intent before this activity finishes.
 */
package app.velnezo.com.person.ui.userinfo.identity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;

import app.velnezo.com.R;
import app.velnezo.com.person.ui.message.phonebook.common.Utils;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.share.WebBaseActivity;

import butterknife.Bind;
import butterknife.ButterKnife;

public class AuthExplainActivity extends WebBaseActivity implements View.OnClickListener {
    /**
     * These extra keys are shared by startActivity and getIntentData, so both sides must use the
     * same key.
     */
    private static String URL = "url";
    private static String TITLE = "title";
    private static String BUNDLE = "bundle";
    private static String COMMINGIN = "commingin";
    @Bind(R.id.head_view)
    HeadView mHeadView;
    @Bind(R.id.web_view)
    WebView mWebView;
    @Bind(R.id.go_auth)
    Button mGoAuth;
    private String mUrl;
    private String mTitle;
    private int mCommingin;
    private Bundle mBundle;
    @Bind(R.id.iv_x)
    ImageView ivX;


    /**
     * The commingin value chooses the target screen in onClick: 1 opens AuthenticateActivity and 2
     * opens PositionAuthActivity.
     */
    public static void startActivity(Context activity, String title, String url, int commingin, Bundle bean) {
        Intent intent = new Intent(activity, AuthExplainActivity.class);
        intent.putExtra(TITLE, title);
        intent.putExtra(URL, url);
        intent.putExtra(BUNDLE, bean);
        intent.putExtra(COMMINGIN, commingin);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_explain_h5);
        // Binding must come before initView and initListener, which use the bound fields, and
        // getIntentData must run before initView, which reads mTitle.
        ButterKnife.bind(this);
        getIntentData();
        initView();
        initListener();
        initData();
    }

    private void getIntentData() {
        mUrl = getIntent().getStringExtra(URL);
        mTitle = getIntent().getStringExtra(TITLE);
        mBundle = getIntent().getBundleExtra(BUNDLE);
        // Defaults to -1 when no mode was passed, which matches neither case in onClick.
        mCommingin = getIntent().getIntExtra(COMMINGIN, -1);
    }

    private void initData() {
        initWebView(mWebView, mUrl);
    }


    private void initListener() {
        mGoAuth.setOnClickListener(this);
    }

    private void initView() {
        mHeadView.setTxvTitle(mTitle);
        // The header's back button is hidden, leaving the iv_x icon as the on-screen way to close
        // the page.
        mHeadView.getIbtReturn().setVisibility(View.GONE);
        ivX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the page only when Utils.isFastClick1() returns false.
                if (!Utils.isFastClick1())
                    finish();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.go_auth:
                if (!Utils.isFastClick1()) {
                    Intent intent = null;
                    switch (mCommingin) {
                        case 1:
                            // Both cases copy name, city, avatar and verstatus from the bundle,
                            // and the position screen also gets recstatus; an int key missing from
                            // a Bundle reads as 0.
                            intent = new Intent(activity, AuthenticateActivity.class);
                            intent.putExtra("name", mBundle.getString("name"));
                            intent.putExtra("city", mBundle.getString("city"));
                            intent.putExtra("avatar", mBundle.getString("avatar"));
                            intent.putExtra("verstatus", mBundle.getInt("verstatus"));
                            break;
                        case 2:
                            intent = new Intent(activity, PositionAuthActivity.class);
                            intent.putExtra("name", mBundle.getString("name"));
                            intent.putExtra("city", mBundle.getString("city"));
                            intent.putExtra("avatar", mBundle.getString("avatar"));
                            intent.putExtra("recstatus", mBundle.getInt("recstatus"));
                            intent.putExtra("verstatus", mBundle.getInt("verstatus"));
                            break;
                    }
                    startActivity(intent);
                    // Finishing after the launch takes this page off the back stack, so returning
                    // from the auth screen skips it.
                    finish();
                }
                break;
        }
    }
}
