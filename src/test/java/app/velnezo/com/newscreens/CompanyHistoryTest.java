package app.velnezo.com.newscreens;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

import app.velnezo.com.AppTestRunner;
import app.velnezo.com.R;
import app.velnezo.com.definedview.tag.TagWithLine;
import app.velnezo.com.enterprise.ui.company.CompanyHistoryFragment;
import app.velnezo.com.enterprise.ui.company.CompanyHomepageActivity;
import app.velnezo.com.enterprise.ui.company.CompanyReviewActivity;
import app.velnezo.com.older.Older;
import app.velnezo.com.util.GlobalUtil;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 历程 tab (CompanyHistoryFragment) of the company homepage lists the company's history from the server. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class CompanyHistoryTest {

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
    }

    private static JsonObject grow(String name, String content, long date) throws Exception {
        Map<String, Object> g = new HashMap<>();
        g.put("name", name);
        g.put("content", content);
        g.put("growDate", date);
        g.put("type", 1);
        return Older.board("company/addUpdateGrow", g);
    }

    @Test
    public void historyTabListsTheCompanyHistoryNewestFirst() throws Exception {
        Older.login("13800000931", "王一");
        Map<String, Object> co = new HashMap<>();
        co.put("name", "慢蜗科技");
        int companyId = Older.board("company/addCompany", co).getAsJsonObject("responseData")
                .get("companyId").getAsInt();
        assertFalse(grow(" ", "没有名字", 1559347200L).get("isSuccess").getAsBoolean());
        assertTrue(grow("公司成立", "在杭州起步", 1559347200L).get("isSuccess").getAsBoolean());
        assertTrue(grow("完成A轮融资", "获得千万投资", 1678838400L).get("isSuccess").getAsBoolean());
        GlobalUtil.setCompanyId(RuntimeEnvironment.getApplication(), companyId);

        CompanyHomepageActivity home = Robolectric.buildActivity(CompanyHomepageActivity.class).setup().get();
        ViewGroup tabs = home.findViewById(R.id.indicator_viewpager);
        Older.click(((TagWithLine) tabs.getChildAt(3)).getTagView());
        Older.waitFor(() -> Older.shows(home, "公司成立") && Older.shows(home, "完成A轮融资"));
        assertTrue(Older.shows(home, "获得千万投资"));
        assertFalse(Older.shows(home, "没有名字"));

        RecyclerView list = home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CompanyHistoryFragment).findFirst().get().getView().findViewById(R.id.recycle);
        assertTrue(list.indexOfChild(MessageScreensTest.row(list, "完成A轮融资"))
                < list.indexOfChild(MessageScreensTest.row(list, "公司成立")));
        assertTrue(Older.shows(MessageScreensTest.row(list, "完成A轮融资"), "2023"));
    }

    @Test
    public void reviewButtonOpensTheShownCompanysReviews() throws Exception {
        Older.login("13800000932", "王二");
        Map<String, Object> co = new HashMap<>();
        co.put("name", "快马科技");
        int companyId = Older.board("company/addCompany", co).getAsJsonObject("responseData")
                .get("companyId").getAsInt();
        GlobalUtil.setCompanyId(RuntimeEnvironment.getApplication(), companyId);

        CompanyHomepageActivity home = Robolectric.buildActivity(CompanyHomepageActivity.class).setup().get();
        Older.click(home.findViewById(R.id.right_btn));
        Intent reviews = shadowOf(home).getNextStartedActivity();
        assertEquals(CompanyReviewActivity.class.getName(), reviews.getComponent().getClassName());
        assertEquals(companyId, reviews.getIntExtra("companyId", 0));
    }
}
