package app.velnezo.com.newscreens;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

import app.velnezo.com.AppTestRunner;
import app.velnezo.com.R;
import app.velnezo.com.older.Older;
import app.velnezo.com.person.personentity.JobWantedJpushEntity;
import app.velnezo.com.person.personentity.JpushEntity;
import app.velnezo.com.person.ui.company.PostDetailActivity2;
import app.velnezo.com.person.ui.message.SnailJobWantedActivity;
import app.velnezo.com.person.ui.message.SysMessageActivity;
import app.velnezo.com.person.ui.message.SystemNotificationActivity;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.ListDataSave;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The message screens written for names the first commit uses (no caller starts them: no extras). */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class MessageScreensTest {

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
    }

    /** The laid-out row of list that shows text, or null. */
    static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Older.shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** 系统通知: a friend request is accepted in place, a master request refused; the list reloads from the server. */
    @Test
    public void systemNotificationsAnswerRequests() throws Exception {
        String me = Older.login("13800000901", "林一");
        Older.login("13800000902", "林二");
        Older.post("http://api.example/api-user/circle-add-relation", "with_uid=" + me + "&related_type=1");
        Older.login("13800000903", "林三");
        Older.post("http://api.example/api-user/circle-add-relation", "with_uid=" + me + "&related_type=2");
        Older.login("13800000901", "林一");

        SystemNotificationActivity a = Robolectric.buildActivity(SystemNotificationActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.rumor_recycle);
        Older.waitFor(() -> Older.shows(a, "13800000902 请求添加您为好友") && Older.shows(a, "13800000903 请求拜您为师"));

        Older.click(row(list, "13800000902").findViewById(R.id.right_btn));
        Older.waitFor(() -> Older.shows(a, "已通过"));
        assertEquals("已通过", ((Button) row(list, "13800000902").findViewById(R.id.left_btn)).getText().toString());

        Older.click(row(list, "13800000903").findViewById(R.id.left_btn));
        Older.waitFor(() -> !Older.shows(a, "13800000903"));
        assertTrue(Older.shows(a, "13800000902"));

        // A request that arrives after the accepted one shows as pending once the list is pulled down.
        Older.login("13800000904", "林四");
        Older.post("http://api.example/api-user/circle-add-relation", "with_uid=" + me + "&related_type=1");
        Older.login("13800000901", "林一");
        ((XRecyclerView) list).setRefreshing(true);
        Older.waitFor(() -> Older.shows(a, "13800000904 请求添加您为好友"));
        View pending = row(list, "13800000904");
        assertNotEquals("已通过", ((Button) pending.findViewById(R.id.left_btn)).getText().toString());
        assertEquals(View.VISIBLE, pending.findViewById(R.id.right_btn).getVisibility());
    }

    /** 小蜗求职: a stored job push is listed with its posting, opening it opens the job; the unread count is cleared. */
    @Test
    public void jobPushesListedAndOpenTheJob() {
        Context ctx = RuntimeEnvironment.getApplication();
        String push = "{\"content\":{\"time\":\"2026-12-14 09:00\",\"content\":{\"data\":[{\"position\":\"Android工程师\","
                + "\"name\":\"蜗牛科技\",\"wagemin\":\"10\",\"wagemax\":\"20\",\"prov\":\"杭州\",\"jid\":\"42\"}]}}}";
        ListDataSave.getInstance(ctx, "jpush_data").setDataList(SnailJobWantedActivity.TAG_JOB_WANTED,
                Collections.singletonList(new Gson().fromJson(push, JobWantedJpushEntity.class)));
        GlobalUtil.setSnailJobWanted(ctx, 1);
        GlobalUtil.setSizeTotal(ctx, 3);

        SnailJobWantedActivity a = Robolectric.buildActivity(SnailJobWantedActivity.class).setup().get();
        assertTrue(Older.shows(a, "Android工程师"));
        assertTrue(Older.shows(a, "蜗牛科技"));
        assertEquals(0, GlobalUtil.getSnailJobWanted(ctx));
        assertEquals(2, GlobalUtil.getSizeTotal(ctx));

        Older.click(row(a.findViewById(R.id.rumor_recycle), "Android工程师").findViewById(R.id.rl_item1));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PostDetailActivity2.class.getName(), next.getComponent().getClassName());
        assertEquals("42", next.getStringExtra("job_id"));
    }

    /** 系统消息: the stored system pushes are listed newest first; with none it shows the empty state. */
    @Test
    public void systemMessagesListedOrEmpty() {
        SysMessageActivity empty = Robolectric.buildActivity(SysMessageActivity.class).setup().get();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.ll_no_message).getVisibility());

        Context ctx = RuntimeEnvironment.getApplication();
        Gson gson = new Gson();
        ListDataSave.getInstance(ctx, "jpush_data").setDataList("tag_help", java.util.Arrays.asList(
                gson.fromJson("{\"content\":{\"top_status\":\"1\",\"second_status\":\"4\",\"content\":"
                        + "{\"time\":\"2026-12-13\",\"title\":\"账户已充值\"}}}", JpushEntity.class),
                gson.fromJson("{\"content\":{\"top_status\":\"1\",\"second_status\":\"4\",\"content\":"
                        + "{\"time\":\"2026-12-14\",\"title\":\"年终活动开始\"}}}", JpushEntity.class)), true);
        SysMessageActivity a = Robolectric.buildActivity(SysMessageActivity.class).setup().get();
        assertEquals(View.GONE, a.findViewById(R.id.ll_no_message).getVisibility());
        RecyclerView list = a.findViewById(R.id.rumor_recycle);
        assertTrue(Older.shows(a, "年终活动开始"));
        assertTrue(Older.shows(a, "账户已充值"));
        assertTrue(list.indexOfChild(row(list, "年终活动开始")) < list.indexOfChild(row(list, "账户已充值")));
        assertFalse(a.isFinishing());
    }
}
