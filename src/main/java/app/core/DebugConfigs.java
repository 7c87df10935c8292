/*
 * Reads and writes string settings in the login component's config, appending "-1" to the key in
 * debuggable builds and "-2" otherwise, so each build kind keeps its own value; for example key
 * "host" is stored as "host-1" in a debuggable build.
 */
package app.core;

import com.duowan.ark.ArkValue;
import com.dallevex.mtp.utils.Config;
import com.dallevex.component.login.api.LoginApi;

public class DebugConfigs {

    public static Config getConfig() {
        return LoginApi.config();
    }

    public static String getConfigValue(String key) {
        String results;
        int id;
        if (ArkValue.debuggable()) {
            id = -1;
        } else {
            id = -2;
        }
        // A key that was never set reads back as an empty string.
        results = getConfig().getString(key + id, "");
        return results;
    }

    public static void setConfigValue(String key, String value) {
        int id;
        if (ArkValue.debuggable()) {
            id = -1;
        } else {
            id = -2;
        }
        // The write is asynchronous, so a read straight after may still see the old value.
        getConfig().setStringAsync(key + id, value);
    }

}
