package app.velnezo.com.wallet;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import app.velnezo.com.MainActivity;
import app.velnezo.com.R;
import app.velnezo.com.appupdate.DirectService;
import app.velnezo.com.newui.CreateWalletActivity;
import app.velnezo.com.newui.fragment.MyWalletFragment;
import app.velnezo.com.share.Constant;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.wallet.TransactionKit;
import stubserver.StubServer;

import static org.junit.Assert.assertTrue;

/** Test helpers of the wallet area: a person's session, calls to the credit host, waiting, taps, dialogs. */
public final class Wallets {

    private Wallets() {
    }

    /**
     * Signs phone in by SMS code on the server stand-in and stores the session as LoginActivity does;
     * then runs the services the application started (as for a user already logged in at start).
     */
    public static String login(String phone) {
        call("credit/app/v1/sendVerifyCode", "mobile", phone);
        JsonObject data = call("credit/app/v1/login", "mobile", phone, "code", StubServer.lastCode(phone))
                .getAsJsonObject("data");
        String sid = data.get("sessionId").getAsString();
        Context ctx = RuntimeEnvironment.getApplication();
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
        GlobalUtil.setNewUserId(ctx, phone, data.getAsJsonObject("userInfo").get("userId").getAsInt());
        GlobalUtil.setUserC_Complete(ctx, phone, "1");
        GlobalUtil.setUserP_Complete(ctx, phone, "1");
        GlobalUtil.setUserLoginPhone(ctx, phone);
        startServices();
        return sid;
    }

    /**
     * Runs the services the application started (the system would): DirectService connects the
     * wallet's Ethereum node. Waits for the node.
     */
    public static void startServices() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        android.content.Intent i;
        while ((i = org.robolectric.Shadows.shadowOf(app).getNextStartedService()) != null) {
            if (DirectService.class.getName().equals(i.getComponent().getClassName())) {
                org.robolectric.Robolectric.buildService(DirectService.class, i).create().startCommand(0, 1);
            }
        }
        waitFor(() -> TransactionKit.web3j != null);
    }

    /** Creates a wallet on CreateWalletActivity as the user would; returns its address. */
    public static String createWallet(String name, String password) {
        org.robolectric.android.controller.ActivityController<CreateWalletActivity> c =
                org.robolectric.Robolectric.buildActivity(CreateWalletActivity.class).setup();
        fillCreate(c.get(), name, password);
        confirm(waitAlert(), null);
        waitFor(c.get()::isFinishing);
        return GlobalUtil.getUserPhoneWalletAddr(c.get(), GlobalUtil.getUserPhone(c.get()));
    }

    public static void fillCreate(CreateWalletActivity a, String name, String password) {
        type(a.findViewById(R.id.et_walletName), name);
        type(a.findViewById(R.id.phone), password);
        type(a.findViewById(R.id.password), password);
        click(a.findViewById(R.id.sign_in_button));
    }

    /** Opens the home screen and taps the wallet tab; returns the tab's fragment. */
    public static MyWalletFragment walletTab(org.robolectric.android.controller.ActivityController<MainActivity> main) {
        ViewGroup bar = (ViewGroup) main.get().findViewById(R.id.main_tab_bar);
        click(bar.getChildAt(1).findViewById(R.id.radio_button));
        MyWalletFragment f = (MyWalletFragment) main.get().getFragmentBeanManager().getMyFragmentBeanList().get(1).getFragment();
        waitFor(f::isVisible);
        return f;
    }

    /** A form POST to the credit host with the stored session; the reply must be code 0. */
    public static JsonObject call(String path, String... kv) {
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
    public static void waitFor(BooleanSupplier cond) {
        for (int i = 0; i < 500 && !cond.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            // let the clock run too, so frames (layout passes) and delayed posts happen
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        ShadowLooper.idleMainLooper();
        assertTrue("timed out (last toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast()
                + ", last dialog: " + ShadowDialog.getLatestDialog() + ", phone: "
                + GlobalUtil.getUserPhone(RuntimeEnvironment.getApplication()) + ")", cond.getAsBoolean());
    }

    /** Lets the screens' 600 ms double-tap guard (Utils.isFastClick1, on the real clock) pass, then taps. */
    public static void click(View v) {
        try {
            Thread.sleep(650);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        ShadowLooper.idleMainLooper(700, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue(v.performClick());
        ShadowLooper.idleMainLooper();
    }

    /** Waits for a toast showing text. */
    public static void toast(String text) {
        waitFor(() -> text.equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }

    /** The next screen a has started (waiting for it), opened as the system would. */
    public static <T extends android.app.Activity> T next(android.app.Activity a, Class<T> screen) {
        android.content.Intent[] out = new android.content.Intent[1];
        waitFor(() -> out[0] != null || (out[0] = org.robolectric.Shadows.shadowOf(a).getNextStartedActivity()) != null);
        org.junit.Assert.assertEquals(screen.getName(), out[0].getComponent().getClassName());
        return org.robolectric.Robolectric.buildActivity(screen, out[0]).setup().get();
    }

    public static void type(View v, String text) {
        ((EditText) v).setText(text);
    }

    /** The view with id under root, once it is there (list rows and headers come with a layout pass). */
    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View root, int id) {
        waitFor(() -> root.findViewById(id) != null);
        return (T) root.findViewById(id);
    }

    /**
     * Lets the screens' replies still on the way arrive before the next test resets the server
     * (a late "logged out" reply would clear the next test's stored session).
     */
    public static void settle() {
        for (int i = 0; i < 75; i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
    }

    /** The texts of a list's rows, scrolling through it (a list lays out only the rows on screen). */
    public static List<String> rowTexts(android.support.v7.widget.RecyclerView list) {
        List<String> out = new ArrayList<>();
        int n = list.getAdapter().getItemCount();
        for (int i = 0; i < n; i++) {
            list.scrollToPosition(i);
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            out.addAll(texts(list));
        }
        return out;
    }

    /** The row of a list that shows text (the list is scrolled to it). */
    public static View rowWith(android.support.v7.widget.RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            for (int k = 0; k < list.getChildCount(); k++) {
                if (texts(list.getChildAt(k)).contains(text)) {
                    return list.getChildAt(k);
                }
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** The dialog shown last, if it is still showing. */
    public static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** Waits for an AlertDialog (DialogUtil.schedulTipsAlert) to show. */
    public static AlertDialog waitAlert() {
        waitFor(() -> dialog() instanceof AlertDialog && !(dialog() instanceof android.app.ProgressDialog));
        return (AlertDialog) dialog();
    }

    /** Types text into the dialog's box (if any) and taps its positive button. */
    public static void confirm(AlertDialog d, String text) {
        if (text != null) {
            List<View> all = new ArrayList<>();
            collect(d.getWindow().getDecorView(), all);
            for (View v : all) {
                if (v instanceof EditText) {
                    ((EditText) v).setText(text);
                }
            }
        }
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Every TextView text under v. */
    public static List<String> texts(View v) {
        List<View> all = new ArrayList<>();
        collect(v, all);
        List<String> out = new ArrayList<>();
        for (View x : all) {
            if (x instanceof TextView) {
                out.add(((TextView) x).getText().toString());
            }
        }
        return out;
    }

    private static void collect(View v, List<View> out) {
        out.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }
}
