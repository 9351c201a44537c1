/*
 * Passes each OkHttp request down the chain unchanged and logs a summary of the response at info
 * level under the tag "body".
 */
package app.velnezo.com.util.net;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class LoggingInterceptor implements Interceptor {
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
