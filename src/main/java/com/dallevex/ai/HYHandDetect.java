package com.dallevex.ai;

import android.content.Context;
import android.content.res.AssetManager;

import com.dallevex.ai.model.HYAIHandInfo;

/**
 * Java wrapper for a native hand detector. mHandHandle holds the native state between
 * createInstance and destroyInstance.
 */
public class HYHandDetect {
    public final String TAG = "HYHandDetect";
    /**
     * 手部关键点检测
     */
    public static final int HY_MOBILE_HAND_KEYPOINT = 0x01;

    /**
     * 手势检测（V2）
     */
    public static final int HY_MOBILE_HAND_GESTUREV2 = 0x02;

    /**
     * 以图片方式检测
     */
    public static final int HY_MOBILE_DETECT_MODE_IMAGE = 0x40000;

    /**
     * 以单目方式检测视频流
     */
    public static final int HY_MOBILE_DETECT_MODE_VIDEO = 0x20000;

    /**
     * Native handle, managed by the native methods. It is meaningful only between createInstance
     * and destroyInstance.
     */
    public long mHandHandle;

    static {
        // The libraries load in the same order as in HYHumanActionNative. A load failure is only
        // printed, so the class still initializes, and a later native call fails with
        // UnsatisfiedLinkError.
        try {
            System.loadLibrary("MNN");
            System.loadLibrary("HYNN");
            System.loadLibrary("tensorflowlite");
            System.loadLibrary("huya_face");
        } catch (UnsatisfiedLinkError e) {
            System.err.println("WARNING: Could not load library!");
            System.err.print(e);
        }
    }

    /**
     * To create HYHandDetect instance
     *
     * @param ctx    can be "Application" or "Activity"
     * @param config detect config
     * @return whether the instance was created
     */
    public native boolean createInstance(Context ctx, int config);

    /**
     * To detect hand of one picture
     *
     * @param imgData        image data
     * @param pixelFormat    image format
     * @param imgWidth       image width
     * @param imgHeight      image height
     * @param imgStride      image stride
     * @param clockwiseAngle image current angle
     * @param config         run config
     * @return HYAIHandInfo
     */
    public native HYAIHandInfo detect(byte[] imgData, int pixelFormat, long imgStride, int imgWidth, int imgHeight, int clockwiseAngle, int config);

    /**
     * To destroy HYHandDetect instance
     */
    public native void destroyInstance();

    /**
     * To add sub model file from android asset assets
     *
     * @param modelFileName model file name
     * @param assetManager  asset manager
     * @return result code
     */
    public native int addSubModelFromAssetFile(String modelFileName, AssetManager assetManager);

    /**
     * To add sub model file
     *
     * @param modelFileName model file
     * @return result code
     */
    public native int addSubModel(String modelFileName);

    /**
     * reset detector state
     *
     * @return result code
     */
    public native int reset();

    /**
     * set detect value
     *
     * @param type  the type of value
     * @param value value
     * @return result code
     */
    public native int setParam(int type, float value);
}
