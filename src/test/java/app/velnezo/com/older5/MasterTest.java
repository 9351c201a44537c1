package app.velnezo.com.older5;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.velnezo.com.AppTestRunner;
import app.velnezo.com.R;
import app.velnezo.com.older.Older;
import app.velnezo.com.ui.master.ApplyMasterActivity;
import app.velnezo.com.ui.master.MasterActivity;
import app.velnezo.com.ui.master.NewApprenticeActivity;
import app.velnezo.com.wallet.Wallets;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A person asks another to be their master; the master agrees; the pupil then lists that master. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class MasterTest {

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
    }

    @Test
    public void applicationReachesTheMasterWhoAgrees() throws Exception {
        String master = Older.login("13900005121", "Master");
        Older.login("13900005122", "Pupil");
        Intent ask = new Intent().putExtra("name", "Master").putExtra("user_id", Long.parseLong(master));
        ApplyMasterActivity apply = Robolectric.buildActivity(ApplyMasterActivity.class, ask).setup().get();
        EditText content = apply.findViewById(R.id.content_edit);
        assertTrue(content.getText().toString().contains("请求拜你为师"));

        content.setText("");
        Older.click(apply, R.id.txv_ext);
        assertEquals("请输入拜师的内容", ShadowToast.getTextOfLatestToast());

        content.setText("Please teach me code review");
        Older.click(apply, R.id.txv_ext);
        Older.waitFor(apply::isFinishing);
        assertEquals("拜师成功", ShadowToast.getTextOfLatestToast());

        Older.login("13900005121", "Master");
        NewApprenticeActivity fresh = Robolectric.buildActivity(NewApprenticeActivity.class, new Intent()).setup().get();
        Older.waitFor(() -> Older.shows(fresh, "Please teach me code review"));
        View agree = Older.byText(fresh.getWindow().getDecorView(), "Please teach me code review")
                .getRootView().findViewById(R.id.agree);
        Older.click(agree);
        Older.waitFor(() -> Older.shows(fresh, "已同意"));

        // the pupil now finds a master on the master/apprentice screen
        Older.login("13900005122", "Pupil");
        ActivityController<MasterActivity> screen = Robolectric.buildActivity(MasterActivity.class,
                new Intent().putExtra("is_master", true)).setup();
        MasterActivity network = screen.get();
        Older.waitFor(() -> Older.shows(network, "共1位师傅"));

        // leaving during a pull to refresh: the late reply finds no list view
        XRecyclerView list = network.findViewById(R.id.my_master_recyle);
        list.setRefreshing(true);
        screen.pause().stop().destroy();
        Older.waitFor(() -> list.getAdapter().getItemCount() > 2);
    }

    /** A load-more that fails on the network is asked for again by the next one, so its page is not skipped. */
    @Test
    @Config(qualifiers = "w360dp-h6000dp") // a screen tall enough for the whole list, its end included
    public void failedLoadMoreIsAskedForAgain() throws Exception {
        mastersOfPupil(11);
        MasterActivity network = Robolectric.buildActivity(MasterActivity.class,
                new Intent().putExtra("is_master", true)).setup().get();
        XRecyclerView list = network.findViewById(R.id.my_master_recyle);
        Older.waitFor(() -> Wallets.rowTexts(list).contains("共11位师傅"));

        StubServer.stop();
        loadMore(list);
        Wallets.settle();
        // the stand-in comes back empty; the same people take the same masters again
        StubServer.start();
        mastersOfPupil(11);
        loadMore(list);
        Wallets.settle();
        List<String> rows = Wallets.rowTexts(list);
        for (int i = 1; i <= 11; i++) {
            assertTrue(rows.toString(), rows.contains("Master " + i));
        }
    }

    /** Masters "Master 1".."Master n" each agree to the same pupil, who is logged in at the end. */
    private static void mastersOfPupil(int n) throws Exception {
        String[] ids = new String[n];
        for (int i = 0; i < n; i++) {
            ids[i] = Older.login("139000052" + (10 + i), "Master");
            Map<String, Object> name = new HashMap<>();
            name.put("nickname", "Master " + (i + 1));
            Older.board("users/updateNickname", name);
        }
        Older.login("13900005299", "Pupil");
        for (int i = 0; i < n; i++) {
            Map<String, Object> ask = new HashMap<>();
            ask.put("userId", Long.parseLong(ids[i]));
            ask.put("content", "teach me");
            Older.board("apprenticeship/applyApprenticeship", ask);
        }
        for (int i = 0; i < n; i++) {
            Older.login("139000052" + (10 + i), "Master");
            Map<String, Object> agree = new HashMap<>();
            agree.put("applicationId", i + 1);
            agree.put("status", 1);
            Older.board("apprenticeship/operateApprenticeApplication", agree);
        }
        Older.login("13900005299", "Pupil");
    }

    /** A scroll of the list that settles with its end on screen, which asks for the next page. */
    private static void loadMore(XRecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        ShadowLooper.idleMainLooper();
    }
}
