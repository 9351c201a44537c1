/*
 * Lets the user choose WeChat or Alipay as the channel for a charge and sends the charge request
 * to the server. onCreate reads the rule id and amount from the intent, binds views, sets up the
 * title bar and the two option rows, and then wires the pay button. Tapping a row sets the channel
 * field and swaps the radio images. Tapping pay calls questData, which builds a WalletPayReq,
 * encrypts it and posts it. The reply is then unwrapped from a GetUniversal envelope, decrypted
 * and parsed as a WalletPayEntity.
 */
package app.velnezo.com.ui.wallet;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.velnezo.com.R;
import app.velnezo.com.definedview.TitleBar;
import app.velnezo.com.entity.GetUniversal;
import app.velnezo.com.entity.WalletPayEntity;
import app.velnezo.com.request.WalletPayReq;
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

public class PayStyleActivity extends BaseActivity {

    @Bind(R.id.my_wallet_title_bar)
    TitleBar interview_title_bar;
    @Bind(R.id.btn_next)
    Button btnPay;
    @Bind(R.id.select_weixin)
    ImageView selectWeixin;
    @Bind(R.id.select_alipay)
    ImageView selectAlipay;
    @Bind(R.id.weixin_layout)
    RelativeLayout weixinLayout;
    @Bind(R.id.ali_layout)
    RelativeLayout aliLayout;
    /**
     * Zero is both the default and the value questData treats as "no rule", so a missing intent
     * extra blocks the request.
     */
    private long paymentRuleId = 0;
    /**
     * The amount comes from the "money" extra and is 0 when that extra is absent; channel below
     * stays 0 until a row is tapped.
     */
    private long price;
    //pay channel
    private int channel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_style);
        // Binding must follow setContentView, because the binder looks up the views in the
        // inflated layout and fails when one is absent.
        ButterKnife.bind(this);
        // The intent data is read before the listeners are wired, so questData always sees the
        // values passed in.
        getIntentData();
        initView();
        initWidget();
    }

    private void getIntentData() {
        paymentRuleId = getIntent().getLongExtra("paymentRuleId", 0);
        price = getIntent().getLongExtra("money", 0);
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
        weixinLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The WeChat row sends channel 3 and the Alipay row sends channel 2.
                channel = 3;
                // The selected image goes on this row and the unselected image on the other, so
                // only one row looks chosen at a time.
                selectWeixin.setImageResource(R.mipmap.radio_btn_company_pro);
                selectAlipay.setImageResource(R.mipmap.radio_button_company);
            }
        });
        aliLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                channel = 2;
                selectAlipay.setImageResource(R.mipmap.radio_btn_company_pro);
                selectWeixin.setImageResource(R.mipmap.radio_button_company);
            }
        });
    }

    private void initWidget() {
        btnPay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                    // Any exception from building or encrypting the request is printed and
                    // swallowed, and the button then gives no visible feedback.
                    try {
                        questData();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
            }
        });
    }

    private void questData() throws Exception {
        // The request is only sent when a nonzero rule id arrived from the previous screen;
        // otherwise only a toast is shown.
        if (paymentRuleId==0){
            showToast("请选择支付方式");
        }else {
        WalletPayReq entity = new WalletPayReq();
        entity.setAuthToken(GlobalUtil.getToken(this));
        entity.setDevice(Constant.PHONESKUNUM);
        entity.setChannel(channel);
        entity.setPrice(price);
        entity.setWeixinCode(Constant.WX_APP_ID);
        entity.setPaymentRuleId(paymentRuleId);
        // The whole request travels as one form field, "requestInfo", holding the encrypted
        // serialized WalletPayReq.
        OkHttpUtils.post().url("https://api.example//apis/pay/charge").addParams("requestInfo",
                EncryAndDecip.EncryptTransform(entity)).build().execute(new JsonObjectCallback() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                Gson gson = new Gson();
                try {
                    // The reply is parsed in two stages: first the envelope, then the decrypted
                    // responseData string. A failure in either stage is only printed.
                    GetUniversal getUniversal = gson.fromJson(response, GetUniversal.class);
                    String info_json = EncryAndDecip.DecrypTransform(getUniversal.getResponseData());
                    WalletPayEntity info = gson.fromJson(info_json, WalletPayEntity.class);
                    if (info.isIsSuccess()) {
                        info.getResponseData().getChargeData();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // On a network error the callback only defers to the superclass handler, and
                // nothing is shown here.
                super.onError(call, e, id);
            }
        });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Joins the title with each message that is neither null nor empty, each on a new line. For
     * example, title "A", msg1 null and msg2 "B" give "A\nB".
     */
    public void showMsg(String title, String msg1, String msg2) {
        String str = title;
        if (null != msg1 && msg1.length() != 0) {
            str += "\n" + msg1;
        }
        if (null != msg2 && msg2.length() != 0) {
            str += "\n" + msg2;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(PayStyleActivity.this);
        builder.setMessage(str);
        builder.setTitle("提示");
        // A null listener means OK only closes the dialog.
        builder.setPositiveButton("OK", null);
        builder.create().show();
    }
}
