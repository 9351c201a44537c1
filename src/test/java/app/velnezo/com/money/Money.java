package app.velnezo.com.money;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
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
import static org.robolectric.Shadows.shadowOf;

/** Test helpers of the money area: a person's session (stored as LoginActivity does), calls, waiting, taps. */
final class Money {

    private Money() {
    }

    /** Signs phone in by SMS code on the server stand-in and stores the session as the login screen does. */
    static String login(String phone) {
        Constant.authToken = "";
        call("credit/app/v1/sendVerifyCode", "mobile", phone);
        JsonObject data = call("credit/app/v1/login", "mobile", phone, "code", StubServer.lastCode(phone))
                .getAsJsonObject("data");
        String sid = data.get("sessionId").getAsString();
        Context ctx = RuntimeEnvironment.getApplication();
        GlobalUtil.setUserIdentity(ctx, "p");
        SharedPreferences.Editor editor = ctx.getSharedPreferences("authToken", 0).edit();
        editor.putString("authToken", sid);
        editor.putString("phone", phone);
        editor.commit();
        Constant.authToken = sid;
        GlobalUtil.setUserPhone(ctx, phone);
        GlobalUtil.setIsLogin(ctx, true);
        GlobalUtil.setSessionId(ctx, phone, sid);
        GlobalUtil.setNewUserId(ctx, phone, data.getAsJsonObject("userInfo").get("userId").getAsInt());
        GlobalUtil.setUserLoginPhone(ctx, phone);
        return sid;
    }

    /** A form POST to the credit host with the stored session; the reply must be code 0. */
    static JsonObject call(String path, String... kv) {
        try {
            StringBuilder body = new StringBuilder();
            for (int i = 0; i < kv.length; i += 2) {
                body.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
            }
            HttpURLConnection con = (HttpURLConnection) new URL(Constant.API_URL + path).openConnection();
            con.setRequestMethod("POST");
            con.setDoOutput(true);
            con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            if (Constant.authToken != null && !Constant.authToken.isEmpty()) {
                con.setRequestProperty("sessionId", Constant.authToken);
            }
            try (OutputStream os = con.getOutputStream()) {
                os.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            String text;
            try (InputStream in = con.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
                text = s.hasNext() ? s.next() : "";
            }
            JsonObject o = new JsonParser().parse(text).getAsJsonObject();
            assertTrue(path + " -> " + text, o.get("code").getAsInt() == 0);
            return o;
        } catch (java.io.IOException e) {
            throw new AssertionError(path, e);
        }
    }

    /** Runs the main looper until cond holds (replies come on network threads), at most ~10 s. */
    static void waitFor(BooleanSupplier cond) {
        for (int i = 0; i < 500; i++) {
            if (cond.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        throw new AssertionError("timed out (last toast: " + ShadowToast.getTextOfLatestToast() + ")");
    }

    /** Lets the screens' 600 ms double-tap guard pass (real clock), then taps. */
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

    /** Waits for a toast showing text. */
    static void toast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The next screen a has started (waiting for it), opened as the system would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity a, Class<T> screen) {
        Intent[] out = new Intent[1];
        waitFor(() -> (out[0] = shadowOf(a).getNextStartedActivity()) != null);
        org.junit.Assert.assertEquals(screen.getName(), out[0].getComponent().getClassName());
        return Robolectric.buildActivity(screen, out[0]).setup().get();
    }

    /** Every TextView text under v. */
    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }
}
