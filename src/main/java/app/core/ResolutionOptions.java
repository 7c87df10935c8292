/*
 * Turns a string property map into ResolutionParam options for streaming. A list property
 * ("resKey" or "autoResKey", "syResKey", "hdResKey") holds '|'-separated entry keys, and each
 * entry key maps to a '|'-separated record. parseResolutionParam or parseLiveResolution reads that
 * record field by field, multiplying bitrate fields by 1000. The game path also reads the real
 * screen size once and turns sizes portrait. It stretches height or width toward the screen aspect
 * with 16-pixel alignment and may hand the result to ResAdapterHelper. applyLivingOption swaps in
 * a seven-field override, and parseIntSafe yields 0 for empty or failing numbers.
 */
package app.core;

import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.WindowManager;

import com.duowan.ark.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.one.library.media.manager.ResAdapterHelper;
import com.duowan.live.one.library.media.manager.ResolutionParam;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.common.api.crash.ICrashReportApi;
import com.dallevex.liveconfig.api.LiveProperties;

import java.util.ArrayList;
import java.util.Map;

public class ResolutionOptions {
    public static final String logTag = "ry3";

    /**
     * Always returns a list, empty when neither list key gives a value. With autoScaleEnable the
     * "autoResKey" list is tried first, and "resKey" is the fallback when that is missing or
     * empty. Entries whose record is missing or malformed are skipped, and entries with resolution
     * 8 or above are dropped when livingModeHardEncoder is false.
     */
    public static ArrayList<ResolutionParam> initResolutionOptionsResKey(Map<String, String> properties,
                                                                         boolean livingModeHardEncoder,
                                                                         boolean autoScaleEnable) {
        String autoResKey = autoScaleEnable ? MapUtils2.get(properties, "autoResKey", "") : null;
        if (TextUtils.isEmpty(autoResKey)) {
            autoResKey = MapUtils2.get(properties, "resKey", "");
        }

        ArrayList<ResolutionParam> resolutions = new ArrayList<>();
        if (TextUtils.isEmpty(autoResKey)) {
            return resolutions;
        }
        // split takes a regex, so the pipe is escaped; it keeps empty middle pieces, as in "a||b"
        // giving "a", "", "b", which the loop skips.
        String[] livingResKey = autoResKey.split("\\|");
        L.info(logTag, "initResolutionOptions start " + autoResKey);
        for (String key : livingResKey) {
            if (TextUtils.isEmpty(key)) {
                continue;
            }
            String value = MapUtils2.get(properties, key, "");
            ResolutionParam param = parseResolutionParam(key, value);
            if (param != null) {
                //  如果是硬编才添加蓝光条目，软编不需要
                if (!livingModeHardEncoder && param.getResolution() >= 8) {
                    L.error(logTag, "软编开播不支持蓝光开播..." + param);
                }
                else {
                    CrashSafeListUtil.add(resolutions, param);
                    L.info(logTag, "initResolutionOptions add param %s, %d, %d, %d, %d, %d, %s, %s",
                            param.getKey(), param.getDefinition(), param.getResolution(), param.getVideoBitrate(),
                            param.getVideoWidth(), param.getVideoHeight(), param.getResolutionName(), param.getTips());
                }

            } else {
                L.error(logTag, "initResolutionOptions param == null " + key + ", " + value);
            }
        }
        return resolutions;
    }

    /**
     * Unlike the other two builders this returns null, not an empty list, when "syResKey" is
     * absent or empty, so callers must handle null. Records go through parseLiveResolution, so
     * only nine- or ten-field records are accepted, and rejected ones are skipped without any
     * report.
     */
    public static ArrayList<ResolutionParam> initResolutionOptionsGameResKey(Map<String, String> properties,
                                                                             boolean livingModeHardEncoder,
                                                                             boolean autoScaleEnable,
                                                                             int livingScaleType) {
        if (!MapUtils2.containsKey(properties, "syResKey", false)) {
            return null;
        }
        String gameResKey = MapUtils2.get(properties, "syResKey", "");
        if (TextUtils.isEmpty(gameResKey)) {
            return null;
        }
        String[] livingResKey = gameResKey.split("\\|");
        ArrayList<ResolutionParam> resolutions = new ArrayList<>();
        // The screen size, the adapter's maximum and the adapter switch are fetched once before
        // the loop and shared by every entry.
        Point data = getScreenSize();
        Point maxSupportResolution = ResAdapterHelper.INSTANCE.getMaxSupportResolution();
        boolean enableAdapter = LiveProperties.enableResAdapter.get();
        for (String key : livingResKey) {
            if (TextUtils.isEmpty(key)) {
                continue;
            }
            String value = MapUtils2.get(properties, key, "");
            ResolutionParam param = parseLiveResolution(key, value, data, autoScaleEnable, livingScaleType, maxSupportResolution, enableAdapter);
            if (param != null) {
                //  如果是硬编才添加蓝光条目，软编不需要
                if (!livingModeHardEncoder && param.getResolution() >= 8) {
                    L.error(logTag, "软编开播不支持蓝光开播..." + param);
                }
                else {
                    CrashSafeListUtil.add(resolutions, param);
                    L.info(logTag, "initResolutionOptionsGameResKey add param %s, %d, %d, %d, %d, %d, %s, %s",
                            param.getKey(), param.getDefinition(), param.getResolution(), param.getVideoBitrate(),
                            param.getVideoWidth(), param.getVideoHeight(), param.getResolutionName(), param.getTips());
                }
            }
        }
        return resolutions;
    }

    /**
     * Uses the plain parser with no screen fitting, no encoder filter on resolution 8 or above and
     * no reporting; it returns an empty list when "hdResKey" is absent or empty.
     */
    public static ArrayList<ResolutionParam> initResolutionOptionsHdResKey(Map<String, String> properties) {
        ArrayList<ResolutionParam> resolutions = new ArrayList<>();
        if (!MapUtils2.containsKey(properties, "hdResKey", false)) {
            return resolutions;
        }
        String hdResKey = MapUtils2.get(properties, "hdResKey", "");
        if (TextUtils.isEmpty(hdResKey)) {
            return resolutions;
        }
        String[] livingResKey = hdResKey.split("\\|");
        for (String key : livingResKey) {
            if (TextUtils.isEmpty(key)) {
                continue;
            }
            String value = MapUtils2.get(properties, key, "");
            ResolutionParam param = parseResolutionParam(key, value);
            if (param != null) {
                CrashSafeListUtil.add(resolutions, param);
            }
        }
        return resolutions;
    }

    /**
     * Accepts 9 to 12 fields: definition, resolution, video width and height; with 11 or 12
     * fields, encode width and height come next. Then come minimum, maximum and target bitrate
     * (each times 1000), frame rate and name, and with 10 or 12 fields a trailing tips string. For
     * example "1|2|720|1280|800|1500|1200|30|HD" has 9 fields, so the encode size copies 720×1280
     * and the bitrates become 800000, 1500000 and 1200000 at 30 fps. Returns null for an empty
     * value, a wrong field count or any exception.
     */
    public static ResolutionParam parseResolutionParam(String key, String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        try {
            String[] resolution = value.split("\\|");
            if (resolution.length < 9 || value.split("\\|").length > 12) {
                return null;
            }

            ResolutionParam.Builder builder = new ResolutionParam.Builder();
            String intStr;
            builder.withKey(key);
            intStr = SafeArrays.getString(resolution, 0, "");
            builder.withDefinition(parseIntSafe(intStr));
            intStr = SafeArrays.getString(resolution, 1, "");
            builder.withResolution(parseIntSafe(intStr));
            intStr = SafeArrays.getString(resolution, 2, "");
            int videoWidth = parseIntSafe(intStr);
            intStr = SafeArrays.getString(resolution, 3, "");
            int videoHeight = parseIntSafe(intStr);

            builder.withVideoWidth(videoWidth);
            builder.withVideoHeight(videoHeight);

            // 如果数量只有9 和 10时（有无tips） 默认videoWidth，videoHeight，encodeWidth，encodeHeight一致
            //如果无encodeWidth和encodeHeight，则默认和videoWidth，videoHeight一样
            int index = 4;
            if (resolution.length == 11 || resolution.length == 12) {
                // 如果数量有11或12时（有无tips），第5、6项设置编码宽和高
                intStr = SafeArrays.getString(resolution, 4, "");
                builder.withEncodeWidth(parseIntSafe(intStr));
                intStr = SafeArrays.getString(resolution, 5, "");
                builder.withEncodeHeight(parseIntSafe(intStr));
                index = 6;
            } else {
                builder.withEncodeWidth(videoWidth);
                builder.withEncodeHeight(videoHeight);
            }

            // 存在编码宽和高，则从index 6,7,8,9,10 ;否则从index 4,5,6,7,8
            intStr = SafeArrays.getString(resolution, index, "");
            builder.withMinVideoBitrate(parseIntSafe(intStr) * 1000);
            intStr = SafeArrays.getString(resolution, index + 1, "");
            builder.withMaxVideoBitrate(parseIntSafe(intStr) * 1000);
            intStr = SafeArrays.getString(resolution, index + 2, "");
            builder.withVideoBitrate(parseIntSafe(intStr) * 1000);
            intStr = SafeArrays.getString(resolution, index + 3, "");
            builder.withVideoFrameRate(parseIntSafe(intStr));
            intStr = SafeArrays.getString(resolution, index + 4, "");
            builder.withResolutionName(intStr);

            //存在tips
            if (resolution.length == 10 || resolution.length == 12) {
                // With 10 fields the tips sit at index 9 (4+5); with 12 fields they sit at index
                // 11 (6+5).
                intStr = SafeArrays.getString(resolution, index + 5, "");
                builder.withTips(intStr);
            }
            return builder.build();
        } catch (Exception e) {
            L.error(logTag, "getResolutionValue error", e);
            ICrashReportApi api = BaseApi.getApi(ICrashReportApi.class);
            if (api != null) {
                api.postCatchedException(e);
            }
        }
        return null;
    }

    // 返回屏幕真实尺寸，横屏时交换宽高，保证 x <= y
    public static Point getScreenSize() {
        WindowManager windowM = (WindowManager) ArkValue.gContext.getSystemService(Context.WINDOW_SERVICE);
        Point data = new Point();
        Point result = new Point();
        // With no WindowManager the result stays (0, 0); otherwise a 2400×1080 display reports as
        // 1080×2400.
        if (windowM != null) {
            windowM.getDefaultDisplay().getRealSize(data);
            if (data.x > data.y) {
                result.x = data.y;
                result.y = data.x;
            } else {
                result = data;
            }
        }
        return result;
    }

    /**
     * Accepts only 9 or 10 fields, with no encode size: definition, resolution, width, height,
     * min, max and target bitrate, frame rate, name and optional tips. Width and height are made
     * portrait and replaced by 720×1280 when wider than the screen. They are then fitted per
     * livingScaleType, and any other scale type keeps them unchanged. The encode size is not set
     * here.
     */
    public static ResolutionParam parseLiveResolution(String key, String value, Point data, boolean autoScaleEnable, int livingScaleType,
                                                      Point maxSupportResolution, boolean enableAdapter) {
        if (TextUtils.isEmpty(value) || (value.split("\\|").length != 9 && value.split("\\|").length != 10)) {
            return null;
        }
        L.info(logTag, "getResolutionValue scaleType：" + livingScaleType + ",x:" + data.x + ",y:" + data.y);

        ResolutionParam.Builder builder = new ResolutionParam.Builder();
        String intStr;
        String[] resolution = value.split("\\|");
        builder.withKey(key);
        intStr = SafeArrays.getString(resolution, 0, "");
        builder.withDefinition(parseIntSafe(intStr));
        intStr = SafeArrays.getString(resolution, 1, "");
        builder.withResolution(parseIntSafe(intStr));

        int w = 0;
        int h = 0;
        intStr = SafeArrays.getString(resolution, 2, "");
        w = parseIntSafe(intStr);
        intStr = SafeArrays.getString(resolution, 3, "");
        h = parseIntSafe(intStr);

        if (w > h) {
            int tmp = w;
            w = h;
            h = tmp;
        }
        // The fallback ignores the configured height, and with a (0, 0) screen size any positive
        // width triggers it.
        if (w > data.x) {
            w = 720;
            h = 1280;
        }

        int finalW = w;
        int finalH = h;
        // Example on a 1080×2400 screen with a 1280×720 record and scaling on: after the swap
        // w=720 and h=1280. Type 0 compares 2400/1080≈2.22 with 1280/720≈1.78, a gap above 0.1, so
        // h becomes 720×2.22=1600, already a multiple of 16, giving 720×1600.
        if (livingScaleType == 0) {
            //竖屏：以自适应高塞满屏幕,宽度保持原有大小
            finalW = w;
            finalH = adjustHeightForAspect(w, h, data, autoScaleEnable);

        } else if (livingScaleType == 1) {
            //竖屏：以自适应宽塞满屏幕,高度保持原有大小
            finalW = adjustWidthForAspect(w, h, data, autoScaleEnable);
            finalH = h;
        } else if (livingScaleType == 2) {
            //竖屏：如果分辨率低，去纵向拉高，否则横向拉胖
            if (h < 1920) {
                finalW = w;
                finalH = adjustHeightForAspect(w, h, data, autoScaleEnable);
            } else {
                finalW = adjustWidthForAspect(w, h, data, autoScaleEnable);
                finalH = h;
            }
        }

        Point result = new Point(finalW, finalH);
        // The builder reads result after this call, so any in-place change the adapter makes to
        // the point is what ends up in the parameter.
        if (enableAdapter) {
            ResAdapterHelper.INSTANCE.maxResolutionAdapter(result, maxSupportResolution, true);
        }
        builder.withVideoWidth(result.x);
        builder.withVideoHeight(result.y);

        // The bitrate fields sit at indexes 4 to 6 because this format has no encode size fields.
        int finalVideoBitrate = parseIntSafe(SafeArrays.getString(resolution, 6, "")) * 1000;
        L.info(logTag, "实际分辨率:w %d,h%d,bitrate %d", result.x, result.y, finalVideoBitrate);

        intStr = SafeArrays.getString(resolution, 4, "");
        builder.withMinVideoBitrate(parseIntSafe(intStr) * 1000);
        intStr = SafeArrays.getString(resolution, 5, "");
        builder.withMaxVideoBitrate(parseIntSafe(intStr) * 1000);
        builder.withVideoBitrate(finalVideoBitrate);
        intStr = SafeArrays.getString(resolution, 7, "");
        builder.withVideoFrameRate(parseIntSafe(intStr));
        intStr = SafeArrays.getString(resolution, 8, "");
        builder.withResolutionName(intStr);
        if (resolution.length == 10) {
            intStr = SafeArrays.getString(resolution, 9, "");
            builder.withTips(intStr);
        }
        return builder.build();
    }


    /**
     * Only an option with exactly seven fields is used: resolution, width, height, min, max and
     * target bitrate (each times 1000), then frame rate. Anything else, including null or empty,
     * returns userParam unchanged. Nothing is copied from userParam, so key, definition, name and
     * tips are left to the builder's defaults.
     */
    public static ResolutionParam applyLivingOption(String option, ResolutionParam userParam) {
        L.debug(logTag, "setLivingOption: config = [" + option + "]");
        if (!TextUtils.isEmpty(option) && option.split("\\|").length == 7) {
            ResolutionParam.Builder builder = new ResolutionParam.Builder();
            String[] resolution = option.split("\\|");
            String intStr;
            intStr = SafeArrays.getString(resolution, 0, "");
            builder.withResolution(parseIntSafe(intStr));
            intStr = SafeArrays.getString(resolution, 1, "");
            builder.withVideoWidth(parseIntSafe(intStr));
            intStr = SafeArrays.getString(resolution, 2, "");
            builder.withVideoHeight(parseIntSafe(intStr));
            // Indexes 1 and 2 are read again so that the encode size equals the video size.
            intStr = SafeArrays.getString(resolution, 1, "");
            builder.withEncodeWidth(parseIntSafe(intStr));
            intStr = SafeArrays.getString(resolution, 2, "");
            builder.withEncodeHeight(parseIntSafe(intStr));
            intStr = SafeArrays.getString(resolution, 6, "");
            builder.withVideoFrameRate(parseIntSafe(intStr));
            intStr = SafeArrays.getString(resolution, 3, "");
            builder.withMinVideoBitrate(parseIntSafe(intStr) * 1000);
            intStr = SafeArrays.getString(resolution, 4, "");
            builder.withMaxVideoBitrate(parseIntSafe(intStr) * 1000);
            intStr = SafeArrays.getString(resolution, 5, "");
            builder.withVideoBitrate(parseIntSafe(intStr) * 1000);
            return builder.build();
        }
        return userParam;
    }

    /**
     * 宽高比与屏幕相差较大时，按屏幕比例重新计算高度并对齐到16，结果不超过屏幕高度
     *
     * @param width        直播分辨率宽
     * @param height       直播分辨率高
     * @param data         手机屏幕大小
     * @param scaleEnabled 是否需自适应屏幕
     * @return 按比例适应屏幕后的实际分辨率高
     */
    public static int adjustHeightForAspect(int width, int height, Point data, boolean scaleEnabled) {
        // Returns height unchanged when scaling is off or width is 0, which keeps resRatio from
        // dividing by zero.
        if (!scaleEnabled || width == 0) {
            return height;
        }
        float dataRatio = data.y * 1f / MathUtils2.nonZero(data.x, 1);
        float resRatio = height * 1F / width;
        float ratioDelta = 0.1f;
        if (Math.abs(dataRatio - resRatio) >= ratioDelta) {
            int adjustedHeight = (int) (width * dataRatio);
            // Rounds to the nearest multiple of 16, and a remainder of 8 rounds up: 1590 gives
            // 1584 and 1598 gives 1600.
            height = adjustedHeight % 16 < 8 ? adjustedHeight - adjustedHeight % 16 : adjustedHeight - (adjustedHeight % 16) + 16;
        }
        // The clamp applies even when the ratio was close enough to skip the adjustment; a
        // 2340-pixel screen height caps the result at 2336.
        if (height > data.y) {
            height = data.y - data.y % 16;
        }
        return height;
    }

    /**
     * 宽高比与屏幕相差较大时，按屏幕比例重新计算宽度并对齐到16，结果不超过屏幕宽度
     *
     * @param width        直播分辨率宽
     * @param height       直播分辨率高
     * @param data         手机屏幕大小
     * @param scaleEnabled 是否需自适应屏幕
     * @return 按比例适应屏幕后的实际分辨率宽
     */
    public static int adjustWidthForAspect(int width, int height, Point data, boolean scaleEnabled) {
        // Mirrors adjustHeightForAspect on the other axis with a tighter 0.02 tolerance. Example
        // on a 1080×2400 screen with 720×1280: 1080/2400=0.45 against 720/1280=0.5625 is a gap of
        // 0.1125. Width therefore becomes 1280×0.45=576, a multiple of 16 and under the 1080 cap.
        if (!scaleEnabled || height == 0) {
            return width;
        }
        float dataRatio = data.x * 1f / MathUtils2.nonZero(data.y, 1);
        float resRatio = width * 1F / height;
        float ratioDelta = 0.02f;
        if (Math.abs(dataRatio - resRatio) >= ratioDelta) {
            int adjustedWidth = (int) (height * dataRatio);
            width = adjustedWidth % 16 < 8 ? adjustedWidth - adjustedWidth % 16 : adjustedWidth - (adjustedWidth % 16) + 16;
        }
        if (width > data.x) {
            width = data.x - data.x % 16;
        }
        return width;
    }

    /**
     * Empty or null input returns 0 without parsing; any exception from ParseUtil2.parseInt is
     * caught and 0 is returned, otherwise its result with default 0 is used.
     */
    public static int parseIntSafe(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        int intValue = 0;
        try {
            intValue = ParseUtil2.parseInt(value, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return intValue;
    }
}
