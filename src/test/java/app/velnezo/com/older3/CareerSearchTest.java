package app.velnezo.com.older3;

import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import app.velnezo.com.AppTestRunner;
import app.velnezo.com.R;
import app.velnezo.com.older.Older;
import app.velnezo.com.person.ui.social.SocialCareerSearchActivity;
import app.velnezo.com.wallet.Wallets;
import stubserver.StubServer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The connections' career search lists the open jobs HRs published and narrows them by keyword. */
@RunWith(AppTestRunner.class)
public class CareerSearchTest {

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        StubServer.reset();
        Older.login("13800003301", "李经理");
        Older.post("http://api.example/company/create-company", "name=蜗牛科技");
        Older.post("http://api.example/job/add-job", "position=Java工程师&descp=写代码&city=北京市");
        Older.post("http://api.example/job/add-job", "position=会计&descp=记账&city=上海市");
        Older.login("13800003302", "张三");
    }

    @Test
    public void searchNarrowsTheJobFeed() {
        SocialCareerSearchActivity search = Robolectric.buildActivity(SocialCareerSearchActivity.class).setup().get();
        Older.waitFor(() -> Older.shows(search, "会计") && Older.shows(search, "Java工程师"));
        assertTrue(Older.shows(search, "蜗牛科技"));

        ((EditText) search.findViewById(R.id.et_search)).setText("Java");
        Older.waitFor(() -> !Older.shows(search, "会计"));
        Older.waitFor(() -> Older.shows(search, "Java工程师"));

        ((EditText) search.findViewById(R.id.et_search)).setText("厨师");
        Older.waitFor(() -> "数据为空".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(Older.shows(search, "Java工程师"));
    }

    /** Typed quickly, the earlier keywords' replies come after the list was emptied for the last one. */
    @Test
    public void quickTypingListsOnlyTheLastKeywordsJobs() {
        SocialCareerSearchActivity search = Robolectric.buildActivity(SocialCareerSearchActivity.class).setup().get();
        EditText box = search.findViewById(R.id.et_search);
        box.setText("会计");
        box.setText("Java");
        Older.waitFor(() -> Older.shows(search, "Java工程师"));
        Wallets.settle();
        assertFalse(Older.shows(search, "会计"));
    }
}
