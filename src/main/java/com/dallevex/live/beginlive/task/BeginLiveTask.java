/*
 * Asks the server to begin a live broadcast and turns its reply either into the stored live
 * settings or into a failure. execute2 records the start time, posts a 20-second timeout on the
 * main handler and calls startBeginLive. startBeginLive checks the config and the login, builds
 * the request and sends it on an io thread, with the reply observed on the main thread. A good
 * reply fills LiveConfigManager and LiveProperties, keeps the live id and calls releaseRef. Other
 * outcomes call failWith, and onFail and release send an end-live request for any live id the task
 * still holds.
 */
package com.dallevex.live.beginlive.task;

import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.duowan.HUYA.BeginLiveReq;
import com.duowan.HUYA.BeginLiveRsp;
import com.duowan.HUYA.EndLiveReq;
import com.duowan.HUYA.PopupWindowNotify;
import com.duowan.HUYA.UserId;
import com.duowan.ark.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.kiwi.utils.SystemInfoUtils;
import com.duowan.live.one.library.media.manager.LivingParams;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.ciku.apm.function.Func;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.component.user.api.UserApi;
import com.dallevex.live.beginlive.wup.EndLiveCode;
import com.dallevex.live.beginlive.wup.ILiveWup;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.common.api.features.FeaturesReportApi;
import com.dallevex.live.location.LocationPerformer;
import com.dallevex.live.ns.rxjava.WupObserver;
import com.dallevex.live.tracker.constant.ErrorCode;
import com.dallevex.liveconfig.api.LiveProperties;
import com.dallevex.liveconfig.api.LiveSPConfig;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.exception.NoAvailableNetworkException;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.wup.WupError;
import com.dallevex.mtp.utils.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import app.core.StreamNames;
import app.core.ErrorConverter;
import app.core.PushRegistry;
import app.core.BeginLiveTracker;
import core.LiveStartTimeHolder;
import com.dallevex.sdk.newapi.HYDevSysHelper;
import com.dallevex.sdk.newapi.HYSDK;
import app.core.SafeArrays;
import app.core.LiveReporter;
import app.core.LiveConfigStore;
import app.core.MapUtils2;
import io.reactivex.disposables.Disposable;
import app.core.ReferenceCountedController;
import app.core.LiveConfigManager;
import app.core.StatReporter2;
import core.LiveTaskOption;

/**
 * Controller for one begin-live attempt, built on ReferenceCountedController. The success path
 * ends with releaseRef. Failure paths end with failWith, except that replies arriving after the
 * task is closed are dropped.
 */
public class BeginLiveTask extends ReferenceCountedController {
    private static final String MLOG_TAG = "BeginLiveTask";

    /**
     * Set by the constructor and read for the user id, token, nick name, the source, screen and
     * present types, and the hd and multi-live flags.
     */
    public LiveTaskOption taskOption;
    /**
     * Server live id. It is zero until handleBeginLiveSuccess sets it, and endLive2 sends an
     * end-live request only while it is above zero.
     */
    public long liveId;
    /**
     * Held from onSubscribe until onNext or onError, so that the timeout can dispose of a request
     * that is still in flight.
     */
    public Disposable beginLiveDisposable;
    /**
     * Wall-clock milliseconds taken in execute2; logSuccessDuration measures from it.
     */
    public long startTime;
    /**
     * Added to the log tag so the lines of one task can be told apart; this class never assigns
     * it.
     */
    public int requestId;


    public BeginLiveTask(@NonNull LiveTaskOption option) {
        super();
        this.taskOption = option;
    }


    @Override
    public void release() {
        // Ends any live that was obtained before the base release runs, so a held id still gets
        // its end-live request.
        endLive2();
        super.release();
    }

    /**
     * Builds the misc info sent as mMiscInfo: device, network and version details, time zone and
     * fixed flags. hd is added only when the option asks for it. Definition 6 turns off pk and
     * multilink. latencyModel is added only when it is non-negative, so -1 is left out and 2
     * becomes "2".
     */
    public Map<String, String> getReportParams(int definition, int latencyModel) {
        Map<String, String> map = new HashMap<>();

        MapUtils2.put(map, "DeviceName", SystemInfoUtils.getModel());
        MapUtils2.put(map, "Network", HYDevSysHelper.getNetworkTypeString());
        MapUtils2.put(map, "Baseband", Build.VERSION.INCREMENTAL);
        MapUtils2.put(map, "SDKVersion", HYSDK.getSdkVersion());
        MapUtils2.put(map, "TimeZone", TimeZone.getDefault().getID());
        MapUtils2.put(map, "SystemVersion", Build.VERSION.RELEASE);
        MapUtils2.put(map, "AppVersion", ArkValue.versionName());
        MapUtils2.put(map, "HUYA_MAIXU", "2");
        MapUtils2.put(map, "HuyaAudioACQEnable", "1");

        if (taskOption != null && taskOption.isHd()) {
            MapUtils2.put(map, "hd", "1");
        }
        if (definition == 6) {
            MapUtils2.put(map, "enable_pk", "0");
            MapUtils2.put(map, "enable_multilink", "0");
        }
        if (latencyModel >= 0) {
            MapUtils2.put(map, "latencyModel", "" + latencyModel);
        }
        MapUtils2.put(map, "key_caster_live", "1");
        return map;
    }

    public final void clearMiscInfo() {
        // The map is the same object buildBeginLiveReq placed in the request, and it is emptied in
        // place once end-live finishes or fails.
        if (LiveProperties.sMiscInfo != null) {
            MapUtils2.clear(LiveProperties.sMiscInfo);
        }
    }

    public final void cancelBeginLiveWup() {
        // The field is cleared before dispose, so a second call finds null and does nothing.
        Disposable temp = beginLiveDisposable;
        beginLiveDisposable = null;
        if (temp != null) {
            L.info(MLOG_TAG + requestId, "cancelBeginLiveWupFunction");
            temp.dispose();
        }
    }

    public boolean isConfigReady() {
        LiveConfigManager cfg = LiveConfigManager.getInstance();
        if (!cfg.isConfigured()) {
            L.error(MLOG_TAG + requestId, "config is null when start Live");
            return false;
        }

        // Both checks must pass, but only a config that is not set up at all gets a log line.
        if (!cfg.hasParams()) {
            return false;
        }
        return true;
    }

    public final BeginLiveReq buildBeginLiveReq() {
        LiveConfigManager cfg = LiveConfigManager.getInstance();

        LivingParams livingParams = cfg.getLivingParams();

        UserId uid = taskOption.getUserId();
        String password = cfg.getPassword();

        BeginLiveReq req = new BeginLiveReq();
        req.tId = uid;

        // Integer division by 1000, so 2,500,000 becomes 2500; iBitRate below uses the same value.
        req.iBandWidth = livingParams.getVideoBitrate() / 1000;
        // Width goes in the upper 16 bits and height in the lower: 1280x720 gives 1280*65536+720 =
        // 83,886,800. A height above 65535 would spill into the width bits.
        req.iResolution = (livingParams.encodeWidth() << 16) + livingParams.encodeHeight();
        // The top sid, the sub sid and the short channel all come from the login uid; the int cast
        // keeps only the low 32 bits.
        req.lTopSid = LoginApi.getUid();
        req.lSubSid = LoginApi.getUid();
        req.iShortChannel = (int) LoginApi.getUid();
        req.iNewGameId = cfg.getGameId();
        req.sNickName = taskOption.getNickName();
        req.sLiveDesc = cfg.getLiveTitle();
        req.iBitRate = livingParams.getVideoBitrate() / 1000;
        req.iFrameRate = livingParams.getVideoFrameRate();
        req.iSourceType = taskOption.getSourceType();

        // Codec type 1 when H.265 is enabled, otherwise 0.
        req.iCodecType = LiveProperties.enableH265.get() ? 1 : 0;
        req.iScreenType = taskOption.getScreenType();
        req.iPopupFlags = 0;
        req.iIsCdnSupport = 1;
        req.mMiscInfo = getReportParams(livingParams.getDefinition(), LiveProperties.sLatencyModel.get());
        req.sPassword = password;

        req.iPresentType = taskOption.getPresentType();

        LocationPerformer lp = new LocationPerformer();
        // When no locator is available, sGPSInfo is not set. When one is available but has no
        // location, or the location switch is off, an empty string is sent.
        if (lp.getLocator().isAvailable()) {
            double[] location = lp.getLocator().getLocation();
            String gpsStr = "";
            if (location != null &&
                        //判断定位信息和开关状态是否都是正常的
                        LiveConfigStore.isLocationOpen()) {
                // The first two values are joined with a comma, so 30.5 and 114.3 give
                // "30.5,114.3".
                gpsStr = location != null ? (SafeArrays.getDouble(location, 0, 0) + "," + SafeArrays.getDouble(location, 1, 0)) : "";
            }
            req.sGPSInfo = gpsStr;
        }

        // the full request carries the user token and the room password, so only plain fields are logged
        L.info(MLOG_TAG + requestId, "beginLive req gameId=%d, bitRate=%d, frameRate=%d",
                req.iNewGameId, req.iBitRate, req.iFrameRate);
        // Published so that clearMiscInfo can empty it after the live ends.
        LiveProperties.sMiscInfo = req.mMiscInfo;
        return req;
    }

    public void endLive2() {
        // liveId is copied and zeroed before the request, so calls from both onFail and release
        // send at most one end-live per id.
        long localTempLiveId = liveId;
        liveId = 0;
        if (localTempLiveId > 0) {
            L.info(MLOG_TAG + requestId, "startLive task endLive:" + localTempLiveId);
            EndLiveReq req = new EndLiveReq();
            req.tId = taskOption.getUserId();
            req.iReason = 0;
            req.lLiveId = localTempLiveId;
            NS.get(ILiveWup.class).endLive(req).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new WupObserver<JceStruct>() {


                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                    // The misc info is cleared on failure as well as on success, and the failure
                    // is reported with the full stack trace.
                    clearMiscInfo();
                    Func.report(EndLiveCode.Code.END_LIVE_FAIL, "error=" + Log.getStackTraceString(t));
                }

                @Override
                public void onNext(JceStruct response) {
                    clearMiscInfo();
                    Map<String, Object> args = new HashMap<>();
                    // Bitrate is divided by 1000 here too, so it is reported in the same unit as
                    // the begin request.
                    MapUtils2.put(args, "bitrate", LiveConfigManager.getInstance().getVideoBitrate3() / 1000L);
                    MapUtils2.put(args, "net", HYDevSysHelper.getNetworkTypeString());
                    MapUtils2.put(args, "streamType", LiveConfigManager.getInstance().getStreamType());
                    MapUtils2.put(args, "device", SystemInfoUtils.getBrand() + "_" + SystemInfoUtils.getModel());
                    MapUtils2.put(args, "os", Build.VERSION.RELEASE);
                    MapUtils2.put(args, "mem_avail", BaseApi.getApi(FeaturesReportApi.class).getLastPhonePssAvail());
                    MapUtils2.put(args, "total_mem", BaseApi.getApi(FeaturesReportApi.class).getLastPhonePss());
                    Func.report(EndLiveCode.Code.END_LIVE_SUCCESS, args);
                }
            });
        }
    }

    @Override
    public void close() {
        super.close();

        L.info(MLOG_TAG + requestId, "remove mTimeoutRunner.");
        // Removing the timeout stops it from firing failWith after the task has closed.
        ArkValue.gMainHandler.removeCallbacks(timeoutRunner);
        logSuccessDuration();
    }

    @Override
    public void onFail(ErrorCode errCode) {
        L.error(MLOG_TAG + requestId, "StartLiveTask onFail " + errCode);
        endLive2();
    }

    @Override
    public void onClosed() {
        super.onClosed();
        // Stores LiveConfigManager's live id under the login uid once the task has closed.
        LiveConfigStore.setLastLiveId(LoginApi.getUid(), LiveConfigManager.getInstance().getLiveId());
    }



    public void execute2() {
        L.info(MLOG_TAG + requestId, "task execute()");
        // The order matters: startTime must be set before the reply can arrive, and the timeout
        // must be armed before the request goes out.
        startTime = System.currentTimeMillis();
        // 启动超时检测机制
        ArkValue.gMainHandler.postDelayed(timeoutRunner, 20 * 1000);
        startBeginLive();
    }

    public final ErrorCode checkPrerequisites() {
        // Returns null when every check passes. A missing login and a missing option both map to
        // ERR_UID_INVALID, and the option is checked before its user id is read.
        if (!LoginApi.isLogined()) {
            L.error(MLOG_TAG + requestId, "startLive, !LoginApi.isLogined()");
            return ErrorCode.ERR_UID_INVALID;
        }
        if (null == taskOption) {
            L.error(MLOG_TAG + requestId, "checkLogined, mTaskOption is null");
            return ErrorCode.ERR_UID_INVALID;
        }
        if (StringUtils.isNullOrEmpty(taskOption.getUserId().sToken)) {
            L.error(MLOG_TAG + requestId, "startLive, getSToken() null");
            return ErrorCode.ERR_TICKET_EMPTY;
        }
        return null;
    }

    public Runnable timeoutRunner = new Runnable() {

        @Override
        public void run() {
            L.info(MLOG_TAG + requestId, "mTimeoutRunner.run()");
            // A task that has already closed is left alone. Otherwise the request is disposed so
            // that a late reply cannot arrive, and the task fails with the timeout code.
            if (isClosed()) {
                L.info(MLOG_TAG + requestId, "mTimeoutRunner.run() isFinish return");
                return;
            }
            cancelBeginLiveWup();
            failWith(ErrorCode.ERR_BEGIN_LIVE_TIMEOUT);
        }
    };

    public final void startBeginLive() {
        // The config is checked before the login, so a missing config is reported first.
        if (!isConfigReady()) {
            L.error(MLOG_TAG + requestId, "startLive:获取不到开播设置!");
            failWith(ErrorCode.ERR_GET_CONFIG_FAIL);
            return;
        }

        ErrorCode errorCode = checkPrerequisites();
        if (errorCode != null) {
            L.error(MLOG_TAG + requestId, "startLive:" + errorCode.getMsg());
            failWith(errorCode);
            return;
        }

        L.info(MLOG_TAG + requestId, "startLive...");
        BeginLiveTracker.getInstance().startBeginLive();

        // Index 0 pairs with the markEnd calls in onNext and onError, and the interval spans the
        // network round trip.
        LiveReporter.getInstance().markStart(0, SystemClock.elapsedRealtime());

        // onNext and onError are observed on the main thread, the same thread as the timeout and
        // close, so the task state is touched from one thread.
        NS.get(ILiveWup.class).beginLive(buildBeginLiveReq()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new WupObserver<BeginLiveRsp>() {


            @Override
            public void onError(Throwable t) {
                super.onError(t);
                LiveReporter.getInstance().markEnd(0, SystemClock.elapsedRealtime());
                beginLiveDisposable = null;
                Throwable errorInfo = ErrorConverter.convert((DataException) t);
                handleBeginLiveError(errorInfo);
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                // Kept so that cancelBeginLiveWup, called from the timeout, can cancel this
                // request.
                beginLiveDisposable = d;
            }

            @Override
            public void onNext(BeginLiveRsp rsp) {
                LiveReporter.getInstance().markEnd(0, SystemClock.elapsedRealtime());
                beginLiveDisposable = null;
                L.info(MLOG_TAG + requestId, "beginLive rsp=%s", rsp);
                // markEnd has already run, so the timing is recorded even for a reply that arrives
                // after the task closed.
                if (isClosed()) {
                    L.info(MLOG_TAG + requestId, "beginLive rsp isFinish!");
                    return;
                }
                // Only response code 0 counts as success; any other code fails with the server's
                // code and message.
                if (rsp.iRespCode == 0) {
                    handleBeginLiveSuccess(rsp);
                } else {
                    handleBeginLiveFailure(rsp);
                }
            }
        });
    }

    public void logSuccessDuration() {
        long duration = System.currentTimeMillis() - startTime;
        L.info(MLOG_TAG + requestId, "start live success.use time %d", duration);
    }

    /**
     * Maps a transport error to an ErrorCode. A WupError carrying a BeginLiveRsp also gets the
     * message "code_respCode_text" when its text is non-empty, so 500, 3 and "busy" give
     * "500_3_busy". No network gives ERR_NETWORK_UNAVAILABLE, and any other error is reported as a
     * timeout.
     */
    public final void handleBeginLiveError(Throwable e) {
        L.info(MLOG_TAG + requestId, "beginLive rsp fail" + e);
        if (isClosed()) {
            L.info(MLOG_TAG + requestId, "handleStartLiveError isFinish...");
            return;
        }

        if (e instanceof WupError) {
            final WupError error = (WupError) e;

            if (error.mResponse instanceof BeginLiveRsp) {
                final BeginLiveRsp rsp = (BeginLiveRsp) error.mResponse;
                ErrorCode errorCode = ErrorCode.ERR_BEGIN_LIVE_FAIL;
                errorCode.setHasSvrCode(true);
                errorCode.setSvrRespCode(error.mCode);
                if (rsp.sMesssage != null && !rsp.sMesssage.isEmpty())
                    errorCode.setMsg(error.mCode + "_" + rsp.iRespCode + "_" + rsp.sMesssage);

                L.error(MLOG_TAG + requestId, "start live fail,code:" + error.mCode + ",msg:" + e.getMessage());
                failWith(errorCode);
            } else {
                ErrorCode errorCode = ErrorCode.ERR_BEGIN_LIVE_FAIL;
                errorCode.setHasSvrCode(true);
                errorCode.setSvrRespCode(error.mCode);
                L.error(MLOG_TAG + requestId, "start live fail, error code: %d", error.mCode);
                failWith(errorCode);
            }
        } else if (e instanceof NoAvailableNetworkException) {
            L.error(MLOG_TAG + requestId, "start live fail, NoAvailableNetworkException");
            failWith(ErrorCode.ERR_NETWORK_UNAVAILABLE);
        } else {
            L.error(MLOG_TAG + requestId, "start live fail, unknow error");
            failWith(ErrorCode.ERR_BEGIN_LIVE_TIMEOUT);
        }
    }

    /**
     * 服务器响应STARTLIVE协议失败
     *
     * @param rsp
     */
    public final void handleBeginLiveFailure(BeginLiveRsp rsp) {
        // Records the failure as a stat event carrying the server message.
        StatReporter2.event("Status/Live2/Fail", "\u72b6\u6001/\u76f4\u64ad\u95f4\u65b0\u7248/\u5f00\u64ad\u5931\u8d25", rsp.sMesssage);
        ErrorCode errorCode = ErrorCode.ERR_BEGIN_LIVE_FAIL;
        // msg格式为svrType_svrCode_svrMsg
        errorCode.setMsg("0" + "_" + rsp.iRespCode + "_" + rsp.sMesssage);

        errorCode.setHasSvrCode(true);
        errorCode.setSvrRespCode(rsp.iRespCode);

        // The popup carries the server's title, message and buttons and is attached to the error
        // code with setObject for whoever handles failWith.
        PopupWindowNotify popupWindowNotify = new PopupWindowNotify();
        popupWindowNotify.vButtonInfo = rsp.vButtonInfo;
        popupWindowNotify.sTitle = rsp.sTitle;
        popupWindowNotify.sContent = rsp.sMesssage;
        errorCode.setObject(popupWindowNotify);

        L.error(MLOG_TAG + requestId, "start live fail, resp failed %d %s", rsp.iRespCode, rsp.sMesssage);
        failWith(errorCode);
    }

    public final void handleBeginLiveSuccess(BeginLiveRsp rsp) {
        // An empty stream name fails the task even when the response code is 0. Its message is
        // built as "0_" plus the response code plus a string resource.
        if (TextUtils.isEmpty(rsp.sStreamName)) {
            ErrorCode errorCode = ErrorCode.ERR_NO_STREAM_NAME;
            // msg格式为svrType_svrCode_svrMsg
            errorCode.setMsg("0" + "_" + rsp.iRespCode + "_" + ArkValue.gContext.getString(2131822641));
            errorCode.setHasSvrCode(true);
            errorCode.setSvrRespCode(rsp.iRespCode);
            L.error(MLOG_TAG + requestId, "start live fail, resp failed %d %s", rsp.iRespCode, ErrorCode.ERR_NO_STREAM_NAME.getMsg());
            failWith(errorCode);
            return;
        }
        // Both push IP lists are reset to empty ones.
        PushRegistry.updateIpList(new ArrayList<>(), new ArrayList<>());
        if (!BeginLiveTracker.getInstance().getPushTracker().isPushing()) {
            // Milliseconds from nanoTime, written only when no push is already running, so a push
            // that is running keeps its start time.
            LiveProperties.mediaStartTime.set(System.nanoTime() / 1000000);
        }
        LiveStartTimeHolder.startTime.set(System.currentTimeMillis());
        LiveProperties.lastVideoBitrateInbps.reset();

        LiveConfigManager cfg = LiveConfigManager.getInstance();

        cfg.setRetryCount(rsp.iHeartbeatInterval);
        // The live id goes both into the config and into this task's field; endLive2 later reads
        // the field.
        cfg.setLiveId(liveId = rsp.lLiveId);
        cfg.setFlagP(rsp.iIsMultiStream > 0 ? true : false);
        // Multi-live forces stream type 5; otherwise the server's type is used.
        cfg.setStreamType(taskOption.isMultiLive() ? 5 : rsp.iStreamType);
        cfg.setVSwitchStreamUrl(rsp.vSwitchStreamUrl);
        cfg.setMpMultiStream(rsp.mpMultiStream);
        cfg.setMultiStreamFlag(rsp.lMultiStreamFlag);
        cfg.setRtmpUrl(rsp.sUpStreamAddress);
        cfg.setUpStreamAddress(rsp.sUpStreamAddress);
        cfg.setStreamName(rsp.sStreamName);
        cfg.setAdditionParam(rsp.sAdditionParam);

        // 记录上次记录开播方式
        LiveSPConfig.setLastScreenType(cfg.getStreamType());

        LiveProperties.liveStreamName.set(rsp.sStreamName);

        // The existing source stream name is kept only when a push is running or has succeeded and
        // that name is non-empty. Otherwise the name is rebuilt from the new stream name and the
        // GUID.
        if ((BeginLiveTracker.getInstance().getPushTracker().isPushing() || BeginLiveTracker.getInstance().getPushTracker().isPushSucceeded()) &&
                    !TextUtils.isEmpty(LiveProperties.srcStreamName.get())) {
            //do nothing
        } else {
            String srcStreamName = StreamNames.buildSrcStreamName(rsp.sStreamName, UserApi.getGUID());
            LiveProperties.srcStreamName.set(srcStreamName);
        }

        LiveSPConfig.setLastStreamName(rsp.sStreamName);
        LiveSPConfig.setLastAdditionParam(rsp.sAdditionParam);

        L.info(MLOG_TAG + requestId, "beginlive success.heartbeat:%d,liveId:%d,multiRate:%b, streamType:%d 265:%b",
                cfg.getTimeout(), cfg.getLiveId(), cfg.multiStream, cfg.getStreamType(), LiveProperties.enableH265.get());
        L.info(MLOG_TAG + requestId, "beginlive success.liveId:" + cfg.getLiveId());
        L.info(MLOG_TAG + requestId, "markFinish..");
        // Ends the success path; the timeout is removed later in close.
        releaseRef();
    }

}
