/*
 * Copies one activity notice broadcast packet, together with a priority chosen by the caller, into
 * final fields. It serves as the REVENUE_ACTIVITY payload of EffectInfo, which reads the sender,
 * presenter, avatar and combo score from it. compareTo orders items by priority, lowest first.
 */
package com.duowan.kiwi.channel.effect.api.effect;

import com.duowan.HUYA.ActivitySpecialContentItem;
import com.duowan.HUYA.ActivitySpecialNoticeBroadcastPacket;

import java.util.List;
import java.util.Map;

public class RevenueActivityItem implements Comparable<RevenueActivityItem>{
    public final int resourceId;
    public final long senderUid;
    public final long presenterUid;
    public final String avatarUrl;
    public final int comboScore;
    public final long comboSeqId;
    public final Map<String, String> avatarUrlMap;
    public final Map<String, ActivitySpecialContentItem> diyTips;
    public final List<ActivitySpecialContentItem> diyContent;
    public final int priority;
    public final boolean isFold;
    public final String bottomSourceId;
    public final Map<String, String> mapParam;

    public RevenueActivityItem(ActivitySpecialNoticeBroadcastPacket packet, int priority) {
        resourceId = packet.iResourceId;
        senderUid = packet.lSenderUid;
        presenterUid = packet.lPresenterUid;
        avatarUrl = packet.sAvatarUrl;
        comboScore = packet.iComboScore;
        comboSeqId = packet.lComboSeqId;
        // The maps and the list are assigned by reference, not copied, so later changes to the
        // packet's collections show here.
        avatarUrlMap = packet.mAvatarUrl;
        diyTips = packet.mDiyTips;
        diyContent = packet.vDiyContent;
        this.priority = priority;
        // Only an iSFold of exactly 1 counts as folded; 0, 2 or any other value gives false.
        this.isFold = packet.iSFold == 1;
        this.bottomSourceId = packet.sBottomPatternSourceid;
        this.mapParam = packet.mapParam;
    }

    @Override
    public int compareTo(RevenueActivityItem revenueActivityItem) {
        // A null argument compares as this item's priority, so an item with a positive priority
        // sorts after null and one with a negative priority before it.
        if (revenueActivityItem == null) {
            return priority;
        }

        // For example, priority 2 against 5 gives -3, so the priority-2 item comes first.
        return priority - revenueActivityItem.priority;
    }
}
