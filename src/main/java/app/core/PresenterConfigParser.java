package app.core;

import com.duowan.auk.asignal.DynamicConfigProperty;
import com.duowan.auk.util.L;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands the presenter config delivered by the dynamic config service to every config property
 * (through DynamicConfigProperty) and keeps the last experiment config.
 */
public class PresenterConfigParser {

    private static final String TAG = "PresenterConfigParser";

    public static volatile Map<String, String> experimentConfig = new HashMap<>();

    public static void parsePresenterConfig(Map<String, String> config, long gameId, boolean fromCache) {
        if (config == null) {
            return;
        }
        DynamicConfigProperty.i().onGetDynamicConfig(config, gameId, fromCache);
    }

    public static void setExperimentConfig(Map<String, String> config) {
        if (config == null) {
            return;
        }
        experimentConfig = new HashMap<>(config);
    }

    public static void logPresenterConfig(Map<String, String> config) {
        if (config == null) {
            L.info(TAG, "presenter config is null");
            return;
        }
        for (Map.Entry<String, String> entry : config.entrySet()) {
            L.info(TAG, "presenter config " + entry.getKey() + "=" + entry.getValue());
        }
    }
}
