package app.velnezo.com.util.net;

import android.util.Log;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * StringCallback whose two outcomes are logged; screens override what they handle and call super.
 */
public class OkhttpStringCallback extends StringCallback {
    private static final String TAG = "OkhttpStringCallback";

    @Override
    public void onResponse(String response, int id) {
        Log.d(TAG, "id " + id + ": " + response);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Log.e(TAG, "id " + id + " failed: " + (call != null ? call.request().url() : ""), e);
    }
}
