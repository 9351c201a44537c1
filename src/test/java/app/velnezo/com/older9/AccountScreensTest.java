package app.velnezo.com.older9;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import app.velnezo.com.AppTestRunner;
import app.velnezo.com.R;
import app.velnezo.com.older.Older;
import app.velnezo.com.older5.Accounts;
import app.velnezo.com.ui.setting.ModificationPasswordActivity;
import app.velnezo.com.ui.setting.RealNameActivity;
import app.velnezo.com.ui.setting.SkillsLabelActivity;
import app.velnezo.com.ui.setting.UserInfoActivity;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The old account screens — password changed with the old one, skill labels saved, real-name submit. */
@RunWith(AppTestRunner.class)
public class AccountScreensTest {

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
    }

    @Test
    public void passwordIsChangedWithTheOldOne() throws Exception {
        String phone = "13900009131";
        Older.login(phone, "Changer");
        ModificationPasswordActivity act = Robolectric.buildActivity(ModificationPasswordActivity.class, new Intent())
                .setup().get();
        fill(act, "", "newpass88", "newpass88");
        assertEquals("请输入旧密码", ShadowToast.getTextOfLatestToast());
        fill(act, "abc12345", "newpass88", "newpass89");
        assertEquals("修改失败，两次输入的密码不一致，请重新输入", ShadowToast.getTextOfLatestToast());
        fill(act, "wrong123", "newpass88", "newpass88");
        Older.waitFor(() -> "the old password is wrong".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(act.isFinishing());

        fill(act, "abc12345", "newpass88", "newpass88");
        Older.waitFor(act::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(Older.post("http://api.example/api-extend/login2", "phone=" + phone
                + "&password=newpass88&identity=p").toString().contains("authToken"));
    }

    @Test
    public void skillLabelsAreSaved() throws Exception {
        Older.login("13900009132", "Skilled");
        SkillsLabelActivity act = Robolectric.buildActivity(SkillsLabelActivity.class, new Intent()).setup().get();
        GridView grid = act.findViewById(R.id.skill_label_grid_view);
        Older.waitFor(() -> grid.getAdapter() != null && Older.shows(act, "善于沟通"));
        for (String tag : new String[]{"执行力强", "善于沟通", "有担当", "技术过硬"}) {
            Older.byText(grid, tag).performClick(); // a tap toggles the box (no click listener of its own)
        }
        // a fourth label is refused: at most three stay checked
        assertFalse(((CheckBox) Older.byText(grid, "技术过硬")).isChecked());
        Older.click(Older.byText(act.findViewById(R.id.skill_label_title_bar), "保存"));
        Older.waitFor(act::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(act).getResultCode());
        assertEquals(3, shadowOf(act).getResultIntent().getIntExtra("skill_list", 0));

        SkillsLabelActivity again = Robolectric.buildActivity(SkillsLabelActivity.class, new Intent()).setup().get();
        GridView grid2 = again.findViewById(R.id.skill_label_grid_view);
        Older.waitFor(() -> grid2.getAdapter() != null && Older.shows(again, "有担当"));
        assertTrue(((CheckBox) Older.byText(grid2, "有担当")).isChecked());
        assertFalse(((CheckBox) Older.byText(grid2, "学习能力强")).isChecked());
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class, new Intent()).setup().get();
        Older.waitFor(() -> Older.shows(info, "3种标签"));
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void realNameFormChecksThenUploadsTheIdPhoto() throws Exception {
        Older.login("13900009133", "Real Person");
        RealNameActivity act = Robolectric.buildActivity(RealNameActivity.class, new Intent()).setup().get();
        EditText number = act.findViewById(R.id.real_name_id_card_edit);
        Older.click(act, R.id.real_name_btn);
        assertEquals("请输入证件号", ShadowToast.getTextOfLatestToast());
        number.setText("110105194912310021");
        Older.click(act, R.id.real_name_btn);
        assertEquals("请输入有效的证件号", ShadowToast.getTextOfLatestToast());
        number.setText("11010519491231002X");
        Older.click(act, R.id.real_name_btn);
        assertEquals("请上传证件照", ShadowToast.getTextOfLatestToast());

        // the cropped ID photo comes back as the crop screen hands it (request 113, extra imgFile)
        File photo = File.createTempFile("idcard", ".jpg", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(act).callOnActivityResult(113, Activity.RESULT_OK, new Intent().putExtra("imgFile", photo.getAbsolutePath()));
        Older.waitFor(() -> !photo.exists()); // uploaded to the file host, then the local copy is removed
        Older.click(act, R.id.real_name_btn);
        // the submit goes to https://board.example (443), which nothing serves here: the wait ends, the form stays
        Older.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("请上传证件照", ShadowToast.getTextOfLatestToast());
        assertFalse(act.isFinishing());
    }

    private static void fill(Activity act, String old, String pw, String again) {
        ((EditText) act.findViewById(R.id.input_old_password_ed)).setText(old);
        ((EditText) act.findViewById(R.id.set_new_password_ed)).setText(pw);
        ((EditText) act.findViewById(R.id.input_new_password_ed)).setText(again);
        Older.click(act, R.id.setting_password_btn);
    }
}
