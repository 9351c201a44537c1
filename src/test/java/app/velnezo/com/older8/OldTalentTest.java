package app.velnezo.com.older8;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.View;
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

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import app.velnezo.com.AppTestRunner;
import app.velnezo.com.R;
import app.velnezo.com.definedview.spinnerwheel.custom.DateTimePicker;
import app.velnezo.com.older.Older;
import app.velnezo.com.older4.Desk;
import app.velnezo.com.request.AddSubScriptionReq;
import app.velnezo.com.ui.job.company.EnterpriseCertificationActivity;
import app.velnezo.com.ui.job.mysubscription.AddSubscriptionActivity;
import app.velnezo.com.ui.job.company.EnterpriseCertificationNextActivity;
import app.velnezo.com.ui.job.post.ApplySettingActivity;
import app.velnezo.com.ui.job.post.InvitationActivity;
import app.velnezo.com.ui.job.post.TalentManagerActivity;
import app.velnezo.com.util.GlobalUtil;
import stubserver.StubServer;

import static app.velnezo.com.older.Older.board;
import static app.velnezo.com.older.Older.byText;
import static app.velnezo.com.older4.Desk.use;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Oldest job marketplace: company certification, talent management with interview invitations. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class OldTalentTest {

    private static final String HR = "13800000481";
    private static final String SEEKER = "13800000482";

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        StubServer.reset();
    }

    /** The licence, then the business card, are uploaded; the first screen hands both URLs back. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void companyCertification() throws Exception {
        login(HR, "c");
        EnterpriseCertificationActivity first = Robolectric.buildActivity(EnterpriseCertificationActivity.class).setup().get();
        first.findViewById(R.id.enterprise_manager_next_btn).performClick();
        assertNotNull(byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "请上传营业执照"));
        ShadowDialog.getLatestDialog().dismiss();

        cropped(first);
        Older.waitFor(() -> {
            first.findViewById(R.id.enterprise_manager_next_btn).performClick();
            return shadowOf(first).peekNextStartedActivityForResult() != null;
        });
        Intent next = shadowOf(first).getNextStartedActivityForResult().intent;
        assertEquals(EnterpriseCertificationNextActivity.class.getName(), next.getComponent().getClassName());

        EnterpriseCertificationNextActivity second = Robolectric.buildActivity(EnterpriseCertificationNextActivity.class, next).setup().get();
        second.findViewById(R.id.enterprise_manager_sure_btn).performClick();
        assertEquals("认证材料上传失败，请重新上传", ShadowToast.getTextOfLatestToast());
        cropped(second);
        Older.waitFor(() -> {
            second.findViewById(R.id.enterprise_manager_sure_btn).performClick();
            return second.isFinishing();
        });
        Intent card = shadowOf(second).getResultIntent();
        assertTrue(card.getStringExtra("businessUrl").startsWith("http"));

        shadowOf(first).receiveResult(next, Activity.RESULT_OK, card);
        assertTrue(first.isFinishing());
        Intent both = shadowOf(first).getResultIntent();
        assertEquals(card.getStringExtra("businessUrl"), both.getStringExtra("businessUrl"));
        assertTrue(both.getStringExtra("companyCertificateUrl").startsWith("http"));
    }

    /** An HR invites an applicant to an interview from talent management; the applicant sees and accepts it. */
    @Test
    public void talentInvitedAndInvitationAccepted() throws Exception {
        login(HR, "c");
        Older.post("http://api.example/company/create-company", "name=Talent+Co");
        Map<String, Object> job = new HashMap<>();
        job.put("jobTitle", "Android工程师");
        job.put("salary", 3);
        board("jobs/publishJob", job);
        Map<String, Object> page = new HashMap<>();
        page.put("startIndex", 0);
        page.put("requestSize", 10);
        long jobId = board("jobs/getPublishedJobsResult", page).getAsJsonArray("responseData").get(0)
                .getAsJsonObject().getAsJsonObject("jobDetail").get("jobId").getAsLong();

        String seekerSid = login(SEEKER, "p");
        Map<String, Object> apply = new HashMap<>();
        apply.put("jobId", jobId);
        board("jobs/applyJob", apply);
        // the same application a second time is refused
        assertEquals("you have already applied for this job", board("jobs/applyJob", apply).get("message").getAsString());

        String hrSid = login(HR, "c");
        Intent in = new Intent(RuntimeEnvironment.getApplication(), TalentManagerActivity.class)
                .putExtra("job_name", "Android工程师").putExtra("job_id", jobId);
        TalentManagerActivity talents = Robolectric.buildActivity(TalentManagerActivity.class, in).setup().get();
        Older.waitFor(() -> Older.shows(talents, "约面试"));
        Older.click(byText(talents.getWindow().getDecorView(), "约面试"));
        ShadowLooper.idleMainLooper();
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(talents).getNextStartedActivityForResult();
        assertEquals(ApplySettingActivity.class.getName(), asked.intent.getComponent().getClassName());

        ApplySettingActivity setting = Robolectric.buildActivity(ApplySettingActivity.class, asked.intent).setup().get();
        View sure = byText(setting.getWindow().getDecorView(), "确定");
        sure.performClick();
        assertEquals("预约时间缺失哦", ShadowToast.getTextOfLatestToast());
        setting.findViewById(R.id.appoint_setting_select_date_rl).performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment picker = (DialogFragment) setting.getSupportFragmentManager().getFragments().get(0);
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        ((DateTimePicker) picker.getDialog().findViewById(R.id.picker)).setTime(tomorrow);
        picker.getDialog().findViewById(R.id.txv_sure).performClick();
        ShadowLooper.idleMainLooper();
        sure.performClick();
        assertEquals("预约地址缺失哦", ShadowToast.getTextOfLatestToast());
        shadowOf(setting).callOnActivityResult(200, Activity.RESULT_OK, new Intent().putExtra("Address", "北京市海淀区中关村"));
        sure.performClick();
        Older.waitFor(setting::isFinishing);
        assertEquals("预约成功", ShadowToast.getTextOfLatestToast());
        shadowOf(talents).callOnActivityResult(200, Activity.RESULT_OK, shadowOf(setting).getResultIntent());
        Older.shows(talents, "");
        assertEquals(View.GONE, talents.findViewById(R.id.appoint_btn_ll).getVisibility());

        use(SEEKER, seekerSid);
        InvitationActivity invites = Robolectric.buildActivity(InvitationActivity.class).setup().get();
        Older.waitFor(() -> Older.shows(invites, "Android工程师"));
        assertTrue(Older.shows(invites, "北京市海淀区中关村"));
        // the inviting HR's eleven-digit phone number is the contact
        assertTrue(Older.shows(invites, HR));
        invites.findViewById(R.id.interview_agree_ben).performClick();
        Older.waitFor(() -> invites.findViewById(R.id.interview_no_ll).getVisibility() == View.GONE);
        JsonObject appt = board("jobs/getUserJobAppointments", page).getAsJsonArray("responseData").get(0)
                .getAsJsonObject().getAsJsonObject("appointmentDetail");
        assertEquals(1, appt.get("status").getAsInt());
        assertNotNull(hrSid);
    }

    /** A job subscription needs every choice; the first one saved becomes the default on the server. */
    @Test
    public void jobSubscriptionAdded() throws Exception {
        login(SEEKER, "p");
        Intent in = new Intent(RuntimeEnvironment.getApplication(), AddSubscriptionActivity.class).putExtra("isDefault", true);
        AddSubscriptionActivity add = Robolectric.buildActivity(AddSubscriptionActivity.class, in).setup().get();
        Older.pick(add, R.id.add_sub_type_rl, R.id.add_sub_job_type_tv);
        Older.pick(add, R.id.add_sub_want_industry_rl, R.id.add_sub_want_industry_tv);
        Older.pick(add, R.id.add_sub_job_salary_rl, R.id.add_sub_job_salary_tv);
        add.findViewById(R.id.add_sub_save).performClick();
        assertEquals("请输入完所有的选择", ShadowToast.getTextOfLatestToast());
        Older.pick(add, R.id.add_sub_company_financing_rl, R.id.add_sub_company_financing_tv);
        add.findViewById(R.id.add_sub_work_city_rl).performClick();
        ShadowLooper.idleMainLooper();
        byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(((TextView) add.findViewById(R.id.add_sub_work_city_tv)).getText().length() > 0);

        add.findViewById(R.id.add_sub_save).performClick();
        Older.waitFor(add::isFinishing);
        assertEquals(20, shadowOf(add).getResultCode());
        AddSubScriptionReq saved = (AddSubScriptionReq) shadowOf(add).getResultIntent().getSerializableExtra("mAddSubScription");
        assertEquals(1, saved.getIsDefault());
        JsonObject row = board("jobs/getUserJobSubscriptions", new HashMap<>()).getAsJsonArray("responseData").get(0).getAsJsonObject();
        assertEquals(saved.getSubscriptionId(), row.get("subscriptionId").getAsLong());
        assertEquals(saved.getSalary(), row.get("salary").getAsInt());
    }

    // ---- steps ------------------------------------------------------------------------------------

    /** Desk's sign-in with the session stored as its use does, plus the user id (no "user_id" entry, no C_Complete). */
    static String login(String phone, String identity) throws Exception {
        JsonObject data = Desk.signIn(phone, identity);
        String sid = data.get("sessionId").getAsString();
        use(phone, sid);
        GlobalUtil.setNewUserId(RuntimeEnvironment.getApplication(), phone, data.getAsJsonObject("userInfo").get("userId").getAsInt());
        return sid;
    }

    /** Hands a screen the cropped picture the crop screen returns (request 113, "imgFile"): a decodable PNG, not Desk.cropped's bytes. */
    static void cropped(Activity a) throws Exception {
        File f = File.createTempFile("crop", ".jpg");
        try (FileOutputStream out = new FileOutputStream(f)) {
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(a).callOnActivityResult(113, Activity.RESULT_OK, new Intent().putExtra("imgFile", f.getAbsolutePath()));
        ShadowLooper.idleMainLooper();
    }
}
