/*
 * Drives the start of a voice-chat live session. It asks the server to take over the meeting room
 * and copies the returned stream and codec settings into LiveConfigManager and LiveProperties. The
 * outcome is reported through the reference-counted base controller. startLive records the start
 * time, arms a 12-second timeout on the main handler and then sends the takeover request. Every
 * failure path ends in failWith with an ErrorCode, while success calls releaseRef. close removes
 * the timeout, and onClosed saves the presenter uid as the logged-in user's last live id.
 */
package app.core;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.duowan.HUYA.BeginLiveReq;
import com.duowan.HUYA.BeginLiveRsp;
import com.duowan.HUYA.PopupWindowNotify;
import com.duowan.HUYA.TakeOverLiveMeetingRoomReq;
import com.duowan.HUYA.TakeOverLiveMeetingRoomRsp;
import com.duowan.ark.ArkValue;
import com.duowan.auk.http.v2.wup.WupError;
import com.duowan.auk.util.L;
import com.duowan.live.channelsetting.ChannelInfoConfig;
import com.duowan.live.voicechat.wup.VoiceChatWupFunction;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.component.user.api.UserApi;
import com.dallevex.live.tracker.constant.ErrorCode;
import com.dallevex.liveconfig.api.LiveProperties;
import com.dallevex.liveconfig.api.LiveSPConfig;
import com.dallevex.mint.encode.api.video.EncodeConfig;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.StringUtils;

import java.util.ArrayList;

/**
 * @Desc: 语音直播异步任务流
 */
public class VoiceChatLiveTask extends ReferenceCountedController {
    private static final String TAG = "voiceChatLive";
    public long startTime;
    /**
     * Posted by startLive and removed in close; if it runs first, the task fails with the
     * takeover-timeout code.
     */
    public Runnable timeoutRunner = new Runnable() {
        @Override
        public void run() {
            L.info("voiceChatLive", "mTimeoutRunner.run()");
            notifyTimeoutFail(VoiceChatLiveTask.this, ErrorCode.ERR_TAKE_OVER_TIMEOUT);//接管超时回调
        }
    };

    /**
     * These static helpers all forward to failWith with the given code and differ only in which
     * failure path calls them.
     */
    public static void notifyTimeoutFail(VoiceChatLiveTask controller, ErrorCode errorCode) {
        controller.failWith(errorCode);
    }

    public static void notifyTakeOverFail(VoiceChatLiveTask controller, ErrorCode errorCode) {
        controller.failWith(errorCode);
    }

    public static void notifyNoStreamFail(VoiceChatLiveTask controller, ErrorCode errorCode) {
        controller.failWith(errorCode);
    }

    /**
     * The success path does not call failWith; it only releases this task's reference on the base
     * controller.
     */
    public static void notifyTakeOverSuccess(VoiceChatLiveTask controller) {
        controller.releaseRef();
    }


    public static void notifyWupFail(VoiceChatLiveTask controller, ErrorCode errorCode) {
        controller.failWith(errorCode);
    }

    public static void notifyWupErrorFail(VoiceChatLiveTask controller, ErrorCode errorCode) {
        controller.failWith(errorCode);
    }

    public static void notifyUnknownFail(VoiceChatLiveTask controller, ErrorCode errorCode) {
        controller.failWith(errorCode);
    }

    @Override
    public void release() {
        super.release();
    }

    @Override
    public void close() {
        // The timeout must be removed here, otherwise it would still run after the task ended and
        // call failWith.
        super.close();
        L.info(TAG, "remove mTimeoutRunner.");
        ArkValue.gMainHandler.removeCallbacks(timeoutRunner);
        L.info(TAG, "startPush live success.use time %d", System.currentTimeMillis() - startTime);
    }

    @Override
    public void onFail(ErrorCode errorCode) {
        L.error(TAG, "StartLiveTask onFail "  + errorCode);
    }

    @Override
    public void onClosed() {
        super.onClosed();
        // Stores the presenter uid from LiveConfigManager under the current user's last-live-id
        // key, which LiveConfigStore builds with the debuggable flag.
        LiveConfigStore.setLastLiveId(LoginApi.getUid(), LiveConfigManager.getInstance().getPresenterUid());
        L.info(TAG, "startPush live success.use time %d", System.currentTimeMillis() - startTime);
    }

    public void startLive() {
        // The timeout is armed before the request. A request that never answers, or a takeOver
        // that returns early, still ends in failure after 12000 ms (1 * 12 * 1000).
        startTime = System.currentTimeMillis();
        // 设置超时
        ArkValue.gMainHandler.postDelayed(timeoutRunner, 1 * 12 * 1000);
        takeOver();
    }

    public final void takeOver() {
        LiveConfigManager mgr = LiveConfigManager.getInstance();
        // A missing config fails at once. The three checks after it return silently, which leaves
        // the pending timeout as the only way the task ends in those cases.
        if (!mgr.isConfigured()) {
            L.error(TAG, "config is null when startPush take over");
            failWith(ErrorCode.ERR_LIVE_CONFIG_INVALID);
            return;
        }
        if (!mgr.hasParams()) {
            return;
        }

        if (!LoginApi.isLogined()) {
            L.error(TAG, "take over, !LoginApi.isLogined()");
            return;
        }

        if (StringUtils.isNullOrEmpty(UserApi.getUserId().sToken)) {
            L.error(TAG, "take over, getSToken() null");
            return;
        }

        // session id
        long sessionId = LiveConfigManager.getInstance().getHuyaSeq();

        L.info(TAG, "startPush take over session id " + sessionId);

        TakeOverLiveMeetingRoomReq req = new TakeOverLiveMeetingRoomReq();
        req.tId = UserApi.getUserId();
        req.lSessionId = sessionId;
        req.iAction = 1; // 固定参数

        new VoiceChatWupFunction.TakeoverLiveMeetingRoom(req) {
            @Override
            public void onResponse(TakeOverLiveMeetingRoomRsp response, boolean fromCache) {
                L.info(TAG, "onTakeoverLiveMeetingRoom rsp=%s", response);

                BeginLiveReq beginLiveReq = response.tBeginLiveReq;
                //查看返回值是否成功
                BeginLiveRsp rsp = response.tBeginLiveRsp;
                // Any nonzero iRespCode is a server refusal; for example, code 403 with message
                // "busy" gives the error text "0_403_busy".
                if (rsp.iRespCode != 0) {
                    StatReporter2.event("Status/Live2/Fail", "状态/直播间新版/开播失败", rsp.sMesssage);
                    ErrorCode errorCode = ErrorCode.ERR_TAKE_OVER_FAIL;
                    errorCode.setMsg("0_" + rsp.iRespCode + "_" + rsp.sMesssage);
                    errorCode.setHasSvrCode(true);
                    errorCode.setSvrRespCode(rsp.iRespCode);

                    //构建PopupWindowNotify
                    PopupWindowNotify notify = new PopupWindowNotify();
                    notify.vButtonInfo = rsp.vButtonInfo;
                    notify.sTitle = rsp.sTitle;
                    notify.sContent = rsp.sMesssage;
                    errorCode.setObject(notify);
                    L.error(TAG, "take over fail, resp failed %d %s", rsp.iRespCode, rsp.sMesssage);
                    notifyTakeOverFail(VoiceChatLiveTask.this, errorCode);
                } else {
                    // A zero code with an empty stream name still fails, with the no-stream-name
                    // error and the localized no-stream text in the message.
                    if (TextUtils.isEmpty(rsp.sStreamName)) {
                        ErrorCode errorCode = ErrorCode.ERR_NO_STREAM_NAME;
                        errorCode.setMsg("0_" + rsp.iRespCode + "_" + ArkValue.gContext.getString(R.string.ark_error_no_stream_value));
                        errorCode.setHasSvrCode(true);
                        errorCode.setSvrRespCode(rsp.iRespCode);
                        L.error(TAG, "start live fail, resp failed %d %s", rsp.iRespCode, ErrorCode.ERR_NO_STREAM_NAME.getMsg());
                        notifyNoStreamFail(VoiceChatLiveTask.this, errorCode);
                        return;
                    } else {
                        LiveConfigManager mgr = LiveConfigManager.getInstance();
                        // Session and stream settings are copied only on this path, starting with
                        // the response's new session id passed to setCachedTime.
                        mgr.setCachedTime(response.lNewSessionId);

                        // H265 is enabled only when the request's codec type equals the ordinal of
                        // the H265 enum constant.
                        LiveProperties.enableH265.set(beginLiveReq.iCodecType == EncodeConfig.CodecType.H265.ordinal());
                        mgr.setResolutionIndex(beginLiveReq.iScreenType);
                        mgr.setStreamTag(beginLiveReq.sPassword);
                        mgr.setCodecName(beginLiveReq.sLiveDesc);

                        ChannelInfoConfig.setLastLiveName(LoginApi.getUid(), beginLiveReq.sLiveDesc);

                        ArrayList<String> eu = new ArrayList<>();
                        ArrayList<String> au = new ArrayList<>();
                        // Both lists are empty here, so the registry receives no addresses from
                        // this response.
                        PushRegistry.updateIpList(eu, au);

                        mgr.setRetryCount(rsp.iHeartbeatInterval);
                        mgr.setLiveId(rsp.lLiveId);

                        mgr.setFlagP(rsp.iIsMultiStream > 0);
                        // Stream type 5 is written both to the manager and as the last screen type
                        // in LiveSPConfig.
                        mgr.setStreamType(5);
                        LiveSPConfig.setLastScreenType(5);

                        mgr.setVSwitchStreamUrl(rsp.vSwitchStreamUrl);
                        mgr.setMpMultiStream(rsp.mpMultiStream);
                        mgr.setMultiStreamFlag(rsp.lMultiStreamFlag);
                        mgr.setUpStreamAddress(rsp.sUpStreamAddress);
                        mgr.setRtmpUrl(rsp.sUpStreamAddress);
                        mgr.setStreamName(rsp.sStreamName);

                         mgr.setAdditionParam(rsp.sAdditionParam);

                        L.info(TAG, "take over success.heartbeat:%d,liveId:%d,multiRate:%b, streamType:%d 265:%b",
                                mgr.getTimeout(), mgr.getPresenterUid(), mgr.isPreviewing(), mgr.getStreamType(), LiveProperties.enableH265.get());
                        //LiveProperties 统一管理
                        LiveProperties.liveStreamName.set(rsp.sStreamName);
                        // The source stream name is derived from the server's stream name and this
                        // device's GUID.
                        String srcStreamName = StreamNames.buildSrcStreamName(rsp.sStreamName, UserApi.getGUID());
                        LiveProperties.srcStreamName.set(srcStreamName);

                        L.info(TAG, "take over...");
                        // Success is reported only after every setting above has been written.
                        notifyTakeOverSuccess(VoiceChatLiveTask.this);
                    }
                }
            }

            @Override
            public void onError(VolleyError error) {
                L.info(TAG, "onTakeoverLiveMeetingRoom error=%s", error);
                // A WupError whose body is the takeover response can carry server text; for
                // example, sMessage "busy" with code 7 gives the message "busy_7".
                if (error instanceof WupError) {
                    WupError wupError = (WupError) error;
                    JceStruct wupResponse = wupError.mResponse;
                    if (wupResponse instanceof TakeOverLiveMeetingRoomRsp) {
                        TakeOverLiveMeetingRoomRsp failResponse = (TakeOverLiveMeetingRoomRsp) wupResponse;
                        ErrorCode errorCode = ErrorCode.ERR_TAKE_OVER_FAIL;
                        errorCode.setHasSvrCode(true);
                        errorCode.setSvrRespCode(wupError.mCode);
                        errorCode.setMsg("接管失败");
                        errorCode.setObject(null);

                        // The message is set only when the server sent text; otherwise it stays
                        // the default text.
                        if (!FP.empty(failResponse.sMessage)) {
                            errorCode.setMsg(failResponse.sMessage + "_" + wupError.mCode);
                            L.error(TAG, "take over fail, resp failed reason: %s", error.getMessage());
                        }

                        notifyWupFail(VoiceChatLiveTask.this, errorCode);
                    } else {
                        // Any other WupError body gets the default text, with the WUP error code
                        // set as the server code.
                        ErrorCode errorCode = ErrorCode.ERR_TAKE_OVER_FAIL;
                        errorCode.setHasSvrCode(true);
                        errorCode.setSvrRespCode(wupError.mCode);
                        errorCode.setMsg("接管失败");
                        errorCode.setObject(null);
                        notifyWupErrorFail(VoiceChatLiveTask.this, errorCode);
                        L.error(TAG, "take over fail, error code: %d", wupError.mCode);
                    }

                } else {
                    // Errors that are not WupError are reported with the takeover-timeout code
                    // rather than a code of their own.
                    notifyUnknownFail(VoiceChatLiveTask.this, ErrorCode.ERR_TAKE_OVER_TIMEOUT);
                    L.error(TAG, "take over fail, unknow error");
                }
            }
        }.execute();
    }

}
