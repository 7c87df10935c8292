package com.duowan.kiwi.userinfo.wupfunction;

import android.annotation.SuppressLint;

import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.biz.wup.WupHelper;
import com.duowan.taf.jce.JceStruct;

//游戏直播等相关的Wup Request声明
public abstract class WupFunction$GameLiveWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.GameLive {

    /**
     * Each subclass supplies the request struct, its response factory and its function name; the
     * servant is fixed here.
     */
    public WupFunction$GameLiveWupFunction(Req request) {
        super(request);
    }

    @Override
    public String getServantName() {
        // Servant name shared by every call in this class; a subclass overriding it would send its
        // request to another servant.
        return "liveui";
    }

    @SuppressLint("DynamicRule")
    public static class getPresenterLiveAnnouncement extends WupFunction$GameLiveWupFunction<com.duowan.HUYA.LiveAnnouncementFetchReq, com.duowan.HUYA.LiveAnnouncementFetchRsp> {

        public getPresenterLiveAnnouncement(long uid) {
            super(new com.duowan.HUYA.LiveAnnouncementFetchReq());
            // The user id is stamped in the constructor, so it reflects the user at construction
            // time, not at send time.
            getRequest().tId = WupHelper.getUserId();
            // Long uid of the room being viewed; it is set as given, with no check, so zero goes
            // out unchanged.
            getRequest().lUId = uid;//查看的直播房间号长ID
        }

        @Override
        public com.duowan.HUYA.LiveAnnouncementFetchRsp getRspProxy() {
            return new com.duowan.HUYA.LiveAnnouncementFetchRsp();
        }

        @Override
        public String getFuncName() {
            return "getPresenterLiveAnnouncement";
        }
    }

    @SuppressLint("DynamicRule")
    public static class SetPresenterLiveAnnouncement extends WupFunction$GameLiveWupFunction<com.duowan.HUYA.LiveAnnouncementSettingReq, com.duowan.HUYA.LiveAnnouncementSettingRsp> {

        public SetPresenterLiveAnnouncement(String message) {
            super(new com.duowan.HUYA.LiveAnnouncementSettingReq());
            getRequest().tId = WupHelper.getUserId();
            // The message is set as given; null or empty text is not filtered here.
            getRequest().sLiveAnnouncement = message;
        }

        @Override
        public com.duowan.HUYA.LiveAnnouncementSettingRsp getRspProxy() {
            return new com.duowan.HUYA.LiveAnnouncementSettingRsp();
        }

        @Override
        public String getFuncName() {
            // Starts with a lower-case "set" even though the class name starts upper-case; the
            // server matches on this string, not on the class name.
            return "setPresenterLiveAnnouncement";
        }
    }

}
