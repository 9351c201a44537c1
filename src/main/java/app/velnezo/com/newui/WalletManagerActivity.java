/*
 * Lists the wallets stored on the device, lets the user pick one, and opens the create and import
 * screens. reqList reads the saved list through ListDataSave, refills the list shared with the
 * adapter, and switches between the list and the empty view. It runs on create, on
 * pull-to-refresh, on any MessageEvent from EventBus, and on result code 200 for request 10.
 * setWallet writes the chosen wallet's password, private key, keystore and address through
 * GlobalUtil under the user's phone, then saves the list back. On leaving, the chosen address is
 * returned as the walletAddress extra.
 */
package app.velnezo.com.newui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import app.velnezo.com.R;
import app.velnezo.com.newadapter.WalletManagerAdapter;
import app.velnezo.com.newentity.MessageEvent;
import app.velnezo.com.newentity.WalletManagerEntity;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.GsonUtils;
import app.velnezo.com.util.ListDataSave;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.util.DensityUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.list_bottom_layout)
public class WalletManagerActivity extends BaseActivity {

    @ViewInject(R.id.head_view)
    HeadView2 mHeadView;
    @ViewInject(R.id.iv_404)
    ImageView iv_404;
    @ViewInject(R.id.ll_no_message)
    LinearLayout ll_no_message;
    @ViewInject(R.id.talkRecyclerview)
    XRecyclerView talkRecyclerview;
    @ViewInject(R.id.mProgressBar)
    ProgressBar mProgressBar;
    @ViewInject(R.id.rl_wallet_create)
    RelativeLayout rl_wallet_create;
    @ViewInject(R.id.rl_wallet_import)
    RelativeLayout rl_wallet_import;
    private WalletManagerAdapter adapter;
    private List<WalletManagerEntity> list = new ArrayList<>();
    private boolean refresh = false;
    /**
     * Set in onCreate to the latest instance of this screen.
     */
    public static WalletManagerActivity instance = null;
    /**
     * Address of the first entry tagged "1" on the first load. On back press it is compared with
     * walletAddr to tell whether the chosen wallet changed.
     */
    public String temFirstwalletAddr = "";//进入前钱包地址
    /**
     * Address chosen through setWallet; it stays empty until setWallet runs.
     */
    public String walletAddr = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        initView();
        reqList();
    }


    private void initView() {
        iv_404.setImageResource(R.drawable.no_position_cion);
        mHeadView.setTxvTitle("管理钱包");
        mHeadView.getTxvExt().setTextColor(getResources().getColor(R.color.color_blue));
        // Back arrow: with an empty list it clears the stored wallet through setWallet(-1) and
        // returns an empty address; otherwise it returns walletAddr. Both branches report
        // RESULT_OK.
        mHeadView.getIbtReturn().setOnClickListener(v -> {
            Intent intent = new Intent();
            if (list.size() == 0) {
                intent.putExtra("walletAddress", "");
                setWallet(-1);
            } else intent.putExtra("walletAddress", walletAddr);
            setResult(RESULT_OK, intent);
            finish();
        });
        talkRecyclerview.setBackgroundColor(activity.getResources().getColor(R.color.color_f3f5f7));
        int format = DensityUtil.dip2px(11.0F);
        talkRecyclerview.setPadding(format, format, format, 0);
        adapter = new WalletManagerAdapter(this, list);
        talkRecyclerview.setAdapter(adapter);

        talkRecyclerview.setLoadingMoreEnabled(false);
        talkRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Reloads after 500 ms. refresh is set first so that reqList clears the list even
                // when storage now holds nothing.
                new Handler().postDelayed(() -> {
                    refresh = true;
                    reqList();
                }, 500);
            }

            @Override
            public void onLoadMore() {

            }
        });
        // Guarded so that an existing registration is not repeated. onDestroy unregisters with the
        // same check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void updateList() {
        adapter.notifyDataSetChanged();
    }

    /**
     * 读取本地保存的钱包列表
     */
    private void reqList() {
        ll_no_message.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
        List<WalletManagerEntity> results = new ArrayList<>();
        // The stored list is serialised back to JSON and parsed as WalletManagerEntity, so the
        // items end up as that type. An empty string or "[]" skips parsing and leaves results
        // empty.
        String modelStr = mGson.toJson(ListDataSave.getInstance(activity, "management_wallet_tag").getDataList("management_wallet_list"));
        if (!TextUtils.isEmpty(modelStr) && !modelStr.equals("[]"))
            results.addAll(GsonUtils.parseJsonArray(modelStr, WalletManagerEntity.class));


        if (results != null) {
            // Clearing on refresh lets a reload that finds nothing empty the screen. On a first
            // load, an empty result leaves the list as it was.
            if (refresh) {
                list.clear();
            }
            if (results.size() > 0) {
                list.clear();
                list.addAll(results);
                // Only on a non-refresh load: the first entry whose tag equals "1" supplies
                // temFirstwalletAddr, and the loop stops there.
                if (!refresh) {
                    for (WalletManagerEntity walletManagerEntity : list) {
                        if (walletManagerEntity.getTag().equals("1")) {
                            //获取进入前的钱包地址
                            temFirstwalletAddr = walletManagerEntity.getWalletAddr();
                            break;
                        }
                    }
                }

            }

            adapter.notifyDataSetChanged();
            activity.excuteDelayed(talkRecyclerview, 0);

            if (ll_no_message != null) {
                // Shows the empty view when no wallet is listed, and the list otherwise.
                if (list.size() == 0  ) {
                    ll_no_message.setVisibility(View.VISIBLE);
                    talkRecyclerview.setVisibility(View.GONE);
                } else {
                    ll_no_message.setVisibility(View.GONE);
                    talkRecyclerview.setVisibility(View.VISIBLE);
                }
            }
            // Reset so the next call counts as a plain load unless a caller sets refresh again.
            refresh = false;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 together with request code 10 reloads; every other result is
        // ignored.
        if (resultCode == 200) {
            switch (requestCode) {
                case 10:
                    reqList();
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void msgEventResult(MessageEvent msgEvent) {
        if (msgEvent != null) {
            // Any non-null event, whatever it carries, triggers a full reload with clearing.
            refresh = true;
            reqList();
        }
    }

    @Event({R.id.rl_wallet_create, R.id.rl_wallet_import})
    private void viewInjectClick(View view) {
        switch (view.getId()) {
            case R.id.rl_wallet_create:
                activity.IS_SOFT_KEY = true;
                activity.changeActivity(CreateWalletActivity.class);
                break;
            case R.id.rl_wallet_import:
                activity.IS_SOFT_KEY = true;
                activity.changeActivity(ImportWalletActivity.class);
                break;

        }
    }

    public void setWallet(int currentSelect) {
        // An empty list or a currentSelect of -1 sets walletAddr and all four stored values to
        // empty strings. Otherwise the entry at currentSelect supplies them. For example,
        // setWallet(-1) leaves walletAddr as "".
        boolean reuslt = list.size() > 0 && currentSelect != -1;

        walletAddr = reuslt ? list.get(currentSelect).getWalletAddr() : "";
        GlobalUtil.setUserPhoneWalletPwd(activity, GlobalUtil.getUserPhone(activity), reuslt ? list.get(currentSelect).getWalletPwd() : "");

        GlobalUtil.setUserPhonePrivateKey(activity, GlobalUtil.getUserPhone(activity), reuslt ? list.get(currentSelect).getPrivateKey() : "");
        GlobalUtil.setUserPhoneKeystore(activity, GlobalUtil.getUserPhone(activity), reuslt ? list.get(currentSelect).getKeyStore() : "");
        GlobalUtil.setUserPhoneWalletAddr(activity, GlobalUtil.getUserPhone(activity), reuslt ? list.get(currentSelect).getWalletAddr() : "");
        // The whole list is saved back on every call, under the same names that reqList reads.
        ListDataSave.getInstance(activity, "management_wallet_tag").setDataList("management_wallet_list", list, true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With wallets present, RESULT_OK is set only when a starting address was recorded and the
        // chosen address differs from it. Otherwise the screen finishes without setting a result.
        if (keyCode == event.KEYCODE_BACK) {
            Intent intent = new Intent();
            if (list.size() == 0) {
                intent.putExtra("walletAddress", "");
                setWallet(-1);
                setResult(RESULT_OK, intent);
            } else {
                intent.putExtra("walletAddress", walletAddr);
                if (!TextUtils.isEmpty(temFirstwalletAddr) && !walletAddr.equals(temFirstwalletAddr)) {
                    setResult(RESULT_OK, intent);
                }

            }
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
