/*
 * Gates, runs and reports on-device AI enhancement of decoded video frames, using one of two
 * native backends: HYMHuaweiNPUInterface or HYMQualcommSNPEInterface. The static checks
 * checkSystem and checkEnableEnhance decide whether a stream may be enhanced.
 * createEnhanceInterface builds an initialised backend object, which the caller passes to
 * tryRunEnhance for each frame and finally to releaseEnhanceInterface. A per-stream
 * HYMVideoEnhanceEntry holds the shared state: the frame-rate window, a count of consecutive slow
 * enhance calls, first-frame delays, a cached battery temperature and the last error code. Enhance
 * timings are bucketed in EnhanceStat, which sendStatistics packs into a JSON report and then
 * clears.
 */
package com.dallevex.sdk.live.video.harddecode;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Build;

import com.duowan.kiwi.utils.SystemInfoUtils;
import com.dallevex.npu.HYMHuaweiNPUInterface;
import com.dallevex.sdk.live.HYMedia;
import com.dallevex.sdk.live.YCMediaRequest;
import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.snpe.HYMQualcommSNPEInterface;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileReader;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class HYMVideoEnhanceHelper {
    public static final String TAG = "HYMVideoEnhanceHelper";

    /**
     * Result codes returned by checkSystem and checkEnableEnhance and stored in an entry's
     * mErrorCode, which sendStatistics reports as v_errorCode; ENH_CHECK_SUCC (0) is the only
     * success value.
     */
    public static final int ENH_CHECK_SUCC = 0;
    public static final int ENH_CHECK_LOW_SDK_VERSION = 1;
    public static final int ENH_CHECK_LOAD_LIBS_FAIL = 2;
    public static final int ENH_CHECK_SWITCH_OFF = 3;
    public static final int ENH_CHECK_GAME_MODEL_NO_MATCH = 4;
    public static final int ENH_CHECK_PARAM_ERROR = 5;
    public static final int ENH_CHECK_COST_TOO_MUCH = 6;
    public static final int ENH_CHECK_FRAME_RATE_HIGH = 7;
    public static final int ENH_CHECK_ENHANCE_FAIL = 8;
    public static final int ENH_CHECK_LOAD_MODEL_FAIL = 9;
    public static final int ENH_CHECK_INT_SDK_FAIL = 10;
    public static final int ENH_CHECK_READ_DATA_TIMEOUT = 11;
    public static final int ENH_CHECK_UNSUPPORTED = 12;
    public static final int ENH_CHECK_HIGH_BATTERY_TEMPERATURE = 13;

    static {
        // Runs once, when the class is first loaded, so that log lines from both native backends
        // go to YCLog before any backend object is created.
        HYMHuaweiNPUInterface.setLogger(new HYMHuaweiNPUInterface.IEnhanceLog() {
            @Override
            public void info(String tag, String log) {
                YCLog.info(tag, log);
            }
        });
        HYMQualcommSNPEInterface.setLogger(new HYMQualcommSNPEInterface.IEnhanceLog() {
            @Override
            public void info(String tag, String log) {
                YCLog.info(tag, log);
            }
        });
    }

    /**
     * Counts enhance durations in milliseconds, split into four buckets; mTotalCount is raised by
     * addInputFrame for every input frame, not by addStat, so the buckets need not sum to the
     * total.
     */
    public static class EnhanceStat {
        public int mTotalCount;
        public int mLess30Count;
        public int mLess150Count;
        public int mLess200Count;
        public int mLarge200Count;

        private EnhanceStat() {
            clear();
        }

        private void clear() {
            mTotalCount = 0;
            mLess30Count = 0;
            mLess150Count = 0;
            mLess200Count = 0;
            mLarge200Count = 0;
        }

        /**
         * Bucket boundaries are exclusive above: 29 ms goes to less30, 30 and 149 go to less150,
         * 150 to 199 go to less200, and 200 or more goes to large200; for example 45 ms raises
         * mLess150Count.
         */
        private void addStat(long value) {
            if (value < 30) {
                ++mLess30Count;
            } else if (value < 150) {
                ++mLess150Count;
            } else if (value < 200) {
                ++mLess200Count;
            } else {
                ++mLarge200Count;
            }
        }

        public String desc() {
            return "enhance total:" + mTotalCount + ", less30:" + mLess30Count + ", less150:" + mLess150Count + ", less200:" + mLess200Count + ", large200:" + mLarge200Count;
        }
    }

    /**
     * Per-stream enhancement state shared by the frame path (addInputFrame, tryRunEnhance) and the
     * reporting path (sendStatistics, trySendStatistics); clear() resets only the per-window
     * counters and the error code, not the size, delays or battery cache.
     */
    public static class HYMVideoEnhanceEntry {
        /**
         * Frames counted in the current one-second window; addInputFrame moves it into
         * mFramesPerSec when the window closes.
         */
        public int mFrameNum;
        public int mFramesPerSec;
        /**
         * Number of consecutive closed windows with more than 27 frames; tryRunEnhance refuses
         * work once it exceeds 3.
         */
        public int mFrameRateHighCount;
        public long mLastFrameTime;

        /**
         * Consecutive enhance calls that took more than 27 ms; any faster call resets it to zero.
         */
        public int mCostTooMuchCount;

        public HYMediaPlayer.OnVideoEnhanceListener mEnhanceListener;
        public boolean mIsSupport;
        public boolean mIsHDR;
        public int mWidth;
        public int mHeight;
        public int mGLVersion;

        public long mStartTime;
        public long mFirstDecodeDelay;
        public long mFirstEnhanceDelay;

        /**
         * Last battery temperature read, in whole degrees Celsius; it is refreshed at most every
         * two seconds.
         */
        public int mBatteryTemperature;
        public String mBatteryTypeFileName;
        public String mBatteryTempFileName;
        public long mLastRecordBatteryTime;
        /**
         * Set once no battery thermal zone can be found, after which the sysfs files are never
         * scanned again.
         */
        public boolean mIsNotExistForBatteryFile;

        /**
         * -1 means brightness is unknown; sendStatistics fetches a real value in that case, and
         * trySendStatistics compares against it to detect changes.
         */
        public int mScreenBrightness;
        public boolean mEnhanceEnable;
        public int mErrorCode;
        public final EnhanceStat mStat = new EnhanceStat();

        public final HYStreamInfo mStreamInfo;
        public final boolean mUseHardDecoder;

        public HYMVideoEnhanceEntry(boolean bHardDecoder) {
            mIsSupport = false;
            mIsHDR = false;
            mWidth = 0;
            mHeight = 0;
            mGLVersion = 3;
            mStartTime = 0;
            mFirstDecodeDelay = 0;
            mFirstEnhanceDelay = 0;
            mBatteryTemperature = 0;
            mBatteryTypeFileName = "";
            mBatteryTempFileName = "";
            mLastRecordBatteryTime = 0;
            mIsNotExistForBatteryFile = false;
            // Starts with all four fields at -1; sendStatistics stays silent while its bitrate is
            // negative.
            mStreamInfo = new HYStreamInfo(-1, -1, -1, -1);

            // clear() also stamps mLastFrameTime, so the first frame-rate window starts when the
            // entry is created.
            clear();
            mUseHardDecoder = bHardDecoder;
        }

        public void clear() {
            mFrameNum = 0;
            mFramesPerSec = 0;
            mFrameRateHighCount = 0;
            mCostTooMuchCount = 0;
            mScreenBrightness = -1;
            mErrorCode = 0;
            mLastFrameTime = System.currentTimeMillis();
        }

        /**
         * Returns the cached value without touching sysfs when battery reporting is off in HYMedia
         * or no battery zone exists. Otherwise it re-reads at most once per 2000 ms. The raw value
         * is in millidegrees, so "35000" becomes 35.
         */
        private int getBatteryTemperature() {
            if (!HYMedia.getInstance().isSupportReportIMEBattery()) {
                return mBatteryTemperature;
            }

            if (mIsNotExistForBatteryFile) {
                return mBatteryTemperature;
            }

            long now = System.currentTimeMillis();
            if (mLastRecordBatteryTime == 0 || (now - mLastRecordBatteryTime) >= (2 * 1000)) {
                try {
                    // A non-numeric result such as "Unknown" throws here and leaves the previous
                    // temperature in place, but the timestamp below is still updated, so the next
                    // try comes two seconds later.
                    mBatteryTemperature = Integer.parseInt(getBatteryTempString()) / 1000;  // 电池温度温度单位要转为摄氏度
                } catch (Exception e) {
                }
                mLastRecordBatteryTime = now;
            }
            return mBatteryTemperature;
        }

        /**
         * Finds a thermal zone whose type line contains "Battery" or "battery" and returns its
         * temp line, or "Unknown". The paths of a matching zone are cached in mBatteryTypeFileName
         * and mBatteryTempFileName, so later calls read the two cached files first and only rescan
         * every zone if those no longer describe a battery.
         */
        private String getBatteryTempString() {
            String batteryTempString = "Unknown";
            if (mIsNotExistForBatteryFile) {
                return batteryTempString;
            }

            try {
                File directories = new File("/sys/devices/virtual/thermal");
                File[] thermals = directories.listFiles(new FileFilter() {
                    @Override
                    public boolean accept(File pathname) {
                        return Pattern.matches("thermal_zone[0-9]+", pathname.getName());
                    }
                });

                // The flag is raised before searching, so every path that fails to find a battery
                // zone leaves it raised; only the cached-path branch and a successful scan lower
                // it again.
                mIsNotExistForBatteryFile = true;
                // 如果根本没有读取到thermal_zone信息，则标记不可读，以后不再读取
                if (thermals == null) {
                    return batteryTempString;
                }

                // 电池温度文件名校验，如果查找到了第一步的温度文件名是否从属电池设备
                if (!mBatteryTempFileName.isEmpty()) {
                    // The cached type file is re-read so that the temperature is only taken when
                    // that zone still reports itself as a battery.
                    String batteryType = readFileNextLine(mBatteryTypeFileName);
                    if (batteryType.contains("Battery") || batteryType.contains("battery")) {
                        batteryTempString = readFileNextLine(mBatteryTempFileName);
                    }
                    mIsNotExistForBatteryFile = false;
                }

                if (batteryTempString.equals("Unknown")) {
                    for (File thermal : thermals) {
                        String batteryType = readFileNextLine(thermal.toString() + "/type");
                        String batteryTemp = readFileNextLine(thermal.toString() + "/temp");
                        if (batteryType.equals("Unknown") || batteryTemp.equals("Unknown")) {
                            continue;
                        }

                        if (batteryType.contains("Battery") || batteryType.contains("battery")) {
                            // 保存这两个文件名，下次读取用之前查找到的方式去读取
                            mBatteryTypeFileName = thermal.toString() + "/type";
                            mBatteryTempFileName = thermal.toString() + "/temp";
                            batteryTempString = batteryTemp;
                            mIsNotExistForBatteryFile = false;
                            break;
                        }
                    }
                }

            } catch (Exception e) {
                mIsNotExistForBatteryFile = true;
                YCLog.error(TAG, "getBatteryTempString fail:" + e);
            }

            return batteryTempString;
        }

        /**
         * Returns the first line of the file, or the sentinel "Unknown" when the file is missing,
         * unreadable or empty; callers compare against that sentinel rather than null.
         */
        private String readFileNextLine(String filename) {
            String value = "Unknown";
            try (FileReader fileReader = new FileReader(filename);
                 BufferedReader bufferedReader = new BufferedReader(fileReader)
            ) {
                String res = bufferedReader.readLine();
                if (res != null) {
                    value = res;
                }
            } catch (Exception e) {

            }
            return value;
        }

        public void updateStreamInfo(final HYStreamInfo streamInfo) {
            YCLog.info(TAG, "updateStreamInfo glversion:" + mGLVersion + ", stream info:" + this.mStreamInfo + ", isSupport:" + mIsSupport + ", info:" + streamInfo);
            mStreamInfo.update(streamInfo);
        }

        /**
         * Only a real change in size restarts the first-frame timers. Zeroing mFirstDecodeDelay
         * makes the next addInputFrame call onFirstDecodeOut, measured from the new mStartTime.
         */
        public void onVideoSizeChange(final int width, final int height) {
            YCLog.info(TAG, "onVideSizeChange glversion:" + mGLVersion + ", stream info:" + mStreamInfo + ", isSupport:" + mIsSupport + ", from " + mWidth + "x" + mHeight + " to " + width + "x" + height);
            if ((mWidth != width) || (mHeight != height)) {
                mFirstDecodeDelay = 0;
                mFirstEnhanceDelay = 0;
                mStartTime = System.currentTimeMillis();
            }
            mWidth = width;
            mHeight = height;
        }

        public void setVideoEnhanceListener(final HYMediaPlayer.OnVideoEnhanceListener enhanceListener) {
            this.mEnhanceListener = enhanceListener;
        }

        /**
         * Called once per decoded input frame; it records the first-decode delay, updates the
         * one-second frame-rate window, and every 250 frames forces a statistics report.
         */
        public void addInputFrame() {
            if (mFirstDecodeDelay == 0) {
                onFirstDecodeOut();
            }

            final long now = System.currentTimeMillis();
            // The window closes when more than 1000 ms have passed or when the clock moved
            // backwards. For example, 30 frames counted in the window give mFramesPerSec 30, above
            // 27, so mFrameRateHighCount rises; a window of 25 frames resets it to 0.
            if ((now < mLastFrameTime) || (mLastFrameTime + 1000) < now) {
                mFramesPerSec = mFrameNum;
                mFrameNum = 0;
                mLastFrameTime = now;
                if (mFramesPerSec > 27) {
                    mFrameRateHighCount++;
                    // Logs only the first nine high-rate windows in a row and then every
                    // hundredth, to limit log volume.
                    if ((mFrameRateHighCount < 10) || ((mFrameRateHighCount % 100) == 0)) {
                        YCLog.info(TAG, "addInputFrame, info:" + mStreamInfo + ", index:" + mFrameRateHighCount + ", frames:" + mFramesPerSec);
                    }
                } else if (mFrameRateHighCount != 0) {
                    mFrameRateHighCount = 0;
                }
            }
            mFrameNum++;

            // sendStatistics clears mStat only when it actually sends, so while the bitrate is
            // still negative this check is true and a send is tried on every frame.
            if (mStat.mTotalCount >= 250) {
                sendStatistics(mEnhanceEnable);
            }
            mStat.mTotalCount++;
        }

        /**
         * Support needs GL version 3 plus both static checks, so setGLVersion and the stream info
         * should be set before this runs; the listener is told the result each time.
         */
        public void checkSupport() {
            final int checkSysRet = checkSystem();
            final int checkEnableRet = checkEnableEnhance(mStreamInfo, mUseHardDecoder);
            mIsSupport = ((mGLVersion == 3) && (checkSysRet == ENH_CHECK_SUCC) && (checkEnableRet == ENH_CHECK_SUCC));
            if (mEnhanceListener != null) {
                mEnhanceListener.onVideoEnhanceSupport(mIsSupport);
            }

            YCLog.info(TAG, "checkSupport glversion:" + mGLVersion + ", checkSysRet:" + checkSysRet + ", support:" + mIsSupport + ", info:" + mStreamInfo + ", width:" + mWidth + ", height:" + mHeight);
        }

        public boolean getSupport() {
            return mIsSupport;
        }

        public void setGLVersion(final int glVersion) {
            this.mGLVersion = glVersion;
        }

        public void onFirstDecodeOut() {
            mFirstDecodeDelay = System.currentTimeMillis() - mStartTime;
            YCLog.info(TAG, "onFirstDecodeOut:" + mFirstDecodeDelay + "ms");
        }

        /**
         * Measured after the decode delay, not from the start: with start at 1000, first decode at
         * 1120 (delay 120) and first enhance at 1300, the enhance delay is 1300 - 1000 - 120 = 180
         * ms.
         */
        public void onFirstEnhanceOut() {
            mFirstEnhanceDelay = System.currentTimeMillis() - mStartTime - mFirstDecodeDelay;
            YCLog.info(TAG, "onFirstEnhanceOut:" + mFirstEnhanceDelay + "ms");
        }

        /**
         * Sends a report only when screen brightness or the HDR flag has changed since the last
         * call. Because clear() sets brightness to -1, the first call normally sends.
         */
        public void trySendStatistics(boolean isHdr) {
            int screenBrightness = HYMedia.getInstance().getScreenBrightness();
            if (mScreenBrightness == screenBrightness && mIsHDR == isHdr) {
                return;
            }

            mIsHDR = isHdr;
            mScreenBrightness = screenBrightness;
            sendStatistics(mEnhanceEnable);
        }

        /**
         * Builds a JSON object of state, device and timing fields and sends it through HYMedia as
         * a YCVideoEnhanceReport, then resets mStat. Any throwable is logged, and in that case the
         * counters are not cleared.
         */
        public void sendStatistics(boolean bEnhance) {
            if (mStreamInfo.mBitrate < 0) {
                return;
            }
            mEnhanceEnable = bEnhance;
            final boolean isHdrSupport = HYMedia.getInstance().isHDRSupport();
            if (mScreenBrightness < 0) {
                mScreenBrightness = HYMedia.getInstance().getScreenBrightness();
            }

            try {
                JSONObject object = new JSONObject();
                // Three-level code: 2 when enhancement is requested and supported, 1 when
                // supported but not requested, 0 when unsupported. v_hdr below uses the same
                // scheme for HDR in use, supported, or neither.
                object.put("v_enhance", (bEnhance && mIsSupport) ? 2 : (mIsSupport ? 1 : 0));
                object.put("v_switch", (HYMVideoEnhanceHelper.checkEnableEnhance(mStreamInfo, mUseHardDecoder) == ENH_CHECK_SUCC));
                object.put("v_support", mIsSupport);
                object.put("v_frames", mFramesPerSec);
                object.put("v_width", mWidth);
                object.put("v_height", mHeight);
                object.put("v_glVersion", mGLVersion);
                object.put("v_brand", SystemInfoUtils.getBrand());
                object.put("v_model", SystemInfoUtils.getModel());
                object.put("v_errorCode", mErrorCode);
                object.put("v_isHardDecoder", mUseHardDecoder);
                object.put("v_gameId", mStreamInfo.mGameId);
                object.put("v_firstDecodeDelay", mFirstDecodeDelay);
                object.put("v_firstEnhanceDelay", mFirstEnhanceDelay);
                object.put("v_platform", com.dallevex.sdk.live.video.harddecode.ModelManager.getInstance().getPlatform());
                object.put("v_hdr", mIsHDR ? 2 : ((isHdrSupport ? 1 : 0)));
                object.put("v_hdr_brightness", mScreenBrightness);
                object.put("v_enhance_battery", getBatteryTemperature());
                object.put("v_totalCount", mStat.mTotalCount);
                object.put("v_less30Count", mStat.mLess30Count);
                object.put("v_less150Count", mStat.mLess150Count);
                object.put("v_less200Count", mStat.mLess200Count);
                object.put("v_large200Count", mStat.mLarge200Count);

                // Prefers the "Hardware" line of /proc/cpuinfo over Build.HARDWARE. Each line is
                // lower-cased and split once on a colon plus whitespace, so "Hardware\t: Qcom"
                // gives the key "hardware\t" and the value "qcom". Any read error falls back to
                // Build.HARDWARE.
                String cpu = Build.HARDWARE;
                try {
                    FileReader fr = new FileReader("/proc/cpuinfo");
                    BufferedReader reader = new BufferedReader(fr);
                    String line = reader.readLine();
                    while (line != null) {
                        line = line.toLowerCase();
                        String[] values = line.split(":\\s+", 2);
                        if ((values.length >= 2) && values[0].startsWith("hardware")) {
                            cpu = values[1];
                            break;
                        }
                        line = reader.readLine();
                    }
                    reader.close();
                } catch (Exception e) {
                    cpu = Build.HARDWARE;
                }

                YCMediaRequest.YCVideoEnhanceReport enhanceReport = new YCMediaRequest.YCVideoEnhanceReport(mStreamInfo.mStreamId, "" + Build.VERSION.SDK_INT, cpu, object.toString());
                enhanceReport.totalCount = mStat.mTotalCount;
                enhanceReport.less30Count = mStat.mLess30Count;
                enhanceReport.less150Count = mStat.mLess150Count;
                enhanceReport.less200Count = mStat.mLess200Count;
                enhanceReport.large200Count = mStat.mLarge200Count;
                HYMedia.getInstance().requestMethod(enhanceReport);
                YCLog.info(TAG, "sendStatistics api:" + Build.VERSION.SDK_INT + ", cpu:" + cpu + ", info:" + object + ", streamInfo" + mStreamInfo + ", " + mStat.desc());
                mStat.clear();
            } catch (Throwable e) {
                YCLog.error(TAG, "sendStatistics fail:" + e);
            }
        }

        /**
         * Returns the backend result (negative on failure) or -1 when the frame is refused. The
         * guards run in order: no backend, more than five slow calls in a row, more than three
         * high-rate windows, battery at or above HYMedia's suitable temperature. Only a real
         * enhance call can reset mCostTooMuchCount, so after a cost refusal, later calls keep
         * being refused until clear() runs.
         */
        public int tryRunEnhance(Object interfaceObject, byte[] rgba, int width, int height) {
            if (interfaceObject == null) {
                return -1;
            }

            if (mCostTooMuchCount > 5) {
                YCLog.info(TAG, "enhanceVideo cost time too much");
                mErrorCode = ENH_CHECK_COST_TOO_MUCH;
                if (mEnhanceListener != null) {
                    mEnhanceListener.onVideoEnhanceError(ENH_CHECK_PARAM_ERROR);
                }
                return -1;
            }

            if (mFrameRateHighCount > 3) {
                YCLog.info(TAG, "enhanceVideo frame rate too hight, frames:" + mFramesPerSec + ", stream:" + mStreamInfo);
                mErrorCode = ENH_CHECK_FRAME_RATE_HIGH;
                if (mEnhanceListener != null) {
                    mEnhanceListener.onVideoEnhanceError(ENH_CHECK_GAME_MODEL_NO_MATCH);
                }
                return -1;
            }

            // 电池温度不能高于阈值
            int temperature = getBatteryTemperature();
            if (temperature >= HYMedia.getInstance().getSuitableTemperature()) {
                YCLog.info(TAG, "enhanceVideo temperature too hight:" + temperature + ", stream:" + mStreamInfo);
                mErrorCode = ENH_CHECK_HIGH_BATTERY_TEMPERATURE;
                if (mEnhanceListener != null) {
                    mEnhanceListener.onVideoEnhanceError(ENH_CHECK_LOAD_MODEL_FAIL);
                }
                return -1;
            }

            final long start = System.currentTimeMillis();
            int ret = -1;
            // The backend is chosen by runtime type; any other object leaves ret at -1 and is
            // still timed.
            if (interfaceObject instanceof HYMHuaweiNPUInterface) {
                ret = ((HYMHuaweiNPUInterface) interfaceObject).enhance(rgba, width, height);
            } else if (interfaceObject instanceof HYMQualcommSNPEInterface) {
                ret = ((HYMQualcommSNPEInterface) interfaceObject).enhance(rgba, width, height);
            }
            if (ret < 0) {
                YCLog.info(TAG, "enhanceVideo fail ret:" + ret);
                mErrorCode = ENH_CHECK_ENHANCE_FAIL;
                if (mEnhanceListener != null) {
                    mEnhanceListener.onVideoEnhanceError(3);
                }
            }
            // Failed calls are timed too. For example, six calls in a row each over 27 ms bring
            // mCostTooMuchCount to 6, and the next call is refused by the first guard.
            long delta = System.currentTimeMillis() - start;
            mStat.addStat(delta);
            mCostTooMuchCount = (delta > 27) ? (mCostTooMuchCount + 1) : 0;
            if (delta > 27) {
                YCLog.info(TAG, "enhanceVideo index:" + mCostTooMuchCount + ", cost:" + delta);
            }
            return ret;
        }

        /**
         * Stores errorCode for the next report but forwards errorInfo, not errorCode, to the
         * listener.
         */
        public void onError(final int errorCode, final int errorInfo) {
            YCLog.info(TAG, "onError:" + errorCode + ", errInfo:" + errorInfo + ", info:" + mStreamInfo);
            mErrorCode = errorCode;
            if (mEnhanceListener != null) {
                mEnhanceListener.onVideoEnhanceError(errorInfo);
            }
        }

        public void setErrorCode(int errCode) {
            mErrorCode = errCode;
            YCLog.info(TAG, "setErrorCode, info:" + mStreamInfo + ", errorCode:" + errCode);
        }
    }

    /**
     * Each check runs only after the previous one passes: stream info present, anchor uid allowed
     * by HYMedia, a per-game and per-bitrate strategy matching the decoder type, then a framework
     * list naming "NPU" or "SNPE" whose native side is ready. Only NumberFormatException is caught
     * here, and it maps to ENH_CHECK_PARAM_ERROR.
     */
    public static int checkEnableEnhance(final HYStreamInfo info, final boolean bHardDecoder) {
        try {
            if (info == null) {
                YCLog.info(TAG, "checkEnableEnhance info is null");
                return ENH_CHECK_SWITCH_OFF;
            }

            if (!HYMedia.getInstance().checkIEMAnchorUidSupport(info.mAnchorUid)) {
                YCLog.info(TAG, "checkEnableEnhance switch off gameId:" + info.mGameId + ", bitrate:" + info.mBitrate + ", anchoruid:" + info.mAnchorUid);
                return ENH_CHECK_SWITCH_OFF;
            }

            final int code = HYMedia.getInstance().queryAiImageEnhancementSupport(info.mGameId, info.mBitrate);

            // 0: disabled, 1: only for soft decoding, 2: only for hard decoding is rejected accordingly
            if (code == 0 ||
                    (bHardDecoder && code == 2) ||
                    (!bHardDecoder && code == 1)) {
                YCLog.info(TAG, "checkEnableEnhance switch off gameId:" + info.mGameId + ", bitrate:" + info.mBitrate + ", anchoruid:" + info.mAnchorUid + ", strategy:" + code);
                return ENH_CHECK_SWITCH_OFF;
            }

            LinkedList<String> list = HYMedia.getInstance().queryAiImageEnhancementSuportFrameworkList();
            // "NPU" takes priority: when both are listed, only the NPU readiness is checked and
            // SNPE is never loaded.
            if (list.contains("NPU")) {
                if (!HYMHuaweiNPUInterface.isReady()) {
                    return ENH_CHECK_LOAD_LIBS_FAIL;
                }
            } else if (list.contains("SNPE")) {
                if (!HYMQualcommSNPEInterface.ensureLibraryLoaded()) {
                    return ENH_CHECK_LOAD_LIBS_FAIL;
                }
            } else {
                return ENH_CHECK_SWITCH_OFF;
            }
        } catch (NumberFormatException e) {
            YCLog.error(TAG, "checkEnableEnhance exception:" + e);
            return ENH_CHECK_PARAM_ERROR;
        }

        return ENH_CHECK_SUCC;
    }

    /**
     * API level 21 is the only system requirement checked here.
     */
    public static int checkSystem() {
        if (Build.VERSION.SDK_INT < 21) {
            return ENH_CHECK_LOW_SDK_VERSION;
        }

        return ENH_CHECK_SUCC;
    }

    /**
     * Returns an initialised backend object owned by the caller, who must pass it to
     * releaseEnhanceInterface, or null. An "NPU" map entry with a nonzero value wins over "SNPE".
     * The model name comes from ModelManager, using the game id, the bitrate and that backend's
     * models info. Two codes are kept: ret goes to the listener and the one set on entry goes into
     * reports.
     */
    public static Object createEnhanceInterface(final HYStreamInfo info, final HYMediaPlayer.OnVideoEnhanceListener enhanceListener, final HYMVideoEnhanceEntry entry) {
        int ret = ENH_CHECK_ENHANCE_FAIL;
        Object interfaceObject = null;
        try {
            HashMap<String, Integer> map = HYMedia.getInstance().queryAiImageEnhancementSupportMap(info.mGameId, info.mBitrate);
            // With a null map, or with neither key set to a nonzero value, ret stays
            // ENH_CHECK_ENHANCE_FAIL, so the listener still hears of the failure below.
            if (map == null) {
                entry.setErrorCode(ENH_CHECK_SWITCH_OFF);
            } else {
                Context context = HYMedia.getInstance().getAppContext();
                AssetManager assetManager = null;
                if (context != null) {
                    assetManager = context.getAssets();
                }

                Integer value = map.get("NPU");
                if ((value != null) && (value != 0)) {
                    String modelsInfo = HYMHuaweiNPUInterface.getModelsInfo();
                    String modelName = ModelManager.getInstance().getModelName(info.mGameId, info.mBitrate, modelsInfo);
                    if ((modelName != null) && (modelName.length() != 0)) {
                        HYMHuaweiNPUInterface hyMHuaweiNPUInterface = new HYMHuaweiNPUInterface();
                        // A backend whose init fails is released right away and never returned, so
                        // the caller never sees a half-initialised object.
                        if (!hyMHuaweiNPUInterface.init(assetManager, modelName)) {
                            hyMHuaweiNPUInterface.release();
                            ret = ENH_CHECK_LOAD_LIBS_FAIL;
                            entry.setErrorCode(ENH_CHECK_INT_SDK_FAIL);
                        } else {
                            interfaceObject = hyMHuaweiNPUInterface;
                            entry.setErrorCode(ENH_CHECK_SUCC);
                            ret = ENH_CHECK_SUCC;
                        }
                    } else {
                        ret = ENH_CHECK_LOW_SDK_VERSION;
                        entry.setErrorCode(ENH_CHECK_GAME_MODEL_NO_MATCH);
                    }
                } else {
                    value = map.get("SNPE");
                    if ((value != null) && (value != 0)) {
                        String modelsInfo = HYMQualcommSNPEInterface.getModelsInfo();
                        String modelName = ModelManager.getInstance().getModelName(info.mGameId, info.mBitrate, modelsInfo);
                        if ((modelName != null) && (modelName.length() != 0)) {
                            HYMQualcommSNPEInterface hyMQualcommSNPEInterface = new HYMQualcommSNPEInterface();
                            // A null context passes null for the asset manager, cache path and
                            // package name.
                            if (!hyMQualcommSNPEInterface.init(assetManager, modelName,
                                    context == null ? null : context.getCacheDir().getPath(), context == null ? null : context.getPackageName())) {
                                hyMQualcommSNPEInterface.release();
                                ret = ENH_CHECK_LOAD_LIBS_FAIL;
                                entry.setErrorCode(ENH_CHECK_INT_SDK_FAIL);
                            } else {
                                interfaceObject = hyMQualcommSNPEInterface;
                                entry.setErrorCode(ENH_CHECK_SUCC);
                                ret = ENH_CHECK_SUCC;
                            }
                        } else {
                            ret = ENH_CHECK_LOW_SDK_VERSION;
                            entry.setErrorCode(ENH_CHECK_GAME_MODEL_NO_MATCH);
                        }
                    }
                }
            }
        } catch (Throwable t) {
            // Any throwable, including a null info, discards and releases a partly built backend,
            // so a failure here never leaks a native object.
            ret = ENH_CHECK_LOW_SDK_VERSION;
            if (interfaceObject != null) {
                if (interfaceObject instanceof HYMHuaweiNPUInterface) {
                    HYMHuaweiNPUInterface hyMHuaweiNPUInterface = (HYMHuaweiNPUInterface) interfaceObject;
                    hyMHuaweiNPUInterface.release();
                } else if (interfaceObject instanceof HYMQualcommSNPEInterface) {
                    HYMQualcommSNPEInterface hyMQualcommSNPEInterface = (HYMQualcommSNPEInterface) interfaceObject;
                    hyMQualcommSNPEInterface.release();
                }
            }
            entry.setErrorCode(ENH_CHECK_LOAD_MODEL_FAIL);
            interfaceObject = null;
            YCLog.info(TAG, "createEnhanceInterface craate npu fail:" + t);
        }

        // The listener is called only on failure; success is signalled by the returned object
        // alone.
        if ((ret != ENH_CHECK_SUCC) && (enhanceListener != null)) {
            enhanceListener.onVideoEnhanceError(ret);
        }
        YCLog.info(TAG, "createEnhanceInterface ret:" + ret);
        return interfaceObject;
    }

    /**
     * Releases either backend type. Null and unknown types are ignored, and a throwable from
     * release is logged rather than passed to the caller.
     */
    public static void releaseEnhanceInterface(final Object object) {
        if (object == null) {
            return;
        }
        try {
            if (object instanceof HYMHuaweiNPUInterface) {
                HYMHuaweiNPUInterface npuInterface = ((HYMHuaweiNPUInterface) object);
                npuInterface.release();
            } else if (object instanceof HYMQualcommSNPEInterface) {
                HYMQualcommSNPEInterface qualcommSNPEInterface = ((HYMQualcommSNPEInterface) object);
                qualcommSNPEInterface.release();
            }
        } catch (Throwable t) {
            YCLog.info(TAG, "releaseEnhanceInterface error:" + t);
        }
    }
}
