package app.velnezo.com.server1;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.velnezo.com.AppTestRunner;
import app.velnezo.com.MainActivity;
import app.velnezo.com.R;
import app.velnezo.com.friend.Friends;
import app.velnezo.com.newui.MailListActivity1;
import app.velnezo.com.newui.NewFootPrintListActivity;
import stubserver.StubServer;

import static app.velnezo.com.friend.Friends.click;
import static app.velnezo.com.friend.Friends.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Visits of a friend's space, opened from 我的好友, as its owner's 好友 tab counts them. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = Friends.TALL_SCREEN)
public class SpaceVisitsTest {

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
    }

    private static MainActivity friendTab() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        intent.putExtra("source", "oneFragment");
        return Friends.open(MainActivity.class, intent);
    }

    /** Li opens Wang's space twice: Wang's tab counts two visits. */
    @Test
    public void eachOpeningCountsOneVisit() {
        Friends.Person wang = Friends.person("13800001421", "Wang Fang");
        Friends.Person li = Friends.logIn(RuntimeEnvironment.getApplication(), Friends.person("13800001422", "Li Lei"));
        Friends.befriend(li, wang);
        MainActivity main = friendTab();
        click(main.findViewById(R.id.ll_my_friend));
        MailListActivity1 list = Friends.open(MailListActivity1.class, shadowOf(main).getNextStartedActivity());
        waitFor(() -> Friends.row(list, "Wang Fang") != null);
        for (int i = 0; i < 2; i++) {
            click(Friends.row(list, "Wang Fang").findViewById(R.id.swipeItemLayout));
            NewFootPrintListActivity space = Friends.open(NewFootPrintListActivity.class,
                    shadowOf(list).getNextStartedActivity());
            // the space has loaded its header and the friend's resume
            waitFor(() -> "Wang Fang".equals(((TextView) space.findViewById(R.id.name_tv)).getText().toString())
                    && space.findViewById(R.id.friend_ll).getVisibility() == View.VISIBLE);
        }

        Friends.logIn(RuntimeEnvironment.getApplication(), wang);
        TextView visits = friendTab().findViewById(R.id.iv_nums);
        waitFor(() -> visits.getText().toString().startsWith("新访客"));
        assertEquals("新访客 2\n总浏览 2", visits.getText().toString());
    }
}
