/*
 * Shows the user's available wallet balance and opens the related recharge, withdrawal, detail and
 * help screens. Each time the screen is created and each time it resumes, getWalletInfo builds a
 * request from the stored token and device, encrypts it and sends it asynchronously. The reply is
 * decrypted and parsed with Gson. On success the available amount is stored in avail and counted
 * up in countView with a fade-in, while a reply marked unsuccessful shows its message as a toast.
 * Navigation is handled by one click method keyed on the view id.
 */
package app.velnezo.com.enterprise.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.velnezo.com.R;
import app.velnezo.com.definedview.CountView;
import app.velnezo.com.enterprise.newapiservice.PaymentService;
import app.velnezo.com.enterprise.newentity.GetWalletEntity;
import app.velnezo.com.enterprise.newrequest.GetWalletReq;
import app.velnezo.com.entity.GetUniversal;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.util.EncryAndDecip;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.net.OkHttpInstance;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Response;

public class WalletHomePageActivity extends BaseActivity {

    @Bind(R.id.count_view)
    CountView countView;
    @Bind(R.id.rl_recharge)
    RelativeLayout rlRecharge;
    @Bind(R.id.rl_take_cash)
    RelativeLayout rlTakeCash;
    @Bind(R.id.rl_recharge_detail)
    RelativeLayout rlRechargeDetail;
    @Bind(R.id.btn_back)
    ImageView btnBack;
    @Bind(R.id.btn_question)
    ImageView btnQuestion;
    @Bind(R.id.tv_chargenum)
    TextView tvChargenum;//充值金额
    /**
     * Fades from fully transparent (0) to opaque (1) over 200 ms; it is created once in onCreate
     * and reused for every balance refresh.
     */
    private AlphaAnimation appearAnimation;
    private float avail;//可用金额
    private String TAG = "WalletHomePageActivity";
    private Gson mGson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_home_page);
        ButterKnife.bind(this);
        //设置钱包动画
        appearAnimation = new AlphaAnimation(0, 1);
        appearAnimation.setDuration(200);
        // onResume also calls getWalletInfo and follows onCreate in the lifecycle, so a first
        // launch sends two wallet requests.
        initData();
    }

    private void initData() {
        getWalletInfo();
    }

    /**
     * 刷新钱包信息
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume means the balance is reloaded whenever the user comes back
        // from any of the screens started in onClick.
        getWalletInfo();
    }

    @OnClick({R.id.btn_back, R.id.btn_question, R.id.rl_recharge, R.id.rl_take_cash, R.id.rl_recharge_detail})
    public void onClick(View view) {
        // Each case only finishes this screen or starts another activity, and none of them passes
        // extras.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_question:
                startActivity(new Intent(this, Explain4ChargeActivity.class));
                break;
            case R.id.rl_recharge://充值
                Intent goRechargeintent = new Intent(this, RechargeActivity.class);
                startActivity(goRechargeintent);
                break;
            case R.id.rl_take_cash:
                Intent goCashIntent = new Intent(this, TakeCashActivity.class);
                startActivity(goCashIntent);
                break;
            case R.id.rl_recharge_detail:
                Intent intent = new Intent(this, WalletDetailActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * 获取钱包信息
     */
    private void getWalletInfo() {
        final GetWalletReq getWalletReq = new GetWalletReq();
        getWalletReq.setAuthToken(GlobalUtil.getToken(WalletHomePageActivity.this));
        getWalletReq.setDevice(GlobalUtil.getDevice(WalletHomePageActivity.this));
        PaymentService apiService = OkHttpInstance.getInstance().getRetrofit().create(PaymentService.class);
        try {
            // The encrypted request is built inside the try, so an exception thrown while
            // encrypting is caught and printed, and no request is sent.
            Call<GetUniversal> call = apiService.getWallet(EncryAndDecip.EncryptTransform(getWalletReq));
            call.enqueue(new retrofit2.Callback<GetUniversal>() {
                @Override
                public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
                    // Retrofit gives a null body for a non-2xx HTTP status, and that case does
                    // nothing, which leaves the previous balance on screen.
                    if (response.body() != null) {
                        String str = EncryAndDecip.DecrypTransform(response.body().getResponseData());
                        GetWalletEntity getWalletEntity = mGson.fromJson(str, GetWalletEntity.class);
                        if (getWalletEntity.isIsSuccess()) {
                            avail = getWalletEntity.getResponseData().getAvail();
                            System.out.println("mbmb" + getWalletEntity.getResponseData().getTotal());
                            countView.setVisibility(View.VISIBLE);
                            countView.setAnimation(appearAnimation);
                            // Under String.format this pattern renders the amount with two
                            // decimals: an avail of 3.5 becomes 3.50 and 12 becomes 12.00.
                            countView.showNumberWithAnimation(avail, "%1$01.2f");
                        } else {

                            Toast.makeText(WalletHomePageActivity.this, getWalletEntity.getMessage(), Toast.LENGTH_SHORT).show();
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
