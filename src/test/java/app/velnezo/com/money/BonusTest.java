package app.velnezo.com.money;

import android.app.AlertDialog;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.velnezo.com.AppTestRunner;
import app.velnezo.com.R;
import app.velnezo.com.definedview.spinnerwheel.custom.NewAddressPickerDialog;
import app.velnezo.com.newui.BankCardActivity;
import app.velnezo.com.newui.BankListActivity;
import app.velnezo.com.newui.WithdrawalsActivity;
import app.velnezo.com.wallet.Wallets;
import app.velnezo.com.newui.BonusDetailActivity;
import app.velnezo.com.newui.VccTopUpActivity;
import app.velnezo.com.newui.fragment.HistoryFragment;
import app.velnezo.com.definedview.tag.TagWithLine;
import app.velnezo.com.older.Older;
import app.velnezo.com.newui.cloud.ToTopUpActivity;
import app.velnezo.com.person.ui.view.NewItemSelectedView;
import stubserver.StubServer;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Bonus records, bank cards and withdrawals; VCC top-up (the payment provider answers "not available"). */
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

    /** The bonus page shows the balance and records; withdrawing asks to bind a card; two cards bind, and a withdrawal within the balance is recorded and listed in the 提现 tab. */
    @Test
    public void bonusRecordsBindCardsAndWithdraw() {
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
        bindCard(card, "6222021234567890", "中国工商银行");

        // 提现 now opens the withdrawal page on the bound card; a second card is bound from its card list
        Wallets.click(bonus.findViewById(R.id.tv_btn_nums));
        WithdrawalsActivity withdraw = Wallets.next(bonus, WithdrawalsActivity.class);
        Wallets.waitFor(() -> "中国工商银行".contentEquals(((TextView) withdraw.findViewById(R.id.name_tv)).getText()));
        Wallets.click(withdraw.findViewById(R.id.rl_top));
        BankListActivity cards = Wallets.next(withdraw, BankListActivity.class);
        Wallets.click(Wallets.find(cards.getWindow().getDecorView(), R.id.tv_textbt));
        bindCard(Wallets.next(cards, BankCardActivity.class), "6228481234567890", "中国农业银行");
        shadowOf(cards).receiveResult(shadowOf(cards).getNextStartedActivityForResult().intent, 200, null);
        Wallets.waitFor(() -> Wallets.texts(cards.getWindow().getDecorView()).containsAll(Arrays.asList("中国工商银行", "中国农业银行")));

        // above the balance is refused; within it, the withdrawal is recorded against the balance
        EditText amount = withdraw.findViewById(R.id.et_cash_value);
        amount.setText("13");
        Wallets.waitFor(() -> withdraw.<TextView>findViewById(R.id.tv_cash_value).getText().toString().contains("可提现金额不足"));
        amount.setText("10");
        Wallets.waitFor(() -> withdraw.findViewById(R.id.tv_cash).isEnabled());
        Wallets.click(withdraw.findViewById(R.id.tv_cash));
        Wallets.toast("withdrawal recorded");
        BonusDetailActivity after = Robolectric.buildActivity(BonusDetailActivity.class).setup().get();
        Wallets.waitFor(() -> "2.50".equals(after.<TextView>findViewById(R.id.tv_cancarry).getText().toString()));
        // the 提现 tab lists the withdrawal
        Wallets.click(((TagWithLine) after.findViewById(R.id.tag_student)).getTagView());
        Fragment tab = after.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HistoryFragment).findFirst().get();
        Wallets.waitFor(() -> Older.shows(after, "withdrawal to") && Older.shows(tab.getView(), "withdrawal to")); // the first lays the page out
    }

    /** Two bound cards deleted one right after the other (before the first reply) both leave the card list. */
    @Test
    public void twoCardsDeletedInARow() {
        BankListActivity cards = Robolectric.buildActivity(BankListActivity.class).setup().get();
        for (String[] c : new String[][]{{"6222021234567890", "中国工商银行"}, {"6228481234567890", "中国农业银行"}}) {
            Wallets.click(Wallets.find(cards.getWindow().getDecorView(), R.id.tv_textbt));
            bindCard(Wallets.next(cards, BankCardActivity.class), c[0], c[1]);
            shadowOf(cards).receiveResult(shadowOf(cards).getNextStartedActivityForResult().intent, 200, null);
        }
        RecyclerView list = cards.findViewById(R.id.talkRecyclerview);
        Wallets.waitFor(() -> Wallets.texts(list).containsAll(Arrays.asList("中国工商银行", "中国农业银行")));
        View first = Wallets.rowWith(list, "中国工商银行").findViewById(R.id.tv_edit);
        View second = Wallets.rowWith(list, "中国农业银行").findViewById(R.id.tv_edit);
        for (View delete : new View[]{first, second}) { // no reply comes in between the two taps
            delete.performClick();
            Older.byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除").performClick();
        }
        Wallets.waitFor(() -> !Wallets.texts(list).contains("中国工商银行") && !Wallets.texts(list).contains("中国农业银行"));
    }

    /** A number the server knows no bank for, typed after a known one, shows the server's word in place of the old bank. */
    @Test
    public void unknownCardAfterAKnownOne() {
        BankCardActivity card = Robolectric.buildActivity(BankCardActivity.class).setup().get();
        NewItemSelectedView no = card.findViewById(R.id.item_bankcard_no);
        NewItemSelectedView type = card.findViewById(R.id.item_bankcard_type);
        no.et_value.setText("6222021234567890");
        Wallets.waitFor(() -> "中国工商银行".equals(type.et_value.getText().toString()));
        no.et_value.setText("9999991234567890");
        Wallets.waitFor(() -> "no bank is known for this card number".equals(type.et_value.getText().toString()));
    }

    /** Fills the card screen as the user does (the bank comes from the number) and saves it. */
    private static void bindCard(BankCardActivity card, String number, String bank) {
        NewItemSelectedView type = card.findViewById(R.id.item_bankcard_type);
        ((NewItemSelectedView) card.findViewById(R.id.item_bankcard_no)).et_value.setText(number);
        Wallets.waitFor(() -> bank.equals(type.et_value.getText().toString()));
        ((NewItemSelectedView) card.findViewById(R.id.item_bank_name)).et_value.setText("王五");
        ((NewItemSelectedView) card.findViewById(R.id.item_phone_num)).et_value.setText(PHONE);
        ((NewItemSelectedView) card.findViewById(R.id.item_id)).et_value.setText("110101199001011234");
        ((CheckBox) card.findViewById(R.id.check_read)).setChecked(true);
        Wallets.click(card.findViewById(R.id.item_provice_city));
        for (Fragment f : card.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewAddressPickerDialog) {
                ((NewAddressPickerDialog) f).listener.onAddressPicked(1, "北京市", 101, "北京市");
            }
        }
        Wallets.waitFor(() -> card.findViewById(R.id.bt_save).isEnabled());
        Wallets.click(card.findViewById(R.id.bt_save));
        Wallets.waitFor(card::isFinishing);
    }

    /** The top-up page shows the VCC account; the recharge order is refused (no payment provider), an empty amount is refused. */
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
