package app.velnezo.com.older8;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

import app.velnezo.com.AppTestRunner;
import app.velnezo.com.MainActivity;
import app.velnezo.com.R;
import app.velnezo.com.enterprise.ui.AppSettingActivity;
import app.velnezo.com.enterprise.ui.MyFragment;
import app.velnezo.com.enterprise.ui.NewMyFragment;
import app.velnezo.com.enterprise.ui.NewNewMyFragment;
import app.velnezo.com.enterprise.ui.company.PostCandidateActivity;
import app.velnezo.com.older.Older;
import stubserver.StubServer;

import static app.velnezo.com.older.Older.board;
import static app.velnezo.com.older8.OldTalentTest.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Old company generation: the "my" pages' totals and verification state, a post's candidates. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class OldCompanyMyTest {

    private static final String HR = "13800000483";
    private static final String SEEKER = "13800000484";

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        StubServer.reset();
    }

    /** An HR with a company, money, yuanbao and a verification under review sees them on each old "my" page and its settings. */
    @Test
    public void myPagesShowTotalsAndVerification() throws Exception {
        login(HR, "c");
        Older.post("http://api.example/company/create-company", "name=Snail+Works");
        Map<String, Object> req = new HashMap<>();
        req.put("nickname", "老王");
        board("users/updateNickname", req);
        req.put("card", "http://files.example/card.jpg");
        board("mines/authHR", req);
        StubServer.credit(HR, "money", 12.5, "test");
        StubServer.credit(HR, "gold", 30, "test");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        View my = host(main, new MyFragment());
        Older.waitFor(() -> "12.5".equals(text(my, R.id.tv_lingqian)));
        assertEquals("30", text(my, R.id.tv_yuanbao));
        assertEquals("Snail Works", text(my, R.id.company_name));
        assertEquals("审核中", text(my, R.id.go_ren_zhen));
        assertEquals("去认证", text(my, R.id.loading_shen_he));
        // the yuanbao tasks the server hands out (three) are listed under the sign-in header
        android.support.v7.widget.RecyclerView tasks = my.findViewById(R.id.yb_renwu_recycle);
        Older.waitFor(() -> tasks.getAdapter().getItemCount() == 1 + 3);

        View newMy = host(main, new NewMyFragment());
        Older.waitFor(() -> main.getString(R.string.my_money, "12.5").equals(text(newMy, R.id.my_wallet)));
        assertEquals(main.getString(R.string.my_yuanbao, "30"), text(newMy, R.id.my_yuanbao));
        assertEquals("Snail Works", text(newMy, R.id.tv_company_name));
        assertEquals("0", text(newMy, R.id.tui_jian));
        // the settings opened from here show the verification as it stands
        newMy.findViewById(R.id.rl_setting).performClick();
        AppSettingActivity settings = Robolectric.buildActivity(AppSettingActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("企业认证中", ((TextView) settings.findViewById(R.id.company_name)).getText().toString());

        View newest = host(main, new NewNewMyFragment());
        Older.waitFor(() -> main.getString(R.string.my_wallet_num, "12.5").equals(text(newest, R.id.tv_wallet)));
        assertEquals("30", text(newest, R.id.tv_yuanbao));
        assertEquals("老王", text(newest, R.id.user_name));
        // under review: neither the company row nor the verified badge shows yet
        assertEquals(View.GONE, newest.findViewById(R.id.rl_company_info).getVisibility());
        assertEquals(View.GONE, newest.findViewById(R.id.user_approve).getVisibility());
    }

    /** A post's candidates: the applicant is listed under 候选人, the other tabs stay empty. */
    @Test
    public void postCandidatesListed() throws Exception {
        login(HR, "c");
        Older.post("http://api.example/company/create-company", "name=Snail+Works");
        Map<String, Object> job = new HashMap<>();
        job.put("position", "测试工程师");
        int jobId = board("job/addJob", job).getAsJsonObject("responseData").get("jobId").getAsInt();

        login(SEEKER, "p");
        Map<String, Object> req = new HashMap<>();
        req.put("title", "自动化测试");
        board("users/updateTitle", req);
        req.put("jobId", jobId);
        board("jobs/applyJob", req);

        login(HR, "c");
        android.content.Intent in = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                PostCandidateActivity.class).putExtra("jobId", jobId);
        PostCandidateActivity a = Robolectric.buildActivity(PostCandidateActivity.class, in).setup().get();
        Older.waitFor(() -> Older.shows(a, "自动化测试"));
        Older.waitFor(() -> "测试工程师".equals(a.getPostName()));
        assertTrue(Older.shows(a, "Snail Works"));

        // an unknown job is refused with the server's message
        in.putExtra("jobId", jobId + 1000);
        Robolectric.buildActivity(PostCandidateActivity.class, in).setup();
        Older.waitFor(() -> ("job " + (jobId + 1000) + " does not exist").equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }

    private static View host(MainActivity main, Fragment f) {
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return f.getView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
