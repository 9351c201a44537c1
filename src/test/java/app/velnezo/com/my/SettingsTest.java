package app.velnezo.com.my;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import app.velnezo.com.AppTestRunner;
import app.velnezo.com.MainActivity;
import app.velnezo.com.R;
import app.velnezo.com.enterprise.ui.EditTextActivity;
import app.velnezo.com.enterprise.ui.setting.ChangePasswordActivity;
import app.velnezo.com.enterprise.ui.setting.ChangePhoneActivity;
import app.velnezo.com.enterprise.ui.setting.UserSettingActivity;
import app.velnezo.com.person.ui.hefiles.ShieldingCompanyActivity;
import app.velnezo.com.person.ui.personsetting.FeedBackActivity;
import app.velnezo.com.person.ui.personsetting.PersonSettingsActivity;
import app.velnezo.com.share.Constant;
import app.velnezo.com.ui.login.LoginActivity;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 设置 and 反馈 on the 我的 tab: log out, blocked companies, change password, feedback. */
@RunWith(AppTestRunner.class)
public class SettingsTest {

    private static final String PHONE = "13800000002";

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
    }

    private MainActivity main;

    /** Opens a screen the way `from` opens it when `id` is tapped. */
    private <T extends Activity> T open(Activity from, int id, Class<T> type) {
        Me.click(from, id);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private PersonSettingsActivity settings() {
        main = Robolectric.buildActivity(MainActivity.class, Me.login(PHONE)).setup().get();
        return open(main, R.id.set_rl, PersonSettingsActivity.class);
    }

    /** E11: 退出登录 ends the session on the server and goes back to the login screen. */
    @Test
    public void logOutEndsSession() {
        String session = Constant.authToken;
        PersonSettingsActivity set = settings();
        Me.click(set, R.id.tv_out_login);
        Me.waitFor(() -> "退出成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(LoginActivity.class.getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());
        assertFalse(Me.ok(Me.call(Constant.API_URL + "credit/app/user/v1/userInfo", session)));
    }

    /** M13: 屏蔽公司 adds a keyword; the list shows it. */
    @Test
    public void blockCompanyByKeyword() {
        ShieldingCompanyActivity block = open(settings(), R.id.rl_shieldingCompany, ShieldingCompanyActivity.class);
        Me.click(block, R.id.new_album);
        Intent edit = shadowOf(block).getNextStartedActivity();
        assertEquals(EditTextActivity.class.getName(), edit.getComponent().getClassName());
        shadowOf(block).receiveResult(edit, Activity.RESULT_OK,
                new Intent().putExtra(EditTextActivity.EDIT_CONTENT, "外包"));
        Me.waitFor(() -> Me.rows(block.findViewById(R.id.photos_recycle)).contains("外包"));
    }

    /** M14: 帐号安全 -> 修改密码 with the SMS code sets a new password that logs in. */
    @Test
    public void changePasswordWithSmsCode() {
        UserSettingActivity safe = open(settings(), R.id.rl_user_safe, UserSettingActivity.class);
        ChangePasswordActivity change = open(safe, R.id.change_password, ChangePasswordActivity.class);
        Me.type(change, R.id.input_phone_ed, PHONE);
        String loginCode = StubServer.lastCode(PHONE);
        Me.click(change, R.id.time_count_down_tv);
        Me.waitFor(() -> !loginCode.equals(StubServer.lastCode(PHONE)));
        Me.type(change, R.id.verification_code_ed, StubServer.lastCode(PHONE));
        Me.type(change, R.id.password_ed, "newpass88");
        Me.click(change, R.id.register_finish_btn);
        Me.waitFor(change::isFinishing);
        Me.post("http://api.example/api-extend/login2", null, "phone", PHONE, "password", "newpass88");
    }

    /** M14: 帐号安全 -> 修改手机 with the SMS code sent to the new number moves the account to it; a wrong code is refused. */
    @Test
    public void changePhoneWithSmsCode() {
        String newPhone = "13800000092";
        UserSettingActivity safe = open(settings(), R.id.rl_user_safe, UserSettingActivity.class);
        int me = Me.post(Constant.API_URL + "credit/app/user/v1/userInfo", Constant.authToken).getAsJsonObject("data")
                .get("userId").getAsInt();
        ChangePhoneActivity change = open(safe, R.id.change_phone, ChangePhoneActivity.class);
        Me.type(change, R.id.forget_phone_num_ed, newPhone);
        Me.click(change, R.id.forget_time_count_down_tv);
        Me.waitFor(() -> StubServer.lastCode(newPhone) != null);
        Me.type(change, R.id.forget_verification_code_ed, StubServer.lastCode(newPhone).equals("0000") ? "1111" : "0000");
        Me.click(change, R.id.forget_next_btn);
        Me.waitFor(() -> "wrong or expired verification code".equals(ShadowToast.getTextOfLatestToast()));

        Me.type(change, R.id.forget_verification_code_ed, StubServer.lastCode(newPhone));
        Me.click(change, R.id.forget_next_btn);
        Me.waitFor(() -> "修改成功，请重新登录！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(LoginActivity.class.getName(), shadowOf(change).getNextStartedActivity().getComponent().getClassName());
        Me.post(Constant.API_URL + "credit/app/v1/sendVerifyCode", null, "mobile", newPhone);
        JsonObject again = Me.post(Constant.API_URL + "credit/app/v1/login", null, "mobile", newPhone,
                "code", StubServer.lastCode(newPhone)).getAsJsonObject("data");
        assertEquals(me, again.getAsJsonObject("userInfo").get("userId").getAsInt());
    }

    /** M15: 反馈 sends the text; the screen thanks and closes. */
    @Test
    public void sendFeedback() {
        main = Robolectric.buildActivity(MainActivity.class, Me.login(PHONE)).setup().get();
        FeedBackActivity fb = open(main, R.id.help_rl, FeedBackActivity.class);
        Me.type(fb, R.id.edit_content, "列表加载有点慢");
        Me.click(fb, R.id.bt_comit);
        Me.waitFor(fb::isFinishing);
        assertEquals("已提交反馈", ShadowToast.getTextOfLatestToast());
    }
}
