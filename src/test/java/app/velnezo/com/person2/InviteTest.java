package app.velnezo.com.person2;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import app.velnezo.com.my.Me;
import app.velnezo.com.friend.Friends;
import app.velnezo.com.AppTestRunner;
import app.velnezo.com.R;
import app.velnezo.com.newui.EntryActActivity;
import app.velnezo.com.newui.RegisteredListActivity;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 活动 screen counts the people who signed up with my invite code, and lists them. */
@RunWith(AppTestRunner.class)
public class InviteTest {

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
    }

    @Test
    public void invitedPeopleAreCountedAndListed() {
        String me = People.logIn("13800006001");
        String code = People.call(me, "credit/app/user/v1/userInfo").getAsJsonObject("data").get("inviteCode").getAsString();
        People.session("13800006002", "inviteCode", code);
        People.session("13800006003", "inviteCode", code);
        People.session("13800006004", "inviteCode", "00000000"); // a code nobody has: not mine

        EntryActActivity act = Robolectric.buildActivity(EntryActActivity.class).setup().get();
        TextView reg = act.findViewById(R.id.tv_reg_num);
        Friends.waitFor(() -> reg != null && "2".equals(reg.getText().toString()));
        assertEquals("0", ((TextView) act.findViewById(R.id.tv_recommended_num)).getText().toString());

        Me.click(act.findViewById(R.id.tv_reg_btn));
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(RegisteredListActivity.class.getName(), next.getComponent().getClassName());
        RegisteredListActivity list = Robolectric.buildActivity(RegisteredListActivity.class, next).setup().get();
        Friends.waitFor(() -> Me.texts(list.getWindow().getDecorView()).contains("邀请注册成功（2）"));
    }
}
