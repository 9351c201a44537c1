package app.velnezo.com.screens3;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.web3j.crypto.Credentials;
import org.web3j.crypto.Keys;

import app.velnezo.com.AppTestRunner;
import app.velnezo.com.MainActivity;
import app.velnezo.com.R;
import app.velnezo.com.definedview.tag.TagWithLine;
import app.velnezo.com.newui.CreateWalletActivity;
import app.velnezo.com.newui.ImportWalletActivity;
import app.velnezo.com.newui.WalletManagerActivity;
import app.velnezo.com.newui.fragment.ImportPrivateKeyFragment;
import app.velnezo.com.share.ReqConstant;
import app.velnezo.com.startup.Steps;
import app.velnezo.com.wallet.Wallets;
import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/** The wallet home across data loads, and wallets imported while it is open. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class WalletHomeTest {

    private ActivityController<MainActivity> main;
    private View home;

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
        ReqConstant.globalWalletName = "";
    }

    @After
    public void tearDown() {
        Wallets.settle();
        main.pause().stop().destroy();
    }

    private void walletHome(String phone) {
        main = Robolectric.buildActivity(MainActivity.class, Steps.loginPerson(phone)).setup();
        Wallets.startServices();
        Screens.tab(main.get(), 1);
        home = Screens.tabView(main.get(), 1);
        Steps.forgetStarted(main.get());
    }

    private void shows(String addr) {
        Wallets.waitFor(() -> home.findViewById(R.id.wallet_address) != null
                && addr.equals(((TextView) home.findViewById(R.id.wallet_address)).getText().toString()));
    }

    /** A screen the wallet home's "…" menu row opens. */
    private Intent menu(String row) {
        Steps.click(home.findViewById(R.id.iv_more));
        Steps.click(Screens.withText(shadowOf(main.get().getApplication()).getLatestPopupWindow().getContentView(), row));
        return Steps.next(main.get());
    }

    /** The wallet home loads again on two pulls and on a second wallet made from 管理钱包. */
    @Test
    public void walletHomeReloads() {
        walletHome("13800002211");
        Steps.click(home.findViewById(R.id.create_tvBtn));
        Wallets.fillCreate((CreateWalletActivity) Steps.open(Steps.next(main.get())), "first", "pass1234");
        Wallets.confirm(Wallets.waitAlert(), null);
        String first = app.velnezo.com.util.GlobalUtil.getUserPhoneWalletAddr(main.get(), "13800002211");
        shows(first);
        View list = home.findViewById(R.id.recyclerView);
        Screens.pull(list);
        Wallets.settle();
        Screens.pull(list);
        Wallets.settle();
        shows(first);

        WalletManagerActivity manage = (WalletManagerActivity) Steps.open(menu("管理钱包"));
        Steps.click(manage, R.id.rl_wallet_create);
        Wallets.fillCreate((CreateWalletActivity) Steps.open(Steps.next(manage)), "second", "pass1234");
        Wallets.confirm(Wallets.waitAlert(), null);
        shows(app.velnezo.com.util.GlobalUtil.getUserPhoneWalletAddr(main.get(), "13800002211"));
    }

    /** A wallet imported by private key shows at once on the wallet home and in 管理钱包. */
    @Test
    public void importedWalletShowsAtOnce() {
        walletHome("13800002212");
        Steps.click(home.findViewById(R.id.import_tvBtn));
        ImportWalletActivity a = (ImportWalletActivity) Steps.open(Steps.next(main.get()));
        Steps.click(((TagWithLine) a.findViewById(R.id.tag_chapter)).getTagView());
        View tab = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            tab = f instanceof ImportPrivateKeyFragment ? f.getView() : tab;
        }
        String key = "4c0883a69102937d6231471b5dbb6204fe5129617082792ae468d01a3f362318";
        Wallets.type(tab.findViewById(R.id.et_mnemonic_work), key);
        Wallets.type(tab.findViewById(R.id.actv_pwd), "pass1234");
        Wallets.type(tab.findViewById(R.id.actv_repwd), "pass1234");
        Steps.click(tab.findViewById(R.id.import_btn));
        Wallets.confirm(Wallets.waitAlert(), null);
        String addr = Keys.toChecksumAddress(Credentials.create(key).getAddress());
        shows(addr);

        WalletManagerActivity manage = (WalletManagerActivity) Steps.open(menu("管理钱包"));
        Wallets.waitFor(() -> Wallets.rowTexts(manage.findViewById(R.id.talkRecyclerview)).contains(addr));
    }
}
