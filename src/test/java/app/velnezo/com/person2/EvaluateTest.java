package app.velnezo.com.person2;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.velnezo.com.my.Me;
import app.velnezo.com.friend.Friends;
import app.velnezo.com.AppTestRunner;
import app.velnezo.com.R;
import app.velnezo.com.newui.EvaluationActivity1;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** I give a friend an impression tag; the friend's 好友印象 shows it counted. */
@RunWith(AppTestRunner.class)
public class EvaluateTest {

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
    }

    private static EvaluationActivity1 open(int userId, int fromPage) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EvaluationActivity1.class);
        intent.putExtra("userId", userId);
        intent.putExtra("name", "Bo");
        intent.putExtra("fromPage", fromPage);
        return Robolectric.buildActivity(EvaluationActivity1.class, intent).setup().get();
    }

    @Test
    public void tagAFriendThenReadTheStats() {
        String bo = People.session("13800006012");
        int boId = People.id(bo);
        People.logIn("13800006011");

        EvaluationActivity1 add = open(boId, 0);
        ViewGroup tags = add.findViewById(R.id.fl_label);
        Friends.waitFor(() -> tags.getChildCount() > 0);
        Me.click(add.findViewById(R.id.tvBtn_tag));
        assertEquals("您还未参与标签评价~", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_Comments)).setText("too short");
        Me.click(add.findViewById(R.id.bt_publish_text));
        assertEquals("点评内容至少30字", ShadowToast.getTextOfLatestToast());

        String tagName = Me.texts(tags.getChildAt(0)).get(0);
        Me.click(tags.getChildAt(0));
        Me.click(add.findViewById(R.id.tvBtn_tag));
        Friends.waitFor(add::isFinishing);
        assertEquals("评价好友印象成功", ShadowToast.getTextOfLatestToast());

        People.logIn("13800006012");
        EvaluationActivity1 mine = open(0, 1);
        ViewGroup stats = mine.findViewById(R.id.fl_label);
        Friends.waitFor(() -> stats.getChildCount() == 1);
        assertTrue(Me.texts(stats).contains(tagName + "  · 1"));
    }
}
