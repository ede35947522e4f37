package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenmeren.retailers.common.MyApplication;

import java.util.List;

/**
 * The app's one preference store. Values are kept as strings; a list is kept as a JSON array.
 * The several spellings of put/get used across the app all reach the same store.
 */
public class SpUtils {

    public static final String NAME = "retailers";

    public static SharedPreferences sp() {
        return MyApplication.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores value as text (a List as a JSON array); null removes the key.
     */
    public static void put(String key, Object value) {
        if (value == null) {
            sp().edit().remove(key).apply();
        } else if (value instanceof List) {
            putList(key, (List<?>) value);
        } else {
            sp().edit().putString(key, String.valueOf(value)).apply();
        }
    }

    public static void putString(String key, Object value) {
        put(key, value);
    }

    public static void putValue(String key, String value) {
        put(key, value);
    }

    /**
     * The stored text, or "" when the key is absent.
     */
    public static String getString(String key) {
        return sp().getString(key, "");
    }

    public static String get(String key) {
        return getString(key);
    }

    public static String getValue(String key) {
        return getString(key);
    }

    public static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public static void putLong(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    public static long getLong(String key, long defValue) {
        return sp().getLong(key, defValue);
    }

    public static void putList(String key, List<?> list) {
        sp().edit().putString(key, new Gson().toJson(list)).apply();
    }

    public static void saveList(String key, List<String> list) {
        putList(key, list);
    }

    /**
     * The list stored under key, or defValue when there is none.
     */
    public static List<String> getList(String key, List<String> defValue) {
        String json = sp().getString(key, null);
        if (json == null || json.length() == 0) {
            return defValue;
        }
        try {
            List<String> list = new Gson().fromJson(json, new TypeToken<List<String>>() {
            }.getType());
            return list != null ? list : defValue;
        } catch (RuntimeException e) {
            return defValue;
        }
    }
}
