package app.velnezo.com.older5;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.velnezo.com.AppTestRunner;
import app.velnezo.com.R;
import app.velnezo.com.older.Older;
import app.velnezo.com.ui.setting.InviteCodeActivity;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The invite code screen counts the invitations left, generates the code and keeps it. */
@RunWith(AppTestRunner.class)
public class InviteCodeTest {

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
    }

    @Test
    public void codeIsGeneratedCountedAndKept() throws Exception {
        Older.login("13900005161", "Inviter");
        InviteCodeActivity invite = Robolectric.buildActivity(InviteCodeActivity.class, new Intent()).setup().get();
        TextView remain = invite.findViewById(R.id.invite_code_remain_tv);
        Older.waitFor(() -> "10".equals(remain.getText().toString()));

        // sharing before there is a code
        Older.click(invite, R.id.ibtn_ext);
        assertEquals("邀请码不能为空", ShadowToast.getTextOfLatestToast());

        Older.click(invite, R.id.invited_code_btn);
        TextView code = invite.findViewById(R.id.invite_code_tv);
        Older.waitFor(() -> code.getText().length() > 0);
        assertEquals("9", remain.getText().toString());
        String kept = RuntimeEnvironment.getApplication().getSharedPreferences("authToken", 0)
                .getString("invite_code", "");
        assertEquals(code.getText().toString(), kept);

        InviteCodeActivity again = Robolectric.buildActivity(InviteCodeActivity.class, new Intent()).setup().get();
        assertEquals(kept, ((TextView) again.findViewById(R.id.invite_code_tv)).getText().toString());
        assertFalse(kept.isEmpty());
    }
}
