package app.velnezo.com.older;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import app.velnezo.com.AppTestRunner;
import app.velnezo.com.R;
import app.velnezo.com.person.ui.userinfo.PhoneContactsActicity;
import app.velnezo.com.person.ui.userinfo.RecentWorkerActivity;
import app.velnezo.com.enterprise.ui.EditTextActivity;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The old onboarding wizard — recent job saved, then on to the phone-contacts step. */
@RunWith(AppTestRunner.class)
public class OnboardingTest {

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        StubServer.reset();
        Older.login("13800000704", "王五");
    }

    private static void set(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    @Test
    public void recentJobLeadsToPhoneContacts() {
        RecentWorkerActivity work = Robolectric.buildActivity(RecentWorkerActivity.class).setup().get();
        Older.click(work, R.id.company_name_rl);
        Intent edit = shadowOf(work).getNextStartedActivityForResult().intent;
        assertEquals(EditTextActivity.class.getName(), edit.getComponent().getClassName());
        shadowOf(work).receiveResult(edit, Activity.RESULT_OK,
                new Intent().putExtra(EditTextActivity.EDIT_CONTENT, "蜗牛科技"));
        set(work, R.id.tv_jobName, "工程师");
        set(work, R.id.tv_jionTime, "2015-03");
        set(work, R.id.tv_liveTime, "至今");
        set(work, R.id.tv_state, "在职");
        shadowOf(work).clearNextStartedActivities();
        Older.click(work, R.id.bt_save);
        Older.waitFor(() -> shadowOf(work).peekNextStartedActivity() != null);
        assertEquals(PhoneContactsActicity.class.getName(),
                shadowOf(work).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachFieldIsRequiredInTurn() {
        RecentWorkerActivity work = Robolectric.buildActivity(RecentWorkerActivity.class).setup().get();
        Older.click(work, R.id.bt_save);
        assertEquals("请填写公司名称", ShadowToast.getTextOfLatestToast());
        set(work, R.id.tv_companyName, "蜗牛科技");
        Older.click(work, R.id.bt_save);
        assertEquals("请填写职位名称", ShadowToast.getTextOfLatestToast());
        set(work, R.id.tv_jobName, "工程师");
        set(work, R.id.tv_jionTime, "2015-03");
        set(work, R.id.tv_liveTime, "");
        Older.click(work, R.id.bt_save);
        assertEquals("请选择离职时间", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(work).getNextStartedActivity());
    }
}
