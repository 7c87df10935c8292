package app.core;

import com.duowan.HUYA.ACEnterBanner;
import com.duowan.HUYA.DecorationInfo;
import com.duowan.HUYA.EnterBannerUserCardItem;
import com.duowan.HUYA.UserPetMountsInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * VIP 厅进入房间通知bean
 *
 */

public final class VipEnterNotice extends BaseNobleInfo {

    public long pid;
    public long uid;

    public int guardLevel;

    public int weekRank;

    public int heartBeatRank;
    public int heartBlockRank;
    public int liveRank;
    public int customRank;

    public long payload;

    public String sender;
    public String senderHead;
    public String desc;
    public int weekCount;
    public long timestamp;

    public boolean isBanner;
    public ACEnterBanner enterBanner;
    public ArrayList<EnterBannerUserCardItem> userCardItems;
    public List<DecorationInfo> decorationList;
    public String ext;
    public List<DecorationInfo> badgeList;

    public boolean isVisible;
    /**
     * 坐骑/宠物信息, null when the user rides none
     */
    public UserPetMountsInfo petInfo;

    /**
     * From the enter banner: whether the entering user is the logged-in one, their location, the
     * guard's attribute, enter text and days of company, the master rank (-1 without one), the
     * decorations around the name, the accompany VIP level, the uid the accompany effect is for,
     * the flow resource that replaces the default one (0 for none) and the super VIP mark.
     */
    public boolean isSelf;
    public String location;
    public String guardNewAttr;
    public String guardEnterText;
    public int accompanyDay;
    public int masterRank;
    public ArrayList<DecorationInfo> decorationPrefix;
    public ArrayList<DecorationInfo> decorationSuffix;
    public int accompanyVipLevel;
    public long uidForEffect;
    public long replaceFlowId;
    public boolean isSuperVip;

    /**
     * Every rank starts as INVALID_VALUE so the has checks report it absent until it is set.
     */
    public VipEnterNotice() {
        guardLevel = INVALID_VALUE;
        sender = "";
        senderHead = "";
        weekCount = 0;
        weekRank = INVALID_VALUE;
        heartBeatRank = INVALID_VALUE;
        heartBlockRank = INVALID_VALUE;
        liveRank = INVALID_VALUE;
        customRank = INVALID_VALUE;
        isBanner = false;
    }

    public boolean hasCustomRank() {
        // A rank counts as present whenever it differs from INVALID_VALUE, including 0.
        return customRank != INVALID_VALUE;
    }

    public boolean hasHeartBeatRank() {
        return heartBeatRank != INVALID_VALUE;
    }

    public boolean hasHeartBlockRank() {
        return heartBlockRank != INVALID_VALUE;
    }

    public boolean hasLiveRank() {
        return liveRank != INVALID_VALUE;
    }

    /** 带坐骑/宠物信息时才有流光宠物动画 */
    public boolean isSupportFlow() {
        return petInfo != null;
    }

    public boolean hasWeekRank() {
        return weekRank != INVALID_VALUE;
    }

    @Override
    public String toString() {
        return "VipEnterNotice{" +
                "pid=" + pid +
                ", uid=" + uid +
                ", nickName='" + nickName + '\'' +
                ", nobleLevel=" + nobleLevel +
                ", nobleAttrType=" + nobleAttrType +
                ", guardLevel=" + guardLevel +
                ", weekContributionRank=" + weekRank +
                ", heartBeatRank=" + heartBeatRank +
                ", heartBlockRank=" + heartBlockRank +
                '}';
    }
}
