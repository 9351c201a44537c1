package app.velnezo.com.older2;

import app.velnezo.com.older.Older;
import android.widget.PopupWindow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.velnezo.com.AppTestRunner;
import app.velnezo.com.R;
import app.velnezo.com.person.ui.rumor.MyAppraiseActivity;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My evaluations of people are listed (api-user/evaluate-out) and deleted (nhh/Evaluate/deleteEvaluate). */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class AppraiseTest {

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
    }

    @Test
    public void anEvaluationIGaveIsListedAndDeletedFromTheMenu() throws Exception {
        String other = Older.login("13800000772", "孙八");
        String uid = Older.login("13800000771", "钱七");
        Older.post("http://api.example:8080/nhh/Evaluate/addEvaluates", "uid=" + uid + "&touid=" + other
                + "&mark_ability=4&mark_character=5&mark_quality=3&relation=老同事&content=做事踏实&classify=1&status=0");
        Older.post("http://idcard.example:8080/cv/Evaluate/addEvaluateForPerson", "company_id=1&advantage=团队聚餐&comment=氛围好");

        MyAppraiseActivity a = Robolectric.buildActivity(MyAppraiseActivity.class).setup().get();
        Older.waitFor(() -> Older.shows(a, "老同事"));
        assertTrue(Older.shows(a, "执行力强")); // classify=1: a single tag
        Older.click(a, R.id.fl_cancel);
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Older.click(menu.getContentView().findViewById(R.id.menu_delete));
        Older.waitFor(() -> !Older.shows(a, "老同事"));
        Older.click(a.findViewById(R.id.ll_tag2));
        Older.waitFor(() -> Older.shows(a, "团队聚餐")); // a single advantage

        assertEquals(0, Older.post("http://api.example/api-user/evaluate-out", "uid=" + uid + "&page=1&per_page=20")
                .getAsJsonObject("data").getAsJsonArray("data").size());
    }
}
