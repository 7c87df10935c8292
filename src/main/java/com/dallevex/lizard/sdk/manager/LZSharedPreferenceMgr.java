/*
 * Reads and writes boolean, long and string values in one app-private SharedPreferences file named
 * by KEY_SP. The file is fetched from LizardSdk's application on every call. Readers fall back to
 * the given default when no preferences object is returned. Writers use apply(), so they return
 * before the value is on disk.
 */
package com.dallevex.lizard.sdk.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.dallevex.lizard.sdk.LizardSdk;

public class LZSharedPreferenceMgr {
    /**
     * Lazily created singleton using double-checked locking; volatile publishes it safely across
     * threads.
     */
    public static volatile LZSharedPreferenceMgr sInstance;
    public static final String KEY_SP = "sp_lizard_config";

    public static LZSharedPreferenceMgr instance() {
        if (sInstance == null) {
            synchronized (LZSharedPreferenceMgr.class) {
                if (sInstance == null) {
                    sInstance = new LZSharedPreferenceMgr();
                }
            }
        }
        return sInstance;
    }


    public boolean readBoolean(String key, boolean defValue) {
        // Requires LizardSdk.getApplication() to be non-null, so this must not run before the SDK
        // holds an application.
        SharedPreferences sp = LizardSdk.getApplication().getSharedPreferences(KEY_SP, Context.MODE_PRIVATE);
        if (sp != null) {
            return sp.getBoolean(key, defValue);
        } else {
            return defValue;
        }
    }

    public long readLong(String key, long defValue) {
        SharedPreferences sp = LizardSdk.getApplication().getSharedPreferences(KEY_SP, Context.MODE_PRIVATE);
        if (sp != null) {
            return sp.getLong(key, defValue);
        } else {
            return defValue;
        }
    }

    public String readString(String key, String defValue) {
        SharedPreferences sp = LizardSdk.getApplication().getSharedPreferences(KEY_SP, Context.MODE_PRIVATE);
        if (sp != null) {
            // A null default is allowed and is returned when the key is absent.
            return sp.getString(key, defValue);
        } else {
            return defValue;
        }
    }

    public void writeBoolean(String key, boolean value) {
        SharedPreferences sp = LizardSdk.getApplication().getSharedPreferences(KEY_SP, Context.MODE_PRIVATE);
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            if (editor != null) {
                editor.putBoolean(key, value);
                // apply() updates the in-memory values at once and writes to disk in the
                // background. A failed disk write is not reported to the caller.
                editor.apply();
            }
        }
    }

    public void writeLong(String key, long value) {
        SharedPreferences sp = LizardSdk.getApplication().getSharedPreferences(KEY_SP, Context.MODE_PRIVATE);
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            if (editor != null) {
                editor.putLong(key, value);
                editor.apply();
            }
        }
    }

    public void writeString(String key, String value) {
        SharedPreferences sp = LizardSdk.getApplication().getSharedPreferences(KEY_SP, Context.MODE_PRIVATE);
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            if (editor != null) {
                editor.putString(key, value);
                editor.apply();
            }
        }
    }
}
