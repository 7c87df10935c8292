package com.duowan.kiwi.liveinfo.wupfunction;

import android.annotation.SuppressLint;

import com.duowan.HUYA.UserEventReq;
import com.duowan.HUYA.UserEventRsp;
import com.duowan.HUYA.UserHeartBeatReq;
import com.duowan.HUYA.UserId;
import com.duowan.ark.ArkValue;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.taf.jce.JceStruct;

import app.core.ServiceCenter2;
import app.core.UserEvent;

/**
 * Class for "onlineui"
 */
public abstract class WupFunction$OnlineUiWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp>
        implements WupConstants.OnlineUI {
    public WupFunction$OnlineUiWupFunction(Req request) {
        super(request);
    }

    /**
     * This group overrides the endpoint with the URL constant from WupConstants.OnlineUI rather
     * than using the base class default.
     */
    @Override
    public String getUrl() {
        return URL;
    }

    @Override
    public String getServantName() {
        return "onlineui";
    }

    /**
     * onUserHeartBeat
     *
     */
    @SuppressLint("DynamicRule")
    public static class onUserHeartBeat extends WupFunction$OnlineUiWupFunction<UserHeartBeatReq, JceStruct> {

        /**
         * Heartbeat sends a default UserHeartBeatReq with no fields set here.
         */
        public onUserHeartBeat() {
            super(new UserHeartBeatReq());
        }

        @Override
        public String getFuncName() {
            return "OnUserHeartBeat";
        }

        @Override
        public JceStruct getRspProxy() {
            // Returns null because no response body is expected for the heartbeat; its Rsp type is
            // plain JceStruct.
            return null;
        }
    }

    /**
     * OnUserEvent
     *
     */
    @SuppressLint("DynamicRule")
    public static class onUserEvent extends WupFunction$OnlineUiWupFunction<UserEventReq, UserEventRsp> {

        /**
         * Builds the request through the other constructor first, then replaces the identity
         * filled in from WupHelper with the given tId.
         */
        public onUserEvent(com.duowan.HUYA.UserId tId, long tid, long sid, long subid, long pid, UserEvent event, String traceSource, boolean isRoomIn) {
            this(tid, sid, subid, pid, event, traceSource, isRoomIn);

            UserEventReq req = getRequest();
            req.tId = tId;
        }

        @Override
        public UserEventRsp getRspProxy() {
            return new UserEventRsp();
        }

        public onUserEvent(long tid, long sid, long subid, long pid, UserEvent event, String traceSource, boolean isRoomIn) {
            super(new UserEventReq());
            UserEventReq req = getRequest();
            req.tId = WupHelper.getUserId();
            req.sTraceSource = traceSource;
            req.lTid = tid;
            req.lSid = sid;
            req.lPid = pid;
            // event must be non-null, since its code is read here.
            req.eOp = event.getCode();
            req.bWatchVideo = isRoomIn;
            req.sChan = ArkValue.channelName();
            // The event source is always sent as 2.
            req.eSource = 2;
            // Anonymous is the inverse of the login state read at construction; ILoginComponent
            // must already be registered in ServiceCenter2.
            req.bAnonymous = !ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin();
        }

        @Override
        public String getFuncName() {
            return "OnUserEvent";
        }
    }
}
