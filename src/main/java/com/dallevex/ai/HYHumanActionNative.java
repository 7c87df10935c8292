/*
 * Declares a JNI binding for human action detection. The static block loads the native libraries,
 * createInstance builds a native instance in video or image mode, humanActionDetect runs it on one
 * frame and returns an HYHumanAction, and destroyInstance ends it. Models are added from assets or
 * files, and setParam and reset adjust the instance. The constants form two bit sets: the ENABLE
 * and mode flags for creation, and the DETECT flags for the per-frame config.
 */
package com.dallevex.ai;

import android.content.Context;
import android.content.res.AssetManager;

import com.dallevex.ai.model.HYHumanAction;

public class HYHumanActionNative {
    static {
        // The libraries load in this order during class initialization, with no catch. An
        // UnsatisfiedLinkError therefore escapes the first use of this class, and later uses fail
        // with NoClassDefFoundError.
        System.loadLibrary("MNN");
        System.loadLibrary("HYNN");
        System.loadLibrary("tensorflowlite");
        System.loadLibrary("huya_face");
    }

    /**
     * Starts at 0, and no Java code here assigns it, so any other value comes from the native
     * methods.
     */
    public long mNativeHandle = 0;

    /**
     * Backend bits sit below the detect-mode bits, so one int carries both. For example,
     * HY_MOBILE_HUMAN_ACTION_DEFAULT_CONFIG_VIDEO = 131073 = 0x20000 | 0x1, which is video mode
     * with the CPU bit.
     */
    public static final int HY_MOBILE_BACKEND_CPU = 0x1;

    /**
     * 0x2 does not overlap 0x1, 0x20000 or 0x40000, so combining GPU with a mode by OR loses no
     * bit.
     */
    public static final int HY_MOBILE_BACKEND_GPU = 0x2;

    /**
     * 以图片方式检测
     */
    public static final int HY_MOBILE_DETECT_MODE_IMAGE = 0x40000; // 262144

    /**
     * 以单目方式检测视频流
     */
    public static final int HY_MOBILE_DETECT_MODE_VIDEO = 0x20000;// 131072

    /**
     * 视频模式下的默认配置
     */
    public static final int HY_MOBILE_HUMAN_ACTION_DEFAULT_CONFIG_VIDEO = 131073;

    /**
     * 启用人脸检测，可以返回人脸rect数组
     */
    public static final int HY_MOBILE_ENABLE_FACE_DETECT = 0x40; // 64

    /**
     * 启用人脸检测（快速），可以返回人脸rect数组
     */
    public static final int HY_MOBILE_ENABLE_FACE_DETECT_FAST = 0x20; // 32

    /**
     * 检测人脸 3D 关键点
     */
    public static final int HY_MOBILE_ENABLE_FACE_3D_LMK = 0x10; // 16

    /**
     * 启用视线检测
     */
    public static final int HY_MOBILE_ENABLE_GAZE = 0x4;

    /**
     * 启用人脸额外检测
     */
    public static final int HY_MOBILE_ENABLE_FACE_EXTRA_DETECT = 0x200; // 512

    /**
     * 启用舌头检测
     */
    public final static int HY_MOBILE_ENABLE_TONGUE = 0x200000; // 2097152

    /**
     * 启动人体关键点检测
     */
    public static final int HY_MOBILE_ENABLE_BODY_KEYPOINTS = 0x1000; // 4096

    /**
     * 启动额头关键点检测
     */
    public static final int HY_MOBILE_ENABLE_FORHEAD = 0x800; // 2048

    /**
     * 启动人脸分割
     */
    public static final int HY_MOBILE_FACE_SEG = 0x100; // 256

    /**
     * debug model
     */
    public static final int HY_MOBILE_ENABLE_DEBUG_LOG = 0x10000000;

    /**
     * A plain constant; nothing in this class checks face counts against it.
     */
    public static final int HY_MOBILE_HUMAN_ACTION_MAX_FACE_COUNT = 5;

    /*
     * 运行时配置，按位进行配置
     */

    /**
     * 人脸检测
     */
    public final static long HY_MOBILE_FACE_DETECT = 1;

    /**
     * 人脸加速检测，只获取人脸边界的box
     */
    public final static long HY_MOBILE_FACE_BOX_DETECT_ONLY = 0x2;

    /**
     * 返回舌头状态
     */
    public final static int HY_MOBILE_DETECT_TONGUE = 0x200000; // 2097152

    /**
     * 返回人脸动作
     */
    public final static int HY_MOBILE_DETECT_FACE_ACTION = 0x20; // 32

    /**
     * 返回人脸 3D 关键点
     */
    public final static int HY_MOBILE_DETECT_3D_FACE_POINTS = 0x08; // 8

    /**
     * 返回人脸原始关键点
     */
    public final static int HY_MOBILE_DETECT_SRC_FACE_POINTS = 0x10; // 16

    /**
     * 返回视线
     */
    public final static int HY_MOBILE_DETECT_FACE_GAZE = 0x40; // 64

    /**
     * 返回额头关键点
     */
    public final static int HY_MOBILE_DETECT_FACE_FORHEAD = 0x80; // 128

    /**
     * 返回人脸动画参数
     */
    public final static int HY_MOBILE_DETECT_FACE_ANIMATION = 0x400000; // 4194304

    /**
     * 返回人体关键点
     */
    public final static long HY_MOBILE_BODY_KEYPOINTS = 0x8000000; // 134217728

    /**
     * 返回人脸更多关键点
     */

    public final static long HY_MOBILE_DETECT_EXTRA_FACE_POINTS = 0x1000000; // 16777216

    /**
     * 创建 native instance
     *
     * @param ctx
     * @param mode 检测模式，视频检测模式或者图片检测模式
     *             HY_MOBILE_DETECT_MODE_VIDEO 视频模式
     *             HY_MOBILE_DETECT_MODE_IMAGE 图片模式
     * @return
     */
    public native boolean createInstance(Context ctx, int mode);

    /**
     * This overload has no config argument, so the per-frame flags are left to the native side.
     */
    public native HYHumanAction humanActionDetect(byte[] imageData, int imageFormat, long timeMS,
                                                  int imageWidth, int imageHeight, int rotate);

    /**
     * config is an OR of the runtime flags, for example HY_MOBILE_FACE_DETECT |
     * HY_MOBILE_DETECT_FACE_ACTION = 1 | 0x20 = 0x21. The long-typed flags need an int cast. The
     * creation and runtime sets reuse values (0x40 is both ENABLE_FACE_DETECT and
     * DETECT_FACE_GAZE), so do not mix them.
     */
    public native HYHumanAction humanActionDetect(byte[] imageData, int imageFormat, long timeMS,
                                                  int imageWidth, int imageHeight, int rotate,
                                                  int config);

    /**
     * 销毁实例
     */
    public native void destroyInstance();

    /**
     * 通过 AssetManager 加载 APK assets 目录下模型文件
     *
     * @param modelAssetFile 模型资源路径，相对路径
     * @param assetManager   AssetManager 对象
     * @return 结果码
     */
    public native int addSubModelFromAssetFile(String modelAssetFile, AssetManager assetManager);

    /**
     * 加载模型文件
     *
     * @param modelFile 模型文件的路径
     * @return 结果码
     */
    public native int addSubModel(String modelFile);

    /**
     * configType takes the HYMobileSDKParamsType ids, for example 1 for the face limit. Every
     * value travels as a float, so a count such as 3 is passed as 3.0f.
     */
    public native int setParam(int configType, float param);

    /**
     * Returns the native result code; no Java field changes here.
     */
    public native int reset();
}
