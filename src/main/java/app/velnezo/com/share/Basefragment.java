package app.velnezo.com.share;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import app.velnezo.com.newentity.MessageEvent;
import app.velnezo.com.newentity.WalletManagerEntity;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.GsonUtils;
import app.velnezo.com.util.ListDataSave;
import app.velnezo.com.util.WnWalletUtils;

import cn.lankton.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import org.xutils.view.annotation.ContentView;
import org.xutils.x;

/**
 * Base of the app's fragments. A fragment annotated with xUtils' @ContentView gets its layout and
 * @ViewInject fields from onCreateView here; the others build their own view.
 */
public class Basefragment extends Fragment {

    /** The "no network" strip of the page, kept in BaseActivity.net_warn while shown. */
    protected LinearLayout netWarn;
    /** True when the last page loaded by initData found a network. */
    protected boolean noneNet = false;
    protected final Handler handler = new Handler(Looper.getMainLooper());

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getClass().isAnnotationPresent(ContentView.class)) {
            return x.view().inject(this, inflater, container);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * true keeps the wallet just imported (mnemonic, private key or keystore) as the current
     * wallet of the logged-in user; false drops it. See WnWalletUtils.
     */
    public static void setWallet(Context context, boolean keep) {
        WnWalletUtils.savePending(context, keep);
        if (keep && context != null) {
            // As CreateWalletActivity does for a new wallet: the imported one joins the managed
            // list as the default (replacing its earlier entry) and the wallet home is told.
            String phone = GlobalUtil.getUserPhone(context);
            String addr = GlobalUtil.getUserPhoneWalletAddr(context, phone);
            List<WalletManagerEntity> results = new ArrayList<>();
            String listjson = new Gson().toJson(ListDataSave.getInstance(context, "management_wallet_tag").getDataList("management_wallet_list"));
            if (!TextUtils.isEmpty(listjson) && !listjson.equals("[]")) {
                results.addAll(GsonUtils.parseJsonArray(listjson, WalletManagerEntity.class));
            }
            String walletName = "";
            for (int i = results.size() - 1; i >= 0; i--) {
                results.get(i).setTag("");
                if (addr.equalsIgnoreCase(results.get(i).getWalletAddr())) {
                    walletName = results.remove(i).getWalletName();
                }
            }
            WalletManagerEntity mWalletManagerEntity = new WalletManagerEntity();
            mWalletManagerEntity.setWalletPwd(GlobalUtil.getUserPhoneWalletPwd(context, phone));
            mWalletManagerEntity.setPrivateKey(GlobalUtil.getUserPhonePrivateKey(context, phone));
            mWalletManagerEntity.setKeyStore(GlobalUtil.getUserPhoneKeystore(context, phone));
            mWalletManagerEntity.setWalletAddr(addr);
            mWalletManagerEntity.setWalletName(walletName);
            mWalletManagerEntity.setTag("1");
            results.add(mWalletManagerEntity);
            ListDataSave.getInstance(context, "management_wallet_tag").setDataList("management_wallet_list", results, true);
            MessageEvent messageEvent = new MessageEvent();
            messageEvent.setObject(addr);
            EventBus.getDefault().post(messageEvent);
        }
    }

    /**
     * Called by the host to reload the fragment's data (e.g. when its tab is shown again).
     */
    public void initDatas() {
    }

    /**
     * Called by the host with a search keyword for the fragment's list.
     */
    public void handlerData(String keyword) {
    }

    /**
     * Called when the page of initData could not be loaded; fragments show their "no network"
     * view here.
     */
    public void callBackHndler() {
    }

    /**
     * Loads url into webView as BaseWebUI does (progress in progressBar, failures to callBackHndler).
     */
    protected void initData(WebView webView, ProgressBar progressBar, String url, BaseActivity activity) {
        noneNet = BaseWebUI.loadPage(activity, webView, progressBar, url, this::callBackHndler);
    }

    /**
     * The list's label row: one tag per text from layoutRes; the tag equal to selected (the
     * current keyword) is drawn in selectedColor, the others in normalColor.
     */
    protected void initHeadFlowLayout(FlowLayout flowLayout, List<String> texts, int layoutRes,
                                      int selectedColor, int normalColor, String selected) {
        BaseActivity.fillFlowLayout(flowLayout, texts, layoutRes, selectedColor, normalColor, selected);
    }

    /**
     * Dims the page behind a popup: 1 is normal, 0.5 half dark.
     */
    protected void backgroundAlpha(float alpha) {
        Activity host = getActivity();
        if (host == null) {
            return;
        }
        WindowManager.LayoutParams lp = host.getWindow().getAttributes();
        lp.alpha = alpha;
        if (alpha < 1f) {
            host.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            host.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        host.getWindow().setAttributes(lp);
    }
}
