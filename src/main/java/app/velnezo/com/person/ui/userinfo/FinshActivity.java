/*
 * Shows a web page carrying the user's token, with the header and button set up by the int extra
 * stored under SOURCE. For GUIDE the back button is hidden and the start button opens the main
 * screen. For EXPLANATION and MY_VALUE the back button closes the screen, the start button is
 * hidden and the uid extra is read. Any other value, including the -1 default, leaves the header
 * and button as laid out but still loads the page.
 */
package app.velnezo.com.person.ui.userinfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import app.velnezo.com.MainActivity;
import app.velnezo.com.R;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.share.WebBaseActivity;
import app.velnezo.com.util.GlobalUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

public class FinshActivity extends WebBaseActivity {

    @Bind(R.id.head_view)
    HeadView headView;
    @Bind(R.id.web_finsh)
    WebView webFinsh;
    @Bind(R.id.bt_start)
    Button btStart;

    /**
     * Values a caller puts under the SOURCE key; the switch in initView matches against them.
     */
    public static final int GUIDE = 0X1;
    public static final int EXPLANATION = 2;
    public static final int MY_VALUE = 3;
    public static String SOURCE = "source";

    /**
     * Read from the uid extra in the two value modes, -1 when absent.
     */
    private int mUid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.finish_activity);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        int source = getIntent().getIntExtra(SOURCE,-1);

        switch (source){
            case GUIDE:
                headView.setTxvTitle("欢迎你正式加入示例应用");
                headView.getIbtReturn().setVisibility(View.GONE);
                btStart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens MainActivity with source "logo_in". If a MainActivity is already
                        // in the task, FLAG_ACTIVITY_CLEAR_TOP finishes the activities above it,
                        // this one included, instead of stacking a new copy on top.
                        Intent intent = new Intent(FinshActivity.this,MainActivity.class);
                        intent.putExtra("source","logo_in");
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                });
                break;
            case EXPLANATION:
                headView.setTxvTitle("刀值解读");
                headView.getIbtReturn().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                btStart.setVisibility(View.GONE);
                mUid = getIntent().getIntExtra("uid",-1);
                break;
            case MY_VALUE:
                headView.setTxvTitle("我的刀值");
                headView.getIbtReturn().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                btStart.setVisibility(View.GONE);
                mUid = getIntent().getIntExtra("uid",-1);
                break;
        }

        // The page loads for every source, with the token from GlobalUtil appended as the
        // authToken query parameter.
        initWebView(webFinsh,"https://h5.app.example/index/value?authToken=" + GlobalUtil.getToken(activity));
    }
}
