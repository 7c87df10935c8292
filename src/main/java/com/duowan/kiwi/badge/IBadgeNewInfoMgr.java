/*
 * Tracks badges the user has not seen yet, with fan badges as BadgeInfo and trial fan badges as
 * TrialFansBadgeInfo, each set having its own add, remove, refresh and get; UserBadgeView reads
 * hasNewBadge to show its new flag.
 */
package com.duowan.kiwi.badge;

import com.duowan.HUYA.BadgeInfo;
import com.duowan.HUYA.TrialFansBadgeInfo;
import com.duowan.HUYA.TrialFansBadgeInfoListRsp;

import java.util.List;

public interface IBadgeNewInfoMgr {
    void addFansBadgeNewInfoList(BadgeInfo badgeInfo);

    void removeFansBadgeNewInfo(int type, long uid);

    List<BadgeInfo> getFansBadgeNewInfo();

    void refreshFansBadgeNewInfoList();

    void addTrialFansBadgeNewInfoList(TrialFansBadgeInfo trialFansBadgeInfo);

    void removeTrialFansBadgeNewInfo(long id);

    void refreshTrialFansBadgeNewInfoList(TrialFansBadgeInfoListRsp rsp);

    List<TrialFansBadgeInfo> getTrialFansBadgeNewInfo();

    boolean hasNewBadge();
}
