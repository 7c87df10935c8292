package com.duowan.kiwi.userinfo.base.api.usererinfo;

import com.duowan.HUYA.BadgeInfo;
import com.duowan.HUYA.CustomBadgeDynamicExternal;
import com.duowan.HUYA.FaithInfo;

/**
 * 用户扩展信息的数据类型：粉丝牌、名片查询参数。
 */
public interface IUserExInfoModel {

    /**
     * 用户拥有的一块粉丝牌，由协议里的 BadgeInfo 转换而来；id 是牌子所属主播的 id。
     */
    class UserBadge {
        public long id;
        public String name;
        public int level;
        public int iBadgeType;
        public int iSFFlag;
        public int iSFVariety;
        public int iExtinguished;
        public int iCustomBadgeFlag;
        public int iQuotaUsed;
        public String sPresenterNickName;
        public FaithInfo tFaithInfo;
        public CustomBadgeDynamicExternal dynamicExternal;

        public static UserBadge parse(BadgeInfo info) {
            UserBadge badge = new UserBadge();
            badge.id = info.lBadgeId;
            badge.name = info.sBadgeName;
            badge.level = info.iBadgeLevel;
            badge.iBadgeType = info.iBadgeType;
            badge.iSFFlag = info.iSFFlag;
            badge.iSFVariety = info.tSuperFansInfo == null ? 0 : info.tSuperFansInfo.iSFVariety;
            badge.iExtinguished = info.iExtinguished;
            badge.iCustomBadgeFlag = info.iCustomBadgeFlag;
            badge.iQuotaUsed = info.iQuotaUsed;
            badge.sPresenterNickName = info.sPresenterNickName;
            badge.tFaithInfo = info.tFaithInfo;
            badge.dynamicExternal = info.tExternal;
            return badge;
        }

        public UserBadge getCopy() {
            UserBadge badge = new UserBadge();
            badge.id = id;
            badge.name = name;
            badge.level = level;
            badge.iBadgeType = iBadgeType;
            badge.iSFFlag = iSFFlag;
            badge.iSFVariety = iSFVariety;
            badge.iExtinguished = iExtinguished;
            badge.iCustomBadgeFlag = iCustomBadgeFlag;
            badge.iQuotaUsed = iQuotaUsed;
            badge.sPresenterNickName = sPresenterNickName;
            badge.tFaithInfo = tFaithInfo;
            badge.dynamicExternal = dynamicExternal;
            return badge;
        }
    }

    /**
     * 名片查询参数：在主播 anchorId 的直播间查询用户 queryUserId，source 标明发起方。
     */
    class QueryUserExInfo {
        public final long anchorId;
        public final long queryUserId;
        public final String source;

        public QueryUserExInfo(long anchorId, long queryUserId, String source) {
            this.anchorId = anchorId;
            this.queryUserId = queryUserId;
            this.source = source;
        }
    }
}
