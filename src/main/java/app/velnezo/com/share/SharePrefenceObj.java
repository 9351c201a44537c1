package app.velnezo.com.share;

import android.content.Context;

import com.google.gson.Gson;

/**
 * Keeps whole objects (e.g. the logged-in user's info) in the "share_object" preferences as Gson
 * JSON, with the object's class name under key + "_class".
 */
public class SharePrefenceObj {
    private static final String PREFS = "share_object";

    public static void saveObject(Context context, String key, Object object) {
        android.content.SharedPreferences.Editor editor =
                context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit();
        if (object == null) {
            editor.remove(key).remove(key + "_class");
        } else {
            editor.putString(key, new Gson().toJson(object))
                    .putString(key + "_class", object.getClass().getName());
        }
        editor.apply();
    }
}
