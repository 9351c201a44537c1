package app.velnezo.com.person3;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.velnezo.com.AppTestRunner;
import app.velnezo.com.R;
import app.velnezo.com.my.Me;
import app.velnezo.com.newui.ReadPackActivity;
import app.velnezo.com.person.ui.resume.EditResumeActivity2;
import app.velnezo.com.share.Constant;
import app.velnezo.com.startup.Steps;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** With work history and education on the resume, the tips bar claims the resume red packet. */
@RunWith(AppTestRunner.class)
public class RedPacketTest {

    private static final String PHONE = "13800006601";

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
    }

    @Test
    public void claimTheResumeRedPacketOnce() throws Exception {
        Me.login(PHONE);
        saveResume("{\"basicInfo\":{\"name\":\"王五\",\"mobile\":\"" + PHONE + "\"},"
                + "\"workExperiences\":[{\"companyName\":\"蜗牛科技\",\"positionName\":\"Java开发\"}],"
                + "\"educationExperiences\":[{\"schoolName\":\"北京大学\",\"major\":\"计算机\"}]}");

        EditResumeActivity2 resume = Robolectric.buildActivity(EditResumeActivity2.class).setup().get();
        View tips = resume.findViewById(R.id.top_tips_ll);
        Steps.waitFor(() -> tips.getVisibility() == View.VISIBLE);
        Steps.forgetStarted(resume);
        Steps.click(tips);
        Intent pack = Steps.next(resume);
        assertEquals(ReadPackActivity.class.getName(), pack.getComponent().getClassName());
        assertEquals(500, pack.getIntExtra("money", 0));
        ReadPackActivity shown = Robolectric.buildActivity(ReadPackActivity.class, pack).setup().get();
        assertTrue(((TextView) shown.findViewById(R.id.number_tv)).getText().toString().startsWith("5.0"));
        assertEquals(1, StubServer.records("ledger"));

        // claimed once: the status the tips bar reads now hides it
        assertEquals(2, Me.post(Constant.API_URL + "credit/app/resume/getResumeRewardStatus", Constant.authToken)
                .getAsJsonObject("data").get("rewardFlag").getAsInt());
    }

    /** Saves the resume as the editors do (credit/app/resume/update, a JSON body in the session). */
    private static void saveResume(String json) throws Exception {
        HttpURLConnection con = (HttpURLConnection) new URL(Constant.API_URL + "credit/app/resume/update").openConnection();
        con.setRequestMethod("POST");
        con.setDoOutput(true);
        con.setRequestProperty("Content-Type", "application/json");
        con.setRequestProperty("sessionId", Constant.authToken);
        try (OutputStream os = con.getOutputStream()) {
            os.write(json.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, con.getResponseCode());
    }
}
