package com.duowan.kiwi.userinfo.wupfunction;

import android.annotation.SuppressLint;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.biz.wup.WupHelper;
import com.duowan.taf.jce.JceStruct;
import com.duowan.HUYA.GetUserLevelPrivilegePageReq;
import com.duowan.HUYA.GetUserLevelPrivilegePageRsp;
import com.duowan.HUYA.GetUserModifyHuyaIdRuleReq;
import com.duowan.HUYA.GetUserModifyHuyaIdRuleRsp;
import com.duowan.HUYA.GetUserPersonalityCoverReq;
import com.duowan.HUYA.GetUserPersonalityCoverRsp;
import com.duowan.LiveAdmin.UploadUserPersonalityCoverReq;
import com.duowan.LiveAdmin.UploadUserPersonalityCoverResp;

public class WupFunction {

    //游戏直播等相关的Wup Request声明
    public abstract static class GameLiveWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.GameLive {

        /**
         * Each subclass supplies the request struct, its response factory and its function name; the
         * servant is fixed here.
         */
        public GameLiveWupFunction(Req request) {
            super(request);
        }

        @Override
        public String getServantName() {
            // Servant name shared by every call in this class; a subclass overriding it would send its
            // request to another servant.
            return "liveui";
        }

        @SuppressLint("DynamicRule")
        public static class getPresenterLiveAnnouncement extends GameLiveWupFunction<com.duowan.HUYA.LiveAnnouncementFetchReq, com.duowan.HUYA.LiveAnnouncementFetchRsp> {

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
        public static class SetPresenterLiveAnnouncement extends GameLiveWupFunction<com.duowan.HUYA.LiveAnnouncementSettingReq, com.duowan.HUYA.LiveAnnouncementSettingRsp> {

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

    //手机视频相关的Wup Request声明
    public abstract static class MobileUiWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.MobileUi {
        /**
         * Page size for presenter video lists, shared by every subclass through this base class.
         */
        public static final int PRESENTER_VIDEO_PAGE_COUNT = 20;

        public MobileUiWupFunction(Req request) {
            super(request);
        }

        @Override
        public String getServantName() {
            // Every subclass of this base class goes to this servant unless it overrides the method.
            return "mobileui";
        }
    }

    /**
     * Base class for calls to the wupui servant. Callers build the request struct and pass it in; each
     * subclass then overwrites its tId with the current user.
     */
    public abstract static class WupUIFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.WupUI {
        public WupUIFunction(Req req) {
            super(req);
        }

        @Override
        public String getServantName() {
            return "wupui";
        }

        public static class GetUserModifyHuyaIdRule extends WupUIFunction<GetUserModifyHuyaIdRuleReq, GetUserModifyHuyaIdRuleRsp> {

            public GetUserModifyHuyaIdRule(GetUserModifyHuyaIdRuleReq req) {
                super(req);
                // Overwrites any tId the caller set on the passed-in request, so the request object is
                // changed in place.
                getRequest().tId = WupHelper.getUserId();
            }

            @Override
            public GetUserModifyHuyaIdRuleRsp getRspProxy() {
                return new GetUserModifyHuyaIdRuleRsp();
            }

            @Override
            public String getFuncName() {
                return "getUserModifyHuyaIdRule";
            }
        }

        @SuppressLint("DynamicRule")
        public static class getUserLevelPrivilegePage extends WupUIFunction<GetUserLevelPrivilegePageReq, GetUserLevelPrivilegePageRsp> {

            public getUserLevelPrivilegePage(GetUserLevelPrivilegePageReq req) {
                super(req);
                getRequest().tId = WupHelper.getUserId();
            }

            @Override
            public GetUserLevelPrivilegePageRsp getRspProxy() {
                return new GetUserLevelPrivilegePageRsp();
            }

            @Override
            public String getFuncName() {
                return "getUserLevelPrivilegePage";
            }

            /**
             * Opts this call into the custom cache in the base class; the other calls in this file
             * that return true are the cover fetch and the cover upload.
             */
            @Override
            public boolean shouldUseCustomCache() {
                return true;
            }
        }

        @SuppressLint("DynamicRule")
        public static class getUserPersonalityCover extends WupUIFunction<GetUserPersonalityCoverReq, GetUserPersonalityCoverRsp> {

            public getUserPersonalityCover(GetUserPersonalityCoverReq req) {
                super(req);
                getRequest().tId = WupHelper.getUserId();
            }

            /**
             * Also cached the custom way, so a cover shown may come from an earlier response until the
             * cache is refreshed.
             */
            @Override
            public boolean shouldUseCustomCache() {
                return true;
            }

            @Override
            public GetUserPersonalityCoverRsp getRspProxy() {
                return new GetUserPersonalityCoverRsp();
            }

            @Override
            public String getFuncName() {
                return "getUserPersonalityCover";
            }
        }

        @SuppressLint("DynamicRule")
        public static class uploadUserPersonalityCover extends WupUIFunction<UploadUserPersonalityCoverReq, UploadUserPersonalityCoverResp> {

            public uploadUserPersonalityCover(UploadUserPersonalityCoverReq req) {
                super(req);
                getRequest().tId = WupHelper.getUserId();
            }

            /**
             * Returns true even though this call is an upload, so it follows the same custom cache
             * path as the fetches.
             */
            @Override
            public boolean shouldUseCustomCache() {
                return true;
            }

            @Override
            public UploadUserPersonalityCoverResp getRspProxy() {
                return new UploadUserPersonalityCoverResp();
            }

            /**
             * This is the only call in this class that overrides the servant name. The upload goes to
             * webFileUI, not wupui, while still sharing this base class.
             */
            @Override
            public String getServantName() {
                return "webFileUI";
            }

            @Override
            public String getFuncName() {
                return "uploadUserPersonalityCover";
            }
        }

    }
}
