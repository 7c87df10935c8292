package app.core;

import com.dallevex.live.textwidget.bean.PluginStickerInfo;

/**
 * The isSelf argument is accepted but not stored.
 */
public class PluginStickerAddEvent {
    public PluginStickerInfo sticker;

    public PluginStickerAddEvent(PluginStickerInfo sticker, boolean isSelf){
        this.sticker = sticker;
    }
}
