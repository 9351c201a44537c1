package app.velnezo.com.server2;

import android.support.v4.app.Fragment;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.velnezo.com.AppTestRunner;
import app.velnezo.com.R;
import app.velnezo.com.my.Me;
import app.velnezo.com.newui.BonusDetailActivity;
import app.velnezo.com.newui.ReadPackActivity;
import app.velnezo.com.newui.RegisteredListActivity;
import app.velnezo.com.newui.fragment.TagInvitationFragment;
import app.velnezo.com.definedview.tag.TagWithLine;
import app.velnezo.com.older.Older;
import app.velnezo.com.share.Constant;
import app.velnezo.com.wallet.Wallets;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Once an invitee's resume is complete their red packet opens, and its money is in the bonus records (全部 and 邀请). */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class InvitePacketTest {

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
    }

    @Test
    public void inviteesPacketOpensAndShowsInBonusRecords() throws Exception {
        Wallets.login("13800001511");
        String code = Wallets.call("credit/app/user/v1/userInfo").getAsJsonObject("data").get("inviteCode").getAsString();
        Me.call(Constant.API_URL + "credit/app/v1/sendVerifyCode", null, "mobile", "13800001512");
        String invitee = Me.call(Constant.API_URL + "credit/app/v1/login", null, "mobile", "13800001512",
                "code", StubServer.lastCode("13800001512"), "inviteCode", code).getAsJsonObject("data").get("sessionId").getAsString();
        // the invitee's resume editors save basic info, work history and education
        HttpURLConnection con = (HttpURLConnection) new URL(Constant.API_URL + "credit/app/resume/update").openConnection();
        con.setRequestMethod("POST");
        con.setDoOutput(true);
        con.setRequestProperty("Content-Type", "application/json");
        con.setRequestProperty("sessionId", invitee);
        try (OutputStream os = con.getOutputStream()) {
            os.write(("{\"basicInfo\":{\"name\":\"李四\"},\"workExperiences\":[{\"companyName\":\"蜗牛科技\"}],"
                    + "\"educationExperiences\":[{\"schoolName\":\"北京大学\"}]}").getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, con.getResponseCode());

        RegisteredListActivity list = Robolectric.buildActivity(RegisteredListActivity.class).setup().get();
        TextView packet = Wallets.find(list.getWindow().getDecorView(), R.id.btn_redpackage);
        Wallets.waitFor(() -> "领红包".contentEquals(packet.getText()));
        Wallets.click(packet);
        ReadPackActivity shown = Wallets.next(list, ReadPackActivity.class);
        assertTrue(((TextView) shown.findViewById(R.id.number_tv)).getText().toString().startsWith("10.0"));

        BonusDetailActivity bonus = Robolectric.buildActivity(BonusDetailActivity.class).setup().get();
        TextView balance = bonus.findViewById(R.id.tv_cancarry);
        Wallets.waitFor(() -> "10.00".contentEquals(balance.getText()));
        Wallets.waitFor(() -> Older.shows(bonus, "invitation red packet"));
        assertTrue(Wallets.texts(bonus.getWindow().getDecorView()).contains("+10.00"));
        // and in its 邀请 tab
        Wallets.click(((TagWithLine) bonus.findViewById(R.id.tag_photo)).getTagView());
        Fragment tab = bonus.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TagInvitationFragment).findFirst().get();
        Wallets.waitFor(() -> Older.shows(bonus, "邀请") && Older.shows(tab.getView(), "invitation red packet")); // the first lays the page out
    }
}
