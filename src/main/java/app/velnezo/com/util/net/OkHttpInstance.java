package app.velnezo.com.util.net;

import android.util.Log;

import app.velnezo.com.share.Constant;
import app.velnezo.com.share.LieTouApplication;

import com.zhy.http.okhttp.cookie.CookieJarImpl;
import com.zhy.http.okhttp.cookie.store.PersistentCookieStore;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class OkHttpInstance {
    private static final String BaseUrl="http://board.example/";
    private static final String BaseUrl1="http://api.example/";
    private static final String BaseUrl2="http://api.example:8080/";
    private static final String IdCardUrl="http://idcard.example:8080/";
    /**
     * volatile lets the double-checked locking in initClient publish a fully constructed instance
     * to other threads.
     */
    private static volatile OkHttpInstance instance = null;

    private CookieJarImpl mCookieJar;
    private OkHttpClient mOkHttpClinet;
    /**
     * Created lazily under a lock, with a persistent store built on the application context, so
     * every client built here sends the same stored cookies.
     */
    public CookieJarImpl getmCookieJar() {
        if (mCookieJar == null) {
            synchronized (CookieJarImpl.class) {
                if (mCookieJar == null) {
                    mCookieJar= new CookieJarImpl( new PersistentCookieStore(LieTouApplication.getInstance()));
                }
            }
        }
        return mCookieJar;
    }

    public  OkHttpInstance(OkHttpClient paramOkHttpClient) {
        // A null argument gets a default client whose read timeout is twice the connect timeout;
        // if REQUEST_TIME_OUT_MINUTES were 1, that would be 1 minute to connect and 2 to read.
        if (paramOkHttpClient == null) {
            mOkHttpClinet = new OkHttpClient.Builder()
                    .connectTimeout(Constant.REQUEST_TIME_OUT_MINUTES, TimeUnit.MINUTES)
                    .readTimeout((Constant.REQUEST_TIME_OUT_MINUTES * 2), TimeUnit.MINUTES)
                    .addInterceptor(new LoggingInterceptor())
                    .build();
        } else {
            mOkHttpClinet = paramOkHttpClient;
        }
    }

    /**
     * Only the first call creates the instance; the client passed to any later call is ignored.
     */
    public static OkHttpInstance initClient(OkHttpClient prarmOkHttpClient) {
        if (instance == null) {
            synchronized (OkHttpInstance.class) {
                if (instance == null) {
                    instance = new OkHttpInstance(prarmOkHttpClient);
                    // The Retrofit builders read mCookieJar directly, so it has to be created here
                    // before any of them runs.
                    instance.getmCookieJar();
                }
            }
        }
        return instance;
    }

    /**
     * Each call builds a new OkHttpClient and a new Retrofit; nothing is cached between calls.
     */
    public Retrofit getRetrofit() {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .cookieJar(mCookieJar)
                .connectTimeout(Constant.REQUEST_TIME_OUT_MINUTES, TimeUnit.MINUTES)
                .readTimeout((Constant.REQUEST_TIME_OUT_MINUTES * 2), TimeUnit.MINUTES)
                .addInterceptor(new app.velnezo.com.util.net.LoggingInterceptor())
                .build();
        return new Retrofit.Builder()
                .baseUrl(BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();
    }
    /**
     * Same as getRetrofit except for the base URL; getRetrofit2, getIDCard and getIDCard1 differ
     * the same way.
     */
    public Retrofit getRetrofit1() {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .cookieJar(mCookieJar)
                .connectTimeout(Constant.REQUEST_TIME_OUT_MINUTES, TimeUnit.MINUTES)
                .readTimeout((Constant.REQUEST_TIME_OUT_MINUTES * 2), TimeUnit.MINUTES)
                .addInterceptor(new app.velnezo.com.util.net.LoggingInterceptor())
                .build();
        return new Retrofit.Builder()
                .baseUrl(BaseUrl1)
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();
    }
    public Retrofit getRetrofit2() {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .cookieJar(mCookieJar)
                .connectTimeout(Constant.REQUEST_TIME_OUT_MINUTES, TimeUnit.MINUTES)
                .readTimeout((Constant.REQUEST_TIME_OUT_MINUTES * 2), TimeUnit.MINUTES)
                .addInterceptor(new app.velnezo.com.util.net.LoggingInterceptor())
                .build();
        return new Retrofit.Builder()
                .baseUrl(BaseUrl2)
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();
    }
    public Retrofit getIDCard() {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .cookieJar(mCookieJar)
                .connectTimeout(Constant.REQUEST_TIME_OUT_MINUTES, TimeUnit.MINUTES)
                .readTimeout((Constant.REQUEST_TIME_OUT_MINUTES * 2), TimeUnit.MINUTES)
                .addInterceptor(new app.velnezo.com.util.net.LoggingInterceptor())
                .build();
        return new Retrofit.Builder()
                .baseUrl(IdCardUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();
    }

    public Retrofit getIDCard1() {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .cookieJar(mCookieJar)
                .connectTimeout(Constant.REQUEST_TIME_OUT_MINUTES, TimeUnit.MINUTES)
                .readTimeout((Constant.REQUEST_TIME_OUT_MINUTES * 2), TimeUnit.MINUTES)
                .addInterceptor(new app.velnezo.com.util.net.LoggingInterceptor())
                .build();
        return new Retrofit.Builder()
                .baseUrl("http://192.168.3.162:8080/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();
    }

    /**
     * Always passes null, so if getInstance is the first caller the instance gets the default
     * client.
     */
    public static OkHttpInstance getInstance() {
        return initClient(null);
    }

    /**
     * Behaves like the top-level LoggingInterceptor; being an inner class, each instance holds a
     * reference to its enclosing OkHttpInstance.
     */
    class LoggingInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();

            long t1 = System.nanoTime();

            Response response = chain.proceed(request);

            Log.i("body", response.toString());

            long t3 = System.nanoTime();

            return response;
        }
    }
}
