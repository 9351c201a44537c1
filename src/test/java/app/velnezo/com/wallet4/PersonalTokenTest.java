package app.velnezo.com.wallet4;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.velnezo.com.AppTestRunner;
import app.velnezo.com.MainActivity;
import app.velnezo.com.R;
import app.velnezo.com.newui.LockAddrActivity;
import app.velnezo.com.newui.cloud.BuyTokensActivity;
import app.velnezo.com.newui.cloud.CloudProjectActivity;
import app.velnezo.com.newui.cloud.InvestorsListActivity;
import app.velnezo.com.newui.cloud.TokensDetailActivity;
import app.velnezo.com.ui.CustomCaptureActivity;
import app.velnezo.com.ui.wallet.WalletAuditManagerActivity;
import app.velnezo.com.wallet.Wallets;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The personal-token board (我的论坛): browse, detail, bought tokens; the lock screens' scanner. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class PersonalTokenTest {

    private static final String ISSUER = "13800000061";
    private static final String BUYER = "13800000062";
    private static final String HOLDER = "0x2c7536e3605d9c16a7a3d7b1898e529396a65c23";

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
    }

    @After
    public void tearDown() {
        Wallets.settle();
    }

    /** issuer publishes a personal token (as CreateTokensActivity's reqJsonStr) and approves it as auditor; returns its fundNo. */
    private static String issue(String wallet, String symbol) {
        Wallets.login(ISSUER);
        Wallets.call("credit/app/user/v1/updateUserInfo", "realName", "林一");
        JsonObject r = new JsonObject();
        r.addProperty("initiatorWalletAddress", wallet);
        r.addProperty("initiatorSocPropId", 1);
        r.addProperty("tokenName", symbol + " coin");
        r.addProperty("tokenSymbol", symbol);
        r.addProperty("targetTokenCoinTotal", "1000");
        r.addProperty("intro", "credit value of my work");
        r.addProperty("recompense", "future space");
        r.addProperty("qq", "12345");
        Wallets.call("credit/app/crowdFund/publishFundIndiv", "reqJsonStr", r.toString());
        StubServer.grantAuditor(ISSUER);
        JsonObject f = Wallets.call("credit/app/crowdFund/queryFundIssueListIPublished").getAsJsonObject("data")
                .getAsJsonArray("data").get(0).getAsJsonObject();
        Wallets.call("credit/app/crowdFund/auditFundIssue", "id", f.get("id").getAsString(), "status", "1");
        return f.get("fundNo").getAsString();
    }

    /** Opens the home screen (my page) and taps 我的论坛; returns the personal-token board. */
    private static CloudProjectActivity board() {
        Intent home = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("source", "logo_in");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        Wallets.click(main.findViewById(R.id.bbs_ttv));
        return Wallets.next(main, CloudProjectActivity.class);
    }

    private static RecyclerView list(Activity a, int id) {
        RecyclerView l = a.findViewById(id);
        Wallets.waitFor(() -> l.getAdapter() != null && l.getAdapter().getItemCount() > 2);
        return l;
    }

    private static String all(Activity a) {
        return String.join("|", Wallets.texts(a.getWindow().getDecorView()));
    }

    /** Personal token board: a buyer finds the issued token under its issuer, opens its detail and copies the issuer's QQ. */
    @Test
    public void browseTokenDetail() {
        issue(HOLDER, "LIN");
        Wallets.login(BUYER);
        CloudProjectActivity board = board();
        assertEquals("个人通证", ((app.velnezo.com.share.HeadView2) board.findViewById(R.id.headview)).getTxvTitle().getText().toString());
        Wallets.click(Wallets.rowWith(list(board, R.id.recyclerview), "林一"));
        TokensDetailActivity detail = Wallets.next(board, TokensDetailActivity.class);
        Wallets.waitFor(() -> all(detail).contains("LIN coin -LIN"));
        assertTrue(all(detail), all(detail).contains("同事:林一"));
        TextView buy = detail.findViewById(R.id.tv_addposition);
        assertEquals("已通过", buy.getText().toString());   // an issued token: traded through its issuer's contacts
        assertFalse(buy.isEnabled());
        Wallets.click(detail.findViewById(R.id.rlQQ));
        Wallets.toast("QQ已复制");
        ClipboardManager cm = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("12345", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertFalse(detail.findViewById(R.id.rlWeixin).isEnabled());
    }

    /** 我购买的: the buyer's bought personal token shows with its amount and issuer; the ledger paid the issuer. */
    @Test
    public void boughtTokens() throws Exception {
        String fundNo = issue(HOLDER, "LIN");
        Wallets.login(BUYER);
        StubServer.credit(BUYER, "coin", 100, "top up");
        Wallets.call("credit/app/crowdFund/sendVerifyCode", "phoneNum", BUYER);
        Wallets.call("credit/app/crowdFund/investFund", "fundNo", fundNo, "investMainCoinAmount", "30",
                "verifyCode", StubServer.lastPayCode(BUYER), "phoneNum", BUYER);

        CloudProjectActivity board = board();
        Wallets.click(((app.velnezo.com.share.HeadView2) board.findViewById(R.id.headview)).getIbtnExt());
        java.lang.reflect.Field f = CloudProjectActivity.class.getDeclaredField("tv_my_send");
        f.setAccessible(true);
        TextView mine = (TextView) f.get(board);
        assertEquals("我购买的", mine.getText().toString());
        Wallets.click(mine);
        BuyTokensActivity bought = Wallets.next(board, BuyTokensActivity.class);
        Wallets.waitFor(() -> all(bought).contains("LIN"));
        assertTrue(all(bought), all(bought).replace('\u00a0', ' ').matches("(?s).*已购\\s+30\\s+LIN.*"));
        assertTrue(all(bought), all(bought).contains("发起人：林一"));
        assertEquals(70, Wallets.call("credit/app/userAccount/getAccountInfo").getAsJsonObject("data")
                .get("balanceMainCoin").getAsDouble(), 0);

        Wallets.login(ISSUER);   // 我的购买人: the issuer sees the buyer of the token
        CloudProjectActivity own = board();
        Wallets.click(((app.velnezo.com.share.HeadView2) own.findViewById(R.id.headview)).getIbtnExt());
        java.lang.reflect.Field g = CloudProjectActivity.class.getDeclaredField("tv_my_investment");
        g.setAccessible(true);
        Wallets.click((View) g.get(own));
        InvestorsListActivity buyers = Wallets.next(own, InvestorsListActivity.class);
        Wallets.waitFor(() -> all(buyers).contains("联系方式：" + BUYER));
        assertTrue(all(buyers), all(buyers).contains("我发行的所有通证购买人"));
        assertEquals(30, Wallets.call("credit/app/userAccount/getAccountInfo").getAsJsonObject("data")
                .get("balanceMainCoin").getAsDouble(), 0);
    }

    /** Lock screens' scanner: a scanned holder address is locked, then found by scan in the locked list; failed or unknown scans. */
    @Test
    public void scanLockAndFind() {
        Wallets.login(ISSUER);
        String addr = Wallets.createWallet("main", "pass1234");
        issue(addr, "LCK");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        Intent open = new Intent(RuntimeEnvironment.getApplication(), WalletAuditManagerActivity.class)
                .putExtra("tokenTotal", "1000").putExtra("tokenName", "LCK");
        WalletAuditManagerActivity m = Robolectric.buildActivity(WalletAuditManagerActivity.class, open).setup().get();
        Wallets.click(m.findViewById(R.id.tv_scan));
        ShadowActivity.IntentForResult scan = shadowOf(m).getNextStartedActivityForResult();
        assertEquals(CustomCaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        shadowOf(m).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("result_type", 2));
        assertEquals("解析二维码失败", ShadowToast.getTextOfLatestToast());
        shadowOf(m).receiveResult(scan.intent, Activity.RESULT_OK,
                new Intent().putExtra("result_type", 1).putExtra("result_string", HOLDER));
        assertEquals(HOLDER, ((EditText) m.findViewById(R.id.et_address_num)).getText().toString());
        Wallets.click(m.findViewById(R.id.tv_addposition));
        Wallets.confirm(Wallets.waitAlert(), null);   // 确定冻结该账户?
        Wallets.waitFor(m::isFinishing);

        LockAddrActivity locked = Robolectric.buildActivity(LockAddrActivity.class, shadowOf(m).getNextStartedActivity()).setup().get();
        RecyclerView rows = locked.findViewById(R.id.recyclerview);
        Wallets.waitFor(() -> ((List<?>) Wallets.rowTexts(rows)).toString().toLowerCase().contains(HOLDER));
        Wallets.click(locked.findViewById(R.id.tv_scan));
        ShadowActivity.IntentForResult scan2 = shadowOf(locked).getNextStartedActivityForResult();
        assertEquals(CustomCaptureActivity.class.getName(), scan2.intent.getComponent().getClassName());
        shadowOf(locked).receiveResult(scan2.intent, Activity.RESULT_OK,
                new Intent().putExtra("result_type", 1).putExtra("result_string", HOLDER.toUpperCase().replace("0X", "0x")));
        Wallets.settle();
        assertEquals(HOLDER.toUpperCase().replace("0X", "0x"), ((EditText) locked.findViewById(R.id.et_search)).getText().toString());
        assertTrue(((List<?>) Wallets.rowTexts(rows)).toString().toLowerCase().contains(HOLDER));
        assertEquals(View.GONE, locked.findViewById(R.id.ll_no_message).getVisibility());
        shadowOf(locked).receiveResult(scan2.intent, Activity.RESULT_OK,
                new Intent().putExtra("result_type", 1).putExtra("result_string", "0x52908400098527886e0f7030069857d2e4169ee7"));
        Wallets.waitFor(() -> locked.findViewById(R.id.ll_no_message).getVisibility() == View.VISIBLE);
        EditText key = locked.findViewById(R.id.et_search);
        key.setText("0x1234");
        key.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        Wallets.toast("请输入有效地址");
    }
}
