package app.velnezo.com.company4;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;

import app.velnezo.com.AppTestRunner;
import app.velnezo.com.MainActivity;
import app.velnezo.com.R;
import app.velnezo.com.my.Me;
import app.velnezo.com.person.ui.friend.AddEvaluateActivity;
import app.velnezo.com.person.ui.friend.TabsSelecteActivity;
import app.velnezo.com.person.ui.resume.AcceptListActivity;
import app.velnezo.com.person.ui.resume.PositionManageActivity;
import app.velnezo.com.share.Constant;
import app.velnezo.com.startup.Steps;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The HR reviews a job's applicants, records the interview, hires and evaluates the hire. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class ApplicantsTest {

    private static final String HR = "13900000601";
    private static final String SEEKER = "13800000602";

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
    }

    @Test
    public void interviewHireAndEvaluateAnApplicant() {
        Steps.registerHr(HR, "secret12");
        Intent home = Steps.loginHr(HR, "secret12");
        String hr = Constant.authToken;
        Me.post("http://api.example/company/create-company", hr, "name", "蜗牛科技");
        Me.post("http://api.example/job/add-job", hr, "position", "Java开发", "descp", "写Java服务");
        String job = Me.post("http://api.example/job/company-job-list", hr).getAsJsonArray("data").get(0)
                .getAsJsonObject().get("id").getAsString();
        Me.post("http://api.example/api-user/job-apply", seeker("张三"), "jobid", job);

        // 我的公司 -> 职位管理 -> the post's row -> 应聘人列表
        MainActivity main = home(home);
        Steps.forgetStarted(main);
        Steps.click(tab(main).findViewById(R.id.recruit2));
        PositionManageActivity manage = (PositionManageActivity) Steps.open(Steps.next(main));
        Steps.waitFor(() -> shown(manage, "Java开发") != null);
        Steps.forgetStarted(manage);
        Steps.click(parentRow(shown(manage, "Java开发")).findViewById(R.id.rl_item));
        AcceptListActivity applicants = (AcceptListActivity) Steps.open(Steps.next(manage));
        Steps.waitFor(() -> shown(applicants, "张三") != null);

        tap(applicants, "已面试");
        Steps.waitFor(() -> shown(applicants, "未入职") != null);
        Steps.click(shown(applicants, "已入职"));
        Steps.waitFor(() -> shown(applicants, "未入职") == null && shown(applicants, "去评价") != null);

        Steps.forgetStarted(applicants);
        Steps.click(shown(applicants, "去评价"));
        Intent evaluate = Steps.next(applicants);
        AddEvaluateActivity form = (AddEvaluateActivity) Steps.open(evaluate);
        rate(form);
        pickFirstTag(form);
        submit(form);
        Steps.waitFor(form::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, StubServer.records("personEvaluation"));
        shadowOf(applicants).receiveResult(evaluate, 200, null);
        Steps.waitFor(() -> shown(applicants, "已评价") != null);
    }

    @Test
    public void evaluationNeedsScoresAndAFeature() {
        Steps.registerHr(HR, "secret12");
        Steps.loginHr(HR, "secret12");
        // user 2, whose header the form loads before the taps (a later reply's toast would hide theirs)
        Me.post(Constant.API_URL + "credit/app/user/v1/updateUserInfo", seeker("张三"), "nickName", "小张");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddEvaluateActivity.class);
        intent.putExtra("touid", 2);
        intent.putExtra("EvaluateType", 1);
        intent.putExtra("EvaluateIdendity", 1);
        AddEvaluateActivity form = Robolectric.buildActivity(AddEvaluateActivity.class, intent).setup().get();
        TextView name = form.findViewById(R.id.user_name_tv);
        Steps.waitFor(() -> "小张".equals(name.getText().toString()));
        Steps.click(form, R.id.btn);
        assertEquals("请给TA打分", ShadowToast.getTextOfLatestToast());
        rate(form);
        Steps.click(form, R.id.btn);
        assertEquals("至少选择一个特征", ShadowToast.getTextOfLatestToast());
        assertEquals(0, StubServer.records("personEvaluation"));
    }

    /** A job seeker signed in by SMS code on the server; returns the session. */
    private static String seeker(String name) {
        Me.post(Constant.API_URL + "credit/app/v1/sendVerifyCode", null, "mobile", SEEKER);
        JsonObject d = Me.post(Constant.API_URL + "credit/app/v1/login", null, "mobile", SEEKER,
                "code", StubServer.lastCode(SEEKER)).getAsJsonObject("data");
        String sid = d.get("sessionId").getAsString();
        Me.post(Constant.API_URL + "credit/app/user/v1/updateUserInfo", sid, "realName", name);
        return sid;
    }

    private static MainActivity home(Intent intent) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        Steps.click(radio(((ViewGroup) main.findViewById(R.id.main_tab_bar)).getChildAt(2)));
        return main;
    }

    private static View radio(View v) {
        if (v instanceof android.widget.RadioButton) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View r = radio(((ViewGroup) v).getChildAt(i));
            if (r != null) {
                return r;
            }
        }
        return null;
    }

    private static View tab(MainActivity main) {
        return main.getFragmentBeanManager().getMyFragmentBeanList().get(2).getFragment().getView();
    }

    /** Taps the applicant row's button with the text and waits for the list to reload without it. */
    private static void tap(Activity a, String button) {
        Steps.waitFor(() -> shown(a, button) != null);
        Steps.click(shown(a, button));
        Steps.waitFor(() -> shown(a, button) == null);
    }

    private static void rate(AddEvaluateActivity form) {
        for (int id : new int[]{R.id.ratingBar1, R.id.ratingBar2, R.id.ratingBar3}) {
            ((RatingBar) form.findViewById(id)).setRating(4);
        }
    }

    /** Opens the feature picker once the tags (fixed HR relation) have loaded and picks the first one. */
    private static void pickFirstTag(AddEvaluateActivity form) {
        Steps.forgetStarted(form);
        Steps.waitFor(() -> {
            Steps.click(form, R.id.tv_evaluate);
            return shadowOf(form).peekNextStartedActivity() != null;
        });
        Intent pick = Steps.next(form);
        assertEquals(TabsSelecteActivity.class.getName(), pick.getComponent().getClassName());
        Bundle b = new Bundle();
        b.putSerializable("mIds", new ArrayList<>(Collections.singletonList(1)));
        shadowOf(form).receiveResult(pick, 200, new Intent().putExtra("datas", b));
        ShadowLooper.idleMainLooper();
    }

    private static void submit(AddEvaluateActivity form) {
        Steps.click(form, R.id.btn);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull(confirm);
        Steps.click(find(confirm.getWindow().getDecorView(), "确定"));
    }

    /** The shown view of the screen with exactly the text, or null. */
    private static View shown(Activity a, String text) {
        // advancing the clock lets the list lay out its rebound rows
        ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
        return find(a.getWindow().getDecorView(), text);
    }

    private static View find(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    private static View parentRow(View v) {
        while (!(v.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }
}
