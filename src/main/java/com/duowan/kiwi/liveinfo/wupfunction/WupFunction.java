package com.duowan.kiwi.liveinfo.wupfunction;

import com.duowan.HUYA.GetLiveImmersionConfigBatchReq;
import com.duowan.HUYA.GetLiveImmersionConfigBatchRsp;
import com.duowan.HUYA.ReportWatchLiveEventReq;
import com.duowan.HUYA.ReportWatchLiveEventRsp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.biz.wup.WupHelper;
import com.duowan.taf.jce.JceStruct;
import android.annotation.SuppressLint;
import com.duowan.HUYA.UserEventReq;
import com.duowan.HUYA.UserEventRsp;
import com.duowan.HUYA.UserHeartBeatReq;
import com.duowan.HUYA.UserId;
import com.duowan.ark.ArkValue;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import app.core.ServiceCenter2;
import app.core.UserEvent;
import com.duowan.HUYA.GetLivingInfoReq;
import com.duowan.HUYA.GetLivingInfoRsp;
import com.duowan.HUYA.GetLivingStreamInfoReq;
import com.duowan.HUYA.GetLivingStreamInfoRsp;
import com.duowan.kiwi.freeflow.api.IFreeFlowModule;
import com.duowan.HUYA.GetMaskConfigReq;
import com.duowan.HUYA.GetMaskConfigRsp;
import com.duowan.HUYA.GetOrderBroadcastInfoReq;
import com.duowan.HUYA.GetOrderBroadcastInfoRsp;
import com.duowan.HUYA.GetStreamInfoByRoomReq;
import com.duowan.HUYA.GetStreamInfoByRoomRsp;
import com.duowan.HUYA.GetStreamInfoByStreamNameReq;
import com.duowan.HUYA.GetStreamInfoByStreamNameRsp;
import com.duowan.HUYA.LoginVerifyReq;
import com.duowan.HUYA.LoginVerifyRsp;
import com.duowan.HUYA.MediaUserId;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import com.duowan.HUYA.GetLiveRoomRiskToastReq;
import com.duowan.HUYA.GetLiveRoomRiskToastRsp;
import com.duowan.HUYA.GetLivingMultiStreamInfoReq;
import com.duowan.HUYA.GetLivingMultiStreamInfoRsp;

public class WupFunction {

    /**
     * Class for "wupui"
     */
    public static abstract class WupUIFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp>
            implements WupConstants.WupUI {
        /**
         * Base for calls on the "wupui" servant, with the endpoint taken from the base class.
         */
        public WupUIFunction(Req request) {
            super(request);
        }

        @Override
        public String getServantName() {
            return "wupui";
        }

        public static class GetLiveImmersionConfigBatch
                extends WupUIFunction<GetLiveImmersionConfigBatchReq, GetLiveImmersionConfigBatchRsp> {
            /**
             * Sends only the caller's identity; the batch of configs to return is decided by the
             * servant.
             */
            public GetLiveImmersionConfigBatch() {
                super(new GetLiveImmersionConfigBatchReq());
                getRequest().tId = WupHelper.getUserId();
            }

            @Override
            public GetLiveImmersionConfigBatchRsp getRspProxy() {
                return new GetLiveImmersionConfigBatchRsp();
            }

            @Override
            public String getFuncName() {
                return "getLiveImmersionConfigBatch";
            }
        }

        public static class ReportWatchLiveEvent
                extends WupUIFunction<ReportWatchLiveEventReq, ReportWatchLiveEventRsp> {
            /**
             * The argument order is (watchTime, pid), not the order the request fields are set in;
             * swapping the two longs still compiles.
             */
            public ReportWatchLiveEvent(long watchTime, long pid) {
                super(new ReportWatchLiveEventReq());
                getRequest().tId = WupHelper.getUserId();
                getRequest().lPid = pid;
                getRequest().lWatchTime = watchTime;
            }

            @Override
            public ReportWatchLiveEventRsp getRspProxy() {
                return new ReportWatchLiveEventRsp();
            }

            @Override
            public String getFuncName() {
                return "reportWatchLiveEvent";
            }
        }

    }

    /**
     * Class for "onlineui"
     */
    public static abstract class OnlineUiWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp>
            implements WupConstants.OnlineUI {
        public OnlineUiWupFunction(Req request) {
            super(request);
        }

        /**
         * This group overrides the endpoint with the URL constant from WupConstants.OnlineUI rather
         * than using the base class default.
         */
        @Override
        public String getUrl() {
            return url;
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
        public static class onUserHeartBeat extends OnlineUiWupFunction<UserHeartBeatReq, JceStruct> {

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
        public static class onUserEvent extends OnlineUiWupFunction<UserEventReq, UserEventRsp> {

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

    /**
     * Class for "liveui"
     */
    public static abstract class GameLiveWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp>
            implements WupConstants.GameLive {
        /**
         * Each subclass passes a fresh request struct here and then fills its fields through
         * getRequest() in its own constructor.
         */
        public GameLiveWupFunction(Req request) {
            super(request);
        }

        @Override
        public String getServantName() {
            // Default servant for this family; getLivingInfo overrides it, so a subclass can be routed
            // to another servant without leaving this group.
            return "liveui";
        }

        /**
         * GetLivingStreamInfo
         *
         */
        @SuppressLint("DynamicRule")
        public static class getLivingStreamInfo extends GameLiveWupFunction<GetLivingStreamInfoReq, GetLivingStreamInfoRsp> {
            public getLivingStreamInfo(long presenterUid, long topSid, long subSid, String traceSource) {
                super(new GetLivingStreamInfoReq());
                GetLivingStreamInfoReq req = getRequest();
                // The caller's identity is read when the request is built, so a login change
                // afterwards is not reflected in this instance.
                req.tId = WupHelper.getUserId();
                req.lSubSid = subSid;
                req.lTopSid = topSid;
                req.sTraceSource = traceSource;
                req.lPresenterUid = presenterUid;
            }

            @Override
            public GetLivingStreamInfoRsp getRspProxy() {
                return new GetLivingStreamInfoRsp();
            }

            @Override
            public String getFuncName() {
                return "getLivingStreamInfo";
            }

            @Override
            public boolean needStat() {
                return true;
            }
        }

        /**
         * GetLivingInfo
         *
         */
        @SuppressLint("DynamicRule")
        public static class getLivingInfo extends GameLiveWupFunction<GetLivingInfoReq, GetLivingInfoRsp>{

            /**
             * roomId and password go straight into the request; a null password or trace source is
             * passed through unchanged.
             */
            public getLivingInfo(long presenterUid, long topSid, long subSid, long roomId, String traceSource, String password) {
                super(new GetLivingInfoReq());
                GetLivingInfoReq req = getRequest();
                req.tId = WupHelper.getUserId();
                req.lSubSid = subSid;
                req.lTopSid = topSid;
                req.iRoomId = (int) roomId;
                req.sPassword = password;
                req.sTraceSource = traceSource;
                // Looks up the free-flow module at construction time, so ServiceCenter2 must already
                // have IFreeFlowModule registered when this is created.
                req.iFreeFlowFlag = ServiceCenter2.getService(IFreeFlowModule.class).getFreeSimCardProvider();
                req.lPresenterUid = presenterUid;
            }

            @Override
            public GetLivingInfoRsp getRspProxy() {
                return new GetLivingInfoRsp();
            }

            @Override
            public String getFuncName() {
                return "getLivingInfo";
            }

            @Override
            public int getMaxRetryTimes() {
                // Allows up to two retries for this call, on top of whatever the base class does for
                // other functions.
                return 2;
            }

            @Override
            public String getServantName() {
                // Sent to "huyaliveui" even though the enclosing class defaults to "liveui".
                return "huyaliveui";
            }

            @Override
            public boolean needStat() {
                return true;
            }
        }
    }

    /**
     * Class for "mediaui"
     */
    public static abstract class MediaUiWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp>
            implements WupConstants.CloudMixServer {

        /**
         * iAppid is picked from these two by ArkValue.isTestEnv(), so test and production builds
         * identify themselves differently to the media servant.
         */
        public static final int APP_ID_TEST = 67;
        public static final int APP_ID = 66;

        public MediaUiWupFunction(Req request) {
            super(request);
        }

        @Override
        public String getServantName() {
            return "mediaui";
        }

        /**
         * LoginVerify
         *
         */
        public static class LoginVerify extends MediaUiWupFunction<LoginVerifyReq, LoginVerifyRsp> {

            /**
             * token replaces the session token from WupHelper.getUserId(), unlike the other media
             * calls, which copy userId.sToken.
             */
            public LoginVerify(String token) {
                super(new LoginVerifyReq());
                LoginVerifyReq req = getRequest();
                UserId userId = WupHelper.getUserId();
                MediaUserId mediaUserId = new MediaUserId();
                // The generic UserId is copied field by field into MediaUserId, which also carries the
                // uid as a string in sStrUid.
                mediaUserId.lUid = userId.lUid;
                mediaUserId.sGuid = userId.sGuid;
                mediaUserId.sToken = token;
                mediaUserId.sUA = userId.sHuYaUA;
                mediaUserId.iAppid = ArkValue.isTestEnv() ? APP_ID_TEST : APP_ID;
                mediaUserId.sStrUid = String.valueOf(userId.lUid);
                req.tId = mediaUserId;
                // Cookie lifetime is sent in seconds: 5 minutes gives 300.
                req.iCookieDeadTime = (int) TimeUnit.MINUTES.toSeconds(5);
            }

            @Override
            public LoginVerifyRsp getRspProxy() {
                return new LoginVerifyRsp();
            }

            @Override
            public String getFuncName() {
                return "loginVerify";
            }
        }

        /**
         * StreamInfoByStreamNameList
         *
         */
        public static class StreamInfoByStreamNameList extends MediaUiWupFunction<GetStreamInfoByStreamNameReq, GetStreamInfoByStreamNameRsp> {

            /**
             * The list is stored by reference, so changing it after construction changes what is sent;
             * a null list or cookie is passed through unchanged.
             */
            public StreamInfoByStreamNameList(ArrayList<String> streamNameList, String cookie) {
                super(new GetStreamInfoByStreamNameReq());
                GetStreamInfoByStreamNameReq req = getRequest();
                UserId userId = WupHelper.getUserId();
                MediaUserId mediaUserId = new MediaUserId();
                mediaUserId.lUid = userId.lUid;
                mediaUserId.sGuid = userId.sGuid;
                mediaUserId.sToken = userId.sToken;
                mediaUserId.sUA = userId.sHuYaUA;
                mediaUserId.sCookie = cookie;
                mediaUserId.iAppid = ArkValue.isTestEnv() ? APP_ID_TEST : APP_ID;
                mediaUserId.sStrUid = String.valueOf(userId.lUid);
                req.tId = mediaUserId;
                req.vStreamName = streamNameList;
            }

            @Override
            public GetStreamInfoByStreamNameRsp getRspProxy() {
                return new GetStreamInfoByStreamNameRsp();
            }

            @Override
            public String getFuncName() {
                return "getStreamInfoByStreamName";
            }
        }

        /**
         * AiBarrageByStreamName
         *
         */
        public static class AiBarrageByStreamName extends MediaUiWupFunction<GetMaskConfigReq, GetMaskConfigRsp> {
            /**
             * No MediaUserId is attached; the request carries only the given uid and stream name.
             */
            public AiBarrageByStreamName(String aStreamName, long uid) {
                super(new GetMaskConfigReq());
                GetMaskConfigReq req = getRequest();
                req.uid = uid;
                req.streamName = aStreamName;
            }

            @Override
            public GetMaskConfigRsp getRspProxy() {
                return new GetMaskConfigRsp();
            }

            @Override
            public String getFuncName() {
                return "getMaskConfig";
            }
        }

        /**
         * DetectLiveOtherInfo
         *
         */
        public static class DetectLiveOtherInfo extends MediaUiWupFunction<GetOrderBroadcastInfoReq, GetOrderBroadcastInfoRsp> {

            public DetectLiveOtherInfo(ArrayList<String> vBusses, long anthorId, String streamName) {
                super(new GetOrderBroadcastInfoReq());
                GetOrderBroadcastInfoReq req = getRequest();
                // A null bus list is swapped for an empty one, so busses is never null in the request.
                if (vBusses == null) {
                    vBusses = new ArrayList<>();
                }
                req.busses = vBusses;
                req.anthorId = anthorId;
                req.streamName = streamName;
            }

            @Override
            public GetOrderBroadcastInfoRsp getRspProxy() {
                return new GetOrderBroadcastInfoRsp();
            }

            @Override
            public String getFuncName() {
                // The function name differs from the class and request names; the servant matches on
                // this string.
                return "getOrderBroadcastConfig";
            }
        }

        /**
         * StreamInfoByRoom
         *
         */
        public static class StreamInfoByRoom extends MediaUiWupFunction<GetStreamInfoByRoomReq, GetStreamInfoByRoomRsp> {

            public StreamInfoByRoom(long roomId, String cookie) {
                super(new GetStreamInfoByRoomReq());
                GetStreamInfoByRoomReq req = getRequest();
                UserId userId = WupHelper.getUserId();
                MediaUserId mediaUserId = new MediaUserId();
                mediaUserId.lUid = userId.lUid;
                mediaUserId.sGuid = userId.sGuid;
                mediaUserId.sToken = userId.sToken;
                mediaUserId.sUA = userId.sHuYaUA;
                mediaUserId.sCookie = cookie;
                mediaUserId.iAppid = ArkValue.isTestEnv() ? APP_ID_TEST : APP_ID;
                mediaUserId.sStrUid = String.valueOf(userId.lUid);
                // Only this call sets sUAppId, and it sets it to an empty string.
                mediaUserId.sUAppId = "";
                req.tId = mediaUserId;
                // The room id is sent as its decimal string form, e.g. 12345 becomes "12345".
                req.sRoomId = String.valueOf(roomId);
            }

            @Override
            public GetStreamInfoByRoomRsp getRspProxy() {
                return new GetStreamInfoByRoomRsp();
            }

            @Override
            public String getFuncName() {
                return "getStreamInfoByRoom";
            }
        }
    }

    /**
     * Class for "huyaliveui"
     */
    public static abstract class HuyaLiveUIFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp>
            implements WupConstants.WupUI {
        /**
         * Base for calls on the "huyaliveui" servant; subclasses only set the request fields and the
         * function name.
         */
        public HuyaLiveUIFunction(Req request) {
            super(request);
        }

        @Override
        public String getServantName() {
            return "huyaliveui";
        }

        /**
         * GetLiveRoomRiskToast
         *
         */
        @SuppressLint("DynamicRule")
        public static class GetLiveRoomRiskToast extends HuyaLiveUIFunction<GetLiveRoomRiskToastReq, GetLiveRoomRiskToastRsp> {

            /**
             * Only the viewer identity and the presenter uid are filled in; every other request field
             * keeps the struct's default.
             */
            public GetLiveRoomRiskToast(long lPresenterUid) {
                super(new GetLiveRoomRiskToastReq());
                GetLiveRoomRiskToastReq req = getRequest();
                req.tId = WupHelper.getUserId();
                req.lPresenterUid = lPresenterUid;
            }

            @Override
            public GetLiveRoomRiskToastRsp getRspProxy() {
                return new GetLiveRoomRiskToastRsp();
            }

            @Override
            public String getFuncName() {
                return "getLiveRoomRiskToast";
            }
        }

        /**
         * GetLivingMultiStreamInfo
         *
         */
        @SuppressLint("DynamicRule")
        public static class GetLivingMultiStreamInfo extends HuyaLiveUIFunction<GetLivingMultiStreamInfoReq, GetLivingMultiStreamInfoRsp> {

            /**
             * lPid is the only lookup key sent besides the caller's identity.
             */
            public GetLivingMultiStreamInfo(long lPid) {
                super(new GetLivingMultiStreamInfoReq());
                GetLivingMultiStreamInfoReq req = getRequest();
                req.tId = WupHelper.getUserId();
                req.lPid = lPid;
            }

            @Override
            public GetLivingMultiStreamInfoRsp getRspProxy() {
                return new GetLivingMultiStreamInfoRsp();
            }

            @Override
            public String getFuncName() {
                return "getLivingMultiStreamInfo";
            }
        }
    }
}
