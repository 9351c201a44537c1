/*
 * Reads a recharge amount and passes it on to RechargeWayActivity. onCreate reads the from extra,
 * which defaults to -1, looks up the views and registers this activity as the click listener. When
 * the next button is clicked, an empty or non-currency amount shows a toast; otherwise the amount
 * is parsed and sent with a source tag chosen by from.
 */
package app.velnezo.com.enterprise.ui.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import app.velnezo.com.R;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.util.CheckTextFormatUtil;

/******
 * 充值界面设置
 */
public class RechargeActivity extends BaseActivity implements View.OnClickListener {

    private Button btn_next;
    private HeadView my_wallet_title_bar;
    private String sumCash;
    private EditText change_value;
    private Button btn_take_cash;
    private int from;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_2);

        // initData only reads the intent, so it can come before initView; initListener must come
        // after it because it uses the buttons found there.
        initData();
        initView();
        initListener();
    }

    private void initListener() {
        btn_next.setOnClickListener(this);
        btn_take_cash.setOnClickListener(this);
    }

    private void initData() {
        from = getIntent().getIntExtra("from", -1);
    }

    private void initView() {
        my_wallet_title_bar = (HeadView) findViewById(R.id.my_wallet_title_bar);
        my_wallet_title_bar.setTxvTitle("充值");
        my_wallet_title_bar.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        change_value = (EditText) findViewById(R.id.change_value);
        // Both fields are looked up by R.id.btn_next, so they hold the same button, and the second
        // setOnClickListener sets the same listener again.
        btn_take_cash = (Button) findViewById(R.id.btn_next);
        btn_next = (Button) findViewById(R.id.btn_next);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                //验证金额是否为空，
                if (!TextUtils.isEmpty(change_value.getText().toString())) {
                    // isCurrency runs before Double.valueOf, so the parse only sees text that has
                    // already passed the format check.
                    if (CheckTextFormatUtil.isCurrency(change_value.getText().toString())) {
                        // from 6 sends Bdfrom with the "BeiDiaoOrderActivity" tag; any other
                        // value, including the -1 default, sends Refrom with "RechargeActivity".
                        if (from == 6){
                            RechargeWayActivity.startActivity(this, RechargeWayActivity.Bdfrom, Double.valueOf(change_value.getText().toString()), "BeiDiaoOrderActivity");
                        }else {
                    RechargeWayActivity.startActivity(this, RechargeWayActivity.Refrom, Double.valueOf(change_value.getText().toString()), "RechargeActivity");}

                    } else {
                        showToast("请输入正确的金额格式");
                    }
                } else {
                    showToast("请输入金额");
                }
                break;

        }

    }
}
