package app.velnezo.com.money;

import android.app.AlertDialog;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.velnezo.com.AppTestRunner;
import app.velnezo.com.R;
import app.velnezo.com.newui.BankCardActivity;
import app.velnezo.com.wallet.Wallets;
import app.velnezo.com.newui.BonusDetailActivity;
import app.velnezo.com.newui.VccTopUpActivity;
import app.velnezo.com.newui.cloud.ToTopUpActivity;
import app.velnezo.com.person.ui.view.NewItemSelectedView;
import stubserver.StubServer;

import static org.junit.Assert.assertFalse;

/** M9 bonus records and withdrawing to a bank card; M10 VCC top-up (payment and bank providers answer "not available"). */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class BonusTest {

    private static final String PHONE = "13800000051";

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
        Wallets.login(PHONE);
    }

    @After
    public void tearDown() {
        StubServer.reset();
    }

    /** M9: the bonus page shows the balance and records; withdrawing asks to bind a card, and binding is not available here. */
    @Test
    public void bonusRecordsAndBindCardNotAvailable() {
        StubServer.credit(PHONE, "money", 12.5, "invitation bonus");
        BonusDetailActivity bonus = Robolectric.buildActivity(BonusDetailActivity.class).setup().get();
        TextView canCarry = bonus.findViewById(R.id.tv_cancarry);
        Wallets.waitFor(() -> "12.50".equals(canCarry.getText().toString()));
        RecyclerView records = bonus.findViewById(R.id.rumor_recycle);
        Wallets.waitFor(() -> records.getAdapter() != null && records.getAdapter().getItemCount() > 0);

        Wallets.click(bonus.findViewById(R.id.tv_btn_nums));
        AlertDialog[] bind = new AlertDialog[1];
        Wallets.waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d instanceof AlertDialog && d.isShowing()
                        && "去绑定".contentEquals(((AlertDialog) d).getButton(AlertDialog.BUTTON_POSITIVE).getText())) {
                    bind[0] = (AlertDialog) d;
                }
            }
            return bind[0] != null;
        });
        bind[0].getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        BankCardActivity card = Wallets.next(bonus, BankCardActivity.class);

        NewItemSelectedView no = card.findViewById(R.id.item_bankcard_no);
        NewItemSelectedView type = card.findViewById(R.id.item_bankcard_type);
        no.et_value.setText("62220212");
        Wallets.waitFor(() -> type.et_value.getText().toString().contains("该银行卡不合法"));
        no.et_value.setText("6222021234567890");
        Wallets.waitFor(() -> type.et_value.getText().toString().contains("bank card lookup is not available"));
        assertFalse(card.findViewById(R.id.bt_save).isEnabled());
    }

    /** M10: the top-up page shows the VCC account; the recharge order is refused (no payment provider), an empty amount is refused. */
    @Test
    public void topUpNotAvailable() {
        VccTopUpActivity vcc = Robolectric.buildActivity(VccTopUpActivity.class).setup().get();
        Wallets.click(vcc.findViewById(R.id.tv_btn_nums));
        ToTopUpActivity top = Wallets.next(vcc, ToTopUpActivity.class);
        Wallets.toast("online payment is not available");
        Wallets.click(top.findViewById(R.id.bt_publish_prj));
        Wallets.toast("请输入购买数量");
        assertFalse(top.isFinishing());
    }
}
