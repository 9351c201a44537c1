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
import org.robolectric.shadows.ShadowToast;

import app.velnezo.com.my.Me;
import app.velnezo.com.friend.Friends;
import app.velnezo.com.AppTestRunner;
import app.velnezo.com.R;
import app.velnezo.com.screens3.Screens;
import app.velnezo.com.newui.cloud.PositionActivity;
import app.velnezo.com.person.ui.company.PostDetailActivity2;
import app.velnezo.com.person.ui.resume.AttentionPositionActivity;
import app.velnezo.com.person.ui.userinfo.conlist.PositionSearchListActivity;
import app.velnezo.com.startup.Steps;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The 职位 screen lists open jobs; its search finds jobs by keyword. */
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
        People.publishJob("13800006031", "Acme", "Android工程师", "财务会计");
        People.logIn("13800006032");

        PositionActivity act = Robolectric.buildActivity(PositionActivity.class).setup().get();
        View jobs = act.findViewById(R.id.rumor_recycle);
        Friends.waitFor(() -> People.rows(jobs).contains("Android工程师") && People.rows(jobs).contains("财务会计"));

        Me.click(act.findViewById(R.id.ll_search));
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(PositionSearchListActivity.class.getName(), next.getComponent().getClassName());
        PositionSearchListActivity search = Robolectric.buildActivity(PositionSearchListActivity.class, next)
                .setup().get();
        EditText box = search.findViewById(R.id.et_search);
        box.setText("财务");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View list = search.findViewById(R.id.recyclerview);
        Friends.waitFor(() -> People.rows(list).contains("财务会计"));
        assertFalse(People.rows(list).contains("Android工程师"));
    }

    /** A job favourited on its page is listed under 职位's more menu → 关注的职位; un-favouriting takes it off. */
    @Test
    public void favouritedJobIsListedUntilUnfavourited() {
        People.publishJob("13800006033", "Acme", "Android工程师");
        People.logIn("13800006034");
        PositionActivity act = Robolectric.buildActivity(PositionActivity.class).setup().get();
        View jobs = act.findViewById(R.id.rumor_recycle);
        Friends.waitFor(() -> People.rows(jobs).contains("Android工程师"));
        favourite(row(act, jobs), "已关注");

        Steps.forgetStarted(act);
        Steps.click(act.findViewById(R.id.iv_more));
        Steps.click(Screens.withText(shadowOf(act.getApplication()).getLatestPopupWindow().getContentView(), "关注的职位"));
        AttentionPositionActivity fav = (AttentionPositionActivity) Steps.open(Steps.next(act));
        View list = fav.findViewById(R.id.talkRecyclerview);
        Friends.waitFor(() -> People.rows(list).contains("Android工程师") && People.rows(list).contains("Acme"));

        favourite(row(fav, list), "已取消关注");
        AttentionPositionActivity again = Robolectric.buildActivity(AttentionPositionActivity.class).setup().get();
        Friends.waitFor(() -> again.findViewById(R.id.ll_no_message).getVisibility() == View.VISIBLE);
        assertFalse(People.rows(again.findViewById(R.id.talkRecyclerview)).contains("Android工程师"));
    }

    /** Taps the job's row in list and returns the page it opens (the job's page). */
    private static PostDetailActivity2 row(android.app.Activity from, View list) {
        View v = shown(list, "Android工程师");
        while (!(v.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        Steps.forgetStarted(from);
        Steps.click(v);
        return (PostDetailActivity2) Steps.open(Steps.next(from));
    }

    private static View shown(View v, String text) {
        if (v instanceof android.widget.TextView && text.equals(((android.widget.TextView) v).getText().toString())) {
            return v;
        }
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            View found = shown(((android.view.ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps 关注 on the job's page once it has loaded, and waits for the toast saying what it did. */
    private static void favourite(PostDetailActivity2 page, String toast) {
        Friends.waitFor(() -> People.rows(page.findViewById(R.id.xrv_position)).contains("Android工程师"));
        Steps.click(page.findViewById(R.id.tv_fav));
        Friends.waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }
}
