package app.velnezo.com.person.ui.userinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import app.velnezo.com.R;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.share.ReqConstant;
import app.velnezo.com.share.WebBaseActivity;
import app.velnezo.com.util.GlobalUtil;

/**
 * 评价: shows an evaluation page in a web view. Opened without a url (the "去看看" of a new-review
 * notification) it shows the user's own archive page, where the evaluations are listed. Links
 * inside the page reopen this screen with the new url (see WebBaseActivity).
 */
public class EvaluateActivity extends WebBaseActivity implements View.OnClickListener {
    private static final String URL = "url";
    private static final String H5_BASE_URL = "https://h5.example/";

    private WebView mWebView;
    private HeadView mHeadView;

    public static void startActivity(Context context, String url) {
        Intent intent = new Intent(context, EvaluateActivity.class);
        intent.putExtra(URL, url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browse_details_h5);
        mWebView = (WebView) findViewById(R.id.web_view);
        mHeadView = (HeadView) findViewById(R.id.head_view);
        mHeadView.setTxvTitle("评价");
        mHeadView.getIbtReturn().setOnClickListener(this);
        String url = getIntent().getStringExtra(URL);
        if (TextUtils.isEmpty(url)) {
            String userId = GlobalUtil.getUserId(this);
            url = String.format(ReqConstant.H5_P_FILE, H5_BASE_URL, userId, userId, GlobalUtil.getToken(this),
                    String.valueOf("c".equals(GlobalUtil.getUserIdentity(this))), GlobalUtil.getUserLoginPhone(this));
        }
        initWebView(mWebView, url);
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
