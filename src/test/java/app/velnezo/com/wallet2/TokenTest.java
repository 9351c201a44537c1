package app.velnezo.com.wallet2;

import app.velnezo.com.wallet.Wallets;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.yalantis.ucrop.UCrop;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.velnezo.com.AppTestRunner;
import app.velnezo.com.MainActivity;
import app.velnezo.com.R;
import app.velnezo.com.definedview.tag.TagWithLine;
import app.velnezo.com.newui.LockAddrActivity;
import app.velnezo.com.newui.WalletAuditActivity;
import app.velnezo.com.newui.cloud.CreateTokensActivity;
import app.velnezo.com.newui.fragment.MyWalletFragment;
import app.velnezo.com.person.ui.view.NewItemSelectedView;
import app.velnezo.com.share.ReqConstant;
import app.velnezo.com.ui.wallet.WalletAuditManagerActivity;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue a personal token, the token audit lists, lock and unlock holder accounts. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class TokenTest {

    private static final String HOLDER = "0x2c7536e3605d9c16a7a3d7b1898e529396a65c23";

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

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private static JsonObject api(String path, String... kv) {
        return Wallets.call(path, kv);
    }

    /** Publishes a personal token as the logged-in user through the server's API; returns its id. */
    private static String publish(String wallet, String symbol) {
        JsonObject r = new JsonObject();
        r.addProperty("initiatorWalletAddress", wallet);
        r.addProperty("initiatorSocPropId", 1);
        r.addProperty("tokenName", symbol + " coin");
        r.addProperty("tokenSymbol", symbol);
        r.addProperty("targetTokenCoinTotal", "1000");
        r.addProperty("intro", "credit value of my work");
        r.addProperty("recompense", "future space");
        r.addProperty("qq", "12345");
        api("credit/app/crowdFund/publishFundIndiv", "reqJsonStr", r.toString());
        return api("credit/app/crowdFund/queryFundIssueListIPublished").getAsJsonObject("data")
                .getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString();
    }

    private static void value(Activity a, int id, String text) {
        ((NewItemSelectedView) a.findViewById(id)).getTv_value().setText(text);
    }

    /** 通证管理 with no token yet leads (identity verified, wallet made) to 创建通证; the token goes to review. */
    @Test
    public void issuePersonalToken() throws Exception {
        Wallets.login("13800000051");
        Wallets.createWallet("main", "pass1234");
        StubServer.approveIdentity("13800000051");
        main = Robolectric.buildActivity(MainActivity.class).setup();
        MyWalletFragment tab = Wallets.walletTab(main);
        View more = Wallets.find(tab.getView(), R.id.iv_more);
        waitFor(more::isEnabled);
        click(more);
        java.lang.reflect.Field f = MyWalletFragment.class.getDeclaredField("mItemPopupWindow");
        f.setAccessible(true);
        click(((PopupWindow) f.get(tab)).getContentView().findViewById(R.id.tv_intent));
        Wallets.confirm(Wallets.waitAlert(), null);   // 您还未创建通证，去创建？
        waitFor(() -> shadowOf(main.get()).peekNextStartedActivity() != null);
        Intent open = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(CreateTokensActivity.class.getName(), open.getComponent().getClassName());
        CreateTokensActivity a = Robolectric.buildActivity(CreateTokensActivity.class, open).setup().get();

        // social attribute from the dictionary
        click(a.findViewById(R.id.item_social_attribute));
        AlertDialog pick = Wallets.waitAlert();
        pick.getListView().performItemClick(null, 0, 0);
        // logo: a picture from the gallery, then its crop
        sleep(650);
        click(a.findViewById(R.id.item_token_logo));
        click(((android.app.Dialog) Wallets.dialog()).findViewById(R.id.map_storage));
        File png = new File(a.getCacheDir(), "logo.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        Intent crop = shadowOf(a).getNextStartedActivity();
        Uri cropped = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        java.nio.file.Files.copy(png.toPath(), new File(cropped.getPath()).toPath());
        shadowOf(a).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped));

        value(a, R.id.item_token_name, "Lin coin");
        value(a, R.id.item_token_symbol, "LIN");
        value(a, R.id.item_amount, "1000000");
        value(a, R.id.item_instructions, "ten years of reliable work");
        value(a, R.id.item_prj_return, "grows with my projects and the people who back them");
        value(a, R.id.item_qq, "123456");
        sleep(650);   // xUtils drops a click that comes too soon after the last (real clock)
        click(a.findViewById(R.id.bt_publish_prj));
        Wallets.confirm(Wallets.waitAlert(), "pass1234");
        AlertDialog done = Wallets.waitAlert();
        assertTrue(((List<?>) Wallets.texts(done.getWindow().getDecorView())).toString().contains("创建通证成功"));
        Wallets.confirm(done, null);
        assertTrue(a.isFinishing());
        JsonObject mine = api("credit/app/crowdFund/queryFundIssueListIPublished").getAsJsonObject("data")
                .getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("LIN", mine.get("tokenSymbol").getAsString());
        assertEquals(0, mine.get("status").getAsInt());
    }

    /** An auditor sees the token under 待审核, passes it, and finds it under the approved tab. */
    @Test
    public void auditLists() {
        Wallets.login("13800000052");
        StubServer.grantAuditor("13800000052");
        Wallets.login("13800000053");
        publish(HOLDER, "AUD");
        Wallets.login("13800000052");

        WalletAuditActivity a = Robolectric.buildActivity(WalletAuditActivity.class).setup().get();
        RecyclerView waiting = Wallets.find(a.getWindow().getDecorView(), R.id.rumor_recycle);
        waitFor(() -> ((List<?>) Wallets.rowTexts(waiting)).contains("1000  AUD"));
        sleep(650);
        click(Wallets.rowWith(waiting, "1000  AUD"));
        Wallets.confirm(Wallets.waitAlert(), null);   // 通过

        click(((TagWithLine) a.findViewById(R.id.tag_photo)).getTagView());
        waitFor(() -> {
            for (android.support.v4.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
                View v = f.getView() == null ? null : f.getView().findViewById(R.id.rumor_recycle);
                if (v != waiting && v instanceof RecyclerView && v.isShown()
                        && ((List<?>) Wallets.rowTexts((RecyclerView) v)).toString().contains("AUD")) {
                    return true;
                }
            }
            return false;
        });
    }

    /** The token's issuer freezes a holder account (listed as locked), then unlocks it. */
    @Test
    public void lockAndUnlockHolder() throws Exception {
        Wallets.login("13800000054");
        StubServer.grantAuditor("13800000054");
        Wallets.login("13800000055");
        String addr = Wallets.createWallet("main", "pass1234");
        String id = publish(addr, "LCK");
        Wallets.login("13800000054");
        api("credit/app/crowdFund/auditFundIssue", "id", id, "status", "1");
        Wallets.login("13800000055");

        Intent open = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), WalletAuditManagerActivity.class)
                .putExtra("tokenTotal", "1000").putExtra("tokenName", "LCK");
        WalletAuditManagerActivity m = Robolectric.buildActivity(WalletAuditManagerActivity.class, open).setup().get();
        Wallets.type(m.findViewById(R.id.et_address_num), HOLDER);
        click(m.findViewById(R.id.tv_addposition));
        Wallets.confirm(Wallets.waitAlert(), null);   // 确定冻结该账户?
        waitFor(m::isFinishing);
        LockAddrActivity locked = Robolectric.buildActivity(LockAddrActivity.class, shadowOf(m).getNextStartedActivity()).setup().get();
        RecyclerView rows = locked.findViewById(R.id.recyclerview);
        waitFor(() -> ((List<?>) Wallets.rowTexts(rows)).toString().toLowerCase().contains(HOLDER));

        WalletAuditManagerActivity m2 = Robolectric.buildActivity(WalletAuditManagerActivity.class, open).setup().get();
        click(m2.findViewById(R.id.tv_lockBtn));
        java.lang.reflect.Field no = WalletAuditManagerActivity.class.getDeclaredField("tv_collect");
        no.setAccessible(true);
        click((View) no.get(m2));   // 否: unlock
        Wallets.type(m2.findViewById(R.id.et_address_num), HOLDER);
        sleep(650);
        click(m2.findViewById(R.id.tv_addposition));
        Wallets.confirm(Wallets.waitAlert(), null);   // 确定解锁该账户?
        waitFor(() -> "解锁成功 ".equals(ShadowToast.getTextOfLatestToast()));
        LockAddrActivity after = Robolectric.buildActivity(LockAddrActivity.class,
                new Intent().putExtra("walletAddress", addr).putExtra("tokenName", "LCK")).setup().get();
        waitFor(() -> after.findViewById(R.id.ll_no_message).getVisibility() == View.VISIBLE);
        RecyclerView left = after.findViewById(R.id.recyclerview);
        assertTrue(!((List<?>) Wallets.rowTexts(left)).toString().toLowerCase().contains(HOLDER));
    }
}
