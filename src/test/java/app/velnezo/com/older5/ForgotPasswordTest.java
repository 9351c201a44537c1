package app.velnezo.com.older5;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.velnezo.com.AppTestRunner;
import app.velnezo.com.R;
import app.velnezo.com.older.Older;
import app.velnezo.com.share.Constant;
import app.velnezo.com.ui.setting.ForgerPwActivity;
import app.velnezo.com.ui.setting.ResetPasswordActivity;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** A forgotten password reset with an SMS code on the old screens, then used to log in. */
@RunWith(AppTestRunner.class)
public class ForgotPasswordTest {

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
    }

    @Test
    public void forgottenPasswordIsResetWithTheCodeAndLogsIn() throws Exception {
        String phone = "13900005131";
        Older.login(phone, "Forgetful");
        Context ctx = RuntimeEnvironment.getApplication();
        ctx.getSharedPreferences("authToken", 0).edit().putString("authToken", "").commit();
        Constant.authToken = "";

        ForgerPwActivity forgot = Robolectric.buildActivity(ForgerPwActivity.class, new Intent()).setup().get();
        ((EditText) forgot.findViewById(R.id.forget_phone_num_ed)).setText(phone);
        Older.click(forgot, R.id.forget_next_btn);
        assertEquals("请输入手机验证码", ShadowToast.getTextOfLatestToast());

        String used = StubServer.lastCode(phone);
        Older.click(forgot, R.id.forget_time_count_down_tv);
        Older.waitFor(() -> !used.equals(StubServer.lastCode(phone)));
        ((EditText) forgot.findViewById(R.id.forget_verification_code_ed)).setText(StubServer.lastCode(phone));
        Older.click(forgot, R.id.forget_next_btn);
        Intent next = shadowOf(forgot).getNextStartedActivity();
        assertEquals(ResetPasswordActivity.class.getName(), next.getComponent().getClassName());

        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class, next).setup().get();
        ((EditText) reset.findViewById(R.id.reset_password_ed)).setText("newpass88");
        ((EditText) reset.findViewById(R.id.reset_password_ed_again)).setText("newpass89");
        Older.click(reset, R.id.sure_password_btn);
        assertEquals("修改失败,两次输入的密码不一致，请重新输入", ShadowToast.getTextOfLatestToast());

        ((EditText) reset.findViewById(R.id.reset_password_ed_again)).setText("newpass88");
        Older.click(reset, R.id.sure_password_btn);
        Older.waitFor(reset::isFinishing);
        Intent back = shadowOf(reset).getNextStartedActivity();
        assertEquals("logo_in", back.getStringExtra("source"));
        assertFalse(ctx.getSharedPreferences("authToken", 0).getString("authToken", "").isEmpty());
        // the old password no longer opens the account
        assertFalse(Older.post("http://api.example/api-extend/login2", "phone=" + phone
                + "&password=abc12345&identity=p").toString().contains("authToken"));
    }
}
