package app.velnezo.com.older4;

import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.velnezo.com.AppTestRunner;
import app.velnezo.com.R;
import app.velnezo.com.older.Older;
import app.velnezo.com.ui.backcheck.BackManagerActivity;
import app.velnezo.com.ui.backcheck.StartBackActivity;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A crowd workplace background check with a bounty is started and then listed, with its dates, among the checks I manage. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class OldCrowdCheckTest {

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        StubServer.reset();
        Desk.login("13800000444", "p");
        StubServer.credit("13800000444", "money", 50, "recharge");
    }

    @Test
    public void startCheckWithBountyThenManageIt() throws Exception {
        StartBackActivity start = Robolectric.buildActivity(StartBackActivity.class).setup().get();
        ((EditText) start.findViewById(R.id.find_content)).setText("王五在示例公司的工作表现");
        ((EditText) start.findViewById(R.id.attention_edit)).setText("离职原因和团队评价");
        start.findViewById(R.id.commit_apply).performClick();
        assertEquals("请输入悬赏积分", ShadowToast.getTextOfLatestToast());
        // the agreement is ticked from the start; unticked, the check is refused
        start.findViewById(R.id.agree_back_check_layout).performClick();
        start.findViewById(R.id.commit_apply).performClick();
        assertEquals("请勾选示例平台背调协议", ShadowToast.getTextOfLatestToast());
        start.findViewById(R.id.agree_back_check_layout).performClick();

        ((EditText) start.findViewById(R.id.reward_marks)).setText("50");
        start.findViewById(R.id.commit_apply).performClick();
        Older.waitFor(start::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        BackManagerActivity manage = Robolectric.buildActivity(BackManagerActivity.class).setup().get();
        Older.waitFor(() -> Older.shows(manage, "王五在示例公司的工作表现") && Older.shows(manage, "赏：50"));
        // its own dates: started today, open for the days asked
        assertTrue(Older.shows(manage, "发起于今天") && Older.shows(manage, "天后结束"));
    }
}
