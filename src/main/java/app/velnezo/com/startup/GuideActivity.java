package app.velnezo.com.startup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.velnezo.com.R;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.ui.login.LoginActivity;

/**
 * First-run page, opened by StartUpActivity when no session is stored for the phone. Its button
 * leads on to the login screen and closes this page, so back does not return here.
 */
public class GuideActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        findViewById(R.id.guide_start_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.guide_start_btn:
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                break;
        }
    }
}
