package app.velnezo.com.wallet;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.web3j.crypto.Credentials;
import org.web3j.crypto.Keys;

import app.velnezo.com.AppTestRunner;
import app.velnezo.com.R;
import app.velnezo.com.definedview.tag.TagWithLine;
import app.velnezo.com.newui.ImportWalletActivity;
import app.velnezo.com.newui.WalletManagerActivity;
import app.velnezo.com.newui.fragment.ImportPrivateKeyFragment;
import app.velnezo.com.share.ReqConstant;
import app.velnezo.com.ui.wallet.ManagerWalletPageActivity;
import app.velnezo.com.util.GlobalUtil;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** W3 import a wallet, W4 manage wallets (list, open, export), and their wrong-key/password rules. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class WalletManageTest {

    private static final String KEY = "4c0883a69102937d6231471b5dbb6204fe5129617082792ae468d01a3f362318";

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
        ReqConstant.globalWalletName = "";
    }

    @After
    public void tearDown() {
        Wallets.settle();
    }

    private static ImportPrivateKeyFragment privateKeyTab(ImportWalletActivity a) {
        Wallets.click(((TagWithLine) a.findViewById(R.id.tag_chapter)).getTagView());
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof ImportPrivateKeyFragment) {
                return (ImportPrivateKeyFragment) f;
            }
        }
        throw new AssertionError("no private-key tab");
    }

    /** W3: a private key imported on the 私钥 tab becomes the current wallet and is registered with the server. */
    @Test
    public void importWalletByPrivateKey() {
        Wallets.login("13800000011");
        ImportWalletActivity a = Robolectric.buildActivity(ImportWalletActivity.class).setup().get();
        View tab = privateKeyTab(a).getView();
        Wallets.type(tab.findViewById(R.id.et_mnemonic_work), "0x" + KEY);
        Wallets.type(tab.findViewById(R.id.actv_pwd), "pass1234");
        Wallets.type(tab.findViewById(R.id.actv_repwd), "pass1234");
        Wallets.click(tab.findViewById(R.id.import_btn));
        Wallets.confirm(Wallets.waitAlert(), null);

        String addr = Keys.toChecksumAddress(Credentials.create(KEY).getAddress());
        assertEquals(addr, GlobalUtil.getUserPhoneWalletAddr(a, "13800000011"));
        assertTrue(a.isFinishing());
        assertTrue(Wallets.call("credit/app/user/getWalletAddressList").toString().contains(addr.toLowerCase()));
    }

    /** W4: the wallet list opens a wallet's page; its private key is exported with the wallet password. */
    @Test
    public void manageWallet() throws Exception {
        Wallets.login("13800000012");
        String addr = Wallets.createWallet("first", "pass1234");
        WalletManagerActivity list = Robolectric.buildActivity(WalletManagerActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.talkRecyclerview);
        Wallets.waitFor(() -> Wallets.rowTexts(rows).contains("first"));
        Wallets.click(Wallets.rowWith(rows, "first"));
        Intent open = shadowOf(list).getNextStartedActivity();
        ManagerWalletPageActivity page = Robolectric.buildActivity(ManagerWalletPageActivity.class, open).setup().get();
        assertEquals(addr, ((TextView) page.findViewById(R.id.wallet_address)).getText().toString());

        // export the private key with the wallet password: it lands on the clipboard
        Wallets.click(page.findViewById(R.id.item_out_privatekey));
        Wallets.confirm(Wallets.waitAlert(), "pass1234");
        Wallets.waitFor(() -> "私钥已复制到剪贴板".equals(ShadowToast.getTextOfLatestToast()));
        ClipboardManager cm = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(GlobalUtil.getUserPhonePrivateKey(page, "13800000012"), cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** Rules: an invalid private key is refused; a wrong wallet password exports nothing. */
    @Test
    public void wrongKeysAndPasswordsAreRefused() {
        Wallets.login("13800000013");
        ImportWalletActivity a = Robolectric.buildActivity(ImportWalletActivity.class).setup().get();
        View tab = privateKeyTab(a).getView();
        Wallets.type(tab.findViewById(R.id.et_mnemonic_work), "12345xyz");
        Wallets.type(tab.findViewById(R.id.actv_pwd), "pass1234");
        Wallets.type(tab.findViewById(R.id.actv_repwd), "pass1234");
        Wallets.click(tab.findViewById(R.id.import_btn));
        assertEquals("请输入有效私钥", ShadowToast.getTextOfLatestToast());

        Wallets.createWallet("first", "pass1234");
        WalletManagerActivity list = Robolectric.buildActivity(WalletManagerActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.talkRecyclerview);
        Wallets.waitFor(() -> Wallets.rowTexts(rows).contains("first"));
        Wallets.click(Wallets.rowWith(rows, "first"));
        Intent open = shadowOf(list).getNextStartedActivity();
        ManagerWalletPageActivity page = Robolectric.buildActivity(ManagerWalletPageActivity.class, open).setup().get();
        Wallets.click(page.findViewById(R.id.item_out_privatekey));
        Wallets.confirm(Wallets.waitAlert(), "wrongpass");
        Wallets.waitFor(() -> "导出私钥失败或密码错误".equals(ShadowToast.getTextOfLatestToast()));
    }
}
