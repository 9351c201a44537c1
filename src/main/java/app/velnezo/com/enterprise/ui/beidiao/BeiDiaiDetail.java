package app.velnezo.com.enterprise.ui.beidiao;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import app.velnezo.com.share.BaseWebUI;
import app.velnezo.com.share.ReqConstant;
import app.velnezo.com.util.GlobalUtil;

/**
 * Preview of a background-check report, the H5 report page (ReqConstant.H5_BGCHECK_DETAIL). The
 * extras "telNumber" and "reportVersion" pick the report; without them it is the logged-in
 * user's, version 1.
 */
public class BeiDiaiDetail extends BaseWebUI {
    private static final String H5_HOST = "https://h5.example/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(0, GlobalUtil.getStatusBarHeight(this), 0, 0);
        ProgressBar progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        root.addView(progressBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (2 * getResources().getDisplayMetrics().density)));
        WebView webView = new WebView(this);
        root.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(root);

        String telNumber = getIntent().getStringExtra("telNumber");
        if (TextUtils.isEmpty(telNumber)) {
            telNumber = GlobalUtil.getUserPhone(this);
        }
        String reportVersion = getIntent().getStringExtra("reportVersion");
        if (TextUtils.isEmpty(reportVersion)) {
            reportVersion = "1";
        }
        String url = String.format(ReqConstant.H5_BGCHECK_DETAIL, H5_HOST, telNumber, reportVersion,
                GlobalUtil.getToken(this));
        initData(webView, progressBar, url);
    }
}
