package app.velnezo.com.older7;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import app.velnezo.com.AppTestRunner;
import app.velnezo.com.R;
import app.velnezo.com.older.Older;
import app.velnezo.com.ui.archives.ArchivesActivity;
import app.velnezo.com.ui.master.GroupMemberActivity;
import app.velnezo.com.ui.master.MasterActivity;
import app.velnezo.com.ui.master.MyActivity;
import app.velnezo.com.ui.master.MyMasterActionActivity;
import app.velnezo.com.ui.myfile.MyFileActivity;
import app.velnezo.com.ui.session.GroupChartActivity;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** My feeds, a pupil's gift on the master's feed, a call group's members, a master's archive. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class NetworkTest {

    private String master;

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        StubServer.reset();
        master = Older.login("13900007311", "Master");
        nickname("Master");
        Older.login("13900007312", "Pupil");
        nickname("Pupil");
        Map<String, Object> ask = new HashMap<>();
        ask.put("userId", Long.parseLong(master));
        ask.put("content", "teach me");
        Older.board("apprenticeship/applyApprenticeship", ask);
        Older.login("13900007311", "Master");
        Map<String, Object> agree = new HashMap<>();
        agree.put("applicationId", 1);
        agree.put("status", 1);
        Older.board("apprenticeship/operateApprenticeApplication", agree);
    }

    private static void nickname(String name) throws Exception {
        Map<String, Object> req = new HashMap<>();
        req.put("nickname", name);
        Older.board("users/updateNickname", req);
    }

    private static View find(View root, int id) {
        Older.shows(root.getRootView(), "");
        View v = root.findViewById(id);
        assertNotNull("no view " + id, v);
        return v;
    }

    @Test
    public void masterPublishesAndDeletesFeedsAndThePupilSendsAGift() throws Exception {
        MyActivity mine = Robolectric.buildActivity(MyActivity.class, new Intent()).setup().get();
        ((EditText) mine.findViewById(R.id.text_edit)).setText("Code review tips");
        Older.click(Older.byText(mine.getWindow().getDecorView(), "发布"));
        Older.waitFor(() -> ((EditText) mine.findViewById(R.id.text_edit)).length() == 0
                && Older.shows(mine, "Code review tips"));
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        ((EditText) mine.findViewById(R.id.text_edit)).setText("Draft to drop");
        Older.click(Older.byText(mine.getWindow().getDecorView(), "发布"));
        EditText edit = mine.findViewById(R.id.text_edit);
        Older.waitFor(() -> edit.length() == 0 && Older.shows(mine, "Draft to drop"));
        View row = Older.byText(mine.getWindow().getDecorView(), "Draft to drop");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        Older.click(row.findViewById(R.id.iv_delete));
        Older.waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, StubServer.records("feed"));

        // the pupil opens the master from the master/apprentice screen and sends a gift on the feed
        Older.login("13900007312", "Pupil");
        MasterActivity network = Robolectric.buildActivity(MasterActivity.class,
                new Intent().putExtra("is_master", true)).setup().get();
        Older.waitFor(() -> Older.shows(network, "共1位师傅"));
        Older.click(find(network.getWindow().getDecorView(), R.id.my_master_item));
        Intent open = shadowOf(network).getNextStartedActivity();
        assertEquals(MyMasterActionActivity.class.getName(), open.getComponent().getClassName());
        Activity feeds = Robolectric.buildActivity(MyMasterActionActivity.class, open).setup().get();
        Older.waitFor(() -> Older.shows(feeds, "Code review tips"));
        Older.click(find(feeds.getWindow().getDecorView(), R.id.send_gift));
        Dialog gift = ShadowDialog.getLatestDialog();
        Older.click(Older.byText(gift.getWindow().getDecorView(), "确定"));
        Older.waitFor(() -> "送礼物成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, StubServer.records("feedGift"));
    }

    @Test
    public void callGroupShowsTheMasterAndApprentices() throws Exception {
        Map<String, Object> areas = new HashMap<>();
        areas.put("areas", new long[]{1});
        String groupId = Older.board("apprenticeship/addApprenticeGroup", areas)
                .getAsJsonObject("responseData").get("groupId").getAsString();
        GroupChartActivity chat = Robolectric.buildActivity(GroupChartActivity.class,
                new Intent().putExtra("groupName", "北京徒弟召唤组").putExtra("groupId", groupId)).setup().get();
        Older.click(chat, R.id.ibtn_ext);
        Intent open = shadowOf(chat).getNextStartedActivity();
        GroupMemberActivity members = Robolectric.buildActivity(GroupMemberActivity.class, open).setup().get();
        Older.waitFor(() -> Older.shows(members, "Master") && Older.shows(members, "Pupil"));

        // an unknown group is refused with the server's message
        Robolectric.buildActivity(GroupMemberActivity.class, new Intent().putExtra("groupId", "99")).setup();
        Older.waitFor(() -> "group 99 does not exist".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void masterArchiveCountsTheApprentices() throws Exception {
        Older.login("13900007312", "Pupil");
        MyFileActivity file = Robolectric.buildActivity(MyFileActivity.class,
                new Intent().putExtra("user_id", Long.parseLong(master))).setup().get();
        Older.waitFor(() -> Older.shows(file, "他的徒弟（1）"));
        Older.waitFor(() -> Older.shows(file, "刀值"));
    }

    @Test
    public void archivesOpenOnTheCircleFeedAndSwitchTabs() throws Exception {
        ArchivesActivity archives = Robolectric.buildActivity(ArchivesActivity.class, new Intent()).setup().get();
        Older.waitFor(() -> Older.shows(archives, "没有动态"));
        Older.click(Older.byText(archives.getWindow().getDecorView(), "足迹"));
        Older.waitFor(() -> Older.shows(archives, "暂无数据") && !Older.shows(archives, "没有动态"));
    }
}
