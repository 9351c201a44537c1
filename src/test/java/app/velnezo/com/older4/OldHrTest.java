package app.velnezo.com.older4;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.velnezo.com.AppTestRunner;
import app.velnezo.com.MainActivity;
import app.velnezo.com.R;
import app.velnezo.com.enterprise.ui.AppSettingActivity;
import app.velnezo.com.enterprise.ui.EditTextActivity;
import app.velnezo.com.enterprise.ui.setting.Commit4Check;
import app.velnezo.com.enterprise.ui.setting.HRsDocActivity2;
import app.velnezo.com.older.Older;
import app.velnezo.com.ui.login.LoginActivity;
import app.velnezo.com.util.GlobalUtil;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The old company settings (unbind company, logout) and the HR verification, against the server stand-in. */
@RunWith(AppTestRunner.class)
public class OldHrTest {

    private static final String PHONE = "13800000441";

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        StubServer.reset();
        Desk.login(PHONE, "c");
    }

    /** The HR verification needs company, post, name and a photo; once all are given the server takes it for review. */
    @Test
    public void hrVerificationIsSubmittedForReview() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HRsDocActivity2.class)
                .putExtra("company", "Snail Works").putExtra("name", "张三");
        HRsDocActivity2 a = Robolectric.buildActivity(HRsDocActivity2.class, intent).setup().get();
        assertEquals("Snail Works", ((TextView) a.findViewById(R.id.tv_company)).getText().toString());

        a.findViewById(R.id.btn_commit4check_n).performClick();
        Desk.dialogButton("确定");
        assertEquals("请填写您的职位名称！", ShadowToast.getTextOfLatestToast());

        shadowOf(a).callOnActivityResult(32, 0, new Intent().putExtra(EditTextActivity.EDIT_CONTENT, "HR经理"));
        assertEquals("HR经理", ((TextView) a.findViewById(R.id.tv_post_e)).getText().toString());
        a.findViewById(R.id.btn_commit4check_n).performClick();
        Desk.dialogButton("确定");
        assertEquals("请上传您的认证图片！", ShadowToast.getTextOfLatestToast());

        Desk.cropped(a);
        Older.waitFor(() -> {
            a.findViewById(R.id.btn_commit4check_n).performClick();
            Desk.dialogButton("确定");
            return a.isFinishing();
        });
        assertEquals("submitted for review", ShadowToast.getTextOfLatestToast());
        assertNotNull(Desk.started(a, Commit4Check.class));
    }

    /** An unverified HR verifies from the settings; back there, the verification shows as under review. */
    @Test
    public void settingsShowTheVerificationUnderReview() throws Exception {
        Desk.company("Snail Works");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppSettingActivity.class).putExtra("name", "张三");
        AppSettingActivity a = Robolectric.buildActivity(AppSettingActivity.class, intent).setup().get();
        assertEquals("服务的公司未认证", ((TextView) a.findViewById(R.id.company_name)).getText().toString());
        a.findViewById(R.id.add_remove_company).performClick();
        Intent doc = shadowOf(a).getNextStartedActivityForResult().intent;
        HRsDocActivity2 h = Robolectric.buildActivity(HRsDocActivity2.class, doc).setup().get();
        shadowOf(h).callOnActivityResult(32, 0, new Intent().putExtra(EditTextActivity.EDIT_CONTENT, "HR经理"));
        Desk.cropped(h);
        Older.waitFor(() -> {
            h.findViewById(R.id.btn_commit4check_n).performClick();
            Desk.dialogButton("确定");
            return h.isFinishing();
        });
        shadowOf(a).receiveResult(doc, shadowOf(h).getResultCode(), null);
        assertEquals("企业认证中", ((TextView) a.findViewById(R.id.company_name)).getText().toString());
    }

    /** A verified HR unbinds the company after confirming, then logs out to the login screen. */
    @Test
    public void unbindCompanyThenLogout() throws Exception {
        Desk.company("Snail Works");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent intent = new Intent(main, AppSettingActivity.class).putExtra("hrStatus", 3).putExtra("name", "张三");
        AppSettingActivity a = Robolectric.buildActivity(AppSettingActivity.class, intent).setup().get();
        assertEquals("Snail Works", ((TextView) a.findViewById(R.id.company_name)).getText().toString());
        assertEquals("解除", ((TextView) a.findViewById(R.id.add_remove_company)).getText().toString());

        a.findViewById(R.id.add_remove_company).performClick();
        Desk.dialogButton("确定");
        Older.waitFor(a::isFinishing);
        assertEquals("unlinked", ShadowToast.getTextOfLatestToast());
        assertEquals(0, GlobalUtil.getCompanyId(a));

        // a second try with the binding gone on the server is refused with the server's word
        GlobalUtil.setCompanyId(a, 7);
        AppSettingActivity again = Robolectric.buildActivity(AppSettingActivity.class, intent).setup().get();
        again.findViewById(R.id.add_remove_company).performClick();
        Desk.dialogButton("确定");
        Older.waitFor(() -> "you are not linked to a company".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!again.isFinishing());

        again.findViewById(R.id.out_login_rl).performClick();
        Older.waitFor(again::isFinishing);
        assertNotNull(Desk.started(again, LoginActivity.class));
        assertEquals("", GlobalUtil.getToken(again));
        assertTrue(main.isFinishing());
    }
}
