package app.velnezo.com.my;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import app.velnezo.com.AppTestRunner;
import app.velnezo.com.R;
import app.velnezo.com.person.ui.company.CompanyDetailActivity1;
import app.velnezo.com.person.ui.company.PostDetailActivity2;
import app.velnezo.com.share.Constant;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A job seeker on a job's page (PostDetailActivity2) and its company's page (CompanyDetailActivity1). */
@RunWith(AppTestRunner.class)
public class JobsTest {

    private static final String PHONE = "13800000003";

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
    }

    private PostDetailActivity2 jobPage(long jid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostDetailActivity2.class);
        intent.putExtra("job_id", (int) jid);
        PostDetailActivity2 page = Robolectric.buildActivity(PostDetailActivity2.class, intent).setup().get();
        Me.waitFor(() -> Me.rows(page.findViewById(R.id.xrv_position)).contains("Android开发"));
        return page;
    }

    /** The job page favourites the job and sends the resume; the server records both. */
    @Test
    public void favouriteAndApplyForJob() {
        long jid = Me.publishJob("13900000001", "蜗牛科技", "Android开发");
        Me.login(PHONE);
        PostDetailActivity2 page = jobPage(jid);
        Me.click(page, R.id.tv_fav);
        Me.waitFor(() -> "已关注".equals(ShadowToast.getTextOfLatestToast()));
        Me.click(page, R.id.tv_addposition);
        Me.waitFor(() -> "已投递".equals(Me.text(page, R.id.tv_addposition)));
        String job = String.valueOf(jid);
        assertTrue(Me.post(Constant.API_URL + "credit/app/job/favorite/exist", Constant.authToken, "jobId", job)
                .get("data").getAsBoolean());
        assertTrue(Me.post(Constant.API_URL + "credit/app/job/getSendResumeStatus", Constant.authToken, "jid", job)
                .get("data").getAsBoolean());
    }

    /** The company card on the job page opens the company's page with its name, profile and open jobs. */
    @Test
    public void companyPageFromJob() {
        long jid = Me.publishJob("13900000001", "蜗牛科技", "Android开发");
        Me.login(PHONE);
        PostDetailActivity2 page = jobPage(jid);
        Me.click(page, R.id.rl_item);
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(CompanyDetailActivity1.class.getName(), next.getComponent().getClassName());
        CompanyDetailActivity1 company = Robolectric.buildActivity(CompanyDetailActivity1.class, next).setup().get();
        Me.waitFor(() -> Me.rows(company.findViewById(R.id.xrv_position)).contains("蜗牛科技"));
        Me.waitFor(() -> Me.rows(company.findViewById(R.id.xrv_position)).stream()
                .anyMatch(t -> t.contains("Android开发")));
        List<String> shown = Me.rows(company.findViewById(R.id.xrv_position));
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("软件开发 | 未融资 | 20-99人", "中关村大街1号",
                "五险一金", "带薪年假")));
    }
}
