/*
 * Builds the remote calls for the "videoui" service, one nested class per video event: click,
 * view, view heartbeat, view end, real play and user behavior. Each field-taking constructor fills
 * a fresh JCE request after super() has stored it. It stamps the request with the device sdid from
 * DebugModeChecker2 and the user id from WupHelper. The other constructor wraps a request the
 * caller built and fills nothing. getFuncName picks the remote method, and getRspProxy returns a
 * new empty response object on every call.
 */
package com.duowan.kiwi.hyvideoview.simple.wupfunction;

import com.duowan.HUYA.UserBehaviorReq;
import com.duowan.HUYA.UserBehaviorRsp;
import com.duowan.HUYA.UserClickVideoReq;
import com.duowan.HUYA.UserClickVideoRsp;
import com.duowan.HUYA.UserRealPlayVideoReq;
import com.duowan.HUYA.UserRealPlayVideoRsp;
import com.duowan.HUYA.UserViewVideoEndReq;
import com.duowan.HUYA.UserViewVideoEndRsp;
import com.duowan.HUYA.UserViewVideoHeartBeatReq;
import com.duowan.HUYA.UserViewVideoHeartBeatRsp;
import com.duowan.HUYA.UserViewVideoReq;
import com.duowan.HUYA.UserViewVideoRsp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.biz.wup.WupHelper;
import com.duowan.taf.jce.JceStruct;

import java.util.Map;

import app.core.DebugModeChecker2;

@Deprecated
public class WupFunction {

    /**
     * Shared base that fixes the service name, so each subclass only supplies its request,
     * function name and response instance.
     */
    public static abstract class VideoUiWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp>
                                                                                                   implements WupConstants.VideoUi{

        public VideoUiWupFunction(Req req) {
            super(req);
        }

        @Override
        public String getServantName() {
            // Every nested call inherits this name, so changing it moves all six calls to another
            // service at once.
            return "videoui";
        }

        public static class UserClickVideo extends VideoUiWupFunction<UserClickVideoReq, UserClickVideoRsp> {
            public UserClickVideo(String sVideoId) {
                // super() has to run first because getRequest() returns the object passed to the
                // base constructor, and the fields below are written into that same object.
                super(new UserClickVideoReq());

                UserClickVideoReq req = getRequest();
                // The sdid is read when the object is built, so a request built early carries
                // whatever getSdid returned at that moment.
                req.sdid = DebugModeChecker2.getInstance().getSdid();
                req.sVideoId = sVideoId;
                req.tId = WupHelper.getUserId();
            }

            @Override
            public UserClickVideoRsp getRspProxy() {
                return new UserClickVideoRsp();
            }

            /**
             * Wraps a prebuilt request unchanged: sdid, tId and the video id are not set here and
             * must already be filled by the caller.
             */
            public UserClickVideo(UserClickVideoReq req) {
                super(req);
            }

            @Override
            public String getFuncName() {
                // Remote method name on the videoui service; it must match the request and
                // response types declared on this class.
                return "userClickVideo";
            }
        }

        public static class UserViewVideo extends VideoUiWupFunction<UserViewVideoReq, UserViewVideoRsp> {
            public UserViewVideo(String sVideoId) {
                super(new UserViewVideoReq());

                UserViewVideoReq req = getRequest();
                req.sVideoId = sVideoId;
                req.sdid = DebugModeChecker2.getInstance().getSdid();
                // Same three identifying fields as UserClickVideo: video id, device sdid and user
                // id.
                req.tId = WupHelper.getUserId();
            }

            @Override
            public UserViewVideoRsp getRspProxy() {
                return new UserViewVideoRsp();
            }

            public UserViewVideo(UserViewVideoReq req) {
                super(req);
            }

            @Override
            public String getFuncName() {
                return "userViewVideo";
            }
        }

        public static class UserViewVideoHeartBeat extends VideoUiWupFunction<UserViewVideoHeartBeatReq, UserViewVideoHeartBeatRsp> {
            /**
             * sViewId and lCurPos are copied into the request as given, with no range check, and
             * iState is passed through as an opaque int.
             */
            public UserViewVideoHeartBeat(String sVideoId, String sViewId, long lCurPos, Map<String, String> mExt, int iState) {
                super(new UserViewVideoHeartBeatReq());

                UserViewVideoHeartBeatReq req = getRequest();
                req.sVideoId = sVideoId;
                req.tId = WupHelper.getUserId();
                req.sdid = DebugModeChecker2.getInstance().getSdid();
                req.sViewId = sViewId;
                req.lCurPos = lCurPos;
                // The map is stored by reference, so changes the caller makes to it afterwards
                // show up in this request object.
                req.mExt = mExt;
                req.iState = iState;
            }

            @Override
            public UserViewVideoHeartBeatRsp getRspProxy() {
                return new UserViewVideoHeartBeatRsp();
            }

            public UserViewVideoHeartBeat(UserViewVideoHeartBeatReq req) {
                super(req);
            }

            @Override
            public String getFuncName() {
                return "userViewVideoHeartBeat";
            }
        }


        /**
         * 用户播放视频结束
         */
        public static class UserViewVideoEnd extends VideoUiWupFunction<UserViewVideoEndReq, UserViewVideoEndRsp> {
            /**
             * Unlike the click and view calls, this one also carries sViewId, the same field the
             * heartbeat sends.
             */
            public UserViewVideoEnd(String sVideoId, String sViewId) {
                super(new UserViewVideoEndReq());

                UserViewVideoEndReq req = getRequest();
                req.sVideoId = sVideoId;
                req.sdid = DebugModeChecker2.getInstance().getSdid();
                req.tId = WupHelper.getUserId();
                req.sViewId = sViewId;
            }

            @Override
            public UserViewVideoEndRsp getRspProxy() {
                return new UserViewVideoEndRsp();
            }

            public UserViewVideoEnd(UserViewVideoEndReq req) {
                super(req);
            }

            @Override
            public String getFuncName() {
                return "userViewVideoEnd";
            }
        }



        /**
         * 实际视频播放成功
         */
        public static class UserRealPlayVideo extends VideoUiWupFunction<UserRealPlayVideoReq, UserRealPlayVideoRsp> {
            /**
             * Same fields as UserClickVideo, sent under a different function name.
             */
            public UserRealPlayVideo(String sVideoId) {
                super(new UserRealPlayVideoReq());

                UserRealPlayVideoReq req = getRequest();
                req.sVideoId = sVideoId;
                req.sdid = DebugModeChecker2.getInstance().getSdid();
                req.tId = WupHelper.getUserId();
            }

            @Override
            public UserRealPlayVideoRsp getRspProxy() {
                return new UserRealPlayVideoRsp();
            }

            public UserRealPlayVideo(UserRealPlayVideoReq req) {
                super(req);
            }

            @Override
            public String getFuncName() {
                return "userRealPlayVideo";
            }
        }


        /**
         * 用户行为
         */
        public static class UserBehavior extends VideoUiWupFunction<UserBehaviorReq, UserBehaviorRsp> {
            /**
             * mBehavior is keyed by Integer and stored by reference, not copied.
             */
            public UserBehavior(String sVideoId, String sViewId, Map<Integer, String> mBehavior) {
                super(new UserBehaviorReq());

                UserBehaviorReq req = getRequest();
                req.sVideoId = sVideoId;
                req.sViewId = sViewId;
                req.sdid = DebugModeChecker2.getInstance().getSdid();
                req.mBehavior = mBehavior;
                req.tId = WupHelper.getUserId();
            }

            @Override
            public UserBehaviorRsp getRspProxy() {
                return new UserBehaviorRsp();
            }

            public UserBehavior(UserBehaviorReq req) {
                super(req);
            }

            @Override
            public String getFuncName() {
                return "userBehavior";
            }
        }


    }
}
