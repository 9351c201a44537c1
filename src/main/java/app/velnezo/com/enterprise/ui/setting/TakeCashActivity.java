/*
 * Shows a withdrawal screen whose confirm button only shows a toast saying withdrawal is not
 * supported, while the header's return button closes it. UpdataTakeCash builds a withdrawal
 * request from the stored token, device and user id plus the amount field, and encrypts it. It
 * sends the request asynchronously through Retrofit; after decrypting and parsing the reply it
 * opens the wallet home page on success or shows the server's message.
 */
package app.velnezo.com.enterprise.ui.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.velnezo.com.R;
import app.velnezo.com.enterprise.newapiservice.PaymentService;
import app.velnezo.com.enterprise.newentity.WithDrawEntity;
import app.velnezo.com.enterprise.newrequest.WithDrawReq;
import app.velnezo.com.entity.GetUniversal;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.util.EncryAndDecip;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.net.OkHttpInstance;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class TakeCashActivity extends Activity implements View.OnClickListener {

    private Gson mGson = new Gson();
    private HeadView headview;
    private TextView tv_add_new;
    private EditText change_value;
    private Button btn_take_cash;
    private int amount;
    private long uid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_cash);

        initView();
        initData();
        // initView must run before initListener, because the listeners are attached to the views
        // initView looks up.
        initListener();
    }

    private void initListener() {
        tv_add_new.setOnClickListener(this);
        change_value.setOnClickListener(this);
        btn_take_cash.setOnClickListener(this);
    }

    private void initData() {

    }

    private void initView() {
        headview = (HeadView) findViewById(R.id.headview);
        headview.setTxvTitle("提现");
        headview.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_add_new = (TextView) findViewById(R.id.tv_add_new);
        change_value = (EditText) findViewById(R.id.change_value);
        btn_take_cash = (Button) findViewById(R.id.btn_next);
    }

    @Override
    public void onClick(View v) {
        // Only btn_next has a case; clicks on tv_add_new and change_value reach this method but do
        // nothing.
        switch (v.getId()) {
            case R.id.btn_next:
               Toast.makeText(this,"暂不支持提现",Toast.LENGTH_SHORT).show();
                break;
        }
    }

    private void UpdataTakeCash() {
        WithDrawReq withDrawReq = new WithDrawReq();
        withDrawReq.setAuthToken(GlobalUtil.getToken(TakeCashActivity.this));
        withDrawReq.setDevice(GlobalUtil.getDevice(TakeCashActivity.this));
        // The stored user id is parsed as a decimal int; a non-numeric or out-of-range value
        // throws NumberFormatException here, before the try block.
        withDrawReq.setUid(Integer.parseInt(GlobalUtil.getUserId(TakeCashActivity.this)));
        withDrawReq.setAmount(amount);


        Retrofit retrofit = OkHttpInstance.getInstance().getRetrofit();
        PaymentService service = retrofit.create(PaymentService.class);
        try {
            // EncryptTransform and enqueue run inside the try, so an exception from either is only
            // printed and the method returns quietly.
            Call<GetUniversal> transferClient = service.withdraw(EncryAndDecip.EncryptTransform(withDrawReq));
            transferClient.enqueue(new Callback<GetUniversal>() {
                // Retrofit on Android delivers this callback on the main thread, which lets it
                // start an activity and show a toast directly.
                @Override
                public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
                    // A null body, as Retrofit gives for a non-2xx status, is skipped with no
                    // feedback, and onFailure likewise shows nothing.
                    if (null != response.body()) {
                        String info = EncryAndDecip.DecrypTransform(response.body().getResponseData());
                        final WithDrawEntity entity = mGson.fromJson(info, WithDrawEntity.class);
                        if (entity.isIsSuccess()) {
                            Log.d("TakeCashActivity", "提现请求发送成功");
                            startActivity(new Intent(TakeCashActivity.this,WalletHomePageActivity.class));
                        } else {
                            Toast.makeText(TakeCashActivity.this, entity.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    }
                }

                @Override
                public void onFailure(Call<GetUniversal> call, Throwable t) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
