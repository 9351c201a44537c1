/*
 * Asks the user to confirm an identity by greeting the name passed in the name extra and offering
 * two buttons. Both buttons open UserBasicInfoActivity with a different tag extra, and the yes
 * path also forwards the resumeId read at startup. The header's return button is hidden, and the
 * back key calls the application's exit.
 */
package app.velnezo.com.person.ui.userinfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.share.LieTouApplication;

import butterknife.Bind;
import butterknife.ButterKnife;

/**
 * 确认身份
 */
public class AffirmIdentityActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.head_view)
    HeadView headView;
    @Bind(R.id.tv_getName)
    TextView tvGetName;
    @Bind(R.id.bt_no)
    Button btNo;
    @Bind(R.id.bt_yes)
    Button btYes;
    private int resumeId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.affirm_identity);

        ButterKnife.bind(this);
        intitView();
        initData();
    }

    private void initData() {

    }

    private void intitView() {
        String name = getIntent().getStringExtra("name");
        // resumeId is -1 when the launching intent has no such extra; only the yes button passes
        // it on.
        resumeId = getIntent().getIntExtra("resumeId",-1);
        // A missing name extra is null, and string concatenation prints it as the text null.
        tvGetName.setText("Hi,你是" + name + "吗？");
        headView.setTxvTitle("确认身份");
        headView.getIbtReturn().setVisibility(View.GONE);
        btNo.setOnClickListener(this);
        btYes.setOnClickListener(this);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back calls LieTouApplication's exit and still passes the event to super, so the default
        // back handling also runs.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            LieTouApplication.getInstance().exit();

        }
        return super.onKeyDown(keyCode, event);
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.bt_no:
                Intent noIntent = new Intent(this, UserBasicInfoActivity.class);
                // No passes tag 3 without a resume id, while yes passes tag 1 together with
                // resumeId.
                noIntent.putExtra("tag",3);
                startActivity(noIntent);
                break;
            case R.id.bt_yes:
                Intent yesIntent = new Intent(this, UserBasicInfoActivity.class);
                yesIntent.putExtra("tag",1);
                yesIntent.putExtra("resumeId",resumeId);
                startActivity(yesIntent);
                break;
        }
    }
}
