package com.duowan.kiwi.livecommonbiz.impl.wupfunction;

import android.annotation.SuppressLint;

import com.duowan.HUYA.GetUserAllGuardianReq;
import com.duowan.HUYA.GetUserAllGuardianRsp;
import com.duowan.HUYA.LiveAnnouncementFetchReq;
import com.duowan.HUYA.LiveAnnouncementFetchRsp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.biz.wup.WupHelper;
import com.duowan.taf.jce.JceStruct;

/**
 * 直播服务
 *
 */
public abstract class WupFunction$GameLiveWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.GameLive {

    public WupFunction$GameLiveWupFunction(Req req) {
        super(req);
    }

    /**
     * The request carries only the current user id. That id is read once, at construction, so each
     * call needs a fresh instance.
     */
    @SuppressLint("DynamicRule")
    public static class getUserAllGuardian extends WupFunction$GameLiveWupFunction<GetUserAllGuardianReq, GetUserAllGuardianRsp> {
        public getUserAllGuardian() {
            super(new GetUserAllGuardianReq());
            getRequest().tId = WupHelper.getUserId();
        }

        @Override
        public GetUserAllGuardianRsp getRspProxy() {
            return new GetUserAllGuardianRsp();
        }

        @Override
        public String getFuncName() {
            return "GetUserAllGuardian";
        }
    }

    @SuppressLint("DynamicRule")
    public static class getPresenterLiveAnnouncement extends WupFunction$GameLiveWupFunction<LiveAnnouncementFetchReq, LiveAnnouncementFetchRsp> {

        /**
         * pid is sent as lUId. The user id is fixed when the object is built.
         */
        public getPresenterLiveAnnouncement(long pid) {
            super(new LiveAnnouncementFetchReq());
            getRequest().tId = WupHelper.getUserId();
            getRequest().lUId = pid;
        }

        @Override
        public LiveAnnouncementFetchRsp getRspProxy() {
            return new LiveAnnouncementFetchRsp();
        }

        @Override
        public String getFuncName() {
            return "getPresenterLiveAnnouncement";
        }
    }

    /**
     * Every function under this base is sent to the "liveui" servant.
     */
    @Override
    public String getServantName() {
        return "liveui";
    }
}
