package com.duowan.kiwi.videoplayer.util;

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

public class WupFunction {

    /**
     * 视频相关Wup
     */
    public static abstract class VideoUiWupFunction<Req extends JceStruct , Rsp extends JceStruct>
            extends KiwiWupFunction<Req,Rsp>
            implements WupConstants.VideoUi {

        public VideoUiWupFunction(Req struct) {
            super(struct);
        }

        @Override
        public String getServantName() {
            return "videoui";
        }

        public static class UserRealPlayVideo extends VideoUiWupFunction<UserRealPlayVideoReq,UserRealPlayVideoRsp> {

            /**
             * Fills in the device id and the user id from the current session; the videoId is sent
             * exactly as passed.
             */
            public UserRealPlayVideo(String videoId){
                super(new UserRealPlayVideoReq());
                UserRealPlayVideoReq mReq = getRequest();
                mReq.sVideoId = videoId;
                mReq.sdid = DebugModeChecker2.getInstance().getSdid();
                mReq.tId = WupHelper.getUserId();
            }

            /**
             * Sends a request the caller has already built, with no device or user fields added.
             */
            public UserRealPlayVideo(UserRealPlayVideoReq req) {
                super(req);
            }

            @Override
            public UserRealPlayVideoRsp getRspProxy() {
                return new UserRealPlayVideoRsp();
            }

            @Override
            public String getFuncName() {
                return "userRealPlayVideo";
            }
        }

        public static class UserViewVideoEnd extends VideoUiWupFunction<UserViewVideoEndReq,UserViewVideoEndRsp> {

            /**
             * viewId identifies one viewing session and should match the id used by the heartbeats for
             * the same view.
             */
            public UserViewVideoEnd(String videoId, String viewId){
                super(new UserViewVideoEndReq());
                UserViewVideoEndReq mReq = getRequest();
                mReq.sVideoId = videoId;
                mReq.sdid = DebugModeChecker2.getInstance().getSdid();
                mReq.tId = WupHelper.getUserId();
                mReq.sViewId = viewId;
            }

            public UserViewVideoEnd(UserViewVideoEndReq req) {
                super(req);
            }

            @Override
            public UserViewVideoEndRsp getRspProxy() {
                return new UserViewVideoEndRsp();
            }

            @Override
            public String getFuncName() {
                return "userViewVideoEnd";
            }
        }

        public static class UserViewVideoHeartBeat extends VideoUiWupFunction<UserViewVideoHeartBeatReq,UserViewVideoHeartBeatRsp> {

            /**
             * curPos is the playback position and state the player state; extra is stored by
             * reference, not copied, so changing it later alters the request.
             */
            public UserViewVideoHeartBeat(String videoId,String viewId, long curPos,Map<String,String> extra, int state){
                super(new UserViewVideoHeartBeatReq());
                UserViewVideoHeartBeatReq mReq = getRequest();
                mReq.sVideoId = videoId;
                mReq.tId = WupHelper.getUserId();
                mReq.sdid = DebugModeChecker2.getInstance().getSdid();
                mReq.sViewId = viewId;
                mReq.lCurPos = curPos;
                mReq.mExt = extra;
                mReq.iState = state;
            }

            public UserViewVideoHeartBeat(UserViewVideoHeartBeatReq req) {
                super(req);
            }

            @Override
            public UserViewVideoHeartBeatRsp getRspProxy() {
                return new UserViewVideoHeartBeatRsp();
            }

            @Override
            public String getFuncName() {
                return "userViewVideoHeartBeat";
            }
        }

        public static class UserViewVideo extends VideoUiWupFunction<UserViewVideoReq,UserViewVideoRsp> {

            public UserViewVideo(String videoId){
                super(new UserViewVideoReq());
                UserViewVideoReq mReq = getRequest();
                mReq.sVideoId = videoId;
                mReq.sdid = DebugModeChecker2.getInstance().getSdid();
                mReq.tId = WupHelper.getUserId();
            }

            public UserViewVideo(UserViewVideoReq req) {
                super(req);
            }

            @Override
            public UserViewVideoRsp getRspProxy() {
                return new UserViewVideoRsp();
            }

            @Override
            public String getFuncName() {
                return "userViewVideo";
            }
        }

        public static class UserClickVideo extends VideoUiWupFunction<UserClickVideoReq,UserClickVideoRsp> {

            public UserClickVideo(String videoId){
                super(new UserClickVideoReq());
                UserClickVideoReq mReq = getRequest();
                mReq.sdid = DebugModeChecker2.getInstance().getSdid();
                mReq.sVideoId = videoId;
                mReq.tId = WupHelper.getUserId();
            }

            public UserClickVideo(UserClickVideoReq req) {
                super(req);
            }

            @Override
            public UserClickVideoRsp getRspProxy() {
                return new UserClickVideoRsp();
            }

            @Override
            public String getFuncName() {
                return "userClickVideo";
            }
        }

        public static class UserBehavior extends VideoUiWupFunction<UserBehaviorReq,UserBehaviorRsp> {

            /**
             * The behavior map is stored by reference, with integer keys naming behavior kinds as the
             * server defines them.
             */
            public UserBehavior(String videoId, String viewId,Map<Integer,String> behavior){
                super(new UserBehaviorReq());
                UserBehaviorReq mReq = getRequest();
                mReq.sVideoId = videoId;
                mReq.sViewId = viewId;
                mReq.sdid = DebugModeChecker2.getInstance().getSdid();
                mReq.mBehavior = behavior;
                mReq.tId = WupHelper.getUserId();
            }

            public UserBehavior(UserBehaviorReq req) {
                super(req);
            }

            @Override
            public UserBehaviorRsp getRspProxy() {
                return new UserBehaviorRsp();
            }

            @Override
            public String getFuncName() {
                return "userBehavior";
            }
        }

    }
}
