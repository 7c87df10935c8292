/*
 * Holds a plugin's info together with a forced flag, both public and assigned by the constructor.
 */
package app.core;

import com.dallevex.live.bean.PluginInfo;

public class PluginEntry {
    public PluginInfo pluginInfo;
    public boolean forced;

    public PluginEntry(PluginInfo pluginInfo, boolean forced) {
        this.pluginInfo = pluginInfo;
        this.forced = forced;
    }
}
