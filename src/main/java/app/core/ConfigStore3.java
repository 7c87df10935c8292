/*
 * Reads and writes string settings in the shared Config store under keys that buildKey derives. A
 * key can carry the login uid and always ends with a debug or release marker.
 */
package app.core;

import android.content.Context;

import com.duowan.ark.ArkValue;
import com.dallevex.mtp.utils.Config;
import com.dallevex.component.login.api.LoginApi;

public class ConfigStore3 {
    public static Config getConfig() {
        Context context = ArkValue.gContext;
        return Config.getInstance(context);
    }

    public static String getStringValue(String key,boolean isLoginUidUse) {

        return getConfig().getString(buildKey(key,isLoginUidUse), "");
    }

    public static String buildKey(String key, boolean isLoginUidUse) {
        if (isLoginUidUse){
            // Example: key "k" with uid 42 gives "k420" in a debuggable build and "k421"
            // otherwise; a null value in setStringValue is skipped because instanceof is false for
            // null.
            return key + LoginApi.getUid() + (ArkValue.debuggable() ?  0 : 1);
        } else {
            return key + (ArkValue.debuggable() ?  0 : 1);
        }
    }

    public static  void setStringValue(String key, String value, boolean isLoginUidUse) {
        if (value instanceof String) {
            getConfig().setString(buildKey(key,isLoginUidUse), value);
        }
    }
}
