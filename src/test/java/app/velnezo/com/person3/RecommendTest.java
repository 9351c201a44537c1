package app.velnezo.com.person3;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import app.velnezo.com.AppTestRunner;
import app.velnezo.com.MainActivity;
import app.velnezo.com.R;
import app.velnezo.com.my.Me;
import app.velnezo.com.newui.EntryActActivity;
import app.velnezo.com.newui.RecommendDetailActivity;
import app.velnezo.com.newui.RecommendedActivity;
import app.velnezo.com.person.ui.userinfo.conlist.MyAddFriendActivity;
import app.velnezo.com.share.Constant;
import app.velnezo.com.startup.Steps;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * 添加好友 (from the friend list's header) recommends people; 加好友 on one sends the friend request.
 * 悬赏 -> 推荐岗位 lists the jobs I recommended people for; a job's detail shows it and who signed up.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class RecommendTest {

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
    }

    @Test
    public void addARecommendedPerson() {
        String phone = "13800006612";
        Me.post(Constant.API_URL + "credit/app/v1/sendVerifyCode", null, "mobile", phone);
        String other = Me.post(Constant.API_URL + "credit/app/v1/login", null, "mobile", phone,
                "code", StubServer.lastCode(phone)).getAsJsonObject("data").get("sessionId").getAsString();
        Me.post(Constant.API_URL + "credit/app/user/v1/updateUserInfo", other, "realName", "李四", "title", "Java开发");
        Me.login("13800006611");

        // as MailListActivity1's header opens it
        MyAddFriendActivity add = Robolectric.buildActivity(MyAddFriendActivity.class).setup().get();
        View[] name = new View[1];
        Steps.waitFor(() -> (name[0] = find(add.getWindow().getDecorView(), "李四")) != null);
        View row = name[0];
        while (row.findViewById(R.id.tv_addfriend) == null) {
            row = (View) row.getParent();
        }
        Steps.click(row.findViewById(R.id.tv_addfriend));
        View sent = row;
        Steps.waitFor(() -> find(sent, "已申请") != null);
        assertEquals(1, StubServer.records("relation"));
    }

    @Test
    public void recommendedJobsListedWithTheirDetail() {
        long jid = Me.publishJob("13800006621", "蜗牛科技", "安卓开发");
        Intent home = Me.login("13800006622");
        String code = Me.post(Constant.API_URL + "credit/app/user/v1/userInfo", Constant.authToken)
                .getAsJsonObject("data").get("inviteCode").getAsString();
        String friend = "13800006623";
        Me.post(Constant.API_URL + "credit/app/v1/sendVerifyCode", null, "mobile", friend);
        String sid = Me.post(Constant.API_URL + "credit/app/v1/login", null, "mobile", friend, "code",
                StubServer.lastCode(friend), "inviteCode", code, "jobId", String.valueOf(jid))
                .getAsJsonObject("data").get("sessionId").getAsString();
        Me.post(Constant.API_URL + "credit/app/user/v1/updateUserInfo", sid, "realName", "王五");

        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        Steps.click(main.findViewById(R.id.rl_reqard));
        EntryActActivity act = Robolectric.buildActivity(EntryActActivity.class, next(main, EntryActActivity.class))
                .setup().get();
        TextView num = act.findViewById(R.id.tv_recommended_num);
        Steps.waitFor(() -> "1".equals(num.getText().toString()));
        Steps.click(act.findViewById(R.id.tv_recommend_btn));
        RecommendedActivity list = Robolectric.buildActivity(RecommendedActivity.class,
                next(act, RecommendedActivity.class)).setup().get();
        View decor = list.getWindow().getDecorView();
        Steps.waitFor(() -> find(decor, "安卓开发") != null && find(decor, "已有1人接受推荐") != null);
        assertNotNull(find(decor, "蜗牛科技"));
        assertNotNull(find(decor, "已推荐岗位(1)   成功入职(0)"));

        Steps.click(row(find(decor, "安卓开发"), R.id.ll_other).findViewById(R.id.ll_other));
        Intent detail = next(list, RecommendDetailActivity.class);
        assertEquals(jid, detail.getIntExtra("jobId", 0));
        RecommendDetailActivity d = Robolectric.buildActivity(RecommendDetailActivity.class, detail).setup().get();
        View dv = d.getWindow().getDecorView();
        Steps.waitFor(() -> find(dv, "王五") != null);
        assertNotNull(find(dv, "安卓开发"));
        assertNotNull(find(dv, "蜗牛科技"));
    }

    private static Intent next(android.app.Activity from, Class<?> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The list row (the view holding `id`) that contains v. */
    private static View row(View v, int id) {
        while (v.findViewById(id) == null) {
            v = (View) v.getParent();
        }
        return v;
    }

    private static View find(View root, String text) {
        org.robolectric.shadows.ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = find(((ViewGroup) root).getChildAt(i), text);
            if (v != null) {
                return v;
            }
        }
        return null;
    }
}
