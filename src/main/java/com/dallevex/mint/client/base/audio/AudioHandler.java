/*
 * Runs an audio capture-and-encode pipeline on the thread of the Looper it is built with, driven
 * by Message codes in handleMessage. A ConstructionProvider must be set (code 1) before
 * startStream (code 2) builds the encoder, capture device and frame helpers from a
 * ScreenCaptureConfig, and capture is then started with code 4. PCM arrives through onCaptureData
 * or, for external audio, pushAudioData, and dispatchCaptureData sends it to a CollectBuffer
 * feeding the encoder, to an AudioDoubleFrame, or straight on. Every path ends in onEncodedData,
 * which wraps the bytes in a ByteBlock for the Listener, while dataEnabled and captureActive
 * decide which source feeds the pipeline.
 */
package com.dallevex.mint.client.base.audio;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.dallevex.mint.capture.api.audio.IAudioCapture;
import com.dallevex.mint.common.encode.AudioEncoderListener;
import com.dallevex.mint.common.encode.IAudioEncoder;
import com.dallevex.mint.encode.api.audio.AdtsPacket;

import java.nio.ByteBuffer;

import app.core.AppContext;
import app.core.ScreenCaptureConfig;
import app.core.ByteBlock;
import app.core.LogHelper2;
import app.core.TimeUtils2;
import app.core.TrackerHub;

/**
 * Acts as the listener of the capture device, the CollectBuffer, the encoder and the
 * AudioDoubleFrame, so all their callbacks come back into this one object.
 */
public class AudioHandler extends Handler implements IAudioCapture.Listener, CollectBuffer.Listener
        , AudioEncoderListener, AudioDoubleFrame.Listener{


    /**
     * Receives the pipeline's output: frames via onEncodedFrame, raw capture buffers, volume,
     * capture errors and status codes; it is taken from config.audioListener in startStream.
     */
    public interface Listener {
        void onEncodedFrame(ByteBlock byteBlock);
        void onAudioCaptureSuccess();
        void onAudioCaptureError(int errorCode);
        void onStatusChanged(int type, int status, String info);
        void onCaptureBuffer(byte[]buffer, int len);
        void onCaptureVolume(int volume);
    }

    //音频编码、采集设备创建工厂
    public interface ConstructionProvider {
        IAudioEncoder createEncoder(int type);
        IAudioCapture createCapture(int type, int sampleRate, Context context);
    }


    /**
     * Set by startStream and not cleared by stopStream; setMicVolume, setLoopBackVolume,
     * updateLinkState and setAudioRecordSourceType write their values into it, so startCapture and
     * updateMicRemix apply them again later.
     */
    public ScreenCaptureConfig mConfig;

    //编码器
    public IAudioEncoder mAudioEncode;

    //音频采集
    public IAudioCapture mAudioCapture;
    public Listener mListener;

    /**
     * Created in startStream only when needAdts is set and hwLcAac is not; while it is non-null,
     * onAudioEncoded passes every encoder output through it.
     */
    public AdtsPacket adtsPacket;

    //采集缓存收集编码
    public CollectBuffer mCollectBuffer;

    //两帧音频合并成一个输出
    public AudioDoubleFrame mDoubleFrame;

    /**
     * Set through message code 1 and cleared by stopStream, so each new startStream needs the
     * provider set again first.
     */
    public ConstructionProvider mConstructionProvider;

    //数据推流开关
    public boolean dataEnabled;

    //数据推流是否真实开始
    public boolean captureActive;

    /**
     * Logs the call stack that created this handler.
     */
    public AudioHandler(Looper looper) {
        super(looper);
        LogHelper2.info("AudioHandler", "new AudioHandler from:" + Log.getStackTraceString(new Throwable()));
    }

    /**
     * 暂停播放
     * @param isOn false：暂停; true:播放
     */
    public final void setRenderCaptureOn(boolean isOn) {
        // The field is read once into a local so the null check and the call use the same
        // reference; the other setters below follow the same pattern.
        IAudioCapture audioCapture = mAudioCapture;
        if (audioCapture == null) {
            return;
        }
        audioCapture.setRenderCaptureOn(isOn);
    }

    /**
     * @param volume：设置播放音量
     */
    public final void setSpeakerVolume(int volume) {
        IAudioCapture audioCapture = mAudioCapture;
        if (audioCapture == null) {
            return;
        }
        audioCapture.setSpeakerVol(volume);
    }


    //开始音频采集
    public final void startCapture() {

        // startStream must have run first to set mConfig and mAudioCapture; otherwise the start is
        // reported to TrackerHub with code -1 and nothing starts.
        ScreenCaptureConfig config = mConfig;
        IAudioCapture audioCapture = mAudioCapture;
        //非空判断
        if (config == null || audioCapture == null) {
            LogHelper2.error("AudioHandler", "startCapture mConfig is null");
            TrackerHub.getInstance().captureStart(false, -1, "IAudioCapture为空");
            return;
        }

        TrackerHub.getInstance().captureStart(false, 0, audioCapture.getClass().getSimpleName() + " start");

        audioCapture.setMicVolume(config.micVolume);
        audioCapture.start(config.sampleRate, config.channels, config.bitsPerSample);

        // Mixing is started only after the device itself has started, using the loop-back volume
        // held in mConfig.
        if (config.micRemix) {
            audioCapture.setLoopBackVolume(config.loopBackVolume);
            audioCapture.startMicRemix(true, config.mediaProjection, config.replayKitBundleId, config.projectionIntent, config.linking, config.enabledAudioSources);
        }

    }

    public final void startRender() {
        IAudioCapture audioCapture = mAudioCapture;
        if (audioCapture == null) {
            return;
        }
        audioCapture.startRender();
    }

    /**
     * 开始推流
     */

    public final void startStream(ScreenCaptureConfig config) {

        TrackerHub.getInstance().captureConfigInit(false, 0, "");

        LogHelper2.info("AudioHandler", "startStream,mMicRemix:" + config.micRemix + ",hwLcAac:" + config.hwLcAac + ",isHardEncode:" + config.isHardEncode);

        mConfig = config;
        // Both flags are cleared, so external audio from pushAudioData is ignored until
        // updateStreamState(1) sets dataEnabled again.
        dataEnabled = false;
        captureActive = false;

        // Hardware-encode mode: PCM is gathered by a CollectBuffer into 4096-byte blocks and fed
        // to the encoder through onBufferFull; this mode takes priority over useDoubleFrame.
        if (mConfig.isHardEncode) {
            mCollectBuffer = new CollectBuffer();
            mCollectBuffer.setListener(this);
            ConstructionProvider constructionProvider = mConstructionProvider;

            if(constructionProvider == null) {
                LogHelper2.error("AudioHandler", "createEncoder mConstructionProvider is null");
                return;
            }

            // hwLcAac picks encoder type 1, otherwise type 0.
            int encoderType = config.hwLcAac ? 1 : 0;

            // An encoder left from an earlier stream is kept and started again instead of being
            // replaced; only stopStream clears it.
            if (mAudioEncode != null) {
                LogHelper2.error("AudioHandler", "mAudioEncode is not null");
            } else {
                mAudioEncode = constructionProvider.createEncoder(encoderType);
            }

            // The encoder reports back through onAudioEncoded on this object.
            mAudioEncode.setListener(this);
            mAudioEncode.start(mConfig.encodeBitRate, mConfig.needAdts);

        } else if (mConfig.useDoubleFrame) {
            // Without hardware encoding, useDoubleFrame makes captured PCM go out in merged pairs
            // through onFrameReady.
            mDoubleFrame = new AudioDoubleFrame(this);
            mDoubleFrame.reset();
        }
        // With hwLcAac no AdtsPacket is made and onAudioEncoded forwards encoder output as it
        // comes; needAdts was already passed to the encoder's start.
        if (mConfig.needAdts) {
            if (!config.hwLcAac) {
                adtsPacket = new AdtsPacket();
                LogHelper2.info("AudioHandler", "new AdtsPacket");
            }
        }

        // Checked again here because the non-hardware paths reach this point without the earlier
        // check; with no provider no capture device is created.
        ConstructionProvider constructionProvider = mConstructionProvider;
        if (constructionProvider == null) {
            LogHelper2.error("AudioHandler", "startStream mConstructionProvider is null");
            TrackerHub.getInstance().captureConfigInit(true, -1, "Audio provider为空");
            return;
        }

        TrackerHub.getInstance().captureInit(false, 0,"");

        // audioSrc becomes -1 when config.emptyCapture is set; channelLayout stays 0, and the two
        // go to createCapture as its type and sampleRate arguments.
        int audioSrc = 0;
        int channelLayout = 0;
        if (config.emptyCapture)
            audioSrc = -1;

        TrackerHub.getInstance().captureInit(false, 1, (config.emptyCapture ? "空" : "") + "音频采集创建");
        mAudioCapture = constructionProvider.createCapture(audioSrc, channelLayout, AppContext.getInstance().getApplication());

        TrackerHub.getInstance().captureInit(false, 2, mAudioCapture.getClass().getSimpleName() + "初始化");
        // The device is initialised with the AudioRecord source type before this object registers
        // as its listener.
        mAudioCapture.init(config.audioRecordSourceType);
        mAudioCapture.setListener(this);


        // mListener is replaced last, so until here callbacks reach the previous stream's
        // listener, or none on the first start.
        mListener = config.audioListener;
    }


    //停止采集
    public final void stopCapture() {
        IAudioCapture audioCapture = mAudioCapture;
        if (audioCapture != null) {
            audioCapture.stop();
        }
    }


    public final void stopRender() {
        IAudioCapture audioCapture = mAudioCapture;
        if (audioCapture == null) {
            return;
        }
        audioCapture.stopRender();
    }

    /**
     * 停止推流
     */
    public  void stopStream() {

        LogHelper2.info("AudioHandler", "stopStream");

        // Clearing the provider means setConstructionProvider must be called again before the next
        // startStream.
        mConstructionProvider = null;

        IAudioCapture audioCapture = mAudioCapture;
        // The field is cleared before stopping, so later setters and pushAudioData see no device
        // and return early.
        mAudioCapture = null;

        if (null != audioCapture) {
            // The device is stopped before unInit.
            audioCapture.stop();
            audioCapture.unInit();
        }

        IAudioEncoder audioEncode = mAudioEncode;
        if (null != audioEncode) {
            audioEncode.stop();
            mAudioEncode = null;
        }

        // The frame merger is reset and dropped, and adtsPacket and mCollectBuffer are cleared, so
        // the next startStream builds new ones; mConfig, mListener and dataEnabled are left as
        // they are.
        AudioDoubleFrame doubleFrame = mDoubleFrame;
        if (doubleFrame != null) {
            doubleFrame.resetState();
            mDoubleFrame = null;
        }
        adtsPacket = null;
        mCollectBuffer = null;
    }


    //更新混音功能
    public final void updateMicRemix() {
        // Applies mConfig's mic volume and micRemix flag to a running device: mixing is started
        // with the stored loop-back volume when micRemix is true and stopped otherwise.
        IAudioCapture audioCapture = mAudioCapture;
        ScreenCaptureConfig config = mConfig;

        if (config == null || audioCapture == null) {
            LogHelper2.error("AudioHandler", "updateMicRemix mConfig is null");
            return;
        }
        audioCapture.setMicVolume(config.micVolume);
        if (config.micRemix) {
            audioCapture.setLoopBackVolume(config.loopBackVolume);
            audioCapture.startMicRemix(true, config.mediaProjection, config.replayKitBundleId, config.projectionIntent, config.linking, config.enabledAudioSources);
        } else {
            audioCapture.stopMicRemix();
        }
    }

    //更新连麦状态
    public final void updateLinkState(boolean linking) {
        IAudioCapture audioCapture =  mAudioCapture;
        ScreenCaptureConfig config = mConfig;

        if (config == null || audioCapture == null) {
            LogHelper2.error("AudioHandler", "updateMicRemix mConfig is null");
            return;
        }
        // Storing linking in mConfig means later startMicRemix calls from startCapture or
        // updateMicRemix pass the new state.
        config.linking = linking;
        audioCapture.updateLinkState(linking);
    }

    //编码数据回调
    public final void onEncodedData(byte[] encodeBuffer, int encodeBufferLength,
                               long timestamp, boolean isKeyFrame) {

        // Final step of every path: raw PCM, merged pairs and encoded frames all arrive here and
        // are wrapped in a ByteBlock; with no Listener the frame is logged and dropped.
        Listener listener = mListener;

        if (null == listener) {
            LogHelper2.error("AudioHandler", "onEncodedData mListener == null");
            return;
        }

        ByteBlock byteBlock = new ByteBlock(encodeBuffer, encodeBufferLength, timestamp, isKeyFrame);
        listener.onEncodedFrame(byteBlock);
    }

    //双帧合并输出
    @Override
    public void onFrameReady(byte[] data, int len, long ts) {
        // Merged pairs are always sent with isKeyFrame false.
        onEncodedData(data, len, ts, false);
    }

    @Override
    public void onBufferFull(byte[] data, int len, long ts) {

        IAudioEncoder audioEncode = mAudioEncode;
        if (audioEncode == null) {
            LogHelper2.error("AudioHandler", "onCollectBufferResult, mAudioEncode == null");
            return;
        }

        // Each 4096-byte block from CollectBuffer goes to the encoder with the timestamp
        // CollectBuffer gave it.
        audioEncode.pushPcmData(data, len, ts);
    }

    //编码器输出数据
    @Override
    public void onAudioEncoded(byte[] encodeBuffer, int encodeBufferLength, long timestamp, boolean isKeyFrame) {

        // When an AdtsPacket exists the frame is replaced by the array addAdtsTo returns, and that
        // array's full length is reported.
        if (adtsPacket != null) {
            byte[] adtsBytes = adtsPacket.addAdtsTo(encodeBuffer, encodeBufferLength);
            onEncodedData(adtsBytes, adtsBytes.length, timestamp, isKeyFrame);

        } else {
            onEncodedData(encodeBuffer, encodeBufferLength,timestamp, isKeyFrame);
        }
    }

    public final void clearAudio(String audioId) {
        IAudioCapture audioCapture = mAudioCapture;
        if (audioCapture == null) {
            return;
        }

        audioCapture.clearAudio(audioId);
    }

    /**
     *
     * @param data :数据拷贝
     * @param len :数据长度
     * @param ts ：时间戳信息
     */

    public final void dispatchCaptureData(byte[]data, int len, long ts) {
        // The first stage present wins: CollectBuffer in hardware-encode mode, else
        // AudioDoubleFrame, else the PCM goes straight out as a non-key frame. ts is used only on
        // that last path; the other two stamp blocks with their own clock readings.
        CollectBuffer collectBuffer = mCollectBuffer;
        if (collectBuffer != null) {
            collectBuffer.feed(data, len);
        } else {
            AudioDoubleFrame frame = mDoubleFrame;
            if (frame != null) {
                frame.onData(data, len);
            } else {
                onEncodedData(data, len, ts, false);
            }
        }
    }

    @Override
    public void onAudioCaptureSuccess() {
        Listener listener = mListener;
        if (listener != null) {
            listener.onAudioCaptureSuccess();
        }
    }

    @Override
    public void onCaptureData(byte[] buffer, int length, long timestamp) {

        Listener listener = mListener;
        if (listener != null) {
            // The Listener gets every raw device buffer, even when the buffer is not dispatched
            // below.
            listener.onCaptureBuffer(buffer, length);
        }

        // Once pushAudioData has set captureActive, device data stops entering the pipeline and
        // only external audio is dispatched.
        if (captureActive) {
            return;
        }
        dispatchCaptureData(buffer, length, timestamp);
    }

    @Override
    public void onCaptureError(int err) {

        LogHelper2.error("AudioHandler", "onCaptureError:" + err);

        Listener listener = mListener;
        if (listener != null) {
            listener.onAudioCaptureError(err);
        }
    }

    @Override
    public void onCaptureVolume(int volume) {
        Listener listener = mListener;
        if (listener != null) {
            listener.onCaptureVolume(volume);
        }
    }

    @Override
    public void onNeedRestartCapture() {
        IAudioCapture audioCapture = mAudioCapture;
        if (audioCapture != null) {
            // Passes the device's restart request back to the same device.
            audioCapture.restartCapture();
        }
    }

    //设置变声类型
    public final void setAudioKitChangePlusType(IAudioCapture.ChangePlusType type) {
        IAudioCapture audioCapture = mAudioCapture;
        if (audioCapture == null) {
            return;
        }
        audioCapture.setAudioKitChangePlusType(type);
    }

    //设置声音性别
    public final void setAudioKitGender(IAudioCapture.Gender gender) {
        IAudioCapture audioCapture = mAudioCapture;
        if (audioCapture == null) {
            return;
        }
        audioCapture.setAudioKitGender(gender);
    }

    //设置音高
    public final void setAudioKitPitchParam(int pitch) {
        IAudioCapture audioCapture = mAudioCapture;
        if (audioCapture == null) {
            return;
        }
        audioCapture.setAudioKitPitchParam(pitch);
    }

    //设置混响
    public final void setAudioKitReverbType(IAudioCapture.ReverbType type) {
        IAudioCapture audioCapture = mAudioCapture;
        if (audioCapture == null) {
            return;
        }
        audioCapture.setAudioKitReverbType(type);
    }

    public final void setAudioRecordSourceType(int audioSource) {
        IAudioCapture audioCapture = mAudioCapture;
        ScreenCaptureConfig config = mConfig;

        if (config == null || audioCapture == null) {
            LogHelper2.error("AudioHandler", "updateMicRemix mConfig is null");
            return;
        }
        // Stored in mConfig too, so the config reflects the source now in use.
        config.audioRecordSourceType = audioSource;
        audioCapture.setAudioRecordSourceType(audioSource);
    }

    public final void setAudioVolume(String audioId, int percent) {
        IAudioCapture audioCapture = mAudioCapture;
        if (audioCapture == null) {
            return;
        }

        audioCapture.setAudioVolume(audioId, percent);
    }

    public final void setConstructionProvider(ConstructionProvider mp) {
        mConstructionProvider = mp;
    }

    //回声消除
    public final void setEchoCancellationOn(boolean isOn) {
        IAudioCapture audioCapture = mAudioCapture;
        if (audioCapture == null) {
            return;
        }
        audioCapture.setEchoCancellationOn(isOn);
    }

    //连麦音量
    public final void setLoopBackVolume(int volume) {
        IAudioCapture audioCapture = mAudioCapture;
        ScreenCaptureConfig config = mConfig;

        if (config == null || audioCapture == null) {
            LogHelper2.error("AudioHandler", "setLoopBackVolume mConfig is null");
            return;
        }
        // When micRemix is off the call is ignored entirely: neither mConfig nor the device is
        // changed.
        if (config.micRemix) {
            config.loopBackVolume = volume;
            audioCapture.setLoopBackVolume(volume);
        }
    }

    //麦音量
    public final void setMicVolume(int volume) {
        IAudioCapture audioCapture = mAudioCapture;
        ScreenCaptureConfig config = mConfig;

        if (config == null || audioCapture == null) {
            LogHelper2.error("AudioHandler", "setMicVolume mConfig is null");
            return;
        }
        config.micVolume = volume;
        audioCapture.setMicVolume(volume);
    }

    public final void setMuteMode(boolean mute) {
        IAudioCapture audioCapture = mAudioCapture;
        if (audioCapture == null) {
            return;
        }
        audioCapture.setMuteMode(mute);
        // Status 2004 is reported for mute and 2003 for unmute, with module 0 and empty info.
        notifyStatus(0, mute ? 2004 : 2003, "");
    }

    /**
     * Forwards a status change to the Listener; it is dropped when none is set.
     */
    public final void notifyStatus(int module, int status, String info) {
        Listener listener = mListener;
        if (listener != null) {
            listener.onStatusChanged(module, status, info);
        }
    }

    public ScreenCaptureConfig getConfig() {
        return mConfig;
    }

    public IAudioCapture.Gender getAudioKitGender() {
        IAudioCapture audioCapture = mAudioCapture;
        if (audioCapture == null) {
            // Null when no device exists, such as before startStream or after stopStream.
            return null;
        }
        return audioCapture.getAudioKitGender();
    }

    @Override
    public void handleMessage(Message msg) {
        // msg.what selects the action; codes without a case, such as 11 or 15, are ignored. Where
        // obj is cast to Boolean or Integer it must be non-null, since unboxing null throws.
        int type = msg.what;
        Object data = msg.obj;

        switch (type) {

            /**
             *  type=1 设置mConstructionProvider
             */
            case 1:
                setConstructionProvider((ConstructionProvider) data);
                break;
            /**
             *  type=2 开始推流
             */
            case 2:
                startStream((ScreenCaptureConfig) data);
                break;
            /**
             *  type=3 停止音频采集编码线程
             */
            case 3:
            {
                // Quits the Looper of the thread handling this message, so no later messages are
                // processed; the stream is not stopped here.
                Looper looper = Looper.myLooper();
                if (null != looper) {
                    LogHelper2.info("AudioHandler", "AudioHandler quit looper.");
                    looper.quit();
                } else {
                    LogHelper2.info("AudioHandler", "AudioHandler looper is null.");
                }
            }
            break;
            /**
             *  type=4 开始音频采集
             */
            case 4:
                startCapture();
                break;
            /**
             *  type=5 停止音频采集
             */
            case 5:
                stopCapture();
                break;
            /**
             *  type=6 开始播放端音频采集
             */
            case 6:
                startRender();
                break;
            /**
             *  type=7 停止播放端音频采集
             */
            case 7:
                stopRender();
                break;
            /**
             *  type=8 清理音频
             */
            case 8: {
                clearAudio((String) data);
            }
            break;
            /**
             *  type=9 设置音量
             */
            case 9: {
                // obj must be an Object[] holding the audio id String at index 0 and the percent
                // Integer at index 1.
                Object[] arrays = (Object[]) data;
                setAudioVolume((String) arrays[0], (Integer) arrays[1]);
            }
            break;
            /**
             *  type=10 设置播放端音量
             */
            case 10:
                setSpeakerVolume((Integer) data);
                break;
            /**
             *  type=12 开始渲染音频
             */
            case 12:
                setRenderCaptureOn((Boolean) data);
                break;
            /**
             *  type=13 开始连麦
             */
            case 13:
                setAnchorLinkStarted((Boolean) data);
                break;
            /**
             *  type=14 静音模式开关
             */
            case 14:
                setMuteMode((Boolean) data);
                break;
            case 16:
                setAudioKitReverbType((IAudioCapture.ReverbType) data);
                break;
            case 17:
                setAudioKitChangePlusType((IAudioCapture.ChangePlusType) data);
                break;
            case 18:
                // The pitch comes in arg1, not obj.
                setAudioKitPitchParam(msg.arg1);
                break;
            case 19:
                setAudioKitGender((IAudioCapture.Gender) data);
                break;
            case 20:
                setHeadSetConnected((Boolean) data);
                break;
            /**
             *  type=21 回音消除开关
             */
            case 21:
                setEchoCancellationOn((Boolean) data);
                break;
            case 22:
                setAecEnabled((Boolean) data);
                break;
            case 23:
                setAecType((Integer) data);
                break;
            /**
             *  type=24 更新混音
             */
            case 24:
                updateMicRemix();
                break;
            /**
             *  type=25 更新连麦状态
             */
            case 25:
                updateLinkState((Boolean) data);
                break;
            /**
             *  type=26 设置麦克风音量
             */
            case 26:
                setMicVolume((Integer) data);
                break;
            /**
             *  type=27 设置连麦音量
             */
            case 27:
                setLoopBackVolume((Integer) data);
                break;
            /**
             *  type=28 设置麦克风&&连麦音量
             */
            case 28:
                // arg1 is the mic volume and arg2 the loop-back volume; the loop-back part is
                // ignored when micRemix is off.
                setMicVolume(msg.arg1);
                setLoopBackVolume(msg.arg2);
                break;
            /**
             *  type=29 设置 Android AudioRecord的采样源
             */
            case 29:
                setAudioRecordSourceType((Integer) data);
                break;
            /**
             *  type=30 更新推流状态
             */
            case 30:
                // The state comes in arg1.
                updateStreamState(msg.arg1);
                break;
            /**
             *  type=31 重置推流状态
             */
            case 31:
                resetStreamState();
                break;
        }

    }

    public final void updateStreamState(int state) {
        // Only state 1 with useExternalAudio enables external data, leaving captureActive as it
        // is; any other state, or state 1 without useExternalAudio, clears both flags so device
        // capture feeds the pipeline again.
        if (state == 1) {
            ScreenCaptureConfig config = mConfig;
            if (config != null && config.useExternalAudio) {
                dataEnabled = true;
                return;
            }
        }

        dataEnabled = false;
        captureActive = false;
    }

    public final void resetStreamState() {
        dataEnabled = false;
        captureActive = false;
    }

    public final void setHeadSetConnected(boolean state) {
        IAudioCapture audioCapture = mAudioCapture;
        if (audioCapture == null) {
            return;
        }
        audioCapture.onHeadSetConnected(state);
    }


    public final void setAecEnabled(boolean enable) {
        IAudioCapture audioCapture = mAudioCapture;
        if (audioCapture == null) {
            return;
        }
        audioCapture.setAecSwitch(enable);
    }

    public final void setAecType(int type) {
        IAudioCapture audioCapture = mAudioCapture;
        if (audioCapture == null) {
            return;
        }
        audioCapture.setAecType(type);
    }

    public final void setAnchorLinkStarted(boolean state) {
        IAudioCapture audioCapture = mAudioCapture;
        if (audioCapture == null) {
            return;
        }
        audioCapture.setAnchorLinkStarted(state);
    }

    public  int pushAudioData(final String audioId, final ByteBuffer data, final byte[] buffer,
                              final int size, final int timeOffset, final int tid, final int oflags) {

        // Without a device nothing is dispatched or forwarded and 0 is returned.
        if (null == mAudioCapture) {
            return 0;
        }

        // External bytes enter the pipeline only while dataEnabled is set; the first such call
        // sets captureActive, which stops onCaptureData from dispatching device audio. size is
        // used as the byte count of buffer.
        if (buffer != null && dataEnabled) {
            if (!captureActive) {
                captureActive = true;
            }
            dispatchCaptureData(buffer, size, TimeUtils2.monotonicMillis());
        }
        // The ByteBuffer goes to the device in every case, whether or not buffer was dispatched,
        // and the device's return value is returned.
        return mAudioCapture.setAudioData(audioId, data, size, timeOffset, tid, oflags);
    }

    @Override
    public void onLinkCaptureData(byte[] buffer, int length, long timeStamp) {

    }

}
