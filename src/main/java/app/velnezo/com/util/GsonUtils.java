package app.velnezo.com.util;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;

/**
 * Gson helpers for the "data" part of server replies.
 */
public class GsonUtils {
    private static final Gson gson = new Gson();

    /**
     * JSON object text to an instance of cls; null when the text does not parse.
     */
    public static <T> T parseJson(String json, Class<T> cls) {
        try {
            return gson.fromJson(json, cls);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * JSON array text to a list of cls; an empty list when the text is empty or not an array.
     */
    public static <T> ArrayList<T> parseJsonArray(String json, Class<T> cls) {
        ArrayList<T> list = new ArrayList<>();
        try {
            JsonElement element = new JsonParser().parse(json);
            if (element != null && element.isJsonArray()) {
                JsonArray array = element.getAsJsonArray();
                for (JsonElement item : array) {
                    list.add(gson.fromJson(item, cls));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    public static String toJson(Object object) {
        return gson.toJson(object);
    }
}
