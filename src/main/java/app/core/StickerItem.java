/*
 * Holds one plugin sticker info object in a mutable public field.
 */
package app.core;

import com.dallevex.live.textwidget.bean.PluginStickerInfo;

public class StickerItem {
    public PluginStickerInfo sticker;
    public StickerItem(PluginStickerInfo sticker) {
        this.sticker = sticker;
    }
}
