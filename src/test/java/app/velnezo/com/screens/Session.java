package app.velnezo.com.screens;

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

/** Test helpers: a person logged in as LoginActivity (SMS-code mode) stores it, and waiting for replies. */
final class Session {

    private Session() {
    }

    /** Registers/logs in phone on the server stand-in and stores the session as LoginActivity does. */
    static JsonObject login(String phone, String identity) throws Exception {
        post("credit/app/v1/sendVerifyCode", "mobile=" + phone);
        JsonObject data = post("credit/app/v1/login", "mobile=" + phone + "&code=" + StubServer.lastCode(phone))
                .getAsJsonObject("data");
        String sid = data.get("sessionId").getAsString();
        JsonObject info = data.getAsJsonObject("userInfo");
        Context ctx = RuntimeEnvironment.getApplication();
        GlobalUtil.setUserIdentity(ctx, identity);
        SharedPreferences.Editor editor = ctx.getSharedPreferences("authToken", 0).edit();
        editor.putString("authToken", sid);
        editor.putString("user_id", "");
        editor.putString("name", "");
        editor.putString("avatar", "");
        editor.putString("device", Constant.PHONESKUNUM);
        editor.putString("phone", phone);
        editor.putInt("sex", 0);
        editor.putString("email", "");
        editor.commit();
        Constant.authToken = sid;
        GlobalUtil.setUserPhone(ctx, phone);
        GlobalUtil.setIsLogin(ctx, true);
        GlobalUtil.setSessionId(ctx, phone, sid);
        GlobalUtil.setNewUserId(ctx, phone, info.get("userId").getAsInt());
        GlobalUtil.setUserC_Complete(ctx, phone, "1");
        GlobalUtil.setUserP_Complete(ctx, phone, data.get("finishUserInfoFlag").getAsString());
        GlobalUtil.setUserLoginPhone(ctx, phone);
        return data;
    }

    /** A form POST to the credit host, answered as JSON. */
    static JsonObject post(String path, String form) throws Exception {
        HttpURLConnection con = (HttpURLConnection) new URL(Constant.API_URL + path).openConnection();
        con.setRequestMethod("POST");
        con.setDoOutput(true);
        con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        if (!Constant.authToken.isEmpty()) {
            con.setRequestProperty("sessionId", Constant.authToken);
        }
        try (OutputStream out = con.getOutputStream()) {
            out.write(form.getBytes("UTF-8"));
        }
        try (InputStream in = con.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return new JsonParser().parse(s.hasNext() ? s.next() : "{}").getAsJsonObject();
        }
    }

    static String enc(String s) throws Exception {
        return URLEncoder.encode(s, "UTF-8");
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
}
