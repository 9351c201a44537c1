package app.velnezo.com.newscreens;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import app.velnezo.com.AppTestRunner;
import app.velnezo.com.R;
import app.velnezo.com.older.Older;
import app.velnezo.com.ui.reward.InviateTalentActivity;
import app.velnezo.com.ui.reward.RewardManagerActivity;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 悬赏人才 (InviateTalentActivity) opened from 悬赏管理's row, paying a candidate the reward. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class RewardTalentTest {

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
    }

    @Test
    public void candidateIsPaidTheReward() throws Exception {
        Older.login("13800000921", "郑一");
        StubServer.credit("13800000921", "money", 300, "recharge");
        Map<String, Object> reward = new HashMap<>();
        reward.put("rewardTitle", "推荐Java工程师");
        reward.put("rewardFee", 300);
        reward.put("rewardType", 1);
        reward.put("rewardStatus", 1);
        reward.put("expireDate", System.currentTimeMillis() / 1000 + 30 * 86400);
        JsonObject published = Older.board("rewards/publishReward", reward);
        assertTrue(published.toString(), published.get("isSuccess").getAsBoolean());
        Older.login("13800000922", "郑二");
        Map<String, Object> bid = new HashMap<>();
        bid.put("rewardId", published.getAsJsonObject("responseData").get("id").getAsLong());
        assertTrue(Older.board("rewards/bidReward", bid).get("isSuccess").getAsBoolean());
        Older.login("13800000921", "郑一");

        RewardManagerActivity manager = Robolectric.buildActivity(RewardManagerActivity.class).setup().get();
        Older.waitFor(() -> Older.shows(manager, "推荐Java工程师"));
        RecyclerView rewards = manager.findViewById(R.id.reward_manager);
        Older.click(MessageScreensTest.row(rewards, "推荐Java工程师").findViewById(R.id.reward_manager_item_layout));
        Intent next = shadowOf(manager).getNextStartedActivity();
        assertEquals(InviateTalentActivity.class.getName(), next.getComponent().getClassName());

        InviateTalentActivity talent = Robolectric.buildActivity(InviateTalentActivity.class, next).setup().get();
        assertTrue(Older.shows(talent, "赏金 ¥300"));
        Older.waitFor(() -> Older.shows(talent, "支付赏金"));
        RecyclerView rows = talent.findViewById(R.id.interview_recycle_view);
        View row = MessageScreensTest.row(rows, "支付赏金");
        assertNotNull(row);
        assertTrue(Older.shows(row, "约面试"));
        Older.click(row.findViewById(R.id.not_appoint_btn));
        Older.waitFor(() -> "赏金已支付".equals(ShadowToast.getTextOfLatestToast()));

        // opened again, the server has the candidate as paid: the paid badge instead of the buttons
        InviateTalentActivity again = Robolectric.buildActivity(InviateTalentActivity.class, next).setup().get();
        RecyclerView rows2 = again.findViewById(R.id.interview_recycle_view);
        Older.waitFor(() -> Older.shows(again, "悬赏人才") && rows2.getChildCount() > 1
                && paidBadge(rows2) != null);
        assertTrue(!Older.shows(again, "支付赏金"));

        // back on 悬赏管理 the publisher takes the reward down: its row drops the take-down button
        Older.click(MessageScreensTest.row(rewards, "推荐Java工程师").findViewById(R.id.job_manager_shelve_job_btn));
        Older.waitFor(() -> Older.shows(manager, "推荐Java工程师") && MessageScreensTest.row(rewards, "推荐Java工程师")
                .findViewById(R.id.job_manager_shelve_job_btn).getVisibility() != View.VISIBLE);
    }

    private static View paidBadge(RecyclerView rows) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            View badge = rows.getChildAt(i).findViewById(R.id.appoint_type_image);
            if (badge != null && badge.getVisibility() == View.VISIBLE) {
                return badge;
            }
        }
        return null;
    }
}
