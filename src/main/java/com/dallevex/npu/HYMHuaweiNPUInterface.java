/*
 * Wraps a native image enhancement engine. A shared flag records whether the native libraries
 * loaded, and the constructor creates a native context only when isReady reports them loaded.
 * Calls must go construct, then init with an asset manager and model name, then enhance for each
 * YUV frame, then release. Failures are caught and logged through an optional static logger, and
 * getModelsInfo describes the bundled models as a JSON array string.
 */
package com.dallevex.npu;

import android.content.res.AssetManager;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

public class HYMHuaweiNPUInterface {
    public static final String TAG = "HYMHuaweiNPUInterface";

    /**
     * Set only by loadLibrary: true after every library loaded, false after any load threw.
     */
    public static final AtomicBoolean mLoadSucc = new AtomicBoolean(false);
    public static IEnhanceLog mLogger;

    /**
     * Native handle from create(); 0 means none, and init and release skip the native call while
     * it is 0.
     */
    public long mContext;
    /**
     * True only after native init returned 0; release resets it, and enhance returns -1 while it
     * is false.
     */
    public boolean mIsInit;

    public interface IEnhanceLog {
        void info(String tag, String msg);
    }

    private native long create();

    private native int enhance(long context, byte[] yuvData, int width, int height);

    private native void release(long context);

    private native int init(long context, AssetManager assetManager, String modelName);

    public static void setLogger(IEnhanceLog logger) {
        mLogger = logger;
    }

    public static void log(String tag, String msg) {
        // Read once into a local so that a concurrent setLogger(null) cannot null it between the
        // check and the call.
        IEnhanceLog logger = mLogger;
        if (logger != null) {
            logger.info(tag, msg);
        }
    }

    /**
     * If packing throws, the loop stops at that entry and the entries added so far are returned.
     */
    public static String getModelsInfo() {
        JSONArray datas = new JSONArray();
        try {
            datas.put(packInfo(1, 500, 2, "enhance_models/NPU_1_500_1.0.0.om"));
            datas.put(packInfo(2336, 500, 2, "enhance_models/NPU_2336_500_1.0.0.om"));
            datas.put(packInfo(2793, 500, 2, "enhance_models/NPU_2793_500_1.0.0.om"));
        } catch (Throwable e) {
            log(TAG, "getModelsInfo fail:" + e + ", sdk version:1.6.1-rel");
        }

        return datas.toString();
    }

    /**
     * Synchronized so that concurrent callers never load in parallel; while loading keeps failing,
     * each call retries it.
     */
    public static synchronized boolean isReady() {
        if (!mLoadSucc.get()) {
            loadLibrary();
        }

        return mLoadSucc.get();
    }

    public HYMHuaweiNPUInterface() {
        try {
            if (isReady()) {
                mContext = create();
            }
        } catch (Throwable e) {
            mContext = 0;
            log(TAG, "create fail:" + e + ", this:" + this);
        }

        log(TAG, "HYMHuaweiNPUInterface context:" + mContext + ", this:" + this + ", sdk version:1.6.1-rel");
    }

    /**
     * Loads in this order and stops at the first library that throws, leaving the flag false.
     */
    public static void loadLibrary() {
        try {
            System.loadLibrary("ai_fmk_dnnacl");
            System.loadLibrary("hiai_hcl_model_runtime");
            System.loadLibrary("hiai_ir_build");
            System.loadLibrary("hiai_ir");
            System.loadLibrary("hiai");
            System.loadLibrary("HYNN_SR_HIAI");
            System.loadLibrary("HYNN");
            System.loadLibrary("huaweiNPU");
            mLoadSucc.set(true);
            log(TAG, "loadLibrary succ, sdk version:1.6.1-rel");
        } catch (Throwable e) {
            mLoadSucc.set(false);
            log(TAG,  "loadLibrary fail:" + e + ", sdk version:1.6.1-rel");
        }
    }

    public static JSONObject packInfo(int gameId, int bitrate, int qualityVersion,  String implName) {
        JSONObject data = new JSONObject();
        try {
            data.put("gameId", gameId);
            data.put("bitrate", bitrate);
            data.put("ratio", qualityVersion);
            data.put("modelName", implName);
            data.put("framework", "NPU");

        } catch (Throwable e) {
            log(TAG, "packInfo fail:" + e);
        }

        return data;
    }

    /**
     * Runs native init at most once per context; with a zero context, null arguments or an earlier
     * success it only logs and returns the current state.
     */
    public boolean init(AssetManager assetManager, String modelName) {
        if (mContext != 0 && !mIsInit && assetManager != null && modelName != null) {
            int ret = init(mContext, assetManager, modelName);
            mIsInit = ret == 0;
            log(TAG, "init ret:" + ret +", context:" + mContext);
        } else {
            log(TAG, "init: isInit:" + mIsInit + ", context:" + mContext);
        }

        return mIsInit;
    }

    /**
     * Returns -1 when not initialized or when the native call throws; otherwise returns the native
     * result.
     */
    public int enhance(byte[] bytedata, int width, int height) {
        int ret = -1;
        try {
            if (mIsInit) {
                ret = enhance(mContext, bytedata, width, height);
            }
        } catch (Throwable e) {

        }

        return ret;
    }

    public void release() {
        log(TAG, "release this:" + this);
        try {
            if (mContext != 0) {
                release(mContext);
                mContext = 0;
                mIsInit = false;
            }
        } catch (Throwable e) {
            mContext = 0;
            log(TAG, "release fail:" + e);
        }
    }
}
