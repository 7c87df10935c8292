/*
 * Wraps a native audio engine, reached through the handle in mPtr, that handles capture, playback,
 * voice effects and remixing of mic and system audio. The native side writes PCM into the two
 * direct buffers handed over in initAudio, then calls onAudioEngineDataCallback with byte offsets.
 * That callback copies each range into a reused array and forwards it to the Listener. Calls must
 * run in order: init creates the handle and loads the model, start begins capture, stop ends
 * capture and remix, and unInit frees the handle. Most setters do nothing while mPtr is 0, and the
 * atomics keep the capture phase, error deduplication and remix state.
 */
package com.dallevex.mint.capture.audio;

import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjection;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.dallevex.mint.capture.api.audio.IAudioCapture;

import hy.org.webrtc.voiceengine.AudioRecordSubmix;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import app.core.AppContext;
import com.dallevex.mtp.utils.FileUtils;
import app.core.HeadsetUtils;
import app.core.LogHelper2;
import app.core.LogThrottle;
import app.core.ThrottledLogger;
import app.core.TimeUtils2;
import app.core.TrackerHub;

public class AudioEngineJni {
    public static final String TAG = "AudioEngineJni";

    static {
        // Both libraries load once, when the class is initialized, so the native methods below
        // resolve before any instance exists; a failed load surfaces as an UnsatisfiedLinkError at
        // that point.
        System.loadLibrary("audiomedia");
        System.loadLibrary("hyaudiokit");
    }

    /**
     * The arrays passed to onCaptureData and onLinkCaptureData are mLiveCache and mLinkCache,
     * which are overwritten on every callback, so a listener must copy any bytes it keeps past the
     * call.
     */
    public interface Listener {
        void onCaptureData(byte[] buffer, int size, long timestamp);

        void onLinkCaptureData(byte[] buffer, int size, long timestamp);

        void onCaptureVolume(int volume);

        void onCaptureError(int error);

        void onAudioCaptureSuccess();
    }

    /**
     * Held weakly so the engine does not keep the Context alive; init refuses to run once it has
     * been cleared.
     */
    public final WeakReference<Context> mContext;
    /**
     * Direct buffers given to initAudio with their capacity; native code fills them and reports
     * the valid range by offset in each data callback.
     */
    public ByteBuffer mLiveBuffer;
    public ByteBuffer mLinkBuffer;

    public Listener mListener;

    public ThrottledLogger mTimeLog = new ThrottledLogger(TAG, 10000L);
    public ThrottledLogger mSubmixTimeLog = new ThrottledLogger(TAG, 10000L);

    /**
     * Each shared buffer is 40960 bytes, while each callback range is copied into an 8192-byte
     * cache, so a single reported range must not exceed 8192 bytes.
     */
    public static final int CAPTURE_BUFFER_CAPACITY = 10240 * 4;
    public static final int CAPTURE_CACHE_CAPACITY = 8192;
    public byte[] mLiveCache = new byte[CAPTURE_CACHE_CAPACITY];
    public byte[] mLinkCache = new byte[CAPTURE_CACHE_CAPACITY];

    /**
     * Native engine handle returned by initAudio; 0 means not initialized, and unInit sets it back
     * to 0.
     */
    public long mPtr = 0;
    public int mLastVolume;
    /**
     * mAudioErrorFlag holds the last distinct error code reported, with -1000 meaning none since
     * the last start; mAudioErrorNum counts repeats of that code and is only advanced for error 0.
     */
    public AtomicInteger mAudioErrorFlag = new AtomicInteger(-1000);
    public AtomicInteger mAudioErrorNum = new AtomicInteger(0);
    /**
     * Guards startRender and stopRender so each native render call is made only on a real state
     * change.
     */
    public AtomicBoolean mRenderStarted = new AtomicBoolean(false);

    /**
     * Set by the first loopback error after a remix start so later errors are ignored until
     * startMicRemix clears it.
     */
    public AtomicBoolean mMixRemixErrorFlag = new AtomicBoolean(false);
    /**
     * Kept so updateLinkState can restart the remix with the same mix mode that startMicRemix
     * used.
     */
    public boolean mMixMicAndThirdPartyAudio;

    /**
     * 0 闲置，1 采集异常，2 已调用 startCapture 等待数据，3 已收到采集数据
     */
    public AtomicInteger mCaptureStarted = new AtomicInteger(0);

    /**
     * 0 未混音，大于 0 时为 starMicRemix 的返回值
     */
    public AtomicInteger mMixRemixState = new AtomicInteger(0);
    /**
     * Becomes true at the first data callback that reports remixStatus > 0 after a remix start, so
     * the enabled event is sent only once per start.
     */
    public AtomicBoolean mMixRemixFinsh = new AtomicBoolean(false);
    public FileOutputStream mFos = null;
    public int mCaptureFlag = 0;

    /**
     * Allocates both direct buffers up front, since initAudio needs them, and logs the caller's
     * stack trace.
     */
    public AudioEngineJni(Context context) {
        mContext = new WeakReference<>(context);
        mLiveBuffer = ByteBuffer.allocateDirect(CAPTURE_BUFFER_CAPACITY);
        mLinkBuffer = ByteBuffer.allocateDirect(CAPTURE_BUFFER_CAPACITY);
        LogHelper2.info(TAG, "new AudioEngineJni from:" + Log.getStackTraceString(new Throwable()));
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    /**
     * 提供给底层的回调
     */
    public void onCaptureVolumeVisual(int volume) {
        mTimeLog.logThrottled("onCaptureVolumeVisual, volume=" + volume + ",captureFlag:"+mCaptureFlag);
        mLastVolume = volume;
        if (mListener != null) {
            mListener.onCaptureVolume(volume);
        }
    }

    /**
     * Error 1 is only logged. A new code resets the repeat count, notifies the listener, sets the
     * capture phase to 1 and reports once. A repeated code is silent, except that the fifth repeat
     * of error 0 is reported again: first 0 gives -1000, repeats one to four do nothing, and
     * repeat five reports -1002 if mLastVolume <= 0, else -1001. After eleven repeats the counter
     * stops moving.
     */
    public void onCaptureError(int error) {
        if (error == 1) {
            LogHelper2.info(TAG, "onCaptureError error=1,尝试重启音频采集渲染");
            return;
        }
        LogHelper2.errorFormat(TAG, "onCaptureError error=%d", error);

        if (mAudioErrorFlag.get() == error) {
            if (mAudioErrorNum.get() > 10) {
                return;
            }
            if (error == 0) {
                if (mAudioErrorNum.incrementAndGet() == 5) {
                    onErrorApm(error);
                }
            }
            return;
        }
        mAudioErrorNum.set(0);
        mAudioErrorFlag.set(error);
        if (mListener != null) {
            mListener.onCaptureError(error);
        }
        mCaptureStarted.set(1);
        onErrorApm(error);
    }

    /**
     * Maps an engine error to a tracker code: error 0 gives -1000, -1001 or -1002 as traced in
     * onCaptureError, error 2 gives -1003, and any other code gives -5.
     */
    private void onErrorApm(int error) {
        int code;
        String msg;
        if (error == 0) {
            if (mAudioErrorNum.get() >= 5) {
                if (mLastVolume <= 0) {
                    code = -1002;
                } else {
                    code = -1001;
                }
            } else {
                code = -1000;
            }
            msg = "系统状态错误,音频采集失败";
        } else if (error == 2) {
            code = -1003;
            msg = "没有录音权限";
        } else {
            code = -5;
            msg = "录音采集错误";
        }
        TrackerHub.getInstance().captureStart(false, code, msg);
    }
    /**
     * 音频引擎的数据回调
     */
    public void onAudioEngineDataCallback(int capture_start_offset, int capture_end_offset
            , int capture_flag, int link_start_offset, int link_end_offset, int remixStatus) {
        TrackerHub.getInstance().getStats().add("aCaptureFps", 1L);
        mCaptureFlag = capture_flag;
        mLiveBuffer.position(capture_start_offset);
        mLiveBuffer.get(mLiveCache, 0, capture_end_offset-capture_start_offset);
        // Remix success is declared only when native reports remix activity, a remix is active on
        // the Java side and it has not already been declared since the last startMicRemix.
        if (remixStatus > 0 && !mMixRemixFinsh.get() && mMixRemixState.get() > 0) {
            mMixRemixFinsh.set(true);
            LogHelper2.info(TAG, "[MicRemix]onAudioEngineDataCallback-onMicRemixStartSuc");
            TrackerHub.getInstance().onRemixEnabled(false);
        }
        if (mListener != null) {
            // The timestamp is taken on arrival in Java, not supplied by native code.
            mListener.onCaptureData(mLiveCache, capture_end_offset - capture_start_offset, TimeUtils2.monotonicMillis());
        }

        // The first data after start moves the phase from 2 to 3, so onAudioCaptureSuccess fires
        // once per start; an error (phase 1) or idle state (phase 0) does not trigger it.
        if (mCaptureStarted.get() == 2) {
            mCaptureStarted.set(3);
            if (mListener != null) {
                LogHelper2.info(TAG, "onAudioEngineDataCallback-onAudioCaptureSuccess");
                mListener.onAudioCaptureSuccess();
            }
        }
        TrackerHub.getInstance().finishVideoCapture();
        // Link data is forwarded only when native reports a non-zero end offset, and always with
        // timestamp 0.
        if (link_end_offset != 0) {
            mLinkBuffer.position(link_start_offset);
            mLinkBuffer.get(mLinkCache, 0, link_end_offset-link_start_offset);
            if (mListener != null) {
                mListener.onLinkCaptureData(mLinkCache, link_end_offset - link_start_offset, 0/*pts不可用*/);
            }
        }
    }

    // 音频数据获取测试
    private void testSetPCM(byte[] buffer) {
        try {
            if (mFos == null) {
                String path = Environment.getExternalStorageDirectory().getPath() + "/link-audio.raw";
                LogHelper2.info("TEST_FILE", path);
                mFos = new FileOutputStream(path);
            }

            mFos.write(buffer, 0, buffer.length);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void onAudioLoopbackClipedCallback(int value) {
        LogHelper2.error(TAG, "onAudioLoopbackClipedCallback:" + value);
    }

    public void onAudioMicRecordClipedCallback(int value) {
        LogHelper2.error(TAG, "onAudioMicRecordClipedCallback:" + value);
    }

    public void onAudioEngineStartStopEvent(int value) {
        LogHelper2.infoFormat(TAG, "onAudioEngineStartStopEvent isStart=%d, mCaptureStarted=%d", value, mCaptureStarted.get());
    }

    /**
     * A headset change re-evaluates echo cancellation, because a connected headset turns it off.
     */
    public void onHeadSetConnected(boolean bConnect) {
        updateEchoCancellation();
    }

    public IAudioCapture.ChangePlusType mChangePlusType;

    /**
     * A null type is sent to native code as kYUANSHENG, but the raw value, which may be null, is
     * what gets stored. Nothing is stored or applied while no handle exists.
     */
    public void setAudioKitChangePlusType(IAudioCapture.ChangePlusType type) {
        if (mPtr != 0) {
            if (type != null && type != IAudioCapture.ChangePlusType.kYUANSHENG)
                setAudioKitChangePlusType(mPtr, type.index());
            else
                setAudioKitChangePlusType(mPtr, IAudioCapture.ChangePlusType.kYUANSHENG.index());

            mChangePlusType = type;
            updateEchoCancellation();
        }
    }

    /**
     * Echo cancellation is off (0) with no effect type, with kYUANSHENG or with a headset
     * connected, and on (1) otherwise. It only reaches native code when mPtr is set.
     */
    private void updateEchoCancellation() {
        if (mChangePlusType == null || mChangePlusType == IAudioCapture.ChangePlusType.kYUANSHENG || HeadsetUtils.isHeadsetConnected()) {
            setEchoCancellationOn1(0);
        } else {
            setEchoCancellationOn1(1);
        }
    }

    public void setAudioKitPitchParam(int param) {
        if (mPtr != 0) {
            setAudioKitPitchParam(mPtr, param);
        }
    }

    /**
     * A null type or kNone is sent to native code as -1, meaning no reverb.
     */
    public void setAudioKitReverbType(IAudioCapture.ReverbType type) {
        if (mPtr != 0)
            if (type != null && type != IAudioCapture.ReverbType.kNone)
                setAudioKitReverbType(mPtr, type.index());
            else
                setAudioKitReverbType(mPtr, -1);
    }

    /**
     * The gender must be non-null, because its index is read for both the log and the native call.
     */
    public void setAudioKitGender(IAudioCapture.Gender gender) {
        if (mPtr != 0) {
            LogHelper2.infoFormat(TAG, "setAudioKitGender gender=%d", gender.index());
            setAudioKitGender(mPtr, gender.index());
        }
    }

    /**
     * Returns kFEMALE when no handle exists; otherwise it converts the native value with valueOf,
     * and logs at most once every 10 seconds.
     */
    public IAudioCapture.Gender getAudioKitGender() {
        IAudioCapture.Gender gender = IAudioCapture.Gender.kFEMALE;
        if (mPtr != 0)
            gender = IAudioCapture.Gender.valueOf(getAudioKitGender(mPtr));
        LogThrottle.logThrottled("getAudioKitGender", 10000L, TAG, "getAudioKitGender %d", gender.index());
        return gender;
    }

    public void setAudioVolume(String path, int volume) {
        if (mPtr == 0) {
            return;
        }
        LogHelper2.infoFormat(TAG, "setMusicVol key=%s,percentVol=%d",path, volume);
        setAudioVolume(mPtr, path, volume);
    }

    public void setAudioRecordSourceType(int type) {
        if (mPtr == 0) {
            return;
        }
        LogHelper2.info(TAG, "resetAudioRecordSourceType:" + type);
        setAudioRecordSourceType(mPtr, type);
    }

    public void setSpeakerVol(int volume) {
        if (mPtr == 0) {
            return;
        }
        LogHelper2.infoFormat(TAG, "setSpeakerVol percentVol=%d", volume);
        setSpeakerVol(mPtr, volume);
    }

    public void setMuteMode(boolean isOn) {
        if (mPtr == 0) {
            return;
        }
        LogHelper2.infoFormat(TAG, "setMuteMode isOn=%d", isOn?1:0);
        setMuteMode(mPtr, isOn ? 1 : 0);
    }

    public void setAecType(int aecType) {
        if (mPtr != 0) {
            LogHelper2.info(TAG, "setAecType "+aecType);
            setAecType(mPtr, aecType);
        }
    }

    public void setAecSwitch(boolean on) {
        if (mPtr != 0) {
            LogHelper2.info(TAG, "setAecSwitch "+on);
            setAecSwitch(mPtr, on ? 1 : 0);
        }
    }

    public void setEchoCancellationOn(boolean isOn) {
        if (mPtr == 0) {
            return;
        }
        LogHelper2.infoFormat(TAG, "setEchoCancellationOn isOn=%d", isOn ? 1 : 0);
        setEchoCancellationOn(mPtr, isOn ? 1 : 0);
    }

    public void setRenderCaptureOn(boolean isOn) {
        if (mPtr == 0) {
            return;
        }
        LogHelper2.infoFormat(TAG, "setRenderCaptureOn isOn=%d", isOn ? 1 : 0);
        setRenderCaptureOn(mPtr, isOn ? 1 : 0);
    }

    /**
     * Runs only with a live Context and no existing handle, and resets the capture phase to idle.
     * If initAudio returns 0, model loading still copies the asset but skips the native load.
     */
    public void init(int audioType) {
        if (mContext.get() == null) {
            LogHelper2.error(TAG, "init, context == null");
            return;
        }
        if (mPtr != 0) {
            LogHelper2.error(TAG, "init, mPtr != 0");
            return;
        }
        mCaptureStarted.set(0);
        LogHelper2.info(TAG, "init audio...");
        mPtr = initAudio(mContext.get(), mLiveBuffer, CAPTURE_BUFFER_CAPACITY, mLinkBuffer, CAPTURE_BUFFER_CAPACITY, audioType);
        loadAudioKitModel();
    }

    /**
     * On first use the asset is copied into the app files directory in 1024-byte chunks. If the
     * copy fails, the partial file is deleted so the next call tries again instead of loading a
     * truncated model. The native load happens only when the file exists and a handle is present.
     */
    private void loadAudioKitModel() {
        String modelPath = AppContext.getInstance().getApplication().getFilesDir().getAbsolutePath() + "/audiokit/svm_model_v20191127";
        File model = new File(modelPath);
        if (!FileUtils.isFileExisted(modelPath))
            try (InputStream open = AppContext.getInstance().getApplication().getAssets().open("audiokit/svm_model_v20191127")) {
                if (model.getParentFile() != null) {
                    model.getParentFile().mkdirs();
                }
                try (FileOutputStream out = new FileOutputStream(model)) {

                    byte[] bytes = new byte[1024];
                    int read;
                    while ((read = open.read(bytes)) != -1) {
                        out.write(bytes, 0, read);
                    }
                    out.flush();
                }
            } catch (IOException e) {
                LogHelper2.errorThrowable(TAG, e);
                model.delete();
            }
        if (FileUtils.isFileExisted(modelPath)) {
            if (mPtr != 0)
                LogHelper2.infoFormat(TAG, "loadAudioKitModel %s ret %d", modelPath, loadAudioKitModel(mPtr, modelPath));
        }
    }


    /**
     * Acts only from phase 0 or 1, so a second start while waiting for data or capturing does
     * nothing. Resetting the error fields lets the same error code be reported again after a
     * restart.
     */
    public void start(int samplerate, int channels, int sample_bit) {
        if (mPtr == 0) {
            TrackerHub.getInstance().captureStart(false, -3, "mPtr为空");
            return;
        }
        if (mCaptureStarted.get() < 2) {
            LogHelper2.info(TAG, "start capture...");
            mCaptureStarted.set(2);
            mLastVolume = 0;

            mAudioErrorFlag.set(-1000);
            mAudioErrorNum.set(0);
            TrackerHub.getInstance().captureStart(false, 1, "开启音频采集");
            startCapture(mPtr);
            TrackerHub.getInstance().captureWait(false, 0, "音频采集");
        }
    }

    public void onLogCallback(String log) {
        LogHelper2.info(TAG, log);
    }

    /**
     * Acts only when capture was started, and passes true to stopMicRemix so remix state is
     * cleared without its separate native stop call. The projection and tracker state are cleared
     * even when capture was not running.
     */
    public void stop() {
        if (mPtr != 0 && mCaptureStarted.get() > 1) {
            LogHelper2.info(TAG, "stop capture" + Log.getStackTraceString(new Throwable()));
            mCaptureStarted.set(0);
            stopMicRemix(true);
            stopCapture(mPtr);
        }
        AudioRecordSubmix.setMediaProjectionObject(null);
        TrackerHub.getInstance().clearRunning();
    }

    /**
     * mPtr is zeroed in finally, so after a native exception every wrapper still treats the engine
     * as uninitialized.
     */
    public void unInit() {
        if (mPtr == 0) {
            LogHelper2.info(TAG, "unInit, mPtr == 0");
            return;
        }
        LogHelper2.info(TAG, "unInitAudio..." + Log.getStackTraceString(new Throwable()));
        try {
            unInitAudio(mPtr);
        } catch(Exception e) {
            LogHelper2.errorThrowable(TAG, e);
        } finally {
            mPtr = 0;
        }
    }

    public void restartCapture(){};

    public void setLoopBackVolume(int volume) {
        if (mPtr == 0) {
            return;
        }
        LogHelper2.info(TAG, "setVirtualLoopBackVolume:" + volume);
        setVirtualLoopBackVolume(mPtr, volume);
    }

    public void setMicVolume(int volume) {
        if (mPtr == 0) {
            return;
        }
        LogHelper2.info(TAG, "setVirtualMicVolume:" + volume);
        setVirtualMicVolume(mPtr, volume);
    }

    /**
     * Synchronized with updateLinkState because both read and replace mMixRemixState. Mode 1 is
     * plain and 2 is link. If the stored state already equals the requested mode, it only reports
     * remix enabled. Otherwise it needs a non-empty path and a projection. If either is missing,
     * it records a cancel when intent is null and a quit when it is not.
     */
    public synchronized void startMicRemix(boolean mixMicAndThirdPartyAudio, MediaProjection mediaProjection, String path,
                                           Intent intent, boolean isLinkStatus, Set<Integer> configs) {
        if (mPtr == 0) {
            TrackerHub.getInstance().onRemixSkipped();
            return;
        }
        if (configs == null || configs.isEmpty()) {
            TrackerHub.getInstance().onRemixQuit();
            LogHelper2.info(TAG, "[MicRemix]startMicRemix return,matchingUsageConfigs can't be empty!");
            return;
        }
        mMixMicAndThirdPartyAudio = mixMicAndThirdPartyAudio;
        int state = 1;
        if (isLinkStatus) {
            state = 2;
        }
        if (mMixRemixState.get() != state) {
            if (TextUtils.isEmpty(path) || mediaProjection == null) {
                if (intent == null) {
                    LogHelper2.info(TAG, "[MicRemix]startMicRemix return,mediaProjection is null=" + (mediaProjection == null));
                }
                if (intent == null)
                    TrackerHub.getInstance().onRemixCancel();
                else
                    TrackerHub.getInstance().onRemixQuit();
                return;
            }
            TrackerHub.getInstance().onRemixPrepare();
            for (Integer config :
                    configs) {
                // Configs, version and projection are handed to AudioRecordSubmix before
                // starMicRemix, which follows them.
                AudioRecordSubmix.addMatchingUsageConfig(config);
            }
            AudioRecordSubmix.setVersion(path);
            AudioRecordSubmix.setMediaProjectionObject(mediaProjection);
            mMixRemixErrorFlag.set(false);
            mMixRemixFinsh.set(false);//每次都要设置为false
            int ret = starMicRemix(mPtr, mixMicAndThirdPartyAudio ? 1 : 0, isLinkStatus ? 1 : 0);
            // The native return value becomes the remix state: a value above 0 counts as active,
            // and anything else leaves remix inactive.
            mMixRemixState.set(ret);
            LogHelper2.info(TAG, "[MicRemix]startMicRemix res:" + ret + ",version:" + path);
            if (ret > 0) {
                TrackerHub.getInstance().onRemixStart();
            } else {
                TrackerHub.getInstance().onRemixFailed();
            }
        } else {
            LogHelper2.info(TAG, "[MicRemix]startMicRemix-onMicRemixStartSuc");
            TrackerHub.getInstance().onRemixEnabled(true);
        }
    }

    /**
     * Does nothing unless a remix is active. When isUninit is true, only the Java state and
     * tracker are updated and no native stop is issued.
     */
    public void stopMicRemix(boolean isUninit) {
        if (mPtr == 0) {
            return;
        }
        if(mMixRemixState.get()>0){
            mMixRemixState.set(0);
            mMixRemixFinsh.set(false);
            LogHelper2.info(TAG, "[MicRemix]stopMicRemix...");
            if (!isUninit) {
                stopMicRemix(mPtr);
            }
            TrackerHub.getInstance().onRemixStopped();
        }
    }

    /**
     * Restarts the native remix only when one is active and the requested mode differs from the
     * stored state, reusing the mix flag from startMicRemix; the projection and configs are left
     * unchanged.
     */
    public synchronized void updateLinkState(boolean isLinkStatus) {
        if (mPtr == 0) {
            return;
        }
        int state = 1;
        if (isLinkStatus) {
            state = 2;
        }
        if (mMixRemixState.get() > 0) {
            if (mMixRemixState.get() == state) {
                LogHelper2.info(TAG, "[MicRemix]mMixRemixState same link,state:" + state);
                return;
            } else {
                int ret = starMicRemix(mPtr, mMixMicAndThirdPartyAudio ? 1 : 0, isLinkStatus ? 1 : 0);
                mMixRemixState.set(ret);
                LogHelper2.info(TAG, "[MicRemix]updateLinkState res:" + ret + ",isLink:" + isLinkStatus);
            }
        }
    }

    /**
     * The started flag is set only when a handle exists, so a call made before init can be
     * repeated after init.
     */
    public void startRender() {
        if (mRenderStarted.get()) {
            LogHelper2.warn(TAG, "startRender, is started");
            return;
        }
        if (mPtr != 0) {
            LogHelper2.info(TAG, "start render");
            mRenderStarted.set(true);
            startRender(mPtr);
        }
    }

    public void stopRender() {
        if (!mRenderStarted.get()) {
            LogHelper2.warn(TAG, "stopRender, is stopped");
            return;
        }
        if (mPtr != 0) {
            LogHelper2.info(TAG, "stop render");
            mRenderStarted.set(false);
            stopRender(mPtr);
        }
    }

    /**
     * Only the first loopback error after each remix start is tracked and triggers a full native
     * remix stop; startMicRemix clears the flag.
     */
    public void onLoopbackRecordErrorCallback(int errorCode) {
        LogHelper2.error(TAG, "[MicRemix]onLoopbackRecordErrorCallback type=" + errorCode);
        if (mMixRemixErrorFlag.get()) {
            return;
        }
        mMixRemixErrorFlag.set(true);
        TrackerHub.getInstance().onRemixLoopbackError();
        stopMicRemix(false);
    }

    public void setTestState(int testState) {
        if (mPtr == 0) {
            return;
        }
        LogHelper2.infoFormat(TAG, "setTestState testState=%d", testState);
        setTestState(mPtr, testState);
    }

    public void clearAudio(String path) {
        if (mPtr == 0) {
            return;
        }
        LogHelper2.info(TAG, "clearMusic=" + path);
        clearAudio(mPtr, path);
    }

    /**
     * Internal variant driven by updateEchoCancellation, kept apart from the public
     * setEchoCancellationOn.
     */
    private void setEchoCancellationOn1(int status) {
        if (mPtr != 0) {
            LogHelper2.info(TAG, "setEchoCancellation1 " + status);
            setEchoCancellationOn1(mPtr, status);
        }
    }

    /**
     * Returns 0 without a handle. end_pts and start_pts are passed to the native pts and maxPts
     * parameters, in that order.
     */
    public int setAudioData(String path, ByteBuffer buffer, int end_pts, int start_pts, int size,int ms_time) {
        if (mPtr == 0) {
            return 0;
        }
        return setAudioData(mPtr, path, buffer, end_pts, start_pts, size,ms_time);
    }

    /**
     * Sends the enum's ordinal, so the order of AudioStatisticsInfoType is part of the native
     * contract.
     */
    public int getAudioStatisticsInfo(AudioStatisticsInfoType statisticsInfo) {
        if (mPtr == 0) {
            return 0;
        }
        return getAudioStatisticsInfo(mPtr,statisticsInfo.ordinal());
    }

    /**
     * Every native method below except initAudio takes the handle that initAudio returns; the
     * wrappers guard against a zero handle before calling them.
     */
    private native long initAudio(Context context, ByteBuffer buffer1, int cap1, ByteBuffer buffer2, int cap2, int audio);

    private native void startCapture(long ptr);

    private native void stopCapture(long ptr);

    private native void restartCapture(long ptr);

    private native void unInitAudio(long ptr);

    private native void setAudioKitDisable(long ptr, int value);

    private native void setAudioKitChangeType(long ptr, int changeType);

    private native void setAudioKitChangePlusType(long ptr, int plusType);

    private native void setAudioKitReverbType(long ptr, int reverbType);

    private native void setAudioKitGender(long ptr, int gender);

    private native int getAudioKitGender(long ptr);

    private native void setAudioKitEnable(long ptr, int mask);

    private native void setAudioKitPitchParam(long ptr, int changePitch);

    private native void setAudioVolume(long ptr, String path, int volume);

    private native void setSpeakerVol(long ptr, int volume);

    private native void setMuteMode(long ptr, int muteMode);

    private native void setAudioRecordSourceType(long ptr, int sourceType);

    private native void setAecType(long ptr, int aecType);

    private native void setAecSwitch(long ptr, int on);

    private native void setRenderCaptureOn(long ptr, int isOn);

    private native void setEchoCancellationOn1(long ptr, int isOn);

    private native void setEchoCancellationOn(long ptr, int isOn);

    private native void setVirtualLoopBackVolume(long ptr, int volume);

    private native void setVirtualMicVolume(long ptr, int volume);

    private native int loadAudioKitModel(long ptr, String modelPath);

    private native int starMicRemix(long ptr, int isMuteMicMode, int isLinkStatus);

    private native void stopMicRemix(long ptr);

    private native void setTestState(long ptr, int testState);

    private native void startRender(long ptr);

    private native void stopRender(long ptr);

    private native void onAudioProcess(long ptr);

    private native int setAudioData(long ptr, String music, ByteBuffer buffer, int pts, int maxPts, int size, int ms_time);

    private native void clearAudio(long ptr, String music);

    private native int getAudioStatisticsInfo(long ptr,int audioStatisticsInfoType);

    private native void setAnchorLinkStarted(long ptr, int isOn);

    public void setAnchorLinkStarted(boolean isOn){
        if (mPtr == 0) {
            return;
        }
        LogHelper2.infoFormat(TAG, "setAnchorLinkStarted isOn=%d", isOn?1:0);
        setAnchorLinkStarted(mPtr, isOn?1:0);
    }

    /**
     * Reordering or inserting constants changes which statistic native code returns, because only
     * the ordinal is sent.
     */
    public enum AudioStatisticsInfoType{
        //音频帧率
        AUDIO_FRAME_RATE,
        AUDIO_TOTAL_TIME,
        //audiokit耗时
        AUDIO_KIT_TIME,
        AUDIO_LONG_TIME_COUNT,
        AUDIO_KIT_LONG_TIME_COUNT
    }
}
