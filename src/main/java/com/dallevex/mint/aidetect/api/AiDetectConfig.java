/*
 * Holds the settings for one AI detection session: which detect types are enabled or set to
 * only-run, kept as bit masks, face and gesture limits, hardware and library options, and the
 * encode size with Android and EGL contexts. The two flag ints are edited bit by bit through
 * setDetectEnable and setDetectOnlyRun and tested with isEnableDetect and isOnlyRun. switchDetect
 * copies the detection settings from another config but leaves context, eglContext, the encode
 * size and useAsyncDetect untouched. Sub-model paths live in a static map keyed by mode and shared
 * by every instance.
 */
package com.dallevex.mint.aidetect.api;

import android.content.Context;
import android.opengl.EGLContext;
import android.util.SparseArray;
import android.util.SparseIntArray;

import java.lang.ref.WeakReference;

public class AiDetectConfig {
    public interface ReportKey {
        String gesture = "gesture";
        String gestureHand = "gestureHand";
    }

    /**
     * Weak, so the config does not keep the Context alive.
     */
    public WeakReference<Context> context;
    public EGLContext eglContext;
    public int encodeHeight;
    public int encodeWidth;

    public int detectEnableFlg;
    public int detectOnlyRunFlg;
    /**
     * Null until the first setDetectType call creates it.
     */
    public SparseIntArray detectTypeArray;
    // 缓存的检测帧数
    public int maxFrameCacheSize = 0;
    // 等待检测结果的最长时间
    public int maxWaitDetectResultTime = 15;


    public int faceGestureType;
    /**
     * Static, so a path set through setDetectModelPath applies to every config.
     */
    public static SparseArray<String> SubModelPathArray = new SparseArray<>();

    public int maxFaceCount = 1;
    public int maxFace3DCount = 1;
    public boolean enableExtraFace = false;
    public boolean enableExtraExpressionDetect = false;
    //AI处理频率
    public int frequency = -1;
    //游戏手势
    public int faceGestureIndex = -1;

    public int faceGestureStopGame = 1;


    public int cpuApuType = 0;
    public boolean useAsyncDetect;

    public String qcomLibrary = "";

    public boolean enableGestureHynn = true;

    public int mFace106Model = 1;

    public AiDetectConfig() {
    }

    public AiDetectConfig(Context context, EGLContext eglContext, int encodeWidth, int encodeHeight) {
        this.context = new WeakReference<>(context);
        this.eglContext = eglContext;
        this.encodeWidth = encodeWidth;
        this.encodeHeight = encodeHeight;
    }

    public static String getDetectModelPath(int mode) {
        // Returns null when no path has been set for the mode.
        return SubModelPathArray.get(mode);
    }

    public static void setDetectModelPath(int mode, String modelPath) {
        SubModelPathArray.put(mode, modelPath);
    }

    public int getCpuApuType() {
        return cpuApuType;
    }

    public boolean getEnableGestureHynn() {
        return enableGestureHynn;
    }

    public int getFace106Model() {
        return mFace106Model;
    }

    public String getQcomLibrary() {
        return qcomLibrary;
    }

    public boolean isEnableDetect(int detectMode) {
        // True when any bit of detectMode is enabled; for example, with detectEnableFlg 0b1001,
        // mode 8 gives true and mode 4 gives false.
        return (detectMode & detectEnableFlg) != 0;
    }

    public boolean isOnlyRun(int detectMode) {
        return (detectMode & detectOnlyRunFlg) != 0;
    }

    public void setCpuApuType(int cpuApuType) {
        this.cpuApuType = cpuApuType;
    }

    public void setDetectEnable(int aiDetectType, boolean enable) {
        if (enable) {
            // Enabling ORs the bits in and disabling clears exactly those bits; for example, flags
            // 0b1101 with type 4 disabled become 0b1001. Several bits can be passed at once.
            // setDetectOnlyRun below works the same way on detectOnlyRunFlg.
            detectEnableFlg |= aiDetectType;
        } else {
            detectEnableFlg &= ~aiDetectType;
        }
    }

    public void setDetectOnlyRun(int aiDetectType, boolean onlyRun) {
        if (onlyRun) {
            detectOnlyRunFlg |= aiDetectType;
        } else {
            detectOnlyRunFlg &= ~aiDetectType;
        }
    }

    public void setDetectType(int mode, int detectType) {
        if (detectTypeArray == null) {
            detectTypeArray = new SparseIntArray();
        }
        detectTypeArray.put(mode, detectType);
    }

    public void setEnableGestureHynn(boolean enableGestureHynn) { this.enableGestureHynn = enableGestureHynn; }

    public void setFace106Model(int face106Model) { this.mFace106Model = face106Model; }

    public void setQcomLibrary(String qcomLibrary) {
        this.qcomLibrary = qcomLibrary;
    }

    public void switchDetect(AiDetectConfig config) {
        if (config == null) {
            return;
        }
        maxFrameCacheSize = config.maxFrameCacheSize;
        maxWaitDetectResultTime = config.maxWaitDetectResultTime;
        maxFaceCount = config.maxFaceCount;
        maxFace3DCount = config.maxFace3DCount;
        enableExtraFace = config.enableExtraFace;
        enableExtraExpressionDetect = config.enableExtraExpressionDetect;
        // The array is assigned by reference, so later setDetectType calls on either config show
        // up in both.
        detectTypeArray = config.detectTypeArray;
        detectEnableFlg = config.detectEnableFlg;
        frequency = config.frequency;
        faceGestureType = config.faceGestureType;
        faceGestureIndex = config.faceGestureIndex;
        faceGestureStopGame = config.faceGestureStopGame;
        detectOnlyRunFlg = config.detectOnlyRunFlg;
        cpuApuType = config.cpuApuType;
        qcomLibrary = config.qcomLibrary;
        enableGestureHynn = config.enableGestureHynn;
        mFace106Model = config.mFace106Model;
    }


    @Override
    public String toString() {
        // Shows only the two flag masks, in binary; for example, 9 prints as 1001.
        return "detectEnableFlg=" + Integer.toBinaryString(detectEnableFlg) + ",onlyRun=" + Integer.toBinaryString(detectOnlyRunFlg);
    }

    /**
     * Maps a single detect-type bit to a name used in logs. A value with several bits set, such as
     * 9, falls through to unknown, and 16 gives bodySegmentAPU only when isUsedApu is true.
     */
    public static String getDetectNameByMode(int detectType, boolean isUsedApu) {
        switch (detectType) {
            case 128:
                return "cartoon";
            case 4:
                return "expression";
            case 32:
                return "bodyKeyPoints";
            case 8:
                return "gesture";
            case 1:
                return "face";
            case 512:
                return "face3d";
            case 16:
                return isUsedApu ? "bodySegmentAPU" : "bodySegment";
            case 2048:
                return "handSegment";
            case 1024:
                return "hairSegment";
            case 4096:
                return "faceSegment";
            case 16384:
                return "tongueState";
            case 8192:
                return "faceGesture";
            default:
                return "unknown";
        }
    }
}
