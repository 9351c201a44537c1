package app.velnezo.com.wallet3;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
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

import java.math.BigInteger;

import app.velnezo.com.AppTestRunner;
import app.velnezo.com.MainActivity;
import app.velnezo.com.R;
import app.velnezo.com.newui.fragment.MyWalletFragment;
import app.velnezo.com.share.Constant;
import app.velnezo.com.share.ReqConstant;
import app.velnezo.com.ui.wallet.EthRecordActivity;
import app.velnezo.com.ui.wallet.SendActivity;
import app.velnezo.com.wallet.Wallets;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A VCC (ERC-20 contract) transfer from the wallet tab's 发送, signed with the wallet key, on the node's ledger. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class VccTransferTest {

    private static final String TO = "0x2c7536e3605d9c16a7a3d7b1898e529396a65c23";
    private static final BigInteger VCC = BigInteger.TEN.pow(18);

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

    /** A wallet holding 2 ETH (for gas) and 5 VCC; opens 发送 from the wallet tab and picks VCC. */
    private SendActivity sendVcc(String phone) {
        Wallets.login(phone);
        String addr = Wallets.createWallet("main", "pass1234");
        StubServer.fundEth(addr, VCC.multiply(BigInteger.valueOf(2)));
        StubServer.fundToken(Constant.contractAddr, addr, VCC.multiply(BigInteger.valueOf(5)));
        main = Robolectric.buildActivity(MainActivity.class).setup();
        MyWalletFragment tab = Wallets.walletTab(main);
        RecyclerView list = tab.getView().findViewById(R.id.recyclerView);
        Wallets.waitFor(() -> Wallets.rowTexts(list).contains("2.0000"));
        Wallets.click(tab.getView().findViewById(R.id.rlSend));
        Intent i = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(SendActivity.class.getName(), i.getComponent().getClassName());
        SendActivity send = Robolectric.buildActivity(SendActivity.class, i).setup().get();
        Wallets.click(send.findViewById(R.id.currency_rl));
        android.support.v4.app.DialogFragment d = (android.support.v4.app.DialogFragment)
                send.getSupportFragmentManager().findFragmentByTag(app.velnezo.com.share.StatisticsOptFragment.TAG);
        ListView lv = d.getDialog().findViewById(R.id.listview);
        lv.performItemClick(lv.getChildAt(1), 1, 1);
        Wallets.waitFor(() -> "VCC".equals(((TextView) send.findViewById(R.id.name_tv)).getText().toString()));
        return send;
    }

    private static void fill(SendActivity send, String to, String amount) {
        Wallets.type(send.findViewById(R.id.et_address_num), to);
        Wallets.type(send.findViewById(R.id.et_cash_value), amount);
        Wallets.click(send.findViewById(R.id.tv_send));
    }

    /** 1.5 VCC sent after the fee notice and the wallet password reach the other address. */
    @Test
    public void sendVccOnLedger() {
        SendActivity send = sendVcc("13800000075");
        fill(send, TO, "1.5");
        Wallets.confirm(Wallets.waitAlert(), null);   // the fee notice
        Wallets.confirm(Wallets.waitAlert(), "pass1234");
        Wallets.waitFor(send::isFinishing);
        assertEquals(new BigInteger("1500000000000000000"), StubServer.tokenBalance(Constant.contractAddr, TO));
        assertEquals(EthRecordActivity.class.getName(), shadowOf(send).getNextStartedActivity().getComponent().getClassName());
    }

    /** Rules: an amount over the VCC balance and a wrong password move nothing. */
    @Test
    public void overBalanceAndWrongPassword() {
        SendActivity send = sendVcc("13800000076");
        Wallets.type(send.findViewById(R.id.et_address_num), TO);
        Wallets.type(send.findViewById(R.id.et_cash_value), "9");
        assertEquals("发送数量已超过可用数量", ShadowToast.getTextOfLatestToast());

        fill(send, TO, "1");
        Wallets.confirm(Wallets.waitAlert(), null);
        Wallets.confirm(Wallets.waitAlert(), "wrongpass");
        Wallets.toast("钱包密码错误");
        assertEquals(BigInteger.ZERO, StubServer.tokenBalance(Constant.contractAddr, TO));
    }
}
