package app.velnezo.com.company;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import app.velnezo.com.AppTestRunner;
import app.velnezo.com.MainActivity;
import app.velnezo.com.R;
import app.velnezo.com.person.personentity.JobFairJpushEntity;
import app.velnezo.com.person.ui.position.CompanyInformationActivity;
import app.velnezo.com.person.ui.position.PublishPositionActivity;
import app.velnezo.com.person.ui.resume.AcceptListActivity;
import app.velnezo.com.util.ListDataSave;
import app.velnezo.com.person.ui.view.TitleTextTagView;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The 我的公司 dashboard with its quotas, the 消息 tab's stored recruiting pushes, and the form checks. */
@RunWith(AppTestRunner.class)
public class CompanyMyTest {

    private static final String HR = "13900000021";

    private Intent home;

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
        home = Hr.newHr(HR);
    }

    @Test
    public void dashboardShowsQuotasAndPublishingAsksForTheCompanyProfileFirst() {
        MainActivity main = Hr.home(home, 2);
        View page = Hr.tab(main, 2).getView();
        TitleTextTagView postQuota = page.findViewById(R.id.releaseable);
        Hr.waitFor(() -> "20".equals(postQuota.getmContent()));
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_num).getVisibility());

        Hr.click(page.findViewById(R.id.recruit1));
        Dialog deduct = ShadowDialog.getLatestDialog();
        Hr.click(deduct.findViewById(R.id.tv_btnOk));
        Hr.waitFor(() -> ShadowDialog.getLatestDialog() != deduct
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_fix) != null);
        Hr.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_fix));
        Intent info = Hr.started(main, CompanyInformationActivity.class);
        assertTrue(info.getBooleanExtra("flag", false));
    }

    @Test
    @Config(qualifiers = "w360dp-h1200dp")
    public void messagesTabListsStoredApplicantPushAndOpensApplicants() {
        String push = "{\"content\":{\"time\":\"2026-12-15\",\"top_status\":\"3\",\"second_status\":\"1\","
                + "\"content\":{\"title\":\"新的应聘\",\"data\":[{\"jid\":\"7\",\"num\":\"2\",\"position\":\"Java开发\","
                + "\"wagemin\":\"10\",\"wagemax\":\"15\"}]}}}";
        ListDataSave.getInstance(RuntimeEnvironment.getApplication(), "jpush_data").setDataList("tag_jobfair_2hr",
                Collections.singletonList(new Gson().fromJson(push, JobFairJpushEntity.class)));
        MainActivity main = Hr.home(home, 1);
        View row = Hr.row(Hr.tab(main, 1).getView().findViewById(R.id.jobfair_recycle), "Java开发");
        Hr.click(Hr.inRow(row, R.id.ll_total));
        assertEquals("7", Hr.started(main, AcceptListActivity.class).getStringExtra("job_id"));
    }

    @Test
    public void formsRefuseMissingCompanyNameAndJobTitle() {
        MainActivity main = Hr.home(home, 2);
        // no company yet: 公司资料 opens the profile form; submitting it empty
        Hr.click(Hr.tab(main, 2).getView().findViewById(R.id.file1));
        CompanyInformationActivity info = Robolectric.buildActivity(CompanyInformationActivity.class,
                Hr.started(main, CompanyInformationActivity.class)).setup().get();
        Hr.click(info, R.id.bt_publish_position);
        assertEquals("请填写公司名称", ShadowToast.getTextOfLatestToast());
        // the publish form with no job title picked
        PublishPositionActivity publish = Robolectric.buildActivity(PublishPositionActivity.class).setup().get();
        Hr.click(publish, R.id.bt_publish_position);
        assertEquals("请选择职位名称", ShadowToast.getTextOfLatestToast());
    }
}
