package app.velnezo.com.company5;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.velnezo.com.AppTestRunner;
import app.velnezo.com.MainActivity;
import app.velnezo.com.R;
import app.velnezo.com.company2.Jobs;
import app.velnezo.com.person.ui.message.SnailHelperActivity;
import app.velnezo.com.person.ui.message.SnailJobWantedActivity;
import app.velnezo.com.person.ui.resume.AcceptListActivity;
import app.velnezo.com.startup.Steps;
import cn.jpush.android.api.JPushInterface;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;

/** JPush's custom messages, handed to the app's receiver as JPush delivers them, listed by the screens that show them. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class PushTest {

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
    }

    @Test
    public void pushesShowInTheirListsAndTheHrsOpensItsApplicants() {
        Intent home = Firm.hr("13900000521");
        String job = Firm.post("Java开发");
        MainActivity main = Jobs.home(home, 1);
        push("{\"top_status\":\"3\",\"second_status\":\"1\",\"time\":\"12:00\",\"content\":{\"title\":\"新的应聘\","
                + "\"data\":[{\"jid\":\"" + job + "\",\"position\":\"Java开发\",\"num\":\"2\",\"wagemin\":\"10\",\"wagemax\":\"20\"}]}}");
        RecyclerView list = Jobs.tab(main, 1).getView().findViewById(R.id.jobfair_recycle);
        Steps.forgetStarted(main);
        Steps.click(Jobs.inRow(Jobs.row(list, "Java开发"), R.id.ll_total));
        Intent applicants = Steps.next(main);
        assertEquals(AcceptListActivity.class.getName(), applicants.getComponent().getClassName());
        assertEquals(job, applicants.getStringExtra("job_id"));

        // a 小蜗助手 notice and a job recommendation go to their own screens
        push("{\"top_status\":\"2\",\"content\":{\"title\":\"简历刷新小技巧\",\"time\":\"12:01\"}}");
        push("{\"time\":\"12:02\",\"content\":{\"data\":[{\"jid\":\"" + job + "\",\"position\":\"Android开发\"}]}}");
        SnailHelperActivity helper = Robolectric.buildActivity(SnailHelperActivity.class).setup().get();
        Jobs.row(helper.findViewById(R.id.rumor_recycle), "简历刷新小技巧");
        SnailJobWantedActivity wanted = Robolectric.buildActivity(SnailJobWantedActivity.class).setup().get();
        Jobs.row(wanted.findViewById(R.id.rumor_recycle), "Android开发");
    }

    /** The broadcast JPush delivers for a custom message, to the app's receiver. */
    private static void push(String message) {
        Context app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).addCategory(app.getPackageName())
                .setPackage(app.getPackageName()).putExtra(JPushInterface.EXTRA_MESSAGE, message));
        ShadowLooper.idleMainLooper();
    }
}
