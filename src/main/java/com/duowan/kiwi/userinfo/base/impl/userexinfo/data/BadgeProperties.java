/*
 * Keeps the user's badge and fan state in public static DependencyProperty fields, so every
 * instance, and any code reading the fields directly, shares one copy. The setters store incoming
 * results: the badge list, badge info, the fan badge response, super fan info and speaker badge
 * names. They also derive flags from those results. The badge list setter tracks the highest
 * level, and both the list and the BadgeItemRsp setters recompute the intimacy decay flag, which
 * needs both values. Getters return either the property, for observing, or its current value, and
 * resetUserInfo clears most of the state.
 */
package com.duowan.kiwi.userinfo.base.impl.userexinfo.data;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.duowan.HUYA.BadgeInfo;
import com.duowan.HUYA.BadgeItemRsp;
import com.duowan.HUYA.SuperFansInfo;
import com.duowan.HUYA.TrialFansBadgeInfoRsp;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.userinfo.base.api.usererinfo.IUserExInfoModel.UserBadge;
import com.duowan.kiwi.userinfo.base.api.userinfo.IBadgePropertiesModule;
import com.dallevex.mtp.utils.FP;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import java.util.ArrayList;
import java.util.List;

import app.core.ListUtils;
import app.core.ServiceCenter2;

@Service
public class BadgeProperties extends AbsXService implements IBadgePropertiesModule {

    public static final String TAG = "BadgeProperties";

    /**
     * Badge currently selected; null means none, which getSelectId reports as -1.
     */
    public static DependencyProperty<UserBadge> usingBadge = new DependencyProperty<>(null);
    public static DependencyProperty<Boolean> sBadgeVFlag = new DependencyProperty<>(false);
    /**
     * Highest iBadgeLevel seen in the last setupBadgeList call.
     */
    public static DependencyProperty<Integer> sBadgeListMaxLevel = new DependencyProperty<>(0);
    /**
     * List last passed to setupBadgeList, converted to UserBadge; getBadgeList hands out copies of
     * it, while setUsingBadge(long) iterates it directly.
     */
    public static DependencyProperty<ArrayList<UserBadge>> sBadgeList = new DependencyProperty<ArrayList<UserBadge>>(
            new ArrayList<UserBadge>());
    public static DependencyProperty<String> sSpeakerFaithBadgeName = new DependencyProperty<>(null);
    public static DependencyProperty<String> sFansBadgeNameDependency = new DependencyProperty<>(null);
    /**
     * Fan badge response whose lBadgeId and iBadgeType pick the list entry that the decay check
     * looks at.
     */
    public static DependencyProperty<BadgeItemRsp> sBadgeItemRsp = new DependencyProperty<>(null);

    //超级粉丝
    public static DependencyProperty<Boolean> sSuperFans = new DependencyProperty<>(false);
    public static DependencyProperty<Boolean> sSuperFansPlus = new DependencyProperty<>(false);
    /**
     * Raw iSFFlag from SuperFansInfo; setSuperFansType sets sSuperFans true exactly when this is
     * above zero.
     */
    public static DependencyProperty<Integer> sSuperFansType = new DependencyProperty<>(0);
    public static DependencyProperty<Integer> sSuperFansVariety = new DependencyProperty<>(0);//是否是加强版超级粉丝

    public static DependencyProperty<BadgeInfo> sBadgeInfo = new DependencyProperty<>(null);
    public static DependencyProperty<TrialFansBadgeInfoRsp> sTrialFansBadgeInfo = new DependencyProperty<>(null);
    /**
     * Written by setUserIntimacyDecay and cleared by resetUserInfo; true when the matching badge
     * has a negative iQuotaUsed.
     */
    public static DependencyProperty<Boolean> sIsIntimacyDecay = new DependencyProperty<>(false);

    /**
     * onStart and onStop do nothing; all state lives in static fields, which outlive any instance.
     */
    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public long getSelectId() {
        // Returns the selected badge's id, or -1 when no badge is selected.
        return usingBadge.get() == null ? -1 : usingBadge.get().id;
    }

    @Override
    public DependencyProperty<UserBadge> getUsingBadgeProperty() {
        return usingBadge;
    }

    @Override
    public UserBadge getUsingBadge() {
        return usingBadge.get();
    }

    @Override
    public DependencyProperty<Boolean> getSuperFans() {
        return sSuperFans;
    }

    @Override
    public DependencyProperty<Boolean> getsSuperFansPlus() {
        return sSuperFansPlus;
    }

    @Override
    public DependencyProperty<TrialFansBadgeInfoRsp> getTrialFansBadgeInfoRsp() {
        return sTrialFansBadgeInfo;
    }

    @Override
    public DependencyProperty<Boolean> getIsIntimacyDecay() {
        return sIsIntimacyDecay;
    }

    @Override
    public Integer getSuperFansType() {
        return sSuperFansType.get();
    }

    @Override
    public Integer getSuperFansVariety() {
        return sSuperFansVariety.get();
    }

    @Override
    public DependencyProperty<BadgeInfo> getBadgeInfo() {
        return sBadgeInfo;
    }

    @Override
    public boolean isSuperFans() {
        return sSuperFans.get();
    }

    @Override
    public boolean isSuperFansPlus() {
        return sSuperFansPlus.get();
    }

    @Override
    public DependencyProperty<ArrayList<UserBadge>> getBadgeListDependency() {
        return sBadgeList;
    }

    /**
     * Linear search returning the first badge whose id equals anchor and whose iBadgeType equals
     * type, or null when the list is empty or nothing matches; null entries are skipped. Example:
     * for anchor 100 and type 1, an entry with id 100 and type 2 does not match.
     */
    @SuppressLint ("AvoidExMethodDefaultNull")
    private UserBadge hasCurrentAnchorBadge(@NonNull List<UserBadge> badgeList, int type, long anchor) {
        if (FP.empty(badgeList)) {
            return null;
        }
        for (int i = 0; i < badgeList.size(); i++) {
            UserBadge userBadge = ListUtils.get(badgeList, i, null);
            if (userBadge != null && userBadge.id == anchor && userBadge.iBadgeType == type) {
                return userBadge;
            }
        }

        return null;
    }

    /**
     * 获取用户的亲密度是否衰减
     */
    private void setUserIntimacyDecay() {
        //查询当前用户的牌子
        List<UserBadge> badgeList = getBadgeList();
        //粉丝
        BadgeItemRsp fansBadge = getBadgeItemRsp().get();
        // The list and response are read first, but nothing changes unless the user is in a
        // channel, the response exists and its lBadgeId is non-zero.
        boolean inChannel = ServiceCenter2.getService(ILiveInfoModule.class).isInChannel();
        if (!inChannel) {
            return;
        }
        if (null == fansBadge) {
            return;
        }
        long anchorId = fansBadge.lBadgeId;
        if (anchorId == 0) {
            return;
        }
        int iBadgeType = fansBadge.iBadgeType;
        // When no badge matches, the previous decay value is kept rather than cleared.
        UserBadge hasBadge = hasCurrentAnchorBadge(badgeList, iBadgeType, anchorId);
        if (null != hasBadge) {
            // Example: an iQuotaUsed of -3 sets decay true; 0 or 5 sets it false.
            if (hasBadge.iQuotaUsed < 0) {
                sIsIntimacyDecay.set(true);
            } else {
                sIsIntimacyDecay.set(false);
            }
        }
    }

    @Override
    public Integer getBadgeListMaxLevel() {
        return sBadgeListMaxLevel.get();
    }

    @Override
    public List<UserBadge> getBadgeList() {
        // Returns a new ArrayList copy on each call, so callers can modify it without touching the
        // stored list.
        return new ArrayList<>(sBadgeList.get());
    }

    @Override
    public boolean getBadgeVFlag() {
        return sBadgeVFlag.get();
    }

    @Override
    public DependencyProperty<String> getSpeakerBadgeDependency() {
        return sFansBadgeNameDependency;
    }

    @Override
    public String getSpeakerFansBadgeName() {
        return sFansBadgeNameDependency.get();
    }

    @Override
    public String getSpeakerFaithBadgeName() {
        return sSpeakerFaithBadgeName.get();
    }

    @Override
    public DependencyProperty<BadgeItemRsp> getBadgeItemRsp() {
        return sBadgeItemRsp;
    }

    @Override
    public boolean speakerHasBadge() {
        // True when either the faith badge name or the fans badge name is non-empty.
        return !FP.empty(getSpeakerFaithBadgeName()) ||
                !FP.empty(getSpeakerFansBadgeName());
    }

    /**
     * Rebuilds the badge list from BadgeInfo items. The max level is reset, then raised to each
     * larger iBadgeLevel met, so levels 3, 7, 5 set it to 3 and then 7. An empty input stores an
     * empty list. The new list is stored and reNotify is called. Only then is the decay flag
     * recomputed, because that step reads the stored list.
     */
    @Override
    public void setupBadgeList(List<BadgeInfo> badgeList) {
        sBadgeListMaxLevel.reset();
        ArrayList<UserBadge> userBadges = new ArrayList<>();
        if (!FP.empty(badgeList)) {
            for (BadgeInfo info : badgeList) {
                UserBadge badge = UserBadge.parse(info);

                int level = info.iBadgeLevel;
                //更新牌子最高值
                if (sBadgeListMaxLevel.get() < level) {
                    sBadgeListMaxLevel.set(level);
                }
                ListUtils.add(userBadges, badge);
            }
        }
        sBadgeList.set(userBadges);
        sBadgeList.reNotify();
        setUserIntimacyDecay();
    }

    /**
     * Selects the first stored badge whose id equals anchorId, storing the copy returned by
     * getCopy and returning it; when none matches, the selection is reset and null is returned.
     */
    @Override
    public UserBadge setUsingBadge(long anchorId) {
        ArrayList<UserBadge> userBadges = sBadgeList.get();
        for (UserBadge badge : userBadges) {
            if (badge.id == anchorId) {
                usingBadge.set(badge.getCopy());
                return usingBadge.get();
            }
        }
        usingBadge.reset();
        return null;
    }

    /**
     * A null badgeInfo resets the selection; otherwise it is parsed into a UserBadge without
     * checking the stored list. Returns whatever the property then holds.
     */
    @Override
    public UserBadge setUsingBadge(BadgeInfo badgeInfo) {
        if (badgeInfo == null) {
            usingBadge.reset();
        } else {
            UserBadge badge = UserBadge.parse(badgeInfo);
            usingBadge.set(badge);
        }

        return usingBadge.get();
    }

    @Override
    public void setBadgeInfo(BadgeInfo badgeInfo) {
        sBadgeInfo.set(badgeInfo);
        // The V flag needs a non-null badge with level above 0 and iVFlag equal to 1; level 0 with
        // iVFlag 1 gives false.
        sBadgeVFlag.set(badgeInfo == null ? false : (badgeInfo.iBadgeLevel > 0 && badgeInfo.iVFlag == 1));
    }

    @Override
    public void setSpeakerFansBadgeName(String fansBadgeName) {
        sFansBadgeNameDependency.set(fansBadgeName);
    }

    @Override
    public void setSpeakerFaithBadgeName(String faithName) {
        sSpeakerFaithBadgeName.set(faithName);
    }

    @Override
    public void setBadgeItemRsp(BadgeItemRsp rsp) {
        // Stores the response first because setUserIntimacyDecay reads it back through
        // getBadgeItemRsp.
        sBadgeItemRsp.set(rsp);
        setUserIntimacyDecay();
    }

    @Override
    public void setSuperFansFlagNone() {
        sSuperFans.set(false);
        sSuperFansPlus.set(false);
        sSuperFansType.set(0);
        sSuperFansVariety.set(0);
    }

    @Override
    public void setSuperFansType(SuperFansInfo info) {
        // The uid and presenter uid are fetched only for the log line.
        long uid = ServiceCenter2.getService(ILoginModule.class).getUid();
        long presenter = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        KLog.info(TAG, "[setSuperFansType] uid: %s, pid: %s, SuperFansInfo: %s", uid, presenter, info);
        // A null info clears all four super fan values, just as setSuperFansFlagNone does.
        if (info == null) {
            sSuperFansType.set(0);
            sSuperFansVariety.set(0);
            sSuperFans.set(false);
            sSuperFansPlus.set(false);
            return;
        }
        sSuperFansType.set(info.iSFFlag);
        sSuperFansVariety.set(info.iSFVariety);
        // Example: iSFFlag 2 with iSFVariety 1 makes both flags true; iSFFlag 0 with iSFVariety 1
        // makes both false, while type and variety still store 0 and 1.
        if (info.iSFFlag > 0) {
            sSuperFans.set(true);
            if (info.iSFVariety == 1) {
                sSuperFansPlus.set(true);
            } else {
                sSuperFansPlus.set(false);
            }
        } else {
            sSuperFans.set(false);
            sSuperFansPlus.set(false);
        }
    }

    @Override
    public void setTrialFansBadgeInfo(TrialFansBadgeInfoRsp trialFansBadgeInfoRsp) {
        sTrialFansBadgeInfo.set(trialFansBadgeInfoRsp);
    }

    /**
     * Resets the selection, flags, list, max level, badge info, trial info and decay; the two
     * speaker badge names and sBadgeItemRsp are not reset here.
     */
    @Override
    public void resetUserInfo() {
        usingBadge.reset();
        sBadgeVFlag.reset();
        sBadgeListMaxLevel.reset();
        sBadgeList.reset();
        sSuperFans.reset();
        sSuperFansPlus.reset();
        sSuperFansType.reset();
        sSuperFansVariety.reset();
        sBadgeInfo.reset();
        sTrialFansBadgeInfo.reset();
        sIsIntimacyDecay.reset();
    }
}
