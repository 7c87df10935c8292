package app.core;

import com.dallevex.live.textwidget.bean.PluginStickerInfo;

/**
 * The isSelf argument is accepted but not stored.
 */
public class StickerHolder {
    public PluginStickerInfo sticker;

    public StickerHolder(PluginStickerInfo sticker, boolean isSelf){
        this.sticker = sticker;
    }
}
