package app.velnezo.com.server1;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import app.velnezo.com.AppTestRunner;
import app.velnezo.com.MainActivity;
import app.velnezo.com.R;
import app.velnezo.com.company2.Jobs;
import app.velnezo.com.person.ui.position.CompanyInformationActivity;
import app.velnezo.com.person.ui.view.NewItemSelectedView;
import app.velnezo.com.startup.Steps;
import stubserver.StubServer;


/** The company profile form of an HR whose company has only a name, as the HR profile screen (EntUserInfo) leaves it. */
@RunWith(AppTestRunner.class)
public class CompanyFormTest {

    private static final String HR = "13900001401";

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
    }

    /** The form loads the company, takes the industry from its chooser and saves the profile. */
    @Test
    public void aCompanyWithOnlyANameIsCompleted() throws Exception {
        Steps.registerHr(HR, "secret12");
        Intent home = Steps.loginHr(HR, "secret12");
        Jobs.dictionaries();
        Jobs.post("company/create-company", "name", "蜗牛科技");
        MainActivity main = Jobs.home(home, 2);
        Steps.forgetStarted(main);
        Steps.click(Jobs.tab(main, 2).getView().findViewById(R.id.iv_company_icon));
        CompanyInformationActivity info = (CompanyInformationActivity) Steps.open(Steps.next(main));
        NewItemSelectedView name = info.findViewById(R.id.item_company_name);
        Steps.waitFor(() -> "蜗牛科技".equals(name.getTv_value().getText().toString()));

        Pick.companyForm(info, 1);
    }
}
