package app.velnezo.com.rules;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.IOException;

import app.velnezo.com.AppTestRunner;
import app.velnezo.com.share.Constant;
import app.velnezo.com.util.newnet.BaseCallBack;
import app.velnezo.com.util.newnet.BaseOkHttpClient;
import okhttp3.Call;
import stubserver.StubServer;

import static app.velnezo.com.startup.Steps.loginPerson;
import static app.velnezo.com.startup.Steps.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The credit API's requests as NewCallNetUtil builds them: GET parameters in the query, POST as a
 * form or a JSON body, and the logged-in session as the sessionId header.
 */
@RunWith(AppTestRunner.class)
public class CreditRequestTest {

    private static final String PHONE = "13800000211";

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
    }

    @Test
    public void paramsTravelByMethodAndTheSessionByHeader() {
        String noSession = send(BaseOkHttpClient.newBuilder().get().url(Constant.API_URL + "credit/app/user/v1/userInfo"));
        assertTrue(noSession, noSession.contains("session expired"));

        loginPerson(PHONE);
        String me = send(BaseOkHttpClient.newBuilder().get().url(Constant.API_URL + "credit/app/user/v1/userInfo"));
        assertTrue(me, me.contains(PHONE));

        // a form POST saves the name; a GET finds it through its query parameter
        send(BaseOkHttpClient.newBuilder().post().url(Constant.API_URL + "credit/app/user/v1/updateUserInfo")
                .addParam("realName", "张三丰"));
        String found = send(BaseOkHttpClient.newBuilder().get()
                .url(Constant.API_URL + "credit/app/user/queryUserListByKeyword").addParam("keyword", "张三丰"));
        assertTrue(found, found.contains(PHONE));

        // a JSON body replaces the name; the old one no longer finds the user
        send(BaseOkHttpClient.newBuilder().post().url(Constant.API_URL + "credit/app/user/v1/updateUserInfo")
                .addParam("realName", "ignored").jsonParameter("{\"realName\":\"李四光\"}"));
        String renamed = send(BaseOkHttpClient.newBuilder().get()
                .url(Constant.API_URL + "credit/app/user/queryUserListByKeyword").addParam("keyword", "李四光"));
        assertTrue(renamed, renamed.contains(PHONE));
        String old = send(BaseOkHttpClient.newBuilder().get()
                .url(Constant.API_URL + "credit/app/user/queryUserListByKeyword").addParam("keyword", "张三丰"));
        assertFalse(old, old.contains(PHONE));
    }

    /** Sends the request and returns the reply body (or "error N"/"failure ..."). */
    private static String send(BaseOkHttpClient.Builder builder) {
        final String[] reply = new String[1];
        builder.build().enqueue(new BaseCallBack<String>() {
            @Override
            public void onFailure(Call call, IOException e) {
                reply[0] = "failure " + e;
            }

            @Override
            public void onError(int type) {
                reply[0] = "error " + type;
            }

            @Override
            public void onSuccess(String response) {
                reply[0] = response;
            }
        });
        waitFor(() -> reply[0] != null);
        return reply[0];
    }
}
