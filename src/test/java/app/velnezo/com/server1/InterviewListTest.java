package app.velnezo.com.server1;

import android.view.View;

import com.google.gson.JsonElement;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import app.velnezo.com.AppTestRunner;
import app.velnezo.com.R;
import app.velnezo.com.my.Me;
import app.velnezo.com.newui.cloud.PositionActivity;
import app.velnezo.com.share.Constant;
import app.velnezo.com.startup.Steps;
import stubserver.StubServer;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** 职位's more menu → 待面试: the jobs the seeker applied to and was invited to interview for. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class InterviewListTest {

    private static final String API = "http://api.example/";

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
    }

    /** Of two applications, only the one the HR took to an interview is listed. */
    @Test
    public void onlyJobsWithAnInterviewAreListed() {
        Me.post(Constant.API_URL + "credit/app/v1/sendVerifyCode", null, "mobile", "13800001411");
        String hr = Me.post(Constant.API_URL + "credit/app/v1/login", null, "mobile", "13800001411", "code",
                StubServer.lastCode("13800001411")).getAsJsonObject("data").get("sessionId").getAsString();
        Me.post(API + "company/create-company", hr, "name", "Acme");
        Me.post(API + "job/add-job", hr, "position", "Android工程师", "descp", "写安卓", "city", "北京市");
        Me.post(API + "job/add-job", hr, "position", "财务会计", "descp", "管账", "city", "北京市");
        Me.login("13800001412");
        for (JsonElement job : Me.post(API + "job/company-job-list", hr).getAsJsonArray("data")) {
            String jid = job.getAsJsonObject().get("id").getAsString();
            Me.post(API + "api-user/job-apply", Constant.authToken, "jobid", jid);
            if ("Android工程师".equals(job.getAsJsonObject().get("position").getAsString())) {
                String aid = Me.post(API + "job/apply-user-list", hr, "job_id", jid).getAsJsonArray("data")
                        .get(0).getAsJsonObject().get("aid").getAsString();
                Me.post(API + "resume/confirm-view", hr, "apply_id", aid, "confirm", "1");
            }
        }

        PositionActivity act = Robolectric.buildActivity(PositionActivity.class).setup().get();
        Steps.forgetStarted(act);
        Steps.click(act.findViewById(R.id.iv_more));
        Steps.click(shadowOf(act.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_make_interview));
        View list = Steps.open(Steps.next(act)).findViewById(R.id.talkRecyclerview);
        Steps.waitFor(() -> Me.rows(list).contains("Android工程师"));
        assertFalse(Me.rows(list).contains("财务会计"));
    }
}
