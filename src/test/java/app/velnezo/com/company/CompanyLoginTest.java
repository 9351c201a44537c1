package app.velnezo.com.company;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.velnezo.com.AppTestRunner;
import app.velnezo.com.MainActivity;
import app.velnezo.com.R;
import app.velnezo.com.enterprise.ui.setting.ChangePasswordActivity;
import app.velnezo.com.ui.login.LoginActivity;
import app.velnezo.com.util.GlobalUtil;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** HR login with password, and the forgotten-password screen the HR tab opens. */
@RunWith(AppTestRunner.class)
public class CompanyLoginTest {

    private static final String PHONE = "13900000001";

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
    }

    @Test
    public void hrLogsInWithPassword() {
        Intent home = Hr.newHr(PHONE);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("c", GlobalUtil.getUserIdentity(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void forgottenPasswordIsResetWithSmsCode() {
        Hr.register(PHONE, "secret12");
        ChangePasswordActivity reset = openForgotPassword();
        Hr.type(reset, R.id.input_phone_ed, PHONE);
        String used = StubServer.lastCode(PHONE);
        Hr.click(reset, R.id.time_count_down_tv);
        Hr.waitFor(() -> !used.equals(StubServer.lastCode(PHONE)));
        Hr.type(reset, R.id.verification_code_ed, StubServer.lastCode(PHONE));
        Hr.type(reset, R.id.password_ed, "newpass34");
        Hr.click(reset, R.id.register_finish_btn);
        Hr.waitFor(reset::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(reset).getNextStartedActivity().getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), Hr.login(PHONE, "newpass34").getComponent().getClassName());
    }

    @Test
    public void resetAndLoginRefuseMistakes() {
        Hr.register(PHONE, "secret12");
        // no code typed: the screen's own check
        ChangePasswordActivity reset = openForgotPassword();
        Hr.type(reset, R.id.input_phone_ed, PHONE);
        Hr.type(reset, R.id.password_ed, "newpass34");
        Hr.click(reset, R.id.register_finish_btn);
        assertEquals("请输入手机验证码", ShadowToast.getTextOfLatestToast());
        // a wrong code: the server refuses, the screen stays
        Hr.type(reset, R.id.verification_code_ed, "000000");
        Hr.click(reset, R.id.register_finish_btn);
        Hr.waitFor(() -> "wrong or expired verification code".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(false, reset.isFinishing());
        // a wrong password on the HR login
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Hr.hrTab(login);
        Hr.type(login, R.id.login_phone_num_ed, PHONE);
        Hr.type(login, R.id.login_password_ed, "wrongpw1");
        Hr.click(login, R.id.Login_btn);
        Hr.waitFor(() -> "wrong phone number or password".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(false, login.isFinishing());
    }

    private static ChangePasswordActivity openForgotPassword() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Hr.hrTab(login);
        Hr.click(login, R.id.login_forget_pw_tv);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(ChangePasswordActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ChangePasswordActivity.class, next).setup().get();
    }
}
