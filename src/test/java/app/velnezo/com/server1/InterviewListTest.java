package app.velnezo.com.server1;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonElement;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import app.velnezo.com.AppTestRunner;
import app.velnezo.com.MainActivity;
import app.velnezo.com.R;
import app.velnezo.com.company2.Jobs;
import app.velnezo.com.company3.Co;
import app.velnezo.com.my.Me;
import app.velnezo.com.newui.cloud.PositionActivity;
import app.velnezo.com.person.ui.resume.AcceptListActivity;
import app.velnezo.com.person.ui.resume.PositionManageActivity;
import app.velnezo.com.share.Constant;
import app.velnezo.com.startup.Steps;
import stubserver.StubServer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 职位's more menu → 待面试, 已沟通 and 已投递: the jobs the seeker applied to, and those the HR moved on. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class InterviewListTest {

    private static final String API = "http://api.example/";

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
    }

    /**
     * Of two applications, only the one the HR took to an interview on the post's applicants list is listed
     * under 待面试 and 已沟通; 已投递 lists both.
     */
    @Test
    public void onlyJobsWithAnInterviewAreListed() {
        Steps.registerHr("13800001411", "secret12");
        Intent home = Steps.loginHr("13800001411", "secret12");
        String hr = Constant.authToken;
        Me.post(API + "company/create-company", hr, "name", "Acme");
        Me.post(API + "job/add-job", hr, "position", "Android工程师", "descp", "写安卓", "city", "北京市");
        Me.post(API + "job/add-job", hr, "position", "财务会计", "descp", "管账", "city", "北京市");
        String seeker = Co.person("13800001412");
        for (JsonElement job : Me.post(API + "job/company-job-list", hr).getAsJsonArray("data")) {
            Me.post(API + "api-user/job-apply", seeker, "jobid", job.getAsJsonObject().get("id").getAsString());
        }

        // the HR: 我的公司 -> 职位管理 -> the Android post's applicants -> 已面试
        MainActivity main = Jobs.home(home, 2);
        Steps.forgetStarted(main);
        Steps.click(Jobs.tab(main, 2).getView().findViewById(R.id.recruit2));
        PositionManageActivity manage = (PositionManageActivity) Steps.open(Steps.next(main));
        Steps.forgetStarted(manage);
        Steps.click(Jobs.inRow(Jobs.row(manage.findViewById(R.id.talkRecyclerview), "Android工程师"), R.id.rl_item));
        AcceptListActivity applicants = (AcceptListActivity) Steps.open(Steps.next(manage));
        Steps.click(Jobs.row(applicants.findViewById(R.id.talkRecyclerview), "已面试"));
        Jobs.row(applicants.findViewById(R.id.talkRecyclerview), "未入职");

        Me.login("13800001412");
        View interview = list(R.id.tv_make_interview, "Android工程师");
        assertFalse(Me.rows(interview).contains("财务会计"));
        View communicated = list(R.id.tv_communicated, "Android工程师");
        assertFalse(Me.rows(communicated).contains("财务会计"));
        assertTrue(Me.rows(list(R.id.tv_posted, "财务会计")).contains("Android工程师"));
    }

    /** 职位's more menu -> the entry: the list it opens, once it shows the position. */
    private static View list(int entry, String position) {
        PositionActivity act = Robolectric.buildActivity(PositionActivity.class).setup().get();
        Steps.forgetStarted(act);
        Steps.click(act.findViewById(R.id.iv_more));
        Steps.click(shadowOf(act.getApplication()).getLatestPopupWindow().getContentView().findViewById(entry));
        View list = Steps.open(Steps.next(act)).findViewById(R.id.talkRecyclerview);
        Steps.waitFor(() -> Me.rows(list).contains(position));
        return list;
    }
}
