package app.velnezo.com.person2;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.velnezo.com.share.Constant;
import app.velnezo.com.util.GlobalUtil;
import stubserver.StubServer;

import static org.junit.Assert.assertTrue;

/** Shared steps of these tests: people on the server stand-in, the stored session, waiting, clicking. */
final class P2 {

    private P2() {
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
        Context ctx = RuntimeEnvironment.getApplication();
        String sid = session(phone);
        int id = id(sid);
        GlobalUtil.setUserIdentity(ctx, "p");
        SharedPreferences.Editor editor = ctx.getSharedPreferences("authToken", 0).edit();
        editor.putString("authToken", sid);
        editor.putString("user_id", "");
        editor.putString("phone", phone);
        editor.commit();
        Constant.authToken = sid;
        GlobalUtil.setUserPhone(ctx, phone);
        GlobalUtil.setIsLogin(ctx, true);
        GlobalUtil.setSessionId(ctx, phone, sid);
        GlobalUtil.setNewUserId(ctx, phone, id);
        GlobalUtil.setUserC_Complete(ctx, phone, "1");
        GlobalUtil.setUserP_Complete(ctx, phone, "1");
        GlobalUtil.setUserLoginPhone(ctx, phone);
        return sid;
    }

    /** The user id behind a session (credit/app/user/v1/userInfo). */
    static int id(String session) {
        return call(session, "credit/app/user/v1/userInfo").getAsJsonObject("data").get("userId").getAsInt();
    }

    /** An HR with a company publishes a job through the server's API (job/add-job on the api host). */
    static void publishJob(String hrPhone, String company, String... positions) {
        String hr = session(hrPhone);
        post("http://api.example/company/create-company", hr, "name", company);
        for (String position : positions) {
            post("http://api.example/job/add-job", hr, "position", position, "descp", position + " wanted",
                    "city", "北京市");
        }
    }

    /** Posts form fields to the credit host (session in the header); the reply must be code 0. */
    static JsonObject call(String session, String path, String... kv) {
        JsonObject o = post(Constant.API_URL + path, session, kv);
        assertTrue(path + " -> " + o, o.get("code").getAsInt() == 0);
        return o;
    }

    /** A form POST (session in the header and as authToken); the reply as it comes. */
    static JsonObject post(String url, String session, String... kv) {
        try {
            StringBuilder body = new StringBuilder(session == null ? "" : "authToken=" + session);
            for (int i = 0; i < kv.length; i += 2) {
                body.append(body.length() == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
            }
            HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
            con.setRequestMethod("POST");
            con.setDoOutput(true);
            con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            if (session != null) {
                con.setRequestProperty("sessionId", session);
            }
            try (OutputStream os = con.getOutputStream()) {
                os.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            String text;
            try (InputStream in = con.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
                text = s.hasNext() ? s.next() : "";
            }
            return new JsonParser().parse(text).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new AssertionError(url, e);
        }
    }

    /** Runs the main looper until the condition holds (replies come on network threads), at most ~8 s. */
    static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        assertTrue("timed out (last toast: " + ShadowToast.getTextOfLatestToast() + ")", condition.getAsBoolean());
    }

    /** Taps once the app's 600 ms double-tap guard (wall clock) has passed. */
    static void click(View v) {
        try {
            Thread.sleep(650);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS);
        assertTrue(v.performClick());
        ShadowLooper.idleMainLooper();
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
        return texts(list);
    }

    /** Every TextView text under root. */
    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }
}
