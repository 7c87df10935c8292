/*
 * Runs the start and stop of a live session. startLive checks login and configuration, sets the
 * volatile starting flag, and launches a BeginLiveTask. That task's onFail or onClosed override
 * clears the flag, drops the task reference, reports statistics, and answers the caller's
 * LiveCallback with FAIL or SUCCESS. cancelLive and onDestroy release a task that is still in
 * flight, while stopLive clears the flag, broadcasts EndLiveEvent and sends an end-live request.
 * sendFeedback composes a diagnostic line from the current config and device info and hands it to
 * the feedback service.
 */
package com.dallevex.live.liveroom.baselive.impl;

import android.os.Build;

import androidx.annotation.NonNull;

import com.duowan.HUYA.EndLiveReq;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.kiwi.utils.SystemInfoUtils;
import com.duowan.live.channelsetting.ChannelInfoConfig;
import com.duowan.live.receiver.PhoneReceiver;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.live.beginlive.task.BeginLiveTask;
import com.dallevex.live.beginlive.wup.EndLiveFunction;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.feedback.api.IFeedbackApiService;
import com.dallevex.live.link.common.data.FunSwitch;
import com.dallevex.live.liveroom.baselive.api.LiveApi;
import com.dallevex.live.service.IManager;
import com.dallevex.live.tracker.constant.ErrorCode;
import com.dallevex.mtp.utils.StringUtils;

import java.util.Locale;

import app.core.BeginLiveTracker;
import app.core.ChannelInfoCache;
import app.core.ChannelTypeUtils;
import app.core.EndLiveEvent;
import app.core.LiveConfigManager;
import core.LiveTaskOption;
import app.core.LiveQualityReporter;
import com.dallevex.sdk.newapi.HYDevSysHelper;
import app.core.ReportManager;
import app.core.ServiceCenter;
import app.core.StartLiveProperties;
import app.core.StatReporter2;
import com.dallevex.component.login.LoginProperties;

/**
 * 直播开始/结束接口  impl
 */
public class LiveApiImpl extends IManager implements LiveApi {

    /**
     * Volatile, so a read through getStarting on one thread sees the latest write from another; it
     * is written only through setStarting, which logs each change.
     */
    public volatile boolean starting;

    /**
     * The task currently in flight, or null. The task's own onFail and onClosed null it, so a
     * non-null value means a start that has not finished.
     */
    public BeginLiveTask beginLiveTask;


    @Override
    public void cancelLive() {
        // The field is cleared before release so it never points at a released task. Cancelling
        // leaves the starting flag unchanged.
        BeginLiveTask beginLiveTask = this.beginLiveTask;
        this.beginLiveTask = null;
        if (beginLiveTask != null) {
            L.info("LiveApiImpl", "BeginLiveTask cancel");
            beginLiveTask.release();
        }
    }

    @Override
    public boolean getStarting() {
        return starting;
    }

    public final void setStarting(boolean starting) {
        L.info("LiveApiImpl", "setStarting, isStarting=%b", starting);
        this.starting = starting;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases an unfinished start so it does not outlive this manager.
        if (beginLiveTask != null) {
            beginLiveTask.release();
            beginLiveTask = null;
        }
    }

    /**
     * 发送反馈信息
     */
    @Override
    public void sendFeedback(String subject, String desc, int from, int time, int uid) {
        LiveConfigManager liveConfigManager = LiveConfigManager.getInstance();
        // Appends a bracketed key:value suffix to desc. The bitrate is integer-divided by 1000, so
        // 2,500,000 shows as 2500, and the device part is brand_model_release.
        String report = String.format(Locale.CHINA, "%s[gameId:%d|roomId:%d|bitrate:%d|land:%b|net:%s|time:%d|u:%d|v:%d|device:%s]",
                desc, liveConfigManager.getLiveId(), ChannelInfoCache.roomId.get(),
                LiveConfigManager.getInstance().getVideoBitrate3() / 1000,
                liveConfigManager.isLandscape(), HYDevSysHelper.getNetworkTypeString(), time, uid,
                ArkValue.versionCode(),
                SystemInfoUtils.getBrand() + "_" + SystemInfoUtils.getModel() + "_" + Build.VERSION.RELEASE);
        L.info("LiveApiImpl", "sendFeedback:" + report + ",from:" + from);
        IFeedbackApiService service = ServiceCenter.getInstance().getService(IFeedbackApiService.class);
        // Skipped silently when no feedback service is registered. The uid sent is the login uid,
        // while the uid parameter appears only in the report text.
        if (service != null) {
            service.sendFeedback(subject, report, LoginProperties.uid.get(), System.currentTimeMillis());
        }
    }

    @Override
    public void startLive(LiveTaskOption liveModel, @NonNull LiveApi.LiveCallback callback) {
        L.info("LiveApiImpl", "startLive");

        // Tracking starts before the checks, so rejected attempts are recorded too, along with
        // whether the last channel label is the default type.
        boolean isDefault = ChannelTypeUtils.isDefaultInt(ChannelInfoConfig.getLastLabelType());
        BeginLiveTracker.getInstance().startLive(isDefault, ChannelInfoConfig.getLastLabelId());

        // Rejects when the uid is 0, the user is not logged in, or the token is null or empty,
        // reporting UidInvalid with a null error code.
        if (LoginApi.getUid() == 0 || !LoginApi.isLogined() || StringUtils.isNullOrEmpty(LoginApi.getDefaultToken().getToken())) {
            callback.onStartLiveState(LiveApi.LiveState.UidInvalid, null);
            L.error("LiveApiImpl", "LoginApi.getUid()=" + LoginApi.getUid()
                    +" token = "+ LoginApi.getDefaultToken().getToken());
            return;
        }

        // A missing configuration returns before setStarting, so starting stays false and the
        // callback is not invoked.
        if (!LiveConfigManager.getInstance().isConfigured()) {
            L.error("LiveApiImpl", "mLiveConfig is null.must setLiveConfig first");
            return;
        }

        setStarting(true);

        startLiveTask(liveModel, callback);
    }

    public void startLiveTask(LiveTaskOption liveModel, @NonNull LiveApi.LiveCallback callback) {
        // Any previous unfinished task is released first, so this manager runs at most one
        // BeginLiveTask at a time.
        if (beginLiveTask != null) {
            beginLiveTask.release();
            beginLiveTask = null;
        }

        beginLiveTask = new BeginLiveTask(liveModel) {

            // Failure path: resets the flag and the field, reports a stop, then passes the task's
            // error code along with FAIL.
            @Override
            public void onFail(ErrorCode errorCode) {
                super.onFail(errorCode);
                setStarting(false);
                beginLiveTask = null;
                StatReporter2.reportStopLive();
                callback.onStartLiveState(LiveApi.LiveState.FAIL, errorCode);
            }

            // onClosed is the success path. Besides clearing the flag and the field, it clears
            // FunSwitch, marks PhoneReceiver as started, clears the pending-start property, and
            // reports success statistics before answering SUCCESS.
            @Override
            public void onClosed() {
                super.onClosed();
                setStarting(false);
                beginLiveTask = null;
                FunSwitch.getInstance().clear();
                PhoneReceiver.liveStarted = true;
                StartLiveProperties.pending.set(false);
                LiveQualityReporter.getInstance().reportError(ErrorCode.OK);
                String type = "Status/Live/StartLiveResult";
                String value2 = "成功";
                StatReporter2.event(type, "", value2);
                BeginLiveTracker.getInstance().onBeginLiveSuccess();
                LiveConfigManager manager = LiveConfigManager.getInstance();
                StatReporter2.reportLiveStart(manager.getLiveId(), manager.getPresenterUid(), LoginApi.getUid(), HYDevSysHelper.getNetworkTypeString());
                // Upstream-address and quality reporting run only when LiveConfigManager has
                // params.
                if (LiveConfigManager.getInstance().hasParams()) {
                    ReportManager.getInstance().reportUpStreamAddress(LiveConfigManager.getInstance().getUpStreamAddress());
                    LiveQualityReporter.getInstance().onBeginLive2();
                }
                callback.onStartLiveState(LiveApi.LiveState.SUCCESS, null);
            }
        };

        // The caller's callback is answered from the overrides above, not from this method.
        beginLiveTask.execute2();

    }

    /**
     * Leaves beginLiveTask untouched. It clears starting, broadcasts EndLiveEvent to listeners,
     * reports the stop, and sends the end request.
     */
    @Override
    public void stopLive() {
        setStarting(false);
        ArkUtils.send(new EndLiveEvent());
        StatReporter2.reportStopLive();
        long liveId = LiveConfigManager.getInstance().getPresenterUid();
        L.info("LiveApiImpl", "startLive task endLive");
        EndLiveReq req = new EndLiveReq();
        req.tId = BaseApi.getUserId();
        // The request's live id comes from getPresenterUid(), and its reason is 0.
        req.lLiveId = liveId;
        req.iReason = 0;
        new EndLiveFunction(req).execute();
    }
}
