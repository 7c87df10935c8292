/*
 * Base for a manager that runs detection from an AiDetectConfig, using a DetectProvider to build
 * detectors and a Listener to report results. Besides the per-instance lifecycle, it keeps a
 * single static cartoon detector for the whole process, created and initialized in video mode by
 * initCartoonDetect and torn down by releaseCartoonDetect.
 */
package com.dallevex.mint.aidetect.api;

import android.content.Context;

import com.dallevex.ai.adapt.DetectInfo.HYDetectInfo;
import com.dallevex.ai.adapt.utils.HYDetectCommonNative;
import com.dallevex.mint.aidetect.api.facedetect.STFaceData;

public abstract class IAiDetectManager {
    /**
     * Static, so the cartoon detector outlives any single manager instance.
     */
    public static IAiDetect mCartoonDetect;
    public DetectProvider mDetectProvider;
    public Listener mListener;

    public interface DetectProvider {
        IAiDetect createAIDetect(int detectType, int aiDetectType);
    }

    public interface Listener {
        /**
         * 检测结果回调
         *
         * @param width      原始宽
         * @param height     原始高
         * @param detectInfo 检测结果
         */
        void onDetectResult(int width, int height, HYDetectInfo detectInfo);

        /**
         * stface检测结果回调
         *
         * @param faceData stface检测结果
         */
        void onFaceResult(STFaceData faceData);

        void onFaceGestureResult(boolean isBanGestureType, int faceGestureType, int faceGestureIndex);
    }

    public abstract void start(AiDetectConfig config, DetectProvider detectProvider);

    public abstract void stop();

    public abstract void switchDetect(AiDetectConfig config);

    public abstract AiDetectConfig getConfig();

    public abstract void draw(int width, int height);

    public void setListener(Listener listener) {
        mListener = listener;
    }


    public abstract boolean needCreateEglContext();

    public static void initCartoonDetect(Context context, DetectProvider detectProvider, int detectType, String subModelPath) {
        // Only the first call creates the detector; later calls return even when given a different
        // type or path, until releaseCartoonDetect clears it. If the provider returns null, the
        // field stays null and a later call tries again.
        if (mCartoonDetect == null) {
            // 128 为卡通检测类型
            mCartoonDetect = detectProvider.createAIDetect(128, detectType);
            if (mCartoonDetect != null) {
                mCartoonDetect.init(context, HYDetectCommonNative.HYDetectMode.HY_DETECT_MODE_VIDEO, subModelPath);
            }
        }
    }

    public static void releaseCartoonDetect() {
        if (mCartoonDetect != null) {
            mCartoonDetect.release();
            mCartoonDetect = null;
        }
    }
}
