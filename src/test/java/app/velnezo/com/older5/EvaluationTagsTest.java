package app.velnezo.com.older5;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import app.velnezo.com.AppTestRunner;
import app.velnezo.com.R;
import app.velnezo.com.newui.EvaluationActivity;
import app.velnezo.com.older.Older;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;

/** Evaluation tags v0 — a tag written for a friend shows on their tag board and on the own board. */
@RunWith(AppTestRunner.class)
public class EvaluationTagsTest {

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
    }

    @Test
    public void tagWrittenForAFriendShowsOnTheirBoard() throws Exception {
        int friendId = Accounts.logIn("13900005152", "Friend");
        Accounts.logIn("13900005151", "Writer");

        Intent intent = new Intent().putExtra("userId", friendId).putExtra("name", "Friend");
        EvaluationActivity write = Robolectric.buildActivity(EvaluationActivity.class, intent).setup().get();
        assertEquals("Friend的评价", ((TextView) write.findViewById(R.id.txv_title)).getText().toString());
        Older.click(write, R.id.tv_add);
        assertEquals("评价内容不能为空", ShadowToast.getTextOfLatestToast());

        ((EditText) write.findViewById(R.id.et_content)).setText("Reliable");
        Older.click(write, R.id.tv_add);
        ViewGroup tags = write.findViewById(R.id.fl_label);
        Older.waitFor(() -> tags.getChildCount() == 1);
        assertEquals("Reliable", ((TextView) tags.getChildAt(0)).getText().toString());
        assertEquals("", ((EditText) write.findViewById(R.id.et_content)).getText().toString());

        Accounts.logIn("13900005152", "Friend");
        EvaluationActivity mine = Robolectric.buildActivity(EvaluationActivity.class, new Intent()).setup().get();
        ViewGroup own = mine.findViewById(R.id.fl_label);
        Older.waitFor(() -> own.getChildCount() == 1);
        assertEquals("Reliable", ((TextView) own.getChildAt(0)).getText().toString());
    }
}
