package app.velnezo.com.company5;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import app.velnezo.com.AppTestRunner;
import app.velnezo.com.MainActivity;
import app.velnezo.com.R;
import app.velnezo.com.company2.Jobs;
import app.velnezo.com.company3.Co;
import app.velnezo.com.enterprise.ui.EditTextActivity;
import app.velnezo.com.person.ui.album.CompanyFounderActivity;
import app.velnezo.com.person.ui.album.CompanyProductActivity1;
import app.velnezo.com.person.ui.company.CompanyDetailActivity;
import app.velnezo.com.person.ui.company.CompanyDetailFragment;
import app.velnezo.com.startup.Steps;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** 我的公司 -> 公司主页 of the HR's saved company: its data, and a product, a founder and a certification added from it. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class HomepageTest {

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
    }

    @Test
    public void homepageOfTheSavedCompanyTakesAProductAFounderAndACertification() {
        Intent home = Firm.hr("13900000511");
        Firm.post("Java开发");
        MainActivity main = Jobs.home(home, 0);
        Steps.click(Jobs.find(((android.view.ViewGroup) main.findViewById(R.id.main_tab_bar)).getChildAt(2)));
        Steps.forgetStarted(main);
        Steps.click(Jobs.tab(main, 2).getView().findViewById(R.id.file1));
        Intent page = Steps.next(main);
        assertEquals(CompanyDetailActivity.class.getName(), page.getComponent().getClassName());
        CompanyDetailActivity detail = (CompanyDetailActivity) Steps.open(page);
        TextView title = detail.findViewById(R.id.tv_title);
        Steps.waitFor(() -> "蜗牛科技".equals(title.getText().toString()) && title.getCompoundDrawables()[2] != null);
        assertEquals("互联网/IT      未融资      20-99人", ((TextView) detail.findViewById(R.id.tv_child_desc)).getText().toString());
        List<?> pages = ReflectionHelpers.getField(detail, "mFragmentList");
        Steps.waitFor(() -> ((List<?>) ReflectionHelpers.getField(pages.get(1), "list")).size() == 1);
        CompanyDetailFragment info = (CompanyDetailFragment) pages.get(0);

        Steps.click((View) ReflectionHelpers.getField(info, "ll_Product"));
        Intent productIntent = shadowOf(detail).getNextStartedActivityForResult().intent;
        CompanyProductActivity1 product = Robolectric.buildActivity(CompanyProductActivity1.class, productIntent).setup().get();
        ((EditText) product.findViewById(R.id.et_name)).setText("蜗牛职信");
        ((EditText) product.findViewById(R.id.et_content)).setText("求职与招聘的应用");
        Co.cropped(product);
        Steps.waitFor(() -> !"".equals(ReflectionHelpers.getField(product, "imgUrl")));
        Steps.click(product.findViewById(R.id.txv_ext));
        Steps.waitFor(product::isFinishing);
        shadowOf(detail).receiveResult(productIntent, shadowOf(product).getResultCode(), null);
        Steps.waitFor(() -> ((List<?>) ReflectionHelpers.getField(info, "productList")).size() == 1);

        Steps.click((View) ReflectionHelpers.getField(info, "ll_found"));
        Intent founderIntent = shadowOf(detail).getNextStartedActivityForResult().intent;
        CompanyFounderActivity founder = Robolectric.buildActivity(CompanyFounderActivity.class, founderIntent).setup().get();
        shadowOf(founder).callOnActivityResult(30, 200, new Intent().putExtra(EditTextActivity.EDIT_CONTENT, "张三"));
        shadowOf(founder).callOnActivityResult(31, 200, new Intent().putExtra(EditTextActivity.EDIT_CONTENT, "CEO"));
        shadowOf(founder).callOnActivityResult(20, 200, new Intent().putExtra("mMyAdvantage", "连续创业者"));
        Co.cropped(founder);
        Steps.waitFor(() -> !android.text.TextUtils.isEmpty(ReflectionHelpers.getField(founder, "imgUrl")));
        Steps.click(founder.findViewById(R.id.txv_ext));
        Steps.waitFor(founder::isFinishing);
        shadowOf(detail).receiveResult(founderIntent, shadowOf(founder).getResultCode(), null);
        TextView founderName = ReflectionHelpers.getField(info, "user_name_tv");
        Steps.waitFor(() -> "张三".equals(founderName.getText().toString()));

        // certification: the company name opens the licence form, whose picture goes for review
        Steps.click(title);
        Intent certIntent = shadowOf(detail).getNextStartedActivityForResult().intent;
        CompanyProductActivity1 cert = Robolectric.buildActivity(CompanyProductActivity1.class, certIntent).setup().get();
        ((EditText) cert.findViewById(R.id.et_content)).setText("91110000123456789X");
        Co.cropped(cert);
        Steps.waitFor(() -> !"".equals(ReflectionHelpers.getField(cert, "imgUrl")));
        Steps.click(cert.findViewById(R.id.txv_ext));
        Steps.waitFor(cert::isFinishing);
        shadowOf(detail).receiveResult(certIntent, shadowOf(cert).getResultCode(), null);
        Steps.waitFor(() -> {
            Steps.click(title);
            return "认证中~".equals(ShadowToast.getTextOfLatestToast());
        });
    }
}
