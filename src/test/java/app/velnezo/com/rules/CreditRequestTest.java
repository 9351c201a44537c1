package app.velnezo.com.rules;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import app.velnezo.com.AppTestRunner;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Constant;
import app.velnezo.com.ui.login.LoginActivity;
import app.velnezo.com.util.newnet.BaseCallBack;
import app.velnezo.com.util.newnet.BaseOkHttpClient;
import app.velnezo.com.util.newnet.NewCallNetUtil;
import okhttp3.Call;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.SocketPolicy;
import stubserver.StubServer;

import static app.velnezo.com.startup.Steps.loginPerson;
import static app.velnezo.com.startup.Steps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

    @Test
    public void aReplyCutOffWhileItsBodyIsReadIsAFailure() throws IOException {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"msg\":\"success\"}")
                .setSocketPolicy(SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY));
        server.start();
        try {
            String reply = send(BaseOkHttpClient.newBuilder().get().url(server.url("/").toString()));
            assertTrue(reply, reply.startsWith("failure"));
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void codesWithoutAScreenAndAPercentInTheMessageStillReachTheHandler() throws IOException {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{\"code\":-99,\"msg\":\"请重新登录\"}"));
        server.enqueue(new MockResponse().setBody("{\"code\":1,\"msg\":\"余额不足\"}"));
        server.enqueue(new MockResponse().setBody("{\"code\":1,\"msg\":\"资料完成度 50%\"}"));
        server.start();
        try {
            // no screen (the overload allows null): -99 still opens the login screen
            assertTrue(handled(null, server).contains("-99"));
            Intent relogin = shadowOf(RuntimeEnvironment.application).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), relogin.getComponent().getClassName());
            assertEquals(LoginActivity.KICKOUT, relogin.getIntExtra("StatusCode", -1));
            assertTrue(handled(null, server).contains("余额不足"));
            // the server's message is shown as it is
            handled(Robolectric.buildActivity(LoginActivity.class).setup().get(), server);
            assertEquals("资料完成度 50%", ShadowToast.getTextOfLatestToast());
        } finally {
            server.shutdown();
        }
    }

    /** Sends a request through NewCallNetUtil for screen and returns what its handler got. */
    private static String handled(BaseActivity screen, MockWebServer server) {
        final Object[] got = new Object[1];
        NewCallNetUtil.apiResponse(null, false, screen, BaseOkHttpClient.newBuilder().get().url(server.url("/").toString()),
                1, (o, request) -> got[0] = o);
        waitFor(() -> got[0] != null);
        return got[0].toString();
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
