package app.velnezo.com.enterprise.ui.beidiao;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import app.velnezo.com.R;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.share.ReqConstant;
import app.velnezo.com.share.WebBaseActivity;
import app.velnezo.com.util.GlobalUtil;

/**
 * 背调协议: the background-check agreement, the H5 disclaimer page (ReqConstant
 * H5_BGCHECK_DISCLAIMER on the company H5 host, as UpLoadIDCardActivity opens it).
 */
public class BeiDiaoXieYiActivity extends WebBaseActivity {
    private static final String H5_COMPANY_URL = "https://h5.company.example/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browse_details_h5);
        HeadView headView = (HeadView) findViewById(R.id.head_view);
        WebView webView = (WebView) findViewById(R.id.web_view);
        headView.setTxvTitle("背调协议");
        headView.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initWebView(webView, String.format(ReqConstant.H5_BGCHECK_DISCLAIMER, H5_COMPANY_URL, GlobalUtil.getToken(this)));
    }
}
