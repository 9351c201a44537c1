package app.velnezo.com.login;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import app.velnezo.com.AppTestRunner;
import app.velnezo.com.MainActivity;
import app.velnezo.com.R;
import app.velnezo.com.enterprise.ui.EditTextActivity;
import app.velnezo.com.enterprise.ui.EntUserInfo;
import app.velnezo.com.person.ui.personsetting.PersonSettingsActivity;
import app.velnezo.com.person.ui.userinfo.AffirmIdentityActivity;
import app.velnezo.com.person.ui.userinfo.UserBasicInfoActivity;
import app.velnezo.com.ui.login.SelectIdentityActivity;
import app.velnezo.com.util.GlobalUtil;
import stubserver.StubServer;

import static app.velnezo.com.startup.Steps.assertShown;
import static app.velnezo.com.startup.Steps.click;
import static app.velnezo.com.startup.Steps.forgetStarted;
import static app.velnezo.com.startup.Steps.loginPerson;
import static app.velnezo.com.startup.Steps.next;
import static app.velnezo.com.startup.Steps.open;
import static app.velnezo.com.startup.Steps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class IdentityTest {

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
    }

    @Test
    public void personSwitchesToCompanyAndBack() {
        MainActivity main = (MainActivity) open(loginPerson("13800000021"));
        Fragment me = main.getFragmentBeanManager().getMyFragmentBeanList().get(2).getFragment();
        waitFor(me::isVisible);
        click(me.getView().findViewById(R.id.set_rl));
        Intent settings = next(main);
        assertShown(settings, PersonSettingsActivity.class);
        PersonSettingsActivity settingsScreen = (PersonSettingsActivity) open(settings);
        click(settingsScreen, R.id.change_identity_rl);
        Intent select = next(settingsScreen);
        assertShown(select, SelectIdentityActivity.class);

        // p -> c: an HR without a company goes on to the HR profile.
        SelectIdentityActivity selectScreen = (SelectIdentityActivity) open(select);
        click(selectScreen, R.id.enterprise);
        assertShown(next(selectScreen), EntUserInfo.class);
        assertEquals("c", GlobalUtil.getUserIdentity(RuntimeEnvironment.getApplication()));

        // c -> p: this user has been a job seeker here before (the server keeps their resume),
        // so the person tabs open again.
        SelectIdentityActivity back = Robolectric.buildActivity(SelectIdentityActivity.class).setup().get();
        forgetStarted(back);
        click(back, R.id.personal);
        Intent home = next(back);
        assertShown(home, MainActivity.class);
        assertEquals("p", GlobalUtil.getUserIdentity(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void isThisYourResumeLeadsToTheProfile() {
        // As StartAnimActivity / RegisterActivity open it after check-resume found a resume.
        Intent found = new Intent(RuntimeEnvironment.getApplication(), AffirmIdentityActivity.class);
        found.putExtra("name", "张三");
        found.putExtra("resumeId", 42);
        AffirmIdentityActivity affirm = (AffirmIdentityActivity) open(found);
        assertEquals("Hi,你是张三吗？", ((TextView) affirm.findViewById(R.id.tv_getName)).getText().toString());

        click(affirm, R.id.bt_yes);
        Intent yes = next(affirm);
        assertShown(yes, UserBasicInfoActivity.class);
        assertEquals(1, yes.getIntExtra("tag", 0));
        assertEquals(42, yes.getIntExtra("resumeId", 0));

        click(affirm, R.id.bt_no);
        Intent no = next(affirm);
        assertShown(no, UserBasicInfoActivity.class);
        assertEquals(3, no.getIntExtra("tag", 0));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void hrFillsInTheirProfileAfterChoosingCompany() throws Exception {
        loginPerson("13800000023");
        SelectIdentityActivity select = Robolectric.buildActivity(SelectIdentityActivity.class).setup().get();
        forgetStarted(select);
        click(select, R.id.enterprise);
        EntUserInfo info = (EntUserInfo) open(next(select));

        click(info, R.id.bt_save);
        assertEquals("请上传头像！", ShadowToast.getTextOfLatestToast());

        // Head picture (the user allows storage and camera): gallery, then the crop screen hands
        // back the cropped file, which is uploaded.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        click(info, R.id.user_head_e_info);
        ShadowDialog.getLatestDialog().findViewById(R.id.map_storage).performClick();
        Intent gallery = next(info);
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "head.jpg");
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90,
                new FileOutputStream(picture));
        shadowOf(info).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Intent crop = next(info);
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("imgFile", picture.getPath()));

        edit(info, R.id.rl_name, "李四");
        edit(info, R.id.rl_companyName, "蜗牛科技");
        waitFor(() -> info.getImageUrl() != null);
        click(info, R.id.bt_save);
        Intent home = next(info);
        assertShown(home, MainActivity.class);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    /** Taps a row that opens the text editor, types, saves, and hands the result back. */
    private static void edit(Activity screen, int row, String text) {
        click(screen, row);
        Intent editor = next(screen);
        EditTextActivity edit = (EditTextActivity) open(editor);
        ((EditText) edit.findViewById(R.id.edit_content)).setText(text);
        click(edit, R.id.txv_ext);
        shadowOf(screen).receiveResult(editor, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
    }
}
