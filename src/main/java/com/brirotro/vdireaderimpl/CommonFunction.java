/*
 * Static helpers over one shared preferences store: they write floats and strings asynchronously
 * through apply and read floats with a fallback. setApplicationSharedPreference must run first,
 * because until then every other method throws NullPointerException on the null field.
 */
package com.brirotro.vdireaderimpl;

import android.content.SharedPreferences;

public class CommonFunction {
    private static SharedPreferences preferences;

    public static void setApplicationSharedPreference(SharedPreferences sharedPreferences) {
        preferences = sharedPreferences;
    }

    public static void saveFloatPreferenceValue(String key, float value) {
        preferences.edit().putFloat(key, value).apply();
    }

    public static float getFloatPreferenceValue(String key, float defaultValue) {
        return preferences.getFloat(key, defaultValue);
    }

    public static void saveStringPreferenceValue(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
