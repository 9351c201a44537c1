package app.velnezo.com.friend;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.velnezo.com.AppTestRunner;
import app.velnezo.com.MainActivity;
import app.velnezo.com.R;
import app.velnezo.com.newui.FootPrintDetailsActivity;
import app.velnezo.com.newui.FootPrintPublishActivity;
import app.velnezo.com.newui.NewFootPrintListActivity;
import app.velnezo.com.person.ui.resume.ResumeActivity2Preview;
import stubserver.StubServer;

import static app.velnezo.com.friend.Friends.click;
import static app.velnezo.com.friend.Friends.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
@Config(qualifiers = Friends.TALL_SCREEN)
public class SpaceTest {

    private Friends.Person me;
    private Friends.Person li;

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
        me = Friends.logIn(RuntimeEnvironment.getApplication(), Friends.person("13800000001", "Wang Fang"));
        li = Friends.person("13800000002", "Li Lei");
    }

    /** 好友 tab -> 我的足迹. */
    private NewFootPrintListActivity mySpace() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        intent.putExtra("source", "oneFragment");
        MainActivity main = Friends.open(MainActivity.class, intent);
        click(main.findViewById(R.id.ll_my_footprint));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(NewFootPrintListActivity.class.getName(), next.getComponent().getClassName());
        NewFootPrintListActivity space = Friends.open(NewFootPrintListActivity.class, next);
        TextView name = space.findViewById(R.id.name_tv);
        waitFor(() -> "Wang Fang".equals(name.getText().toString()));
        return space;
    }

    @Test
    public void aFriendsSpaceOffersToAddThem() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewFootPrintListActivity.class);
        intent.putExtra("userId", (int) li.id);
        NewFootPrintListActivity space = Friends.open(NewFootPrintListActivity.class, intent);
        TextView add = space.findViewById(R.id.addFriend_tv);
        waitFor(() -> "加好友".equals(add.getText().toString()));
        waitFor(() -> Friends.texts(space).contains("Li Lei"));

        click(add);
        waitFor(() -> "friend request sent".equals(ShadowToast.getTextOfLatestToast()));
        // My visit is counted in Li's space.
        assertTrue(Friends.call(li, "credit/track/v1/index").getAsJsonObject("data").get("totalCount").getAsInt() > 0);
    }

    @Test
    public void previewAFriendsResumeFromTheirSpace() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewFootPrintListActivity.class);
        intent.putExtra("userId", (int) li.id);
        NewFootPrintListActivity space = Friends.open(NewFootPrintListActivity.class, intent);
        click(space.findViewById(R.id.friend_ll));
        Intent next = shadowOf(space).getNextStartedActivity();
        assertEquals(ResumeActivity2Preview.class.getName(), next.getComponent().getClassName());
        assertEquals((int) li.id, next.getIntExtra("userId", 0));
        ResumeActivity2Preview resume = Friends.open(ResumeActivity2Preview.class, next);
        TextView name = resume.findViewById(R.id.user_name_tv);
        waitFor(() -> "Li Lei".equals(name.getText().toString()));
    }

    @Test
    public void publishAFootprintThenOpenAndDeleteIt() {
        NewFootPrintListActivity space = mySpace();
        assertEquals("我的空间", ((TextView) space.findViewById(R.id.tv_title)).getText().toString());
        click(space.findViewById(R.id.iv_add_btn));
        Intent next = shadowOf(space).getNextStartedActivity();
        assertEquals(FootPrintPublishActivity.class.getName(), next.getComponent().getClassName());
        FootPrintPublishActivity publish = Friends.open(FootPrintPublishActivity.class, next);
        ((EditText) publish.findViewById(R.id.text_edit)).setText("Hiking at Xiangshan");
        click(publish.findViewById(R.id.txv_ext));
        waitFor(publish::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        NewFootPrintListActivity again = mySpace();
        waitFor(() -> Friends.row(again, "Hiking at Xiangshan") != null);
        click(Friends.row(again, "Hiking at Xiangshan"));
        Intent detailIntent = shadowOf(again).getNextStartedActivity();
        assertEquals(FootPrintDetailsActivity.class.getName(), detailIntent.getComponent().getClassName());
        FootPrintDetailsActivity detail = Friends.open(FootPrintDetailsActivity.class, detailIntent);
        waitFor(() -> Friends.texts(detail).contains("Hiking at Xiangshan"));

        click(detail.findViewById(R.id.show_popWindow));
        Dialog sheet = ShadowDialog.getLatestDialog();
        click(Friends.viewWithText(sheet.getWindow().getDecorView(), "删除"));
        waitFor(detail::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, Friends.call(me, "credit/track/v1/index").getAsJsonObject("data").get("trackCount").getAsInt());
    }

    /** A pull to refresh after the list has come to its end (an empty space) lists a footprint posted since. */
    @Test
    public void pullToRefreshAfterTheEndReloads() {
        NewFootPrintListActivity space = mySpace();
        waitFor(() -> space.findViewById(R.id.ll_no_message).getVisibility() == View.VISIBLE);
        Friends.call(me, "credit/track/v1/add", "content", "Hiking at Xiangshan");
        ((XRecyclerView) space.findViewById(R.id.talkRecyclerview)).setRefreshing(true);
        waitFor(() -> Friends.row(space, "Hiking at Xiangshan") != null);
    }

    @Test
    public void anEmptyFootprintIsRefused() {
        NewFootPrintListActivity space = mySpace();
        click(space.findViewById(R.id.iv_add_btn));
        FootPrintPublishActivity publish = Friends.open(FootPrintPublishActivity.class, shadowOf(space).getNextStartedActivity());
        click(publish.findViewById(R.id.txv_ext));
        assertEquals("请输入内容~", ShadowToast.getTextOfLatestToast());
        assertEquals(0, Friends.call(me, "credit/track/v1/index").getAsJsonObject("data").get("trackCount").getAsInt());
    }
}
