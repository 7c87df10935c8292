package com.duowan.kiwi.liveinfo.wupfunction;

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
import com.duowan.HUYA.UserId;
import com.duowan.ark.ArkValue;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.biz.wup.WupHelper;
import com.duowan.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Class for "mediaui"
 */
public abstract class WupFunction$MediaUiWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp>
        implements WupConstants.CloudMixServer {

    /**
     * iAppid is picked from these two by ArkValue.isTestEnv(), so test and production builds
     * identify themselves differently to the media servant.
     */
    public static final int APP_ID_TEST = 67;
    public static final int APP_ID = 66;

    public WupFunction$MediaUiWupFunction(Req request) {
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
    public static class LoginVerify extends WupFunction$MediaUiWupFunction<LoginVerifyReq, LoginVerifyRsp> {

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
    public static class StreamInfoByStreamNameList extends WupFunction$MediaUiWupFunction<GetStreamInfoByStreamNameReq, GetStreamInfoByStreamNameRsp> {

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
    public static class AiBarrageByStreamName extends WupFunction$MediaUiWupFunction<GetMaskConfigReq, GetMaskConfigRsp> {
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
    public static class DetectLiveOtherInfo extends WupFunction$MediaUiWupFunction<GetOrderBroadcastInfoReq, GetOrderBroadcastInfoRsp> {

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
    public static class StreamInfoByRoom extends WupFunction$MediaUiWupFunction<GetStreamInfoByRoomReq, GetStreamInfoByRoomRsp> {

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
