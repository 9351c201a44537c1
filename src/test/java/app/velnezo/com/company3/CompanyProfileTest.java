package app.velnezo.com.company3;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import app.velnezo.com.AppTestRunner;
import app.velnezo.com.MainActivity;
import app.velnezo.com.R;
import app.velnezo.com.enterprise.ui.setting.AddCompanyDoneActivity;
import app.velnezo.com.enterprise.ui.setting.AddNewCompanyActivity;
import app.velnezo.com.enterprise.ui.setting.Commit4Check;
import app.velnezo.com.enterprise.ui.setting.CompanyApproveActivity;
import app.velnezo.com.enterprise.ui.setting.RenZhenActivity;
import app.velnezo.com.older.Older;
import app.velnezo.com.ui.job.company.AddCompanyActivity;
import app.velnezo.com.person.ui.album.CompanyFounderActivity;
import app.velnezo.com.person.ui.album.CompanyProductActivity1;
import app.velnezo.com.person.ui.company.CompanyDetailFragment;
import app.velnezo.com.person.ui.rumor.CompanyAppraiseActivity;
import app.velnezo.com.share.Constant;
import app.velnezo.com.enterprise.ui.EditTextActivity;
import app.velnezo.com.person.ui.company.CompanyDetailActivity;
import app.velnezo.com.startup.Steps;
import stubserver.StubServer;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 我的公司: the company homepage, its products and founder, and certification of the business licence. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class CompanyProfileTest {

    private static final String HR = "13900000331";

    private MainActivity main;

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
        main = Co.hrWithCompany(HR, "蜗牛科技");
    }

    /** 公司资料 opens the homepage of the HR's own company. */
    private CompanyDetailActivity homepage() {
        Steps.forgetStarted(main);
        Steps.click(Co.myCompany(main).getView().findViewById(R.id.file1));
        Intent i = Steps.next(main);
        assertEquals(CompanyDetailActivity.class.getName(), i.getComponent().getClassName());
        CompanyDetailActivity detail = (CompanyDetailActivity) Steps.open(i);
        TextView title = detail.findViewById(R.id.tv_title);
        Steps.waitFor(() -> "蜗牛科技".equals(title.getText().toString())
                && title.getCompoundDrawables()[2] != null);
        return detail;
    }

    @Test
    public void licenceGoesToReviewAndTheReviewerCertifiesIt() {
        CompanyDetailActivity detail = homepage();
        CompanyProductActivity1 cert = Co.handInLicence(detail);
        Intent certIntent = cert.getIntent();
        assertEquals("0", certIntent.getStringExtra("certificationStatus"));
        assertEquals(1006, shadowOf(cert).getResultCode());

        shadowOf(detail).receiveResult(certIntent, 1006, null);
        Steps.waitFor(() -> {
            Steps.click(detail, R.id.tv_title);
            return "认证中~".equals(ShadowToast.getTextOfLatestToast());
        });

        StubServer.approveCompany(HR);
        CompanyDetailActivity again = homepage();
        Steps.click(again, R.id.tv_title);
        assertEquals("已通过认证~", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(again).getNextStartedActivity() == null);
    }

    @Test
    public void productAndFounderAreAddedToTheHomepage() {
        CompanyDetailActivity detail = homepage();
        CompanyDetailFragment info = ((List<CompanyDetailFragment>) ReflectionHelpers.getField(detail, "mFragmentList")).get(0);
        View addProduct = ReflectionHelpers.getField(info, "ll_Product");
        Steps.waitFor(() -> addProduct.getVisibility() == View.VISIBLE);
        Co.addProductAndFounder(detail, info);
        assertEquals(View.GONE, addProduct.getVisibility());
        assertEquals("CEO", ((TextView) ReflectionHelpers.getField(info, "user_position_tv")).getText().toString());
    }

    /** Back from 编辑 with the profile saved (result 1002), the homepage's pages show the saved address. */
    @Test
    public void theSavedProfileShowsOnTheHomepage() {
        CompanyDetailActivity detail = homepage();
        View root = detail.getWindow().getDecorView();
        Steps.waitFor(() -> Co.find(root, "中关村大街1号") != null);
        Co.post("http://api.example/company/add-company", Co.sid, "address", "上地十街10号");
        Steps.click(detail, R.id.txv_ext);
        shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivityForResult().intent, 1002, null);
        Steps.waitFor(() -> Co.find(root, "上地十街10号") != null);
    }

    @Test
    public void anEvaluationWePostedIsListedAndDeleted() {
        // an applicant to our job, evaluated after the interview (the applicants screens' own calls)
        Co.post("http://api.example/job/add-job", Co.sid, "position", "Java开发", "descp", "招Java开发", "city", "北京市");
        String jid = Co.post(Constant.API_URL + "credit/app/job/getJobListByType", Co.sid, "keyword", "Java开发")
                .getAsJsonObject("data").getAsJsonArray("data").get(0).getAsJsonObject().get("jid").getAsString();
        String seeker = Co.person("13900000332");
        Co.post("http://api.example/api-user/job-apply", seeker, "jobid", jid);
        String applyId = Co.post("http://api.example/job/job-apply-list", seeker).getAsJsonArray("data")
                .get(0).getAsJsonObject().get("aid").getAsString();
        Co.post("http://api.example/user/evaluate-post", Co.sid, "applyid", applyId, "content", "沟通顺畅，基础扎实",
                "effect", "1", "score", "4,5,4");

        Steps.forgetStarted(main);
        Steps.click(Co.myCompany(main).getView().findViewById(R.id.file4));
        CompanyAppraiseActivity mine = (CompanyAppraiseActivity) Steps.open(Steps.next(main));
        List<?> rows = ReflectionHelpers.getField(mine, "rumorList");
        Steps.waitFor(() -> rows.size() == 1);
        Steps.waitFor(() -> Co.find(mine.getWindow().getDecorView(), "沟通顺畅，基础扎实") != null);
        assertTrue(Co.find(mine.getWindow().getDecorView(), "执行力强") != null); // effect 1: a single tag
        Steps.click(Co.inRow(Co.find(mine.getWindow().getDecorView(), "沟通顺畅，基础扎实"), R.id.fl_cancel));
        android.widget.PopupWindow menu = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Steps.click(menu.getContentView().findViewById(R.id.menu_delete));
        Steps.waitFor(rows::isEmpty);
        assertEquals(0, Co.post("http://api.example/api-user/hr-evaout", Co.sid, "page", "1")
                .getAsJsonObject("data").getAsJsonArray("data").size());
    }

    @Test
    public void editorsRefuseMissingFields() {
        CompanyDetailActivity detail = homepage();
        CompanyDetailFragment info = ((List<CompanyDetailFragment>) ReflectionHelpers.getField(detail, "mFragmentList")).get(0);
        Steps.click((View) ReflectionHelpers.getField(info, "ll_Product"));
        CompanyProductActivity1 product = Robolectric.buildActivity(CompanyProductActivity1.class,
                shadowOf(detail).getNextStartedActivityForResult().intent).setup().get();
        ((EditText) product.findViewById(R.id.et_content)).setText("只写了介绍");
        Steps.click(product.findViewById(R.id.txv_ext));
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());

        Steps.click((View) ReflectionHelpers.getField(info, "ll_found"));
        CompanyFounderActivity founder = Robolectric.buildActivity(CompanyFounderActivity.class,
                shadowOf(detail).getNextStartedActivityForResult().intent).setup().get();
        Steps.click(founder.findViewById(R.id.txv_ext));
        assertEquals("请填写创始人姓名", ShadowToast.getTextOfLatestToast());
        shadowOf(founder).callOnActivityResult(30, 200, new Intent().putExtra(EditTextActivity.EDIT_CONTENT, "张三"));
        shadowOf(founder).callOnActivityResult(31, 200, new Intent().putExtra(EditTextActivity.EDIT_CONTENT, "CEO"));
        shadowOf(founder).callOnActivityResult(20, 200, new Intent().putExtra("mMyAdvantage", "连续创业者"));
        Steps.click(founder.findViewById(R.id.txv_ext));
        assertEquals("头像不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(!founder.isFinishing() && !product.isFinishing());
    }

    /**
     * An HR without a company (as SetPasswordActivity leaves a WeChat login) adds a new company, hands in
     * its licence for certification, and a second HR finds the company by its name and joins it.
     */
    @Test
    public void newHrAddsACompanyHandsInTheLicenceAndAnotherJoinsIt() {
        String sid = Co.hrWithoutCompany("13900000332");
        AddNewCompanyActivity start = Robolectric.buildActivity(AddNewCompanyActivity.class).setup().get();
        Steps.forgetStarted(start);
        Steps.click(start, R.id.bt_comit);
        assertEquals("请输入公司名称", ShadowToast.getTextOfLatestToast());
        ((EditText) start.findViewById(R.id.input_company_name)).setText("蜗牛云");
        Steps.click(start, R.id.bt_comit);
        AddCompanyActivity add = (AddCompanyActivity) Steps.open(Steps.next(start));
        assertEquals("蜗牛云", ((TextView) add.findViewById(R.id.company_name)).getText().toString());
        // The logo from the gallery: asked for storage and camera, the user allows them and the gallery opens.
        Steps.click(add, R.id.company_logo_bt);
        ShadowDialog.getLatestDialog().findViewById(R.id.map_storage).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(add).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        add.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[asked.requestedPermissions.length]);
        assertEquals(111, shadowOf(add).getNextStartedActivityForResult().requestCode);
        add.setAvatarView(null); // Robolectric's ImageDecoder can't read the file:// preview (see below)
        Co.cropped(add);
        Steps.waitFor(() -> add.getImageUrl() != null);
        Co.edit(add, R.id.company_name_rl, "蜗牛");
        Older.pick(add, R.id.corporate_sector_rl, R.id.corporate_sector_tv);
        Older.pick(add, R.id.add_company_financing_rl, R.id.company_financing_tv);
        Older.pick(add, R.id.add_company_teamscale_rl, R.id.select_team_scale);
        Steps.click(add, R.id.add_company_address_rl);
        Steps.click(Co.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        Co.edit(add, R.id.edit_address, "中关村大街2号");
        Steps.click(add, R.id.add_company_save_btn);
        AddCompanyDoneActivity done = (AddCompanyDoneActivity) Steps.open(Steps.next(add));
        com.google.gson.JsonObject mine = Co.post("http://api.example/job/check-company-name", sid).getAsJsonObject("data");
        assertEquals("中关村大街2号", mine.get("address").getAsString());
        String cid = mine.get("company_id").getAsString();

        Steps.click(done, R.id.btn_back2pm);
        CompanyApproveActivity approve = (CompanyApproveActivity) Steps.open(Steps.next(done));
        assertEquals("蜗牛云", ((TextView) approve.findViewById(R.id.tv_company_name)).getText().toString());
        Steps.click(approve, R.id.tv_why);
        Steps.assertShown(Steps.next(approve), RenZhenActivity.class);
        Steps.click(approve, R.id.btn_commit4check);
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast());
        // Robolectric's ImageDecoder can't read the file:// preview the screen shows (SDK 35 fd decoder not shadowed):
        // the screen skips a missing preview view, so the upload is run without it.
        ReflectionHelpers.setField(approve, "compantPicture", null);
        Co.cropped(approve);
        Steps.waitFor(() -> ReflectionHelpers.getField(approve, "imageUrl") != null);
        Steps.click(approve, R.id.btn_commit4check);
        Steps.assertShown(Steps.next(approve), Commit4Check.class);
        assertEquals(1, Co.post("http://api.example/company/get-company-auth", sid, "company_id", cid).get("data").getAsInt());

        String other = Co.hrWithoutCompany("13900000333");
        AddNewCompanyActivity join = Robolectric.buildActivity(AddNewCompanyActivity.class).setup().get();
        Steps.forgetStarted(join);
        ((EditText) join.findViewById(R.id.input_company_name)).setText("蜗牛云");
        Steps.click(join, R.id.bt_comit);
        Steps.assertShown(Steps.next(join), MainActivity.class);
        assertEquals(cid, Co.post("http://api.example/job/check-company-name", other).getAsJsonObject("data")
                .get("company_id").getAsString());
    }
}
