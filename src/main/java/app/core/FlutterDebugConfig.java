/*
 * Reads and writes one string setting, the Flutter debug module name, in the Config store of the
 * given context; Activity is returned when nothing is stored.
 */
package app.core;

import android.content.Context;

import com.dallevex.mtp.utils.Config;

public final class FlutterDebugConfig {

    public static String getModuleName(Context context) {
        return Config.getInstance(context).getString("flutter_test_debug_module_name", "Activity");
    }

    public static void setModuleName(Context context, String moduleName) {
        Config.getInstance(context).setString("flutter_test_debug_module_name", moduleName);
    }
}
