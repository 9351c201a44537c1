package app.velnezo.com.company5;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import app.velnezo.com.AppTestRunner;
import app.velnezo.com.MainActivity;
import app.velnezo.com.R;
import app.velnezo.com.company2.Jobs;
import app.velnezo.com.company3.Co;
import app.velnezo.com.my.Me;
import app.velnezo.com.person.ui.friend.AddEvaluateActivity;
import app.velnezo.com.person.ui.resume.AcceptListActivity;
import app.velnezo.com.person.ui.resume.PositionManageActivity;
import app.velnezo.com.person.ui.rumor.CompanyAppraiseActivity;
import app.velnezo.com.share.Constant;
import app.velnezo.com.startup.Steps;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The HR evaluates a hire on AddEvaluateActivity; 我的公司 -> 发布的评价 lists it (whom, relation, tags) and deletes it. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class EvaluationTest {

    private static final String SEEKER = "13800000532";

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
    }

    @Test
    public void anEvaluationOfAHireIsListedAndDeleted() {
        Intent home = Firm.hr("13900000531");
        String job = Firm.post("Java开发");
        Me.post(Constant.API_URL + "credit/app/v1/sendVerifyCode", null, "mobile", SEEKER);
        String seeker = Me.post(Constant.API_URL + "credit/app/v1/login", null, "mobile", SEEKER, "code",
                StubServer.lastCode(SEEKER)).getAsJsonObject("data").get("sessionId").getAsString();
        Me.post(Constant.API_URL + "credit/app/user/v1/updateUserInfo", seeker, "realName", "张三");
        Me.post("http://api.example/api-user/job-apply", seeker, "jobid", job);

        // 我的公司 -> 职位管理 -> the post's applicants: interviewed, hired, 去评价
        MainActivity main = Jobs.home(home, 2);
        View page = Jobs.tab(main, 2).getView();
        Steps.forgetStarted(main);
        Steps.click(page.findViewById(R.id.recruit2));
        PositionManageActivity manage = (PositionManageActivity) Steps.open(Steps.next(main));
        Steps.forgetStarted(manage);
        Steps.click(Jobs.inRow(Jobs.row(manage.findViewById(R.id.talkRecyclerview), "Java开发"), R.id.rl_item));
        AcceptListActivity applicants = (AcceptListActivity) Steps.open(Steps.next(manage));
        tap(applicants, "已面试", "未入职");
        tap(applicants, "已入职", "去评价");
        Steps.forgetStarted(applicants);
        Steps.click(shown(applicants, "去评价"));
        AddEvaluateActivity form = (AddEvaluateActivity) Steps.open(Steps.next(applicants));
        for (int id : new int[]{R.id.ratingBar1, R.id.ratingBar2, R.id.ratingBar3}) {
            ((RatingBar) form.findViewById(id)).setRating(4);
        }
        Steps.waitFor(() -> {
            Steps.click(form, R.id.tv_evaluate);
            return shadowOf(form).peekNextStartedActivity() != null;
        });
        Intent pick = Steps.next(form);
        Activity tags = Steps.open(pick);
        Steps.click(Co.find(tags.getWindow().getDecorView(), "执行力强"));
        Steps.click(Co.find(tags.getWindow().getDecorView(), "善于沟通"));
        Steps.click(Co.find(tags.getWindow().getDecorView(), "选好了"));
        shadowOf(form).receiveResult(pick, 200, shadowOf(tags).getResultIntent());
        ((EditText) form.findViewById(R.id.edit_content)).setText("踏实肯干，上手很快");
        Steps.click(form, R.id.btn);
        Steps.click(Co.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        Steps.waitFor(form::isFinishing);

        Steps.forgetStarted(main);
        Steps.click(page.findViewById(R.id.file4));
        CompanyAppraiseActivity mine = (CompanyAppraiseActivity) Steps.open(Steps.next(main));
        List<?> rows = ReflectionHelpers.getField(mine, "rumorList");
        View row = Jobs.row(mine.findViewById(R.id.apprise_recycle), "踏实肯干，上手很快");
        // whom the HR evaluated, as what, and the tags picked
        assertEquals("张三", ((TextView) Jobs.inRow(row, R.id.tv_name)).getText().toString());
        assertEquals("HR", ((TextView) Jobs.inRow(row, R.id.tv_city)).getText().toString());
        assertNotNull(Co.find(Jobs.inRow(row, R.id.fl_label), "执行力强"));
        assertNotNull(Co.find(Jobs.inRow(row, R.id.fl_label), "善于沟通"));
        Steps.click(Jobs.inRow(row, R.id.fl_cancel));
        android.widget.PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Steps.click(menu.getContentView().findViewById(R.id.menu_delete));
        Steps.waitFor(rows::isEmpty);
        assertEquals(0, Me.post("http://api.example/api-user/hr-evaout", Constant.authToken, "page", "1")
                .getAsJsonObject("data").getAsJsonArray("data").size());
    }

    private static View shown(Activity a, String text) {
        ShadowLooper.idleMainLooper();
        return Co.find(a.getWindow().getDecorView(), text);
    }

    /** Taps the applicant row's button, then waits for the row to show the next step's button. */
    private static void tap(Activity a, String button, String next) {
        Steps.waitFor(() -> shown(a, button) != null);
        Steps.click(shown(a, button));
        Steps.waitFor(() -> shown(a, next) != null);
    }
}
