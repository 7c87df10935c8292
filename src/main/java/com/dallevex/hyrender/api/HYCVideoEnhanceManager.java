/*
 * Decides whether video enhancement may run for a stream, builds and releases the "NPU" or "SNPE"
 * backend that runs it, picks a model from the backend's JSON model list, and assembles the
 * enhancement statistics report. Every static method shares one EnhanceConfig: updateConfig copies
 * new settings into it, the three-argument checkEnableEnhance writes isSupport and enhanceType
 * into whichever config it is given, and checkEnableEnhance() and createEnhanceInterface read
 * those two fields from the shared config. Those fields must therefore be set before a backend is
 * created. Model choice runs getModelsInfo to fetch the backend's JSON text, parseConfig to group
 * it by game id and bitrate, and getModelName to choose one entry.
 */
package com.dallevex.hyrender.api;

import android.os.Build;

import com.duowan.kiwi.utils.SystemInfoUtils;
import com.dallevex.hyrender.HYRDefine;
import com.dallevex.hyrender.common.VideoEnhanceEntry;
import com.dallevex.npu.HYMHuaweiNPUInterface;
import com.dallevex.snpe.HYMQualcommSNPEInterface;
import com.dallevex.sdk.live.video.harddecode.HYStreamInfo;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.core.HyCodecLogger;
import app.core.EnhanceConfig;
import app.core.EnhanceStats;

public class HYCVideoEnhanceManager {
    public static final String TAG = "HYCVideoEnhanceManager";
    /**
     * Shared by every static method; updateConfig copies values into this object instead of
     * replacing it, so the final reference never changes.
     */
    public static final EnhanceConfig mEnhanceConfig;

    static {
        // The backend loggers are installed before the config is created, so backend init logs go
        // through HyCodecLogger from the first call onward.
        HYMHuaweiNPUInterface.setLogger(new HYMHuaweiNPUInterface.IEnhanceLog() {
            @Override
            public void info(String tag, String message) {
                HyCodecLogger.info(tag, message);
            }
        });
        HYMQualcommSNPEInterface.setLogger(new HYMQualcommSNPEInterface.IEnhanceLog() {
            @Override
            public void info(String tag, String message) {
                HyCodecLogger.info(tag, message);
            }
        });
        mEnhanceConfig = new EnhanceConfig();
    }

    /**
     * Reads only the shared config and returns 0 when support is on and the type is "NPU" or
     * "SNPE". It returns 3 when support is off or the type is anything else, and 5 when a
     * NumberFormatException is caught.
     */
    public static int checkEnableEnhance() {
        try {
            if (!mEnhanceConfig.isSupport) {
                return 3;
            }
            if (mEnhanceConfig.enhanceType.equals("NPU") || mEnhanceConfig.enhanceType.equals("SNPE")) {
                return 0;
            }
        } catch (NumberFormatException e) {
            HyCodecLogger.error(TAG, "checkEnableEnhance exception:" + e);
            return 5;
        }
        return 3;
    }

    /**
     * Builds the backend named by the shared enhanceType, initialises it with the entry's model
     * name, and returns it, or null. ret is the code sent to the listener, and the entry receives
     * its own error code. An empty model name gives ret 1 and code 4. A failed init gives ret 2
     * and code 10. Success sets 0 on both, and any throw gives ret 1 and code 9. When support is
     * off, ret is 6 and the entry's code is left as it was.
     */
    public static Object createEnhanceInterface(HYRDefine.OnVideoEnhanceListener listener, VideoEnhanceEntry entry) {
        Object instance = null;
        int ret = 0;
        try {
            if (!mEnhanceConfig.isSupport) {
                ret = 6;
            } else {
                final String modelName = entry.getModelName();
                // A null or empty name stops before any backend is built, so there is nothing to
                // release on this path.
                if (modelName == null || modelName.length() == 0) {
                    entry.setErrorCode(4);
                    ret = 1;
                } else {
                    if (mEnhanceConfig.enhanceType.equals("NPU")) {
                        HYMHuaweiNPUInterface npu = new HYMHuaweiNPUInterface();
                        instance = npu;
                        boolean isOk = npu.init(mEnhanceConfig.assetManager, modelName);
                        // A failed init releases the backend here and returns null, so the caller
                        // is never handed an object it would have to release.
                        if (!isOk) {
                            ret = 2;
                            instance = null;
                            npu.release();
                            entry.setErrorCode(10);
                        } else {
                            instance = npu;
                            ret = 0;
                            entry.setErrorCode(ret);
                        }
                    } else if (mEnhanceConfig.enhanceType.equals("SNPE")) {
                        HYMQualcommSNPEInterface snpe = new HYMQualcommSNPEInterface();
                        instance = snpe;
                        boolean isOk = snpe.init(mEnhanceConfig.assetManager, modelName, mEnhanceConfig.nativeLibraryDir, mEnhanceConfig.packageName);
                        if (!isOk) {
                            ret = 2;
                            instance = null;
                            snpe.release();
                            entry.setErrorCode(10);
                        } else {
                            instance = snpe;
                            ret = 0;
                            entry.setErrorCode(ret);
                        }
                    } else {
                        // An enhanceType other than "NPU" or "SNPE" also gives 6, the same as no
                        // support, and leaves the entry's error code untouched.
                        ret = 6;
                    }
                }
            }
        } catch (Throwable e) {
            // instance is set as soon as the backend is built, so this release also covers a
            // throw from init.
            if (instance instanceof HYMHuaweiNPUInterface) {
                ((HYMHuaweiNPUInterface)instance).release();
            } else if (instance instanceof HYMQualcommSNPEInterface) {
                ((HYMQualcommSNPEInterface)instance).release();
            }

            instance = null;
            ret = 1;
            entry.setErrorCode(9);

            HyCodecLogger.info(TAG, "createEnhanceInterface create npu fail:" + e);
        }
        // The listener hears only non-zero results and may be null; the instance is returned
        // either way.
        if (ret != 0 && listener != null) {
            listener.onVideoEnhanceError(ret);
        }
        HyCodecLogger.info(TAG, "createEnhanceInterface ret:" + ret);
        return instance;
    }

    /**
     * Releases either backend type. Null or any other object is ignored, and a throw from release
     * is logged rather than passed on.
     */
    public static void releaseEnhanceInterface(Object instance) {
        if (instance == null) {
            return;
        }
        try {
            if (instance instanceof HYMHuaweiNPUInterface) {
                ((HYMHuaweiNPUInterface)instance).release();
            } else if (instance instanceof HYMQualcommSNPEInterface) {
                ((HYMQualcommSNPEInterface)instance).release();
            }
        } catch (Throwable e) {
            HyCodecLogger.info(TAG, "releaseEnhanceInterface error:" + e);
        }
    }

    public static boolean isSupportReportIMEBattery() {
        return mEnhanceConfig.enableReportIMEBattery;
    }

    public static int getSuitableTemperature() {
        return mEnhanceConfig.suitableTemperature;
    }

    // Maps an enhance error code to the init error category that is reported.
    public static int getErrorInfo(int error) {
        int ret = 0;
        // Codes outside 1 to 13 fall to the default and map to 0. For example, 10, which
        // createEnhanceInterface sets on a failed init, maps to 2, and 9, which it sets on a
        // throw, maps to 1.
        switch (error) {
            case 1:
            case 2:
            case 12:
                ret = 7;
                break;
            case 3:
                ret = 8;
                break;
            case 4:
            case 9:
                ret = 1;
                break;
            case 5:
            case 10:
                ret = 2;
                break;
            case 6:
                ret = 5;
                break;
            case 7:
                ret = 4;
                break;
            case 8:
                ret = 3;
                break;
            case 11:
                ret = 6;
                break;
            case 13:
                ret = 9;
                break;
            default:
                break;
        }
        return ret;
    }

    /**
     * Returns null when the bitrate is negative or anything throws. Otherwise it returns a report
     * request with the stream id, a hardware name, the SDK level and a JSON feature string.
     * Building v_switch calls the three-argument checkEnableEnhance, which rewrites isSupport and
     * enhanceType on the config passed in, so calling this changes that config.
     */
    public static HYCMediaRequest updateStatistics(HYStreamInfo streamInfo, EnhanceConfig config, boolean isAnchor, EnhanceStats stats, boolean isHwDec, boolean isHdrPlus, int toneMappingType, boolean isSupportHdr, String codecName) {
        if (streamInfo.mBitrate < 0) {
            return null;
        }
        try {
            JSONObject info = new JSONObject();
            // v_enhance is 2 when enabled with isHwDec true, 1 when enabled without it, and 0 when
            // disabled. v_hdr below uses the same scheme, with isHdrPlus ranked above
            // isSupportHdr.
            info.put("v_enhance", (isHwDec && stats.enabled) ? 2 : (stats.enabled ? 1 : 0));
            info.put("v_switch", checkEnableEnhance(streamInfo, config, isAnchor));
            info.put("v_support", stats.enabled);
            info.put("v_frames", stats.frameRate);
            info.put("v_width", stats.videoWidth);
            info.put("v_height", stats.videoHeight);
            //   opengl 版本
            info.put("v_glVersion", stats.maxRetries);
            info.put("v_brand", SystemInfoUtils.getBrand());
            info.put("v_model", SystemInfoUtils.getModel());
            info.put("v_errorCode", stats.errorCode);
            info.put("v_gameId", streamInfo.mGameId);
            //  首次解码延迟
            info.put("v_firstDecodeDelay", stats.firstDecodeCost);
            //  首次增强延迟
            info.put("v_firstEnhanceDelay", stats.firstEnhanceCost);
            info.put("v_platform", codecName);
            info.put("v_hdr", isHdrPlus ? 2 : (isSupportHdr ? 1: 0));
            info.put("v_hdr_brightness", toneMappingType);
            info.put("v_enhance_init_cost", stats.initSdkCost);
            info.put("v_enhance_battery", stats.batteryTemperature);

            // The duration bucket counts go into the JSON string and also, below, into separate
            // request attributes.
            info.put("v_totalCount", stats.total);
            info.put("v_less30Count", stats.less30);
            info.put("v_less150Count", stats.less150);
            info.put("v_less200Count", stats.less200);
            info.put("v_large200Count", stats.large200);
            //主要用来统计cpu信息
            String cpuInfo = Build.HARDWARE;
            FileReader fr = null;
            BufferedReader br = null;
            try {
                fr = new FileReader("/proc/cpuinfo");
                br = new BufferedReader(fr);
                String line = "";
                while ((line = br.readLine()) != null) {
                    // The hardware name is taken from the "Hardware : ..." line
                    String[] dataoLine = line.toLowerCase().split(":\\s+", 2);
                    if (dataoLine.length >= 2) {
                        if (dataoLine[0].startsWith("hardware")) {
                            cpuInfo = dataoLine[1];
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                cpuInfo = Build.HARDWARE;
            } finally {
                // Both readers are closed and close errors are swallowed, so a close failure can't
                // stop the report from being built.
                if (br != null) {
                    try {
                        br.close();
                    } catch (Exception e) {
                    }
                }
                if (fr != null) {
                    try {
                        fr.close();
                    } catch (Exception e) {
                    }
                }
            }

            HYCMediaRequest request = new HYCMediaRequest(HYCMediaRequest.MediaRequestId.MEDIA_REQ_REPORT_ENHANCE_STATICS);
            request.set("attr_uint64_streamid", streamInfo.mStreamId);
            request.set("attr_uint32_microchips", cpuInfo);
            request.set("attr_uint32_api_version", "" + Build.VERSION.SDK_INT);
            request.set("attr_str_enhance_features", info.toString());

            request.set("attr_int_enhance_total_count", stats.total);
            request.set("attr_int_enhance_less30count", stats.less30);
            request.set("attr_int_enhance_less150count", stats.less150);
            request.set("attr_int_enhance_less200count", stats.less200);
            request.set("attr_int_enhance_large200count", stats.large200);

            HyCodecLogger.info(TAG, "sendStatistics api:" + Build.VERSION.SDK_INT + ", cpu:" + cpuInfo + ", info:" + info + ", streamInfo"+ streamInfo+ ", " + stats.summary());
            return request;
        } catch (Throwable throwable) {
            HyCodecLogger.error(TAG, "sendStatistics fail:" + throwable);
            return null;
        }
    }

    /**
     * Copies into the shared config in place, so every later read of mEnhanceConfig sees the new
     * values.
     */
    public static void updateConfig(EnhanceConfig config) {
        HyCodecLogger.info(TAG, "updateEnhanceConfig " + mEnhanceConfig + " to " + config);
        mEnhanceConfig.copyFrom(config);
    }

    /**
     * Writes its decision into defaultConfig. isSupport is cleared first and set true only when a
     * model is found. enhanceType becomes "NPU", "SNPE" or "NOT_SUPPORT" from frameworkList, and
     * "NPU" wins when both are listed. Returns 0 on a found model, 9 when the lookup finds none, 5
     * on a NumberFormatException, and 3 in every other case. A null info returns 3 before the
     * config is touched.
     */
    public static int checkEnableEnhance(HYStreamInfo info, EnhanceConfig defaultConfig, boolean isAnchor) {
        int ret = 3;
        try {
            if (info == null) {
                HyCodecLogger.info(TAG, "checkEnableEnhance info is null");
                return ret;
            }

            // Cleared before the early returns below, so a switched-off or unmatched stream leaves
            // support false.
            defaultConfig.isSupport = false;

            if (!defaultConfig.isAnchorSupport) {
                HyCodecLogger.info(TAG, "checkEnableEnhance switch off gameId:" + info.mGameId + ", bitrate:" + info.mBitrate + ", anchoruid:" + info.mAnchorUid);
                return ret;
            }

            int strategy = defaultConfig.strategy;
            // Strategy 0 switches enhancement off for every caller, 2 switches it off for anchors
            // and 1 for non-anchors. For example, strategy 1 with isAnchor false returns 3.
            if (strategy == 0 || (isAnchor && strategy == 2) || (!isAnchor && strategy == 1)) {
                HyCodecLogger.info(TAG, "checkEnableEnhance switch off gameId:" + info.mGameId + ", bitrate:" + info.mBitrate + ", anchoruid:" + info.mAnchorUid + ", strategy:" + strategy);
                return ret;
            }

            LinkedList<String> list = defaultConfig.frameworkList;
            if (list.contains("NPU")) {
                defaultConfig.enhanceType = "NPU";
            } else if (list.contains("SNPE")) {
                defaultConfig.enhanceType = "SNPE";
            } else {
                defaultConfig.enhanceType = "NOT_SUPPORT";
            }

            HashMap<String, Integer> supportMap = defaultConfig.supportMap;
            if (supportMap == null) {
                return ret;
            }

            // A non-zero flag for "NPU", or failing that for "SNPE", runs the same model lookup
            // against the enhanceType chosen above. When neither flag is present and non-zero, 3
            // is returned with support still false.
            Integer npuSupport = supportMap.get("NPU");
            if (npuSupport != null && npuSupport != 0) {

                HYCMEnhanceConfigItem modelItem = defaultConfig.modelItem;
                String framework = defaultConfig.enhanceType;
                String modelInfo = getModelsInfo(framework);
                String modelName = getModelName(info.mGameId, info.mBitrate, modelInfo, modelItem);
                if (modelName == null || modelName.length() == 0) {
                    ret = 9;
                } else {
                    defaultConfig.isSupport = true;
                    ret = 0;
                }
                return ret;
            }

            Integer snpeSupport = supportMap.get("SNPE");
            if (snpeSupport != null && snpeSupport != 0) {
                HYCMEnhanceConfigItem modelItem = defaultConfig.modelItem;
                String framework = defaultConfig.enhanceType;
                String modelInfo = getModelsInfo(framework);
                String modelName = getModelName(info.mGameId, info.mBitrate, modelInfo, modelItem);
                if (modelName == null || modelName.length() == 0) {
                    ret = 9;
                } else {
                    defaultConfig.isSupport = true;
                    ret = 0;
                }
                return ret;
            }
        } catch(NumberFormatException e){
            HyCodecLogger.error(TAG, "checkEnableEnhance exception:" + e);
            return 5;
        }

        return ret;
    }

    /**
     * One parsed JSON entry: a model name for a game id and bitrate at a given ratio, under a
     * framework.
     */
    public static class ModelInfo {
        public int mGameId;
        public int mBitrate;
        public int mRatio;
        public String mFramework;
        public String mModelName;
    }

    public static class GameIdConfig {
        /**
         * Keyed by game id, then by bitrate. Each list keeps its entries in JSON array order.
         */
        public Map<Integer, Map<Integer, List<ModelInfo>>> config = new HashMap<>();
    }

    /**
     * Parses a JSON array of objects, each with gameId, bitrate, ratio, framework and modelName.
     * It returns null only when the array itself can't be parsed. A bad item stops the loop, but
     * ret already exists, so the entries before that item are kept and returned.
     */
    public static GameIdConfig parseConfig(String jsonStr) {
        GameIdConfig ret = null;
        try {
            JSONArray array = new JSONArray(jsonStr);
            int len = array.length();
            ret = new GameIdConfig();
            for(int i = 0; i < len; ++i) {
                JSONObject item = array.getJSONObject(i);
                int gameId = item.getInt("gameId");
                int bitrate = item.getInt("bitrate");
                int ratio = item.getInt("ratio");
                String framework = item.getString("framework");
                String modelName = item.getString("modelName");
                ModelInfo info = new ModelInfo();
                info.mBitrate = bitrate;
                info.mGameId = gameId;
                info.mFramework = framework;
                info.mModelName = modelName;
                info.mRatio = ratio;

                if (ret.config == null) {
                    ret.config = new HashMap<>();
                }

                if (!ret.config.containsKey(gameId)) {
                    ret.config.put(gameId, new HashMap<Integer, List<ModelInfo>>());
                }

                if (!ret.config.get(gameId).containsKey(bitrate)) {
                    ret.config.get(gameId).put(bitrate, new ArrayList<ModelInfo>());
                }

                ret.config.get(gameId).get(bitrate).add(info);
            }
        } catch (JSONException e) {
            HyCodecLogger.error(TAG, "parseConfig err:" + e);
        }

        return ret;
    }

    /**
     * Tries the stream's gameId, then each id in mEqualToGameIds, always with the exact bitrate.
     * The first entry's framework must equal modelItem's framework. Within that list the entry
     * with a matching ratio wins, otherwise the first entry. For example, ratios 1 and 2 with item
     * ratio 2 give the second model, and item ratio 3 gives the first. An empty name moves on to
     * the next id, and "" is returned when nothing matches.
     */
    public static String getModelName(int gameId, int bitrate, String modelConfig, HYCMEnhanceConfigItem modelItem) {
        GameIdConfig config = parseConfig(modelConfig);
        List<Integer> gameIds = new ArrayList<>(modelItem.mEqualToGameIds);
        // Index 0 lets the stream's own id win over the alias ids, and the copy leaves modelItem's
        // list unchanged.
        gameIds.add(0, gameId);
        for (int id : gameIds) {
            if (config != null && config.config != null && config.config.containsKey(id)) {
                if (config.config.get(id).containsKey(bitrate)) {
                    List<ModelInfo> modelInfoList = config.config.get(id).get(bitrate);
                    if (!modelInfoList.isEmpty() && modelInfoList.get(0).mFramework.equals(modelItem.mFramework)) {
                        String modelName = modelInfoList.get(0).mModelName;
                        for (ModelInfo info : modelInfoList) {
                            if (info.mRatio == modelItem.mRatio) {
                                modelName = info.mModelName;
                                break;
                            }
                        }

                        if (!modelName.isEmpty()) {
                            HyCodecLogger.info(TAG, "getModelName gameId:" + gameId + " bitrate:" + bitrate + " model name:" + modelName);
                            return modelName;
                        }
                    }
                }
            }
        }
        return "";
    }

    /**
     * Any other name, including "NOT_SUPPORT", gives an empty string.
     */
    public static String getModelsInfo(String framework) {
        if (framework.equals("NPU")) {
            return HYMHuaweiNPUInterface.getModelsInfo();
        } else if(framework.equals("SNPE")) {
            return HYMQualcommSNPEInterface.getModelsInfo();
        }
        return "";
    }

    /**
     * Uses the shared config's modelItem, whereas checkEnableEnhance uses the modelItem of the
     * config passed to it.
     */
    public static String queryModelName(HYStreamInfo info, String framework) {
        String modelInfo = getModelsInfo(framework);
        return getModelName(info.mGameId, info.mBitrate, modelInfo, mEnhanceConfig.modelItem);
    }
}
