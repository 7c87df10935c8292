/*
 * Coordinates one live push session: it starts and stops the video stream, the audio pipeline and
 * the MediaSender, receives encoded video and audio back through listener callbacks, rebases their
 * timestamps against baseTimestamp and forwards them to the sender. It also relays upload, capture
 * and detection events to a single Listener. Encoded frames are dropped until startUpload has set
 * baseTimestamp, started the sender and created videoMux, so set the listener and call startUpload
 * before encoding begins; stopPushMedia or release4 tear the session down. Some events are
 * re-posted onto the optional Handler so the Listener sees them on that thread, while others go
 * straight through on whichever thread raised them.
 */
package com.dallevex.mint.client.base;

import android.os.Handler;
import android.util.Log;
import android.view.Surface;

import androidx.annotation.Nullable;

import com.dallevex.mint.aidetect.api.facedetect.STFaceData;
import com.dallevex.mint.capture.api.CaptureError;
import com.dallevex.mint.capture.api.video.camera.CameraParam;
import com.dallevex.mint.client.base.audio.AudioHandler;
import com.dallevex.mint.client.base.video.VideoHandler;
import com.dallevex.mint.client.base.video.VideoStream;
import com.dallevex.mint.common.utils.AudioFocusManager;
import com.dallevex.mint.encode.api.video.EncodeData;
import com.dallevex.mint.encode.api.video.VideoEncodeConfig;
import com.dallevex.mint.upload.api.IUpload;
import com.dallevex.mint.upload.api.UploadConfig;

import java.util.Map;

import app.core.AudioStreamManager;
import app.core.BaseMuxer;
import app.core.ByteBlock;
import app.core.FpsCounter;
import app.core.LogHelper2;
import app.core.PublishConfig;
import app.core.ScreenCaptureConfig;
import app.core.ThrottledLogger;
import app.core.TrackerHub;
import app.core.VideoMuxFactory;
import app.core.VideoStreamHolder;

/**
 * 推流客户端：管理音视频的采集、编码，并上传至服务器。
 */
public class BaseClient implements IUpload.Listener, VideoHandler.Listener, AudioHandler.Listener {
    private static final String TAG = "BaseClient";
    /**
     * 音频管理器
     */
    public AudioStreamManager audioPipeline = new AudioStreamManager();
    /**
     * 视频
     */
    public VideoStreamHolder videoStreamHolder = new VideoStreamHolder();
    /**
     * 媒体发送器
     * 控制视频封包、音频发送
     */
    public MediaSender mediaSender = new MediaSender();
    /**
     * Audio focus is requested when a start result arrives (if audioFocusOnStart is set), and
     * abandoned in stopAudio or when setAudioFocusOnStart switches the flag off with applyNow.
     */
    public AudioFocusManager audioFocusManager = new AudioFocusManager();

    /**
     * Receiver of every relayed event; each dispatch checks it for null, so a null listener
     * silently drops events.
     */
    public Listener listener;
    /**
     * Optional; when non-null, selected callbacks are posted to it, and when null those same
     * callbacks run synchronously on the calling thread.
     */
    public Handler handler;

    /**
     * Throttled loggers with a 10000 ms window, so per-frame timestamp logs appear only
     * occasionally instead of once per frame.
     */
    public ThrottledLogger audioTimeLogger = new ThrottledLogger("MediaTimeAudio", 10000L);
    public ThrottledLogger videoTimeLogger = new ThrottledLogger("MediaTimeVideo", 10000L);

    /**
     * Counts the bytes of every forwarded frame for fps and throughput logging, one counter per
     * media type.
     */
    public FpsCounter videoFpsCounter = new FpsCounter("BaseClient_VideoFps");
    public FpsCounter audioFpsCounter = new FpsCounter("BaseClient_AudioFps");
    /**
     * Capture-clock value subtracted from every outgoing pts/dts; set from the UploadConfig in
     * startUpload and updateUploadConfig.
     */
    public long baseTimestamp = 0;
    /**
     * Read by notifyStartResult to decide whether to request audio focus once a start result is
     * delivered.
     */
    public boolean audioFocusOnStart = true;
    /**
     * Created by startUpload from the config's mux type; onEncodeData drops video frames while it
     * is still null.
     */
    public BaseMuxer videoMux;
    /**
     * Kept as a field so onPublishSuccess can post the same instance each time instead of
     * allocating a new Runnable.
     */
    public Runnable publishSuccessRunnable = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onPublishSuccess();
            }
        }
    };

    public Runnable vpLinkErrorRunnable = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onVpLinkError();
            }
        }
    };

    public Runnable vpLinkSuccessRunnable = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onVpLinkSuccess();
            }
        }
    };

    public BaseClient() {

    }

    /**
     * 重新开始推流
     *
     * @param config
     */
    public void restartStream(PublishConfig config) {
        // Registers this client as the stream's listener before restarting, so encoded frames and
        // stream events arrive in onEncodeData and the other callbacks.
        LogHelper2.info(TAG, "restartStream");
        config.listener = this;
        videoStreamHolder.getStream().restartStream(config);
    }

    /**
     * 开始推流
     *
     * @param videoListener
     * @param config
     */
    public void startVideoStream(PublishConfig config, VideoHandler.ConstructionProvider videoListener) {
        LogHelper2.info(TAG, "startVideoStream");
        // The config must carry this client as listener before startStream, otherwise encoded
        // frames would not flow back to onEncodeData.
        config.listener = this;
        videoStreamHolder.getStream().startStream(config, videoListener);
    }


    /**
     * 设置开始推流时是否请求音频焦点；applyNow 为 true 时立即请求或释放焦点
     */
    public void setAudioFocusOnStart(boolean audioFocusOnStart, boolean applyNow) {
        // Without applyNow only the stored flag changes; it takes effect at the next start result,
        // when notifyStartResult reads it.
        if (!applyNow) {
            this.audioFocusOnStart = audioFocusOnStart;
            return;
        }
        // An unchanged value returns early, so focus is not requested or abandoned twice.
        if (audioFocusOnStart == this.audioFocusOnStart) {
            return;
        }
        this.audioFocusOnStart = audioFocusOnStart;
        if (audioFocusOnStart) {
            audioFocusManager.requestAudioFocus();
        } else {
            audioFocusManager.abandonAudioFocus();
        }
    }

    /**
     * 设置音频焦点变化的监听
     *
     * @param audioFocusChangeListener
     */
    public void setAudioFocusListener(AudioFocusManager.AudioFocusChangeListener audioFocusChangeListener) {
        audioFocusManager.setAudioFocusChangeListener(audioFocusChangeListener);
    }

    /**
     * 启动音频流、采集和渲染
     *
     * @param streamAudioInput 获取音频设备参数
     * @param eventListener
     */
    public void setAudioHandler(ScreenCaptureConfig streamAudioInput, AudioHandler.ConstructionProvider eventListener) {
        // A null config is ignored, leaving the audio pipeline untouched.
        if (streamAudioInput == null) {
            return;
        }
        // This client becomes the audio listener so encoded audio blocks reach onEncodedFrame and
        // capture events reach the relays below.
        streamAudioInput.audioListener = this;
        audioPipeline.startStream(streamAudioInput, eventListener);
        audioPipeline.startCapture();
        audioPipeline.startRender();
    }

    /**
     * 开始编码和上传视频
     *
     * @param uploadConfig
     */
    public void startUpload(UploadConfig uploadConfig, MediaSender.UploadFactory uploadFactory) {
        // Logs only the config's runtime class name, not its contents.
        LogHelper2.infoFormat(TAG, "startUpload, config=%s", uploadConfig.getClass().getName());
        // Set before the sender starts so the first frames forwarded after this call are already
        // rebased against the new base.
        baseTimestamp = uploadConfig.baseTimestamp;
        // 发送的工具
        mediaSender.start2(uploadConfig, this, uploadFactory);

        // The mux is created after the sender, so any frame arriving in between is dropped by
        // onEncodeData's null check.
        videoMux = VideoMuxFactory.create(uploadConfig.videoMuxType);

        //上报推流类型、编码格式、软硬编、分辨率和码率
        String serverType = "";
        // Upload types 0, 1 and 2 map to three server labels for the report; any other value
        // leaves serverType empty.
        switch (uploadConfig.uploadType) {
            case 0:
                serverType = "huya";
                break;
            case 1:
                serverType = "rtmp";
                break;
            case 2:
                serverType = "rtsp";
                break;
        }
        String codecType = "H264";
        // Codec type 1 is reported as H265; every other value, including 0, is reported as H264.
        if (uploadConfig.codecType == 1) {
            codecType = "H265";
        }
        String hardEncode = "hard";
        if (!uploadConfig.isHardEncode) {
            hardEncode = "soft";
        }
        // Reports the push configuration once per startUpload call; later updateUploadConfig calls
        // are not reported.
        TrackerHub.getInstance().getStats().reportPushConfig(codecType, hardEncode, serverType, uploadConfig.encodeWidth,
                uploadConfig.encodeHeight, uploadConfig.realVideoBitrateInbps,
                uploadConfig.autoBitrate);
    }

    /**
     * 开始编码视频
     *
     * @param strategy
     */
    public void startVideoEncode(VideoEncodeConfig strategy) {
        LogHelper2.info(TAG, "startVideoEncode");
        // Encoded output from this call comes back through onEncodeData.
        videoStreamHolder.getStream().startEncode(strategy);
    }

    /**
     * 显示采集画面
     *
     * @param surface
     */
    public void setSurface(Surface surface) {
        // Forwards the surface to the stream's preview.
        videoStreamHolder.getStream().startPreview(surface);
    }

    /**
     * 停止音频推流
     */
    public void stopAudio() {
        // Focus is abandoned before the pipeline stops, and regardless of whether it was ever
        // requested.
        audioFocusManager.abandonAudioFocus();
        audioPipeline.stopStream();
    }

    /**
     * 停止推流
     */
    public void stopPushMedia() {
        // Logs a full stack trace so the caller that stopped the push can be identified.
        LogHelper2.info(TAG, "stopPushMedia" + Log.getStackTraceString(new Throwable()));
        //停止上传
        mediaSender.stop();
        //停止编码
        videoStreamHolder.getStream().stopEncode();
        // Order matters: upload is stopped first (blocking up to 3 s while the sender thread
        // exits), then encoding, then audio, so no new frames are produced for a sender that is
        // gone.
        stopAudio();
    }

    /**
     * 是否正在录制
     *
     * @return
     */
    public boolean isStreaming() {
        // Streaming is judged solely by whether the video stream currently holds a handler.
        return videoStreamHolder.getStream().hasHandler();
    }

    /**
     * 改变音频连接状态
     *
     * @param muted
     */
    public void setAudioMuted(boolean muted) {
        // Forwarded to the pipeline's link state.
        audioPipeline.updateLinkState(muted);
    }


    public void updateUploadConfig(UploadConfig uploadConfig) {
        // The base is updated before the sender sees the new config, so frames arriving afterwards
        // are rebased against the new value.
        baseTimestamp = uploadConfig.baseTimestamp;
        mediaSender.updateConfig(uploadConfig);
    }


    public void setVideoResolution(int width, int height) {
        videoStreamHolder.getStream().updatePreviewSize(width, height, false);
    }


    public VideoStream getVideoStream() {
        return videoStreamHolder.getStream();
    }

    @Override
    public void onEncodeData(final EncodeData encodeData) {
        // Encoded frames that arrive before startUpload created videoMux are logged and discarded.
        if (videoMux == null) {
            LogHelper2.error(TAG, "onUploadVideo, mVideoMux == null");
            return;
        }
        if (encodeData == null) {
            LogHelper2.error(TAG, "onUploadVideo, encodeData == null");
            return;
        }
        // Both timestamps are rewritten in place; e.g. with baseTimestamp 1000, pts 1500 becomes
        // 500 and pts 900 is clamped to 0.
        encodeData.pts = toRelativeTimestamp(encodeData.pts);
        encodeData.dts = toRelativeTimestamp(encodeData.dts);
        // Only non-null payloads are counted for fps; a null payload is still dispatched.
        final byte[] frameData = encodeData.getData();
        if (frameData != null) {
            videoFpsCounter.recordData(frameData);
        }

        // A zero timestamp after rebasing usually means the frame predates the base, so it is
        // logged at warn level on every frame instead of throttled.
        if (encodeData.pts == 0 || encodeData.dts == 0) {
            LogHelper2.warn(TAG, "frameType=" + encodeData.frameType + ",pts=" + encodeData.pts + ",dts=" + encodeData.dts);
        } else {
            videoTimeLogger.logFormatThrottled("%s, pts=%d, dts=%d", TAG, encodeData.pts, encodeData.dts);
        }
        // The mux packages the frame and hands it to mediaSender, which queues it on the sender
        // thread.
        videoMux.dispatchFrame(mediaSender, encodeData);
        TrackerHub.getInstance().getStats().recordPushFrame();
        TrackerHub.getInstance().reportVideoPush();
        // The posted Runnable reads encodeData.pts when it runs, after rebasing, so the listener
        // receives the relative timestamp.
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    notifyUploadVideo(encodeData.pts);
                }
            });
        } else {
            notifyUploadVideo(encodeData.pts);
        }
    }

    @Override
    public void onEncodedFrame(ByteBlock block) {
        // Each audio block has its timestamp rebased exactly like video before it is passed on.
        if (mediaSender != null) {
            block.timestamp = toRelativeTimestamp(block.timestamp);
            audioTimeLogger.logThrottled(TAG + ", pts=" + block.timestamp);
            audioFpsCounter.recordData(block.data);
            // Passes block.offset in the size slot; MediaSender calls the upload directly on this
            // thread rather than queueing.
            mediaSender.sendAudio(block.data, block.offset, block.timestamp);
            TrackerHub.getInstance().reportPushFps();
        }
    }

    @Override
    public void onStatusChanged(int type, int code, String msg) {
        // Upload status changes are reported through the same error path as action callbacks, with
        // their type and code unchanged.
        notifyError(type, code, msg);
    }

    @Override
    public void onEglContextHandle(long glContext) {
        if (listener != null) {
            listener.onEglContextResult(glContext);
        }
    }

    @Override
    public void onActionCallback(final int type, final int error, final String msg) {
        notifyError(type, error, msg);
    }

    @Override
    public void onPreviewStopped() {
        // Forwarded to the stream's notifyPreviewStopped.
        videoStreamHolder.getStream().notifyPreviewStopped();
    }

    @Override
    public void onCaptureBuffer(byte[] data, int size) {
        // Raw capture buffers go straight to the listener on the capturing thread, never via the
        // handler, so the listener must cope with that thread.
        if (listener != null) {
            listener.onAudioData(data, size);
        }
    }

    @Override
    public void onAudioCaptureError(int errorCode) {
        if (listener != null) {
            listener.onAudioCaptureError(errorCode);
        }
    }

    @Override
    public void onAudioCaptureSuccess() {
        if (listener != null) {
            listener.onAudioCaptureSuccess();
        }
    }

    @Override
    public void onAutoBitrate(int maxBitrate, int minBitrate, int step, boolean forceChange) {
        if (listener != null) {
            listener.onAutoBitrate(maxBitrate, minBitrate, step, forceChange);
        }
    }

    @Override
    public void onCameraStart(final CameraParam cameraParams) {
        // Camera, capture-error, quality, link, publish, start and stop events are posted to the
        // handler when one is set; the detection and audio callbacks here and above are not.
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    notifyCameraStart(cameraParams);
                }
            });
        } else {
            notifyCameraStart(cameraParams);
        }
    }

    @Override
    public void onCaptureError(final CaptureError error) {
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    notifyCaptureError(error);
                }
            });
        } else {
            notifyCaptureError(error);
        }
    }

    @Override
    public void onCaptureVolume(int volume) {
        if (listener != null) {
            listener.onCaptureVolume(volume);
        }
    }

    @Override
    public void onCartoonResult(boolean done) {
        if (listener != null) {
            listener.onCartoonResult(done);
        }
    }

    @Override
    public void onCloudStreamTaskRes(String cloudStreamWatchUrl, Map<String, String> result) {
        if (listener != null) {
            listener.onCloudStreamTaskRes(cloudStreamWatchUrl, result);
        }
    }

    @Override
    public void onCloudStreamTaskResFail(String cloudStreamWatchUrl, int codeErr, int subErrCode, Map<String, String> result, String errMsg) {
        if (listener != null) {
            listener.onCloudStreamTaskResFail(cloudStreamWatchUrl, codeErr, subErrCode, result, errMsg);
        }
    }

    @Override
    public void onFaceGestureResult(boolean isStart, int trackCount, int angle) {
        if (listener != null) {
            listener.onFaceGestureResult(isStart, trackCount, angle);
        }
    }

    @Override
    public void onFaceResult(STFaceData faceData) {
        if (listener != null) {
            listener.onFaceResult(faceData);
        }
    }

    @Override
    public void onGestureResult(int gestureCode) {
        if (listener != null) {
            listener.onGestureResult(gestureCode);
        }
    }

    @Override
    public void onHuyaQualityInfo(final int streamNo, final int callbackType, final boolean callbackExtra, final int callbackExtra1) {
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    notifyQualityInfo(streamNo, callbackType, callbackExtra, callbackExtra1);
                }
            });
        } else {
            notifyQualityInfo(streamNo, callbackType, callbackExtra, callbackExtra1);
        }
    }

    @Override
    public void onLinkBreak(final int code) {
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    notifyLinkBreak(code);
                }
            });
        } else {
            notifyLinkBreak(code);
        }
    }

    @Override
    public void onPublishSuccess() {
        if (handler != null) {
            // Posting the shared Runnable means repeated success events queue the same object
            // several times, and each run delivers one callback.
            handler.post(publishSuccessRunnable);
        } else {
            publishSuccessRunnable.run();
        }
    }

    @Override
    public void onRtmpQualityInfo(final int streamNo, final int callbackType, final int extra, final int extra1) {
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    notifyRtmpQualityInfo(streamNo, callbackType, extra, extra1);
                }
            });
        } else {
            notifyRtmpQualityInfo(streamNo, callbackType, extra, extra1);
        }
    }

    @Override
    public void onStartResult(final int code) {
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    notifyStartResult(code);
                }
            });
        } else {
            notifyStartResult(code);
        }
    }

    @Override
    public void onStickerEventCallback(String event, String message, int code, Map<String, String> extraMsg) {
        if (listener != null) {
            listener.onStickerEventCallback(event, message, code, extraMsg);
        }
    }

    @Override
    public void onStopResult(final int resultCode) {
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    notifyStopResult(resultCode);
                }
            });
        } else {
            notifyStopResult(resultCode);
        }
    }

    public AudioStreamManager getAudioPipeline() {
        return audioPipeline;
    }

    public void modifyCloudStreamTask(String cloudStreamWatchUrl, Map<String, String> extra) {
        mediaSender.modifyCloudStreamTask(cloudStreamWatchUrl, extra);

        // The listener is told about the change right after the message is queued, before the
        // sender thread has applied it.
        if (listener != null) {
            listener.onStreamTaskChange(cloudStreamWatchUrl, extra);
        }
    }

    public final void notifyError(final int type, final int code, final String message) {
        // The listener null check is repeated inside the Runnable because the listener may be
        // replaced between posting and running.
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onError(type, code, message);
                    }
                }
            });
        } else {
            if (listener != null) {
                listener.onError(type, code, message);
            }
        }
    }

    public final void notifyCameraStart(CameraParam cameraParams) {
        if (listener != null) {
            listener.onCameraStart(cameraParams);
        }
    }

    public void notifyCaptureError(CaptureError error) {
        if (listener != null) {
            listener.onCaptureError(error);
        }
    }

    /**
     * The handler may be null; with no handler every normally posted event is delivered
     * synchronously on the thread that raised it.
     */
    public void setListener(Listener listener, @Nullable Handler handler) {
        this.listener = listener;
        this.handler = handler;
    }

    public final void notifyQualityInfo(int streamNo, int callbackType, boolean callbackExtra, int callbackExtra1) {
        if (listener != null) {
            listener.onHuyaQualityInfo(streamNo, callbackType, callbackExtra, callbackExtra1);
        }
    }

    public final void notifyLinkBreak(int code) {
        if (listener != null) {
            listener.onLinkBreak2(code);
        }
    }

    public final void notifyRtmpQualityInfo(int streamNo, int callbackType, int extra, int extra1) {
        if (listener != null) {
            listener.onRtmpQualityInfo(streamNo, callbackType, extra, extra1);
        }
    }

    /**
     * Audio focus is requested only when a listener is present and audioFocusOnStart is true, for
     * every start result including failures.
     */
    public void notifyStartResult(int code) {
        if (listener != null) {
            listener.onStartResult2(code);
            if (audioFocusOnStart) {
                audioFocusManager.requestAudioFocus();
            }
        }
    }

    public final void notifyStopResult(int resultCode) {
        if (listener != null) {
            listener.onStopResult2(resultCode);
        }
    }

    public final void notifyUploadVideo(long pts) {
        if (listener != null) {
            listener.onUploadVideo(pts);
        }
    }

    /**
     * Stops media first, then stops the video stream with a null argument; the client can be
     * restarted afterwards because the sender's state is cleared.
     */
    public void release4() {
        LogHelper2.info(TAG, "BaseClient release:" + Log.getStackTraceString(new Throwable()));
        stopPushMedia();
        videoStreamHolder.getStream().stopStream(null);
    }

    @Override
    public void onVideoBitrateChange(int bitrate) {
        // The incoming value is multiplied by 1000 before it reaches the stream, e.g. 1500 becomes
        // 1,500,000.
        videoStreamHolder.getStream().adjustBitRate(bitrate * 1000);

    }

    @Override
    public void onFrameRateChange(int frameRate) {
        videoStreamHolder.getStream().adjustFrameRate(frameRate);
    }

    @Override
    public void onVideoRequireAnIFrame() {
        videoStreamHolder.getStream().requireIFrame();
    }

    // 相对于基准时间戳的时间，不小于 0
    public final long toRelativeTimestamp(long pts) {
        // Timestamps earlier than the base clamp to 0 instead of going negative; e.g. base 2000
        // and pts 2300 give 300.
        return Math.max(pts - baseTimestamp, 0);
    }

    @Override
    public void onVpLinkError() {
        if (handler != null) {
            handler.post(vpLinkErrorRunnable);
        } else {
            vpLinkErrorRunnable.run();
        }
    }

    @Override
    public void onVpLinkSuccess() {
        if (handler != null) {
            handler.post(vpLinkSuccessRunnable);
        } else {
            vpLinkSuccessRunnable.run();
        }
    }

    /**
     * Callback surface for the client's owner; which methods arrive on the handler thread and
     * which on the raising thread is decided by BaseClient's dispatch methods above.
     */
    public interface Listener {
        /**
         * 错误事件回调。
         *
         * @param errorType  错误类型
         * @param errorCode  错误码
         * @param errorTrace 错误描述
         */
        void onError(int errorType, int errorCode, String errorTrace);

        /**
         * 推流结果回调。
         *
         * @param code 结果码
         */
        void onStartResult2(int code);

        /**
         * 结束回调。
         *
         * @param resultCode 结果码
         */
        void onStopResult2(int resultCode);

        /**
         * 网络质量回调
         *
         * @param streamNo       流编号
         * @param callbackType   回调类型
         * @param callbackExtra  附加信息1
         * @param callbackExtra1 附加信息2
         */
        void onHuyaQualityInfo(int streamNo, int callbackType, boolean callbackExtra, int callbackExtra1);

        void onRtmpQualityInfo(int streamNo, int callbackType, int extra, int extra1);

        /**
         * 断线回调
         *
         * @param code 断线码
         */
        void onLinkBreak2(int code);

        void onCaptureError(CaptureError error);

        void onAudioCaptureError(int errorCode);

        void onAudioCaptureSuccess();

        void onCaptureVolume(int volume);

        void onCameraStart(CameraParam cameraParams);

        void onEglContextResult(long glcontext);

        void onPublishSuccess();

        void onUploadVideo(long pts);

        void onVpLinkError();

        void onVpLinkSuccess();

        void onCloudStreamTaskResFail(String cloudStreamWatchUrl, int codeErr, int subErrCode, Map<String, String> result, String errMsg);

        void onCloudStreamTaskRes(String cloudStreamWatchUrl, Map<String, String> result);

        void onStreamTaskChange(String task, Map<String, String> extra);

        void onAudioData(byte[] data, int dataSize);

        void onAutoBitrate(int maxBitrate, int minBitrate, int step, boolean forceChange);

        void onCartoonResult(boolean done);

        void onFaceResult(STFaceData faceData);

        void onFaceGestureResult(boolean isStart, int trackCount, int angle);

        void onStickerEventCallback(String event, String message, int code, Map<String, String> extraMsg);

        //当匹配到相应的手势后触发回调
        void onGestureResult(int gestureCode);
    }
}
