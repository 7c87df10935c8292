/*
 * Reads and writes string values in the private SharedPreferences file named by PREFERENCE_NAME,
 * opened anew on every call.
 */
package com.duowan.live.webp;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceManager {

    public static final String PREFERENCE_NAME = "duowanPreferenceManager";

    public static String get(Context context, String key) {

        SharedPreferences sp = getDefaultSharedPreferences(context);
        return sp.getString(key, "");
    }

    public static void put(Context context, String key, String value) {

        SharedPreferences sp = getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        // commit writes to storage before returning, so put blocks the calling thread until the
        // write finishes.
        editor.commit();
    }


    public static SharedPreferences getDefaultSharedPreferences(Context context) {

        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }
}
