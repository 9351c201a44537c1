package app.velnezo.com.company5;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import app.velnezo.com.AppTestRunner;
import app.velnezo.com.MainActivity;
import app.velnezo.com.R;
import app.velnezo.com.company2.Jobs;
import app.velnezo.com.company3.Co;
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

        Co.addProductAndFounder(detail, info);

        // certification: the company name opens the licence form, whose picture goes for review
        CompanyProductActivity1 cert = Co.handInLicence(detail);
        shadowOf(detail).receiveResult(cert.getIntent(), shadowOf(cert).getResultCode(), null);
        Steps.waitFor(() -> {
            Steps.click(title);
            return "认证中~".equals(ShadowToast.getTextOfLatestToast());
        });
    }
}
