package app.velnezo.com.server2;

import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.velnezo.com.AppTestRunner;
import app.velnezo.com.R;
import app.velnezo.com.older.Older;
import app.velnezo.com.ui.backcheck.StartBackActivity;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** A check's bounty is paid from the points shown on the start screen; one above them is refused. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class BountyTest {

    private static final String PHONE = "13800001501";

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        StubServer.reset();
        Older.login(PHONE, "Checker");
        StubServer.credit(PHONE, "money", 1300, "recharge");
    }

    @Test
    public void bountyAbovePointsIsRefusedAndOneWithinIsDebited() {
        StartBackActivity start = check("1500");
        Older.waitFor(() -> "not enough points for this bounty".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(start.isFinishing());

        start = check("1200");
        Older.waitFor(start::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        TextView points = Robolectric.buildActivity(StartBackActivity.class).setup().get().findViewById(R.id.current_markNum);
        Older.waitFor(() -> "100".equals(points.getText().toString()));
    }

    /** Opens the start screen once its points show, and asks for a check with this bounty. */
    private static StartBackActivity check(String bounty) {
        StartBackActivity start = Robolectric.buildActivity(StartBackActivity.class).setup().get();
        Older.waitFor(() -> "1300".equals(((TextView) start.findViewById(R.id.current_markNum)).getText().toString()));
        ((EditText) start.findViewById(R.id.find_content)).setText("王五在示例公司的工作表现");
        ((EditText) start.findViewById(R.id.attention_edit)).setText("离职原因和团队评价");
        ((EditText) start.findViewById(R.id.reward_marks)).setText(bounty);
        start.findViewById(R.id.commit_apply).performClick();
        return start;
    }
}
