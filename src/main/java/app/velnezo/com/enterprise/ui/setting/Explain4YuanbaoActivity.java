/*
 * Shows a static explanation screen for yuanbao. It sets the header title, and its return button
 * finishes the activity.
 */
package app.velnezo.com.enterprise.ui.setting;

import android.os.Bundle;
import android.view.View;

import app.velnezo.com.R;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView;

/**
 * 元宝说明
 */
public class Explain4YuanbaoActivity extends BaseActivity {
    private HeadView headview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_explain4_yuanbao);
        headview = (HeadView) findViewById(R.id.headview);
        headview.setTxvTitle("元宝说明");
        // Unlike the change explanation screen, this one has no fast-click check, so every tap
        // finishes the activity.
        headview.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
