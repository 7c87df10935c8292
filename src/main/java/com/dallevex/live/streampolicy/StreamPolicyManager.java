/*
 * Keeps the chosen push-stream line and its URLs in LiveConfigManager and tells an
 * IStreamPolicyListener when to start or switch pushing. Server pushes arrive in onCastPush and
 * are decoded into one of three actions: a forced-setting update, a line change through
 * applyPushStreamChange, or a latency-mode change. A mode change asks HydtStreamManager for
 * publish info, then writes the mode into the server's misc info. onUpStream, onUrlResolved and
 * onPushUrl handle results from the upstream policy side. Each start or switch bumps
 * seqCounter.huyaSeqNum, and pushSeq, once a mode change sets it, replaces that counter in
 * startPushStream.
 */
package com.dallevex.live.streampolicy;

import android.util.ArrayMap;

import com.duowan.HUYA.ChangeLatencyModelNotice;
import com.duowan.HUYA.ChangePushStreamNotice;
import com.duowan.HUYA.ForceChangeStreamSettingNotice;
import com.duowan.HUYA.ModifyLiveMiscInfoReq;
import com.duowan.HUYA.ModifyLiveMiscInfoRsp;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.auk.signal.IASlot;
import com.duowan.auk.util.L;
import com.duowan.live.one.library.media.manager.LivingParams;
import com.duowan.networkmars.push.IPushWatcher;
import com.duowan.networkmars.wup.WupHelper;
import com.duowan.taf.jce.JceInputStream;
import com.dallevex.ciku.apm.function.Func;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.component.user.api.UserApi;
import com.dallevex.hydt.modules.StreamManagement.HydtStreamManager;
import com.dallevex.live.link.common.data.FunSwitch;
import com.dallevex.live.ns.rxjava.WupObserver;
import com.dallevex.live.streampolicy.api.IStreamPolicyListener;
import com.dallevex.live.streampolicy.report.Stream;
import com.dallevex.live.streampolicy.report.StreamMode;
import com.dallevex.live.streampolicy.wup.UpStreamWup;
import com.dallevex.liveconfig.api.LiveProperties;
import com.dallevex.liveconfig.api.LiveSPConfig;
import com.dallevex.mtp.hyns.NS;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.core.BoolFlag;
import app.core.CrashSafeListUtil;
import app.core.LiveConfigManager;
import app.core.MapUtils2;
import app.core.ModeChecks;
import app.core.ToastUtil3;

/**
 * 推流路线管理器
 * 负责路线的初始化、路线切换等逻辑。
 */
public class StreamPolicyManager implements IPushWatcher, UpStreamPolicy.Listener2 {
    public StreamPolicyManager(){
        new UpStreamPolicy(this);
    }

    public interface ModifyLiveMiscCb {
        void onSuccess();
    }

    /**
     * May be null. Each notifying path checks it first, and changeLiveMode and
     * applyPushStreamChange change nothing without it.
     */
    public IStreamPolicyListener listener;

    /**
     * Line id written by onUpStream and used as the stream type in startPushStream and in the
     * onPushUrl log.
     */
    public int streamType;

    // 计数器
    public class SeqCounter {
        public long huyaSeqNum;
    }

    public SeqCounter seqCounter = new SeqCounter();
    /**
     * Zero until a latency-mode switch gets publish info. After that it stays set, and
     * startPushStream uses it as the sequence.
     */
    public long pushSeq = 0;

    @Override
    public void onUrlResolved(String url) {
        startPushStream(url);
    }

    public final void startPushStream(String url) {
        {
            // Reported before the configuration check, so a start that returns early is still
            // logged as a start.
            ArrayMap map = new ArrayMap<>();
            MapUtils2.put(map, "stream", streamType);
            MapUtils2.put(map, "url", url);
            MapUtils2.put(map, "codec", LiveProperties.enableH265.get() ? "h265" : "h264");
            Func.report(Stream.Code.START_PUSH, map);
        }

        // Incremented before the configuration check, so a start that returns early still uses up
        // a number.
        seqCounter.huyaSeqNum += 1;
        if (!LiveConfigManager.getInstance().isConfigured()) {
            L.error("StreamPolicyManager", "startPushStream isConfigValid is false");
            return;
        }

        L.info("StreamPolicyManager", "startPushStream streamType=%d, url=%s, huyaSeqNum=%d", streamType, url, seqCounter.huyaSeqNum);

        LiveConfigManager config = LiveConfigManager.getInstance();
        config.setStreamType(streamType);
        LiveSPConfig.setLastScreenType(streamType);
        config.setRtmpUrl(url);
        // For example, with pushSeq 0 and the counter moving from 4 to 5, the seq is 5. Once a
        // mode switch has set pushSeq to 900, the seq is 900 whatever the counter holds.
        long seq = pushSeq == 0 ? seqCounter.huyaSeqNum : pushSeq;
        config.setHuyaSeq(seq);

        if (listener != null) {
            listener.onStartPush();
        }
    }

    @Override
    public void onPushUrl(String sRtmp) {
        L.info("StreamPolicyManager", "onRepeatUpload stream:" + streamType + " url:" + sRtmp);
        seqCounter.huyaSeqNum++;
        // Writes straight into the living params, without the isConfigured check that the other
        // paths make.
        LivingParams params = LiveConfigManager.getInstance().getLivingParams();
        params.setSRtmpUrl(sRtmp);
        params.setlHuyaSeq(seqCounter.huyaSeqNum);

        if (listener != null) {
            ModeChecks.isSpecialMode(streamType);
            // Reason 30 marks a repeat-upload switch; server and live-mode switches use 50.
            listener.onSwitchPushStream(30, "repeatUpload");
        }
    }


    /**
     * Also reached from onCastPush for URI 8903; notices for any uid other than the logged-in one
     * are ignored.
     */
    @IASlot
    public void changeLiveMode(ChangeLatencyModelNotice notice) {
        L.info("StreamPolicyManager", "changeLatencyModel: " + notice.lUid + " mode:" + notice.iMode);
        if (notice.lUid != LoginApi.getUid()) {
            L.error("StreamPolicyManager", "changeLiveMode: luid != " + LoginApi.getUid());
            return;
        }

        StreamMode.reportSwitchReq(notice.iMode);
        final int mode = notice.iMode;
        final LiveConfigManager config = LiveConfigManager.getInstance();
        if (!config.isConfigured()) {
            L.error("StreamPolicyManager", "changeMode createHuyaUploadConfig, isConfigValid so return");
            return;
        }
        // With no listener set, the mode is not changed.
        if (listener == null || !listener.canChangeLiveMode()) {
            showModeToast(1, "不能切模式 " + mode);
            return;
        }
        // On success, the track id is stored as the addition param and the stream seq id as
        // pushSeq before misc info is updated, so pushSeq stays set even if that update fails.
        HydtStreamManager.IGetPublishInfoCallBack iGetPublishInfoCallBack = new HydtStreamManager.IGetPublishInfoCallBack() {
            @Override
            public void onSuccess(String url, long streamSeqId, String trackId, int trackIdTransferFlag, String sHost, Map<String, String> ext) {
                StreamMode.reportSwitchSucc(mode, url, streamSeqId, trackId, trackIdTransferFlag, sHost);
                config.setAdditionParam(trackId);
                pushSeq = streamSeqId;
                sendModifyLiveMiscInfo(mode, new ModifyLiveMiscCb() {
                    @Override
                    public void onSuccess() {
                        if (listener != null) {
                            LiveConfigManager config = LiveConfigManager.getInstance();
                            if (!ModeChecks.isSpecialMode(config.getStreamType())) {
                                config.setStreamType(5);
                                LiveSPConfig.setLastScreenType(5);
                            }
                            listener.onSwitchPushStream(50, "liveMode");
                            showModeToast(0, "切模式成功 " + mode);
                        }
                    }
                });
            }

            @Override
            public void onError(int code) {
                StreamMode.reportSwitchFail(mode, code);
                showModeToast(1, "切模式失败 " + code);
            }
        };

        // The publish request uses the current bitrate, size and frame rate, plus misc info that
        // carries the new latencyModel from makeMiscInfo.
        LivingParams params = config.getLivingParams();
        HydtStreamManager.getInstance().getPublishInfo(
                "" + LoginApi.getUid(),
                LiveProperties.liveStreamName.get(),
                "",
                params.getVideoBitrate(),
                params.getVideoWidth(),
                params.getVideoHeight(),
                params.getVideoFrameRate(),
                0,
                1,
                "",
                0,
                1,
                makeMiscInfo(mode),
                0,
                1,
                iGetPublishInfoCallBack);
    }

    /**
     * Shows nothing outside debuggable builds. Posting to the main handler lets callbacks on any
     * thread call it. Callers pass 0 for success messages and 1 for failures.
     */
    public final void showModeToast(int type, String msg) {
        if (ArkValue.debuggable()) {
            ArkValue.gMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    ToastUtil3.getInstance().setType(type).showToast(msg);
                }
            });
        }
    }


    public final void sendModifyLiveMiscInfo(final int latencyModel, final ModifyLiveMiscCb cb) {
        ModifyLiveMiscInfoReq req = new ModifyLiveMiscInfoReq();
        req.tId = UserApi.getUserId();
        // A non-negative model is sent as a decimal string under latencyModel, for example 2 as
        // "2". A negative model asks the server to delete that key instead.
        if (latencyModel >= 0) {
            Map<String, String> map = new HashMap<>();
            MapUtils2.put(map, "latencyModel", "" + latencyModel);
            req.mAddMiscInfo = map;
        } else {
            ArrayList<String> del = new ArrayList<>();
            CrashSafeListUtil.add(del, "latencyModel");
            req.vDelMiscKey = del;
        }

        // The request runs on the io scheduler and its result is delivered on the main thread, so
        // cb.onSuccess runs there.
        NS.get(UpStreamWup.class).modifyLiveMiscInfo(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WupObserver<ModifyLiveMiscInfoRsp>() {
                    @Override
                    public void onError(Throwable throwable) {
                        // On an error, or on a null response, cb is never called.
                        super.onError(throwable);
                        L.error("StreamPolicyManager", "modifyLiveMiscInfo error %s", throwable.toString());
                        StreamMode.reportModifyMiscInfoFail(latencyModel);
                    }

                    @Override
                    public void onNext(ModifyLiveMiscInfoRsp response) {
                        if (response == null) {
                            L.error("StreamPolicyManager", "modifyLiveMiscInfo response=null");
                            return;
                        }

                        L.info("StreamPolicyManager", "modifyLiveMiscInfo latencyModel:" + latencyModel + " rsp:" + response);
                        StreamMode.reportModifyMiscInfoSucc(latencyModel);
                        if (cb != null) {
                            cb.onSuccess();
                        }
                    }
                });
    }


    public final void onChangePushStream(byte[] bytes) {
        // While the reactLink switch is on, server line changes are ignored entirely.
        if (FunSwitch.getInstance().reactLink.get()) {
            L.info("StreamPolicyManager", "onChangePushStreamNotice, cannot changePush in reactLink.");
            return;
        }

        ChangePushStreamNotice notice = new ChangePushStreamNotice();
        JceInputStream ism = new JceInputStream(bytes);
        notice.readFrom(ism);

        // 线路 8 改为 5 处理
        if (notice.iLineId == 8) {
            L.error("StreamPolicyManager", "onChangePushStreamNotice, drop live 8.");
            notice.iLineId = 5;
        }

        L.info("StreamPolicyManager", "onChangePushStreamNotice, %s", notice.toString());

        // Server-pushed changes always use reason 50.
        applyPushStreamChange(50, notice);
    }

    public final void onForceChangeStreamSetting(byte[] bytes) {
        ForceChangeStreamSettingNotice mForceChangeStreamSettingNotice = WupHelper.parseJce(bytes, new ForceChangeStreamSettingNotice());
        if (mForceChangeStreamSettingNotice == null) {
            L.error("StreamPolicyManager", "[onForceChangeStreamSettingNotice] parseJce msg return null");
            return;
        }

        // The parsed notice is dropped when the config isn't ready. Only a non-null multi-stream
        // map replaces the stored one.
        if (!LiveConfigManager.getInstance().isConfigured()) {
            return;
        }

        L.info("StreamPolicyManager", "onForceChangeStreamSettingNotice:" + mForceChangeStreamSettingNotice.toString());
        if (mForceChangeStreamSettingNotice.mpMultiStream != null) {
            LiveConfigManager.getInstance().setMpMultiStream(mForceChangeStreamSettingNotice.mpMultiStream);
        }
    }


    /**
     * Applies a line change only when the listener allows it and the config has params.
     */
    public final void applyPushStreamChange(int reason, ChangePushStreamNotice notice) {
        if (notice == null) return;

        if (this.listener != null && this.listener.canChangePushStream()) {
            LiveConfigManager config = LiveConfigManager.getInstance();
            if (!config.hasParams()) return;

            // In low-latency mode only special-mode lines are accepted; any other line returns
            // before anything is written or broadcast.
            if (config.isLowLatency() && !ModeChecks.isSpecialMode(notice.iLineId)) {
                L.info("StreamPolicyManager", "can not switch stream in lowLatency");
                return;
            }

            // iMode 1 marks the config initialized and broadcasts true, while every other mode
            // broadcasts false. When the current line is special, a mode-1 notice only resets the
            // encoder and keeps the line.
            if (notice.iMode == 1) {
                L.info("StreamPolicyManager", "set lantency success");
                config.setInitialized(true);
                ArkUtils.send(new BoolFlag(true));

                if (ModeChecks.isSpecialMode(config.getStreamType())) {
                    if (listener != null) {
                        listener.onResetEncode();
                    }
                    return;
                }
            } else {
                ArkUtils.send(new BoolFlag(false));
            }

            boolean enableH265 = LiveProperties.enableH265.get();
            L.info("StreamPolicyManager", "onChangePushStreamNotice streamType old=%d, new=%d, oldH265=%b,iMode=%d", config.getStreamType(), notice.iLineId, enableH265, notice.iMode);
            // sUpUrl is stored both as the upstream address and as the RTMP URL.
            config.setStreamType(notice.iLineId);
            LiveSPConfig.setLastScreenType(notice.iLineId);
            config.setVSwitchStreamUrl(notice.vTransUrls);
            config.setUpStreamAddress(notice.sUpUrl);
            config.setRtmpUrl(notice.sUpUrl);

            if (this.listener != null) {
                listener.onSwitchPushStream(reason, "server");
            }
        }
    }

    /**
     * Puts sMiscInfo's entries into a new map. It then sets latencyModel for a non-negative mode
     * (3 becomes "3"), or removes it for a negative one even if sMiscInfo had it.
     */
    public Map<String, String> makeMiscInfo(int mode) {
        Map<String, String> map = new HashMap<>();
        MapUtils2.putAll(map, LiveProperties.sMiscInfo);

        if (mode >= 0) {
            MapUtils2.put(map, "latencyModel", "" + mode);
        } else {
            MapUtils2.remove(map, "latencyModel");
        }
        L.info("StreamPolicyManager", "latencyModel:" + mode + " makeMiscInfo: " + map);
        return map;
    }

    @Override
    public void onCastPush(int iUri, byte[] msg) {
        // Any other URI is ignored.
        switch (iUri) {
            case 8005:
                onForceChangeStreamSetting(msg); break;

            case 8902:
                onChangePushStream(msg); break;

            case 8903:
                ChangeLatencyModelNotice notice = new ChangeLatencyModelNotice();
                JceInputStream ism = new JceInputStream(msg);
                notice.readFrom(ism);
                changeLiveMode(notice);
                break;
        }
    }

    @Override
    public void onUpStream(final int reason, final int streamType, final String sUpAddr, ArrayList<String> vTransUrls) {
        L.info("StreamPolicyManager", "onUpStream switchPushStream oldStreamType=%d, newStreamType=%d", this.streamType, streamType);
        seqCounter.huyaSeqNum += 1;
        this.streamType = streamType;

        if (LiveConfigManager.getInstance().isConfigured()) {
            LiveConfigManager.getInstance().setRtmpUrl(sUpAddr);
            LiveConfigManager.getInstance().setHuyaSeq(seqCounter.huyaSeqNum);
        }

        ChangePushStreamNotice notice = new ChangePushStreamNotice();
        notice.iLineId = streamType;
        notice.sUpUrl = sUpAddr;
        notice.vTransUrls = vTransUrls;
        applyPushStreamChange(reason, notice);
    }
}
