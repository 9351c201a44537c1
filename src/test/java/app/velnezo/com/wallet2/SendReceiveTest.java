package app.velnezo.com.wallet2;

import app.velnezo.com.wallet.Wallets;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.web3j.crypto.Credentials;
import org.web3j.crypto.Keys;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.function.BooleanSupplier;

import app.velnezo.com.AppTestRunner;
import app.velnezo.com.MainActivity;
import app.velnezo.com.R;
import app.velnezo.com.newui.fragment.MyWalletFragment;
import app.velnezo.com.share.ReqConstant;
import app.velnezo.com.ui.WalletQrcodeActivity;
import app.velnezo.com.ui.wallet.EthRecordActivity;
import app.velnezo.com.ui.wallet.RecordDetailActivity;
import app.velnezo.com.ui.wallet.SendActivity;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.wallet.TransactionKit;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Send ETH, receive (address QR), history and detail; rules of the send form. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class SendReceiveTest {

    private static final String TO = Keys.toChecksumAddress(
            Credentials.create("4c0883a69102937d6231471b5dbb6204fe5129617082792ae468d01a3f362318").getAddress());

    private ActivityController<MainActivity> main;

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
        ReqConstant.globalWalletName = "";
    }

    @After
    public void tearDown() {
        Wallets.settle();
        if (main != null) {
            main.pause().stop().destroy();
        }
    }

    private static void waitFor(BooleanSupplier c) {
        Wallets.waitFor(c);
    }

    private static void click(View v) {
        Wallets.click(v);
    }

    /** Logs in with a funded wallet, opens the wallet tab and waits for its coin rows. */
    private MyWalletFragment fundedTab(String phone) {
        Wallets.login(phone);
        String addr = Wallets.createWallet("main", "pass1234");
        StubServer.fundEth(addr, new BigInteger("2000000000000000000"));
        main = Robolectric.buildActivity(MainActivity.class).setup();
        MyWalletFragment tab = Wallets.walletTab(main);
        RecyclerView list = tab.getView().findViewById(R.id.recyclerView);
        waitFor(() -> ((java.util.List<?>) Wallets.rowTexts(list)).contains("2.0000"));
        return tab;
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens 发送 from the tab and picks ETH in the currency chooser. */
    private SendActivity openSend(MyWalletFragment tab) {
        click(tab.getView().findViewById(R.id.rlSend));
        Intent i = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(SendActivity.class.getName(), i.getComponent().getClassName());
        SendActivity send = Robolectric.buildActivity(SendActivity.class, i).setup().get();
        click(send.findViewById(R.id.currency_rl));
        android.support.v4.app.DialogFragment d = (android.support.v4.app.DialogFragment)
                send.getSupportFragmentManager().findFragmentByTag(app.velnezo.com.share.StatisticsOptFragment.TAG);
        ListView lv = d.getDialog().findViewById(R.id.listview);
        lv.performItemClick(lv.getChildAt(0), 0, 0);
        waitFor(() -> "ETH".equals(((TextView) send.findViewById(R.id.name_tv)).getText().toString()));
        return send;
    }

    private static void fill(SendActivity send, String to, String amount) {
        Wallets.type(send.findViewById(R.id.et_address_num), to);
        Wallets.type(send.findViewById(R.id.et_cash_value), amount);
        sleep(650);   // the send button's double-tap guard reads the real clock
        click(send.findViewById(R.id.tv_send));
    }

    /** 0.5 ETH sent from the tab's 发送 screen, signed with the wallet's key, reaches the other address. */
    @Test
    public void sendEth() {
        SendActivity send = openSend(fundedTab("13800000041"));
        fill(send, TO, "0.5");
        Wallets.confirm(Wallets.waitAlert(), null);   // the fee notice
        Wallets.confirm(Wallets.waitAlert(), "pass1234");
        waitFor(send::isFinishing);
        Intent next = shadowOf(send).getNextStartedActivity();
        assertEquals(EthRecordActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, new BigDecimal("0.5").compareTo(TransactionKit.getBalance(TO)));
    }

    /** 收款 shows the wallet's address and its QR code. */
    @Test
    public void receiveShowsAddressQr() {
        Wallets.login("13800000042");
        String addr = Wallets.createWallet("main", "pass1234");
        main = Robolectric.buildActivity(MainActivity.class).setup();
        MyWalletFragment tab = Wallets.walletTab(main);
        View receive = Wallets.find(tab.getView(), R.id.rlReceive);
        waitFor(() -> addr.equals(((TextView) tab.getView().findViewById(R.id.wallet_address)).getText().toString()));
        click(receive);
        Intent i = shadowOf(main.get()).getNextStartedActivity();
        WalletQrcodeActivity qr = Robolectric.buildActivity(WalletQrcodeActivity.class, i).setup().get();
        assertEquals(addr, ((TextView) qr.findViewById(R.id.tvAddress)).getText().toString());
        assertNotNull(((BitmapDrawable) ((ImageView) qr.findViewById(R.id.iv_QR_code)).getDrawable()).getBitmap());
    }

    /** The ETH row opens the history with the transfer; the row opens its detail. */
    @Test
    public void historyAndDetail() throws Exception {
        MyWalletFragment tab = fundedTab("13800000043");
        String from = GlobalUtil.getUserPhoneWalletAddr(main.get(), "13800000043");
        TransactionKit.transferETH(from, GlobalUtil.getUserPhonePrivateKey(main.get(), "13800000043"),
                TO, new BigDecimal("0.25"), "rent");
        RecyclerView coins = tab.getView().findViewById(R.id.recyclerView);
        click(Wallets.rowWith(coins, "ETH 以太坊"));
        Intent i = shadowOf(main.get()).getNextStartedActivity();
        EthRecordActivity rec = Robolectric.buildActivity(EthRecordActivity.class, i).setup().get();
        RecyclerView rows = rec.findViewById(R.id.photos_recycle);
        waitFor(() -> rows.getAdapter().getItemCount() > 0
                && ((java.util.List<?>) Wallets.rowTexts(rows)).toString().contains("-0.25"));
        View row = null;
        for (int k = 0; k < rows.getChildCount(); k++) {
            if (((java.util.List<?>) Wallets.texts(rows.getChildAt(k))).toString().contains("-0.25")) {
                row = rows.getChildAt(k);
            }
        }
        click(row);
        Intent d = shadowOf(rec).getNextStartedActivity();
        RecordDetailActivity detail = Robolectric.buildActivity(RecordDetailActivity.class, d).setup().get();
        assertTrue(((TextView) detail.findViewById(R.id.tv_collection)).getText().toString().equalsIgnoreCase(TO));
        assertEquals(org.web3j.utils.Numeric.toHexString("rent".getBytes()), ((TextView) detail.findViewById(R.id.tv_note)).getText().toString());
    }

    /** Rules: an invalid address is refused; a wrong wallet password sends nothing. */
    @Test
    public void badAddressAndWrongPassword() {
        SendActivity send = openSend(fundedTab("13800000044"));
        fill(send, "0x1234", "0.5");
        assertEquals("请输入对方账户有效地址", ShadowToast.getTextOfLatestToast());

        fill(send, TO, "0.5");
        Wallets.confirm(Wallets.waitAlert(), null);
        AlertDialog pwd = Wallets.waitAlert();
        Wallets.confirm(pwd, "wrongpass");
        waitFor(() -> "钱包密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, BigDecimal.ZERO.compareTo(TransactionKit.getBalance(TO)));
    }
}
