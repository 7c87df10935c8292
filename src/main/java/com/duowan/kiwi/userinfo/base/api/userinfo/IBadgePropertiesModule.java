/*
 * Declares the contract for a holder of a user's badge state: the selected and in-use badge, the
 * badge list and its highest level, the speaker's fans and faith badge names, super-fans flags and
 * trial-fans badge data. Several values are offered both through plain getters or setters and
 * through DependencyProperty wrappers.
 */
package com.duowan.kiwi.userinfo.base.api.userinfo;

import com.duowan.HUYA.BadgeInfo;
import com.duowan.HUYA.BadgeItemRsp;
import com.duowan.HUYA.SuperFansInfo;
import com.duowan.HUYA.TrialFansBadgeInfoRsp;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.kiwi.userinfo.base.api.usererinfo.IUserExInfoModel;

import java.util.ArrayList;
import java.util.List;

public interface IBadgePropertiesModule {

    long getSelectId();

    IUserExInfoModel.UserBadge getUsingBadge();

    List<IUserExInfoModel.UserBadge> getBadgeList();

    DependencyProperty<IUserExInfoModel.UserBadge> getUsingBadgeProperty();

    DependencyProperty<ArrayList<IUserExInfoModel.UserBadge>> getBadgeListDependency();

    /**
     * The boxed Integer returns here and on the two super-fans getters may be null, so callers
     * that unbox them need to handle that case.
     */
    Integer getBadgeListMaxLevel();

    DependencyProperty<BadgeInfo> getBadgeInfo();

    DependencyProperty<BadgeItemRsp> getBadgeItemRsp();

    DependencyProperty<String> getSpeakerBadgeDependency();

    String getSpeakerFansBadgeName();

    String getSpeakerFaithBadgeName();

    void resetUserInfo();

    void setupBadgeList(List<BadgeInfo> badgeInfos);

    boolean getBadgeVFlag();

    /**
     * Two overloads pick the in-use badge, one by id and one by a BadgeInfo, and each returns a
     * UserBadge.
     */
    IUserExInfoModel.UserBadge setUsingBadge(long selectId);

    IUserExInfoModel.UserBadge setUsingBadge(BadgeInfo badgeInfo);

    void setSpeakerFansBadgeName(String SpeakerFansBadgeName);

    void setSpeakerFaithBadgeName(String speakerFaithBadgeName);

    void setBadgeItemRsp(BadgeItemRsp rsp);

    void setBadgeInfo(BadgeInfo tmpBadgeInfo);

    boolean speakerHasBadge();

    DependencyProperty<Boolean> getSuperFans();

    DependencyProperty<Boolean> getIsIntimacyDecay();

    void setSuperFansType(SuperFansInfo superFansInfo);

    Integer getSuperFansType();

    Integer getSuperFansVariety();

    DependencyProperty<Boolean> getsSuperFansPlus();

    void setSuperFansFlagNone();

    boolean isSuperFans();

    boolean isSuperFansPlus();

    DependencyProperty<TrialFansBadgeInfoRsp> getTrialFansBadgeInfoRsp();

    void setTrialFansBadgeInfo(TrialFansBadgeInfoRsp tmpTrialBadgeInfo);
}
