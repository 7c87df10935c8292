/*
 * Adapts the upload interface to the HYPublisher streaming SDK. start() replaces any running
 * publisher and creates, configures and starts a new one; sendAudio and sendVideo then push
 * encoded or raw frames into it, and stop() tears it down. SDK callbacks arrive in
 * PublishEventListener, which posts each one to a Handler and forwards it through a weak reference
 * to the matching method on this object. Those methods update the shared state (config, ready
 * flags, link-break count, auto-bitrate helper, quality statistics) and pass results on to
 * mListener. Sending before start() or after stop() is silently ignored, because both send methods
 * check livePublisher first.
 */
package core;

import android.os.Handler;
import android.os.SystemClock;

import androidx.core.math.MathUtils;

import com.dallevex.mint.upload.api.IUpload;
import com.dallevex.mint.upload.api.UploadConfig;
import com.dallevex.mint.upload.api.auto.AutoBitrateHelper;
import com.dallevex.mint.upload.api.auto.IAutoBitrate;
import com.dallevex.mint.upload.huya.HuyaQualityStatistics;
import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.newapi.Rtc.HYPublisher;
import com.dallevex.sdk.newapi.Rtc.HYPublisherConfig;
import com.dallevex.sdk.newapi.Rtc.IHYRtcEventHandler;

import app.core.LogHelper2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 推流传输层
 */
public class LiveStreamUpload extends IUpload implements IAutoBitrate {
    /**
     * 推流SDK的核心对象
     */
    public HYPublisher livePublisher;
    /**
     * 推流层本身的配置信息
     */
    public LiveUploadConfig config;
    /**
     * 云流参数
     */
    public Map<String, String> cloudStreamParams;

    /**
     * Takes the bitrate limits in kbps. It is created only when config.autoBitrate is set and is
     * null otherwise, so every reader copies it to a local and checks it for null.
     */
    public AutoBitrateHelper autoBitrateHelper;
    /**
     * 回调监听者，对推流SDK监听接口重新封装
     */
    public final IHYRtcEventHandler rtcEventHandler = new PublishEventListener(this);

    /**
     * Counts the encoded bytes sent and is started with the publisher in start(); its quality
     * reports are forwarded to mListener by the callback set in the constructor.
     */
    public final HuyaQualityStatistics qualityStatistics = new HuyaQualityStatistics();

    /**
     * Counts consecutive route-selection results with an unknown stream type. A result with a
     * known type resets it to zero; reaching the threshold does not reset it.
     */
    public int linkBreakCount = 0;

    /// 视频首帧是否publish成功
    public boolean videoReady = false;
    /// 音频首帧是否publish成功
    public boolean audioReady = false;

    /**
     * Cleared in start(), so the tracker hears about the first video frame once per publishing
     * session.
     */
    public boolean firstVideoSent = false;

    /**
     * Registers the quality-statistics callback once, for the object's lifetime. It reads
     * mListener at the time of each report, so a listener set later still receives them.
     */
    public LiveStreamUpload() {
        TrackerHub.getInstance().onUploadCreated(0);
        qualityStatistics.setListener(new HuyaQualityStatistics.Listener() {
            @Override
            public void onQualityChanged(int frameRate, int bitrate, boolean disconnect, int delay) {
                Listener listener = mListener;
                if (listener != null) {
                    listener.onHuyaQualityInfo(frameRate, bitrate, disconnect, delay);
                }
            }
        });
    }

    /**
     * Requires config to be set. The bps fields are converted to kbps by integer division: for
     * example, a minimum of 500000 and a maximum of 2000000 give 500 and 2000. Registering this
     * object as the listener routes later rate decisions into onAutoBitrate.
     */
    public final void initAutoBitrate() {
        autoBitrateHelper = new AutoBitrateHelper(config.minVideoBitrateInbps / 1000, config.maxVideoBitrateInbps / 1000);
        autoBitrateHelper.setAutoBitrate(config.realVideoBitrateInbps / 1000, config.rateScal);
        autoBitrateHelper.setListener(this);
    }

    /**
     * 推流SDK的回调监听封装
     */
    public static class PublishEventListener extends IHYRtcEventHandler {

        /**
         * A weak reference, so the SDK's hold on this listener does not keep the upload object
         * alive; callbacks that arrive after it has been collected are logged and dropped.
         */
        public final WeakReference<LiveStreamUpload> publisherRef;
        /**
         * new Handler() binds to the Looper of the thread that runs this field initializer, which
         * is the thread constructing LiveStreamUpload. Every forwarded callback then runs in order
         * on that thread, not on the SDK's thread.
         */
        public Handler handler = new Handler();

        public PublishEventListener(LiveStreamUpload wrapper) {
            this.publisherRef = new WeakReference<>(wrapper);
        }

        /**
         * 云流任务返回
         *
         * @param jsonMap 云端返回的状态数据
         */
        @Override
        public void onCloudStreamTaskRes(final String streamName, final int version, final int resCode, final Map<String, String> jsonMap) {
            // The captured parameters are final so the posted Runnable can use them after this SDK
            // callback has returned.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (publisherRef.get() == null) {
                        LogHelper2.error("LiveHuyaUpload.HYPublishListener", "onCloudStreamTaskRes, mWrapper.get() == null");
                        return;
                    }
                    publisherRef.get().onCloudStreamTaskRes(streamName, version, resCode, jsonMap);
                }
            });
        }

        /**
         * 视频分辨率通知
         *
         * @param videoBitrate 视频码率，单位为kbps
         * @param videoFrameRate 视频帧率，单位为帧/秒
         * @param videoWidth 视频宽，单位为像素
         * @param videoHeight 视频高，单位为像素
         */
        @Override
        public void onClarityConfigChange(final int videoBitrate, final int videoFrameRate,
                                          final int videoWidth, final int videoHeight) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (publisherRef.get() == null) {
                        LogHelper2.error("LiveHuyaUpload.HYPublishListener", "onClarityConfigChange, mWrapper.get() == null");
                        return;
                    }
                    publisherRef.get().onClarityConfigChange2(videoBitrate, videoFrameRate, videoWidth, videoHeight);
                }
            });
        }

        @Override
        public void onNotifyChannelState(int channelID, int channelType, int channelState, long vpAddrOrFd) {
            // Only logs the event: nothing is posted and nothing is forwarded to the upload
            // object.
            LogHelper2.info("LiveHuyaUpload.HYPublishListener", "onNotifyChannelState"
                    + " connId:" + channelID
                    + ",chanType:" + channelType
                    + ",state:" + channelState
                    + ",timestamp:" + vpAddrOrFd);
        }

        /** VP链路断开通知 **/
        @Override
        public void onVideoLinkError() {
            // Calls the base implementation before forwarding the event asynchronously.
            super.onVideoLinkError();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (publisherRef.get() == null) {
                        LogHelper2.error("LiveHuyaUpload.HYPublishListener", "onVideoLinkError");
                        return;
                    }
                    publisherRef.get().onVpLinkError2();
                }
            });
        }

        /** VP链路建立通知 **/
        @Override
        public void onVideoLinkInfoNotify(final int ip, final int port) {
            // The ip and port reach onVpLinkSuccess2, which does not pass them on to the listener.
            super.onVideoLinkInfoNotify(ip, port);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (publisherRef.get() == null) {
                        LogHelper2.error("LiveHuyaUpload.HYPublishListener", "onVideoLinkInfoNotify, ip = " + ip + " port = " + port);
                        return;
                    }
                    publisherRef.get().onVpLinkSuccess2(ip, port);
                }
            });
        }

        @Override
        public void onLocalVideoStateChanged(final int videoState, final int videoError) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (publisherRef.get() == null) {
                        LogHelper2.error("LiveHuyaUpload.HYPublishListener", "onLocalVideoStateChanged, mWrapper.get() == null");
                        return;
                    }
                    // Only states 3 and 4 are acted on. Every other state is ignored, and the
                    // error code is passed through unchanged.
                    switch (videoState) {
                        case 3: {
                            publisherRef.get().onVideoPublishReady(videoError);
                        } break;
                        case 4: {
                            publisherRef.get().onVideoPublishStatus(videoError);
                        } break;
                    }
                }
            });
        }

        @Override
        public void onLocalAudioStateChanged(final int audioState, final int audioError) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (publisherRef.get() == null) {
                        LogHelper2.error("LiveHuyaUpload.HYPublishListener", "onLocalVideoStateChanged, mWrapper.get() == null");
                        return;
                    }
                    // Follows the video dispatch: state 3 goes to the ready handler and state 4 to
                    // the status handler.
                    switch (audioState) {
                        case 3: {
                            publisherRef.get().onAudioPublishReady(audioError);
                        } break;
                        case 4: {
                            publisherRef.get().onAudioPublishStatus(audioError);
                        } break;
                    }
                }
            });
        }

        /**
         * 选路结果通知
         *
         * @param publishType 选路状态
         * @param reason 业务原因
         */
        @Override
        public void onSetVpListResult(final int publishType, final String reason) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (publisherRef.get() == null) {
                        LogHelper2.error("LiveHuyaUpload.HYPublishListener", "onSetVpListResult, mWrapper.get() == null");
                        return;
                    }
                    // Only publishType is forwarded; the reason string is dropped.
                    publisherRef.get().onSetVpListResult2(publishType);
                }
            });
        }

        @Override
        public void onVideoRequireAnIFrame() {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (publisherRef.get() == null) {
                        LogHelper2.error("LiveHuyaUpload.HYPublishListener", "onVideoRequireAnIFrame, mWrapper.get() == null");
                        return;
                    }
                    publisherRef.get().onVideoRequireAnIFrame2();
                }
            });
        }

        /**
         * 推流码率变更
         *
         * @param bitrate 码率
         */
        @Override
        public void onVideoBitrateChange(final int bitrate) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (publisherRef.get() == null) {
                        LogHelper2.error("LiveHuyaUpload.HYPublishListener", "onVideoBitrateChange, mWrapper.get() == null");
                        return;
                    }
                    // The SDK reports this value in kbps; onVideoBitrateChange2 converts it for
                    // the statistics.
                    publisherRef.get().onVideoBitrateChange2(bitrate);
                }
            });
        }
    }

    // 上传外部发送音频数据
    @Override
    public void sendAudio(byte[] data, int dataLen, long ts) {
        // Drops the data when no session is running.
        if (livePublisher == null || config == null) {
            return;
        }
        // enableAudio chooses the encoded path, which narrows the timestamp to int, and otherwise
        // the raw path, which keeps the long timestamp.
        if (config.enableAudio) {
            livePublisher.pushEncodedAudioData(data, dataLen, config.audioEncodeType, (int) ts);
        } else {
            livePublisher.pushRawAudioData(data, dataLen, ts);
        }
    }

    // 上传外部发送视频数据
    @Override
    public void sendVideo(byte[] data, int dataLen, long pts, long dts, int frameType, FrameTimestamps frameTimestamps) {
        if (livePublisher == null || config == null) {
            return;
        }

        // The flag is set before the tracker call, so even a frame the SDK later rejects counts as
        // the first frame.
        if (!firstVideoSent) {
            firstVideoSent = true;
            TrackerHub.getInstance().onFirstVideoFrame();
        }

        // With hardware encoding the frames arrive already encoded and carry a frame type;
        // otherwise the data is treated as raw I420 and pushed with only its pts.
        if (config.enableHardwareEncode) {
            HYConstant.VIDEO_FRAME_TYPE vft = toVideoFrameType(frameType);
            // Header frames are split or passed whole by sendHeader, which counts their bytes
            // itself, so this branch does not count them again.
            if (vft == HYConstant.VIDEO_FRAME_TYPE.VIDEO_HEADER_FRAME) {
                sendHeader(data, dataLen, pts, dts);

            } else {
                // The map is built only when timing data is supplied, otherwise the SDK receives
                // null. Keys 40 and 41 both receive startTime, and key 2 receives the current
                // uptime; each value is narrowed to int.
                final Map<Integer, Integer> extraPointTs = frameTimestamps != null ? new HashMap<Integer, Integer>() : null;
                if (frameTimestamps != null) {
                    extraPointTs.put(40, (int) frameTimestamps.startTime);
                    extraPointTs.put(41, (int) frameTimestamps.startTime);
                    extraPointTs.put(42, (int) frameTimestamps.maxTime);
                    extraPointTs.put(43, (int) frameTimestamps.totalTime);
                    extraPointTs.put(2, (int) android.os.SystemClock.uptimeMillis());
                }

                List<HYConstant.HYVDelayNodeInfo> vDelayDetailInFrames = null;
                // The per-frame delay nodes are built only when the tracker is enabled and timing
                // data exists. A null list selects the shorter overload further down.
                if (TrackerHub.getInstance().isEnabled() && frameTimestamps != null) {
                    long timestamp = TrackerHub.getInstance().getEpochTime();

                    vDelayDetailInFrames = new ArrayList<>();
                    HYConstant.HYVDelayNodeInfo captureYUV = new HYConstant.HYVDelayNodeInfo();
                    captureYUV.tsInfos = new ArrayList<>();
                    HYConstant.HYVDelayPointTSInfo captureYUVPointTs = new HYConstant.HYVDelayPointTSInfo();
                    captureYUVPointTs.type = 20;
                    // Converts an uptime-based time to the tracker's epoch clock by subtracting
                    // the elapsed uptime from the current epoch time. For example, epoch 1000000,
                    // uptime now 5000 and startTime 4800 give 999800. Each point calls
                    // uptimeMillis again, so the results can drift by a few milliseconds.
                    captureYUVPointTs.ts = timestamp - (android.os.SystemClock.uptimeMillis() - frameTimestamps.startTime);
                    captureYUV.tsInfos.add(captureYUVPointTs);

                    HYConstant.HYVDelayPointTSInfo effectStartTs = new HYConstant.HYVDelayPointTSInfo();
                    effectStartTs.type = 80;
                    effectStartTs.ts = timestamp - (android.os.SystemClock.uptimeMillis() - frameTimestamps.maxTime);
                    captureYUV.tsInfos.add(effectStartTs);

                    HYConstant.HYVDelayPointTSInfo effectEndTS = new HYConstant.HYVDelayPointTSInfo();
                    effectEndTS.type = 100;
                    effectEndTS.ts = timestamp - (android.os.SystemClock.uptimeMillis() - frameTimestamps.totalTime);
                    captureYUV.tsInfos.add(effectEndTS);

                    captureYUV.type = HYConstant.HYVDelayNodeType.PushPoint;

                    vDelayDetailInFrames.add(captureYUV);
                }

                if (vDelayDetailInFrames == null) {
                    livePublisher.pushEncodedVideoData(data, dataLen, (int) pts, (int) dts, vft, extraPointTs);
                } else {
                    livePublisher.pushEncodedVideoData(data, dataLen, (int) pts, (int) dts, vft, extraPointTs, vDelayDetailInFrames);
                }
                // Counts the given length, not the array length, for encoded frames.
                qualityStatistics.addEncodeBytes(dataLen);
            }
        } else {
            // Raw frames are counted by the full array length, since no length is passed to the
            // raw push.
            livePublisher.pushRawVideoData(data, pts, HYConstant.VIDEO_COLOR_FORMAT.VIDEO_COLOR_FORMAT_I420);
            // 累计编码输出码率（byte）
            qualityStatistics.addEncodeBytes(data.length);
        }
    }

    @Override
    public void setOnlyAudioPush(boolean onlyAudio) {
        // Only tells the statistics about audio-only mode; what is actually sent does not change
        // here.
        qualityStatistics.setBadSending(onlyAudio);
    }

    /**
     * Requires start() to have run, since config and livePublisher are used without checks. For
     * H.264 the header is split on a 4-byte start code: the SPS is data[4, spsEnd) and the PPS
     * runs from spsEnd+4 to the end of the array, with spsEnd taken as the offset of the last
     * start code. For example, with a 30-byte header and spsEnd 18, the SPS is 14 bytes from
     * offset 4 and the PPS is 8 bytes from offset 22. For H.265 the whole header is pushed as one
     * frame.
     */
    public final void sendHeader(byte[] data, int dataLen, long pts, long dts) {
        if (!config.isH265()) {
            int spsEnd = NalUtils.findLastStartCode(data);
            final byte[] sps = new byte[spsEnd - 4];
            System.arraycopy(data, 4, sps, 0, sps.length);

            byte[] pps = new byte[data.length - spsEnd - 4];
            System.arraycopy(data, spsEnd + 4, pps, 0, data.length - spsEnd - 4);

            LogHelper2.infoFormat("LiveHuyaUpload", "sendHeader H264, sps=%s, pps=%s",
                    Arrays.toString(sps), Arrays.toString(pps));

            livePublisher.pushEncodedVideoData(sps, sps.length, (int) pts, (int) dts, HYConstant.VIDEO_FRAME_TYPE.VIDEO_SPS_FRAME);
            livePublisher.pushEncodedVideoData(pps, pps.length, (int) pts, (int) dts, HYConstant.VIDEO_FRAME_TYPE.VIDEO_PPS_FRAME);
            int encodeBytes = sps.length + pps.length;
            qualityStatistics.addEncodeBytes(encodeBytes);

        } else {
            LogHelper2.infoFormat("LiveHuyaUpload", "sendHeader H265, header=%s", Arrays.toString(data));

            livePublisher.pushEncodedVideoData(data, dataLen, (int) pts, (int) dts, HYConstant.VIDEO_FRAME_TYPE.VIDEO_HEADER_FRAME);
            qualityStatistics.addEncodeBytes(dataLen);
        }
    }

    @Override
    public void start(UploadConfig config) {
        // Any other config type leaves the current session untouched.
        if (!(config instanceof LiveUploadConfig)) {
            LogHelper2.error("LiveHuyaUpload", "start, config is not a HuyaUploadConfig, so return.");
            return;
        }

        LogHelper2.info("LiveHuyaUpload", "start");
        this.config = (LiveUploadConfig) config;

        // A running publisher is stopped first. That also stops the auto-bitrate helper, the
        // statistics and the tracker session before the new ones begin.
        if (livePublisher != null) {
            LogHelper2.info("LiveHuyaUpload", "start, mLivePublisher != null");
            stop();
        }

        // Resetting these flags makes the ready handlers report start once for the new session.
        firstVideoSent = false;
        audioReady = false;
        videoReady = false;
        // 创建HYPublisher实例
        LogHelper2.info("LiveHuyaUpload", "HYLivePublisher.create");
        livePublisher = HYPublisher.create();

        // 设置配置
        LogHelper2.info("LiveHuyaUpload", "mLivePublisher.setConfig");
        livePublisher.setConfig(PushConfigConverter.buildPublisherConfig(this.config));

        // 设置会话id
        LogHelper2.info("LiveHuyaUpload", "mLivePublisher.setSid");
        // The config's start time is used as the session id.
        livePublisher.setSid(this.config.startTime);

        long roomId = this.config.roomId;
        livePublisher.joinGroup(roomId);

        LogHelper2.info("LiveHuyaUpload", "mLivePublisher.setExtraMetaData");
        livePublisher.setExtraMetaData(this.config.tagMap);

        // 指定回调监听
        LogHelper2.info("LiveHuyaUpload", "mLivePublisher.setRtcEventHandler");
        // The handler is registered before startPublish, so callbacks raised while publishing
        // starts are not lost.
        livePublisher.setRtcEventHandler(rtcEventHandler);

        // 发起推流
        LogHelper2.infoFormat("LiveHuyaUpload", "mLivePublisher.startPublish, streamName=%s, seqId=%d", this.config.streamName,
                this.config.seqNum);

        TrackerHub.getInstance().onStartPublish();
        livePublisher.startPublish(this.config.streamName, this.config.seqNum, this.config.extParam, "nf_live");

        // Both statistics values are seeded in bps from the configured real bitrate.
        qualityStatistics.setInitBitrate(this.config.realVideoBitrateInbps);
        qualityStatistics.setFlowBytes(this.config.realVideoBitrateInbps);

        // The helper must exist before qualityStatistics.start, because the statistics receive it
        // first.
        if (this.config.autoBitrate) {
            initAutoBitrate();
            qualityStatistics.setAutoBitrateHelper(autoBitrateHelper);
        } else {
            autoBitrateHelper = null;
            qualityStatistics.setAutoBitrateHelper(null);
        }
        qualityStatistics.start(livePublisher);
    }

    /**
     * 更新配置
     *
     * @param config 参数
     */
    @Override
    public void updateConfig(UploadConfig config) {
        // Must follow start(): livePublisher is used here without a null check.
        if (!(config instanceof LiveUploadConfig)) {
            LogHelper2.error("LiveHuyaUpload", "updateConfig, config is not a HuyaUploadConfig, so return.");
            return;
        }

        LogHelper2.info("LiveHuyaUpload", "updateConfig");
        this.config = (LiveUploadConfig) config;

        LogHelper2.info("LiveHuyaUpload", "mLivePublisher.setConfig");
        livePublisher.setConfig(PushConfigConverter.buildPublisherConfig(this.config));

        // A helper that already exists is kept as it is, so new bitrate limits in this config do
        // not reach it; a helper is built only when none exists.
        if (this.config.autoBitrate) {
            if (autoBitrateHelper == null) {
                initAutoBitrate();
                qualityStatistics.setAutoBitrateHelper(autoBitrateHelper);
            }
        } else {
            // The field is cleared before the old helper is stopped, so other code reading the
            // field finds null rather than a stopped helper.
            AutoBitrateHelper helper = autoBitrateHelper;
            autoBitrateHelper = null;
            if (helper != null) {
                helper.stop();
            }
            qualityStatistics.setAutoBitrateHelper(null);
        }

        // Reseeds the statistics in bps from the new config's real bitrate.
        qualityStatistics.setInitBitrate(this.config.realVideoBitrateInbps);
        qualityStatistics.setFlowBytes(this.config.realVideoBitrateInbps);
    }

    @Override
    public void stop() {
        // 停止并释放推流引擎
        if (livePublisher != null) {
            LogHelper2.info("LiveHuyaUpload", "mLivePublisher.stopPublish");
            livePublisher.stopPublishAudio();
            livePublisher.stopPublishVideo();
            livePublisher.stopPublish();
            LogHelper2.info("LiveHuyaUpload", "mLivePublisher.release");
            livePublisher.release();
            livePublisher = null;
        }

        // The helper, statistics and tracker are stopped on every call, even when no publisher was
        // running. The ready flags are left as they are until the next start().
        if (autoBitrateHelper != null) {
            autoBitrateHelper.stop();
        }
        autoBitrateHelper = null;

        qualityStatistics.stop();

        TrackerHub.getInstance().onStopPublish();
    }

    @Override
    public void modifyCloudStreamTask(String streamName, Map<String, String> cloudStreamParams) {
        // The parameters are stored before the null check, so restoreCloudStream can send them
        // again once a session is running.
        this.cloudStreamParams = cloudStreamParams;
        if (livePublisher == null) {
            LogHelper2.info("LiveHuyaUpload", "modifyCloudStreamTask mLivePublisher in null!");
            return;
        }

        modifyCloudStreamLog(streamName, cloudStreamParams);

        HYConstant.CloudStreamTaskModifyReq req = new HYConstant.CloudStreamTaskModifyReq(streamName, cloudStreamParams);
        livePublisher.cloudStreamTaskModify(req);
    }

    /**
     * A null map logs only the stream name. Null entries are skipped, and each pair is logged at
     * debug level.
     */
    public void modifyCloudStreamLog(String streamName, Map<String, String> cloudStreamParams) {
        LogHelper2.info("LiveHuyaUpload", "modifyCloudStream, streamName=" + streamName);
        if (cloudStreamParams == null)
            return;

        Set<Map.Entry<String, String>> set = cloudStreamParams.entrySet();
        Iterator<Map.Entry<String, String>> iterator = set.iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            if (entry == null)
                continue;
            LogHelper2.debug("LiveHuyaUpload", "modifyCloudStream K=" + entry.getKey() + " V=" + entry.getValue());
        }
    }

    /**
     * Called by the auto-bitrate helper with values in kbps. The listener always receives the
     * clamped bitrate. A full publisher config is rebuilt from the current config only when the
     * rate changed, and the three rates plus the tracker timeout are overridden before it is
     * applied.
     */
    @Override
    public void onAutoBitrate(int bitrate, int minBitrate, int maxBitrate, boolean rateChanged) {
        notifyVideoBitrate(bitrate);

        if (rateChanged) {
            HYPublisherConfig autoBitrateChangedConfig = PushConfigConverter.buildPublisherConfig(config);
            autoBitrateChangedConfig.setCurCodeRate(bitrate);
            autoBitrateChangedConfig.setMinCodeRate(minBitrate);
            autoBitrateChangedConfig.setMaxCodeRate(maxBitrate);
            autoBitrateChangedConfig.setVDelaySeiReportInterval(TrackerHub.getInstance().getTimeout());
            if (livePublisher != null) {
                livePublisher.setConfig(autoBitrateChangedConfig);
            }
        }

        // Writes the new bitrate back into config, so configs built later, such as in
        // updateConfig, use it.
        applyRealBitrate(bitrate);

        Listener listener = mListener;
        if (listener != null) {
            listener.onAutoBitrate(bitrate, minBitrate, maxBitrate, rateChanged);
        }
    }

    public final void onVideoBitrateChange2(int bitrate) {
        LogHelper2.infoFormat("LiveHuyaUpload", "onVideoBitrateChange bitrateInKbps=%d", bitrate);
        // The SDK gives kbps, while the statistics take bps: 800 becomes 800000. Unlike
        // applyRealBitrate, this does not change config.realVideoBitrateInbps.
        qualityStatistics.setFlowBytes(bitrate * 1000);
        notifyVideoBitrate(bitrate);
    }

////////////////////////////////// 事件回调拦截 and 分发 /////////////////////////

    /**
     * VP 链路选路结果通知，连续失败10次及以上时通知断链
     *
     * @param publishType 选路状态
     */
    public final void onSetVpListResult2(int publishType) {
        LogHelper2.infoFormat("LiveHuyaUpload", "onSetVpListResult status=%d ", publishType);

        // Any publishType that isConfirmedKnown rejects counts as a failure. From the tenth
        // failure in a row onward, each further failure calls onLinkBreak and reports a failure to
        // the tracker again; a known type resets the count and reports success.
        boolean linkBreak = !PushConfigConverter.isKnownStreamType(publishType);
        if (linkBreak) {
            linkBreakCount++;
            if (linkBreakCount >= 10) {
                Listener listener = mListener;
                if (listener != null) {
                    listener.onLinkBreak(publishType);
                }

                TrackerHub.getInstance().onVpListResult(false);
            }
        } else {
            linkBreakCount = 0;
            TrackerHub.getInstance().onVpListResult(true);
        }
    }

    private void onCloudStreamTaskRes(String streamName, int version, int resCode, Map<String, String> jsonMap) {
        LogHelper2.infoFormat("LiveHuyaUpload", "onCloudStreamTaskRes streamName=%s, version=%d, resCode=%d, jsonMap=%s",
                streamName, version, resCode, jsonMap);

        // A non-zero resCode is a failure: the listener receives a description built from the
        // code, and the success callback is skipped.
        if (resCode != 0) {
            /// 失败了, 通知上层失败原因
            String description = "onCloudStreamTaskRes resCode=" + resCode;
            LogHelper2.error("LiveHuyaUpload", description);

            Listener listener = mListener;
            if (listener != null) {
                listener.onCloudStreamTaskResFail(streamName, version, resCode, jsonMap, description);
            }
            return;
        }

        // 成功，通知上层成功
        Listener listener = mListener;
        if (listener != null) {
            listener.onCloudStreamTaskRes(streamName, jsonMap);
        }
    }

    /**
     * 分辨率变化回调
     *
     * @param vBitrate 视频码率，单位为kbps
     * @param vFrameRate 视频帧率，单位为帧/秒
     * @param vWidth 视频宽，单位为像素
     * @param vHeight 视频高，单位为像素
     */
    public final void onClarityConfigChange2(int vBitrate, int vFrameRate, int vWidth, int vHeight) {
        LogHelper2.infoFormat("LiveHuyaUpload", "-----onClarityConfigChange videoBitrate=%d, videoFrameRate=%d, videoWidth=%d, videoHeight=%s",
                vBitrate, vFrameRate, vWidth, vHeight);

        // When auto bitrate is on, the helper gets the SDK's new bitrate and the listener is not
        // told about the frame rate. Without a helper, only positive frame rates are forwarded.
        AutoBitrateHelper helper = autoBitrateHelper;
        if (helper != null) {
            helper.updateAutoBitrate(vBitrate);
        }

        notifyVideoBitrate(vBitrate);

        Listener listener = mListener;
        if (listener != null && vFrameRate > 0 && helper == null) {
            listener.onFrameRateChange(vFrameRate);
        }

        applyRealBitrate(vBitrate);
    }

    /**
     * Expects kbps and stores bps: 1200 becomes 1200000. The statistics are reseeded only when the
     * value actually changes, so repeated reports of the same bitrate leave them alone.
     */
    public final void applyRealBitrate(int realVideoBitrateInKbps) {
        if (config != null) {
            int realVideoBitrate = realVideoBitrateInKbps * 1000;
            if (config.realVideoBitrateInbps != realVideoBitrate) {
                config.realVideoBitrateInbps = realVideoBitrate;
                qualityStatistics.setInitBitrate(realVideoBitrate);
                qualityStatistics.setFlowBytes(config.realVideoBitrateInbps);
            }
        }
    }

    public final void onVpLinkError2() {
        Listener listener = mListener;
        if (listener != null) {
            listener.onVpLinkError();
        }
    }

    public final void onVpLinkSuccess2(int ip, int port) {
        Listener listener = mListener;
        if (listener != null) {
            listener.onVpLinkSuccess();
        }
    }

    /**
     * Only error 0 reaches the listener, but the tracker records every result together with its
     * error code.
     */
    public final void sendPublishSuccess(int error) {
        if (error == 0) {
            Listener listener = mListener;
            if (listener != null) {
                listener.onPublishSuccess();
            }
        }
        LogHelper2.info("LiveHuyaUpload", "sendPublishSuccess:" + (error == 0));
        TrackerHub.getInstance().onPublishResult(error == 0, error);
    }

    /**
     * The tracker is always told that start succeeded, with the error passed alongside it.
     */
    public final void sendStartPush(int error) {
        LogHelper2.infoFormat("LiveHuyaUpload", "sendStartPush, ret=%d", error);

        Listener listener = mListener;
        if (listener != null) {
            listener.onStartResult(error);
        }
        TrackerHub.getInstance().onStartPushResult(true, error);
    }

    /**
     * 音频发布就绪回调，error为0时开始推音频
     *
     * @param error 错误值，0表示成功
     */
    public final void onAudioPublishReady(int error) {
        LogHelper2.infoFormat("LiveHuyaUpload", "onAudioPublishReady error=%d, mAudioReady=%b, mVideoReady=%b",
                error, audioReady, videoReady);

        // A non-zero error leaves audioReady unchanged and starts nothing. When both tracks are
        // ready, the first one to be ready reports start and any later audio ready event restores
        // the cloud stream. For example, audio ready first only sets the flag, and a following
        // video ready sees audioReady true and videoReady false, so it calls sendStartPush(0).
        if (error == 0) {
            if (livePublisher != null) {
                LogHelper2.info("LiveHuyaUpload", "onAudioPublishReady startPublishAudio");
                livePublisher.startPublishAudio();
            } else {
                LogHelper2.error("LiveHuyaUpload", "onAudioPublishReady mLivePublisher is null");
            }

            if (videoReady) {
                if (!audioReady) {
                    sendStartPush(0);
                } else {
                    restoreCloudStream();
                }
            }
            audioReady = true;
        }
    }

    /**
     * 音频发布状态回调，不推视频时据此上报发布结果
     *
     * @param error 错误值
     */
    public final void onAudioPublishStatus(int error) {
        LogHelper2.infoFormat("LiveHuyaUpload", "onAudioPublishStatus error=%d", error);
        // The publish result comes from audio only when video is disabled; otherwise
        // onVideoPublishStatus reports it.
        if (!config.enableVideo) {
            sendPublishSuccess(error);
        }
    }

    /**
     * 视频发布就绪回调，error为0且需要推视频时开始推视频
     *
     * @param error 错误值，0表示成功
     */
    public final void onVideoPublishReady(int error) {
        LogHelper2.infoFormat("LiveHuyaUpload", "onVideoPublishReady error=%d, mPublishVideo=%b, mAudioReady=%b, mVideoReady=%b",
                error, config.enableVideo, audioReady, videoReady);

        // videoReady is set even when video is disabled and startPublishVideo is skipped, so the
        // ready handshake still completes.
        if (error == 0) {
            if (config.enableVideo) {
                if (livePublisher != null) {
                    LogHelper2.info("LiveHuyaUpload", "onVideoPublishReady startPublishVideo");
                    livePublisher.startPublishVideo();
                } else {
                    LogHelper2.error("LiveHuyaUpload", "onVideoPublishReady mLivePublisher is null");
                }
            }

            if (audioReady) {
                if (!videoReady) {
                    sendStartPush(0);
                } else {
                    restoreCloudStream();
                }
            }
            // These flags are cleared by start(), so each new session reports start once. A later
            // ready event in the same session then restores the cloud stream instead of reporting
            // start again.
            videoReady = true;
        }
    }

    /**
     * Sends the last stored cloud-stream parameters, which may be null, for the current stream
     * name; modifyCloudStreamTask returns early if no publisher exists.
     */
    public final void restoreCloudStream() {
        LogHelper2.info("LiveHuyaUpload", "restoreCloudStream...");
        if (config == null) {
            LogHelper2.error("LiveHuyaUpload", "restoreCloudStream, mConfig == null");
            return;
        }

        modifyCloudStreamTask(config.streamName, cloudStreamParams);
    }

    /**
     * 视频发布状态回调，推视频时据此上报发布结果
     *
     * @param error 错误值
     */
    public final void onVideoPublishStatus(int error) {
        LogHelper2.infoFormat("LiveHuyaUpload", "onVideoPublishStatus error=%d", error);
        // Reports the publish result only when video is enabled, mirroring onAudioPublishStatus.
        if (config.enableVideo) {
            sendPublishSuccess(error);
        }
    }

    /**
     * SDK请求关键帧，转发给上层
     */
    public final void onVideoRequireAnIFrame2() {
        LogHelper2.info("LiveHuyaUpload", "onVideoRequireAnIFrame");
        Listener listener = mListener;
        if (listener != null) {
            listener.onVideoRequireAnIFrame();
        }
    }

    /**
     * Clamps a kbps value to the configured limits converted to kbps. For example, with limits of
     * 500000 and 2000000 bps, 2500 becomes 2000 and 300 becomes 500. Requires config to be
     * non-null.
     */
    public final void notifyVideoBitrate(int videoBitRate) {
        int newVideoBitrate = MathUtils.clamp(videoBitRate, config.minVideoBitrateInbps / 1000, config.maxVideoBitrateInbps / 1000);
        Listener listener = mListener;
        if (listener != null) {
            listener.onVideoBitrateChange(newVideoBitrate);
        }
    }

    /**
     * Maps integer frame codes to SDK frame types. Every code not listed, including 1, falls back
     * to a plain P frame.
     */
    public final HYConstant.VIDEO_FRAME_TYPE toVideoFrameType(int frameType) {
        if (frameType == 7) {
            return HYConstant.VIDEO_FRAME_TYPE.VIDEO_HEADER_FRAME;

        } else if (frameType == 5) {
            return HYConstant.VIDEO_FRAME_TYPE.VIDEO_SPS_FRAME;

        } else if (frameType == 6) {
            return HYConstant.VIDEO_FRAME_TYPE.VIDEO_PPS_FRAME;

        } else if (frameType == 4) {
            return HYConstant.VIDEO_FRAME_TYPE.VIDEO_IDR_FRAME;

        } else if (frameType == 0) {
            return HYConstant.VIDEO_FRAME_TYPE.VIDEO_I_FRAME;

        } else if (frameType == 2) {
            return HYConstant.VIDEO_FRAME_TYPE.VIDEO_B_FRAME;

        } else if (frameType == 3) {
            return HYConstant.VIDEO_FRAME_TYPE.VIDEO_P_FRAME_SEI;

        } else if (frameType == 8) {
            return HYConstant.VIDEO_FRAME_TYPE.VIDEO_ENCODED_DATA_FRAME;

        } else {
            return HYConstant.VIDEO_FRAME_TYPE.VIDEO_P_FRAME;
        }
    }
}
