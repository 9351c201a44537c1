package app.velnezo.com.older;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.TimeUnit;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import app.velnezo.com.share.Constant;
import app.velnezo.com.util.GlobalUtil;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import stubserver.StubServer;

import static org.junit.Assert.assertTrue;
import java.util.Map;
import android.view.ViewGroup;
import android.widget.TextView;
import app.velnezo.com.util.EncryAndDecip;

/**
 * Shared steps of the older-screen tests: a person signed up with a password (api-extend/register-code1)
 * and logged in through api-extend/login2, stored as LoginActivity stores that reply (request 103), since
 * these gen-2 screens read the uid it keeps; waiting and clicking.
 */
public final class Older {

    private Older() {
    }

    /** Registers phone on the server stand-in, logs it in and stores the session; returns the uid. */
    public static String login(String phone, String name) throws Exception {
        Constant.authToken = "";
        post("http://credit.example/credit/app/v1/sendVerifyCode", "mobile=" + phone);
        post("http://api.example/api-extend/register-code1", "phone=" + phone + "&password=abc12345&identity=p&vercode="
                + StubServer.lastCode(phone));
        JsonObject d = post("http://api.example/api-extend/login2", "phone=" + phone + "&password=abc12345&identity=p")
                .getAsJsonObject("data");
        Context ctx = RuntimeEnvironment.getApplication();
        GlobalUtil.setUserIdentity(ctx, "p");
        SharedPreferences.Editor editor = ctx.getSharedPreferences("authToken", 0).edit();
        editor.putString("authToken", d.get("authToken").getAsString());
        editor.putString("user_id", d.get("uid").getAsString());
        editor.putString("name", name);
        editor.putString("avatar", "");
        editor.putString("device", Constant.PHONESKUNUM);
        editor.putString("phone", phone);
        editor.putInt("sex", 0);
        editor.putString("email", "");
        editor.commit();
        Constant.authToken = d.get("authToken").getAsString();
        GlobalUtil.setIsLogin(ctx, true);
        GlobalUtil.setUserLoginPhone(ctx, phone);
        GlobalUtil.setUserPhone(ctx, phone);
        return d.get("uid").getAsString();
    }

    /** A form POST to one of the server stand-in's hosts, answered as JSON. */
    public static JsonObject post(String url, String form) throws Exception {
        HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
        con.setRequestMethod("POST");
        con.setDoOutput(true);
        con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        if (!Constant.authToken.isEmpty()) {
            form = form + "&authToken=" + URLEncoder.encode(Constant.authToken, "UTF-8");
        }
        try (OutputStream out = con.getOutputStream()) {
            out.write(form.getBytes("UTF-8"));
        }
        try (InputStream in = con.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return new JsonParser().parse(s.hasNext() ? s.next() : "{}").getAsJsonObject();
        }
    }

    /** An encrypted request to the board host with the stored session, as the app sends it; the decrypted reply. */
    public static JsonObject board(String path, Map<String, Object> req) throws Exception {
        req.put("authToken", Constant.authToken);
        req.put("device", Constant.PHONESKUNUM);
        JsonObject reply = post("http://board.example/apis/" + path,
                "requestInfo=" + URLEncoder.encode(EncryAndDecip.EncryptTransform(req), "UTF-8"));
        return new JsonParser().parse(EncryAndDecip.DecrypTransform(reply.get("responseData").getAsString()))
                .getAsJsonObject();
    }

    /** The first text view under root that shows exactly text, or null. */
    public static View byText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = byText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** Stops the stand-in; port 80 then answers one request with HTTP 500 and no body. Shut it down after. */
    public static MockWebServer serverError() throws Exception {
        StubServer.stop();
        MockWebServer down = new MockWebServer();
        down.enqueue(new MockResponse().setResponseCode(500));
        down.start(InetAddress.getByName(System.getProperty("stubserver.bind")), 80);
        return down;
    }

    /** Drains the main looper until cond holds (network replies come on other threads). */
    public static void waitFor(BooleanSupplier cond) {
        for (int i = 0; i < 400 && !cond.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        ShadowLooper.idleMainLooper();
        assertTrue("condition not reached", cond.getAsBoolean());
    }

    /** Lets 700 ms pass (the screens' double-click guards read both clocks) and taps. */
    public static void click(View v) {
        try {
            Thread.sleep(700);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS);
        assertTrue(v.performClick());
        ShadowLooper.idleMainLooper();
    }

    public static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** Whether a TextView under root (laid-out list rows included) shows text containing part. */
    public static boolean shows(View root, String part) {
        if (root instanceof android.widget.TextView) {
            CharSequence t = ((android.widget.TextView) root).getText();
            if (t != null && t.toString().contains(part) && root.isShown()) {
                return true;
            }
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (shows(g.getChildAt(i), part)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Lays the screen out (as a frame would after the lists changed) and looks for the text. */
    public static boolean shows(Activity a, String part) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return shows(root, part);
    }

    /**
     * Opens an older screen's chooser (StatisticsOptFragment) and picks its second option; the row then shows the
     * choice. The options come from the dictionary the app fetches on first use, so the chooser is opened again
     * until it lists them.
     */
    public static void pick(android.support.v4.app.FragmentActivity a, int row, int shown) {
        android.widget.ListView[] list = new android.widget.ListView[1];
        waitFor(() -> {
            a.findViewById(row).performClick();
            ShadowLooper.idleMainLooper();
            android.support.v4.app.DialogFragment d = (android.support.v4.app.DialogFragment) a
                    .getSupportFragmentManager().findFragmentByTag(app.velnezo.com.share.StatisticsOptFragment.TAG);
            list[0] = d.getDialog().findViewById(app.velnezo.com.R.id.listview);
            if (list[0].getCount() > 1) {
                return true;
            }
            d.dismiss();
            ShadowLooper.idleMainLooper();
            return false;
        });
        list[0].performItemClick(list[0].getChildAt(1), 1, 1);
        ShadowLooper.idleMainLooper();
        assertTrue("nothing chosen", ((TextView) a.findViewById(shown)).getText().length() > 0);
    }
}
