/*
 * Holds the data for one gift or prop message as public, unvalidated fields: sender, presenter,
 * room, item, combo, price, stream-style and decoration data. Callers fill and toggle these fields
 * directly. The defaults make a new message valid, ready, displayable, not hidden and not showing.
 * Two methods work out visibility from the displayable and hidden flags. isSameGift matches two
 * messages by presenter, sender, send time and timestamp, and only while both messages are valid.
 */
package app.core;

import com.duowan.HUYA.AmusePokeGiftContent;
import com.duowan.HUYA.DecorationInfo;
import com.duowan.HUYA.VirtualFetterCardMessageEffect;
import com.duowan.HUYA.VirtualGiftMessageEffect;

import java.util.List;

public class GiftMessage2 {

    public String pic;
    public int badgeId;

    public String senderName;
    public String iconUrl;
    public long presenterUid;
    public long roomId;

    public String receiverName;
    public long senderUid;
    public String nickname;
    public String avatarUrl;
    public String badgeUrl;
    public int giftId;
    public String content;
    public boolean isVip;
    public int rank;
    public boolean isSuper;
    public int count;
    public int price;
    public int level;

    /**
     * Starts true. isShown reads this field alone, while isDisplayable() combines it with
     * isHidden.
     */
    public boolean isDisplayable = true;

    public long timestamp;

    public int index;
    public int priority;

    public boolean hasEffect;

    public int sequence;
    public int status = 0;
    /**
     * A boxed Boolean, unlike the other flags, so it can be set to null. Any code that unboxes it
     * must check for null first.
     */
    public Boolean isFlagged = Boolean.FALSE;
    public boolean isValid = true;
    public boolean isReady = true; // default set GiftMessage2 to ready status
    public boolean isShowing = false; // default set GiftMessage2 to not showing status
    /**
     * The result is false only when the field is false and isHidden is true. For example, field
     * false with isHidden false gives true, and field true with isHidden true also gives true.
     */
    public boolean isDisplayable() {
        return isDisplayable || !isHidden;
    }
    /**
     * Ignores isHidden, so it can disagree with isDisplayable(). With the field false and isHidden
     * false, this returns false while isDisplayable() returns true.
     */
    public boolean isShown() {
        return isDisplayable;
    }

    public long sendTime;
    public int comboCount;
    public int gridCount;
    public int bundleSize;
    public boolean isComboEnabled;

    public String id;
    /**
     * Has an effect only in isDisplayable(), and only when the isDisplayable field is false.
     */
    public boolean isHidden = false;
    public int giftType;
    public boolean isSpecial;
    public boolean isAnonymous;

    /**
     * The combo key: sender and presenter.
     */
    public ActionKey decoration;
    public boolean isFetterCard;
    /**
     * The prop's stream colour level, which picks the barrage background.
     */
    public int sendCount;
    /**
     * The bottom pattern source id of the combo, read as the barrage shade id.
     */
    public String comboText;

    public List<DecorationInfo> decorationsPrimary;
    public List<DecorationInfo> decorationsSecondary;
    public VirtualGiftMessageEffect virtualGiftEffect;
    public VirtualFetterCardMessageEffect fetterCardEffect;
    public AmusePokeGiftContent pokeGiftContent;
    // Filled from a SendItemSubBroadcastPacket by PropsModule.createNotify.
    public String propsName;
    public int itemType;
    public int itemCount;
    public String presenterNick;
    public boolean fromSelf;
    public long supportInfoId;
    public String senderNick;
    public String senderIcon;
    public int itemCountByGroup;
    public int itemGroup;
    public String expand;
    public int nobleLevel;
    public int nobleAttrType;
    public int streamId;
    public int priceLevel;
    public int streamDuration;
    public boolean showStream;
    public List<DecorationInfo> decorationPrefix;
    public List<DecorationInfo> decorationSuffix;
    public boolean isComboEnd;
    public boolean multiSend;
    public boolean isVFan;
    public String customText;
    public String diyResUrl;
    public long comboSeqId;
    public boolean hasFetterCardEffect;
    /**
     * 流光样式: 头像框, 流光颜色, 是否贵宾/贵族流光, 底纹
     */
    public long avatarDecoId;
    public int streamColor;
    public boolean vipStream;
    public boolean nobleStream;
    public String shadeId;

    /**
     * Null gives false. Both isValid flags must be true, so an invalid message matches nothing,
     * not even itself. giftId, count and comboSeqId are not compared, so two different items with
     * the same sender, presenter and both times count as the same.
     */
    public boolean isSameGift(GiftMessage2 message2)  {
        if (message2 != null) {
            return (presenterUid == message2.presenterUid)
                    && (sendTime == message2.sendTime)
                    && (senderUid == message2.senderUid)
                    && this.isValid
                    && message2.isValid
                    && timestamp == message2.timestamp;
        }
        return false;
    }
}
