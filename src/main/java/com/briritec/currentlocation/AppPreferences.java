/*
 * Stores and reads boolean flags in a private preferences file named app_preferences. apply
 * updates the in-memory values at once and writes to disk in the background.
 */
package com.briritec.currentlocation;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {

    public static void putBoolean(Context context, String key, boolean value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static boolean getBoolean(Context context, String key, Boolean aDefault) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
        // A key that was never written returns aDefault, so getBoolean only reads keys that exist.
        if (sharedPreferences.contains(key))
            return sharedPreferences.getBoolean(key, aDefault);
        else
            return aDefault;
    }
}
