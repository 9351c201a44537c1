package app.velnezo.com.older5;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import app.velnezo.com.AppTestRunner;
import app.velnezo.com.R;
import app.velnezo.com.older.Older;
import app.velnezo.com.share.Constant;
import app.velnezo.com.ui.wallet.MyWalletActivity;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The earlier VCC/ETH wallet shows the address and the coin balance; without a wallet it refuses to copy. */
@RunWith(AppTestRunner.class)
public class CoinWalletTest {

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
    }

    @Test
    public void walletShowsAddressAndBalance() throws Exception {
        String phone = "13900005191";
        Accounts.logIn(phone, "Holder");
        MyWalletActivity none = Robolectric.buildActivity(MyWalletActivity.class, new Intent()).setup().get();
        Older.click(none, R.id.copy_address);
        assertEquals("无效的钱包地址", ShadowToast.getTextOfLatestToast());

        Older.post(Constant.API_URL + "chain/wallet/v1/create", "password=wallet88");
        StubServer.credit(phone, "coin", 25, "airdrop");
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class, new Intent()).setup().get();
        TextView address = wallet.findViewById(R.id.wallet_address);
        Older.waitFor(() -> address.getText().toString().startsWith("0x"));
        View vcc = wallet.findViewById(R.id.VCC);
        assertEquals(View.VISIBLE, vcc.getVisibility());
        assertTrue(Older.shows(vcc, "25"));
        Older.click(wallet, R.id.copy_address);
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }
}
