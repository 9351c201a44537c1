/*
 * Fetches the recharge rule from the server, previews how many points a typed amount buys, and
 * forwards the amount to PayStyleActivity. onCreate binds the views and wires the title bar and
 * next button. initData then posts an encrypted request. On success, the callback stores the ratio
 * and the rule id, writes the rule text and calls unitData, which installs a Handler and a
 * TextWatcher that refresh the preview one second after each edit. The rule id stays 0 until that
 * reply succeeds, and PayStyleActivity refuses to send a charge with rule id 0.
 */
package app.velnezo.com.ui.wallet;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.TitleBar;
import app.velnezo.com.entity.GetUniversal;
import app.velnezo.com.entity.PaymentRuleEntity;
import app.velnezo.com.request.WalletInfoReq;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Constant;
import app.velnezo.com.util.EncryAndDecip;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.net.JsonObjectCallback;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class RechargeActivity extends BaseActivity {

    @Bind(R.id.my_wallet_title_bar)
    TitleBar interview_title_bar;
    @Bind(R.id.btn_next)
    Button btnPay;
    @Bind(R.id.change_value)
    EditText changeValue;
    @Bind(R.id.mark_result)
    TextView markResult;
    @Bind(R.id.change_rule)
    TextView changeRule;
    /**
     * Points per unit of money, computed as fundsAmount divided by price. For example, 100 points
     * for a price of 10 gives 10.
     */
    private double payRuleNumber;
    /**
     * Stays 0 until the rule request succeeds, and is forwarded to PayStyleActivity as it is at
     * tap time.
     */
    private long paymentRuleId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        ButterKnife.bind(this);
        initView();
        try {
            // A failure while building or encrypting the request is only printed, which leaves the
            // progress dialog shown by initData open.
            initData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        interview_title_bar.setImmersive(true);
        interview_title_bar.setTitle("充值");
        interview_title_bar.setTitleSize(18);
        interview_title_bar.setTitleColor(Color.WHITE);
        interview_title_bar.setLeftImageResource(R.mipmap.return_icon);
        interview_title_bar.setLeftTextColor(Color.WHITE);
        interview_title_bar.setLeftClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        changeValue.requestFocus();
        btnPay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button accepts only whole numbers. Text such as "2.5" fails Long.valueOf and
                // shows the same toast as empty input, even though the preview accepts decimals.
                if (!TextUtils.isEmpty(changeValue.getText().toString())) {
                    long money;
                    try {
                        money = Long.valueOf(changeValue.getText().toString());
                    } catch (NumberFormatException e) {
                        showToast("请输入金额");
                        return;
                    }
                    Intent intent = new Intent(RechargeActivity.this, PayStyleActivity.class);
                    intent.putExtra("paymentRuleId", paymentRuleId);
                    intent.putExtra("money", money);
                    startActivity(intent);
                } else {
                    showToast("请输入金额");
                }
            }
        });
    }

    private void initData() throws Exception {
        // The dialog is removed on every path below: after a success or a non-success reply, after
        // a parse exception, and in onError.
        showProgressDialog();
        WalletInfoReq infoReq = new WalletInfoReq();
        infoReq.setDevice(Constant.PHONESKUNUM);
        infoReq.setAuthToken(GlobalUtil.getToken(this));
        OkHttpUtils.post().url("https://api.example//apis/pay/getPaymentRules").addParams("requestInfo",
                EncryAndDecip.EncryptTransform(infoReq)).build().execute(new JsonObjectCallback() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                Gson gson = new Gson();
                try {
                    GetUniversal getUniversal = gson.fromJson(response, GetUniversal.class);
                    String info_json = EncryAndDecip.DecrypTransform(getUniversal.getResponseData());
                    PaymentRuleEntity info = gson.fromJson(info_json, PaymentRuleEntity.class);
                    if (info.isIsSuccess()) {
                        // This ratio feeds both the first preview and every later preview in the
                        // handler.
                        payRuleNumber = info.getResponseData().getFundsAmount() / info.getResponseData().getPrice();
                        paymentRuleId = info.getResponseData().getPaymentRuleId();
                        // The price is cast to int for display, so a price of 10.5 appears as 10
                        // in the rule text.
                        changeRule.setText(info.getResponseData().getFundsAmount() + "积分" + "" +
                                "=" + (int) info.getResponseData().getPrice() + "元,请输入你要兑换数额");
                        // Before anything is typed, the preview shows the ratio truncated to an
                        // int.
                        markResult.setText(String.valueOf((int) payRuleNumber));
                        // The watcher is only installed after a successful reply, so text typed
                        // earlier produces no preview until the next edit.
                        unitData();
                    }
                    removeProgressDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                    removeProgressDialog();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                removeProgressDialog();
            }
        });
    }

    /**
     * Null until unitData runs, and only the watcher installed at the same time uses it.
     */
    private Handler handler;

    private void unitData() {
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        Bundle bundle = msg.getData();
                        // The preview is the ratio times the typed value, truncated. For example,
                        // ratio 10 and value 2.5 give 25.
                        markResult.setText(String.valueOf(((int) (payRuleNumber * bundle.getDouble("value")))));
                        break;
                    default:
                        break;
                }
                super.handleMessage(msg);
            }
        };
        changeValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text queues nothing, so the preview keeps its last value.
                if (!TextUtils.isEmpty(s.toString())) {
                    Message msg = new Message();
                    msg.what = 1;
                    Bundle bundle = new Bundle();
                    try {
                        // Text that is not a number returns without queuing a message.
                        bundle.putDouble("value", Double.parseDouble(s.toString()));
                    } catch (NumberFormatException e) {
                        return;
                    }
                    msg.setData(bundle);
                    // Earlier queued messages are not removed, so each edit lands one second later
                    // in order, and the last edit decides the final preview.
                    handler.sendMessageDelayed(msg, 1000);
                }
            }
        });
    }

}
