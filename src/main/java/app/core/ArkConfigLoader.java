/*
 * Reads a JSON object from a fixed external-storage path when constructed and exposes it through a
 * public field and getter, which stay null if nothing valid was ever loaded.
 */
package app.core;

import com.duowan.ark.util.KLog;
import com.dallevex.mtp.utils.IOUtils;

import java.io.File;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public final class ArkConfigLoader {

    public static final String LOG_TAG = "uf";

    public JSONObject config = null;

    public ArkConfigLoader() {
        loadConfig();
    }

    public JSONObject getConfig() {
        return config;
    }

    /**
     * Read or parse failures are logged, while a missing or unreadable file returns silently; in
     * every failing case any earlier config is kept rather than reset.
     */
    public final void loadConfig() {
        File configFile = new File(getConfigPath());
        if (!configFile.exists() || !configFile.canRead()) {
            return;
        }
        try {
            String jsonStr = IOUtils.readString(configFile);
            config = new JSONObject(jsonStr);
        } catch (JSONException | IOException e) {
            KLog.error(LOG_TAG, "can not read from ark.config");
        }
    }

    public static String getConfigPath() {
        return "/sdcard/kiwi/ark.config";
    }

}
