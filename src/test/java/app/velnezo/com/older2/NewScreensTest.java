package app.velnezo.com.older2;

import app.velnezo.com.older.Older;
import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import app.velnezo.com.AppTestRunner;
import app.velnezo.com.R;
import app.velnezo.com.enterprise.ui.beidiao.BeiDiaoXieYiActivity;
import app.velnezo.com.newui.cloud.PositionActivity;
import app.velnezo.com.person.ui.position.NewPositionFragment;
import app.velnezo.com.person.ui.userinfo.EvaluateActivity;
import app.velnezo.com.ui.login.RegisterActivity;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Screens written for names the first commit opens, each reached as its caller opens it. */
@RunWith(AppTestRunner.class)
public class NewScreensTest {

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
    }

    private static String loaded(Activity a) {
        return shadowOf((WebView) a.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    @Test
    public void registerAgreementOpensTheBackgroundCheckTerms() {
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        Older.click(reg, R.id.treaty_text_view);
        Intent next = shadowOf(reg).getNextStartedActivity();
        assertEquals(BeiDiaoXieYiActivity.class.getName(), next.getComponent().getClassName());
        Activity terms = Robolectric.buildActivity(BeiDiaoXieYiActivity.class, next).setup().get();
        assertTrue(loaded(terms), loaded(terms).startsWith("https://h5.company.example/bgcheck/disclaimer"));
        Older.click(terms, R.id.ibtn_back);
        assertTrue(terms.isFinishing());
    }

    @Test
    public void reviewNoticeOpensMyOwnArchive() throws Exception {
        String uid = Older.login("13800000773", "周九");
        // as SystemNotificationAdapter's 去看看 opens it: no extras
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), EvaluateActivity.class);
        Activity page = Robolectric.buildActivity(EvaluateActivity.class, intent).setup().get();
        assertTrue(loaded(page), loaded(page).contains("taarchives?indentity=p&applyid=0&type=0&uid=" + uid + "&mid=" + uid));
        assertTrue(loaded(page).endsWith("&phone=13800000773"));
    }

    @Test
    public void positionScreenHostsTheJobListAndItsBackCloses() throws Exception {
        Older.login("13800000774", "吴十");
        PositionActivity a = Robolectric.buildActivity(PositionActivity.class).setup().get();
        Older.waitFor(() -> a.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof NewPositionFragment);
        Older.click(a, R.id.iv_back);
        assertTrue(a.isFinishing());
    }
}
