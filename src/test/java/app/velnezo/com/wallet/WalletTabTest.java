package app.velnezo.com.wallet;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.math.BigInteger;

import app.velnezo.com.AppTestRunner;
import app.velnezo.com.MainActivity;
import app.velnezo.com.R;
import app.velnezo.com.newui.CreateWalletActivity;
import app.velnezo.com.newui.fragment.MyWalletFragment;
import app.velnezo.com.share.ReqConstant;
import app.velnezo.com.util.GlobalUtil;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Wallet tab, create a wallet. */
@RunWith(AppTestRunner.class)
public class WalletTabTest {

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
        ReqConstant.globalWalletName = "";
    }

    private ActivityController<MainActivity> main;

    @After
    public void tearDown() {
        Wallets.settle();
        // the wallet tab listens on the app-wide EventBus until it is destroyed
        main.pause().stop().destroy();
    }

    /** The wallet tab offers 创建; the new wallet is registered with the server and the tab shows it. */
    @Test
    public void createWalletFromTheWalletTab() {
        Wallets.login("13800000001");
        main = Robolectric.buildActivity(MainActivity.class).setup();
        MyWalletFragment tab = Wallets.walletTab(main);
        assertTrue(tab.getView().findViewById(R.id.create_ll).isShown());

        Wallets.click(tab.getView().findViewById(R.id.create_tvBtn));
        Intent create = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(CreateWalletActivity.class.getName(), create.getComponent().getClassName());
        CreateWalletActivity screen = Robolectric.buildActivity(CreateWalletActivity.class, create).setup().get();
        Wallets.fillCreate(screen, "main", "pass1234");
        android.app.AlertDialog words = Wallets.waitAlert();
        assertEquals(12, Wallets.texts(words.getWindow().getDecorView()).stream()
                .filter(t -> t.split(" ").length == 12).findFirst().get().split(" ").length);
        Wallets.confirm(words, null);
        assertTrue(screen.isFinishing());

        String addr = GlobalUtil.getUserPhoneWalletAddr(screen, "13800000001");
        assertTrue(Wallets.call("credit/app/user/getWalletAddressList").toString().contains(addr.toLowerCase()));
        Wallets.waitFor(() -> ((TextView) tab.getView().findViewById(R.id.wallet_address)) != null
                && addr.equals(((TextView) tab.getView().findViewById(R.id.wallet_address)).getText().toString()));
    }

    /** A person with a wallet sees its name, address and the ETH balance the node holds. */
    @Test
    public void walletTabShowsBalances() {
        Wallets.login("13800000002");
        String addr = Wallets.createWallet("savings", "pass1234");
        StubServer.fundEth(addr, new BigInteger("2500000000000000000"));

        main = Robolectric.buildActivity(MainActivity.class).setup();
        MyWalletFragment tab = Wallets.walletTab(main);
        assertEquals(addr, Wallets.<TextView>find(tab.getView(), R.id.wallet_address).getText().toString());
        assertEquals("savings", Wallets.<TextView>find(tab.getView(), R.id.name).getText().toString());
        RecyclerView list = tab.getView().findViewById(R.id.recyclerView);
        Wallets.waitFor(() -> Wallets.rowTexts(list).contains("2.5000"));
    }
}
