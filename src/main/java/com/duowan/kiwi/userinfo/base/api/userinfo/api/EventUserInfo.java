/*
 * Defines plain result and notification objects for user-info operations, each a static nested
 * class filled once through its constructor and then read through public fields or matching
 * getters. Most carry a success flag plus a server response or a message, while a few have no
 * fields and are told apart by type alone. None of the classes check or copy their arguments, so
 * any response objects and lists are shared with whoever built the event.
 */
package com.duowan.kiwi.userinfo.base.api.userinfo.api;

import androidx.annotation.Nullable;

import com.duowan.HUYA.CardItemCountInfo;
import com.duowan.HUYA.GetRecommendNickResp;
import com.duowan.HUYA.QueryCardPackageRsp;
import com.duowan.HUYA.UserLevelPrivilegeNotify;
import com.duowan.HUYA.UserNickStatusRsp;

import java.util.List;

public class EventUserInfo {
    public static class DownloadPortraitResult {
        public final boolean success;

        public DownloadPortraitResult(boolean success) {
            this.success = success;
        }
    }

    /**
     * isLegal is kept as an int, not a boolean, and no range is checked, so readers must compare
     * it against the codes the sender uses.
     */
    public static class AuditUserNickEvent {
        public final boolean isSuccess;
        public final int isLegal;
        public final String message;

        public AuditUserNickEvent(boolean isSuccess, int isLegal, String message) {
            this.isSuccess = isSuccess;
            this.isLegal = isLegal;
            this.message = message;
        }

        public int getIsLegal() {
            return this.isLegal;
        }

        public String getMessage() {
            return this.message;
        }

        public boolean isSuccess() {
            return this.isSuccess;
        }
    }

    public static class GetNickStatusEvent {
        public final boolean isSuccess;
        public final UserNickStatusRsp response;

        /**
         * Nothing ties response to isSuccess, so a failed event can still carry a response and a
         * successful one can carry null.
         */
        public GetNickStatusEvent(boolean isSuccess, UserNickStatusRsp userNickStatusRsp) {
            this.isSuccess = isSuccess;
            this.response = userNickStatusRsp;
        }

        public UserNickStatusRsp getResponse() {
            return this.response;
        }

        public boolean isSuccess() {
            return this.isSuccess;
        }
    }

    public static class GetRecommendNickEvent {
        public final boolean isSuccess;
        public final GetRecommendNickResp response;

        public GetRecommendNickEvent(boolean isSuccess, GetRecommendNickResp getRecommendNickResp) {
            this.isSuccess = isSuccess;
            this.response = getRecommendNickResp;
        }

        public GetRecommendNickResp getResponse() {
            return this.response;
        }

        public boolean isSuccess() {
            return this.isSuccess;
        }
    }

    public static class HuyaIdChangedEvent {
        public String newHuyaId = null;

        /**
         * The no-argument constructor leaves newHuyaId null, so readers must handle an event that
         * reports a change without the new value.
         */
        public HuyaIdChangedEvent() {
        }

        public HuyaIdChangedEvent(String newHuyaId) {
            this.newHuyaId = newHuyaId;
        }
    }

    /**
     * Carries no fields, so receivers can only react to its type.
     */
    public static class ModifyUserInfoMsg {
    }

    public static class ModifyUserNick {
        public final boolean isSuccess;
        public final String message;
        public final String verifyUrl;

        /**
         * Parameters arrive as message and then verifyUrl, and the body assigns them in the other
         * order, which has no effect because the two fields are independent.
         */
        public ModifyUserNick(boolean isSuccess, String message, String verifyUrl) {
            this.isSuccess = isSuccess;
            this.verifyUrl = verifyUrl;
            this.message = message;
        }

        public String getMessage() {
            return this.message;
        }

        public String getVerifyUrl() {
            return this.verifyUrl;
        }

        public boolean isSuccess() {
            return this.isSuccess;
        }
    }

    /**
     * Has the same fields and getters as ModifyUserNick but is a separate type, so a listener can
     * tell which of the two was sent.
     */
    public static class ModifyUserNickWithCode {
        public final boolean isSuccess;
        public final String message;
        public final String verifyUrl;

        public ModifyUserNickWithCode(boolean isSuccess, String message, String verifyUrl) {
            this.isSuccess = isSuccess;
            this.verifyUrl = verifyUrl;
            this.message = message;
        }

        public String getMessage() {
            return this.message;
        }

        public String getVerifyUrl() {
            return this.verifyUrl;
        }

        public boolean isSuccess() {
            return this.isSuccess;
        }
    }

    public static class PrettyNumberChangeHuyaIdEvent {
    }

    public static class QueryCardPackageEvent {
        /**
         * mRsp is not final and can be replaced after construction.
         */
        public QueryCardPackageRsp mRsp;

        public QueryCardPackageEvent(QueryCardPackageRsp queryCardPackageRsp) {
            this.mRsp = queryCardPackageRsp;
        }
    }

    public static class QueryCardPackageResp {
        /**
         * arg0 receives the silverBean argument and arg1 the greenBean argument, so new
         * QueryCardPackageResp(5L, 7L) gives arg0 = 5 and arg1 = 7. Either can be null because
         * both are boxed Long.
         */
        public Long arg0;
        public Long arg1;

        public QueryCardPackageResp(Long silverBean, Long greenBean) {
            this.arg0 = silverBean;
            this.arg1 = greenBean;
        }
    }

    public static class QueryCountCallback {
        /**
         * countList is stored by reference, so later changes to the caller's list show through
         * this event.
         */
        public final List<CardItemCountInfo> countList;
        public final long packageUid;

        public QueryCountCallback(long packageUid, List<CardItemCountInfo> countList) {
            this.packageUid = packageUid;
            this.countList = countList;
        }
    }

    public static class SendUserLevelUpdate {
        /**
         * Unlike most events here, these fields are not final and can change after construction.
         * The constructor takes uid, preLevel and currentLevel in that order, which is not the
         * order the fields are declared in.
         */
        public int currentLevel;
        public int preLevel;
        public long uid;

        public SendUserLevelUpdate(long uid, int preLevel, int currentLevel) {
            this.uid = uid;
            this.preLevel = preLevel;
            this.currentLevel = currentLevel;
        }

        public int getCurrentLevel() {
            return this.currentLevel;
        }

        public int getPreLevel() {
            return this.preLevel;
        }

        public long getUid() {
            return this.uid;
        }
    }

    public static class SendUserLevelUpdateWithPrivilege {
        public UserLevelPrivilegeNotify srcNotify;

        public SendUserLevelUpdateWithPrivilege(UserLevelPrivilegeNotify userLevelPrivilegeNotify) {
            this.srcNotify = userLevelPrivilegeNotify;
        }
    }

    public static class SetUserInfoFail {
        public final String failReason;

        public SetUserInfoFail(String failReason) {
            this.failReason = failReason;
        }
    }

    public static class UploadPortraitResult {
        /**
         * controlUrl and reason are not constructor parameters, so they stay empty strings unless
         * they are assigned on the instance after construction.
         */
        public String controlUrl = "";
        @Nullable
        public String reason = "";
        public final boolean success;
        public final boolean isUploadByUser;

        public UploadPortraitResult(boolean success,boolean isUploadByUser) {
            this.success = success;
            this.isUploadByUser = isUploadByUser;
        }
    }

    public static class UserInfoImproveComplete {
    }

}
