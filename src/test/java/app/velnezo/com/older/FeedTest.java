package app.velnezo.com.older;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import app.velnezo.com.AppTestRunner;
import app.velnezo.com.R;
import app.velnezo.com.person.ui.rumor.MyRumorActivity;
import app.velnezo.com.person.ui.rumor.RumorDetailsActivity2;
import app.velnezo.com.person.ui.rumor.PublishRumorActivity;
import app.velnezo.com.ui.archives.ArchivesActivity;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The old feed — publish a post, open it from "my posts", and find it in the archive tab's feed. */
@RunWith(AppTestRunner.class)
public class FeedTest {

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        StubServer.reset();
        Older.login("13800000701", "张三");
    }

    @Test
    public void publishedPostShowsInMyPostsAndArchiveFeed() {
        PublishRumorActivity publish = Robolectric.buildActivity(PublishRumorActivity.class).setup().get();
        ((EditText) publish.findViewById(R.id.text_edit)).setText("今天入职新公司");
        Older.click(publish, R.id.txv_ext);
        Older.waitFor(publish::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertEquals(200, shadowOf(publish).getResultCode());

        MyRumorActivity mine = Robolectric.buildActivity(MyRumorActivity.class).setup().get();
        Older.waitFor(() -> Older.shows(mine, "今天入职新公司"));
        // the post opens from its row
        Older.click(mine.findViewById(R.id.layout_rumor_item));
        RumorDetailsActivity2 post = Robolectric.buildActivity(RumorDetailsActivity2.class,
                shadowOf(mine).getNextStartedActivity()).setup().get();
        Older.waitFor(() -> Older.shows(post, "今天入职新公司"));

        // the archive screen's first tab, the feed: the post's row follows the refresh header and the course header
        ArchivesActivity archives = Robolectric.buildActivity(ArchivesActivity.class).setup().get();
        Older.waitFor(() -> Older.shows(archives, "今天入职新公司"));
        RecyclerView list = archives.findViewById(R.id.rumor_recycle);
        assertTrue(Older.shows(list.findViewHolderForAdapterPosition(2).itemView, "今天入职新公司"));
    }

    @Test
    public void emptyOrOverlongPostIsRefused() {
        PublishRumorActivity publish = Robolectric.buildActivity(PublishRumorActivity.class).setup().get();
        Older.click(publish, R.id.txv_ext);
        assertEquals("请输入内容~", ShadowToast.getTextOfLatestToast());

        StringBuilder longText = new StringBuilder();
        for (int i = 0; i < 301; i++) {
            longText.append('字');
        }
        ((EditText) publish.findViewById(R.id.text_edit)).setText(longText);
        Older.click(publish, R.id.txv_ext);
        assertEquals("输入字数已超300个", ShadowToast.getTextOfLatestToast());
        assertFalse(publish.isFinishing());
    }
}
