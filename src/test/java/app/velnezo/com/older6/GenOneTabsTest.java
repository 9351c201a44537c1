package app.velnezo.com.older6;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import app.velnezo.com.AppTestRunner;
import app.velnezo.com.R;
import app.velnezo.com.older.Older;
import app.velnezo.com.share.Constant;
import app.velnezo.com.ui.main.JianghuFragment;
import app.velnezo.com.ui.main.JobMovementFragment;
import app.velnezo.com.ui.main.RewardMovementFragment;
import app.velnezo.com.ui.main.TeacherFragement;
import app.velnezo.com.ui.main.WorkingTableFragment;
import okhttp3.mockwebserver.MockWebServer;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The gen-1 tabs 江湖 (user ranks), 师傅 (master ranks) and 工作台 (job/reward movements), each in a
 * bare BaseActivity as their missing gen-1 main screen hosted them.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class GenOneTabsTest {

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
    }

    private static RewardBidTest.Host host(Fragment tab) {
        RewardBidTest.Host host = Robolectric.buildActivity(RewardBidTest.Host.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        return host;
    }

    private static Map<String, Object> with(String k, Object v) {
        Map<String, Object> m = new HashMap<>();
        m.put(k, v);
        return m;
    }

    private static String named(String phone, String nickname) throws Exception {
        String uid = Older.login(phone, nickname);
        Older.board("users/updateNickname", with("nickname", nickname));
        return uid;
    }

    @Test
    public void jianghuTabRanksUsers() throws Exception {
        named("13900006301", "Qian Verified");
        StubServer.approveIdentity("13900006301");
        named("13900006302", "Sun Newcomer");
        RewardBidTest.Host host = host(new JianghuFragment());
        Older.waitFor(() -> Older.shows(host, "Sun Newcomer"));
        assertTrue(Older.shows(host, "Qian Verified"));
        // the verified user scores higher: ranked first
        View first = RewardBidTest.row(host.findViewById(R.id.jianghu_recycle), "Qian Verified");
        View second = RewardBidTest.row(host.findViewById(R.id.jianghu_recycle), "Sun Newcomer");
        assertTrue(first.getTop() < second.getTop());
    }

    @Test
    public void teacherTabRanksMasters() throws Exception {
        String master = named("13900006311", "Li Master");
        String masterToken = Constant.authToken;
        named("13900006312", "Wu Pupil");
        Map<String, Object> ask = with("userId", Long.parseLong(master));
        ask.put("content", "teach me");
        Older.board("apprenticeship/applyApprenticeship", ask);
        String pupilToken = Constant.authToken;
        Constant.authToken = masterToken;
        JsonObject apps = Older.board("apprenticeship/getApprenticeApplications", new HashMap<>());
        Map<String, Object> ok = with("applicationId", apps.getAsJsonArray("responseData").get(0).getAsJsonObject()
                .getAsJsonObject("application").get("applicationId").getAsLong());
        ok.put("status", 1);
        Older.board("apprenticeship/operateApprenticeApplication", ok);
        Constant.authToken = pupilToken;

        RewardBidTest.Host host = host(new TeacherFragement());
        Older.waitFor(() -> Older.shows(host, "[徒弟1人]"));
        View row = RewardBidTest.row(host.findViewById(R.id.master_rank_recycle), "[徒弟1人]");
        assertTrue(Older.shows(row, "Li Master"));
        assertEquals("已成为师徒", ((TextView) row.findViewById(R.id.baishi)).getText().toString());
    }

    @Test
    public void workingTableSwitchesToRewardMovements() throws Exception {
        Older.login("13900006321", "Zhou");
        WorkingTableFragment table = new WorkingTableFragment();
        RewardBidTest.Host host = host(table);
        Fragment jobs = table.getChildFragmentManager().findFragmentById(R.id.jpb_reward_fragment_container);
        assertTrue(jobs instanceof JobMovementFragment);
        Older.click(host, R.id.reward_fragment_btn);
        table.getChildFragmentManager().executePendingTransactions();
        RewardMovementFragment rewards = null;
        for (Fragment f : table.getChildFragmentManager().getFragments()) {
            if (f instanceof RewardMovementFragment) {
                rewards = (RewardMovementFragment) f;
            }
        }
        assertTrue(rewards != null && rewards.isVisible());
        assertTrue(jobs.isHidden());
        // back to the jobs: the reward list is kept, only hidden
        Older.click(host, R.id.job_fragment_btn);
        table.getChildFragmentManager().executePendingTransactions();
        assertFalse(jobs.isHidden());
        assertTrue(rewards.isHidden());
    }

    /** The reward tab once its first page (none yet) has come and its loading dialog has closed. */
    private static RewardBidTest.Host rewardTab(String phone) throws Exception {
        Older.login(phone, "Zhou");
        RewardBidTest.Host host = host(new RewardMovementFragment());
        Older.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        return host;
    }

    private static void pullDown(RewardBidTest.Host host) {
        ((XRecyclerView) host.findViewById(R.id.reward_movement_recycle_view)).setRefreshing(true);
    }

    @Test
    public void rewardRefreshWithNoRewardsEnds() throws Exception {
        RewardBidTest.Host host = rewardTab("13900006331");
        pullDown(host);
        assertTrue(Older.shows(host, "正在刷新..."));
        Older.waitFor(() -> !Older.shows(host, "正在刷新..."));
    }

    @Test
    public void rewardRefreshWithoutNetworkEnds() throws Exception {
        RewardBidTest.Host host = rewardTab("13900006332");
        StubServer.stop();
        pullDown(host);
        Older.waitFor(() -> !Older.shows(host, "正在刷新..."));
    }

    @Test
    public void rewardRefreshWithAnErrorStatusEnds() throws Exception {
        RewardBidTest.Host host = rewardTab("13900006333");
        MockWebServer down = Older.serverError();
        try {
            pullDown(host);
            Older.waitFor(() -> !Older.shows(host, "正在刷新..."));
        } finally {
            down.shutdown();
        }
    }
}
