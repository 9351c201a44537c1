package app.velnezo.com.older3;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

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
import app.velnezo.com.person.ui.userinfo.MedalAuthActivity;
import app.velnezo.com.person.ui.userinfo.identity.AuthenticateActivity;
import app.velnezo.com.person.ui.userinfo.identity.PositionAuthActivity;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the medal page (opened as PersonMyFragment opens it) the identity medal leads to 身份认证,
 * which submits name and ID number; once the back office approves, the medal shows as earned.
 */
@RunWith(AppTestRunner.class)
public class IdentityMedalTest {

    private static final String PHONE = "13800003341";

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        StubServer.reset();
        Older.login(PHONE, "张三");
    }

    private static MedalAuthActivity medals() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MedalAuthActivity.class);
        intent.putExtra("name", "张三");
        intent.putExtra("city", "北京市");
        intent.putExtra("avatar", "");
        return Robolectric.buildActivity(MedalAuthActivity.class, intent).setup().get();
    }

    /** The shown TextView under root whose text is text. */
    private static View labelled(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = labelled(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    private static AuthenticateActivity identityScreen() {
        MedalAuthActivity medals = medals();
        // user/user-medal-list answered (nothing on screen changes; the status goes into the next screen's intent)
        Older.waitFor(() -> org.robolectric.util.ReflectionHelpers.<Integer>getField(medals, "verstatus") == 1);
        Older.click(medals, R.id.tv_identity);
        Dialog explain = ShadowDialog.getLatestDialog();
        assertTrue(explain.isShowing());
        Older.click(explain.findViewById(R.id.tv_ok));
        Intent next = shadowOf(medals).getNextStartedActivity();
        assertEquals(AuthenticateActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("verstatus", 0));
        return Robolectric.buildActivity(AuthenticateActivity.class, next).setup().get();
    }

    @Test
    public void submittedIdentityEarnsTheMedalOnceApproved() {
        AuthenticateActivity auth = identityScreen();
        ((EditText) auth.findViewById(R.id.tv_edit_idcard)).setText("11010519491231002X");
        Older.click(auth, R.id.btn);
        View ok = labelled(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertNotNull(ok);
        Older.click(ok);
        Older.waitFor(() -> "submitted for review".equals(ShadowToast.getTextOfLatestToast()));

        StubServer.approveIdentity(PHONE);
        MedalAuthActivity again = medals();
        TextView identity = again.findViewById(R.id.tv_identity);
        Older.waitFor(() -> !identity.isClickable());
    }

    @Test
    public void emptyOrMalformedIdNumberIsRefused() {
        AuthenticateActivity auth = identityScreen();
        Older.click(auth, R.id.btn);
        assertEquals("您有内容未填写", ShadowToast.getTextOfLatestToast());
        ((EditText) auth.findViewById(R.id.tv_edit_idcard)).setText("110105194912310021");
        Older.click(auth, R.id.btn);
        assertEquals("身份证格式不正确", ShadowToast.getTextOfLatestToast());
        assertFalse(auth.isFinishing());
    }

    /** 履历认证 with no record saved yet: the picked proof is uploaded and the submission is stored. */
    @Test
    public void firstPositionProofIsSubmitted() throws Exception {
        StubServer.approveIdentity(PHONE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PositionAuthActivity.class)
                .putExtra("name", "张三").putExtra("city", "北京市").putExtra("avatar", "")
                .putExtra("verstatus", 2).putExtra("recstatus", 0);
        PositionAuthActivity pos = Robolectric.buildActivity(PositionAuthActivity.class, intent).setup().get();
        TextView name = pos.findViewById(R.id.tv_name);
        Older.waitFor(() -> name.getText().length() == 0); // user/user-record-valid-view answered: no record
        File photo = File.createTempFile("proof", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(pos).callOnActivityResult(113, Activity.RESULT_OK, new Intent().putExtra("imgFile", photo.getAbsolutePath()));
        Older.waitFor(() -> pos.imageUrl != null);
        Older.click(pos, R.id.tv_bottom_btn);
        Older.click(labelled(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertEquals("上传成功！", ShadowToast.getTextOfLatestToast());
        Older.waitFor(() -> StubServer.records("workRecordValid") == 1);
    }
}
