package app.velnezo.com.friend;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.velnezo.com.AppTestRunner;
import app.velnezo.com.MainActivity;
import app.velnezo.com.R;
import app.velnezo.com.newui.FriendSearchListActivity;
import app.velnezo.com.newui.MailListActivity1;
import app.velnezo.com.newui.NewFootPrintListActivity;
import stubserver.StubServer;

import static app.velnezo.com.friend.Friends.click;
import static app.velnezo.com.friend.Friends.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
@Config(qualifiers = Friends.TALL_SCREEN)
public class FriendListTest {

    private Friends.Person me;
    private Friends.Person li;
    private Friends.Person zhang;

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
        me = Friends.logIn(RuntimeEnvironment.getApplication(), Friends.person("13800000001", "Wang Fang"));
        li = Friends.person("13800000002", "Li Lei");
        zhang = Friends.person("13800000003", "Zhang San");
        Friends.befriend(me, li);
        Friends.befriend(me, zhang);
    }

    /** 好友 tab -> 我的好友, as FriendFragment1 opens it. */
    private MailListActivity1 myFriends() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        intent.putExtra("source", "oneFragment");
        MainActivity main = Friends.open(MainActivity.class, intent);
        click(main.findViewById(R.id.ll_my_friend));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MailListActivity1.class.getName(), next.getComponent().getClassName());
        MailListActivity1 list = Friends.open(MailListActivity1.class, next);
        waitFor(() -> Friends.row(list, "Li Lei") != null && Friends.row(list, "Zhang San") != null);
        return list;
    }

    @Test
    public void deleteAFriendFromMyFriends() {
        MailListActivity1 list = myFriends();
        click(Friends.row(list, "Li Lei").findViewById(R.id.ll_slip));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "deleted".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> Friends.row(list, "Li Lei") == null);
        assertEquals(1, Friends.call(me, "credit/app/user/getFriendListCount").get("data").getAsInt());
    }

    @Test
    public void searchMyFriendsAndOpenOnesSpace() {
        MailListActivity1 list = myFriends();
        click(list.findViewById(R.id.ll_search));
        Intent next = shadowOf(list).getNextStartedActivity();
        FriendSearchListActivity search = Friends.open(FriendSearchListActivity.class, next);
        EditText key = search.findViewById(R.id.et_search);
        key.setText("Zhang");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> Friends.row(search, "Zhang San") != null);
        assertFalse(Friends.texts(search).contains("Li Lei"));

        click(Friends.row(search, "Zhang San").findViewById(R.id.swipeItemLayout));
        Intent space = shadowOf(search).getNextStartedActivity();
        assertEquals(NewFootPrintListActivity.class.getName(), space.getComponent().getClassName());
        assertEquals(zhang.id, space.getIntExtra("userId", 0));
    }

    @Test
    public void searchWithoutAKeywordIsRefused() {
        MailListActivity1 list = myFriends();
        click(list.findViewById(R.id.ll_search));
        FriendSearchListActivity search = Friends.open(FriendSearchListActivity.class,
                shadowOf(list).getNextStartedActivity());
        EditText key = search.findViewById(R.id.et_search);
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索内容！", ShadowToast.getTextOfLatestToast());
        assertTrue(Friends.row(search, "Li Lei") == null);
    }
}
