package app.core;

import com.duowan.HUYA.DecorationInfo;

import java.util.List;

public final class NoblePromotionInfo extends BaseNobleInfo {
    public long startTime;
    public boolean inChannel;
    public long endTime;

    public boolean isRenewal;
    public String nickname;
    public String promotionText;
    public int duration;
    public long uid;
    public int status;

    public List<DecorationInfo> decorations;

    public int sortOrder;

    public String avatarUrl;

    public boolean isPromoted;

    public boolean isAnonymous;

    public List<DecorationInfo> pendingDecorations;

    /**
     * 开通类型: type 1 is shown only to its owner until it takes effect.
     */
    public int type;

    public long ownerUid;

    /**
     * From the noble's open notice: whether it is the logged-in user, the presenter and room it
     * was opened in, the noble's name, months, open flag and source, the decorations around the
     * name, and whether the notice hides its jump and the user's name.
     */
    public boolean isSelf;
    public long presenterUid;
    public String presenterNickName;
    public String nobleName;
    public int months;
    public int openFlag;
    public long topSid;
    public long subSid;
    public int sourceType;
    public List<DecorationInfo> decorationPrefix;
    public List<DecorationInfo> decorationSuffix;
    public boolean hideJump;
    public boolean hideName;
    /**
     * Whether the user is on the mic of the room the notice names; NobleBase carries no such flag,
     * so it stays false and the promote text falls to the other-room or plain form.
     */
    public boolean isInMic;

    public boolean isActive() {
        // Only status 1 counts as active.
        return status == 1;
    }

    @Override
    public String toString() {
        // Lists only the level, the attr type and inChannel.
        return "NoblePromotion{nobleLevel='" + nobleLevel + "'nobleAttrType=" + nobleAttrType + "inChannel=" + inChannel + "}";
    }
}
