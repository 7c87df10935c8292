/*
 * Keeps a map from module to hook module in the private "rn_local_hook_config" preferences.
 * saveNewConfig reads all entries, adds or replaces one, and hands the whole map to writeConfig,
 * which stores it on a background thread.
 */
package com.dallevex.hybrid.react.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dallevex.hybrid.react.HYReact;
import com.duowan.ark.util.thread.ThreadUtils;

import java.util.HashMap;
import java.util.Map;

import app.core.MapUtils;

public class LocalHookConfigManager {

    public synchronized static Map<String, ?> readConfig() {
        SharedPreferences sp = HYReact.getApplication().getSharedPreferences("rn_local_hook_config", Context.MODE_PRIVATE);
        if (sp != null) {
            return sp.getAll();
        }
        return new HashMap<>();
    }

    public synchronized static void saveNewConfig(String module, String newHookModule) {
        Map configJson = readConfig();
        MapUtils.put(configJson, module, newHookModule);
        writeConfig(configJson);
    }

    public synchronized static void writeConfig(final Map<String, String> config) {
        // The class lock is released once the task is queued, so the write itself runs outside it,
        // and a readConfig right after may not see the new value yet. This write only adds or
        // overwrites keys and never removes them.
        ThreadUtils.runAsync(new Runnable() {
            @Override
            public void run() {
                SharedPreferences sp = HYReact.getApplication().getSharedPreferences("rn_local_hook_config", Context.MODE_PRIVATE);
                if (sp != null) {
                    SharedPreferences.Editor editor = sp.edit();
                    if (editor != null) {
                        for (Map.Entry<String, String> entry : MapUtils.entrySet(config)) {
                            editor.putString(entry.getKey(), entry.getValue());
                        }
                        editor.apply();
                    }
                }
            }
        });
    }
}
