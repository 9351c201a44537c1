package app.velnezo.com.friend;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.velnezo.com.AppTestRunner;
import app.velnezo.com.MainActivity;
import app.velnezo.com.R;
import app.velnezo.com.newui.MyAddFriendActivity2;
import app.velnezo.com.person.ui.college.CreateQrcodeActivity;
import app.velnezo.com.person.ui.message.phonebook.MyContactListActivity;
import app.velnezo.com.person.ui.resume.NewFriendActivity;
import app.velnezo.com.person.ui.userinfo.conlist.InputContactActivity;
import app.velnezo.com.person.ui.userinfo.conlist.MyAddFriendActivity;
import stubserver.StubServer;

import static app.velnezo.com.friend.Friends.click;
import static app.velnezo.com.friend.Friends.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
@Config(qualifiers = Friends.TALL_SCREEN)
public class AddFriendTest {

    private Friends.Person me;
    private Friends.Person li;

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
        me = Friends.logIn(RuntimeEnvironment.getApplication(), Friends.person("13800000001", "Wang Fang"));
        li = Friends.person("13800000002", "Li Lei");
    }

    private MainActivity friendTab() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        intent.putExtra("source", "oneFragment");
        return Friends.open(MainActivity.class, intent);
    }

    /** 好友 tab header "+" -> 添加好友. */
    private MyAddFriendActivity2 addFriendScreen() {
        MainActivity main = friendTab();
        click(main.findViewById(R.id.headview).findViewById(R.id.ibtn_ext));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MyAddFriendActivity2.class.getName(), next.getComponent().getClassName());
        return Friends.open(MyAddFriendActivity2.class, next);
    }

    private static void search(MyAddFriendActivity2 add, String phone) {
        EditText et = add.findViewById(R.id.et_search);
        et.setText(phone);
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void findAFriendByPhoneAndSendARequest() {
        MyAddFriendActivity2 add = addFriendScreen();
        search(add, li.phone);
        TextView name = add.findViewById(R.id.user_name_tv);
        waitFor(() -> "Li Lei".equals(name.getText().toString()));
        TextView button = add.findViewById(R.id.tv_addfriend);
        assertEquals("加好友", button.getText().toString());

        click(button);
        waitFor(() -> "已添加".equals(button.getText().toString()));
        assertEquals("friend request sent", ShadowToast.getTextOfLatestToast());
        // Li now has my request waiting.
        assertEquals(0, Friends.call(li, "credit/app/userRelation/v1/getUserRelation", "friendId",
                String.valueOf(me.id)).getAsJsonObject("data").get("status").getAsInt());
    }

    @Test
    public void addingByPhoneRefusesAnEmptyPhoneAnUnknownPhoneAndMyself() {
        MyAddFriendActivity2 add = addFriendScreen();
        View card = add.findViewById(R.id.rl_add_friend);
        search(add, "");
        waitFor(() -> "no such user".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, card.getVisibility());

        ShadowToast.reset();
        search(add, "13999999999");
        waitFor(() -> "no such user".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, card.getVisibility());

        search(add, me.phone);
        TextView name = add.findViewById(R.id.user_name_tv);
        waitFor(() -> "Wang Fang".equals(name.getText().toString()));
        click(add.findViewById(R.id.tv_addfriend));
        waitFor(() -> "you cannot add yourself".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, Friends.call(me, "credit/app/user/getFriendListCount").get("data").getAsInt());
    }

    @Test
    public void agreeOneNewFriendRequestAndDeleteAnother() {
        Friends.Person zhang = Friends.person("13800000003", "Zhang San");
        Friends.call(li, "credit/app/userRelation/v1/addUserRelation", "friendUserId", String.valueOf(me.id));
        Friends.call(zhang, "credit/app/userRelation/v1/addUserRelation", "friendUserId", String.valueOf(me.id));

        MainActivity main = friendTab();
        click(main.findViewById(R.id.ll_my_newfriend));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(NewFriendActivity.class.getName(), next.getComponent().getClassName());
        NewFriendActivity requests = Friends.open(NewFriendActivity.class, next);
        waitFor(() -> Friends.row(requests, "Li Lei") != null && Friends.row(requests, "Zhang San") != null);

        click(Friends.row(requests, "Li Lei").findViewById(R.id.tv_addfriend));
        TextView agreed = Friends.row(requests, "Li Lei").findViewById(R.id.tv_addfriend2);
        waitFor(() -> "已同意".equals(agreed.getText().toString()));
        assertTrue(requests.isAgreen);

        click(Friends.row(requests, "Zhang San").findViewById(R.id.ll_slip));
        waitFor(() -> Friends.row(requests, "Zhang San") == null);
        // The rebind after the delete still shows Li's request as agreed.
        View liRow = Friends.row(requests, "Li Lei");
        assertEquals(View.VISIBLE, liRow.findViewById(R.id.tv_addfriend2).getVisibility());
        assertEquals(View.GONE, liRow.findViewById(R.id.tv_addfriend).getVisibility());

        // Li is my friend now, Zhang's request is gone.
        assertEquals(1, Friends.call(me, "credit/app/user/getFriendListCount").get("data").getAsInt());
        assertEquals(2, Friends.call(me, "credit/app/userRelation/v1/getUserRelation", "friendId",
                String.valueOf(zhang.id)).getAsJsonObject("data").get("status").getAsInt());
    }

    @Test
    public void myQrCodeIsDrawnFromTheServersLink() {
        // 我的好友 header "+" (MyAddFriendActivity, started without extras) -> 我的二维码.
        MyAddFriendActivity add = Friends.open(MyAddFriendActivity.class, null);
        click(add.findViewById(R.id.rl_1));
        waitFor(() -> shadowOf(add).peekNextStartedActivity() != null);
        Intent next = shadowOf(add).getNextStartedActivity();
        assertEquals(CreateQrcodeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("url").endsWith("qrcode/text/" + me.id));

        CreateQrcodeActivity qr = Friends.open(CreateQrcodeActivity.class, next);
        ImageView code = qr.findViewById(R.id.iv_QR_code);
        assertNotNull(code.getDrawable());
        assertEquals(400, ((BitmapDrawable) code.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void phoneContactsAskForPermissionFirst() {
        MyAddFriendActivity2 add = addFriendScreen();
        click(add.findViewById(R.id.rl_3));
        Intent next = shadowOf(add).getNextStartedActivity();
        assertEquals(InputContactActivity.class.getName(), next.getComponent().getClassName());
        InputContactActivity ask = Friends.open(InputContactActivity.class, next);
        click(ask.findViewById(R.id.input_contact));
        assertEquals(MyContactListActivity.class.getName(),
                shadowOf(ask).getNextStartedActivity().getComponent().getClassName());
        assertTrue(ask.isFinishing());
    }
}
