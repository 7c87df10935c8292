/*
 * Defines a config property for the key danmakuConfig. When configs arrive, it parses that JSON
 * string into a DanmakuConfiguration and hands it to DanmakuManager through the main handler. The
 * property itself always resolves to an empty string; its only effect is this configuration
 * update.
 */
package com.dallevex.ciku.danmaku.api;

import android.text.TextUtils;
import android.util.Log;

import com.duowan.ark.ArkValue;
import com.duowan.auk.asignal.Property;
import com.dallevex.ciku.danmaku.DanmakuManager;
import com.dallevex.ciku.danmaku.config.DanmakuConfiguration;

import java.util.Map;

import org.json.JSONObject;

public class DanmukuProperties {

    public static final Property<String>  DanmukuInitProperty = new Property<String>("", "", "danmakuConfig") {
        @Override
        public String onConfigGetImpl(Map<String, String> configs, long lastUpdateTime, boolean newConfig) {
            String danmakuConfigStr = configs.get("danmakuConfig");
            // A missing or empty value leaves the current configuration untouched.
            if (TextUtils.isEmpty(danmakuConfigStr)) {
                return "";
            }

            try {
                JSONObject jsonObject = new JSONObject(danmakuConfigStr);

                // A missing isDanmakuEnabled reads as false, so such a config turns display off;
                // missing speeds and interval fall back to 1.2 and 2000 ms. Values are stored as
                // given: an interval of 0 is kept and only read as 2000 through getInterval.
                boolean isDanmakuEnabled = jsonObject.optBoolean("isDanmakuEnabled");
                float speedInLandscape = (float)jsonObject.optDouble("speedInLandscape", DanmakuConfiguration.DEFAULT_SPEED);
                float speedInPortrait = (float)jsonObject.optDouble("speedInPortrait", DanmakuConfiguration.DEFAULT_SPEED);
                long interval = jsonObject.optLong("interval", DanmakuConfiguration.DEFAULT_INTERVAL);

                final DanmakuConfiguration configuration = new DanmakuConfiguration();
                configuration.enabled(isDanmakuEnabled).interval(interval)
                        .speedInLandscape(speedInLandscape).speedInPortrait(speedInPortrait);

                // Applied through ArkValue.gMainHandler rather than on the calling thread,
                // replacing any earlier configuration, including the default made by
                // initDanmakuView.
                ArkValue.gMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        DanmakuManager.getInstance().initConfig(configuration);
                    }
                });
            } catch (Exception e) {
                // Malformed JSON is logged with the raw string, and no configuration is applied.
                Log.e("DanmukuProperties", "failed to parse danmakuConfig: " + danmakuConfigStr, e);
            }

            return "";
        }
    };
}
