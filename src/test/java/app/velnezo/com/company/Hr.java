package app.velnezo.com.company;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.velnezo.com.MainActivity;
import app.velnezo.com.R;
import app.velnezo.com.ui.login.LoginActivity;
import app.velnezo.com.ui.login.RegisterActivity;
import stubserver.StubServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the company tests: HR sign-up and login through the app's screens, waiting, clicking. */
final class Hr {

    private Hr() {
    }

    /** Drains the main looper until cond holds (network replies come on other threads). */
    static void waitFor(BooleanSupplier cond) {
        for (int i = 0; i < 400 && !cond.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            ShadowLooper.idleMainLooper();
        }
        assertTrue("condition not reached; last toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), cond.getAsBoolean());
    }

    /** Lets time pass (so the screens' 600 ms double-click guard lets the tap through) and taps. */
    static void click(View v) {
        pause();
        assertTrue(v.performClick());
        ShadowLooper.idleMainLooper();
    }

    /** Lets the screens' 600 ms double-tap guard (which reads the wall clock) pass. */
    static void pause() {
        ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS);
        try {
            Thread.sleep(620);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Signs an HR up on the register screen (HR tab, SMS code, password), as a new user would. */
    static void register(String phone, String password) {
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        if (!((android.widget.CompoundButton) reg.findViewById(R.id.btn_hr)).isChecked()) {
            click(reg, R.id.btn_hr);
        }
        type(reg, R.id.input_phone_ed, phone);
        click(reg, R.id.time_count_down_tv);
        waitFor(() -> StubServer.lastCode(phone) != null);
        type(reg, R.id.verification_code_ed, StubServer.lastCode(phone));
        type(reg, R.id.password_ed, password);
        click(reg, R.id.register_finish_btn);
        waitFor(reg::isFinishing);
    }

    /** Logs in on the login screen's HR tab; returns the intent of the home screen it opens. */
    static Intent login(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        hrTab(login);
        type(login, R.id.login_phone_num_ed, phone);
        type(login, R.id.login_password_ed, password);
        click(login, R.id.Login_btn);
        waitFor(login::isFinishing);
        return shadowOf(login).getNextStartedActivity();
    }

    /**
     * A job seeker, signed up the way the app's SMS login does it, over the server's own HTTP API
     * (credit host), with a real name and title; returns {session id, user id}.
     */
    static String[] newPerson(String phone, String name, String title) {
        post("http://credit.example/credit/app/v1/sendVerifyCode", null, "mobile", phone);
        JsonObject login = post("http://credit.example/credit/app/v1/login", null,
                "mobile", phone, "code", StubServer.lastCode(phone), "deviceId", "t", "inviteCode", "", "jobId", "0");
        String sid = login.getAsJsonObject("data").get("sessionId").getAsString();
        String uid = login.getAsJsonObject("data").getAsJsonObject("userInfo").get("userId").getAsString();
        post("http://credit.example/credit/app/user/v1/updateUserInfo", sid, "realName", name, "title", title);
        return new String[]{sid, uid};
    }

    /** A form POST to the server stand-in; the session goes as the sessionId header and authToken field. */
    static JsonObject post(String url, String session, String... kv) {
        try {
            StringBuilder body = new StringBuilder();
            for (int i = 0; i < kv.length; i += 2) {
                body.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
            }
            if (session != null) {
                body.append(body.length() == 0 ? "" : "&").append("authToken=").append(session);
            }
            HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
            con.setRequestMethod("POST");
            con.setDoOutput(true);
            con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            if (session != null) {
                con.setRequestProperty("sessionId", session);
            }
            con.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
            try (Scanner in = new Scanner(con.getInputStream(), "UTF-8").useDelimiter("\\A")) {
                return new JsonParser().parse(in.next()).getAsJsonObject();
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the home screen the login started and shows tab i (0 人才, 1 消息, 2 我的公司). */
    static MainActivity home(Intent intent, int tab) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        click(find(((ViewGroup) main.findViewById(R.id.main_tab_bar)).getChildAt(tab), android.widget.RadioButton.class));
        return main;
    }

    /** The fragment of home tab i. */
    static Fragment tab(MainActivity main, int i) {
        return main.getFragmentBeanManager().getMyFragmentBeanList().get(i).getFragment();
    }

    /** Runs pending frames so lists lay out their rows. */
    static void settle() {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    /** The first view under root showing exactly text, or null. */
    static View findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = findText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** Waits for a list row showing text, scrolling the list through its rows; returns the row's text view. */
    static View row(RecyclerView list, String text) {
        View[] found = new View[1];
        waitFor(() -> {
            for (int i = 0; i < list.getAdapter().getItemCount() && found[0] == null; i++) {
                list.scrollToPosition(i);
                settle();
                found[0] = findText(list, text);
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The next screen a started, skipping others started before it (guide overlays). */
    static Intent started(Activity a, Class<?> screen) {
        Intent i;
        while ((i = shadowOf(a).getNextStartedActivity()) != null) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) {
                return i;
            }
        }
        throw new AssertionError(screen.getSimpleName() + " was not started");
    }

    /** The view with the id in the list row that holds v. */
    static View inRow(View v, int id) {
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v.findViewById(id);
    }

    /** The first view of a type under root, or null. */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T v = find(((ViewGroup) root).getChildAt(i), type);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** Switches the login screen to its HR tab. */
    static void hrTab(LoginActivity login) {
        if (!((android.widget.CompoundButton) login.findViewById(R.id.btn_hr)).isChecked()) {
            click(login, R.id.btn_hr);
        }
    }

    /** A registered, logged-in HR without a company; returns the home screen's intent. */
    static Intent newHr(String phone) {
        register(phone, "secret12");
        return login(phone, "secret12");
    }
}
