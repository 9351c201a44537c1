package app.velnezo.com.older4;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import app.velnezo.com.AppTestRunner;
import app.velnezo.com.R;
import app.velnezo.com.enterprise.ui.EditTextActivity;
import app.velnezo.com.enterprise.ui.company.EditPostActivity;
import app.velnezo.com.enterprise.ui.company.PublishedPostSuccessActivity;
import app.velnezo.com.older.Older;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The enterprise-generation job post: published for the HR's company, then edited. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class OldPostTest {

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        StubServer.reset();
        Desk.login("13800000445", "c");
        Desk.company("Old Post Co");
    }

    @Test
    public void publishThenEditPost() throws Exception {
        EditPostActivity add = Robolectric.buildActivity(EditPostActivity.class).setup().get();
        Older.waitFor(() -> "Old Post Co".equals(text(add, R.id.name)));
        add.findViewById(R.id.rl_post_name).performClick();
        assertNotNull(Desk.started(add, EditTextActivity.class));
        // a one-letter title is sent back to the editor
        shadowOf(add).callOnActivityResult(20, 200, new Intent().putExtra(EditTextActivity.EDIT_CONTENT, "P"));
        assertEquals("职位名称最少为2个字", ShadowToast.getTextOfLatestToast());
        shadowOf(add).callOnActivityResult(20, 200, new Intent().putExtra(EditTextActivity.EDIT_CONTENT, "PHP开发工程师"));
        shadowOf(add).callOnActivityResult(30, 200, new Intent().putExtra(EditTextActivity.EDIT_CONTENT, "示例路1号"));
        add.findViewById(R.id.publish_post_btn).performClick();
        Older.waitFor(add::isFinishing);
        Intent done = Desk.started(add, PublishedPostSuccessActivity.class);
        int jobId = done.getIntExtra("jobId", 0);
        assertTrue(jobId > 0);

        Intent editIntent = new Intent(RuntimeEnvironment.getApplication(), EditPostActivity.class).putExtra("jobId", jobId);
        EditPostActivity edit = Robolectric.buildActivity(EditPostActivity.class, editIntent).setup().get();
        Older.waitFor(() -> "PHP开发工程师".equals(text(edit, R.id.post_name_ed)));
        edit.findViewById(R.id.publish_post_btn).performClick();
        assertEquals("您未修改内容，可直接返回", ShadowToast.getTextOfLatestToast());
        shadowOf(edit).callOnActivityResult(30, 200, new Intent().putExtra(EditTextActivity.EDIT_CONTENT, "示例路2号"));
        edit.findViewById(R.id.publish_post_btn).performClick();
        Older.waitFor(edit::isFinishing);
        assertEquals("编辑成功", ShadowToast.getTextOfLatestToast());

        Map<String, Object> req = new HashMap<>();
        req.put("jobId", jobId);
        assertEquals("示例路2号", Older.board("job/getJobDetail", req).getAsJsonObject("responseData")
                .getAsJsonObject("job").get("address").getAsString());

        // Editing only the description keeps the job's address.
        EditPostActivity again = Robolectric.buildActivity(EditPostActivity.class, editIntent).setup().get();
        Older.waitFor(() -> "PHP开发工程师".equals(text(again, R.id.post_name_ed)));
        shadowOf(again).callOnActivityResult(11, 200, new Intent().putExtra("mDescp", "负责后端开发"));
        again.findViewById(R.id.publish_post_btn).performClick();
        Older.waitFor(again::isFinishing);
        assertEquals("示例路2号", Older.board("job/getJobDetail", req).getAsJsonObject("responseData")
                .getAsJsonObject("job").get("address").getAsString());
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
