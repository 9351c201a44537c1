package app.velnezo.com.company3;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;

import app.velnezo.com.MainActivity;
import app.velnezo.com.R;
import app.velnezo.com.enterprise.ui.EditTextActivity;
import app.velnezo.com.person.ui.album.CompanyFounderActivity;
import app.velnezo.com.person.ui.album.CompanyProductActivity1;
import app.velnezo.com.person.ui.company.CompanyDetailActivity;
import app.velnezo.com.person.ui.company.CompanyDetailFragment;
import app.velnezo.com.person.ui.companyfrag.CompanyMyFragment;
import app.velnezo.com.share.Constant;
import app.velnezo.com.startup.Steps;
import app.velnezo.com.util.GlobalUtil;
import stubserver.StubServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the company-profile tests: an HR with a company, logged in through the app's screens. */
public final class Co {

    /** The HR's session on the server (from its SMS login over the API). */
    static String sid;

    private Co() {
    }

    /** A job seeker's session, signed in by SMS code over the server's API. */
    public static String person(String phone) {
        post(Constant.API_URL + "credit/app/v1/sendVerifyCode", null, "mobile", phone);
        return post(Constant.API_URL + "credit/app/v1/login", null, "mobile", phone,
                "code", StubServer.lastCode(phone)).getAsJsonObject("data").get("sessionId").getAsString();
    }

    /**
     * Signs an HR up and in on the app's screens, with a company made over the server's API; opens
     * 我的公司 and the company form once (which is where the app learns its company id); returns the home screen.
     */
    public static MainActivity hrWithCompany(String phone, String company) {
        Steps.registerHr(phone, "secret12");
        post(Constant.API_URL + "credit/app/v1/sendVerifyCode", null, "mobile", phone);
        sid = post(Constant.API_URL + "credit/app/v1/login", null, "mobile", phone,
                "code", StubServer.lastCode(phone)).getAsJsonObject("data").get("sessionId").getAsString();
        post("http://api.example/company/create-company", sid, "name", company, "indfirid", "1", "indid", "1",
                "natureid", "1", "sizeid", "1", "financle", "1", "prov", "北京市", "provid", "1", "city", "北京市",
                "cityid", "1", "address", "中关村大街1号");
        Intent home = Steps.loginHr(phone, "secret12");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Steps.click(radio(((ViewGroup) main.findViewById(R.id.main_tab_bar)).getChildAt(2)));
        Steps.forgetStarted(main);
        Steps.click(myCompany(main).getView().findViewById(R.id.file1));
        Steps.open(Steps.next(main));
        Steps.waitFor(() -> !TextUtils.isEmpty(Constant.GLOBAL_COMPANY_ID));
        return main;
    }

    /** Signs an HR up and in on the app's screens, with no company yet; returns the session the app stored. */
    static String hrWithoutCompany(String phone) {
        Steps.registerHr(phone, "secret12");
        Steps.loginHr(phone, "secret12");
        return GlobalUtil.getToken(org.robolectric.RuntimeEnvironment.getApplication());
    }

    /** Taps a row that opens the text editor (EditTextActivity) and hands back text as the editor's save does. */
    static void edit(Activity a, int row, String text) {
        Steps.click(a.findViewById(row));
        Intent editor = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(editor, 200, new Intent().putExtra(EditTextActivity.EDIT_CONTENT, text));
        Steps.forgetStarted(a);
    }

    private static RadioButton radio(android.view.View v) {
        if (v instanceof RadioButton) {
            return (RadioButton) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            RadioButton r = radio(((ViewGroup) v).getChildAt(i));
            if (r != null) {
                return r;
            }
        }
        return null;
    }

    public static CompanyMyFragment myCompany(MainActivity main) {
        return (CompanyMyFragment) main.getFragmentBeanManager().getMyFragmentBeanList().get(2).getFragment();
    }

    /** Hands a screen the cropped picture the crop screen returns (request 113, "imgFile"). */
    public static void cropped(Activity a) {
        try {
            File f = File.createTempFile("crop", ".jpg");
            try (FileOutputStream out = new FileOutputStream(f)) {
                out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
            }
            Intent data = new Intent().putExtra("imgFile", f.getAbsolutePath());
            shadowOf(a).callOnActivityResult(113, Activity.RESULT_OK, data);
            ShadowLooper.idleMainLooper();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A form POST to the server stand-in (session as header and authToken), asserted successful. */
    static JsonObject post(String url, String session, String... kv) {
        try {
            StringBuilder body = new StringBuilder(session == null ? "" : "authToken=" + session);
            for (int i = 0; i < kv.length; i += 2) {
                body.append(body.length() == 0 ? "" : "&").append(kv[i]).append('=')
                        .append(URLEncoder.encode(kv[i + 1], "UTF-8"));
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
                JsonObject o = new JsonParser().parse(in.next()).getAsJsonObject();
                assertTrue(url + " -> " + o, o.has("code") ? o.get("code").getAsInt() == 0 : o.get("status").getAsInt() == 1);
                return o;
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The first text view under root showing exactly text, or null. */
    public static android.view.View find(android.view.View root, String text) {
        if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            android.view.View v = find(((ViewGroup) root).getChildAt(i), text);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    /** The view with the id in the list row that holds v. */
    static android.view.View inRow(android.view.View v, int id) {
        while (!(v.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            v = (android.view.View) v.getParent();
        }
        return v.findViewById(id);
    }

    /**
     * On the company homepage: adds a product (蜗牛职信) and a founder (张三, CEO) through their screens,
     * handing each screen's result back, and waits for both to show.
     */
    public static void addProductAndFounder(CompanyDetailActivity detail, CompanyDetailFragment info) {
        Steps.click((View) ReflectionHelpers.getField(info, "ll_Product"));
        Intent productIntent = shadowOf(detail).getNextStartedActivityForResult().intent;
        CompanyProductActivity1 product = Robolectric.buildActivity(CompanyProductActivity1.class, productIntent).setup().get();
        ((EditText) product.findViewById(R.id.et_name)).setText("蜗牛职信");
        ((EditText) product.findViewById(R.id.et_content)).setText("求职与招聘的应用");
        cropped(product);
        Steps.waitFor(() -> !"".equals(ReflectionHelpers.getField(product, "imgUrl")));
        Steps.click(product.findViewById(R.id.txv_ext));
        Steps.waitFor(product::isFinishing);
        shadowOf(detail).receiveResult(productIntent, shadowOf(product).getResultCode(), null);
        Steps.waitFor(() -> ((List<?>) ReflectionHelpers.getField(info, "productList")).size() == 1);

        Steps.click((View) ReflectionHelpers.getField(info, "ll_found"));
        Intent founderIntent = shadowOf(detail).getNextStartedActivityForResult().intent;
        CompanyFounderActivity founder = Robolectric.buildActivity(CompanyFounderActivity.class, founderIntent).setup().get();
        shadowOf(founder).callOnActivityResult(30, 200, new Intent().putExtra(EditTextActivity.EDIT_CONTENT, "张三"));
        shadowOf(founder).callOnActivityResult(31, 200, new Intent().putExtra(EditTextActivity.EDIT_CONTENT, "CEO"));
        shadowOf(founder).callOnActivityResult(20, 200, new Intent().putExtra("mMyAdvantage", "连续创业者"));
        cropped(founder);
        Steps.waitFor(() -> !android.text.TextUtils.isEmpty(ReflectionHelpers.getField(founder, "imgUrl")));
        Steps.click(founder.findViewById(R.id.txv_ext));
        Steps.waitFor(founder::isFinishing);
        shadowOf(detail).receiveResult(founderIntent, shadowOf(founder).getResultCode(), null);
        TextView founderName = ReflectionHelpers.getField(info, "user_name_tv");
        Steps.waitFor(() -> "张三".equals(founderName.getText().toString()));
    }

    /**
     * On the company homepage: the company name opens the licence form, whose number and picture go
     * for review; returns the form once it has closed.
     */
    public static CompanyProductActivity1 handInLicence(CompanyDetailActivity detail) {
        Steps.click(detail, R.id.tv_title);
        Intent certIntent = shadowOf(detail).getNextStartedActivityForResult().intent;
        CompanyProductActivity1 cert = Robolectric.buildActivity(CompanyProductActivity1.class, certIntent).setup().get();
        ((EditText) cert.findViewById(R.id.et_content)).setText("91110000123456789X");
        cropped(cert);
        Steps.waitFor(() -> !"".equals(ReflectionHelpers.getField(cert, "imgUrl")));
        Steps.click(cert.findViewById(R.id.txv_ext));
        Steps.waitFor(cert::isFinishing);
        return cert;
    }
}
