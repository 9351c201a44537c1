package app.velnezo.com.older3;

import android.app.AlertDialog;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.velnezo.com.AppTestRunner;
import app.velnezo.com.R;
import app.velnezo.com.older.Older;
import app.velnezo.com.ui.main.UserMessageFragment;
import app.velnezo.com.share.BaseActivity;
import okhttp3.mockwebserver.MockWebServer;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The gen-1 "我的" tab (UserMessageFragment) checks in over /apis/users/checkin. Its gen-1 main
 * screen is gone, so it sits in a bare BaseActivity (the host type it casts getActivity() to).
 */
@RunWith(AppTestRunner.class)
public class CheckInTabTest {

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
    }

    /** A bare BaseActivity, as the tab's missing gen-1 main screen was. */
    public static class Host extends BaseActivity {
    }

    private static UserMessageFragment tab() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        UserMessageFragment tab = new UserMessageFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        return tab;
    }

    @Test
    public void checkInEarnsAPointOncePerHalfDay() throws Exception {
        Older.login("13800003321", "张三");
        UserMessageFragment tab = tab();
        TextView sign = tab.getView().findViewById(R.id.user_fg_sing_in_btn);
        assertEquals("签到", sign.getText().toString());
        Older.click(sign);
        Older.waitFor(() -> "已签到".equals(sign.getText().toString()));
        assertEquals("签到成功，恭喜你获得1积分", ShadowToast.getTextOfLatestToast());
        assertFalse(sign.isEnabled());

        // opened again the same half-day, the tab remembers it
        TextView again = tab().getView().findViewById(R.id.user_fg_sing_in_btn);
        assertEquals("已签到", again.getText().toString());
        assertFalse(again.isEnabled());
    }

    @Test
    public void loggedOutCheckInAsksToLogIn() {
        UserMessageFragment tab = tab();
        assertTrue(tab.getView().findViewById(R.id.instant_run).isShown());
        Older.click(tab.getView().findViewById(R.id.user_fg_sing_in_btn));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("您还未登录，是否去登录？", shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void headerShowsAfterLoggingIn() throws Exception {
        ActivityController<Host> host = Robolectric.buildActivity(Host.class).setup();
        UserMessageFragment tab = new UserMessageFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        Older.login("13800003322", "张三");
        host.pause().resume();
        Older.waitFor(() -> !tab.getView().findViewById(R.id.instant_run).isShown());
        assertTrue(tab.getView().findViewById(R.id.user_fg_name_tv).isShown());
        assertTrue(tab.getView().findViewById(R.id.user_fg_real_name_button).isShown());
    }

    @Test
    public void profileErrorStatusShowsTheFailure() throws Exception {
        Older.login("13800003323", "张三");
        MockWebServer down = Older.serverError();
        try {
            tab();
            Older.waitFor(() -> "获取用户信息失败".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            down.shutdown();
        }
    }

    @Test
    public void leavingBeforeTheProfileArrivesKeepsTheAppRunning() throws Exception {
        Older.login("13800003324", "张三");
        ActivityController<Host> host = Robolectric.buildActivity(Host.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new UserMessageFragment()).commitNow();
        host.pause().stop().destroy();
        // back on the tab: its own profile comes after the one the left tab asked for
        UserMessageFragment again = tab();
        Older.waitFor(() -> !again.getView().findViewById(R.id.instant_run).isShown());
        assertTrue(again.getView().findViewById(R.id.user_fg_name_tv).isShown());
    }
}
