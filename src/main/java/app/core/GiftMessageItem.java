/*
 * A chat-board gift message item whose constructor copies each field it needs from a GiftMessage2.
 * Several fields take differently named sources: extraCode from count, DISPLAYCD from status,
 * COUNT from priority, wait from isReady, showIntimacyIcon from isFlagged, actionKey from
 * decoration, guestLevelExp from nickname, and sendFromVr from hasEffect. Fields kept for display,
 * including the effects, are plain public members; customText, actionKey, prefix and suffix are
 * final.
 */
package app.core;

import com.duowan.HUYA.AmusePokeGiftContent;
import com.duowan.HUYA.DecorationInfo;
import com.duowan.HUYA.VirtualFetterCardMessageEffect;
import com.duowan.HUYA.VirtualGiftMessageEffect;

import java.util.List;

/**
 * 礼物消息
 */
public final class GiftMessageItem {
    // 礼物类型
    public int itemType;
    public int itemCount;
    public long supportId;
    public long senderUid;
    public long presenterUid;
    /**
     * Holds the source's nickname value, not a level or experience figure.
     */
    public String guestLevelExp;
    public String sendIcon;
    public String senderNick;
    public String presenterNick;
    public int itemCountByGroup;
    public int itemGroup;
    // 自定义消息
    public final String customText;
    // 贵族等级
    public int nobleLevel;
    // 贵族属性
    public int nobleAttrType;
    // 是否显示亲密度小标志
    public boolean showIntimacyIcon;
    public final ActionKey actionKey;
    /**
     * The constructor stores the same list object as the source, so a change made through either
     * one shows in both.
     */
    public final List<DecorationInfo> prefix;
    public final List<DecorationInfo> suffix;
    // 礼物特效
    public VirtualGiftMessageEffect virtualGiftEffect;
    // 互动礼物的数据
    public AmusePokeGiftContent pokeGiftContent;
    /**
     * The true initializer never survives construction, because the only constructor overwrites it
     * with info.isReady.
     */
    public boolean wait = true;
    /**
     * Holds info.status.
     */
    public int DISPLAYCD = 0;
    /**
     * Holds info.priority.
     */
    public int COUNT;
    public boolean sendFromVr;
    /**
     * Holds info.count, which is a separate source field from itemCount.
     */
    public int extraCode;
    public VirtualFetterCardMessageEffect fetterCardEffect;

    /**
     * Copies the notice fields PropsModule.createNotify fills; isFetterCard is read into a local
     * and not kept.
     */
    public GiftMessageItem(GiftMessage2 info) {
        // A null info throws a NullPointerException on this first read.
        this.itemType = info.itemType;
        this.itemCount = info.itemCount;
        this.presenterUid = info.presenterUid;
        this.presenterNick = info.presenterNick;
        this.senderUid = info.senderUid;
        this.senderNick = info.senderNick;
        this.extraCode = info.count;
        this.itemCountByGroup = info.itemCountByGroup;
        this.itemGroup = info.itemGroup;
        this.nobleLevel = info.nobleLevel;
        this.nobleAttrType = info.nobleAttrType;
        this.sendIcon = info.senderIcon;
        this.supportId = info.supportInfoId;
        this.wait = info.isReady;
        this.DISPLAYCD = info.status;
        this.COUNT = info.priority;
        this.showIntimacyIcon = info.isFlagged;
        this.prefix = info.decorationPrefix;
        this.suffix = info.decorationSuffix;
        this.actionKey = info.decoration;
        this.guestLevelExp = info.nickname;
        this.sendFromVr = info.hasEffect;
        this.virtualGiftEffect = info.virtualGiftEffect;
        this.pokeGiftContent = info.pokeGiftContent;
        this.customText = info.customText;
        boolean isFetterCard = info.isFetterCard;
        this.fetterCardEffect = info.fetterCardEffect;
    }

    @Override
    public String toString() {
        // The keys use m-prefixed names, and extraCode, pokeGiftContent and fetterCardEffect are
        // left out of the text.
        return "MessageBoardGiftItemSuccess{" +
                "mItemType=" + itemType +
                ", mItemCount=" + itemCount +
                ", mPresenterUid=" + presenterUid +
                ", mPresenterNick='" + presenterNick + '\'' +
                ", mSenderUid=" + senderUid +
                ", mSenderNick='" + senderNick + '\'' +
                ", mItemCountByGroup=" + itemCountByGroup +
                ", mItemGroup=" + itemGroup +
                ", mNobleLevel=" + nobleLevel +
                ", mNobleAttrType=" + nobleAttrType +
                ", mSendIcon='" + sendIcon + '\'' +
                ", mSupportId=" + supportId +
                ", mWait=" + wait +
                ", DISPLAYCD=" + DISPLAYCD +
                ", COUNT=" + COUNT +
                ", mShowIntimacyIcon=" + showIntimacyIcon +
                ", mGuestLevelExp='" + guestLevelExp + '\'' +
                ", isSendFromVr=" + sendFromVr +
                ", virtualGiftEffect=" + virtualGiftEffect +
                ", mActionKey=" + actionKey +
                ", mPrefix=" + prefix +
                ", mSuffix=" + suffix +
                ", mCustomText='" + customText + '\'' +
                '}';
    }
}
