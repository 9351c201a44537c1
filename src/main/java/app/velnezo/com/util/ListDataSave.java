package app.velnezo.com.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists and single values kept in one SharedPreferences file per name. A list is stored as a
 * Gson array under its tag, with the element class under tag + "_class" so it reads back as the
 * same type.
 */
public class ListDataSave {
    /** Broadcast sent by refreshUnreadNum, with extras "oldUnread" and "unread". */
    public static final String ACTION_UNREAD_CHANGED = "app.velnezo.com.action.UNREAD_CHANGED";
    /** Stored lists stop growing at this size when a single entry is appended. */
    private static final int MAX_RECORDS = 10;
    private static final String CLASS_SUFFIX = "_class";

    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    private ListDataSave(Context context, String preferenceName) {
        preferences = context.getApplicationContext().getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
    }

    public static ListDataSave getInstance(Context context, String preferenceName) {
        return new ListDataSave(context, preferenceName);
    }

    /**
     * Replaces (replace true) or extends (false) the stored list with datalist.
     */
    public <T> void setDataList(String tag, List<T> datalist, boolean replace) {
        List<Object> all = new ArrayList<>();
        if (!replace) {
            all.addAll(getDataList(tag));
        }
        if (datalist != null) {
            all.addAll(datalist);
        }
        save(tag, all);
    }

    /**
     * Appends datalist to the stored list.
     */
    public <T> void setDataList(String tag, List<T> datalist) {
        setDataList(tag, datalist, false);
    }

    /**
     * Stores datalist plus item at the end, dropping the oldest entries so that at most
     * MAX_RECORDS remain.
     */
    public <T> void setDataList(String tag, List<T> datalist, T item) {
        List<Object> all = new ArrayList<>();
        if (datalist != null) {
            all.addAll(datalist);
        }
        all.remove(item);
        all.add(item);
        while (all.size() > MAX_RECORDS) {
            all.remove(0);
        }
        save(tag, all);
    }

    /**
     * The stored list, or an empty one.
     */
    @SuppressWarnings("unchecked")
    public <T> List<T> getDataList(String tag) {
        List<T> list = new ArrayList<>();
        String json = preferences.getString(tag, null);
        if (TextUtils.isEmpty(json)) {
            return list;
        }
        Class<?> cls = Object.class;
        String className = preferences.getString(tag + CLASS_SUFFIX, null);
        if (className != null) {
            try {
                cls = Class.forName(className);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        try {
            JsonElement element = new JsonParser().parse(json);
            if (element.isJsonArray()) {
                JsonArray array = element.getAsJsonArray();
                for (JsonElement item : array) {
                    list.add((T) gson.fromJson(item, cls));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Stores one value; its type decides how (text, number, boolean, or Gson text). Null removes it.
     */
    public void setDataField(String key, Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, gson.toJson(value));
        }
        editor.apply();
    }

    /**
     * The stored value, or defaultValue when there is none or it is of another type.
     */
    public Object getDataField(String key, Object defaultValue) {
        Object value = preferences.getAll().get(key);
        if (value == null) {
            return defaultValue;
        }
        if (defaultValue != null && !defaultValue.getClass().isInstance(value)) {
            return defaultValue;
        }
        return value;
    }

    /**
     * Tells the screens showing the unread badge that the total went from oldUnread to unread.
     */
    public static void refreshUnreadNum(Context context, int oldUnread, int unread) {
        if (context == null || oldUnread == unread) {
            return;
        }
        Intent intent = new Intent(ACTION_UNREAD_CHANGED);
        intent.setPackage(context.getPackageName());
        intent.putExtra("oldUnread", oldUnread);
        intent.putExtra("unread", unread);
        context.sendBroadcast(intent);
    }

    private void save(String tag, List<Object> list) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(tag, gson.toJson(list));
        if (!list.isEmpty() && list.get(0) != null) {
            editor.putString(tag + CLASS_SUFFIX, list.get(0).getClass().getName());
        }
        editor.apply();
    }
}
