package app.velnezo.com.session;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import app.velnezo.com.AppTestRunner;
import app.velnezo.com.MainActivity;
import app.velnezo.com.R;
import app.velnezo.com.company3.Co;
import app.velnezo.com.enterprise.ui.EntUserInfo;
import app.velnezo.com.enterprise.ui.NewEditTextActivity;
import app.velnezo.com.newui.ResumeBasicInfoActivity;
import app.velnezo.com.person.ui.personsetting.PersonSettingsActivity;
import app.velnezo.com.person.ui.position.CompanyInformationActivity;
import app.velnezo.com.person.ui.resume.EditResumeActivity2;
import app.velnezo.com.person.ui.userinfo.AffirmIdentityActivity;
import app.velnezo.com.person.ui.userinfo.StartAnimActivity;
import app.velnezo.com.person.ui.userinfo.UserBasicInfoActivity;
import app.velnezo.com.person.ui.view.NewItemSelectedView;
import app.velnezo.com.startup.StartUpActivity;
import app.velnezo.com.ui.login.BindPhoneActivity;
import app.velnezo.com.ui.login.LoginActivity;
import app.velnezo.com.ui.login.SelectIdentityActivity;
import app.velnezo.com.ui.login.SetPasswordActivity;
import stubserver.StubServer;

import static app.velnezo.com.startup.Steps.assertShown;
import static app.velnezo.com.startup.Steps.click;
import static app.velnezo.com.startup.Steps.forgetStarted;
import static app.velnezo.com.startup.Steps.loginHr;
import static app.velnezo.com.startup.Steps.loginPerson;
import static app.velnezo.com.startup.Steps.next;
import static app.velnezo.com.startup.Steps.open;
import static app.velnezo.com.startup.Steps.registerHr;
import static app.velnezo.com.startup.Steps.type;
import static app.velnezo.com.startup.Steps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

/** The session each kind of login or identity switch obtains is the one sent. */
@RunWith(AppTestRunner.class)
public class StaySignedInTest {

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
    }

    @Test
    public void hrLogsOutAndTheNextHrSeesOnlyItsOwnCompany() {
        MainActivity main = Co.hrWithCompany("13800011001", "甲公司");
        assertShown(next(logOut(main, Co.myCompany(main).getView().findViewById(R.id.iv_setting))), LoginActivity.class);

        registerHr("13800011002", "secret12");
        MainActivity second = (MainActivity) open(loginHr("13800011002", "secret12"));
        waitFor(Co.myCompany(second)::isVisible);
        click(Co.myCompany(second).getView().findViewById(R.id.my_profile));
        assertShown(next(second), CompanyInformationActivity.class);
    }

    @Test
    public void personSwitchesToCompanyAndBackAndStaysSignedIn() {
        MainActivity main = (MainActivity) open(loginPerson("13800011003"));
        signedIn(main);
        click(me(main).getView().findViewById(R.id.set_rl));
        PersonSettingsActivity settings = (PersonSettingsActivity) open(next(main));
        click(settings, R.id.change_identity_rl);
        SelectIdentityActivity toCompany = (SelectIdentityActivity) open(next(settings));
        click(toCompany, R.id.enterprise);
        assertShown(next(toCompany), EntUserInfo.class);

        // back on the settings screen: 切换身份 to 个人 again
        click(settings, R.id.change_identity_rl);
        SelectIdentityActivity toPerson = (SelectIdentityActivity) open(next(settings));
        click(toPerson, R.id.personal);
        signedIn((MainActivity) open(next(toPerson)));

        StartUpActivity start = Robolectric.buildActivity(StartUpActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        signedIn((MainActivity) open(next(start)));
    }

    @Test
    public void weChatAccountsBindANewPhoneClaimingAResumeAndAnExistingPhone() {
        // A job seeker whose resume gives 13800011005 as its contact phone; they sign out.
        MainActivity main = (MainActivity) open(loginPerson("13800011004"));
        EditResumeActivity2 resume = Robolectric.buildActivity(EditResumeActivity2.class).setup().get();
        click(resume, R.id.user_head_im);
        ResumeBasicInfoActivity basic = (ResumeBasicInfoActivity) open(next(resume));
        NewItemSelectedView phone = basic.findViewById(R.id.item_phone_num);
        waitFor(() -> "13800011004".equals(phone.getTv_value().getText().toString()));
        edit(basic, R.id.item_realname, "林小北");
        edit(basic, R.id.item_phone_num, "13800011005");
        click(basic, R.id.bt_save);
        waitFor(basic::isFinishing);
        waitFor(me(main)::isVisible);
        logOut(main, me(main).getView().findViewById(R.id.set_rl));

        // WeChat account with a new phone: set a password, choose 个人, claim the resume, fill in the profile.
        SetPasswordActivity password = (SetPasswordActivity) open(bindPhone("wx-new", "13800011005"));
        type(password, R.id.password_ed, "secret12");
        click(password, R.id.set_finish_btn);
        SelectIdentityActivity select = (SelectIdentityActivity) open(next(password));
        click(select, R.id.personal);
        Intent anim = next(select);
        assertShown(anim, StartAnimActivity.class);
        AffirmIdentityActivity affirm = (AffirmIdentityActivity) open(next(open(anim)));
        assertEquals("Hi,你是林小北吗？", ((TextView) affirm.findViewById(R.id.tv_getName)).getText().toString());
        click(affirm, R.id.bt_yes);
        UserBasicInfoActivity profile = (UserBasicInfoActivity) open(next(affirm));
        NewItemSelectedView inviter = profile.findViewById(R.id.item_inviter);
        waitFor(() -> !inviter.getTv_value().getText().toString().isEmpty());
        noLogin(profile);

        // WeChat account bound to the job seeker's existing phone: straight to the home screen.
        Intent home = bindPhone("wx-old", "13800011004");
        assertShown(home, MainActivity.class);
        signedIn((MainActivity) open(home));
    }

    @Test
    public void aNewPhoneWithAWrongCodeIsRefusedAndStaysToRetry() {
        // as BindPhoneActivity forwards a new phone and the code typed, unchecked
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SetPasswordActivity.class).putExtra("phNumer", "13800011006")
                .putExtra("phCode", "000000").putExtra("WxID", "wx-wrong-code").putExtra("wxName", "微信用户");
        SetPasswordActivity password = (SetPasswordActivity) open(i);
        type(password, R.id.password_ed, "secret12");
        click(password, R.id.set_finish_btn);
        waitFor(() -> "wrong or expired verification code".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(password.isFinishing());
    }

    /** BindPhoneActivity as LoginActivity opens it after an authorisation; phone and its code typed; the next screen. */
    private static Intent bindPhone(String openId, String phone) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), BindPhoneActivity.class);
        Activity bind = open(i.putExtra("id", openId).putExtra("wxName", "微信用户"));
        forgetStarted(bind);
        type(bind, R.id.forget_phone_num_ed, phone);
        String before = StubServer.lastCode(phone);
        click(bind, R.id.forget_time_count_down_tv);
        waitFor(() -> StubServer.lastCode(phone) != null && !StubServer.lastCode(phone).equals(before));
        type(bind, R.id.forget_verification_code_ed, StubServer.lastCode(phone));
        click(bind, R.id.forget_next_btn);
        return next(bind);
    }

    /** 设置 (opened by the given button of from) → 退出登录; returns the settings screen. */
    private static Activity logOut(Activity from, android.view.View setting) {
        forgetStarted(from);
        click(setting);
        Activity settings = open(next(from));
        click(settings, R.id.tv_out_login);
        waitFor(() -> "退出成功".equals(ShadowToast.getTextOfLatestToast()));
        return settings;
    }

    private static void edit(Activity screen, int row, String text) {
        click(screen, row);
        Intent editor = next(screen);
        NewEditTextActivity edit = (NewEditTextActivity) open(editor);
        type(edit, R.id.edit_content, text);
        click(edit, R.id.txv_ext);
        shadowOf(screen).receiveResult(editor, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
    }

    private static Fragment me(MainActivity main) {
        return main.getFragmentBeanManager().getMyFragmentBeanList().get(2).getFragment();
    }

    /** The person tabs' 我的 shows the resume's completion (a credit-host request) and no screen went back to login. */
    private static void signedIn(MainActivity main) {
        waitFor(me(main)::isVisible);
        TextView progress = me(main).getView().findViewById(R.id.resume_progress_tv);
        waitFor(() -> progress.getText().toString().endsWith("%"));
        noLogin(main);
    }

    private static void noLogin(Activity any) {
        for (Intent i; (i = shadowOf(any).getNextStartedActivity()) != null; ) {
            assertNotEquals(LoginActivity.class.getName(), i.getComponent().getClassName());
        }
    }
}
