/*
 * Shows the signed-in user's wallet balance and opens the recharge, cash withdrawal, wallet detail
 * and help screens. onCreate sets the layout, binds views, prepares a fade-in and requests the
 * balance; onResume requests it again so the figure is current after returning from those screens.
 * Each request carries the stored token and device and is encrypted and sent asynchronously. The
 * reply is decrypted and parsed with the base activity's Gson instance, then either the total is
 * animated into the count view or the server's message is toasted.
 */
package app.velnezo.com.person.ui.pay;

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
import app.velnezo.com.enterprise.ui.setting.RechargeActivity;
import app.velnezo.com.enterprise.ui.setting.TakeCashActivity;
import app.velnezo.com.enterprise.ui.setting.WalletDetailActivity;
import app.velnezo.com.entity.GetUniversal;
import app.velnezo.com.person.ui.hefiles.BrowseDetailsActivity;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.util.EncryAndDecip;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.net.OkHttpInstance;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 功能：钱包界面
 */
public class PWalletActivity extends BaseActivity {
    @Bind(R.id.btn_back)
    ImageView btnBack;
    @Bind(R.id.btn_question)
    ImageView btnQuestion;
    @Bind(R.id.count_view)
    CountView countView;
    @Bind(R.id.tv_chargenum)
    TextView tvChargenum;
    @Bind(R.id.rl_recharge)
    RelativeLayout rlRecharge;
    @Bind(R.id.rl_take_cash)
    RelativeLayout rlTakeCash;
    @Bind(R.id.rl_recharge_detail)
    RelativeLayout rlRechargeDetail;
    /**
     * Latest balance taken from a successful reply; it stays at 0 until one arrives.
     */
    private float total;
    /**
     * Fade-in from fully transparent to opaque, created once and reattached on each successful
     * reply.
     */
    private AlphaAnimation appearAnimation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_p_wallet);
        // Binding must follow setContentView, because the views are looked up in the layout it
        // inflates.
        ButterKnife.bind(this);
        //计数缓动动画
        appearAnimation = new AlphaAnimation(0, 1);
        appearAnimation.setDuration(200);
        getWalletInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getWalletInfo();
    }

    @OnClick({R.id.btn_back, R.id.btn_question, R.id.rl_recharge, R.id.rl_take_cash, R.id.rl_recharge_detail})
    public void onClick(View view) {
        // The five ids here are the ones the binder attaches click listeners to; any other id
        // matches no case and does nothing.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_question:
                // Opens the in-app browser screen with a title explaining small change and the
                // hosted help page.
                BrowseDetailsActivity.startActivity(PWalletActivity.this,"零钱说明","http://h5.wallet-help.example/index/moneydes");
                break;
            case R.id.rl_recharge:
                Intent goRechargeintent=new Intent(this, RechargeActivity.class);
                startActivity(goRechargeintent);
                break;
            case R.id.rl_take_cash:
                Intent goCashIntent=new Intent(this, TakeCashActivity.class);
                startActivity(goCashIntent);
                break;
            case R.id.rl_recharge_detail:
                Intent intent=new Intent(this, WalletDetailActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * 获取钱包额度
     */
    private void getWalletInfo() {
        GetWalletReq getWalletReq = new GetWalletReq();
        getWalletReq.setAuthToken(GlobalUtil.getToken(this));
        getWalletReq.setDevice(GlobalUtil.getDevice(this));
        // A new service proxy is created from the shared Retrofit instance on every fetch.
        PaymentService paymentService = OkHttpInstance.getInstance().getRetrofit().create(PaymentService.class);
        try {
            // Encryption happens while building the call; if it or the call setup throws, the
            // trace is printed and no request is sent.
            Call<GetUniversal> call = paymentService.getWallet(EncryAndDecip.EncryptTransform(getWalletReq));
            call.enqueue(new Callback<GetUniversal>() {
                @Override
                public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
                    // Retrofit gives a null body for non-success HTTP codes, so those replies
                    // change nothing on screen.
                    if (response.body() != null) {
                        String info = EncryAndDecip.DecrypTransform(response.body().getResponseData());
                        GetWalletEntity entity = mGson.fromJson(info, GetWalletEntity.class);
                        if (entity.isIsSuccess()) {
                            total = entity.getResponseData().getTotal();
                            countView.setVisibility(View.VISIBLE);
                            countView.setAnimation(appearAnimation);
                            // The format prints the first argument with two decimals and a width
                            // of at least 1, so a total of 12.5 shows as 12.50.
                            countView.showNumberWithAnimation(total,"%1$01.2f");
                        } else {
                            Toast.makeText(PWalletActivity.this, entity.getMessage(), Toast.LENGTH_SHORT).show();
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
