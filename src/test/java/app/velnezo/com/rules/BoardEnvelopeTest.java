package app.velnezo.com.rules;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import app.velnezo.com.AppTestRunner;
import app.velnezo.com.enterprise.newrequest.GetWalletReq;
import app.velnezo.com.person.personrequest.GetAlbumReq;
import app.velnezo.com.util.AESOperator;
import app.velnezo.com.util.EncryAndDecip;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.MD5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The old board API's envelope: form fields of a request, and the encrypted requestInfo. */
@RunWith(AppTestRunner.class)
public class BoardEnvelopeTest {

    @Test
    public void formRequestCarriesSessionTimeAndSaltedToken() {
        Context context = RuntimeEnvironment.application;
        GlobalUtil.setToken(context, "tok-1");
        GlobalUtil.setDevice(context, "dev-1");
        GetAlbumReq req = new GetAlbumReq();
        req.setUid("42");

        Map<String, String> form = EncryAndDecip.convertRequest(context, req);

        assertEquals("42", form.get("uid"));
        assertEquals("0", form.get("id"));
        assertFalse(form.containsKey("myUid"));
        assertEquals("tok-1", form.get("authToken"));
        assertEquals("dev-1", form.get("device_no"));
        assertEquals("1.0.0", form.get("app_version"));
        long time = Long.parseLong(form.get("time"));
        assertTrue(Math.abs(System.currentTimeMillis() / 1000 - time) < 60);
        assertEquals(MD5.GetMD5Code(form.get("time") + "YOUR_TOKEN_SALT"), form.get("token"));
    }

    @Test
    public void requestInfoDecryptsToTheJsonAndItsChecksum() throws Exception {
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", MD5.GetMD5Code(""));
        assertEquals("900150983cd24fb0d6963f7d28e17f72", MD5.GetMD5Code("abc"));

        GetWalletReq req = new GetWalletReq();
        req.setAuthToken("tok-2");
        req.setDevice("设备-2");
        String json = new Gson().toJson(req);

        String requestInfo = EncryAndDecip.EncryptTransform(req);

        assertFalse(requestInfo.contains("tok-2"));
        JsonObject outer = new JsonParser().parse(AESOperator.getInstance().decrypt(requestInfo)).getAsJsonObject();
        String inner = AESOperator.getInstance().decrypt(outer.get("requestData").getAsString());
        assertEquals(json, inner);
        assertEquals(MD5.GetMD5Code(json), outer.get("checkSum").getAsString());
        // the reply side: what the app decrypts, and a reply that is not cipher text
        assertEquals(json, EncryAndDecip.DecrypTransform(AESOperator.getInstance().encrypt(json)));
        assertNull(EncryAndDecip.DecrypTransform("not cipher text"));
    }
}
