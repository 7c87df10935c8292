/*
 * Holds the RN bundle version chosen in config and reads the installed app's version name.
 * defineVersion is read from the config key react_define_version once, when the class loads.
 * setDefineVersion writes both config and the field, so later reads through getDefineVersion see
 * the new value without touching config again.
 */
package app.core;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.VersionUtil;

/**
 * RN版本的helper类
 */
public final class ReactVersionHelper2 {
    /**
     * 指定的RN Bundle Version，保存在配置中，未设置时为null。
     */
    public static String defineVersion = Config.getInstance(BaseApp.gContext).getString("react_define_version", null);

    /**
     * 获取指定的RN Bundle Version。
     * @return 指定的RN Bundle Version
     */
    public static String getDefineVersion() {
        return defineVersion;
    }

    /**
     * 获取本地版本名，获取失败时返回0.0.0
     */
    public static String getLocalVersion() {
        String version;
        try {
            version = VersionUtil.getLocalName(BaseApp.gContext);
        } catch (Exception e) {
            KLog.error("ReactVersionHelper", e);
            // Any failure in the lookup becomes 0.0.0, so callers always get a non-exception
            // result.
            version = "0.0.0";
        }

        return version;
    }

    /**
     * 设置指定的RN bundle version
     * @param ver 指定的RN bundle version
     */
    public static void setDefineVersion(String ver) {
        Config.getInstance(BaseApp.gContext).setString("react_define_version", ver);
        defineVersion = ver;
    }
}
