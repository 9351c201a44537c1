package app.velnezo.com.company2;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.velnezo.com.AppTestRunner;
import app.velnezo.com.MainActivity;
import app.velnezo.com.R;
import app.velnezo.com.person.ui.view.TitleTextTagView;
import app.velnezo.com.person.ui.position.CompanyInformationActivity;
import app.velnezo.com.person.ui.position.PublishPositionActivity;
import app.velnezo.com.person.ui.resume.PositionManageActivity;
import app.velnezo.com.share.Constant;
import app.velnezo.com.person.ui.view.NewItemSelectedView;
import app.velnezo.com.startup.Steps;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;

/** The HR's job posts refreshed, pinned, edited and deleted on the 职位管理 screen. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class ManageJobsTest {

    private static final String HR = "13900000202";

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
    }

    @Test
    public void refreshPinEditAndDeleteAPost() {
        Steps.registerHr(HR, "secret12");
        Intent home = Steps.loginHr(HR, "secret12");
        Jobs.post("company/add-company", "name", "蜗牛科技", "natureid", "1", "indfirid", "1", "indid", "101",
                "sizeid", "2", "prov", "北京市", "provid", "1", "city", "北京市", "cityid", "101", "address", "中关村1号",
                "welfare_ids", "1,2");
        Jobs.post("job/add-job", "position", "Java开发", "descp", "写Java服务");
        // the company form loads the company (and its id, which pinning sends)
        Robolectric.buildActivity(CompanyInformationActivity.class).setup();
        Steps.waitFor(() -> !android.text.TextUtils.isEmpty(Constant.GLOBAL_COMPANY_ID));

        // 我的公司 loads the quotas, then 职位管理
        MainActivity main = Jobs.home(home, 2);
        View page = Jobs.tab(main, 2).getView();
        TitleTextTagView quota = page.findViewById(R.id.releaseable);
        Steps.waitFor(() -> "19".equals(quota.getmContent()));
        Steps.forgetStarted(main);
        Steps.click(page.findViewById(R.id.recruit2));
        PositionManageActivity manage = (PositionManageActivity) Steps.open(Steps.next(main));
        RecyclerView list = manage.findViewById(R.id.talkRecyclerview);
        View row = Jobs.row(list, "Java开发");
        menu(row, R.id.btn_fresh);
        Steps.waitFor(() -> "refreshed".equals(ShadowToast.getTextOfLatestToast()));
        menu(Jobs.row(list, "Java开发"), R.id.btn_Stick);
        Steps.waitFor(() -> "pinned".equals(ShadowToast.getTextOfLatestToast()));

        Steps.forgetStarted(manage);
        Steps.click(Jobs.inRow(Jobs.row(list, "Java开发"), R.id.ll_right));
        Intent edit = Steps.next(manage);
        assertEquals("1", edit.getStringExtra("isPositionEdit"));
        PublishPositionActivity form = (PublishPositionActivity) Steps.open(edit);
        NewItemSelectedView name = form.findViewById(R.id.item_position_name);
        Steps.waitFor(() -> "Java开发".equals(name.getTv_value().getText().toString()));

        menu(Jobs.row(list, "Java开发"), R.id.btn_remove);
        Steps.waitFor(() -> "deleted".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, Jobs.post("job/company-job-list").getAsJsonArray("data").size());
    }

    /** Opens a post's 更多 menu, taps the entry, and confirms the quota notice if one is shown. */
    private static void menu(View row, int entry) {
        Dialog before = ShadowDialog.getLatestDialog();
        Steps.click(Jobs.inRow(row, R.id.tv_more));
        Steps.click(ShadowDialog.getLatestDialog().findViewById(entry));
        Dialog tips = ShadowDialog.getLatestDialog();
        if (tips != before && tips.findViewById(R.id.tv_btnOk) != null && tips.isShowing()) {
            Steps.click(tips.findViewById(R.id.tv_btnOk));
        }
    }
}
