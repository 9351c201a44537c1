package app.velnezo.com.screens;

import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import app.velnezo.com.AppTestRunner;
import app.velnezo.com.R;
import app.velnezo.com.enterprise.ui.QianDaoActivity;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The older company jobs against the server stand-in. */
@RunWith(AppTestRunner.class)
public class OldCompanyJobsTest {

    private static final String PHONE = "13800000018";

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        StubServer.reset();
        Session.login(PHONE, "c");
    }

    /** The daily sign-in adds a yuanbao and a day to the streak; a second one the same day is refused. */
    @Test
    public void dailySignInOncePerDay() throws Exception {
        QianDaoActivity first = Robolectric.buildActivity(QianDaoActivity.class).setup().get();
        TextView streak = first.findViewById(R.id.tv_lian_xu);
        assertTrue(Session.waitFor(() -> "0天".contentEquals(streak.getText())));
        first.findViewById(R.id.bt_qian_dao).performClick();
        assertTrue(first.isFinishing());
        assertTrue(Session.waitFor(() -> "signed in".equals(ShadowToast.getTextOfLatestToast())));

        QianDaoActivity again = Robolectric.buildActivity(QianDaoActivity.class).setup().get();
        TextView total = again.findViewById(R.id.tv_total);
        assertTrue(Session.waitFor(() -> "1天".contentEquals(((TextView) again.findViewById(R.id.tv_lian_xu)).getText())));
        assertEquals("1元宝", total.getText().toString().replace(".0", ""));
        again.findViewById(R.id.bt_qian_dao).performClick();
        assertTrue(Session.waitFor(() -> "you have already signed in today".equals(ShadowToast.getTextOfLatestToast())));
    }
}
