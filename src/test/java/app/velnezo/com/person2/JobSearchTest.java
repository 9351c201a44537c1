package app.velnezo.com.person2;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import app.velnezo.com.my.Me;
import app.velnezo.com.friend.Friends;
import app.velnezo.com.AppTestRunner;
import app.velnezo.com.R;
import app.velnezo.com.newui.cloud.PositionActivity;
import app.velnezo.com.person.ui.userinfo.conlist.PositionSearchListActivity;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** M5: the 职位 screen lists open jobs; its search finds jobs by keyword. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class JobSearchTest {

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
    }

    @Test
    public void browseThenSearchJobs() {
        P2.publishJob("13800006031", "Acme", "Android工程师", "财务会计");
        P2.logIn("13800006032");

        PositionActivity act = Robolectric.buildActivity(PositionActivity.class).setup().get();
        View jobs = act.findViewById(R.id.rumor_recycle);
        Friends.waitFor(() -> P2.rows(jobs).contains("Android工程师") && P2.rows(jobs).contains("财务会计"));

        Me.click(act.findViewById(R.id.ll_search));
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(PositionSearchListActivity.class.getName(), next.getComponent().getClassName());
        PositionSearchListActivity search = Robolectric.buildActivity(PositionSearchListActivity.class, next)
                .setup().get();
        EditText box = search.findViewById(R.id.et_search);
        box.setText("财务");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View list = search.findViewById(R.id.recyclerview);
        Friends.waitFor(() -> P2.rows(list).contains("财务会计"));
        assertFalse(P2.rows(list).contains("Android工程师"));
    }
}
