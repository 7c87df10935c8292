/*
 * Drives one HYCVideoEncoder through start, per-frame encoding and release, and forwards its
 * output to an IEncodeCore.Listener. startEncoder picks the codec and encoder type, creates the
 * encoder and may adapt the resolution; createConfiguration then builds the HYCConfiguration and
 * hands it to the subclass through onConfigureEncode. encodeFrame gets a picture from the subclass
 * and parks the caller's FrameInfo under the picture timestamp. The encoder callback reaches
 * onEncodeResult, which takes that FrameInfo back, stamps its end time, and emits the parameter
 * set once before the frame data. After each successful configuration, TrackerHub gets at most one
 * success-or-wait report.
 */
package app.core;

import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.hyencoder.HYCAttributes;
import com.dallevex.hyencoder.HYCConfiguration;
import com.dallevex.hyencoder.HYCDefine;
import com.dallevex.hyencoder.HYCEncoderCenter;
import com.dallevex.hyencoder.HYCFrame;
import com.dallevex.hyencoder.HYCLog;
import com.dallevex.hyencoder.HYCPicture;
import com.dallevex.hyencoder.HYCVideoEncoder;
import com.dallevex.hyencoder.ILog;
import com.dallevex.mint.encode.api.video.EncodeConfig;
import com.dallevex.mint.encode.api.video.EncodeData;
import com.dallevex.mint.encode.api.video.core.IEncodeCore;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 编码器基类：封装 HYCVideoEncoder 的创建、参数构造、编码结果分发以及配置更新逻辑。
 */
public abstract class BaseVideoEncoder {

    /**
     * Set by startEncoder and cleared by release; every use checks for null, so calls made after
     * release either do nothing or report a wait.
     */
    @Nullable
    public HYCVideoEncoder mEncoder;

    /**
     * Holds either the config fetched from HYCEncoderCenter or the locally built one, as chosen in
     * createConfiguration; release does not clear it.
     */
    @Nullable
    public HYCConfiguration mConfiguration;

    /**
     * Read into a local once per result in onEncodeResult; while it is null, encoded output is not
     * forwarded anywhere.
     */
    @Nullable
    public IEncodeCore.Listener mListener;

    /**
     * Reset by startEncoder and set on the first parameter set, even when no listener is attached,
     * so later parameter sets in the same run are not forwarded.
     */
    public boolean mIsSendSPSPPS;//是否发送过SPS和PPS

    /**
     * True only between a successful onConfigureEncode and whichever of notifyEncodeSuccess or
     * notifyEncodeWait runs first.
     */
    public boolean mHasCmtSuccess = false;
    /**
     * Keyed by picture timestamp in ms, so two pictures with equal timestamps share one slot and
     * the later FrameInfo replaces the earlier. The concurrent map lets encodeFrame insert and the
     * result callback remove without extra locking.
     */
    @NonNull
    public final Map<Long, FrameInfo> mFrameInfoMap = new ConcurrentHashMap<>();

    //用于日志打点
    private static final String TAG_HYCVideoEncoder = "HYCVideoEncoder";

    static {
        // Runs once when the class loads, so encoder library logs reach LogHelper2 before any encoder
        // is created.
        initLogger();
    }

    public BaseVideoEncoder() {
        new Handler();
    }

    /**
     * Returns the input picture for the given timestamp, or null to skip the frame without any
     * report.
     */
    public abstract HYCPicture createPicture(long pts);

    public abstract String getTag();

    /**
     * H264 maps to 200; every other value, including null, maps to 201.
     */
    public static int codecTypeToInt(final EncodeConfig.CodecType codecType) {
        return (codecType == EncodeConfig.CodecType.H264) ? 200 : 201;
    }

    /**
     * The subclass applies config to the encoder; 0 means success, and any other code makes
     * createConfiguration return false and is reported.
     */
    public abstract int onConfigureEncode(@NonNull final HYCVideoEncoder encoder, @NonNull final HYCConfiguration config);

    /**
     * Requires mEncoder to exist. The hardware flag from startEncoder arrives as enableGpField and
     * picks profile 22 instead of 3.
     */
    private boolean createConfiguration(@NonNull final EncodeConfig encodeConfig, boolean enableGpField, int codec) {
        TrackerHub.getInstance().encodeStart(2,"编码器配置");

        if (mEncoder == null) {
            LogHelper2.error(getTag(), "createConfiguration, mEncoder is null.");
            TrackerHub.getInstance().encodeStart(-2,"编码器未创建");
            return false;
        }

        int profile = enableGpField ? 22 : 3;
        //低延时
        int latency = encodeConfig.lowLatency ? 2 : 1;

        boolean res=false;
        boolean needUpdate = !TextUtils.isEmpty(encodeConfig.configKey);
        boolean configExist = !TextUtils.isEmpty(encodeConfig.configExtra);

        LogHelper2.info(getTag(), "createConfiguration key:" + encodeConfig.configKey + " configExist:" + configExist);
        // bitRate is divided by 1000, so 2,500,000 becomes 2500; integer division drops the
        // remainder, so 999 becomes 0.
        HYCConfiguration encoderConfig = new HYCConfiguration(
                encodeConfig.width,
                encodeConfig.height,
                encodeConfig.bitRate / 1000,
                encodeConfig.frameRate,
                profile,
                latency);
        // The shared config is used only when configKey and configExtra are both non-empty and
        // parsing configExtra succeeds. updateConfiguration then overwrites size, frame rate,
        // bitrate, color format and scenario from the local config, while profile and latency keep
        // the shared config's values.
        if(needUpdate && configExist && HYCEncoderCenter.getInstance().buildConfigs(encodeConfig.configExtra)) {
            mConfiguration = HYCEncoderCenter.getInstance().getConfig(encodeConfig.configKey,codec);
            updateConfiguration(mConfiguration,encoderConfig);
            res = true;
            LogHelper2.info(getTag(), "createConfiguration update:" + mConfiguration);
        } else {
            mConfiguration = encoderConfig;
            res = true;
            LogHelper2.info(getTag(), "createConfiguration else:" + mConfiguration);
        }
        // A negative interval leaves the chosen config's own interval unchanged.
        if (encodeConfig.keyFrameInterval >= 0) {
            mConfiguration.mAttrs.setInt("attr_uint32_keyFrameInterval", encodeConfig.keyFrameInterval);
        }
        int bitRateMode = 0;
        // Maps modes 0, 1 and 2 to 1, 2 and 3; any other value, such as 5, becomes 0.
        switch (encodeConfig.bitRateMode) {
            case 0:
                bitRateMode = 1;
                break;
            case 1:
                bitRateMode = 2;
                break;
            case 2:
                bitRateMode = 3;
                break;
            default:
                bitRateMode = 0;
                break;
        }
        mConfiguration.mAttrs.setInt("attr_uint32_rcMode", bitRateMode);

        LogHelper2.info(getTag(), "onConfigureEncode config:" + mConfiguration);
        TrackerHub.getInstance().encodeStart(3,"onConfigureEncode");
        int retCode = onConfigureEncode(mEncoder, mConfiguration);
        if (retCode != 0) {
            res = false;
            LogHelper2.errorFormat(getTag(), "onConfigureEncode failed, code=%d", retCode);
            TrackerHub.getInstance().encodeStart(-6,"onConfigureEncode fail:"+retCode);
        }else{
            // Arms the one-time success-or-wait report.
            mHasCmtSuccess = true;
        }
        LogHelper2.info(getTag(), "createConfiguration end,res:" + res);
        return res;
    }

    /**
     * Routes every log level of the encoder library to LogHelper2 under one tag; the throwable
     * variant logs only the throwable's message.
     */
    public static void initLogger() {
        HYCLog.setLogger(new ILog() {
            @Override
            public void debug(String s, String s1) {
                LogHelper2.debugFormat(TAG_HYCVideoEncoder, "arg1=%s, arg2=%s", s, s1);
            }

            @Override
            public void error(String s, String s1) {
                LogHelper2.errorFormat(TAG_HYCVideoEncoder, "arg1=%s, arg2=%s", s, s1);
            }

            @Override
            public void info(String s, String s1) {
                LogHelper2.infoFormat(TAG_HYCVideoEncoder, "arg1=%s, arg2=%s", s, s1);
            }

            @Override
            public void verbose(String s, String s1) {
                LogHelper2.verboseFormat(TAG_HYCVideoEncoder, "arg1=%s, arg2=%s", s, s1);
            }

            @Override
            public void warn(String s, String s1) {
                LogHelper2.warnFormat(TAG_HYCVideoEncoder, "arg1=%s, arg2=%s", s, s1);
            }

            @Override
            public void error(String s, String s1, Throwable throwable) {
                LogHelper2.errorFormat(TAG_HYCVideoEncoder, "arg1=%s, arg2=%s, throwable=%s", s, s1, throwable.getMessage());
            }
        });
    }

    /**
     * A missing encoder or configuration ends the call with a wait report. keyFrame is not passed
     * to the encoder; it is captured and copied onto each EncodeData built from this call's
     * callback.
     */
    public void encodeFrame(long pts, final FrameInfo frameInfo, final boolean keyFrame) {
        if (mEncoder == null) {
            LogHelper2.error(getTag(), "encode, the mEncoder is null.");
            notifyEncodeWait("HYCVideoEncoder is null");
            return;
        }

        if (mConfiguration == null) {
            LogHelper2.error(getTag(), "encode, the mConfiguration is null.");
            notifyEncodeWait("HYCConfiguration is null");
            return;
        }

        HYCPicture picture = createPicture(pts);
        if (picture != null) {
            if (frameInfo != null) {
                // The key is the picture's own timestamp, which must equal the timestamp on the
                // returned frame for onEncodeResult to find this FrameInfo.
                mFrameInfoMap.put(picture.mPtsInMs, frameInfo);
            }

            int retCode = mEncoder.encode(picture, new HYCDefine.OnFrameListener() {
                @Override
                public void onFrame(HYCFrame hycFrame) {
                    onEncodeResult(hycFrame, keyFrame);
                }
            });

            // A nonzero code is reported as a wait, and the FrameInfo stored above stays in the
            // map until release or a frame with that timestamp arrives.
            if (retCode != 0) {
                LogHelper2.errorFormat(getTag(), "encode error=%d", retCode);
                notifyEncodeWait("encode error=" + retCode);
            }
        }
    }

    /**
     * Asks the running encoder to force a key frame; before start or after release it does
     * nothing.
     */
    public void requestKeyFrame() {
        if (mEncoder != null) {
            mEncoder.setOpt(new HYCAttributes().setInt("attr_uint32_forceKeyFrame", 1));
        }
    }

    public final void notifyEncodeSuccess() {
        if (mHasCmtSuccess) {
            mHasCmtSuccess = false;
            TrackerHub.getInstance().encodeSuccess(0, "");
        }
    }
    public final void notifyEncodeWait(String message) {
        if (mHasCmtSuccess) {
            mHasCmtSuccess = false;
            TrackerHub.getInstance().encodeWait(-2, message);
        }
    }

    /**
     * Takes bits per second, as EncodeConfig.bitRate does, and passes kbps, so 1,500,000 becomes
     * 1500; it is ignored when no encoder exists.
     */
    public void setBitrate(int bitrate) {
        if (mEncoder != null) {
            mEncoder.setOpt(new HYCAttributes().setInt("attr_uint32_bitrate", bitrate / 1000));
        }
    }

    /**
     * Failures in destroy are caught and printed, so the encoder reference and pending frame info
     * are cleared anyway; the configuration, the listener and the parameter-set flag are kept.
     */
    public void release() {
        if (mEncoder != null) {
            try {
                mEncoder.destroy();
            }catch (Exception e){
                e.printStackTrace();
            }
            mEncoder = null;
        }
        mFrameInfoMap.clear();
    }

    /**
     * Copies six fields from newConfig into config in place; if either argument is null, nothing
     * is copied and only a log line is written.
     */
    public void updateConfiguration(HYCConfiguration config, HYCConfiguration newConfig) {
        if (config != null && newConfig != null) {
            config.mWidth = newConfig.mWidth;
            config.mHeight = newConfig.mHeight;
            config.mFps = newConfig.mFps;
            config.mBitrateInKBps = newConfig.mBitrateInKBps;
            config.mColorFormat = newConfig.mColorFormat;
            config.mScenario = newConfig.mScenario;
        }else{
            LogHelper2.info(getTag(), "update newConfig:"+config+" oldConfig:"+newConfig);
        }
    }

    /**
     * Removing the FrameInfo both returns it and frees its slot; a frame whose timestamp was never
     * stored gets a null FrameInfo.
     */
    public void onEncodeResult(@NonNull HYCFrame frame, boolean keyFrame) {
        FrameInfo frameInfo = mFrameInfoMap.remove(frame.mPtsInMs);
        if (frameInfo != null) {
            frameInfo.encodeEndTime = SystemClock.uptimeMillis();
        }

        final IEncodeCore.Listener listener = mListener;

        //只需要在第一帧前发送一帧sps pps，方便下游处理
        if (!mIsSendSPSPPS && frame.mParameterSet != null) {
            // The parameter set goes out as type 7 with zero timestamps, ahead of the frame data
            // from the same callback.
            EncodeData encodeData = new EncodeData(7, frame.mParameterSet, 0L, 0L, keyFrame, frameInfo);
            mIsSendSPSPPS = true;
            if (listener != null) {
                notifyEncodeSuccess();
                listener.onEncodeResult(encodeData);
            }
        }

        if (frame.mData != null) {
            // Frame types 1 and 2 keep their values; any other type, such as 3, becomes 4.
            int dataType = (frame.mType == 1) ? 1 : (frame.mType == 2) ? 2 : 4;
            EncodeData encodeData = new EncodeData(dataType, frame.mData, frame.mPtsInMs, frame.mDtsInMs, keyFrame, frameInfo);
            if (listener != null) {
                notifyEncodeSuccess();
                listener.onEncodeResult(encodeData);
            }
        }
    }

    /**
     * Resets the parameter-set flag, so each start sends it again.
     */
    public boolean startEncoder(@NonNull final EncodeConfig encodeConfig,boolean hardware) {
        TrackerHub.getInstance().encodeInit(5,"start");

        LogHelper2.info(getTag(), "startEncoder");
        mIsSendSPSPPS = false;
        // 编码器创建
        int codec = codecTypeToInt(encodeConfig.codecType);
        int type = encoderTypeOf(hardware);

        // 查询编码器是否支持
        LogHelper2.info(getTag(), "HYCVideoEncoder.query");
        TrackerHub.getInstance().encodeInit(6,"参数判断");

        // A failed query is only logged; creation still goes ahead with the same codec and type.
        if (!HYCVideoEncoder.query(codec, type)) {
            LogHelper2.errorFormat(getTag(), "query not support codecType=%d, encoderType=%d", codec, type);
        }else{
            LogHelper2.infoFormat(getTag(), "startEncoder:codecType:%d,encoderType %d", codec, type);
        }

        TrackerHub.getInstance().encodeStart(0,"开启(sdk)");
        mEncoder = HYCVideoEncoder.create(codec, type);
        LogHelper2.info(getTag(), "HYCVideoEncoder.create finish");
        mEncoder.setOnErrorListener(new HYCDefine.OnErrorListener() {
            @Override
            public void onError(String msg) {
                LogHelper2.errorFormat(getTag(), "onError=%s", msg);
                TrackerHub.getInstance().encodeStart(-1,"Error:"+msg);
            }
        });
        //分辨率自适应
        if (encodeConfig.resAdapterMode > 0 && hardware) {
            TrackerHub.getInstance().encodeStart(1,"分辨率适配");
            // Runs only for hardware encoding with a positive mode, and before createConfiguration
            // reads encodeConfig; mode 2 passes true and any other positive mode passes false.
            ResolutionAdapter.adaptMaxResolution(encodeConfig, mEncoder, encodeConfig.resAdapterMode == 2);
        }

        //自定义配置
        boolean res = false;
        res = createConfiguration(encodeConfig, hardware, codec);
        LogHelper2.info(getTag(), "startEncoder end,res:" + res);
        return res;
    }

    /**
     * True gives 4 and false gives 0; the same flag also picks the profile in createConfiguration.
     */
    public static int encoderTypeOf(boolean enableHardware) {
        return enableHardware ? 4 : 0;
    }
}
