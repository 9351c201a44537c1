/*
 * Shows the user's wallet: it sizes the header, hides both coin rows, then fetches account info
 * and fills in the wallet address, user name, avatar and the VCC and ETH balance rows found in the
 * response. The address text view is the shared state that every click handler reads, so clicks
 * only show a toast until a response has filled it. Sending opens a screen with request code 10,
 * and a RESULT_OK return for that code fetches the account info again, refreshing the balances.
 */
package app.velnezo.com.ui.wallet;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.definedview.ItemView;
import app.velnezo.com.newentity.EthAcountInfoEntiy;
import app.velnezo.com.person.personapiservice.ApiName;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.ui.WalletQrcodeActivity;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.GsonUtils;
import app.velnezo.com.util.ImageUtils;
import app.velnezo.com.util.newnet.BaseOkHttpClient;
import app.velnezo.com.util.newnet.NewCallNetUtil;

import java.util.List;

import org.xutils.common.util.DensityUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * The layout comes from the ContentView annotation instead of a setContentView call. The
 * ViewInject fields below must already be injected when initView runs, because it dereferences
 * them immediately.
 */
@ContentView(R.layout.activity_my_wallet_layout)
public class MyWalletActivity extends BaseActivity {


    /**
     * Holds the address from the last successful response. viewInjectOnClick reads its trimmed
     * text as the address for copying, receiving and the record screens.
     */
    @ViewInject(R.id.wallet_address)
    private TextView wallet_address;
    /**
     * Hidden at start and made visible only when the coin list has an entry named exactly VCC.
     * Clicking it opens the VCC records.
     */
    @ViewInject(R.id.VCC)
    private ItemView VCC;
    /**
     * Same handling as VCC, matched on the name ETH.
     */
    @ViewInject(R.id.ETH)
    private ItemView ETH;

    @ViewInject(R.id.headView)
    private HeadView2 headView;
    @ViewInject(R.id.name)
    private TextView name;
    @ViewInject(R.id.fl_head)
    private FrameLayout fl_head;
    @ViewInject(R.id.user_head_im)
    private CustomImageView user_head_im;
    @ViewInject(R.id.copy_address)
    private TextView copy_address;
    @ViewInject(R.id.tvSend)
    private TextView tvSend;
    @ViewInject(R.id.tvReceive)
    private TextView tvReceive;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView runs first so both rows are already hidden before any response can make one
        // visible.
        initView();
        reqData();
    }

    private void initView() {
        headView.setTxvTitle("我的钱包");
        headView.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Header height is 240dp plus 19dp plus the status bar height in pixels. For example, at
        // density 2 with a 48px status bar, 38 + 48 = 86, so the height is 480 + 86 = 566px. The
        // cast below requires fl_head to sit inside a LinearLayout.
        int topbaryt = DensityUtil.dip2px(19) + GlobalUtil.getStatusBarHeight(activity);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) fl_head.getLayoutParams();
        layoutParams.height = DensityUtil.dip2px(240) + topbaryt;
        fl_head.setLayoutParams(layoutParams);

        // Both rows stay gone until a response lists that coin, so a coin missing from the list
        // never appears.
        VCC.setTvRightGone();
        ETH.setTvRightGone();
        VCC.setVisibility(View.GONE);
        ETH.setVisibility(View.GONE);
    }


    private void reqData() {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
                builder.get().url(ApiName.getWalletAccountInfo);
                // The same request code 10991 is checked inside the callback, so only this call's
                // responses are handled. A response that is not a String is ignored.
                NewCallNetUtil.apiResponse(activity, builder, 10991, (response, requestCode) -> {
                    if (requestCode == 10991 && response instanceof String) {
                        try {
                            // Any failure in parsing or field access is caught below and only
                            // printed, leaving the screen as it was. This covers a missing data or
                            // user info block, a null balance, and a null coin name.
                            EthAcountInfoEntiy dto = GsonUtils.parseJson(response.toString(), EthAcountInfoEntiy.class);
                            // Only code 0 is treated as success. Any other code leaves the screen
                            // unchanged and shows no message.
                            if (null != dto && dto.getCode() == 0) {
                                EthAcountInfoEntiy.DataBean.UserInfoBean userInfoBean = dto.getData().getUserInfo();
                                wallet_address.setText(dto.getData().getWalletAddress());
                                name.setText(userInfoBean.getUserName());
                                ImageUtils.LoadNetImage(activity, userInfoBean.getUserAvatar(), user_head_im, 50, 50);
                                List<EthAcountInfoEntiy.DataBean.CoinListBean> array = dto.getData().getCoinList();
                                if (null != array) {
                                    for (int i = 0; i < array.size(); i++) {
                                        String balance = array.get(i).getBalance().toString();
                                        String coinName = array.get(i).getName();
                                        String coinLogo = array.get(i).getLogo();
                                        // Names are matched case-sensitively and other coins are
                                        // skipped. If a name appears twice, the later entry's
                                        // balance overwrites the earlier one.
                                        if (coinName.equals("VCC")) {
                                            VCC.getTv_left().setText("VCC");
                                            VCC.tvRight.setText(balance);
                                            VCC.tvRight.setTextColor(getResources().getColor(R.color.color_FF824B));
                                            VCC.setTv_left(R.drawable.vcc_cir_icon, DensityUtil.dip2px(30));
                                            VCC.setVisibility(View.VISIBLE);
                                        } else if (coinName.equals("ETH")) {
                                            ETH.getTv_left().setText("ETH");
                                            ETH.tvRight.setText(balance);
                                            ETH.tvRight.setTextColor(getResources().getColor(R.color.color_FF824B));
                                            ETH.setTv_left(R.drawable.eth_cir_icon, DensityUtil.dip2px(30));
                                            ETH.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                return null;
            }
        }.execute();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10, which is used when opening SendActivity, triggers a refetch, and
        // only when that screen returns RESULT_OK. A cancelled send keeps the old balances.
        if (resultCode == RESULT_OK && requestCode == 10) {
            reqData();
        }
    }

    /**
     * Every listed view first requires a non-empty address, so before the first successful load a
     * click only shows a toast and opens nothing.
     */
    @Event({R.id.tvReceive, R.id.tvSend, R.id.copy_address, R.id.VCC, R.id.ETH})
    private void viewInjectOnClick(View v) {
        String address = wallet_address.getText().toString().trim();
        if (TextUtils.isEmpty(address)) {
            activity.showToast("无效的钱包地址");
            return;
        }
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.copy_address:
                ClipboardManager cm = (ClipboardManager) activity.getSystemService(CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("Label", address);
                cm.setPrimaryClip(clipData);
                activity.showToast("复制成功");
                break;
            case R.id.tvSend:
                intent.setClass(activity, SendActivity.class);
                // Request code 10 ties this launch to the refresh in onActivityResult.
                activity.changeActivity(intent, 10);
                break;
            case R.id.tvReceive:
                intent.setClass(activity, WalletQrcodeActivity.class);
                intent.putExtra("address", address);
                activity.changeActivity(intent);
                break;
            // Both coin rows open the same record screen, passing the address and differing only
            // in the type extra.
            case R.id.VCC:
                intent.setClass(activity, EthRecordActivity.class);
                intent.putExtra("walletAddress", address);
                intent.putExtra("type", "VCC");
                activity.changeActivity(intent);
                break;
            case R.id.ETH:
                intent.setClass(activity, EthRecordActivity.class);
                intent.putExtra("walletAddress", address);
                intent.putExtra("type", "ETH");
                activity.changeActivity(intent);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity, and the key event is still passed to the superclass
        // afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }


}
