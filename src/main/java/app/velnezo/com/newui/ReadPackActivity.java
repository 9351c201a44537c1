/*
 * Shows a received amount and closes with result code 10001 whether the user takes the amount or
 * dismisses the screen. The amount arrives as the integer extra "money" and is read once in
 * onCreate after the views are bound. Both clickable views share one onClick that tells them apart
 * by id.
 */
package app.velnezo.com.newui;

import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.share.BaseActivity;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * 领取红包
 */
public class ReadPackActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.button_tv)
    TextView button_tv;
    @Bind(R.id.close_tv)
    TextView close_tv;
    @Bind(R.id.number_tv)
    TextView number_tv;
    /**
     * Holds the raw extra in cents; dividing by 100 happens only when the text is built.
     */
    float money;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_pack);
        ButterKnife.bind(this);
        initListener();
    }


    private void initListener() {
        // A missing extra gives 0, shown as "0.0"; an extra of 1250 gives "12.5" followed by the
        // yuan character in a font tag.
        money = getIntent().getIntExtra("money", 0);
        // 金额以分为单位
        number_tv.setText(Html.fromHtml(String.format(money / 100.0 + " <font size='12px'>元</font>")));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @OnClick({R.id.button_tv, R.id.close_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_tv:
                //关闭
                setResult(10001);
                finish();
                break;
            case R.id.button_tv:
                //领取红包
                activity.showToast("恭喜已领取红包！");
                setResult(10001);
                finish();
                break;
        }
    }

    /**
     * 点击返回键退出
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes without calling setResult, so the caller does not receive 10001 on this
        // path.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
