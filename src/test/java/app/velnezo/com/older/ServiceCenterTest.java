package app.velnezo.com.older;

import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import app.velnezo.com.AppTestRunner;
import app.velnezo.com.R;
import app.velnezo.com.person.ui.hefiles.MyTalkActivity;
import app.velnezo.com.person.ui.hefiles.RepeatPhotoActivity;
import app.velnezo.com.person.ui.resume.MyFootPrintListActivity;
import app.velnezo.com.person.ui.userinfo.DaoValueAppActivity;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The service center opens footprints, albums and articles; the other entries are not built yet. */
@RunWith(AppTestRunner.class)
public class ServiceCenterTest {

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        StubServer.reset();
        Older.login("13800000709", "赵六");
    }

    private static String next(DaoValueAppActivity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void entriesOpenArticlesAlbumsAndFootprints() {
        DaoValueAppActivity center = Robolectric.buildActivity(DaoValueAppActivity.class).setup().get();
        Older.click(center, R.id.file2);
        assertEquals(MyTalkActivity.class.getName(), next(center));
        Older.click(center, R.id.file3);
        assertEquals(RepeatPhotoActivity.class.getName(), next(center));
        Older.click(center, R.id.file4);
        assertEquals(MyFootPrintListActivity.class.getName(), next(center));
    }

    @Test
    public void unbuiltEntriesSayComingSoonAndAQuickSecondTapIsIgnored() {
        DaoValueAppActivity center = Robolectric.buildActivity(DaoValueAppActivity.class).setup().get();
        Older.click(center, R.id.hotel_ttv);
        assertEquals("敬请期待~", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(center).getNextStartedActivity());

        View articles = center.findViewById(R.id.file2);
        Older.click(articles);
        shadowOf(center).getNextStartedActivity();
        articles.performClick();
        assertNull(shadowOf(center).getNextStartedActivity());
    }
}
