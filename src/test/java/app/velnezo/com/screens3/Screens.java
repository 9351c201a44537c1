package app.velnezo.com.screens3;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import app.velnezo.com.MainActivity;
import app.velnezo.com.R;
import app.velnezo.com.share.Constant;
import app.velnezo.com.startup.Steps;

import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the screens3 tests. */
public final class Screens {

    private Screens() {
    }

    /** The view under root showing exactly text (a menu row, a button). */
    public static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = withText(((ViewGroup) root).getChildAt(i), text);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    /** Taps home tab i (the wrapped tabs hold their radio button inside). */
    static void tab(MainActivity main, int i) {
        View t = ((ViewGroup) main.findViewById(R.id.main_tab_bar)).getChildAt(i);
        Steps.click(t.findViewById(R.id.radio_button) != null ? t.findViewById(R.id.radio_button) : t);
    }

    /** The view of home tab i's fragment. */
    static View tabView(MainActivity main, int i) {
        return main.getFragmentBeanManager().getMyFragmentBeanList().get(i).getFragment().getView();
    }

    /** The next screen of type screen that a started, skipping others. */
    static Intent started(Activity a, Class<?> screen) {
        Intent[] out = new Intent[1];
        Steps.waitFor(() -> {
            Intent i = shadowOf(a).getNextStartedActivity();
            if (i != null && screen.getName().equals(i.getComponent().getClassName())) {
                out[0] = i;
            }
            return out[0] != null;
        });
        return out[0];
    }

    /** Pulls the list down from its top and lets go, as a finger would. */
    static void pull(View list) {
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 50, 400, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 50, 800, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, 50, 800, 0));
    }

    /** A POST to the server stand-in's credit host as session (form fields, or a JSON body). */
    static JsonObject post(String session, String path, String body, boolean json) {
        try {
            HttpURLConnection con = (HttpURLConnection) new URL(Constant.API_URL + path).openConnection();
            con.setRequestMethod("POST");
            con.setDoOutput(true);
            con.setRequestProperty("Content-Type", json ? "application/json" : "application/x-www-form-urlencoded");
            if (session != null) {
                con.setRequestProperty("sessionId", session);
            }
            try (OutputStream os = con.getOutputStream()) {
                os.write(body.getBytes(StandardCharsets.UTF_8));
            }
            try (Scanner in = new Scanner(con.getInputStream(), "UTF-8").useDelimiter("\\A")) {
                return new JsonParser().parse(in.next()).getAsJsonObject();
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(path, e);
        }
    }

    /** Signs phone up by SMS code on the server (as the app's login does) and gives it a profile; returns {session, user id}. */
    static String[] person(String phone, String name, String position) throws java.io.IOException {
        post(null, "credit/app/v1/sendVerifyCode", "mobile=" + phone, false);
        JsonObject d = post(null, "credit/app/v1/login", "mobile=" + phone + "&code="
                + stubserver.StubServer.lastCode(phone), false).getAsJsonObject("data");
        profile(d.get("sessionId").getAsString(), name, position);
        return new String[]{d.get("sessionId").getAsString(), d.getAsJsonObject("userInfo").get("userId").getAsString()};
    }

    /** Names the session's user and puts a job with position in their resume. */
    static void profile(String sid, String name, String position) throws java.io.IOException {
        post(sid, "credit/app/user/v1/updateUserInfo", "realName=" + java.net.URLEncoder.encode(name, "UTF-8"), false);
        post(sid, "credit/app/resume/update", "{\"workExperiences\":[{\"company\":\"蜗牛科技\",\"position\":\""
                + position + "\"}]}", true);
    }
}
