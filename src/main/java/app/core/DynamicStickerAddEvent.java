package app.core;

import com.dallevex.live.textwidget.bean.StickerBean;

public class DynamicStickerAddEvent {
    public StickerBean sticker;

    public DynamicStickerAddEvent(StickerBean sticker) {
        this.sticker = sticker;
    }
}
