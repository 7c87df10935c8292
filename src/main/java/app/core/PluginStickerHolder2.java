/*
 * Holds one PluginStickerInfo, given at construction, in a public mutable field.
 */
package app.core;

import com.dallevex.live.textwidget.bean.PluginStickerInfo;

public class PluginStickerHolder2 {
    public PluginStickerInfo stickerInfo;

    public PluginStickerHolder2(PluginStickerInfo pluginStickerInfo) {
        this.stickerInfo = pluginStickerInfo;
    }
}
