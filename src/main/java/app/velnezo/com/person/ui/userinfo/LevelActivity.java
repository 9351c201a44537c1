/*
 * Shows the user's level page. After binding views it loads a web page into the bound WebView,
 * with the token from GlobalUtil appended as the authToken query parameter. It then sets the
 * header title and makes the return button close the screen.
 */
package app.velnezo.com.person.ui.userinfo;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import app.velnezo.com.R;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.share.WebBaseActivity;
import app.velnezo.com.util.GlobalUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

public class LevelActivity extends WebBaseActivity {
    @Bind(R.id.lv_headView)
    HeadView lvHeadView;
    @Bind(R.id.lv_web)
    WebView lvWeb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.person_dengji);
        // Binding must come before initWebView and initdata, since both use lvHeadView or lvWeb,
        // which stay null until then.
        ButterKnife.bind(this);
        initWebView(lvWeb,"https://h5.company.example/index/level?authToken=" + GlobalUtil.getToken(LevelActivity.this));
        initdata();
    }

    private void initdata() {
        lvHeadView.setTxvTitle("等级");
        lvHeadView.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
