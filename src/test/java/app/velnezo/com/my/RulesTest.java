package app.velnezo.com.my;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.velnezo.com.AppTestRunner;
import app.velnezo.com.R;
import app.velnezo.com.enterprise.ui.setting.ChangePasswordActivity;
import app.velnezo.com.newui.cloud.CaBbsInfoActivity;
import app.velnezo.com.person.ui.personsetting.FeedBackActivity;
import app.velnezo.com.ui.wallet.VccWithdrawalsActivity;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** What the 我的 screens refuse: empty input, too few diamonds, missing documents, a wrong SMS code. */
@RunWith(AppTestRunner.class)
public class RulesTest {

    private static final String PHONE = "13800000004";

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
        Me.login(PHONE);
    }

    private static Intent to(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** Feedback: empty text and emoji are refused on the screen; the screen stays open. */
    @Test
    public void feedbackNeedsPlainText() {
        FeedBackActivity fb = Robolectric.buildActivity(FeedBackActivity.class, to(FeedBackActivity.class)
                .putExtra("tag", 2)).setup().get();
        Me.click(fb, R.id.bt_comit);
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        Me.type(fb, R.id.edit_content, "很好\uD83D\uDE00");
        Me.click(fb, R.id.bt_comit);
        assertEquals("不能输入表情！", ShadowToast.getTextOfLatestToast());
        assertFalse(fb.isFinishing());
    }

    /** Diamonds -> VCC: below 200 or above the balance the exchange button stays off. */
    @Test
    public void vccExchangeNeedsAmountInRange() {
        StubServer.credit(PHONE, "diamond", 250, "test");
        VccWithdrawalsActivity vcc = Robolectric.buildActivity(VccWithdrawalsActivity.class,
                to(VccWithdrawalsActivity.class)).setup().get();
        Me.waitFor(() -> "VCC".equals(Me.text(vcc, R.id.name_tv)));
        Me.type(vcc, R.id.et_cash_value, "100");
        assertEquals("可提现余额最少200", Me.text(vcc, R.id.tv_cash_value));
        assertFalse(vcc.findViewById(R.id.tv_cash).isEnabled());
        Me.type(vcc, R.id.et_cash_value, "300");
        assertEquals("已超过可提现余额", Me.text(vcc, R.id.tv_cash_value));
        assertFalse(vcc.findViewById(R.id.tv_cash).isEnabled());
    }

    /** Identity: submitting without the photos names the missing side. */
    @Test
    public void identityNeedsBothSides() throws Exception {
        CaBbsInfoActivity ca = Robolectric.buildActivity(CaBbsInfoActivity.class, to(CaBbsInfoActivity.class))
                .setup().get();
        Me.click(ca, R.id.tv_certification);
        assertEquals("请上传身份证正面", ShadowToast.getTextOfLatestToast());
        Me.click(ca, R.id.iv_front);
        MyPageTest.cropped(ca, "front.jpg");
        Me.click(ca, R.id.tv_certification);
        assertEquals("请上传身份证反面", ShadowToast.getTextOfLatestToast());
    }

    /** Change password: a wrong SMS code is refused by the server and the password stays. */
    @Test
    public void changePasswordRefusesWrongCode() {
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class,
                to(ChangePasswordActivity.class).putExtra("tag", 1)).setup().get();
        Me.type(change, R.id.input_phone_ed, PHONE);
        Me.click(change, R.id.time_count_down_tv);
        Me.waitFor(() -> StubServer.lastCode(PHONE) != null);
        String wrong = StubServer.lastCode(PHONE).equals("000000") ? "111111" : "000000";
        Me.type(change, R.id.verification_code_ed, wrong);
        Me.type(change, R.id.password_ed, "newpass88");
        Me.click(change, R.id.register_finish_btn);
        Me.waitFor(() -> "wrong or expired verification code".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(change.isFinishing());
        assertFalse(Me.ok(Me.call("http://api.example/api-extend/login2", null, "phone", PHONE, "password", "newpass88")));
    }
}
