package app.velnezo.com.friend;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.velnezo.com.AppTestRunner;
import app.velnezo.com.MainActivity;
import app.velnezo.com.R;
import app.velnezo.com.person.ui.userinfo.NewVisitorActivity1;
import stubserver.StubServer;

import static app.velnezo.com.friend.Friends.click;
import static app.velnezo.com.friend.Friends.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
@Config(qualifiers = Friends.TALL_SCREEN)
public class FriendTabTest {

    private Friends.Person me;
    private Friends.Person li;

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
        me = Friends.logIn(RuntimeEnvironment.getApplication(), Friends.person("13800000001", "Wang Fang"));
        li = Friends.person("13800000002", "Li Lei");
        Friends.befriend(me, li);
        // Li looks at my space once: one new visitor.
        Friends.call(li, "credit/track/v1/index", "userId", String.valueOf(me.id));
    }

    private MainActivity friendTab() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        intent.putExtra("source", "oneFragment");
        return Friends.open(MainActivity.class, intent);
    }

    @Test
    public void friendTabShowsMyNameVisitorsAndFriendCount() {
        MainActivity main = friendTab();
        TextView name = main.findViewById(R.id.tv_name);
        TextView friends = main.findViewById(R.id.tv_resume1);
        TextView visits = main.findViewById(R.id.iv_nums);
        waitFor(() -> "1".equals(friends.getText().toString()) && "Wang Fang".equals(name.getText().toString()));
        assertEquals("新访客 1\n总浏览 1", visits.getText().toString());
    }

    @Test
    public void visitorCounterOpensTheNewVisitorList() {
        MainActivity main = friendTab();
        click(main.findViewById(R.id.iv_nums));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(NewVisitorActivity1.class.getName(), next.getComponent().getClassName());

        NewVisitorActivity1 visitors = Friends.open(NewVisitorActivity1.class, next);
        waitFor(() -> Friends.texts(visitors).contains("Li Lei"));
        // Opening the list marks the visit read: the tab counts no new visitor any more.
        assertEquals(0, Friends.call(me, "credit/track/v1/index").getAsJsonObject("data").get("count").getAsInt());
        assertTrue(Friends.texts(visitors).contains("最新访客"));
    }
}
