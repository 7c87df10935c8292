/*
 * Stores string keys with long values in the private "sp_rn_miniapp_predownload_config"
 * preferences. Writes and clears run on a background thread but take the class lock inside the
 * task, so they cannot interleave with each other or with the synchronized readConfig. Because
 * they are asynchronous, a read issued right after one may still see the old state.
 */
package com.dallevex.hybrid.react.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dallevex.hybrid.react.HYReact;
import com.duowan.ark.util.thread.ThreadUtils;

import java.util.Map;

import app.core.MapUtils;

public final class PreDownloadConfigManger {

    public static void deleteConfig() {
        ThreadUtils.runAsync(new Runnable() {
            @Override
            public void run() {
                synchronized (PreDownloadConfigManger.class) {
                    SharedPreferences sp = HYReact.getApplication().getSharedPreferences("sp_rn_miniapp_predownload_config", Context.MODE_PRIVATE);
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

    public synchronized static Map<String, ?> readConfig() {
        SharedPreferences sp = HYReact.getApplication().getSharedPreferences("sp_rn_miniapp_predownload_config", Context.MODE_PRIVATE);
        Map<String, ?> configMap = null;
        if (sp != null) {
            // Returns every stored entry. configMap is returned, as null, only when the
            // preferences object is null.
            return sp.getAll();
        }

        return configMap;
    }

    public static void writeConfig(final Map<String, Long> config) {
        ThreadUtils.runAsync(new Runnable() {
            @Override
            public void run() {
                synchronized (PreDownloadConfigManger.class) {
                    SharedPreferences sp = HYReact.getApplication().getSharedPreferences("sp_rn_miniapp_predownload_config", Context.MODE_PRIVATE);
                    if (sp != null) {
                        SharedPreferences.Editor editor = sp.edit();
                        if (editor != null) {
                            // Keys absent from the given map are kept, not removed. Each value
                            // must be non-null because putLong unboxes it.
                            for (Map.Entry<String, Long> entry : MapUtils.entrySet(config)) {
                                editor.putLong(entry.getKey(), entry.getValue());
                            }
                            editor.apply();
                        }
                    }
                }
            }
        });
    }
}
