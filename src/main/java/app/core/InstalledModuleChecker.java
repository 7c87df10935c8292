/*
 * Checks a module key against the plugin manager's installed-module set, answering false when that
 * set is null or empty.
 */
package app.core;

import java.util.Set;

public class InstalledModuleChecker {

    /**
     * 判断指定模块是否已安装
     * @param key
     * @return true if installed
     */
    public static boolean isModuleInstalled(String key) {
        Set<String> installedModule = PluginInstallManager.getInstance().getInstalledModules();
        if (installedModule == null || installedModule.size() == 0) {
            return false;
        } else {
            return CollectionUtils.contains(installedModule,key,false);
        }
    }
}
