/*
 * Shows the result screen that follows a company submission. The header title depends on a status
 * string passed in the launching Intent. When the status equals APPROVEING, the header reads as
 * awaiting review and the back button is hidden. Any other value, including a missing extra, gets
 * the other title and keeps the button. Both the header's return button and the back button only
 * finish the activity.
 */
package app.velnezo.com.enterprise.ui.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import app.velnezo.com.R;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView;

/**
 * 塞入公司成功页面
 */
public class Commit4Check extends BaseActivity {
    /**
     * Intent extra key that the caller uses to pass the status string read in initView.
     */
    public static String STATUSKEY = "status_key";
    public static String APPROVEING = "approveing";
    private HeadView head_view;
    private Button btn_back2pm;
    private ImageView iv_icon;
    private String status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commit4check);
        initView();
        initData();
        initListener();
    }

    private void initListener() {
        btn_back2pm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initData() {

    }

    private void initView() {
        // The status is read before the views are set up, because it decides both the title and
        // whether btn_back2pm is shown.
        status = getIntent().getStringExtra(STATUSKEY);
        head_view = (HeadView) findViewById(R.id.head_view);
        head_view.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btn_back2pm = (Button) this.findViewById(R.id.btn_back2pm);
        // The constant is the receiver of equals, so a missing extra (null status) goes to the
        // else branch instead of throwing.
        if (APPROVEING.equals(status)) {//等待审核中
            head_view.setTxvTitle(getString(R.string.approveing));
            btn_back2pm.setVisibility(View.GONE);
        } else {
            head_view.setTxvTitle(getString(R.string.hrs_doc_title));

        }
    }
}
