package app.velnezo.com.person2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.velnezo.com.friend.Friends;
import app.velnezo.com.my.Me;
import app.velnezo.com.share.Constant;
import stubserver.StubServer;

import static org.junit.Assert.assertTrue;

/** Shared steps of these tests: people on the server stand-in and the stored session (waiting, clicking: Friends, Me). */
final class People {

    private People() {
    }

    /** Signs in by SMS code (credit/app/v1/login; extra fields such as inviteCode go with it); returns the session. */
    static String session(String phone, String... extra) {
        call(null, "credit/app/v1/sendVerifyCode", "mobile", phone);
        String[] kv = new String[4 + extra.length];
        kv[0] = "mobile";
        kv[1] = phone;
        kv[2] = "code";
        kv[3] = StubServer.lastCode(phone);
        System.arraycopy(extra, 0, kv, 4, extra.length);
        return call(null, "credit/app/v1/login", kv).getAsJsonObject("data").get("sessionId").getAsString();
    }

    /** Signs in and stores the session as LoginActivity does after credit/app/v1/login; returns the session. */
    static String logIn(String phone) {
        String sid = session(phone);
        Friends.logIn(RuntimeEnvironment.getApplication(), new Friends.Person(phone, "", id(sid), sid));
        return sid;
    }

    /** The user id behind a session (credit/app/user/v1/userInfo). */
    static int id(String session) {
        return call(session, "credit/app/user/v1/userInfo").getAsJsonObject("data").get("userId").getAsInt();
    }

    /** An HR with a company publishes a job through the server's API (job/add-job on the api host). */
    static void publishJob(String hrPhone, String company, String... positions) {
        String hr = session(hrPhone);
        Me.post("http://api.example/company/create-company", hr, "name", company);
        for (String position : positions) {
            Me.post("http://api.example/job/add-job", hr, "position", position, "descp", position + " wanted",
                    "city", "北京市");
        }
    }

    /** Posts form fields to the credit host (session in the header); the reply must be code 0. */
    static JsonObject call(String session, String path, String... kv) {
        JsonObject o = Me.call(Constant.API_URL + path, session, kv);
        assertTrue(path + " -> " + o, o.get("code").getAsInt() == 0);
        return o;
    }

    /** The first text field under root, or null. */
    static EditText edit(View root) {
        if (root instanceof EditText) {
            return (EditText) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                EditText e = edit(g.getChildAt(i));
                if (e != null) {
                    return e;
                }
            }
        }
        return null;
    }

    /** The texts of a list's rows, laid out on a tall phone screen (so every row is bound). */
    static List<String> rows(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return Me.texts(list);
    }
}
