package app.core;

import com.dallevex.live.textwidget.bean.PluginStickerInfo;

/**
 * Wraps a {@link PluginStickerInfo} together with a selected flag.
 */
public class PluginStickerHolder {
    public PluginStickerInfo sticker;
    public boolean selected;

    /**
     * Keeps the given sticker reference and selection flag as passed.
     */
    public PluginStickerHolder(PluginStickerInfo sticker, boolean selected) {
        this.sticker = sticker;
        this.selected = selected;
    }
}
