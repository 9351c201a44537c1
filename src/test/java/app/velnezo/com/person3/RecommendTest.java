package app.velnezo.com.person3;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import app.velnezo.com.AppTestRunner;
import app.velnezo.com.R;
import app.velnezo.com.my.Me;
import app.velnezo.com.person.ui.userinfo.conlist.MyAddFriendActivity;
import app.velnezo.com.share.Constant;
import app.velnezo.com.startup.Steps;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;

/** F5: 添加好友 (from the friend list's header) recommends people; 加好友 on one sends the friend request. */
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
