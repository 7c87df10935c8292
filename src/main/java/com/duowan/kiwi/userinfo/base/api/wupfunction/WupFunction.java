/*
 * Request wrappers for remote calls built on KiwiWupFunction. Six abstract bases each fix a
 * servant name and a WupConstants marker interface. Each nested concrete class fixes the request
 * and response types, fills its request and names the remote function. Constructors that start
 * from an empty request fill it through getRequest() and stamp the current user from
 * WupHelper.getUserId(); two others take a request built by the caller instead. getRspProxy
 * returns a new, empty response object of the response type on every call.
 */
package com.duowan.kiwi.userinfo.base.api.wupfunction;

import android.annotation.SuppressLint;

import com.duowan.HUYA.GetAvartarStatusReq;
import com.duowan.HUYA.GetAvartarStatusRsp;
import com.duowan.HUYA.GetGamePlayerLevelBaseReq;
import com.duowan.HUYA.GetGamePlayerLevelBaseRsp;
import com.duowan.HUYA.GetGamePlayerUnlockNoticeReq;
import com.duowan.HUYA.GetGamePlayerUnlockNoticeRsp;
import com.duowan.HUYA.GetOneUserGuardianReq;
import com.duowan.HUYA.GetRecommendNickReq;
import com.duowan.HUYA.GetRecommendNickResp;
import com.duowan.HUYA.GetUserCardReq;
import com.duowan.HUYA.GetUserCardRsp;
import com.duowan.HUYA.GetUserHuyaIdListReq;
import com.duowan.HUYA.GetUserHuyaIdListRsp;
import com.duowan.HUYA.GetUserHuyaIdSwitchRecordReq;
import com.duowan.HUYA.GetUserHuyaIdSwitchRecordRsp;
import com.duowan.HUYA.GuardPresenterInfo;
import com.duowan.HUYA.SwitchUserHuyaIdReq;
import com.duowan.HUYA.SwitchUserHuyaIdRsp;
import com.duowan.HUYA.UpdateUserLevelTaskProgressReq;
import com.duowan.HUYA.UpdateUserLevelTaskProgressRsp;
import com.duowan.HUYAWEB.GetGuardMaxTimeDayReq;
import com.duowan.HUYAWEB.GetGuardMaxTimeDayRsp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.biz.wup.WupHelper;
import com.duowan.taf.jce.JceStruct;

public class WupFunction {

    /**
     * Three bases share the "wupui" servant and the WupUI marker: this one, UserCardWupFunction
     * and WupUIFunction. They differ only in which concrete calls nest inside them.
     */
    public abstract static class UserProfileWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.WupUI {
        public UserProfileWupFunction(Req req) {
            super(req);
        }

        @Override
        public String getServantName() {
            return "wupui";
        }

        @SuppressLint("DynamicRule")
        public static class getRecommendNick extends UserProfileWupFunction<GetRecommendNickReq, GetRecommendNickResp> {

            public getRecommendNick(GetRecommendNickReq req) {
                super(req);
            }

            /**
             * A new, empty response object on each call, so no response state carries over between
             * calls.
             */
            @Override
            public GetRecommendNickResp getRspProxy() {
                return new GetRecommendNickResp();
            }

            @Override
            public String getFuncName() {
                return "getRecommendNick";
            }
        }

    }

    public abstract static class UserCardWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.WupUI {
        public UserCardWupFunction(Req req) {
            super(req);
        }

        @Override
        public String getServantName() {
            return "wupui";
        }

        @SuppressLint("DynamicRule")
        public static class getUserCard extends UserCardWupFunction<GetUserCardReq, GetUserCardRsp> {
            /**
             *  GetUserCard
             * @param lPid 大主播id
             * @param lReqUid 要查看的用户id
             */
            public getUserCard(long lPid, long lReqUid) {
                // Java requires super() to come first, so the request is created empty, handed to
                // the base, and only then filled through getRequest().
                super(new GetUserCardReq());
                // tId carries the current user, separately from lReqUid, so the requester and the
                // user whose card is viewed can differ.
                getRequest().tId = WupHelper.getUserId();
                getRequest().lPid = lPid;
                getRequest().lReqUid = lReqUid;
            }

            @Override
            public GetUserCardRsp getRspProxy() {
                return new GetUserCardRsp();
            }

            @Override
            public String getFuncName() {
                return "getUserCard";
            }
        }
    }

    public abstract static class WupUIFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.WupUI {
        public WupUIFunction(Req req) {
            super(req);
        }

        @Override
        public String getServantName() {
            return "wupui";
        }

        @SuppressLint("DynamicRule")
        public static class GetGamePlayerLevelBase extends WupUIFunction<GetGamePlayerLevelBaseReq, GetGamePlayerLevelBaseRsp> {

            /**
             * @param iNeedUnlock 是否返回游戏解锁列表
             */
            public GetGamePlayerLevelBase(boolean iNeedUnlock) {
                super(new GetGamePlayerLevelBaseReq());
                getRequest().tId = WupHelper.getUserId();
                // The boolean flag travels as an int: true becomes 1 and false becomes 0.
                getRequest().iNeedUnlock = iNeedUnlock ? 1 : 0;
                // lUid repeats the current user's uid, taken from a second WupHelper.getUserId()
                // call, alongside the tId set above.
                getRequest().lUid = WupHelper.getUserId().lUid;
            }

            @Override
            public GetGamePlayerLevelBaseRsp getRspProxy() {
                return new GetGamePlayerLevelBaseRsp();
            }

            @Override
            public String getFuncName() {
                return "getGamePlayerLevelBase";
            }
        }

        @SuppressLint("DynamicRule")
        public static class GetGamePlayerUnlockNotice extends WupUIFunction<GetGamePlayerUnlockNoticeReq, GetGamePlayerUnlockNoticeRsp> {

            public GetGamePlayerUnlockNotice() {
                super(new GetGamePlayerUnlockNoticeReq());
                // Only tId is set; this constructor fills no other request field.
                getRequest().tId = WupHelper.getUserId();

            }

            @Override
            public GetGamePlayerUnlockNoticeRsp getRspProxy() {
                return new GetGamePlayerUnlockNoticeRsp();
            }

            @Override
            public String getFuncName() {
                return "getGamePlayerUnlockNotice";
            }
        }

        /**
         * The request and response classes are named GetAvartarStatus while the function name is
         * getIsAvatarUrlChecked. The uid to check comes from the caller and can differ from the
         * user in tId.
         */
        public static class GetIsAvatarUrlChecked extends WupUIFunction<GetAvartarStatusReq, GetAvartarStatusRsp> {

            public GetIsAvatarUrlChecked(long lUid) {
                super(new GetAvartarStatusReq());
                getRequest().tId = WupHelper.getUserId();
                getRequest().lUid = lUid;
            }

            @Override
            public GetAvartarStatusRsp getRspProxy() {
                return new GetAvartarStatusRsp();
            }

            @Override
            public String getFuncName() {
                return "getIsAvatarUrlChecked";
            }
        }

        public static class GetUserHuyaIdList extends WupUIFunction<GetUserHuyaIdListReq, GetUserHuyaIdListRsp> {

            public GetUserHuyaIdList() {
                super(new GetUserHuyaIdListReq());
                getRequest().tId = WupHelper.getUserId();
            }

            @Override
            public GetUserHuyaIdListRsp getRspProxy() {
                return new GetUserHuyaIdListRsp();
            }

            @Override
            public String getFuncName() {
                return "getUserHuyaIdList";
            }
        }

        public static class SwitchUserHuyaId extends WupUIFunction<SwitchUserHuyaIdReq, SwitchUserHuyaIdRsp> {

            public SwitchUserHuyaId(String switchId) {
                super(new SwitchUserHuyaIdReq());
                getRequest().tId = WupHelper.getUserId();
                // The new id is passed through unchanged, with no null or empty check.
                getRequest().sHuyaId = switchId;
            }

            @Override
            public SwitchUserHuyaIdRsp getRspProxy() {
                return new SwitchUserHuyaIdRsp();
            }

            @Override
            public String getFuncName() {
                return "switchUserHuyaId";
            }
        }

        public static class GetUserHuyaIdSwitchRecord extends WupUIFunction<GetUserHuyaIdSwitchRecordReq, GetUserHuyaIdSwitchRecordRsp> {

            public GetUserHuyaIdSwitchRecord(long pageCursor, int pageSize) {
                super(new GetUserHuyaIdSwitchRecordReq());
                getRequest().tId = WupHelper.getUserId();
                // Cursor and page size go straight through with no defaults or limits applied
                // here; for example, (0, 20) is sent as lPageCursor 0 and iPageSize 20.
                getRequest().lPageCursor = pageCursor;
                getRequest().iPageSize = pageSize;
            }

            @Override
            public GetUserHuyaIdSwitchRecordRsp getRspProxy() {
                return new GetUserHuyaIdSwitchRecordRsp();
            }

            @Override
            public String getFuncName() {
                return "getUserHuyaIdSwitchRecord";
            }
        }
    }

    public abstract static class CommonWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.CommUi {
        public CommonWupFunction(Req req) {
            super(req);
        }

        @Override
        public String getServantName() {
            return "commui";
        }

        public static class UpdateUserLevelTaskProgress extends CommonWupFunction<UpdateUserLevelTaskProgressReq, UpdateUserLevelTaskProgressRsp> {

            public UpdateUserLevelTaskProgress(UpdateUserLevelTaskProgressReq req) {
                super(req);
                // Mutates the caller's request after super(): any tId the caller set is
                // overwritten with the current user, and the caller sees that change on its own
                // object.
                req.tId = WupHelper.getUserId();
            }

            @Override
            public UpdateUserLevelTaskProgressRsp getRspProxy() {
                return new UpdateUserLevelTaskProgressRsp();
            }

            @Override
            public String getFuncName() {
                return "updateUserLevelTaskProgress";
            }
        }
    }

    public abstract static class GuardPayFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.PayWebUI {
        public GuardPayFunction(Req req) {
            super(req);
        }

        @Override
        public String getServantName() {
            return "payWebUI";
        }

        public static class GetGuardMaxTimeDay extends GuardPayFunction<GetGuardMaxTimeDayReq, GetGuardMaxTimeDayRsp> {
            public GetGuardMaxTimeDay(long pid) {
                super(new GetGuardMaxTimeDayReq());
                getRequest().pid = pid;
                getRequest().tId = WupHelper.getUserId();
            }

            @Override
            public GetGuardMaxTimeDayRsp getRspProxy() {
                return new GetGuardMaxTimeDayRsp();
            }

            @Override
            public String getFuncName() {
                return "getGuardMaxTimeDay";
            }

            /**
             * The only class in this file that overrides shouldDeliverInBackground; it returns
             * false instead of the inherited value.
             */
            @Override
            public boolean shouldDeliverInBackground() {
                return false;
            }
        }
    }

    public abstract static class GuardWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.Guard {
        public GuardWupFunction(Req req) {
            super(req);
        }

        @Override
        public String getServantName() {
            return "liveui";
        }

        @SuppressLint("DynamicRule")
        public static class getGuardInfo extends GuardWupFunction<GetOneUserGuardianReq, GuardPresenterInfo> {
            public getGuardInfo(long lPid) {
                super(new GetOneUserGuardianReq());
                getRequest().lPid = lPid;
                getRequest().tUid = WupHelper.getUserId();
            }

            @Override
            public GuardPresenterInfo getRspProxy() {
                return new GuardPresenterInfo();
            }

            @Override
            public String getFuncName() {
                // Starts with an upper-case letter, unlike the other function names in this file.
                return "GetOneUserGuardian";
            }

            /**
             * Sets the retry limit to 3 for this call; every other class in this file keeps the
             * inherited getMaxRetryTimes.
             */
            @Override
            public int getMaxRetryTimes() {
                return 3;
            }
        }
    }
}
