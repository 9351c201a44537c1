package app.velnezo.com.friend;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.velnezo.com.AppTestRunner;
import app.velnezo.com.R;
import app.velnezo.com.newui.ArticleDetailsActivity;
import app.velnezo.com.newui.ArticleListActivity;
import app.velnezo.com.newui.NewFootPrintListActivity;
import app.velnezo.com.person.ui.hefiles.StartTalkActivity;
import stubserver.StubServer;

import java.io.File;

import static app.velnezo.com.friend.Friends.click;
import static app.velnezo.com.friend.Friends.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
@Config(qualifiers = Friends.TALL_SCREEN)
public class ArticleTest {

    private Friends.Person me;

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
        me = Friends.logIn(RuntimeEnvironment.getApplication(), Friends.person("13800000001", "Wang Fang"));
    }

    /** My space -> 文章 tag. */
    private ArticleListActivity myArticles() {
        NewFootPrintListActivity space = Friends.open(NewFootPrintListActivity.class, null);
        click(Friends.viewWithText(space.getWindow().getDecorView(), "文章"));
        Intent next = shadowOf(space).getNextStartedActivity();
        assertEquals(ArticleListActivity.class.getName(), next.getComponent().getClassName());
        return Friends.open(ArticleListActivity.class, next);
    }

    private StartTalkActivity write(ArticleListActivity list) {
        click(list.findViewById(R.id.iv_add_btn));
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(StartTalkActivity.class.getName(), next.getComponent().getClassName());
        return Friends.open(StartTalkActivity.class, next);
    }

    @Test
    public void writeReadAndDeleteAnArticle() {
        ArticleListActivity list = myArticles();
        StartTalkActivity write = write(list);
        ((EditText) write.findViewById(R.id.et_title)).setText("My first week");
        ((EditText) write.findViewById(R.id.PT_edit)).setText("New job, new city.");
        click(write.findViewById(R.id.txv_ext));
        waitFor(write::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        ArticleListActivity again = myArticles();
        waitFor(() -> Friends.row(again, "My first week") != null);
        click(Friends.row(again, "My first week").findViewById(R.id.rl_item));
        Intent next = shadowOf(again).getNextStartedActivity();
        assertEquals(ArticleDetailsActivity.class.getName(), next.getComponent().getClassName());
        ArticleDetailsActivity read = Friends.open(ArticleDetailsActivity.class, next);
        TextView title = read.findViewById(R.id.tv_title);
        waitFor(() -> "My first week".equals(title.getText().toString()));
        assertEquals("Wang Fang", ((TextView) read.findViewById(R.id.user_name_tv)).getText().toString());

        click(Friends.row(again, "My first week").findViewById(R.id.left_operate));
        // The last article gone, the list gives way to the empty page.
        waitFor(() -> again.findViewById(R.id.photos_recycle).getVisibility() == android.view.View.GONE);
        assertEquals(0, Friends.call(me, "credit/article/v1/list").getAsJsonObject("data").get("total").getAsInt());
    }

    @Test
    public void anArticleNeedsATitleAndContent() {
        StartTalkActivity write = write(myArticles());
        EditText title = write.findViewById(R.id.et_title);
        write.startTalk();
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        title.setText("Only a title");
        write.startTalk();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertTrue(!write.isFinishing());
        assertEquals(0, Friends.call(me, "credit/article/v1/list").getAsJsonObject("data").get("total").getAsInt());
    }

    /** A picture the server refuses (an empty file from the gallery): its message shows and the loading dialog goes. */
    @Test
    public void aRefusedPictureClosesTheLoadingDialog() throws Exception {
        StartTalkActivity write = write(myArticles());
        File empty = File.createTempFile("picked", ".jpg");
        shadowOf(write).callOnActivityResult(0x2001, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(empty)));
        waitFor(() -> "no file was uploaded".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(write.progressDialog.isShowing());
    }
}
