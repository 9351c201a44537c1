package app.velnezo.com.my;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import app.velnezo.com.AppTestRunner;
import app.velnezo.com.MainActivity;
import app.velnezo.com.R;
import app.velnezo.com.enterprise.ui.EditTextActivity;
import app.velnezo.com.enterprise.ui.setting.ChangePasswordActivity;
import app.velnezo.com.enterprise.ui.setting.ChangePhoneActivity;
import app.velnezo.com.enterprise.ui.setting.UserSettingActivity;
import app.velnezo.com.person.ui.hefiles.ShieldingCompanyActivity;
import app.velnezo.com.person.ui.personsetting.FeedBackActivity;
import app.velnezo.com.person.ui.companyfrag.CompanyMyFragment;
import app.velnezo.com.person.ui.personsetting.PersonSettingsActivity;
import app.velnezo.com.person.ui.rumor.SetFilePermissionActivity;
import app.velnezo.com.person.ui.rumor.SetPermissionActivity;
import app.velnezo.com.share.Constant;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.startup.StartUpActivity;
import app.velnezo.com.startup.Steps;
import app.velnezo.com.ui.setting.VersionUpdateActivity;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.ui.login.LoginActivity;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 设置 and 反馈 on the 我的 tab: log out, clear cache, privacy choices, about, blocked companies, change password,
 * feedback; the same 设置 from the company tab.
 */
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

    /** 退出登录 ends the session on the server and goes back to the login screen. */
    @Test
    public void logOutEndsSession() {
        String session = Constant.authToken;
        PersonSettingsActivity set = settings();
        Me.click(set, R.id.tv_out_login);
        Me.waitFor(() -> "退出成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(LoginActivity.class.getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());
        assertFalse(Me.ok(Me.call(Constant.API_URL + "credit/app/user/v1/userInfo", session)));
    }

    /** 屏蔽公司 adds a keyword; the list shows it. */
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

    /** 帐号安全 -> 修改密码 with the SMS code sets a new password that logs in. */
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

    /** 帐号安全 -> 修改手机 with the SMS code sent to the new number moves the account to it; a wrong code is refused. */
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

    /**
     * 档案可见 and 背景调查 send the choice to the server, the settings show it and show it again when
     * reopened; 关于 shows the version page, whose share button offers the WeChat targets.
     */
    @Test
    public void privacyChoicesAreSavedAndShownAgain() {
        PersonSettingsActivity set = settings();
        assertEquals("任何人可见", Me.text(set, R.id.tv_file));
        assertEquals("仅HR可见", Me.text(set, R.id.tv_backcheck));
        Me.click(set, R.id.rl_fils);
        Intent ask = shadowOf(set).getNextStartedActivity();
        assertEquals("档案可见", ask.getStringExtra("title"));
        SetFilePermissionActivity file = Robolectric.buildActivity(SetFilePermissionActivity.class, ask).setup().get();
        Me.click(file, R.id.tv_other);
        shadowOf(set).receiveResult(ask, shadowOf(file).getResultCode(), shadowOf(file).getResultIntent());
        Me.waitFor(() -> "仅好友可见".equals(Me.text(set, R.id.tv_file)));

        Me.click(set, R.id.ll_report);
        Intent ask2 = shadowOf(set).getNextStartedActivity();
        SetPermissionActivity check = Robolectric.buildActivity(SetPermissionActivity.class, ask2).setup().get();
        Me.click(check, R.id.tv_private);
        shadowOf(set).receiveResult(ask2, shadowOf(check).getResultCode(), shadowOf(check).getResultIntent());
        Me.waitFor(() -> "不允许任何人查看".equals(Me.text(set, R.id.tv_backcheck)));
        JsonObject cfg = Me.post("http://api.example/config-setting/get-configs", Constant.authToken)
                .getAsJsonObject("data");
        assertEquals(2, cfg.get("archives_type").getAsInt());
        assertEquals(1, cfg.get("investigation_type").getAsInt());

        PersonSettingsActivity again = open(main, R.id.set_rl, PersonSettingsActivity.class);
        assertEquals("仅好友可见", Me.text(again, R.id.tv_file));
        assertEquals("不允许任何人查看", Me.text(again, R.id.tv_backcheck));
        Me.click(again, R.id.rl_fils);
        assertEquals("2", shadowOf(again).getNextStartedActivity().getStringExtra("permissionStatus"));

        VersionUpdateActivity about = open(again, R.id.rl_about_me, VersionUpdateActivity.class);
        HeadView head = about.findViewById(R.id.head_view);
        assertEquals(about.getString(R.string.version_update), head.getTxvTitle().getText().toString());
        Me.click(head.getIbtnExt());
        assertTrue(Me.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("分享给微信好友"));
    }

    /**
     * 清除缓存 with nothing cached says so; with files cached it shows their size, asks, then wipes the
     * cache and files, ends the stored session and starts again from the start screen.
     */
    @Test
    public void clearCacheWipesFilesAndSession() throws IOException {
        Context ctx = RuntimeEnvironment.getApplication();
        PersonSettingsActivity empty = settings();
        assertEquals("0.0B", Me.text(empty, R.id.tv_cachSize));
        Me.click(empty, R.id.ll_clear);
        assertEquals("暂无缓存数据~", ShadowToast.getTextOfLatestToast());
        File cached = new File(ctx.getCacheDir(), "img.cache");
        File kept = new File(ctx.getFilesDir(), "draft.txt");
        try (FileOutputStream a = new FileOutputStream(cached); FileOutputStream b = new FileOutputStream(kept)) {
            a.write(new byte[2048]);
            b.write(new byte[10]);
        }
        PersonSettingsActivity set = open(main, R.id.set_rl, PersonSettingsActivity.class);
        assertTrue(Me.text(set, R.id.tv_cachSize).endsWith("KB"));
        Me.click(set, R.id.ll_clear);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        Me.click(ask.getButton(AlertDialog.BUTTON_POSITIVE));
        Me.waitFor(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return shadowOf(set).peekNextStartedActivity() != null;
        });
        assertEquals(StartUpActivity.class.getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());
        assertFalse(cached.exists());
        assertFalse(kept.exists());
        assertEquals("0.0B", Me.text(set, R.id.tv_cachSize));
        assertEquals("", GlobalUtil.getSessionId(ctx, PHONE));
    }

    /**
     * 我的公司's settings button opens the company form of 设置 (setting_type 1). 退出登录 signs the HR out
     * with the session their password login stored: the stored token is wiped, "退出成功" shows and the login
     * screen opens.
     */
    @Test
    public void companySettingsLogOut() {
        String hr = "13800000072";
        Steps.registerHr(hr, "secret12");
        main = Robolectric.buildActivity(MainActivity.class, Steps.loginHr(hr, "secret12")).setup().get();
        Me.click(radio(((ViewGroup) main.findViewById(R.id.main_tab_bar)).getChildAt(2)));
        Steps.forgetStarted(main);
        CompanyMyFragment company = (CompanyMyFragment) main.getFragmentBeanManager().getMyFragmentBeanList().get(2)
                .getFragment();
        Me.click(company.getView().findViewById(R.id.iv_setting));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(1, next.getIntExtra("setting_type", 0));
        PersonSettingsActivity set = Robolectric.buildActivity(PersonSettingsActivity.class, next).setup().get();
        assertFalse(set.getSharedPreferences("authToken", 0).getString("authToken", "").isEmpty());
        Me.click(set, R.id.tv_out_login);
        Me.waitFor(() -> shadowOf(set).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", set.getSharedPreferences("authToken", 0).getString("authToken", ""));
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
    }

    private static RadioButton radio(View v) {
        if (v instanceof RadioButton) {
            return (RadioButton) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            RadioButton r = radio(((ViewGroup) v).getChildAt(i));
            if (r != null) {
                return r;
            }
        }
        return null;
    }

    /** 反馈 sends the text; the screen thanks and closes. */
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
