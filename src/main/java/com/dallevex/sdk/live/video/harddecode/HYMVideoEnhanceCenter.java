/*
 * Decides whether AI video enhancement may run for a stream and reports enhancement statistics.
 * checkEnableEnhance runs a chain of gates: anchor uid, the per-game and bitrate strategy against
 * the decode mode, the supported framework map, and model availability. It fills the caller's
 * EnhanceConfig as it goes and returns a status code where 0 means enabled. sendStatistics calls
 * it for the v_switch field, packs the EnhanceStats counters, device and HDR data into a JSON
 * report, sends it through HYMedia and then resets the stats. queryModelName repeats the model
 * lookup without the gates, and getErrorInfo remaps player error codes to report codes.
 */
package com.dallevex.sdk.live.video.harddecode;

import android.content.Context;
import android.os.Build;

import com.duowan.kiwi.utils.SystemInfoUtils;
import com.dallevex.hyrender.api.HYCVideoEnhanceManager;
import com.dallevex.sdk.live.video.harddecode.HYStreamInfo;
import com.dallevex.sdk.live.HYMedia;
import com.dallevex.sdk.live.YCMediaRequest;
import com.dallevex.sdk.live.utils.YCLog;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.HashMap;
import java.util.LinkedList;

import org.json.JSONObject;

import app.core.EnhanceConfig;
import app.core.EnhanceStats;

/**
 * Every member is static, and the public constructor keeps no state.
 */
public class HYMVideoEnhanceCenter {

    public static final String TAG = "HYMVideoEnhanceCenter";

    public HYMVideoEnhanceCenter() {

    }

    // api, cpu, hdr亮度，hdr
    public static void sendStatistics(HYStreamInfo streamInfo, EnhanceConfig config, boolean hardDecode, EnhanceStats stats, boolean isEnhancing, boolean isHdrForced, int hdrValue) {
        // A negative mBitrate skips the report entirely; stats are not reset in that case, so
        // their counters carry over to the next call.
        if (streamInfo.mBitrate < 0) {
            return;
        }
        boolean hdrSupport = HYMedia.getInstance().isHDRSupport();
        // A negative hdrValue is replaced by the current screen brightness, so a caller can pass
        // -1 to report the live value.
        if (hdrValue < 0) {
            hdrValue = HYMedia.getInstance().getScreenBrightness();
        }
        try {
            JSONObject info = new JSONObject();
            // Three-way value: isEnhancing true with stats.enabled true gives 2; isEnhancing false
            // with enabled true gives 1; enabled false gives 0 whatever isEnhancing is.
            info.put("v_enhance", !isEnhancing || !stats.enabled ? (stats.enabled ? 1 : 0) : 2);
            // Calling checkEnableEnhance here also overwrites config.isSupport, enhanceType,
            // assetManager and packageName, so sending a report changes the config the caller
            // holds.
            info.put("v_switch", checkEnableEnhance(streamInfo, config, hardDecode));
            // support
            info.put("v_support", stats.enabled);
            // 帧率
            info.put("v_frames", stats.frameRate);
            // 宽
            info.put("v_width", stats.videoWidth);
            // 高
            info.put("v_height", stats.videoHeight);
            info.put("v_glVersion", stats.maxRetries);
            // 系统品牌
            info.put("v_brand", SystemInfoUtils.getBrand());

            // 手机型号
            info.put("v_model", SystemInfoUtils.getModel());
            // 错误码
            info.put("v_errorCode", stats.errorCode);
            // 视频gameid
            info.put("v_gameId", streamInfo.mGameId);
            // 视频首帧超时
            info.put("v_firstDecodeDelay", stats.firstDecodeCost);
            // 开始增强到首帧回调
            info.put("v_firstEnhanceDelay", stats.firstEnhanceCost);
            // 模型处理平台
            info.put("v_platform", ModelManager.getInstance().getPlatform());
            // 是否开启hdr   0-sw off, 1-on, 2-force
            info.put("v_hdr", isHdrForced ? 2 : (hdrSupport ? 1 : 0));
            // hdr亮度
            info.put("v_hdr_brightness", hdrValue);
            // ai 系统初始化耗时
            info.put("v_enhance_init_cost", stats.initSdkCost);
            info.put("v_enhance_battery", stats.batteryTemperature);
            // 算法性能统计
            info.put("v_totalCount", stats.total);
            info.put("v_less30Count", stats.less30);
            info.put("v_less150Count", stats.less150);
            info.put("v_less200Count", stats.less200);
            info.put("v_large200Count", stats.large200);
            // Build.HARDWARE is the fallback when /proc/cpuinfo has no line whose key starts with
            // "hardware".
            String cpu = Build.HARDWARE;
            try {
                FileReader fr = new FileReader("/proc/cpuinfo");
                BufferedReader br = new BufferedReader(fr);
                String line;
                while ((line = br.readLine()) != null) {
                    // Each line is lowercased and split once on a colon followed by whitespace;
                    // for example "Hardware\t: ABC" gives key "hardware\t" and value "abc". Lines
                    // without such a separator are skipped.
                    String[] array = line.toLowerCase().split(":\\s+", 2);
                    if (array.length < 2) {
                        continue;
                    }
                    // The first matching line wins, and the reported CPU name keeps the lowercase
                    // form.
                    if (array[0].startsWith("hardware")) {
                        cpu = array[1];
                        break;
                    }
                }
                br.close();
            } catch (Exception e) {
                // Any failure while opening or reading the file reverts to Build.HARDWARE, even if
                // a value was already found.
                cpu = Build.HARDWARE;
            }
            // The report carries the stream id, the SDK level as a string, the CPU name and the
            // whole JSON payload.
            YCMediaRequest.YCVideoEnhanceReport report = new YCMediaRequest.YCVideoEnhanceReport(streamInfo.mStreamId, Build.VERSION.SDK_INT + "", cpu, info.toString());
            // The bucket counters go into the report's own fields as well as into the JSON
            // payload.
            report.totalCount = stats.total;
            report.less30Count = stats.less30;
            report.less150Count = stats.less150;
            report.less200Count = stats.less200;
            report.large200Count = stats.large200;
            HYMedia.getInstance().requestMethod(report);
            YCLog.info(TAG, "sendStatistics api:" + Build.VERSION.SDK_INT + ", cpu:" + cpu + ", info:" + info + ", streamInfo" + streamInfo + ", " + stats.summary());
            // Reset only happens after the request and the log call; if anything above throws, the
            // Throwable handler leaves the counters untouched.
            stats.reset();
        } catch (Throwable th) {
            YCLog.error(TAG, "sendStatistics fail:" + th);
        }
    }

    /**
     * Returns 0 when enhancement can run, in which case config.isSupport is true. Returns 3 for
     * every switch-off case, 9 when no model name is found and 5 on NumberFormatException. Other
     * exceptions leave the method.
     */
    public static int checkEnableEnhance(HYStreamInfo streamInfo, EnhanceConfig config, boolean hardDecode) {
        try {
            if (streamInfo == null) {
                YCLog.info(TAG, "checkEnableEnhance info is null");
                // switch off
                return 3;
            }
            // Cleared before the remaining checks so that an earlier true result cannot survive a
            // later failing check; the null-streamInfo return above leaves config untouched.
            config.isSupport = false;
            if (!HYMedia.getInstance().checkIEMAnchorUidSupport(streamInfo.mAnchorUid)) {
                YCLog.info(TAG, "checkEnableEnhance switch off gameId:" + streamInfo.mGameId + ", bitrate:" + streamInfo.mBitrate + ", anchoruid:" + streamInfo.mAnchorUid);
                // switch off
                return 3;
            }
            // Example: hardDecode true with strategy 2, or hardDecode false with strategy 1,
            // returns 3, and so does strategy 0 in either mode.
            int strategy = HYMedia.getInstance().queryAiImageEnhancementSupport(streamInfo.mGameId, streamInfo.mBitrate);
            // 0表示关闭，1限硬解，2限软解
            if (strategy == 0 || (hardDecode && strategy == 2) || (!hardDecode && strategy == 1)) {
                YCLog.info(TAG, "checkEnableEnhance switch off gameId:" + streamInfo.mGameId
                    + ", bitrate:" + streamInfo.mBitrate + ", anchoruid:" + streamInfo.mAnchorUid
                    + ", strategy:" + strategy);
                // switch off
                return 3;
            }

            LinkedList<String> list = HYMedia.getInstance().queryAiImageEnhancementSuportFrameworkList();
            // NPU is preferred over SNPE when both are listed. This type also selects the models
            // info used by both support branches below.
            if (list.contains("NPU")) {
                config.enhanceType = "NPU";
            } else if (list.contains("SNPE")) {
                config.enhanceType = "SNPE";
            } else {
                config.enhanceType = "NOT_SUPPORT";
            }
            HashMap<String, Integer> support = HYMedia.getInstance().queryAiImageEnhancementSupportMap(streamInfo.mGameId, streamInfo.mBitrate);
            // No support map for this game and bitrate means switch off, code 3.
            if (support == null) {
                return 3;
            }

            Context context = HYMedia.getInstance().getAppContext();
            // A missing app context leaves both the asset manager and the package name null
            // instead of failing.
            config.assetManager = context == null ? null : context.getAssets();
            config.packageName = context == null ? null : context.getPackageName();

            Integer supportOfNPU = support.get("NPU");
            // A null or zero entry counts as unsupported. NPU is tried first, and SNPE only when
            // NPU is absent or zero. Both branches look up the model with config.enhanceType from
            // the framework list, not with the key that matched.
            if (supportOfNPU != null && supportOfNPU != 0) {
                String modelsInfo = HYCVideoEnhanceManager.getModelsInfo(config.enhanceType);
                String modelName = ModelManager.getInstance().getModelName(streamInfo.mGameId, streamInfo.mBitrate, modelsInfo);
                // Returning 9 here happens before isSupport is set, so it stays false.
                if (modelName == null || modelName.length() == 0) {
                    // res not exist
                    return 9;
                }
                config.isSupport = true;
                return 0;
            }

            Integer supportOfSNPE = support.get("SNPE");
            if (supportOfSNPE != null && supportOfSNPE != 0) {
                String modelsInfo = HYCVideoEnhanceManager.getModelsInfo(config.enhanceType);
                String modelName = ModelManager.getInstance().getModelName(streamInfo.mGameId, streamInfo.mBitrate, modelsInfo);
                if (modelName == null || modelName.length() == 0) {
                    // res not exist
                    return 9;
                }
                config.isSupport = true;
                return 0;
            }

            // switch off
            return 3;
        } catch (NumberFormatException e) {
            // Only NumberFormatException becomes code 5; inside sendStatistics, other runtime
            // exceptions end in its Throwable handler.
            YCLog.error(TAG, "checkEnableEnhance exception:" + e);
            return 5;
        }
    }

    /**
     * Same lookup as in checkEnableEnhance, but with the caller's enhanceType and no gating.
     * streamInfo must be non-null; treat a null or empty result as no model, as checkEnableEnhance
     * does.
     */
    public static String queryModelName(HYStreamInfo streamInfo, String enhanceType) {
        String modelsInfo = HYCVideoEnhanceManager.getModelsInfo(enhanceType);
        return ModelManager.getInstance().getModelName(streamInfo.mGameId, streamInfo.mBitrate, modelsInfo);
    }

    /**
     * Maps player codes to report codes: 1, 2 and 12 give 7; 3 gives 8; 4 and 9 give 1; 5 and 10
     * give 2; 6 gives 5; 7 gives 4; 8 gives 3; 11 gives 6; 13 gives 9. Any other input, including
     * 0 (HY_VIDEO_ENHANCE_SUCC), returns 0.
     */
    public static int getErrorInfo(int err){
        int errCode = 0;
        switch (err) {
            case HYMediaPlayer.HY_VIDEO_LOAD_MODEL_FAIL:
            case HYMediaPlayer.HY_VIDEO_ENHANCE_INI_FAIL:
            case 12:
                errCode = 7;
                break;
            case 3:
                errCode = 8;
                break;
            case 4:
            case 9:
                errCode = 1;
                break;
            case 5:
            case 10:
                errCode = 2;
                break;
            case 6:
                errCode = 5;
                break;
            case 7:
                errCode = 4;
                break;
            case 8:
                errCode = 3;
                break;
            case 11:
                errCode = 6;
                break;
            case 13:
                errCode = 9;
                break;
        }
        return errCode;
    }
}
