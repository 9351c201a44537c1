package app.velnezo.com.older4;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLEncoder;

import app.velnezo.com.older.Older;
import app.velnezo.com.share.Constant;
import app.velnezo.com.util.GlobalUtil;
import stubserver.StubServer;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Steps of the older company-side tests: an HR session stored as LoginActivity stores it, forms, dialogs, photos. */
public final class Desk {

    private Desk() {
    }

    /** Signs phone up/in over the credit host and stores the session as LoginActivity does; returns the session id. */
    static String login(String phone, String identity) throws Exception {
        JsonObject data = signIn(phone, identity);
        String sid = data.get("sessionId").getAsString();
        int uid = data.getAsJsonObject("userInfo").get("userId").getAsInt();
        Context ctx = RuntimeEnvironment.getApplication();
        use(phone, sid);
        ctx.getSharedPreferences("authToken", 0).edit().putString("user_id", String.valueOf(uid)).commit();
        GlobalUtil.setNewUserId(ctx, phone, uid);
        GlobalUtil.setUserC_Complete(ctx, phone, "1");
        return sid;
    }

    /** Signs phone up/in over the credit host (code from the server) with identity stored; the reply's data. */
    public static JsonObject signIn(String phone, String identity) throws Exception {
        Constant.authToken = "";
        Older.post(Constant.API_URL + "credit/app/v1/sendVerifyCode", "mobile=" + phone);
        JsonObject data = Older.post(Constant.API_URL + "credit/app/v1/login",
                "mobile=" + phone + "&code=" + StubServer.lastCode(phone)).getAsJsonObject("data");
        GlobalUtil.setUserIdentity(RuntimeEnvironment.getApplication(), identity);
        return data;
    }

    /** Makes phone's session the stored one. */
    public static void use(String phone, String sid) {
        Context ctx = RuntimeEnvironment.getApplication();
        SharedPreferences.Editor editor = ctx.getSharedPreferences("authToken", 0).edit();
        editor.putString("authToken", sid);
        editor.putString("device", Constant.PHONESKUNUM);
        editor.putString("phone", phone);
        editor.commit();
        Constant.authToken = sid;
        GlobalUtil.setUserPhone(ctx, phone);
        GlobalUtil.setIsLogin(ctx, true);
        GlobalUtil.setSessionId(ctx, phone, sid);
        GlobalUtil.setUserLoginPhone(ctx, phone);
    }

    /** A form POST with the session (as authToken), answered as JSON. */
    static JsonObject form(String url, String... kv) throws Exception {
        StringBuilder f = new StringBuilder("x=1");
        for (int i = 0; i < kv.length; i += 2) {
            f.append('&').append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        return Older.post(url, f.toString());
    }

    /** Creates the caller's company on the server and stores it as the company login does; returns its id. */
    static int company(String name) throws Exception {
        form("http://api.example/company/create-company", "name", name);
        int id = form("http://api.example/company/company-add-detail").getAsJsonObject("data").get("cid").getAsInt();
        GlobalUtil.setCompanyId(RuntimeEnvironment.getApplication(), id);
        GlobalUtil.setCompany(RuntimeEnvironment.getApplication(), name);
        return id;
    }

    /** Taps the button showing text in the dialog shown last. */
    static void dialogButton(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", d);
        View b = Older.byText(d.getWindow().getDecorView(), text);
        assertNotNull("no button " + text, b);
        b.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Hands a screen the cropped picture the crop screen returns (request 113, "imgFile"). */
    static void cropped(Activity a) throws Exception {
        File f = File.createTempFile("crop", ".jpg");
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        }
        shadowOf(a).callOnActivityResult(113, Activity.RESULT_OK, new Intent().putExtra("imgFile", f.getAbsolutePath()));
        ShadowLooper.idleMainLooper();
    }

    /** The next screen a started whose class is screen, skipping others. */
    static Intent started(Activity a, Class<?> screen) {
        Intent i;
        while ((i = shadowOf(a).getNextStartedActivity()) != null) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) {
                return i;
            }
        }
        return null;
    }
}
