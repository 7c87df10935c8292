package app.core;

import com.dallevex.live.beauty.base.api.ISticker;
import com.dallevex.live.beauty.base.api.IStickerGift;
import com.dallevex.live.beauty.base.api.IStickerSetting;

/**
 * Holds the sticker settings that the live screen hands to the beauty and prop modules (device
 * level, AI match rules, video size); null until the live screen sets them.
 */
public class AiMatchManager {

    private static final AiMatchManager INSTANCE = new AiMatchManager();

    private IStickerSetting stickerSetting;

    public static AiMatchManager getInstance() {
        return INSTANCE;
    }

    public IStickerSetting getStickerSetting() {
        return stickerSetting;
    }

    public void setStickerSetting(IStickerSetting stickerSetting) {
        this.stickerSetting = stickerSetting;
    }

    private ISticker sticker;

    private IStickerGift stickerGift;

    /**
     * The sticker (virtual live, text check) service of the beauty module; null until set.
     */
    public ISticker getSticker() {
        return sticker;
    }

    public void setSticker(ISticker sticker) {
        this.sticker = sticker;
    }

    /**
     * The gift service (gift list, gift icons and drawables) of the prop module; null until set.
     */
    public IStickerGift getStickerGift() {
        return stickerGift;
    }

    public void setStickerGift(IStickerGift stickerGift) {
        this.stickerGift = stickerGift;
    }

    public static boolean isLandscape() {
        return LiveConfigManager.getInstance().isLandscape();
    }

    public static boolean isMirror() {
        return LiveConfigManager.getInstance().isMirror2();
    }
}
