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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.web3j.crypto.Credentials;
import org.web3j.crypto.Keys;
import org.web3j.crypto.Wallet;
import org.web3j.protocol.ObjectMapperFactory;

import app.velnezo.com.AppTestRunner;
import app.velnezo.com.R;
import app.velnezo.com.definedview.tag.TagWithLine;
import app.velnezo.com.newui.ImportWalletActivity;
import app.velnezo.com.newui.WalletManagerActivity;
import app.velnezo.com.newui.fragment.ImportKeyStoreFragment;
import app.velnezo.com.newui.fragment.ImportPrivateKeyFragment;
import app.velnezo.com.newui.fragment.ImportWordFragment;
import app.velnezo.com.newui.interfacepk.UpdateWalletPwdActivity;
import app.velnezo.com.share.ReqConstant;
import app.velnezo.com.ui.wallet.ManagerWalletPageActivity;
import app.velnezo.com.util.GlobalUtil;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Import a wallet (private key, keystore, mnemonic), manage wallets (list, open, export,
 * change password), and their wrong-key/password rules.
 */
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
        return (ImportPrivateKeyFragment) tab(a, R.id.tag_chapter, ImportPrivateKeyFragment.class);
    }

    /** Taps the tab tag and returns the page fragment of type page. */
    private static Fragment tab(ImportWalletActivity a, int tag, Class<?> page) {
        Wallets.click(((TagWithLine) a.findViewById(tag)).getTagView());
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no tab " + page.getSimpleName());
    }

    /** A private key imported on the 私钥 tab becomes the current wallet and is registered with the server. */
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

    /**
     * A keystore (made by web3j) imported on the keystore tab, then the mnemonic of a wallet
     * made on the create screen imported on the 助记词 tab, each become the current wallet.
     */
    @Test
    public void importWalletByKeystoreAndMnemonic() throws Exception {
        Wallets.login("13800000014");
        String created = Wallets.createWallet("first", "pass1234");
        String words = GlobalUtil.getUserPhoneWalletWord(RuntimeEnvironment.getApplication(), "13800000014");
        String keystore = ObjectMapperFactory.getObjectMapper()
                .writeValueAsString(Wallet.createLight("ks123456", Credentials.create(KEY).getEcKeyPair()));

        ImportWalletActivity a = Robolectric.buildActivity(ImportWalletActivity.class).setup().get();
        View tab = tab(a, R.id.tag_photo, ImportKeyStoreFragment.class).getView();
        Wallets.type(tab.findViewById(R.id.et_mnemonic_work), keystore);
        Wallets.type(tab.findViewById(R.id.actv_pwd), "wrong");
        Wallets.click(tab.findViewById(R.id.import_btn));
        Wallets.toast("密码或keystore错误");
        Wallets.type(tab.findViewById(R.id.actv_pwd), "ks123456");
        Wallets.click(tab.findViewById(R.id.import_btn));
        Wallets.confirm(Wallets.waitAlert(), null);
        String addr = Keys.toChecksumAddress(Credentials.create(KEY).getAddress());
        assertEquals(addr, GlobalUtil.getUserPhoneWalletAddr(a, "13800000014"));
        assertTrue(a.isFinishing());

        a = Robolectric.buildActivity(ImportWalletActivity.class).setup().get();
        tab = tab(a, R.id.tag_curriculum_detail, ImportWordFragment.class).getView();
        Wallets.type(tab.findViewById(R.id.et_mnemonic_work), words);
        Wallets.type(tab.findViewById(R.id.actv_pwd), "word1234");
        Wallets.type(tab.findViewById(R.id.actv_repwd), "word1234");
        Wallets.click(tab.findViewById(R.id.import_btn));
        Wallets.confirm(Wallets.waitAlert(), null);
        Wallets.waitFor(() -> Wallets.dialog() instanceof android.app.AlertDialog
                && Wallets.texts(Wallets.dialog().getWindow().getDecorView()).contains("助记词导入成功，进入我的钱包"));
        Wallets.confirm(Wallets.waitAlert(), null);
        assertEquals(created, GlobalUtil.getUserPhoneWalletAddr(a, "13800000014"));
        assertEquals("word1234", GlobalUtil.getUserPhoneWalletPwd(a, "13800000014"));
        assertTrue(a.isFinishing());
        String list = Wallets.call("credit/app/user/getWalletAddressList").toString();
        assertTrue(list.contains(addr.toLowerCase()) && list.contains(created.toLowerCase()));
    }

    /**
     * A wallet's password is changed from its page (a wrong old password is refused); then the
     * keystore exports with the new password and not with the old one.
     */
    @Test
    public void changeWalletPassword() throws Exception {
        Wallets.login("13800000015");
        Wallets.createWallet("first", "pass1234");
        WalletManagerActivity list = Robolectric.buildActivity(WalletManagerActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.talkRecyclerview);
        Wallets.waitFor(() -> Wallets.rowTexts(rows).contains("first"));
        Wallets.click(Wallets.rowWith(rows, "first"));
        ManagerWalletPageActivity page = Wallets.next(list, ManagerWalletPageActivity.class);
        Wallets.click(page.findViewById(R.id.item_update_pwd));
        ShadowActivity.IntentForResult asked = shadowOf(page).getNextStartedActivityForResult();
        UpdateWalletPwdActivity upd = Robolectric.buildActivity(UpdateWalletPwdActivity.class, asked.intent).setup().get();
        Wallets.type(upd.findViewById(R.id.actv_pwd), "nope1234");
        Wallets.type(upd.findViewById(R.id.actv_newpwd), "newpass99");
        Wallets.type(upd.findViewById(R.id.actv_renewpwd), "newpass99");
        Wallets.click(upd.findViewById(R.id.txv_ext));
        assertTrue(Wallets.texts(Wallets.waitAlert().getWindow().getDecorView()).contains("旧密码不正确"));
        Wallets.confirm(Wallets.waitAlert(), null);
        Wallets.type(upd.findViewById(R.id.actv_pwd), "pass1234");
        Wallets.click(upd.findViewById(R.id.txv_ext));
        Wallets.toast("修改成功");
        Wallets.waitFor(upd::isFinishing);
        assertEquals("newpass99", GlobalUtil.getUserPhoneWalletPwd(upd, "13800000015"));
        shadowOf(page).receiveResult(asked.intent, android.app.Activity.RESULT_OK, shadowOf(upd).getResultIntent());

        Wallets.click(page.findViewById(R.id.item_out_keystore));
        Wallets.confirm(Wallets.waitAlert(), "pass1234");
        Wallets.toast("导出keystore失败或密码错误");
        Wallets.click(page.findViewById(R.id.item_out_keystore));
        Wallets.confirm(Wallets.waitAlert(), "newpass99");
        Wallets.toast("keystore已复制到剪贴板");
        ClipboardManager cm = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(GlobalUtil.getUserPhoneKeystore(page, "13800000015"), cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** The wallet list opens a wallet's page; its private key is exported with the wallet password. */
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
