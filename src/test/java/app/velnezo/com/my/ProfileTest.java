package app.velnezo.com.my;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import app.velnezo.com.AppTestRunner;
import app.velnezo.com.MainActivity;
import app.velnezo.com.R;
import app.velnezo.com.enterprise.ui.NewEditTextActivity;
import app.velnezo.com.older.Older;
import app.velnezo.com.person.ui.userinfo.UserBasicInfoActivity;
import app.velnezo.com.share.Constant;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The basic profile opened from the avatar on the 我的 tab. */
@RunWith(AppTestRunner.class)
public class ProfileTest {

    private static final String PHONE = "13800000005";

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
    }

    /** A new avatar (cropped picture, uploaded), a new real name and the gender picked are saved and shown again. */
    @Test
    public void editNameAndAvatar() throws Exception {
        Me.login(PHONE);
        Me.post(Constant.API_URL + "credit/app/user/v1/updateUserInfo", Constant.authToken, "realName", "李四",
                "gender", "男", "birthday", "1990-01-01", "province", "北京市", "city", "北京市");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Me.login(PHONE)).setup().get();
        Me.click(main, R.id.user_head_im);
        Intent next = shadowOf(main).getNextStartedActivity();
        UserBasicInfoActivity info = Robolectric.buildActivity(UserBasicInfoActivity.class, next).setup().get();
        Me.waitFor(() -> Me.texts(info).contains("李四"));

        File crop = new File(info.getCacheDir(), "avatar.jpg");
        try (FileOutputStream out = new FileOutputStream(crop)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        shadowOf(info).callOnActivityResult(113, Activity.RESULT_OK, new Intent().putExtra("imgFile", crop.getPath()));
        Me.waitFor(() -> !crop.exists());
        shadowOf(info).callOnActivityResult(31, 200, new Intent().putExtra(NewEditTextActivity.EDIT_CONTENT, "李小四"));
        Older.pick(info, R.id.item_sex, R.id.tv_value);
        Me.click(info, R.id.bt_save);
        Me.waitFor(info::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        JsonObject me = Me.post(Constant.API_URL + "credit/app/user/v1/userInfo", Constant.authToken)
                .getAsJsonObject("data");
        assertEquals("李小四", me.get("realName").getAsString());
        assertTrue(me.get("avatarPhoto").getAsString().startsWith("http://files.example:8080/stubfiles/"));
        Me.click(main, R.id.user_head_im);
        UserBasicInfoActivity again = Robolectric.buildActivity(UserBasicInfoActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        Me.waitFor(() -> Me.texts(again).contains("女"));
    }
}
