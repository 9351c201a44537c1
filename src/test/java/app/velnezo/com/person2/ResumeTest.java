package app.velnezo.com.person2;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import app.velnezo.com.my.Me;
import app.velnezo.com.friend.Friends;
import app.velnezo.com.AppTestRunner;
import app.velnezo.com.R;
import app.velnezo.com.person.ui.resume.EditMyAdvantageActivity;
import app.velnezo.com.person.ui.resume.EditResumeActivity2;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * M16: the resume's 我的优势 is edited and saved to the server. With work history missing, the red packet
 * bar only points to the missing section (the claim itself: person3/RedPacketTest).
 */
@RunWith(AppTestRunner.class)
public class ResumeTest {

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
    }

    @Test
    public void editMyAdvantage() {
        String me = P2.logIn("13800006041");
        EditResumeActivity2 act = Robolectric.buildActivity(EditResumeActivity2.class).setup().get();
        View tips = act.findViewById(R.id.top_tips_ll);
        Friends.waitFor(() -> tips.getVisibility() == View.VISIBLE);
        Me.click(tips);
        assertEquals("请完善工作履历", ShadowToast.getTextOfLatestToast());

        View advantage = act.findViewById(R.id.my_advantage);
        Me.click(advantage.findViewById(R.id.tvAdd));
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(EditMyAdvantageActivity.class.getName(), next.getComponent().getClassName());
        EditMyAdvantageActivity edit = Robolectric.buildActivity(EditMyAdvantageActivity.class, next).setup().get();
        Me.click(edit.findViewById(R.id.txv_ext));
        assertEquals("你还没有输入内容", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.edit_content)).setText("五年安卓开发，带过小团队");
        Me.click(edit.findViewById(R.id.txv_ext));
        assertEquals(2001, shadowOf(edit).getResultCode());

        shadowOf(act).receiveResult(next, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        Friends.waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(10, P2.call(me, "credit/app/resume/getResumeRewardStatus").getAsJsonObject("data")
                .get("myAdvantageSc").getAsInt());
    }
}
