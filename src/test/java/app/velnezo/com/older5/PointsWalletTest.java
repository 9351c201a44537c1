package app.velnezo.com.older5;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.velnezo.com.AppTestRunner;
import app.velnezo.com.R;
import app.velnezo.com.older.Older;
import app.velnezo.com.ui.wallet.MyWalletActivityO;
import app.velnezo.com.ui.wallet.PayStyleActivity;
import app.velnezo.com.ui.wallet.RechargeActivity;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The points wallet shows the balance and its records; recharging reaches the pay screen, which
 * refuses to pay because the server offers no payment rule (online payment is not rebuilt here).
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class PointsWalletTest {

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
    }

    @Test
    public void walletShowsPointsAndRechargeIsNotAvailable() throws Exception {
        String phone = "13900005141";
        Older.login(phone, "Saver");
        StubServer.credit(phone, "money", 3000, "Reward income");

        MyWalletActivityO wallet = Robolectric.buildActivity(MyWalletActivityO.class, new Intent()).setup().get();
        Older.waitFor(() -> "3000".equals(((TextView) wallet.findViewById(R.id.yuanbao_mark_text)).getText().toString()));
        assertEquals("3000", ((TextView) wallet.findViewById(R.id.avaliable_cash_text)).getText().toString());
        Older.waitFor(() -> Older.shows(wallet, "Reward income"));
        assertTrue(Older.shows(wallet, "+3000积分"));

        Older.click(wallet, R.id.btn_recharge);
        Intent toRecharge = shadowOf(wallet).getNextStartedActivity();
        assertEquals(RechargeActivity.class.getName(), toRecharge.getComponent().getClassName());
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class, toRecharge).setup().get();
        Older.click(recharge, R.id.btn_next);
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());

        ((EditText) recharge.findViewById(R.id.change_value)).setText("2.5");
        Older.click(recharge, R.id.btn_next);
        assertNull(shadowOf(recharge).getNextStartedActivity());
        ((EditText) recharge.findViewById(R.id.change_value)).setText("50");
        Older.click(recharge, R.id.btn_next);
        Intent toPay = shadowOf(recharge).getNextStartedActivity();
        assertEquals(50L, toPay.getLongExtra("money", 0));
        PayStyleActivity pay = Robolectric.buildActivity(PayStyleActivity.class, toPay).setup().get();
        Older.click(pay, R.id.ali_layout);
        Older.click(pay, R.id.btn_next);
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
    }
}
