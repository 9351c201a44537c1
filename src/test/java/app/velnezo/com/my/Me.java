package app.velnezo.com.my;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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

import app.velnezo.com.R;
import app.velnezo.com.share.Constant;
import app.velnezo.com.MainActivity;
import app.velnezo.com.util.GlobalUtil;
import stubserver.StubServer;

import static org.junit.Assert.assertTrue;

/** Shared steps of the "my page" tests: the person's stored session, a job on the server, waiting, clicking. */
public final class Me {

    private Me() {
    }

    /**
     * Signs a job seeker in on the server (credit/app/v1/login by SMS code) and stores the session as
     * LoginActivity does after that reply; returns the home screen's intent as LoginActivity builds it.
     */
    public static Intent login(String phone) {
        Context ctx = RuntimeEnvironment.getApplication();
        post(Constant.API_URL + "credit/app/v1/sendVerifyCode", null, "mobile", phone);
        JsonObject data = post(Constant.API_URL + "credit/app/v1/login", null, "mobile", phone,
                "code", StubServer.lastCode(phone)).getAsJsonObject("data");
        String sid = data.get("sessionId").getAsString();
        GlobalUtil.setUserIdentity(ctx, "p");
        SharedPreferences.Editor editor = ctx.getSharedPreferences("authToken", 0).edit();
        editor.putString("authToken", sid);
        editor.putString("user_id", "");
        editor.putString("device", Constant.PHONESKUNUM);
        editor.putString("phone", phone);
        editor.commit();
        Constant.authToken = sid;
        GlobalUtil.setUserPhone(ctx, phone);
        GlobalUtil.setIsLogin(ctx, true);
        GlobalUtil.setSessionId(ctx, phone, sid);
        GlobalUtil.setNewUserId(ctx, phone, data.getAsJsonObject("userInfo").get("userId").getAsInt());
        GlobalUtil.setUserC_Complete(ctx, phone, "1");
        GlobalUtil.setUserP_Complete(ctx, phone, data.get("finishUserInfoFlag").getAsString());
        GlobalUtil.setUserLoginPhone(ctx, phone);
        Intent main = new Intent(ctx, MainActivity.class);
        main.putExtra("source", "logo_in");
        return main;
    }

    /** An HR (credit login) with a company (the company form's fields) and one open job, made through the server's API; returns the job id. */
    public static long publishJob(String hrPhone, String company, String position) {
        post(Constant.API_URL + "credit/app/v1/sendVerifyCode", null, "mobile", hrPhone);
        String session = post(Constant.API_URL + "credit/app/v1/login", null, "mobile", hrPhone,
                "code", StubServer.lastCode(hrPhone)).getAsJsonObject("data").get("sessionId").getAsString();
        post("http://api.example/company/create-company", session, "name", company, "indfirid", "1", "indid", "101",
                "sizeid", "2", "financle", "1", "address", "中关村大街1号", "welfare_ids", "1,2");
        post("http://api.example/job/add-job", session, "position", position, "descp", position + " wanted",
                "city", "北京市");
        JsonObject list = post(Constant.API_URL + "credit/app/job/getJobListByType", session, "keyword", position);
        return list.getAsJsonObject("data").getAsJsonArray("data").get(0).getAsJsonObject().get("jid").getAsLong();
    }

    /** A form POST (session in the header and as authToken) answered with success (code 0 / status 1). */
    public static JsonObject post(String url, String session, String... kv) {
        JsonObject o = call(url, session, kv);
        assertTrue(url + " -> " + o, ok(o));
        return o;
    }

    static boolean ok(JsonObject o) {
        return o.has("code") ? o.get("code").getAsInt() == 0 : o.get("status").getAsInt() == 1;
    }

    /** A form POST (session in the header and as authToken); the reply as it comes. */
    public static JsonObject call(String url, String session, String... kv) {
        try {
            StringBuilder body = new StringBuilder(session == null ? "" : "authToken=" + session);
            for (int i = 0; i < kv.length; i += 2) {
                body.append(body.length() == 0 ? "" : "&").append(kv[i]).append('=')
                        .append(URLEncoder.encode(kv[i + 1], "UTF-8"));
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
                text = s.hasNext() ? s.next() : "{}";
            }
            return new JsonParser().parse(text).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new AssertionError(url, e);
        }
    }

    /** Drains the main looper until cond holds (network replies come on other threads), at most ~8 s. */
    static void waitFor(BooleanSupplier cond) {
        for (int i = 0; i < 400 && !cond.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper();
        assertTrue("condition not reached (last toast: " + ShadowToast.getTextOfLatestToast() + ")",
                cond.getAsBoolean());
    }

    /**
     * Taps after the app's 600 ms double-tap guard (Utils.isFastClick1, on the wall clock) has passed.
     */
    public static void click(View v) {
        try {
            Thread.sleep(610);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS);
        assertTrue(v.performClick());
        ShadowLooper.idleMainLooper();
    }

    static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Every TextView text the window shows now (list rows included). */
    static List<String> texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /** The texts of a list's rows, laid out on a phone-sized screen. */
    public static List<String> rows(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return texts(list);
    }

    public static List<String> texts(View root) {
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
