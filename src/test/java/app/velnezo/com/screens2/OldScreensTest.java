package app.velnezo.com.screens2;

import android.content.Intent;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.velnezo.com.AppTestRunner;
import app.velnezo.com.R;
import app.velnezo.com.enterprise.ui.company.EditCompanyIntroActivity;
import app.velnezo.com.enterprise.ui.company.PublishReviewActivity;
import app.velnezo.com.enterprise.ui.EditTextActivity;
import app.velnezo.com.enterprise.ui.setting.PostBillActivity;
import app.velnezo.com.enterprise.ui.setting.RechargeActivity;
import app.velnezo.com.enterprise.ui.setting.RechargeWayActivity;
import app.velnezo.com.enterprise.ui.setting.TakeCashActivity;
import app.velnezo.com.enterprise.ui.setting.WalletHomePageActivity;
import app.velnezo.com.ui.job.company.AddCompanyActivity2;
import app.velnezo.com.person.ui.view.NewItemSelectedView;
import app.velnezo.com.util.GlobalUtil;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The older company screens opened as their callers open them, against the server stand-in. */
@RunWith(AppTestRunner.class)
public class OldScreensTest {

    private static final String PHONE = "13800000028";
    private String sid;

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        StubServer.reset();
        sid = Olds.login(PHONE, "c");
    }

    /** The company intro is saved to the company; unchanged or empty text is refused with the app's message. */
    @Test
    public void editCompanyIntro() throws Exception {
        Olds.form("http://api.example/company/create-company", sid, "name", "Old Snail Co");
        int companyId = Olds.form("http://api.example/company/company-add-detail", sid)
                .getAsJsonObject("data").get("cid").getAsInt();
        GlobalUtil.setCompanyId(RuntimeEnvironment.getApplication(), companyId);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditCompanyIntroActivity.class)
                .putExtra("companyIntro", "old intro");
        EditCompanyIntroActivity a = Robolectric.buildActivity(EditCompanyIntroActivity.class, intent).setup().get();
        EditText text = a.findViewById(R.id.edit_company_intro);
        assertEquals("old intro", text.getText().toString());

        text.setText("  ");
        a.findViewById(R.id.save_btn).performClick();
        assertEquals("你还没有输入内容", ShadowToast.getTextOfLatestToast());

        text.setText("We build snails.");
        a.findViewById(R.id.save_btn).performClick();
        assertTrue(Olds.waitFor(a::isFinishing));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(200, shadowOf(a).getResultCode());
        JsonObject co = Olds.form("http://api.example/company/company-add-detail", sid).getAsJsonObject("data");
        assertEquals("We build snails.", co.get("content").getAsString());

        EditCompanyIntroActivity again = Robolectric.buildActivity(EditCompanyIntroActivity.class,
                intent.putExtra("companyIntro", "We build snails.")).setup().get();
        again.findViewById(R.id.save_btn).performClick();
        assertEquals("你未修改内容", ShadowToast.getTextOfLatestToast());
        assertTrue(again.isFinishing());
    }

    /** Recharge from the cash wallet checks the amount and reaches the payment order, which the provider refuses; withdrawing is not offered. */
    @Test
    public void cashWalletRechargeAndWithdraw() throws Exception {
        WalletHomePageActivity home = Robolectric.buildActivity(WalletHomePageActivity.class).setup().get();
        home.findViewById(R.id.rl_recharge).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(RechargeActivity.class.getName(), next.getComponent().getClassName());

        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class, next).setup().get();
        EditText amount = recharge.findViewById(R.id.change_value);
        recharge.findViewById(R.id.btn_next).performClick();
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        amount.setText("12.345");
        recharge.findViewById(R.id.btn_next).performClick();
        assertEquals("请输入正确的金额格式", ShadowToast.getTextOfLatestToast());
        amount.setText("100");
        recharge.findViewById(R.id.btn_next).performClick();
        Intent way = shadowOf(recharge).getNextStartedActivity();
        assertEquals(RechargeWayActivity.class.getName(), way.getComponent().getClassName());

        RechargeWayActivity pay = Robolectric.buildActivity(RechargeWayActivity.class, way).setup().get();
        pay.findViewById(R.id.btn_next).performClick();
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        pay.findViewById(R.id.weixin_layout).performClick();
        pay.findViewById(R.id.btn_next).performClick();
        assertTrue(Olds.waitFor(() -> "online payment is not available".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(!pay.isFinishing());

        home.findViewById(R.id.rl_take_cash).performClick();
        Intent cash = shadowOf(home).getNextStartedActivity();
        TakeCashActivity take = Robolectric.buildActivity(TakeCashActivity.class, cash).setup().get();
        take.findViewById(R.id.btn_next).performClick();
        assertEquals("暂不支持提现", ShadowToast.getTextOfLatestToast());
    }

    /** An invoice asked from a wallet row that the server refuses (more than was paid in) is never told as submitted. */
    @Test
    public void refusedInvoiceIsNotToldAsSubmitted() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostBillActivity.class)
                .putExtra("which", 1).putExtra("logid", 1).putExtra("amount", "100");
        PostBillActivity bill = Robolectric.buildActivity(PostBillActivity.class, intent).setup().get();
        String[] fields = {"张三", PHONE, "上海市浦东新区", "Old Snail Co"}; // request codes 31 to 34
        for (int i = 0; i < fields.length; i++) {
            shadowOf(bill).callOnActivityResult(31 + i, 0, new Intent().putExtra(EditTextActivity.EDIT_CONTENT, fields[i]));
        }
        bill.findViewById(R.id.btn_next).performClick();
        assertTrue(Olds.waitFor(() -> "the amount is more than you can invoice".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(ShadowToast.showedToast("提交发票信息成功！"));
    }

    /** A review of a company needs an impression tag and three scores, and is stored for that company after confirming. */
    @Test
    public void publishCompanyReview() throws Exception {
        Olds.form("http://api.example/company/create-company", sid, "name", "Reviewed Co");
        int companyId = Olds.form("http://api.example/company/company-add-detail", sid)
                .getAsJsonObject("data").get("cid").getAsInt();
        // the impression tags come from the dictionary, which the app loads from the server and keeps locally
        java.util.List<?> tags = app.velnezo.com.util.datastore.DataUtils.companyImpressionData();
        assertTrue(Olds.waitFor(() -> !tags.isEmpty()));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublishReviewActivity.class)
                .putExtra("companyId", companyId).putExtra("companyNmae", "Reviewed Co");
        PublishReviewActivity a = Robolectric.buildActivity(PublishReviewActivity.class, intent).setup().get();
        assertTrue(((TextView) a.findViewById(R.id.company_name)).getText().toString().contains("Reviewed Co"));

        a.findViewById(R.id.btn).performClick();
        assertEquals("请选择你对公司的印象", ShadowToast.getTextOfLatestToast());
        ((ViewGroup) a.findViewById(R.id.fl_label)).getChildAt(0).performClick();
        a.findViewById(R.id.btn).performClick();
        assertEquals("请为面试打分", ShadowToast.getTextOfLatestToast());
        ((RatingBar) a.findViewById(R.id.ratingBar1)).setRating(4);
        ((RatingBar) a.findViewById(R.id.ratingBar2)).setRating(3);
        ((RatingBar) a.findViewById(R.id.ratingBar3)).setRating(5);
        a.findViewById(R.id.btn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        findText(dialog.getWindow().getDecorView(), "确定").performClick();
        assertTrue(Olds.waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast())));

        JsonObject list = Olds.form("http://idcard.example:8080/cv/Evaluate/getEvaluateForPersonList", sid,
                "company_id", String.valueOf(companyId)).getAsJsonObject("data");
        assertEquals(1, list.getAsJsonArray("evaluate_data").size());
    }

    /** The company form at first company login creates the company and goes home; a second company is refused. */
    @Test
    public void createCompanyAtFirstLogin() throws Exception {
        android.content.Context ctx = RuntimeEnvironment.getApplication();
        GlobalUtil.setUserC_Complete(ctx, PHONE, "0");
        Intent intent = new Intent(ctx, AddCompanyActivity2.class)
                .putExtra("tag", 100).putExtra("isLogin", true).putExtra("number", PHONE);
        AddCompanyActivity2 a = Robolectric.buildActivity(AddCompanyActivity2.class, intent).setup().get();
        assertTrue(!a.findViewById(R.id.save_btn).isEnabled());
        ((NewItemSelectedView) a.findViewById(R.id.item_company_name)).setValue("Snail First Co");
        ((NewItemSelectedView) a.findViewById(R.id.item_company_insduty)).setValue("互联网");
        ((NewItemSelectedView) a.findViewById(R.id.item_company_adress)).setValue("北京");
        ((NewItemSelectedView) a.findViewById(R.id.item_company_detail_adress)).setValue("1 Road");
        ((NewItemSelectedView) a.findViewById(R.id.item_company_email)).setValue("hr@snail.example");
        assertTrue(a.findViewById(R.id.save_btn).isEnabled());
        a.findViewById(R.id.save_btn).performClick();
        assertTrue(Olds.waitFor(a::isFinishing));
        assertEquals("1", GlobalUtil.getUserC_Complete(ctx, PHONE));
        assertEquals("app.velnezo.com.MainActivity", shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Snail First Co", Olds.form("http://api.example/company/company-add-detail", sid)
                .getAsJsonObject("data").get("name").getAsString());

        Olds.pause();
        AddCompanyActivity2 again = Robolectric.buildActivity(AddCompanyActivity2.class, intent).setup().get();
        ((NewItemSelectedView) again.findViewById(R.id.item_company_name)).setValue("Snail Second Co");
        ((NewItemSelectedView) again.findViewById(R.id.item_company_insduty)).setValue("互联网");
        ((NewItemSelectedView) again.findViewById(R.id.item_company_adress)).setValue("北京");
        ((NewItemSelectedView) again.findViewById(R.id.item_company_detail_adress)).setValue("2 Road");
        ((NewItemSelectedView) again.findViewById(R.id.item_company_email)).setValue("hr2@snail.example");
        again.findViewById(R.id.save_btn).performClick();
        assertTrue(Olds.waitFor(() -> "you already have a company".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(!again.isFinishing());
    }

    private static View findText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = findText(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }
}
