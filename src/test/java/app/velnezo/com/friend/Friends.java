package app.velnezo.com.friend;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import app.velnezo.com.share.Constant;
import app.velnezo.com.util.GlobalUtil;
import stubserver.StubServer;

import static org.junit.Assert.assertTrue;

/** Test helpers for the friend area: people on the server stand-in, the stored session, waiting, clicking. */
public final class Friends {

    /** A screen tall enough that every row of the short lists here is laid out (and so bound). */
    public static final String TALL_SCREEN = "w360dp-h6000dp";

    private Friends() {
    }

    /** A user signed in on the server stand-in. */
    public static final class Person {
        final String phone;
        final String name;
        final long id;
        final String session;

        public Person(String phone, String name, long id, String session) {
            this.phone = phone;
            this.name = name;
            this.id = id;
            this.session = session;
        }
    }

    /** Signs a person in by SMS code (credit/app/v1/login, the account is made on first login) and names them. */
    public static Person person(String phone, String name) {
        call(null, "credit/app/v1/sendVerifyCode", "mobile", phone);
        JsonObject d = call(null, "credit/app/v1/login", "mobile", phone, "code", StubServer.lastCode(phone))
                .getAsJsonObject("data");
        Person p = new Person(phone, name, d.getAsJsonObject("userInfo").get("userId").getAsLong(),
                d.get("sessionId").getAsString());
        call(p, "credit/app/user/v1/updateUserInfo", "realName", name);
        return p;
    }

    /** Stores p's session as LoginActivity does after credit/app/v1/login (personal identity). */
    public static Person logIn(Context ctx, Person p) {
        GlobalUtil.setUserIdentity(ctx, "p");
        SharedPreferences.Editor editor = ctx.getSharedPreferences("authToken", 0).edit();
        editor.putString("authToken", p.session);
        editor.putString("user_id", "");
        editor.putString("name", p.name);
        editor.putString("phone", p.phone);
        editor.commit();
        Constant.authToken = p.session;
        GlobalUtil.setUserPhone(ctx, p.phone);
        GlobalUtil.setIsLogin(ctx, true);
        GlobalUtil.setSessionId(ctx, p.phone, p.session);
        GlobalUtil.setNewUserId(ctx, p.phone, (int) p.id);
        GlobalUtil.setUserC_Complete(ctx, p.phone, "1");
        GlobalUtil.setUserP_Complete(ctx, p.phone, "1");
        GlobalUtil.setUserLoginPhone(ctx, p.phone);
        return p;
    }

    /** Makes a and b friends: a asks, b asks back (credit/app/userRelation/v1/addUserRelation). */
    public static void befriend(Person a, Person b) {
        call(a, "credit/app/userRelation/v1/addUserRelation", "friendUserId", String.valueOf(b.id));
        call(b, "credit/app/userRelation/v1/addUserRelation", "friendUserId", String.valueOf(a.id));
    }

    /** Posts form fields to the credit host as p (or anonymously) and returns the reply, which must be code 0. */
    static JsonObject call(Person p, String path, String... kv) {
        try {
            StringBuilder body = new StringBuilder();
            for (int i = 0; i < kv.length; i += 2) {
                body.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
            }
            HttpURLConnection con = (HttpURLConnection) new URL(Constant.API_URL + path).openConnection();
            con.setRequestMethod("POST");
            con.setDoOutput(true);
            con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            if (p != null) {
                con.setRequestProperty("sessionId", p.session);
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

    /** Runs the main looper until the condition holds (replies come on network threads), at most ~8 s. */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            // Advancing the clock lets the frame callbacks (layout of list rows) run.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        assertTrue("timed out (last toast: " + ShadowToast.getTextOfLatestToast() + ")", condition.getAsBoolean());
    }

    /** Starts the screen with the intent its caller made and lets its first frame lay out. */
    public static <T extends Activity> T open(Class<T> cls, Intent intent) {
        T a = Robolectric.buildActivity(cls, intent).setup().get();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return a;
    }

    /** The texts of every TextView the activity's window shows now (list rows included). */
    static List<String> texts(Activity a) {
        List<String> out = new ArrayList<>();
        collect(a.getWindow().getDecorView(), out);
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

    /** The first TextView under root that shows the text, or null. */
    static TextView viewWithText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = viewWithText(g.getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** The list row (a RecyclerView's child) that shows the text, or null. */
    public static View row(Activity a, String text) {
        return rowIn(a.getWindow().getDecorView(), text);
    }

    private static View rowIn(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            View child = v;
            while (child.getParent() instanceof View) {
                if (child.getParent() instanceof RecyclerView) {
                    return child;
                }
                child = (View) child.getParent();
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View r = rowIn(g.getChildAt(i), text);
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    private static long lastClick;

    /** Clicks once the app's fast-click window (600 ms of wall-clock time since the last click) has passed. */
    public static void click(View v) {
        long wait = lastClick + 650 - System.currentTimeMillis();
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS);
        lastClick = System.currentTimeMillis();
        assertTrue(v.performClick());
        ShadowLooper.idleMainLooper();
    }
}
