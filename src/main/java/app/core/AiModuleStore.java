package app.core;

import com.duowan.ark.ArkValue;
import com.dallevex.mtp.utils.Config;

/**
 * Where each downloaded AI module was unpacked, plus the app version the AI resources were last
 * checked at, kept in the app Config.
 */
public class AiModuleStore {

    private static Config config() {
        return Config.getInstance(ArkValue.gContext);
    }

    public static String getModulePath(String name) {
        return config().getString("aimodule_path_" + name, "");
    }

    public static void putModulePath(String name, String path) {
        config().setString("aimodule_path_" + name, path);
    }

    public static String getLastAppVer() {
        return config().getString("aimodule_last_app_ver", "");
    }

    public static void setLastAppVer(String version) {
        config().setString("aimodule_last_app_ver", version);
    }

    public static void setAiTypeConfig(String type, String value) {
        config().setString("aimodule_type_config_" + type, value);
    }
}
