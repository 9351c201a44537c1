package app.velnezo.com.startup;

import android.content.Context;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.velnezo.com.AppTestRunner;
import app.velnezo.com.MainActivity;
import app.velnezo.com.R;
import app.velnezo.com.request.BaseRequest;
import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.ui.userinfo.UserBasicInfoActivity;
import app.velnezo.com.ui.login.LoginActivity;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.net.CallNetUtil;
import stubserver.StubServer;

import static app.velnezo.com.startup.Steps.assertShown;
import static app.velnezo.com.startup.Steps.loginPerson;
import static app.velnezo.com.startup.Steps.next;
import static app.velnezo.com.startup.Steps.open;
import static app.velnezo.com.startup.Steps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class StartUpTest {

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
    }

    @Test
    public void newUserGoesThroughTheGuideToLogin() {
        ActivityController<StartUpActivity> start = Robolectric.buildActivity(StartUpActivity.class).setup();
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        Intent guide = shadowOf(start.get()).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());

        GuideActivity guideActivity = Robolectric.buildActivity(GuideActivity.class, guide).setup().get();
        guideActivity.findViewById(R.id.guide_start_btn).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(guideActivity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void storedSessionSkipsLogin() {
        loginPerson("13800000011");
        StartUpActivity start = Robolectric.buildActivity(StartUpActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        Intent home = shadowOf(start).getNextStartedActivity();
        assertShown(home, MainActivity.class);
        assertEquals("logo_in", home.getStringExtra("source"));
    }

    @Test
    public void storedSessionWithoutIdentityGoesHomeAfterTheProfile() {
        loginPerson("13800000019");
        GlobalUtil.setUserIdentity(RuntimeEnvironment.getApplication(), ""); // no identity chosen yet
        StartUpActivity start = Robolectric.buildActivity(StartUpActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        Intent profile = shadowOf(start).getNextStartedActivity();
        assertShown(profile, UserBasicInfoActivity.class);
        assertFalse(start.isFinishing()); // the splash waits for the profile screen's answer
        shadowOf(start).receiveResult(profile, 2001, null);
        Intent home = shadowOf(start).getNextStartedActivity();
        assertShown(home, MainActivity.class);
        assertEquals("logo_in", home.getStringExtra("source"));
    }

    @Test
    public void sessionTheServerNoLongerAcceptsLeadsBackToLogin() {
        loginPerson("13800000012");
        waitFor(() -> StubServer.records("imUser") > 0); // the chat profile the login sends in the background
        StubServer.reset(); // the server forgets every session
        StartUpActivity start = Robolectric.buildActivity(StartUpActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        MainActivity main = (MainActivity) open(shadowOf(start).getNextStartedActivity());
        Intent relogin = next(main);
        assertShown(relogin, LoginActivity.class);
        assertEquals(LoginActivity.KICKOUT, relogin.getIntExtra("StatusCode", -1));
        open(relogin);
        assertEquals("已在其他端登录", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRequestFromAnyContextWithoutAValidSessionLeadsBackToLogin() {
        // fragments (getActivity()) and the dictionary service send through the Context overload
        CallNetUtil.connNewNet((Context) RuntimeEnvironment.getApplication(), new BaseRequest(),
                "getCompanyInfoComplete", PersonUserService.class, 70, (entity, request) -> { });
        Intent[] relogin = new Intent[1];
        waitFor(() -> (relogin[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertShown(relogin[0], LoginActivity.class);
        assertEquals(LoginActivity.KICKOUT, relogin[0].getIntExtra("StatusCode", -1));
    }
}
