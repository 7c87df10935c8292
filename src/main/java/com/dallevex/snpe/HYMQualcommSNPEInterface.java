/*
 * Wraps a native image-enhancement engine in a Java object that owns one native context handle.
 * The constructor loads the native libraries once per process through a synchronized check and, on
 * success, creates the context. init looks up the requested model path in the static model table
 * and passes that entry's config path to native setup. enhance then forwards frames until release
 * frees the handle. Errors from loading, creation, release and enhancement are caught and reported
 * through the optional static logger rather than thrown, and the model table is also offered as a
 * JSON string.
 */
package com.dallevex.snpe;

import android.content.res.AssetManager;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

public class HYMQualcommSNPEInterface {
    /**
     * Set only by loadLibraries, and left false after a failed load, so the next
     * ensureLibraryLoaded call tries the load again.
     */
    public static final AtomicBoolean libraryLoaded = new AtomicBoolean(false);
    /**
     * Filled by the static initializer; init matches entries against the requested path by exact
     * string equality.
     */
    public static final ArrayList<ModelInfo> models;
    public static IEnhanceLog logger;
    /**
     * Zero means there is no usable native context: loading or creation failed, or release already
     * ran. init and release both check it.
     */
    public long nativeContext;
    /**
     * True only after native init returned 0; enhance skips the native call while this is false.
     */
    public boolean initialized;

    public HYMQualcommSNPEInterface() {
        log("HYMQualcommSNPEInterface", "HYMQualcommSNPEInterface start");
        long start = System.currentTimeMillis();
        try {
            // If loading fails, nativeContext keeps its default of zero, so later init calls
            // return false without reaching native code.
            if (ensureLibraryLoaded()) {
                nativeContext = create();
            }
        } catch (Throwable e) {
            // An error from native creation leaves the object in the same unusable zero state as a
            // load failure.
            nativeContext = 0;
            log("HYMQualcommSNPEInterface",
                "init fail:" + e + ", this:" + this);
        }
        long end = System.currentTimeMillis();
        log("HYMQualcommSNPEInterface",
            "HYMQualcommSNPEInterface context:" + nativeContext + ", cost:" + (end - start) + ", this:"
                + this + ", sdk version:1.6.1-rel");
    }

    public static void setLogger(HYMQualcommSNPEInterface.IEnhanceLog logger) {
        HYMQualcommSNPEInterface.logger = logger;
    }

    /**
     * If a put throws, the error is logged and the partly filled object is still returned.
     */
    public static JSONObject packInfo(int gameId, int bitrate, int ratio, String modelPath) {
        JSONObject object = new JSONObject();
        try {
            object.put("gameId", gameId);
            object.put("bitrate", bitrate);
            object.put("ratio", ratio);
            object.put("modelName", modelPath);
            object.put("framework", "SNPE");
        } catch (Throwable e) {
            log("HYMQualcommSNPEInterface", "packInfo fail:" + e);
        }
        return object;
    }

    /**
     * Each table entry becomes one JSON object; for example, the first entry yields gameId 1,
     * bitrate 500 and ratio 2 with its model path. On an error, the array built so far is still
     * serialized.
     */
    public static String getModelsInfo() {
        JSONArray jsonArray = new JSONArray();
        try {
            for (ModelInfo m : models) {
                jsonArray.put(
                    packInfo(ModelInfo.getGameId(m), ModelInfo.getBitrate(m),
                        ModelInfo.getRatio(m), ModelInfo.getModelPath(m))
                );
            }
        } catch (Throwable e) {
            log("HYMQualcommSNPEInterface",
                "getModelsInfo fail:" + e + ", sdk version:1.6.1-rel");
        }
        return jsonArray.toString();
    }

    /**
     * Synchronized so that concurrent constructors do not load the libraries twice; it returns the
     * flag as the load attempt left it.
     */
    public static synchronized boolean ensureLibraryLoaded() {
        if (!libraryLoaded.get()) {
            loadLibraries();
        }
        return libraryLoaded.get();
    }

    public static void loadLibraries() {
        // The four libraries load in this fixed order; if any one throws, the flag is set false
        // even though the earlier ones may already be loaded.
        try {
            System.loadLibrary("HuyaEnhance");
            System.loadLibrary("HYNN");
            System.loadLibrary("HYNN_QNN");
            System.loadLibrary("qualcommSNPE");
            libraryLoaded.set(true);
            log("HYMQualcommSNPEInterface",
                "loadLibrary succ, sdk version:1.6.1-rel");
        } catch (Throwable e) {
            libraryLoaded.set(false);
            log("HYMQualcommSNPEInterface",
                "loadLibrary fail:" + e + ", sdk version:1.6.1-rel");
        }
    }

    public static void log(String tag, String msg) {
        // Read once into a local, so a concurrent setLogger(null) between the null check and the
        // call cannot cause a null dereference.
        HYMQualcommSNPEInterface.IEnhanceLog l = logger;
        if (l != null) {
            l.info(tag, msg);
        }
    }

    public void release() {
        log("HYMQualcommSNPEInterface", "release this:" + this);
        try {
            // Guarded so that a second release call does not free the native context again.
            if (nativeContext != 0) {
                release(nativeContext);
                nativeContext = 0;
                initialized = false;
            }
        } catch (Throwable e) {
            // Even if native release throws, the handle is dropped so that it is never passed to
            // native release a second time.
            nativeContext = 0;
            initialized = false;
            log("HYMQualcommSNPEInterface", "release fail:" + e);
        }
    }

    public boolean init(AssetManager am, String modelPath, String cacheDir,
        String packageName) {
        ModelInfo info = null;
        // A path that matches no entry, including a null path, leaves info null, and init then
        // refuses to proceed.
        for (ModelInfo info1 : models) {
            if (info1 != null && ModelInfo.getModelPath(info1).equals(modelPath)) {
                info = info1;
                break;
            }
        }
        // An object that is already initialized also takes this early return and reports true
        // without loading the model again; every other refusal returns false.
        if (nativeContext == 0 || initialized || am == null || modelPath == null
            || info == null) {
            log("HYMQualcommSNPEInterface", "init: isInit:" + initialized
                + ", context:" + nativeContext + ", modelInfo:" + info + ", modelPath:" +
                modelPath + ", packageName:" + packageName);
            return initialized;
        }
        long start = System.currentTimeMillis();
        // The asset folder name "enhance_models" goes in as a separate argument, alongside the
        // full model and config paths.
        int ret = init(nativeContext, am, modelPath, ModelInfo.getConfigPath(info),
            "enhance_models", cacheDir, packageName);
        // Native init reports success with 0; any other code leaves the object uninitialized, so
        // init can be called again.
        initialized = (ret == 0);
        long end = System.currentTimeMillis();
        log("HYMQualcommSNPEInterface", "init ret:" + ret + ", context:" + nativeContext
            + ", packageName:" + packageName + ", cost:" + (end - start));
        return initialized;
    }

    public int enhance(byte[] img, int width, int height) {
        // Stays -1 when the object is not initialized or the native call throws; otherwise the
        // native return code is passed through unchanged.
        int ret = -1;
        try {
            if (initialized) {
                ret = enhance(nativeContext, img, width, height);
            }
        } catch (Throwable ignored) {
        }
        return ret;
    }

    private native long create();

    private native void release(long nativeContext);

    private native int init(long nativeContext, AssetManager am, String modelPath,
        String configPath, String modelPath2,
        String cacheDir, String packageName);

    private native int enhance(long nativeContext, byte[] img, int width, int height);

    public interface IEnhanceLog {
        void info(String tag, String msg);
    }

    /**
     * Immutable entry for one bundled model: the game id and bitrate it targets, its scale ratio,
     * and the asset paths of its model file and its rule config.
     */
    public static class ModelInfo {
        public final int gameId;
        public final int bitrate;
        public final int ratio;
        public final String modelPath;
        public final String configPath;

        public ModelInfo(int gameId, int bitrate, int ratio, String modelPath, String configPath) {
            this.gameId = gameId;
            this.bitrate = bitrate;
            this.ratio = ratio;
            this.modelPath = modelPath;
            this.configPath = configPath;
        }

        /**
         * The static accessors take the entry as an argument; getModelsInfo and init read entries
         * only through them.
         */
        public static int getGameId(ModelInfo modelInfo) {
            return modelInfo.gameId;
        }

        public static int getBitrate(ModelInfo modelInfo) {
            return modelInfo.bitrate;
        }

        public static int getRatio(ModelInfo modelInfo) {
            return modelInfo.ratio;
        }

        public static String getModelPath(ModelInfo modelInfo) {
            return modelInfo.modelPath;
        }

        public static String getConfigPath(ModelInfo modelInfo) {
            return modelInfo.configPath;
        }
    }

    static {
        // Game ids 1 and 2336 each get two entries: one at bitrate 500 with ratio 2 and one at
        // bitrate 2000 with ratio 1.
        models = new ArrayList<>();
        try {
            // 放大档：SR模式
            models.add(
                new ModelInfo(1, 500, 2,
                    "enhance_models/guonei_game_sr_450p_lol_gaotong/v0.1.1/HY_SR_450P_2X_QUALCOMM_LOL_INT8_V0.1.1.mnn",
                    "enhance_models/guonei_game_sr_450p_lol_gaotong/v0.1.1/srfilter_rule.config"
                ));
            models.add(new ModelInfo(2336, 500, 2,
                "enhance_models/guonei_game_sr_450p_kog_gaotong/v0.1.1/HY_SR_450P_2X_QUALCOMM_KOG_INT8_V0.1.1.mnn",
                "enhance_models/guonei_game_sr_450p_kog_gaotong/v0.1.1/srfilter_rule.config"
            ));
            // 1.添加ENHANCE模式 lol
            models.add(
                new ModelInfo(1, 2000, 1,
                    "enhance_models/guonei_game_en_720p_lol_gaotong/v0.0.1/HY_EN_720P_QUALCOMM_LOL_INT8_V0.0.1.mnn",
                    "enhance_models/guonei_game_en_720p_lol_gaotong/v0.0.1/srfilter_rule.config"
                ));

            // 2.添加ENHANCE模式 kog
            models.add(
                new ModelInfo(2336, 2000, 1,
                    "enhance_models/guonei_game_en_720p_kog_gaotong/v0.0.1/HY_EN_720P_QUALCOMM_KOG_INT8_V0.0.1.mnn",
                    "enhance_models/guonei_game_en_720p_kog_gaotong/v0.0.1/srfilter_rule.config"
                ));
        } catch (Throwable e) {
            // If adding an entry fails, the entries added before the failure stay in the table.
            log("HYMQualcommSNPEInterface",
                "add model info fail, sdk version:1.6.1-rel, reason:"
                    + e);
        }
    }
}
