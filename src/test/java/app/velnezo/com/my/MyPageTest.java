package app.velnezo.com.my;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.yalantis.ucrop.UCrop;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import app.velnezo.com.AppTestRunner;
import app.velnezo.com.MainActivity;
import app.velnezo.com.R;
import app.velnezo.com.screens3.Screens;
import app.velnezo.com.newui.CommonAgentActivity;
import app.velnezo.com.newui.cloud.CaBbsInfoActivity;
import app.velnezo.com.share.Constant;
import app.velnezo.com.ui.wallet.ForRecordActivity;
import app.velnezo.com.ui.wallet.VccWithdrawalsActivity;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 我的 tab (PersonMyFragment7) and what it opens: dao value page, diamonds -> VCC, identity documents. */
@RunWith(AppTestRunner.class)
public class MyPageTest {

    private static final String PHONE = "13800000001";

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
    }

    private MainActivity myTab() {
        Intent home = Me.login(PHONE);
        return Robolectric.buildActivity(MainActivity.class, home).setup().get();
    }

    /** The tab shows the name, the diamonds and the certification state the server holds. */
    @Test
    public void myPageShowsProfileDiamondsAndCertification() {
        Me.login(PHONE);
        Me.post(Constant.API_URL + "credit/app/user/v1/updateUserInfo", Constant.authToken, "realName", "张三",
                "avatarPhoto", "http://files.example:8080/stubfiles/a.png");
        StubServer.credit(PHONE, "diamond", 12, "test");
        StubServer.approveIdentity(PHONE);
        MainActivity main = myTab();
        Me.waitFor(() -> "张三".equals(Me.text(main, R.id.name)));
        assertEquals(12, Double.parseDouble(Me.text(main, R.id.letterbrick_tv)), 0);
        Me.waitFor(() -> "verified".equals(Me.text(main, R.id.ca_name_tv)));
        assertFalse(main.findViewById(R.id.ca_name_rl).isClickable());
    }

    /** M1b: a user without an avatar photo still sees the name the server holds. */
    @Test
    public void myPageShowsNameWithoutAvatar() {
        Me.login(PHONE);
        Me.post(Constant.API_URL + "credit/app/user/v1/updateUserInfo", Constant.authToken, "realName", "张三");
        MainActivity main = myTab();
        Me.waitFor(() -> "张三".equals(Me.text(main, R.id.name)));
    }

    /** 道值 opens the dao-value explanation page with the session token. */
    @Test
    public void daoValueOpensExplanationPage() {
        MainActivity main = myTab();
        Me.click(main, R.id.file4);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CommonAgentActivity.class.getName(), next.getComponent().getClassName());
        CommonAgentActivity page = Robolectric.buildActivity(CommonAgentActivity.class, next).setup().get();
        WebView web = findWebView(page.getWindow().getDecorView());
        assertEquals("http://wallet.example/credit/daoValue-h5.html?token=" + Constant.authToken + "&app=1",
                shadowOf(web).getLastLoadedUrl());
    }

    /** 钻石 opens the diamonds page; its menu exchanges 300 diamonds for 30 VCC and shows the record. */
    @Test
    public void diamondsExchangeToVcc() {
        MainActivity main = myTab();
        StubServer.credit(PHONE, "diamond", 500, "test");
        Me.click(main, R.id.letterbrick_rl);
        Me.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertTrue(next.getStringExtra("urlPath").startsWith("http://wallet.example/diamond/"));
        CommonAgentActivity page = Robolectric.buildActivity(CommonAgentActivity.class, next).setup().get();
        Me.click(page.findViewById(R.id.ibtn_ext));
        Me.click(Screens.withText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "兑换VCC"));
        Intent vccIntent = shadowOf(page).getNextStartedActivity();
        assertEquals(VccWithdrawalsActivity.class.getName(), vccIntent.getComponent().getClassName());

        VccWithdrawalsActivity vcc = Robolectric.buildActivity(VccWithdrawalsActivity.class, vccIntent).setup().get();
        Me.waitFor(() -> "VCC".equals(Me.text(vcc, R.id.name_tv)));
        Me.type(vcc, R.id.et_cash_value, "300");
        assertTrue(Me.text(vcc, R.id.tv_cash_value).contains("30.0"));
        Me.click(vcc, R.id.tv_cash);
        Me.waitFor(vcc::isFinishing);
        assertEquals(200, StubServer.credit(PHONE, "diamond", 0, "check"), 0);
        assertEquals(30, StubServer.credit(PHONE, "coin", 0, "check"), 0);
        Intent records = shadowOf(vcc).getNextStartedActivity();
        assertEquals(ForRecordActivity.class.getName(), records.getComponent().getClassName());
        ForRecordActivity list = Robolectric.buildActivity(ForRecordActivity.class, records).setup().get();
        Me.waitFor(() -> Me.rows(list.findViewById(R.id.photos_recycle)).contains("+30.0 VCC"));
    }

    /** 认证 opens the ID upload; both sides cropped and sent, the documents wait for review. */
    @Test
    public void identityDocumentsUploaded() throws Exception {
        MainActivity main = myTab();
        Me.click(main, R.id.ca_name_rl);
        Intent next = shadowOf(main).getNextStartedActivity();
        CaBbsInfoActivity ca = Robolectric.buildActivity(CaBbsInfoActivity.class, next).setup().get();
        Me.click(ca, R.id.iv_front);
        cropped(ca, "front.jpg");
        Me.click(ca, R.id.iv_behind);
        cropped(ca, "back.jpg");
        Me.click(ca, R.id.tv_certification);
        Me.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && Me.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).stream()
                .anyMatch(t -> t.contains("认证成功")));
        // 2: submitted and waiting for review
        assertEquals(2, Me.post(Constant.API_URL + "credit/app/user/checkIdentity", Constant.authToken)
                .getAsJsonObject("data").get("code").getAsInt());
    }

    /** Hands the screen a finished crop (UCrop's result) of a small picture. */
    static void cropped(Activity a, String name) throws Exception {
        File f = new File(a.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        Intent data = new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(f));
        shadowOf(a).callOnActivityResult(UCrop.REQUEST_CROP, Activity.RESULT_OK, data);
    }

    static WebView findWebView(android.view.View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                WebView w = findWebView(g.getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }
}
