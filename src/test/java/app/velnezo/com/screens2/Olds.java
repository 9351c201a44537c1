package app.velnezo.com.screens2;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import app.velnezo.com.share.Constant;
import app.velnezo.com.util.GlobalUtil;
import stubserver.StubServer;

/** Test helpers: a logged-in user stored as the app's login code stores it, server calls and waiting. */
final class Olds {

    private Olds() {
    }

    /** Signs phone up/in over the credit host and stores the session as LoginActivity does; returns the session id. */
    static String login(String phone, String identity) throws Exception {
        post(Constant.API_URL + "credit/app/v1/sendVerifyCode", "mobile=" + phone);
        JsonObject data = post(Constant.API_URL + "credit/app/v1/login",
                "mobile=" + phone + "&code=" + StubServer.lastCode(phone)).getAsJsonObject("data");
        String sid = data.get("sessionId").getAsString();
        int uid = data.getAsJsonObject("userInfo").get("userId").getAsInt();
        Context ctx = RuntimeEnvironment.getApplication();
        GlobalUtil.setUserIdentity(ctx, identity);
        SharedPreferences.Editor editor = ctx.getSharedPreferences("authToken", 0).edit();
        editor.putString("authToken", sid);
        editor.putString("user_id", String.valueOf(uid));
        editor.putString("device", Constant.PHONESKUNUM);
        editor.putString("phone", phone);
        editor.commit();
        Constant.authToken = sid;
        GlobalUtil.setUserPhone(ctx, phone);
        GlobalUtil.setIsLogin(ctx, true);
        GlobalUtil.setSessionId(ctx, phone, sid);
        GlobalUtil.setNewUserId(ctx, phone, uid);
        GlobalUtil.setUserC_Complete(ctx, phone, "1");
        GlobalUtil.setUserLoginPhone(ctx, phone);
        return sid;
    }

    /** A form POST (plain fields) with the session as authToken, answered as JSON. */
    static JsonObject form(String url, String sid, String... kv) throws Exception {
        StringBuilder form = new StringBuilder("authToken=" + sid);
        for (int i = 0; i < kv.length; i += 2) {
            form.append('&').append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        return post(url, form.toString());
    }

    static JsonObject post(String url, String form) throws Exception {
        HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
        con.setRequestMethod("POST");
        con.setDoOutput(true);
        con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = con.getOutputStream()) {
            out.write(form.getBytes("UTF-8"));
        }
        try (InputStream in = con.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return new JsonParser().parse(s.hasNext() ? s.next() : "{}").getAsJsonObject();
        }
    }

    /** Drains the main looper until the condition holds (network replies come on other threads). */
    static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper();
        return condition.getAsBoolean();
    }

    /** The app's double-tap guard reads the real clock. */
    static void pause() throws InterruptedException {
        Thread.sleep(650);
    }
}
