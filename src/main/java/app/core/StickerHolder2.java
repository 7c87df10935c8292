package app.core;

import com.dallevex.live.textwidget.bean.StickerBean;

public class StickerHolder2 {
    public StickerBean sticker;

    public StickerHolder2(StickerBean sticker) {
        this.sticker = sticker;
    }
}
