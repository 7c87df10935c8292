/*
 * Persists one download-config JSON string under a fixed key in a private preferences file. Writes
 * and deletes are queued on a background thread and take the class lock there, matching the
 * synchronized readConfig, so the three never run at the same time. A read soon after a write may
 * still return the old string.
 */
package com.dallevex.hybrid.react.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dallevex.hybrid.react.HYReact;
import com.dallevex.hybrid.react.ReactLog;
import com.duowan.ark.util.thread.ThreadUtils;

public final class ReactConfigManager {
    public static final String TAG = "ReactConfigManager";


    public static void deleteConfig() {
        ThreadUtils.runAsync(new Runnable() {
            @Override
            public void run() {
                synchronized (ReactConfigManager.class) {
                    SharedPreferences sp = HYReact.getApplication().getSharedPreferences("sp_rn_config_06720_v2", Context.MODE_PRIVATE);
                    if (sp != null) {
                        SharedPreferences.Editor editor = sp.edit();
                        if (editor != null) {
                            editor.clear();
                            editor.apply();
                        }
                    }
                }
            }
        });
    }

    public synchronized static String readConfig() {
        String configJson = null;
        try {
            SharedPreferences sp = HYReact.getApplication().getSharedPreferences("sp_rn_config_06720_v2", Context.MODE_PRIVATE);
            if (sp != null) {
                // Returns null both when nothing is stored and when reading throws, so the result
                // alone does not tell an error from a missing config.
                configJson = sp.getString("rn_download_config_06720_v1", null);
            }
        } catch (Exception e) {
            ReactLog.error(TAG, "readConfig error:%s", e.getMessage());
        }
        return configJson;
    }

    public static void writeConfig(final String configJson) {
        ThreadUtils.runAsync(new Runnable() {
            @Override
            public void run() {
                synchronized (ReactConfigManager.class) {
                    SharedPreferences sp = HYReact.getApplication().getSharedPreferences("sp_rn_config_06720_v2", Context.MODE_PRIVATE);
                    if (sp != null) {
                        SharedPreferences.Editor editor = sp.edit();
                        if (editor != null) {
                            // Replaces the previous string. A null configJson makes putString
                            // remove the key, so the next read returns null.
                            editor.putString("rn_download_config_06720_v1", configJson);
                            editor.apply();
                        }
                    }
                }
            }
        });
    }
}
