package app.velnezo.com.company2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.Serializable;
import java.util.concurrent.TimeUnit;

import app.velnezo.com.MainActivity;
import app.velnezo.com.R;
import app.velnezo.com.newentity.DictEntity;
import app.velnezo.com.share.Constant;
import app.velnezo.com.util.GlobalDictInstance;
import app.velnezo.com.enterprise.ui.EditTextActivity;
import app.velnezo.com.startup.Steps;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Steps of the job-post tests: picker results handed back as the screens receive them, home tabs. */
public final class Jobs {

    private Jobs() {
    }

    /** The next screen a started for a result; hands data back to a under resultCode, as the picker would. */
    public static void answer(Activity a, int resultCode, Intent data) {
        Intent asked = Steps.next(a);
        shadowOf(a).receiveResult(asked, resultCode, data);
        ShadowLooper.idleMainLooper();
    }

    /** Taps the view with id, then answers the text editor it opens with text. */
    public static void edit(Activity a, int id, String text) {
        Steps.click(a, id);
        answer(a, Activity.RESULT_OK, new Intent().putExtra(EditTextActivity.EDIT_CONTENT, text));
    }

    /** A picker reply with the given serializable extras in its "datas" bundle (key, value, ...). */
    public static Intent datas(Object... kv) {
        Bundle b = new Bundle();
        for (int i = 0; i < kv.length; i += 2) {
            b.putSerializable((String) kv[i], (Serializable) kv[i + 1]);
        }
        return new Intent().putExtra("datas", b);
    }

    /** Taps the view with id and picks entry i of the choice dialog it shows. */
    public static void choose(Activity a, int id, int i) {
        choose(a.findViewById(id), i);
    }

    /** Taps v and picks entry i of the choice dialog it shows. */
    public static void choose(android.view.View v, int i) {
        Steps.click(v);
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, i, i);
        ShadowLooper.idleMainLooper();
    }

    /** The dialog fragment of a type the screen shows. */
    public static <T extends Fragment> T dialog(AppCompatActivity a, Class<T> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /** The dictionaries the app's DirectService keeps (credit/app/dict/getDict), loaded as it loads them. */
    public static void dictionaries() {
        try (java.util.Scanner in = new java.util.Scanner(new java.net.URL(Constant.API_URL
                + "credit/app/dict/getDict").openStream(), "UTF-8").useDelimiter("\\A")) {
            DictEntity dict = new com.google.gson.Gson().fromJson(in.next(), DictEntity.class);
            GlobalDictInstance.getInstance().setAreaList(dict.getData().getAreaList());
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A form POST to the company API (api.example) in the logged-in session; the reply, which must succeed. */
    public static com.google.gson.JsonObject post(String path, String... kv) {
        try {
            StringBuilder body = new StringBuilder("authToken=" + Constant.authToken);
            for (int i = 0; i < kv.length; i += 2) {
                body.append('&').append(kv[i]).append('=').append(java.net.URLEncoder.encode(kv[i + 1], "UTF-8"));
            }
            java.net.HttpURLConnection con = (java.net.HttpURLConnection) new java.net.URL("http://api.example/" + path).openConnection();
            con.setRequestMethod("POST");
            con.setDoOutput(true);
            con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            con.setRequestProperty("sessionId", Constant.authToken);
            con.getOutputStream().write(body.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
            try (java.util.Scanner in = new java.util.Scanner(con.getInputStream(), "UTF-8").useDelimiter("\\A")) {
                com.google.gson.JsonObject o = new com.google.gson.JsonParser().parse(in.next()).getAsJsonObject();
                org.junit.Assert.assertEquals(path + " -> " + o, 1, o.get("status").getAsInt());
                return o;
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits for a list row showing text, scrolling through the rows; returns the text view. */
    public static android.view.View row(android.support.v7.widget.RecyclerView list, String text) {
        android.view.View[] found = new android.view.View[1];
        Steps.waitFor(() -> {
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount() && found[0] == null; i++) {
                list.scrollToPosition(i);
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                found[0] = findText(list, text);
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static android.view.View findText(android.view.View root, String text) {
        if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                android.view.View v = findText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** The view with the id in the list row that holds v. */
    public static android.view.View inRow(android.view.View v, int id) {
        while (!(v.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            v = (android.view.View) v.getParent();
        }
        return v.findViewById(id);
    }

    /** Opens the home screen and shows tab i (0 人才, 1 消息, 2 我的公司). */
    public static MainActivity home(Intent intent, int tab) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        ViewGroup bar = main.findViewById(R.id.main_tab_bar);
        Steps.click(find(bar.getChildAt(tab)));
        return main;
    }

    public static android.widget.RadioButton find(android.view.View v) {
        if (v instanceof android.widget.RadioButton) {
            return (android.widget.RadioButton) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                android.widget.RadioButton r = find(((ViewGroup) v).getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    public static Fragment tab(MainActivity main, int i) {
        Fragment f = main.getFragmentBeanManager().getMyFragmentBeanList().get(i).getFragment();
        assertNotNull(f);
        return f;
    }
}
