package app.core;

import com.duowan.HUYA.VirtualGiftMessageEffect;

/**
 * 送礼成功: a gift sent in the room, as the full-screen effect and the flow light banners take it.
 */
public class GiftMessage {
    public String id;
    public long senderUid;
    public String senderNick;
    public String senderAvatar;
    public long avatarDecoId;
    public long presenterUid;
    public String presenterNick;
    public int nobleLevel;
    public int nobleAttrType;
    public long supportId;
    public int itemType;
    public int itemCount;
    public int itemGroup;
    public boolean isOwner;
    public boolean byBatch;
    /**
     * 半宝箱礼物连击 / 全宝箱礼物连击
     */
    public boolean halfTreasure;
    public boolean totalTreasure;
    public String content;
    public String customMp4;
    public long comboId;
    public String sourceId;
    /**
     * 带特效的礼物
     */
    public boolean isEffectGift;
    /**
     * 虚拟直播间礼物特效
     */
    public boolean hasEffect;
    public VirtualGiftMessageEffect virtualGiftEffect;
    /**
     * 上流光
     */
    public boolean shown;

    public boolean isShown() {
        return shown;
    }
}
