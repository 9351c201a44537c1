package app.velnezo.com.older5;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.velnezo.com.AppTestRunner;
import app.velnezo.com.R;
import app.velnezo.com.older.Older;
import app.velnezo.com.ui.setting.UserInfoActivity;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;

/** The old profile screen renames the user on the server; an empty name is refused. */
@RunWith(AppTestRunner.class)
public class ProfileEditTest {

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
    }

    @Test
    public void nicknameIsChangedAndEmptyOneRefused() throws Exception {
        Older.login("13900005171", "Old Name");
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class, new Intent()).setup().get();
        TextView name = info.findViewById(R.id.name_tv);

        rename(info, "");
        assertEquals("您输入的姓名不能为空", ShadowToast.getTextOfLatestToast());

        rename(info, "Ada Reviewer");
        assertEquals("Ada Reviewer", name.getText().toString());
        // the progress dialog the update shows goes when the server has answered
        Older.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // the job years chosen are saved and shown again when the screen reopens
        Older.pick(info, R.id.job_years_layout, R.id.job_years_tv);
        String years = ((TextView) info.findViewById(R.id.job_years_tv)).getText().toString();
        Older.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());

        UserInfoActivity again = Robolectric.buildActivity(UserInfoActivity.class, new Intent()).setup().get();
        Older.waitFor(() -> "Ada Reviewer".equals(((TextView) again.findViewById(R.id.name_tv)).getText().toString()));
        assertEquals(years, ((TextView) again.findViewById(R.id.job_years_tv)).getText().toString());
    }

    private static void rename(UserInfoActivity info, String text) {
        Older.click(info, R.id.name_layout);
        Dialog d = ShadowDialog.getLatestDialog();
        View root = d.getWindow().getDecorView();
        firstEdit(root).setText(text);
        Older.click(Older.byText(root, "确定"));
    }

    private static EditText firstEdit(View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = firstEdit(((ViewGroup) v).getChildAt(i));
                if (e != null) {
                    return e;
                }
            }
        }
        return null;
    }
}
