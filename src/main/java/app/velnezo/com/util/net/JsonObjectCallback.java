package app.velnezo.com.util.net;

import android.util.Log;

import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Call;

/**
 * StringCallback for replies that are one JSON object (the encrypted "responseData" envelope);
 * a reply that is not one is logged. Screens override onResponse and call super.
 */
public class JsonObjectCallback extends StringCallback {
    private static final String TAG = "JsonObjectCallback";

    @Override
    public void onResponse(String response, int id) {
        try {
            new JSONObject(response);
        } catch (JSONException | NullPointerException e) {
            Log.w(TAG, "id " + id + ": reply is not a JSON object: " + response);
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Log.e(TAG, "id " + id + " failed: " + (call != null ? call.request().url() : ""), e);
    }
}
