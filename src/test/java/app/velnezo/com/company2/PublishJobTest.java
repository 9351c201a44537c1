package app.velnezo.com.company2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import app.velnezo.com.AppTestRunner;
import app.velnezo.com.MainActivity;
import app.velnezo.com.R;
import app.velnezo.com.definedview.spinnerwheel.custom.DateTimePickerDialog;
import app.velnezo.com.my.Me;
import app.velnezo.com.newui.cloud.PositionActivity;
import app.velnezo.com.person.ui.position.CompanyInformationActivity;
import app.velnezo.com.person.ui.position.PublishPositionActivity;
import app.velnezo.com.person.ui.view.NewItemSelectedView;
import app.velnezo.com.person.ui.view.RangeSelectView;
import app.velnezo.com.person.ui.view.TitleTextTagView;
import app.velnezo.com.screens3.Screens;
import app.velnezo.com.server1.Pick;
import app.velnezo.com.startup.Steps;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The company profile saved on its form, then a job post published against the quota; a job seeker sees its 职位亮点. */
@RunWith(AppTestRunner.class)
public class PublishJobTest {

    private static final String HR = "13900000201";

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
    }

    @Test
    public void profileThenJobPostUsesOneOfTheQuota() throws Exception {
        Steps.registerHr(HR, "secret12");
        Intent home = Steps.loginHr(HR, "secret12");
        Jobs.dictionaries();
        MainActivity main = Jobs.home(home, 2);
        View page = Jobs.tab(main, 2).getView();
        TitleTextTagView quota = page.findViewById(R.id.releaseable);
        Steps.waitFor(() -> "20".equals(quota.getmContent()));
        // publishing asks to use the quota, then for the company profile first
        Steps.click(page.findViewById(R.id.recruit1));
        Dialog deduct = ShadowDialog.getLatestDialog();
        Steps.click(deduct.findViewById(R.id.tv_btnOk));
        Steps.waitFor(() -> ShadowDialog.getLatestDialog() != deduct
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_fix) != null);
        Steps.forgetStarted(main);
        Steps.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_fix));
        CompanyInformationActivity info = (CompanyInformationActivity) Steps.open(Steps.next(main));

        // the company profile form, each picker answered as the screen receives it
        Jobs.edit(info, R.id.item_company_name, "蜗牛科技");
        Pick.companyForm(info, 1, 2);

        // the job form it opens, prefilled with the office address
        PublishPositionActivity publish = (PublishPositionActivity) Steps.open(Steps.next(info));
        // 职位名称: the chooser (NewThreeTabsSelecteActivity) lists the position dictionary; tapping a tag picks it
        Steps.click(publish, R.id.item_position_name);
        Intent asked = Steps.next(publish);
        Activity chooser = Steps.open(asked);
        View[] tag = new View[1];
        Steps.waitFor(() -> (tag[0] = Screens.withText(chooser.getWindow().getDecorView(), "Java开发")) != null);
        Steps.click(tag[0]);
        assertTrue(chooser.isFinishing());
        shadowOf(publish).receiveResult(asked, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        assertEquals("Java开发", ((NewItemSelectedView) publish.findViewById(R.id.item_position_name)).getTv_value().getText().toString());
        RangeSelectView salary = publish.findViewById(R.id.item_salary_range);
        Jobs.choose(salary.getTv_pre(), 10);
        Jobs.choose(salary.getTv_next(), 20);
        Jobs.choose(publish, R.id.item_experience_requirement, 2);
        Jobs.choose(publish, R.id.item_education_requirement, 2);
        Steps.click(publish, R.id.item_period_validity);
        Jobs.dialog(publish, DateTimePickerDialog.class).listener
                .onDateTimePicked(System.currentTimeMillis() + 60L * 24 * 3600 * 1000);
        Steps.click(publish, R.id.item_position_attraction);
        Jobs.answer(publish, 200, Jobs.datas("mIds", new ArrayList<>(Arrays.asList(1, 3))));
        Jobs.edit(publish, R.id.item_position_requirement, "写Java服务");
        Steps.click(publish, R.id.bt_publish_position);
        Steps.waitFor(publish::isFinishing);
        assertEquals("job published", ShadowToast.getTextOfLatestToast());

        // the post used one of the 20 the company may publish
        View again = Jobs.tab(Jobs.home(home, 2), 2).getView();
        TitleTextTagView left = again.findViewById(R.id.releaseable);
        Steps.waitFor(() -> "19".equals(left.getmContent()));
        assertTrue(publish.isFinishing());
        assertEquals("1", Jobs.post("job/company-job-list").getAsJsonArray("data").get(0).getAsJsonObject()
                .get("jobtypesec").getAsString());

        // a job seeker opening the post from 职位 sees the 职位亮点 the HR picked
        Steps.loginPerson("13800000201");
        PositionActivity jobs = Robolectric.buildActivity(PositionActivity.class).setup().get();
        View row = Jobs.row(jobs.findViewById(R.id.rumor_recycle), "Java开发");
        while (!(row.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        Steps.forgetStarted(jobs);
        Steps.click(row);
        Activity post = Steps.open(Steps.next(jobs));
        Steps.waitFor(() -> Me.rows(post.findViewById(R.id.xrv_position)).contains("Java开发"));
        assertEquals(Arrays.asList("五险一金", "弹性工作"), Me.texts(post.findViewById(R.id.fl_label)));
    }
}
