package app.core;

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
}
