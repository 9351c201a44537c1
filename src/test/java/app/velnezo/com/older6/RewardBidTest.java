package app.velnezo.com.older6;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import app.velnezo.com.AppTestRunner;
import app.velnezo.com.R;
import app.velnezo.com.entity.PublisherDetailEntity;
import app.velnezo.com.older.Older;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Constant;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.ui.main.UserMessageFragment;
import app.velnezo.com.ui.myfriends.MyFriendsActivity;
import app.velnezo.com.ui.reward.HeRewardActivity;
import app.velnezo.com.ui.reward.RewardInviteActivity;
import app.velnezo.com.ui.reward.RobRewardActivity;
import app.velnezo.com.util.GlobalUtil;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * A verified person bids on a reward by recommending friends (MyFriendsActivity opened as
 * RewardDetailActivity opens it), then sees it under 抢到的悬赏; the publisher's rewards (HeRewardActivity).
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class RewardBidTest {

    /** A bare BaseActivity, as the gen-1 main screen that hosted the 我的 tab was. */
    public static class Host extends BaseActivity {
    }

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
    }

    private static Map<String, Object> with(String k, Object v) {
        Map<String, Object> m = new HashMap<>();
        m.put(k, v);
        return m;
    }

    /** The list row (direct child of a RecyclerView) that shows text, or null. */
    static View row(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            View v = root;
            while (v.getParent() instanceof View && !(v.getParent() instanceof android.support.v7.widget.RecyclerView)) {
                v = (View) v.getParent();
            }
            return v.getParent() == null ? null : v;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = row(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    @Test
    public void verifiedPersonBidsByRecommendingAFriend() throws Exception {
        String friendId = Older.login("13900006201", "Friend");
        Older.board("users/updateNickname", with("nickname", "Zhao Friend"));
        String friendToken = Constant.authToken;
        Older.login("13900006202", "Publisher");
        StubServer.credit("13900006202", "money", 1500, "recharge");
        Map<String, Object> reward = with("rewardTitle", "Find a Go developer");
        reward.put("rewardFee", 1500);
        reward.put("expireDate", System.currentTimeMillis() / 1000 + 30 * 86400);
        JsonObject published = Older.board("rewards/publishReward", reward);
        long rewardId = published.getAsJsonObject("responseData").get("id").getAsLong();
        PublisherDetailEntity publisher = new Gson().fromJson(Older.board("rewards/getRewardDetail",
                with("rewardId", rewardId)).getAsJsonObject("responseData").get("publisherDetail"),
                PublisherDetailEntity.class);

        String myId = Older.login("13900006203", "Bidder");
        Older.post("http://credit.example/credit/app/userRelation/v1/addUserRelation", "friendUserId=" + friendId);
        String me = Constant.authToken;
        Constant.authToken = friendToken;
        Older.post("http://credit.example/credit/app/userRelation/v1/addUserRelation", "friendUserId=" + myId);
        Constant.authToken = me;

        // the 我的 tab stores the real-name status the server reports (bidding asks for 3)
        StubServer.approveIdentity("13900006203");
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        UserMessageFragment tab = new UserMessageFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        TextView real = tab.getView().findViewById(R.id.user_fg_real_name_button);
        Older.waitFor(() -> "已认证".equals(real.getText().toString()));
        assertEquals(3, GlobalUtil.getStatus(RuntimeEnvironment.getApplication()));

        // RewardDetailActivity's 抢标 opens the friend picker with these extras
        Intent pick = new Intent(RuntimeEnvironment.getApplication(), MyFriendsActivity.class)
                .putExtra("is_show", true).putExtra("reward_id", rewardId);
        MyFriendsActivity friends = Robolectric.buildActivity(MyFriendsActivity.class, pick).setup().get();
        Older.waitFor(() -> Older.shows(friends, "Zhao Friend"));
        TextView confirm = ((HeadView) friends.findViewById(R.id.head_view)).getTxvExt();
        assertEquals("确定", confirm.getText().toString());
        Older.click(confirm);
        assertEquals("请选择好友", ShadowToast.getTextOfLatestToast());
        assertEquals(0, StubServer.records("rewardBid"));

        Older.click(row(friends.findViewById(R.id.contact_member), "Zhao Friend"));
        Older.click(confirm);
        Older.waitFor(friends::isFinishing);
        assertEquals("抢标成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, StubServer.records("rewardBid"));

        // 抢到的悬赏 lists it
        RobRewardActivity bids = Robolectric.buildActivity(RobRewardActivity.class).setup().get();
        Older.waitFor(() -> Older.shows(bids, "Find a Go developer"));
        assertTrue(Older.shows(bids, "1500"));
        assertFalse(bids.findViewById(R.id.no_message_layout).isShown());

        // TA的悬赏 (RewardDetailActivity's 他的悬赏, with the publisher it loaded)
        HeRewardActivity his = Robolectric.buildActivity(HeRewardActivity.class,
                new Intent().putExtra("publish_detail", publisher)).setup().get();
        Older.waitFor(() -> Older.shows(his, "Find a Go developer"));
        assertTrue(Older.shows(his, "悬赏金：1500积分"));
    }

    @Test
    public void candidateAgreesToTheInterviewInvitation() throws Exception {
        Older.login("13900006211", "Publisher");
        StubServer.credit("13900006211", "money", 1200, "recharge");
        Map<String, Object> reward = with("rewardTitle", "Refer a designer");
        reward.put("rewardFee", 1200);
        reward.put("phoneNumber", "13900006211");
        reward.put("expireDate", System.currentTimeMillis() / 1000 + 30 * 86400);
        long rewardId = Older.board("rewards/publishReward", reward).getAsJsonObject("responseData").get("id").getAsLong();
        String publisher = Constant.authToken;
        Older.login("13900006212", "Candidate");
        assertTrue(Older.board("rewards/bidReward", with("rewardId", rewardId)).get("isSuccess").getAsBoolean());
        String candidate = Constant.authToken;
        // the publisher's 约面试 (ApplySettingActivity's address comes from a map picker, absent here)
        Constant.authToken = publisher;
        long candidateId = Older.board("rewards/getRewardCandidates", with("rewardId", rewardId))
                .getAsJsonArray("responseData").get(0).getAsJsonObject().get("rewardCandidateId").getAsLong();
        Map<String, Object> appoint = with("rewardCandidateId", candidateId);
        appoint.put("applyStatus", 2);
        appoint.put("subscribeAddress", "Room 5, Nanjing Road");
        appoint.put("subscribeTime", System.currentTimeMillis() / 1000 + 86400);
        assertTrue(Older.board("rewards/subscribeRewardCandidate", appoint).get("isSuccess").getAsBoolean());
        Constant.authToken = candidate;

        RewardInviteActivity invites = Robolectric.buildActivity(RewardInviteActivity.class).setup().get();
        Older.waitFor(() -> Older.shows(invites, "Room 5, Nanjing Road"));
        assertTrue(Older.shows(invites, "Refer a designer"));
        View row = row(invites.findViewById(R.id.reward_invitate_recycleView), "Refer a designer");
        Older.click(row.findViewById(R.id.interview_agree_ben));
        Older.waitFor(() -> "预约成功".equals(ShadowToast.getTextOfLatestToast()));
        Older.waitFor(() -> !row.findViewById(R.id.interview_no_ll).isShown());

        // opened again, the server keeps it agreed: no buttons
        RewardInviteActivity again = Robolectric.buildActivity(RewardInviteActivity.class).setup().get();
        Older.waitFor(() -> Older.shows(again, "Refer a designer"));
        assertFalse(row(again.findViewById(R.id.reward_invitate_recycleView), "Refer a designer")
                .findViewById(R.id.interview_no_ll).isShown());
    }
}
