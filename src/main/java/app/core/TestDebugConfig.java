/*
 * Persisted developer settings for a React URL override and a debug server's host, port, module
 * name and extra parameters. Each value is kept in Config under a fixed key; the setters write the
 * same keys the getters read. When a value is unset, the getters return localhost, 8081,
 * kiwi-NewsModule or an empty string. The React URL getter returns null instead.
 */
package app.core;

import android.content.Context;

import com.dallevex.mtp.utils.Config;

public final class TestDebugConfig {

    private static final String NEW_REACT_URL = "test_new_react_url";
    
    private static final String DEBUG_IP = "test_debug_ip";
    private static final String DEBUG_PORT = "test_debug_port";
    private static final String DEBUG_MODULE_NAME = "test_debug_module_name";
    private static final String DEBUG_EXT_PARAMS = "test_debug_ext_params";
    
    /**
     * A null default lets callers tell an unset URL apart from an empty one.
     */
    public static String getNewReactUrl(Context context) {
        return Config.getInstance(context).getString(NEW_REACT_URL, null);
    }

    public static void setNewReactUrl(Context context, String value) {
        Config.getInstance(context).setString(NEW_REACT_URL, value);
    }


    
    /**
     * Falls back to "localhost" when no IP has been saved.
     */
    public static String getDebugIp(Context context) {
        return Config.getInstance(context).getString(DEBUG_IP, "localhost");
    }

    /**
     * Falls back to 8081 when no port has been saved.
     */
    public static int getDebugPort(Context context) {
        return Config.getInstance(context).getInt(DEBUG_PORT, 8081);
    }

    public static String getDebugModuleName(Context context) {
        return Config.getInstance(context).getString(DEBUG_MODULE_NAME, "kiwi-NewsModule");
    }

    public static String getDebugExtParams(Context context) {
        return Config.getInstance(context).getString(DEBUG_EXT_PARAMS, "");
    }

    
    public static void setDebugIp(Context context, String value) {
        Config.getInstance(context).setString(DEBUG_IP, value);
    }

    public static void setDebugPort(Context context, int value) {
        Config.getInstance(context).setInt(DEBUG_PORT, value);
    }

    public static void setDebugModuleName(Context context, String value) {
        Config.getInstance(context).setString(DEBUG_MODULE_NAME, value);
    }

    public static void setDebugExtParams(Context context, String value) {
        Config.getInstance(context).setString(DEBUG_EXT_PARAMS, value);
    }
}
