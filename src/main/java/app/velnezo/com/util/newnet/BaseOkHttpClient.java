package app.velnezo.com.util.newnet;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.velnezo.com.share.Constant;
import app.velnezo.com.share.LieTouApplication;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.net.LoggingInterceptor;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Requests to the credit servers (Constant.API_URL, API_MYCOIN_URL, API_ETH_URL), built as
 * BaseOkHttpClient.newBuilder().addParam(..).get()/post().url(ApiName.X).build().enqueue(callBack).
 * GET sends the parameters in the query, POST as a form or, with jsonParameter, as a JSON body.
 * Every request carries the logged-in user's session as the "sessionId" header. The callback
 * runs on the main thread: onSuccess with the reply body (a String, or the callback's type parsed
 * from it with Gson), onError with the HTTP status of a failed reply, onFailure when no reply came.
 */
public class BaseOkHttpClient {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final String METHOD_GET = "GET";
    private static final String METHOD_POST = "POST";

    private static volatile OkHttpClient okHttpClient;
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final Gson gson = new Gson();

    private final String url;
    private final String method;
    private final List<RequestParameter> params;
    private final String json;

    private BaseOkHttpClient(Builder builder) {
        this.url = builder.url;
        this.method = builder.method;
        this.params = new ArrayList<>(builder.params);
        this.json = builder.json;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    private static OkHttpClient client() {
        if (okHttpClient == null) {
            synchronized (BaseOkHttpClient.class) {
                if (okHttpClient == null) {
                    okHttpClient = new OkHttpClient.Builder()
                            .connectTimeout(Constant.REQUEST_TIME_OUT_MINUTES, TimeUnit.MINUTES)
                            .readTimeout(Constant.REQUEST_TIME_OUT_MINUTES * 2, TimeUnit.MINUTES)
                            .writeTimeout(Constant.REQUEST_TIME_OUT_MINUTES * 2, TimeUnit.MINUTES)
                            .addInterceptor(new LoggingInterceptor())
                            .build();
                }
            }
        }
        return okHttpClient;
    }

    /**
     * Sends the request; the outcome goes to callBack on the main thread.
     */
    @SuppressWarnings("unchecked")
    public void enqueue(final BaseCallBack callBack) {
        final Request request;
        try {
            request = buildRequest();
        } catch (IllegalArgumentException e) {
            // A url that is not http(s) never leaves the device.
            final IOException failure = new IOException("bad url: " + url, e);
            mainHandler.post(() -> callBack.onFailure(null, failure));
            return;
        }
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                mainHandler.post(() -> callBack.onFailure(call, e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final int code = response.code();
                if (!response.isSuccessful()) {
                    response.close();
                    mainHandler.post(() -> callBack.onError(code));
                    return;
                }
                final String body;
                try {
                    body = response.body() == null ? "" : response.body().string();
                } catch (final IOException e) {
                    response.close();
                    mainHandler.post(() -> callBack.onFailure(call, e));
                    return;
                }
                final Object result;
                Type type = callBack.mType;
                if (type == null || type == String.class || type == Object.class) {
                    result = body;
                } else {
                    Object parsed;
                    try {
                        parsed = gson.fromJson(body, type);
                    } catch (Exception e) {
                        mainHandler.post(() -> callBack.onError(code));
                        return;
                    }
                    result = parsed;
                }
                mainHandler.post(() -> callBack.onSuccess(result));
            }
        });
    }

    private Request buildRequest() {
        Request.Builder builder = new Request.Builder();
        String sessionId = sessionId();
        if (!TextUtils.isEmpty(sessionId)) {
            builder.header("sessionId", sessionId);
        }
        if (METHOD_POST.equals(method)) {
            builder.url(url);
            if (json != null) {
                builder.post(RequestBody.create(JSON, json));
            } else {
                FormBody.Builder form = new FormBody.Builder();
                for (RequestParameter param : params) {
                    if (param.getKey() != null && param.getValue() != null) {
                        form.add(param.getKey(), String.valueOf(param.getValue()));
                    }
                }
                builder.post(form.build());
            }
        } else {
            HttpUrl httpUrl = HttpUrl.parse(url);
            if (httpUrl == null) {
                throw new IllegalArgumentException(url);
            }
            HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
            for (RequestParameter param : params) {
                if (param.getKey() != null && param.getValue() != null) {
                    urlBuilder.addQueryParameter(param.getKey(), String.valueOf(param.getValue()));
                }
            }
            builder.url(urlBuilder.build()).get();
        }
        return builder.build();
    }

    private static String sessionId() {
        Context context = LieTouApplication.getInstance();
        if (context == null) {
            return null;
        }
        return GlobalUtil.getSessionId(context, GlobalUtil.getUserPhone(context));
    }

    public static class Builder {
        private String url;
        private String method = METHOD_GET;
        private final List<RequestParameter> params = new ArrayList<>();
        private String json;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder get() {
            this.method = METHOD_GET;
            return this;
        }

        public Builder post() {
            this.method = METHOD_POST;
            return this;
        }

        public Builder addParam(String key, Object value) {
            params.add(new RequestParameter(key, value));
            return this;
        }

        public Builder addAllParam(List<RequestParameter> parameters) {
            if (parameters != null) {
                params.addAll(parameters);
            }
            return this;
        }

        /**
         * Sends json as the POST body instead of the parameters.
         */
        public Builder jsonParameter(String json) {
            this.json = json;
            return this;
        }

        public BaseOkHttpClient build() {
            if (TextUtils.isEmpty(url)) {
                throw new IllegalStateException("url == null");
            }
            return new BaseOkHttpClient(this);
        }
    }
}
