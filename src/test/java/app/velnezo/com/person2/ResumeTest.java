package app.velnezo.com.person2;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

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
import app.velnezo.com.person.ui.workrecord.WorkRecordActivity;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * M16: the resume's 我的优势 and a work-history entry are edited and saved to the server. With work history
 * missing, the red packet bar only points to the missing section (the claim itself: person3/RedPacketTest).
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

    /** M16: 工作履历 adds a job to the resume, which is saved on the server; a missing company name is refused. */
    @Test
    public void addWorkHistory() {
        String me = P2.logIn("13800006042");
        EditResumeActivity2 act = Robolectric.buildActivity(EditResumeActivity2.class).setup().get();
        View tips = act.findViewById(R.id.top_tips_ll);
        Friends.waitFor(() -> tips.getVisibility() == View.VISIBLE);

        Me.click(act.findViewById(R.id.trv_workNum).findViewById(R.id.tvAdd));
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(WorkRecordActivity.class.getName(), next.getComponent().getClassName());
        WorkRecordActivity work = Robolectric.buildActivity(WorkRecordActivity.class, next).setup().get();
        ((EditText) work.findViewById(R.id.responsibility_et)).setText("安卓工程师");
        Me.click(work.findViewById(R.id.txv_ext));
        assertEquals("公司名称不能为空！", ShadowToast.getTextOfLatestToast());
        ((EditText) work.findViewById(R.id.project_name_et)).setText("星河科技");
        // the date picker's pick, as its listener writes it
        ((TextView) work.findViewById(R.id.start_time)).setText("2019-03-01");
        Me.click(work.findViewById(R.id.txv_ext));
        assertEquals(2001, shadowOf(work).getResultCode());

        shadowOf(act).receiveResult(next, shadowOf(work).getResultCode(), shadowOf(work).getResultIntent());
        Friends.waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject job = P2.call(me, "credit/app/resume/get").getAsJsonObject("data")
                .getAsJsonArray("workExperiences").get(0).getAsJsonObject();
        assertEquals("星河科技", job.get("company").getAsString());
        assertEquals("安卓工程师", job.get("position").getAsString());
        assertEquals(20, P2.call(me, "credit/app/resume/getResumeRewardStatus").getAsJsonObject("data")
                .get("workExperienceSc").getAsInt());
    }
}
