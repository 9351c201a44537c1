package app.velnezo.com.claim;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.concurrent.TimeUnit;

import app.velnezo.com.AppTestRunner;
import app.velnezo.com.MainActivity;
import app.velnezo.com.R;
import app.velnezo.com.company2.Jobs;
import app.velnezo.com.company3.Co;
import app.velnezo.com.definedview.spinnerwheel.custom.DateTimePickerDialog;
import app.velnezo.com.definedview.spinnerwheel.custom.NewAddressPickerDialog;
import app.velnezo.com.newui.ResumeBasicInfoActivity;
import app.velnezo.com.older.Older;
import app.velnezo.com.person.ui.resume.EditResumeActivity2;
import app.velnezo.com.person.ui.userinfo.AffirmIdentityActivity;
import app.velnezo.com.person.ui.userinfo.UserBasicInfoActivity;
import app.velnezo.com.person.ui.view.NewItemSelectedView;
import app.velnezo.com.startup.StartUpActivity;
import stubserver.StubServer;

import static app.velnezo.com.startup.Steps.click;
import static app.velnezo.com.startup.Steps.forgetStarted;
import static app.velnezo.com.startup.Steps.loginHr;
import static app.velnezo.com.startup.Steps.loginPerson;
import static app.velnezo.com.startup.Steps.next;
import static app.velnezo.com.startup.Steps.open;
import static app.velnezo.com.startup.Steps.registerHr;
import static app.velnezo.com.startup.Steps.waitFor;
import static org.junit.Assert.assertEquals;

/** 是 on "Hi,你是…吗？" fills the profile from the claimed resume, and 保存 keeps it as the user's own. */
@RunWith(AppTestRunner.class)
public class ClaimResumeTest {

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
    }

    @Test
    public void yesFillsTheProfileFromTheClaimedResume() throws Exception {
        // A fills a resume's 基本信息 with the name 韩梅 and B's phone, then signs out.
        MainActivity a = (MainActivity) open(loginPerson("13800027001"));
        EditResumeActivity2 resume = Robolectric.buildActivity(EditResumeActivity2.class).setup().get();
        click(resume, R.id.user_head_im);
        ResumeBasicInfoActivity basic = (ResumeBasicInfoActivity) open(next(resume));
        waitFor(() -> "13800027001".equals(value(basic, R.id.item_phone_num)));
        Jobs.edit(basic, R.id.item_realname, "韩梅");
        Jobs.edit(basic, R.id.item_phone_num, "13800027002");
        Older.pick(basic, R.id.item_sex, R.id.tv_value);
        click(basic, R.id.item_birth);
        Jobs.dialog(basic, DateTimePickerDialog.class).listener
                .onDateTimePicked(new SimpleDateFormat("yyyy-MM-dd").parse("1995-05-20").getTime());
        Jobs.dictionaries();
        click(basic, R.id.item_adress);
        Jobs.dialog(basic, NewAddressPickerDialog.class).listener.onAddressPicked(1, "北京市", 101, "北京市");
        click(basic, R.id.bt_save);
        waitFor(basic::isFinishing);
        forgetStarted(a);
        click(me(a).getView().findViewById(R.id.set_rl));
        click(open(next(a)), R.id.tv_out_login);
        waitFor(() -> "退出成功".equals(ShadowToast.getTextOfLatestToast()));

        // B signs up as HR, signs in and switches to 个人 in 设置 → 切换身份; 是.
        registerHr("13800027002", "secret12");
        MainActivity b = (MainActivity) open(loginHr("13800027002", "secret12"));
        waitFor(Co.myCompany(b)::isVisible);
        click(Co.myCompany(b).getView().findViewById(R.id.iv_setting));
        Activity settings = open(next(b));
        click(settings, R.id.change_identity_rl);
        Activity select = open(next(settings));
        click(select, R.id.personal);
        AffirmIdentityActivity affirm = (AffirmIdentityActivity) open(next(open(next(select))));
        assertEquals("Hi,你是韩梅吗？", ((TextView) affirm.findViewById(R.id.tv_getName)).getText().toString());
        click(affirm, R.id.bt_yes);
        UserBasicInfoActivity profile = (UserBasicInfoActivity) open(next(affirm));
        waitFor(() -> "韩梅".equals(value(profile, R.id.item_realname)));
        assertEquals("女", value(profile, R.id.item_sex));
        assertEquals("1995-05-20", value(profile, R.id.item_birth));
        assertEquals("北京市-北京市", value(profile, R.id.item_adress));
        Co.cropped(profile);
        waitFor(() -> profile.findViewById(R.id.bt_save).isEnabled());
        click(profile, R.id.bt_save);
        waitFor(profile::isFinishing);

        // a new start: 我的 shows the claimed name as B's own
        StartUpActivity start = Robolectric.buildActivity(StartUpActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        MainActivity home = (MainActivity) open(next(start));
        waitFor(() -> "韩梅".equals(((TextView) home.findViewById(R.id.name)).getText().toString()));
    }

    private static String value(Activity a, int row) {
        return ((NewItemSelectedView) a.findViewById(row)).getTv_value().getText().toString();
    }

    private static Fragment me(MainActivity main) {
        return main.getFragmentBeanManager().getMyFragmentBeanList().get(2).getFragment();
    }
}
