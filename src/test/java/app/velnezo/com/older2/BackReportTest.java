package app.velnezo.com.older2;

import app.velnezo.com.older.Older;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import app.velnezo.com.AppTestRunner;
import app.velnezo.com.person.ui.userinfo.BackReportActivity;
import stubserver.StubServer;

/** The background-check reports I asked for are listed (bd/main/getBackGroundList). */
@RunWith(AppTestRunner.class)
public class BackReportTest {

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
    }

    @Test
    public void aRequestedCheckIsListedWithItsReportType() throws Exception {
        String other = Older.login("13800000776", "王五");
        Older.login("13800000775", "郑一");
        // the fields UpLoadIDCardActivity sends
        Older.post("http://idcard.example:8080/bd/main/savePersonInfor", "uid=" + other
                + "&realName=王五&idCardNumber=110101199001011234&telNumber=13800000776&reportVersion=2");
        BackReportActivity a = Robolectric.buildActivity(BackReportActivity.class).setup().get();
        Older.waitFor(() -> Older.shows(a, "基础版") && Older.shows(a, "王五"));
    }

    @Test
    public void aCheckWhoseUidIsNotAPlainIntegerIsListed() throws Exception {
        Older.login("13800000775", "郑一");
        Older.post("http://idcard.example:8080/bd/main/savePersonInfor", "uid=776.0"
                + "&realName=王五&idCardNumber=110101199001011234&telNumber=13800000776&reportVersion=3");
        BackReportActivity a = Robolectric.buildActivity(BackReportActivity.class).setup().get();
        Older.waitFor(() -> Older.shows(a, "深度版") && Older.shows(a, "王五"));
    }
}
