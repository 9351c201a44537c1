package app.velnezo.com.older4;

import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.velnezo.com.AppTestRunner;
import app.velnezo.com.MainActivity;
import app.velnezo.com.R;
import app.velnezo.com.older.Older;
import app.velnezo.com.ui.job.post.PostJobActivity;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The oldest job marketplace: an HR posts a job with its only company and finds it among its published jobs. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class OldJobMarketTest {

    private static final String PHONE = "13800000443";
    private static final String LONG = "负责后端服务的设计与开发，维护已有系统的稳定运行，参与需求评审和技术方案讨论，编写单元测试与文档，和团队一起持续改进代码质量。";
    private static final String WANT = "三年以上Java开发经验，熟悉常用框架和数据库，有分布式系统经验者优先，具备良好的沟通能力和团队合作精神，能够独立解决问题。";

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        StubServer.reset();
        Desk.login(PHONE, "c");
        int id = Desk.company("Oldest Market Co");
        // the company's licence is handed in for certification (status 2), which the posting screen asks for
        java.util.Map<String, Object> cert = new java.util.HashMap<>();
        cert.put("companyId", id);
        cert.put("license", "http://files.example/license.jpg");
        Older.board("company/authCompany", cert);
    }

    @Test
    public void postJobThenManageIt() throws Exception {
        PostJobActivity post = Robolectric.buildActivity(PostJobActivity.class).setup().get();
        ((EditText) post.findViewById(R.id.hair_job_name_ed)).setText("Java工程师");
        // the only company is chosen once it has loaded; the job type is asked for next
        Older.waitFor(() -> {
            post.findViewById(R.id.hair_job_btn).performClick();
            return "请选择职能类型".equals(ShadowToast.getTextOfLatestToast());
        });
        Older.pick(post, R.id.hair_job_type_rl, R.id.job_type_tv);
        Older.pick(post, R.id.hair_job_salary_rl, R.id.job_salary_tv);
        Older.pick(post, R.id.hair_job_experience_rl, R.id.job_experience_tv);
        Older.pick(post, R.id.hair_job_education_rl, R.id.job_education_tv);

        ((EditText) post.findViewById(R.id.job_what_do_ed)).setText("写代码");
        post.findViewById(R.id.hair_job_btn).performClick();
        assertEquals("输入的做什么不能少于50字", ShadowToast.getTextOfLatestToast());
        ((EditText) post.findViewById(R.id.job_what_do_ed)).setText(LONG);
        ((EditText) post.findViewById(R.id.job_want_do_ed)).setText(WANT);
        post.findViewById(R.id.hair_job_btn).performClick();
        Older.waitFor(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(Desk.started(post, MainActivity.class));

        // the managed-jobs list (JobManagerActivity) places rows through the city database the app copies to
        // /data/data, which exists only on a device: the list is read as that screen asks for it
        java.util.Map<String, Object> page = new java.util.HashMap<>();
        page.put("startIndex", 0);
        page.put("requestSize", 10);
        com.google.gson.JsonObject job = Older.board("jobs/getPublishedJobsResult", page)
                .getAsJsonArray("responseData").get(0).getAsJsonObject().getAsJsonObject("jobDetail");
        assertEquals("Java工程师", job.get("jobTitle").getAsString());
        assertEquals("Oldest Market Co", job.get("companyName").getAsString());
        // "what to do" is the job's content and "what you want" its requirements, as the edit mode fills them back
        java.util.Map<String, Object> one = new java.util.HashMap<>();
        one.put("jobId", job.get("jobId").getAsLong());
        com.google.gson.JsonObject saved = Older.board("jobs/getJobDetail", one).getAsJsonObject("responseData");
        assertEquals(LONG, saved.get("jobContent").getAsString());
        assertEquals(WANT, saved.get("jobNeed").getAsString());
    }
}
