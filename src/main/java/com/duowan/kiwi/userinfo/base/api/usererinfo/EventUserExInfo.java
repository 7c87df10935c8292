package com.duowan.kiwi.userinfo.base.api.usererinfo;

import com.duowan.HUYA.BadgeInfo;
import com.duowan.HUYA.BadgeScoreChanged;
import com.duowan.HUYA.DeleteVideoRsp;
import com.duowan.HUYA.GetHomePagePrivacyRsp;
import com.duowan.HUYA.GetUserCardRsp;
import com.duowan.HUYA.GetVideoListByUserIdRsp;
import com.duowan.HUYA.ModifyVideoRsp;
import com.duowan.HUYA.PersonPrivacy;
import com.duowan.HUYA.PersonalPageDataRsp;
import com.duowan.HUYA.UserVideoListRsp;

import java.util.ArrayList;

/**
 * IUserExInfoModule 的结果事件：名片、隐私设置、个人主页和视频列表
 */
public class EventUserExInfo {

    public static class OnGetVipCardSuccess {
        public final GetUserCardRsp response;
        /**
         * 发起查询的来源，见 IUserExInfoModel.QueryUserExInfo
         */
        public final String source;

        public OnGetVipCardSuccess(GetUserCardRsp response, String source) {
            this.response = response;
            this.source = source;
        }
    }

    public static class OnGetVipCardFail {
    }

    public static class OnGetPersonalPrivacySuccess {
        public final GetHomePagePrivacyRsp response;

        public OnGetPersonalPrivacySuccess(GetHomePagePrivacyRsp response) {
            this.response = response;
        }
    }

    public static class OnGetPersonalPrivacyFail {
    }

    public static class OnSetPersonalPrivacySuccess {
        public final PersonPrivacy privacy;

        public OnSetPersonalPrivacySuccess(PersonPrivacy privacy) {
            this.privacy = privacy;
        }
    }

    public static class OnSetPersonalPrivacyFail {
    }

    public static class OnGetPersonalPageSuccess {
        public final PersonalPageDataRsp response;

        public OnGetPersonalPageSuccess(PersonalPageDataRsp response) {
            this.response = response;
        }
    }

    public static class OnGetPersonalPageFail {
    }

    public static class GetVideoListByUserIdEvent {
        public final long presenterUid;
        public final boolean success;
        public final GetVideoListByUserIdRsp response;
        public final int displayMethod;

        public GetVideoListByUserIdEvent(long presenterUid, boolean success, GetVideoListByUserIdRsp response, int displayMethod) {
            this.presenterUid = presenterUid;
            this.success = success;
            this.response = response;
            this.displayMethod = displayMethod;
        }
    }

    /**
     * success：请求成功（905 也算成功，只是不可见）；visible：视频列表可见；num：视频总数
     */
    public static class GetVideoPrivacyAndNum {
        public final long presenterUid;
        public final boolean success;
        public final boolean visible;
        public final int num;

        public GetVideoPrivacyAndNum(long presenterUid, boolean success, boolean visible, int num) {
            this.presenterUid = presenterUid;
            this.success = success;
            this.visible = visible;
            this.num = num;
        }
    }

    public static class ModifyUserVideoEvent {
        public final boolean success;
        public final ModifyVideoRsp response;

        public ModifyUserVideoEvent(boolean success, ModifyVideoRsp response) {
            this.success = success;
            this.response = response;
        }
    }

    public static class DeleteUserVideoEvent {
        public final boolean success;
        public final String requestTag;
        public final DeleteVideoRsp response;

        public DeleteUserVideoEvent(boolean success, String requestTag, DeleteVideoRsp response) {
            this.success = success;
            this.requestTag = requestTag;
            this.response = response;
        }
    }

    public static class GetUserVideoListEvent {
        public final boolean success;
        public final UserVideoListRsp response;

        public GetUserVideoListEvent(boolean success, UserVideoListRsp response) {
            this.success = success;
            this.response = response;
        }
    }

    /** 粉丝徽章积分变化；sCurrentFansBadgeListMaxLevel 为变化前徽章列表的最高等级 */
    public static class FansBadgeScoreChangedCallBack {
        public int sCurrentFansBadgeListMaxLevel;
        public BadgeScoreChanged badgeScoreChanged;

        public FansBadgeScoreChangedCallBack(int sCurrentFansBadgeListMaxLevel, BadgeScoreChanged badgeScoreChanged) {
            this.sCurrentFansBadgeListMaxLevel = sCurrentFansBadgeListMaxLevel;
            this.badgeScoreChanged = badgeScoreChanged;
        }
    }

    /** 佩戴徽章成功；userBadge 为空表示取消佩戴 */
    public static class OnUsedBadgeSuccess {
        public IUserExInfoModel.UserBadge userBadge;

        public OnUsedBadgeSuccess(IUserExInfoModel.UserBadge userBadge) {
            this.userBadge = userBadge;
        }
    }

    /** 查询自己的徽章列表成功 */
    public static class OnQueryListSuccess {
    }

    /** 查询自己的徽章列表失败 */
    public static class OnQueryListFailure {
    }

    public enum ResponseFailedReason {
        NULL, NO_PRIVACY, FAILED
    }

    /** 查询某用户的徽章列表成功 */
    public static class GetPersonalUserBadgeListSuccess {
        public long uid;
        public ArrayList<BadgeInfo> badgeList;
        public long usingBadgeId;
        public int usingBadgeType;

        public GetPersonalUserBadgeListSuccess(long uid, ArrayList<BadgeInfo> badgeList, long usingBadgeId, int usingBadgeType) {
            this.uid = uid;
            this.badgeList = badgeList;
            this.usingBadgeId = usingBadgeId;
            this.usingBadgeType = usingBadgeType;
        }
    }

    /** 查询某用户的徽章列表失败；reason 为 NO_PRIVACY 表示对方不公开 */
    public static class GetPersonalUserBadgeListFailed {
        public long uid;
        public ResponseFailedReason reason;

        public GetPersonalUserBadgeListFailed(long uid, ResponseFailedReason reason) {
            this.uid = uid;
            this.reason = reason;
        }
    }

    /** 查询主播下某用户的徽章；response 为空表示失败 */
    public static class OnQueryUserBadgeInfo {
        public BadgeInfo response;

        public OnQueryUserBadgeInfo(BadgeInfo response) {
            this.response = response;
        }
    }
}
