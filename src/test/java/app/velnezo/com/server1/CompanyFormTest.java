package app.velnezo.com.server1;

import android.app.Activity;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import app.velnezo.com.AppTestRunner;
import app.velnezo.com.MainActivity;
import app.velnezo.com.R;
import app.velnezo.com.company2.Jobs;
import app.velnezo.com.definedview.spinnerwheel.custom.NewAddressPickerDialog;
import app.velnezo.com.person.ui.position.CompanyInformationActivity;
import app.velnezo.com.person.ui.view.NewItemSelectedView;
import app.velnezo.com.startup.Steps;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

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

        Jobs.choose(info, R.id.item_company_type, 0);
        File logo = File.createTempFile("logo", ".jpg");
        try (FileOutputStream out = new FileOutputStream(logo)) {
            out.write(new byte[]{1, 2, 3});
        }
        shadowOf(info).callOnActivityResult(113, Activity.RESULT_OK, new Intent().putExtra("imgFile", logo.getPath()));
        Steps.waitFor(() -> info.findViewById(R.id.bt_publish_position).isEnabled());
        Pick.industry(info, R.id.item_industry);
        Jobs.choose(info, R.id.item_company_scale, 1);
        Steps.click(info, R.id.item_select_adress);
        Jobs.dialog(info, NewAddressPickerDialog.class).listener.onAddressPicked(1, "北京市", 101, "北京市");
        Jobs.edit(info, R.id.item_office_address, "中关村大街1号");
        Steps.click(info, R.id.item_company_benefits);
        Jobs.answer(info, 200, Jobs.datas("mIds", new ArrayList<>(Arrays.asList(1))));
        Steps.click(info, R.id.bt_publish_position);
        Steps.waitFor(info::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", Jobs.post("company/company-add-detail").getAsJsonObject("data").get("indfirid").getAsString());
    }
}
