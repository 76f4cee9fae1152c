/*
 * Static wrappers that open the private preferences file named by NAME on every call and read or
 * write one key. Writes use commit, so they block until stored and return whether the store
 * succeeded. Lists are kept as one JSON array string under their key.
 */
package com.selnolin.jianshang.ui.utils;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's settings (login, position, push flag, search history) in one SharedPreferences file.
 */
public class PreferencesUtils {

    public static final String NAME = "jianshang";

    private static SharedPreferences get(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * Returns null when the key is absent; callers test for a stored user id this way.
     */
    public static String getString(Context context, String key) {
        return getString(context, key, null);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return get(context).getString(key, defaultValue);
    }

    public static boolean putString(Context context, String key, String value) {
        return get(context).edit().putString(key, value).commit();
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return get(context).getInt(key, defaultValue);
    }

    public static boolean putInt(Context context, String key, int value) {
        return get(context).edit().putInt(key, value).commit();
    }

    public static List<String> getList(Context context, String key) {
        List<String> list = new ArrayList<>();
        try {
            // An absent key reads as "[]", giving an empty list; a stored value that is not a JSON
            // array fails in the constructor, is printed, and also yields an empty list.
            JSONArray array = new JSONArray(getString(context, key, "[]"));
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getString(i));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    public static boolean putList(Context context, String key, List<String> list) {
        // A list such as a, b is stored as the text ["a","b"], which getList parses back in order.
        return putString(context, key, new JSONArray(list).toString());
    }

    /**
     * Removes the key whatever its type, so a later getList returns an empty list.
     */
    public static boolean removeStrList(Context context, String key) {
        return get(context).edit().remove(key).commit();
    }
}
