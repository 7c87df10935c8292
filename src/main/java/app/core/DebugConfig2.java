/*
 * Static accessors for debug settings kept in the Config singleton for the given context. Each
 * getter reads one string key with a default, and a setter writes the same key, so a value set
 * here is what the matching getter returns next. Defaults are an empty string for ext params,
 * "localhost" for the IP, "kiwi-NewsModule" for the module name and 8081 for the port.
 */
package app.core;

import android.content.Context;

import com.dallevex.mtp.utils.Config;

public final class DebugConfig2 {

    public static String getExtParams(Context context) {
        return Config.getInstance(context).getString("test_debug_ext_params", "");
    }

    public static String getDebugIp(Context context) {
        return Config.getInstance(context).getString("test_debug_ip", "localhost");
    }

    public static String getDebugModuleName(Context context) {
        return Config.getInstance(context).getString("test_debug_module_name", "kiwi-NewsModule");
    }

    public static int getDebugPort(Context context) {
        // The port is stored with setInt and read with getInt, so the key must be written only
        // through setDebugPort to keep the type consistent.
        return Config.getInstance(context).getInt("test_debug_port", 8081);
    }

    /**
     * Defaults to null, not an empty string, so callers can tell "never set" apart from an empty
     * URL.
     */
    public static String getNewReactUrl(Context context) {
        return Config.getInstance(context).getString("test_new_react_url", null);
    }

    public static void setNewReactUrl(Context context, String url) {
        Config.getInstance(context).setString("test_new_react_url", url);
    }

    public static void setExtParams(Context context, String ext) {
        Config.getInstance(context).setString("test_debug_ext_params", ext);
    }

    public static void setDebugIp(Context context, String ip) {
        Config.getInstance(context).setString("test_debug_ip", ip);
    }

    public static void setDebugModuleName(Context context, String moduleName) {
        Config.getInstance(context).setString("test_debug_module_name", moduleName);
    }

    public static void setDebugPort(Context context, int port) {
        Config.getInstance(context).setInt("test_debug_port", port);
    }
}
