package app.velnezo.com.company;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import app.velnezo.com.AppTestRunner;
import app.velnezo.com.MainActivity;
import app.velnezo.com.R;
import app.velnezo.com.person.ui.friend.AddEvaluateActivity;
import app.velnezo.com.person.ui.hefiles.JavaScriptinterface;
import app.velnezo.com.person.ui.hefiles.JournalDetailActivity;
import app.velnezo.com.person.ui.idcard.UpLoadIDCardActivity;
import app.velnezo.com.person.ui.userinfo.conlist.TalentSearchListActivity;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 人才 tab: talent pool, talent search, a candidate's archive and the bridge actions on it. */
@RunWith(AppTestRunner.class)
public class TalentTest {

    private static final String HR = "13900000011";
    private static final String SEEKER = "13800000012";

    private String[] seeker;
    private MainActivity main;

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
        seeker = Hr.newPerson(SEEKER, "张三", "Java开发");
        Hr.newPerson("13800000013", "李四", "UI设计");
        main = Hr.home(Hr.newHr(HR), 0);
    }

    private View talentRow(String name) {
        return Hr.row(Hr.tab(main, 0).getView().findViewById(R.id.rumor_recycle), name);
    }

    @Test
    public void talentPoolListsJobSeekers() {
        assertNotNull(talentRow("张三"));
        assertNotNull(talentRow("李四"));
    }

    @Test
    public void talentSearchFindsByKeyword() {
        TalentSearchListActivity search = openSearch();
        search("张三", search);
        XRecyclerView list = search.findViewById(R.id.recyclerview);
        Hr.row(list, "张三");
        assertEquals(3, list.getAdapter().getItemCount()); // header, the one match, footer
        // a keyword nobody matches shows the empty view
        search("王五", search);
        Hr.waitFor(() -> search.findViewById(R.id.ll_no_message).getVisibility() == View.VISIBLE);
    }

    @Test
    public void archiveBridgeActionsCallChatEvaluateAddFriendCheck() {
        Hr.click(Hr.inRow(talentRow("张三"), R.id.rl_item));
        Intent open = Hr.started(main, JournalDetailActivity.class);
        assertTrue(open.getStringExtra("urlPath").contains("uid=" + seeker[1]));
        JournalDetailActivity archive = Robolectric.buildActivity(JournalDetailActivity.class, open).setup().get();
        JavaScriptinterface page = (JavaScriptinterface) shadowOf(Hr.find(archive.getWindow().getDecorView(), WebView.class))
                .getJavascriptInterface("android");

        Hr.pause();
        page.Call(seeker[1] + "," + SEEKER);
        Intent dial = shadowOf(archive).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertTrue(dial.getData().toString().contains(SEEKER));

        page.chitChat(seeker[1] + "," + SEEKER);
        Hr.waitFor(() -> shadowOf(archive).peekNextStartedActivity() != null);
        assertNotNull(shadowOf(archive).getNextStartedActivity());

        page.comment(seeker[1]);
        Intent evaluate = shadowOf(archive).getNextStartedActivity();
        assertEquals(AddEvaluateActivity.class.getName(), evaluate.getComponent().getClassName());
        assertEquals(Integer.parseInt(seeker[1]), evaluate.getIntExtra("touid", 0));

        Hr.pause();
        page.touchToarchives(seeker[1] + ",2");
        Hr.waitFor(() -> "request sent".equals(ShadowToast.getTextOfLatestToast()));

        page.bgCheck(seeker[1] + "," + SEEKER);
        Intent check = shadowOf(archive).getNextStartedActivity();
        assertEquals(UpLoadIDCardActivity.class.getName(), check.getComponent().getClassName());
        assertEquals(SEEKER, check.getStringExtra("mobile"));
    }

    private TalentSearchListActivity openSearch() {
        Hr.click(Hr.tab(main, 0).getView().findViewById(R.id.fl_search));
        Intent next = Hr.started(main, TalentSearchListActivity.class);
        return Robolectric.buildActivity(TalentSearchListActivity.class, next).setup().get();
    }

    private static void search(String keyword, TalentSearchListActivity search) {
        EditText box = search.findViewById(R.id.et_search);
        box.setText(keyword);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }
}
