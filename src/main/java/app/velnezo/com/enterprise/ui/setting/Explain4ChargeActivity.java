/*
 * Shows a static explanation screen for the change balance. It has a titled header whose return
 * button finishes the activity, unless Utils.isFastClick1 reports a rapid repeat tap.
 */
package app.velnezo.com.enterprise.ui.setting;

import android.os.Bundle;
import android.view.View;

import app.velnezo.com.R;
import app.velnezo.com.person.ui.message.phonebook.common.Utils;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView;

/**
 * 零钱说明
 */
public class Explain4ChargeActivity extends BaseActivity {
    private HeadView headview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_explain4_charge);
        headview = (HeadView) findViewById(R.id.headview);
        headview.setTxvTitle("零钱说明");
        headview.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When isFastClick1 returns true this tap is dropped and the screen stays open.
                if(Utils.isFastClick1()){//防止快速连续点击
                    return;
                }

                finish();
            }
        });
    }
}
