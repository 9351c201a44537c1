package app.velnezo.com.login;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.sdk.openapi.IWXAPI;

import app.velnezo.com.AppTestRunner;
import app.velnezo.com.MainActivity;
import app.velnezo.com.MyFragmentBean;
import app.velnezo.com.R;
import app.velnezo.com.newui.fragment.MyWalletFragment;
import app.velnezo.com.person.PersonMyFragment7;
import app.velnezo.com.person.ui.companyfrag.CompanyMyFragment;
import app.velnezo.com.person.ui.companyfrag.TalentFragment;
import app.velnezo.com.person.ui.friend.FriendFragment1;
import app.velnezo.com.person.ui.message.chat.CompanyMessageFragment;
import app.velnezo.com.share.LieTouApplication;
import app.velnezo.com.ui.login.LoginActivity;
import app.velnezo.com.ui.login.ReturnLoginActivity;
import stubserver.StubServer;

import static app.velnezo.com.startup.Steps.assertShown;
import static app.velnezo.com.startup.Steps.click;
import static app.velnezo.com.startup.Steps.loginHr;
import static app.velnezo.com.startup.Steps.loginPerson;
import static app.velnezo.com.startup.Steps.loginScreen;
import static app.velnezo.com.startup.Steps.next;
import static app.velnezo.com.startup.Steps.open;
import static app.velnezo.com.startup.Steps.registerHr;
import static app.velnezo.com.startup.Steps.type;
import static app.velnezo.com.startup.Steps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
    }

    private static String text(Fragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void personLogsInWithSmsCodeAndSeesTheirTabs() {
        String phone = "13800000001";
        Intent home = loginPerson(phone);
        assertShown(home, MainActivity.class);
        StubServer.credit(phone, "diamond", 7, "test");
        StubServer.credit(phone, "money", 12.5, "test");

        MainActivity main = (MainActivity) open(home);
        List<MyFragmentBean> tabs = main.getFragmentBeanManager().getMyFragmentBeanList();
        assertEquals(3, tabs.size());
        Fragment friends = tabs.get(0).getFragment();
        Fragment wallet = tabs.get(1).getFragment();
        Fragment me = tabs.get(2).getFragment();
        assertTrue(friends instanceof FriendFragment1);
        assertTrue(wallet instanceof MyWalletFragment);
        assertTrue(me instanceof PersonMyFragment7);

        // "logo_in" opens 我的: the diamonds and income the server holds for this user.
        waitFor(() -> me.isVisible() && text(me, R.id.bonus_tv).equals("¥ 12.50"));
        waitFor(() -> text(me, R.id.letterbrick_tv).equals("7.0"));
        waitFor(() -> text(me, R.id.resume_progress_tv).matches("\\d+%"));

        click(tabs.get(0).getRadioButton());
        waitFor(() -> friends.isVisible() && text(friends, R.id.tv_resume1).equals("0"));
        waitFor(() -> text(friends, R.id.iv_nums).contains("总浏览"));

        click(tabs.get(1).getRadioButton());
        assertTrue(wallet.isVisible());
        // No wallet is stored on this device yet: the tab offers to create one.
        assertEquals(View.VISIBLE, wallet.getView().findViewById(R.id.create_ll).getVisibility());
    }

    @Test
    public void emptyPhoneOrWrongCodeIsRefused() {
        LoginActivity login = loginScreen(false);
        type(login, R.id.login_phone_num_ed, "");
        click(login, R.id.login_forget_pw_tv);
        assertEquals("手机号不能为空！", ShadowToast.getTextOfLatestToast());

        String phone = "13800000002";
        type(login, R.id.login_phone_num_ed, phone);
        click(login, R.id.login_forget_pw_tv);
        waitFor(() -> StubServer.lastCode(phone) != null);
        String wrong = StubServer.lastCode(phone).equals("000000") ? "111111" : "000000";
        type(login, R.id.login_password_ed, wrong);
        click(login, R.id.Login_btn);
        waitFor(() -> "wrong or expired verification code".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void companyAccountLandsOnTheCompanyTabs() {
        registerHr("13900000003", "secret12");
        Intent home = loginHr("13900000003", "secret12");
        assertShown(home, MainActivity.class);

        MainActivity main = (MainActivity) open(home);
        List<MyFragmentBean> tabs = main.getFragmentBeanManager().getMyFragmentBeanList();
        assertEquals(3, tabs.size());
        assertTrue(tabs.get(0).getFragment() instanceof TalentFragment);
        assertTrue(tabs.get(1).getFragment() instanceof CompanyMessageFragment);
        assertTrue(tabs.get(2).getFragment() instanceof CompanyMyFragment);
        Fragment company = tabs.get(2).getFragment();
        waitFor(company::isVisible);
    }

    @Test
    public void wechatLoginShowsWhyItCannotGoOn() {
        LoginActivity login = loginScreen(false);
        // No WeChat client on this device.
        click(login, R.id.Login_weixin);
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());

        // With a WeChat client, ShareSDK's authorisation reports an error (nothing can authorise here).
        LieTouApplication.api = new IWXAPI() {
            @Override
            public boolean isWXAppInstalled() {
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                return false;
            }
        };
        click(login, R.id.Login_weixin);
        String failed = login.getString(R.string.auth_error);
        waitFor(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
    }

    @Test
    public void resetDonePageLeadsBackToLogin() {
        ReturnLoginActivity done = Robolectric.buildActivity(ReturnLoginActivity.class).setup().get();
        click(done, R.id.return_login);
        assertShown(next(done), LoginActivity.class);
    }
}
