package com.dallevex.live.textwidget.event;

import com.dallevex.live.textwidget.bean.StickerBean;

/**
 * Events of the living background tab.
 */
public class PluginStickerBgEvent {

    /**
     * A background was picked in the tab; StickerBgManager applies it.
     */
    public static class SetPluginStickerEvent {
        public final StickerBean stickerBean;

        public SetPluginStickerEvent(StickerBean stickerBean) {
            this.stickerBean = stickerBean;
        }
    }
}
