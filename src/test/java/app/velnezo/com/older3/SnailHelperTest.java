package app.velnezo.com.older3;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.velnezo.com.AppTestRunner;
import app.velnezo.com.R;
import app.velnezo.com.older.Older;
import app.velnezo.com.person.personentity.JpushEntity;
import app.velnezo.com.person.ui.message.SnailHelperActivity;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.ListDataSave;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 小蜗通知 lists the pushes kept under "jpush_data", clears its unread count and acts on a tap. */
@RunWith(AppTestRunner.class)
public class SnailHelperTest {

    private Context ctx;

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        StubServer.reset();
        Older.login("13800003311", "张三");
        ctx = RuntimeEnvironment.getApplication();
    }

    private static JpushEntity push(String top, String second, String title, String news) {
        String json = "{\"content\":{\"top_status\":\"" + top + "\",\"second_status\":\"" + second
                + "\",\"content\":{\"time\":\"12-15 09:00\",\"title\":\"" + title + "\",\"news\":\"" + news
                + "\",\"id\":\"1\",\"nickname\":\"小蜗\",\"img\":\"\"}}}";
        return new Gson().fromJson(json, JpushEntity.class);
    }

    @Test
    public void storedPushesAreListedAndOpened() {
        List<JpushEntity> pushes = new ArrayList<>();
        pushes.add(push("2", "", "春季招聘会开幕", "example.com/fair"));
        pushes.add(push("1", "4", "钻石充值到账", ""));
        ListDataSave.getInstance(ctx, "jpush_data").setDataList("tag_help", pushes);
        GlobalUtil.setSnailHelper(ctx, 2);
        GlobalUtil.setSizeTotal(ctx, 5);

        SnailHelperActivity snail = Robolectric.buildActivity(SnailHelperActivity.class).setup().get();
        Older.waitFor(() -> Older.shows(snail, "春季招聘会开幕") && Older.shows(snail, "钻石充值到账"));
        assertEquals(0, GlobalUtil.getSnailHelper(ctx));
        assertEquals(3, GlobalUtil.getSizeTotal(ctx));

        View list = snail.findViewById(R.id.rumor_recycle);
        Older.click(shown(list, R.id.ll_system));
        assertEquals("充值成功", ShadowToast.getTextOfLatestToast());
        Older.click(shown(list, R.id.ll_helper));
        Intent link = shadowOf(snail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("http://example.com/fair", link.getDataString());
    }

    /** The shown view with this id under root (list rows hide the half they don't use). */
    private static View shown(View root, int id) {
        if (root.getId() == id && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = shown(((ViewGroup) root).getChildAt(i), id);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    @Test
    public void noPushesShowsTheBlankPage() {
        SnailHelperActivity snail = Robolectric.buildActivity(SnailHelperActivity.class).setup().get();
        assertTrue(snail.findViewById(R.id.ll_no_message).isShown());
        assertFalse(snail.findViewById(R.id.rumor_recycle).isShown());
    }
}
