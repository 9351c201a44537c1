package app.velnezo.com.older5;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import app.velnezo.com.AppTestRunner;
import app.velnezo.com.newui.Company4VisitorActivity;
import app.velnezo.com.older.Older;
import app.velnezo.com.share.Constant;
import stubserver.StubServer;

import static org.junit.Assert.assertTrue;

/** "who viewed me" lists the company whose HR opened the person's resume. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class VisitorsTest {

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
    }

    @Test
    public void companyThatReadTheResumeIsListed() throws Exception {
        int seeker = Accounts.logIn("13900005181", "Seeker");
        Accounts.logIn("13900005182", "Recruiter");
        Older.post("http://api.example/company/create-company", "name=Acme%20Works");
        Older.post(Constant.API_URL + "credit/app/resume/get", "friendId=" + seeker);

        Accounts.logIn("13900005181", "Seeker");
        Company4VisitorActivity visitors = Robolectric.buildActivity(Company4VisitorActivity.class, new Intent())
                .setup().get();
        Older.waitFor(() -> Older.shows(visitors, "Acme Works"));
        assertTrue(Older.shows(visitors, "谁看过我"));
    }
}
