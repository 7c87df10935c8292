package app.core;

import com.dallevex.live.textwidget.bean.PluginStickerInfo;

/**
 * Asks StickerAddManager to remove the sticker matching stickerInfo from the layout.
 */
public class PluginStickerRemoveEvent {
    public final PluginStickerInfo stickerInfo;

    public PluginStickerRemoveEvent(PluginStickerInfo stickerInfo) {
        this.stickerInfo = stickerInfo;
    }
}
