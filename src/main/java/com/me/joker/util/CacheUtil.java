package com.me.joker.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the last loaded lists, as JSON, in SharedPreferences so they show at the next start.
 */
public class CacheUtil {
    /**
     * One file holds every key, so renaming it loses all cached lists.
     */
    private static final String NAME = "cache";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return preferences(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        // commit() writes to disk before returning, so the calling thread waits for the write.
        preferences(context).edit().putString(key, value).commit();
    }
}
