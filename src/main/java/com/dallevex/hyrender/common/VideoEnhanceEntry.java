/*
 * Tracks per-stream statistics for a video enhancement path and decides, per buffer, whether an
 * enhancement call may run. A caller sets the listener, reports dimensions through
 * onVideoSizeChange, then calls checkSupport to decide the enabled flag. After that, addInputFrame
 * runs once per decoded frame to measure frames per second and push periodic stats, and
 * tryRunEnhance hands a buffer to one of two accelerator interfaces. Counters built up by
 * addInputFrame and tryRunEnhance are read back by tryRunEnhance to refuse work under sustained
 * load. Battery temperature comes from thermal-zone sysfs files, is refreshed at most every two
 * seconds, and the matching file paths are cached between calls.
 */
package com.dallevex.hyrender.common;

import android.annotation.TargetApi;
import android.os.Build;

import com.dallevex.hyrender.HYRDefine;
import com.dallevex.hyrender.api.HYCVideoEnhanceManager;
import com.dallevex.npu.HYMHuaweiNPUInterface;
import com.dallevex.snpe.HYMQualcommSNPEInterface;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileReader;
import java.util.regex.Pattern;

import app.core.EnhanceStats;
import app.core.HyCodecLogger;

@TargetApi(Build.VERSION_CODES.KITKAT)
public class VideoEnhanceEntry {
    public static final String TAG = "VideoEnhanceEntry";
    public HYRDefine.OnVideoEnhanceListener mEnhanceListener;
    public String mModelName;
    public int mFrameNum;
    /**
     * Number of consecutive one-second windows whose frame count exceeded the resolution
     * threshold; any window at or below the threshold resets it to 0.
     */
    public int mFrameRateHighCount;
    /**
     * Number of consecutive tryRunEnhance calls that took more than 27 ms; any faster call resets
     * it to 0.
     */
    public int mCostTooMuchCount;
    public int mWidth = 0;
    public int mHeight = 0;
    /**
     * Start of the current one-second frame-counting window.
     */
    public long mLastFrameTime;
    public long mStartTime = 0;
    public long mInitSdkTime = 0;
    public int mBatteryTemperature = 0;
    public String mBatteryTypeFileName = "";
    public String mBatteryTempFileName = "";
    public long mLastRecordBatteryTime = 0;
    /**
     * When true, battery reads skip the sysfs scan and return the last stored temperature.
     */
    public boolean mIsNotExistForBatteryFile = false;

    /**
     * The same instance is handed to the listener on every update, so it always carries the latest
     * counters.
     */
    public final EnhanceStats mStaticInfo = new EnhanceStats();

    public VideoEnhanceEntry(boolean isH265) {
        clear();
    }

    public void setErrorCode(int errorCode) {
        mStaticInfo.errorCode = errorCode;
        HyCodecLogger.info(TAG, "setErrorCode, errorCode:" + errorCode);
    }

    /**
     * Stamps both clocks with the current time, so the first frame-rate window and the 40-second
     * initSdkCost window start here; total, enabled and the first-output costs are left untouched.
     */
    public void clear() {
        mFrameNum = 0;
        mFrameRateHighCount = 0;
        mCostTooMuchCount = 0;
        mStaticInfo.frameRate = 0;
        mStaticInfo.errorCode = 0;
        mStaticInfo.initSdkCost = 0;
        mLastFrameTime = System.currentTimeMillis();
        mInitSdkTime = System.currentTimeMillis();
    }

    public boolean getSupport() {
        return mStaticInfo.enabled;
    }

    /**
     * The version is stored in maxRetries, and checkSupport enables enhancement only when that
     * value equals 3.
     */
    public void setGLVersion(int glversion) {
        mStaticInfo.maxRetries = glversion;
    }

    public void addInputFrame(boolean isKeyFrame) {
        // A zero firstDecodeCost marks the first frame since construction or since the last size
        // change.
        if (mStaticInfo.firstDecodeCost == 0) {
            onFirstDecodeOut();
        }

        long curTime = System.currentTimeMillis();
        // The window closes once more than 1000 ms have passed or the clock went backwards; frames
        // counted in the closed window become frameRate.
        if (curTime < mLastFrameTime || (mLastFrameTime + 1000 < curTime)) {
            mStaticInfo.frameRate = mFrameNum;
            mFrameNum = 0;
            mLastFrameTime = curTime;

            // For example, at 1280 wide a window of 40 frames exceeds 35 and raises the high
            // count, and a fourth such window in a row makes tryRunEnhance refuse work.
            int frameRateThreshold = (mWidth <= 800) ? 27 : 35;
            if (mStaticInfo.frameRate > frameRateThreshold) {
                ++mFrameRateHighCount;
                // Logs the first nine high windows, then only every hundredth, to limit log
                // volume.
                if (mFrameRateHighCount < 10 || (mFrameRateHighCount % 100 == 0)) {
                    HyCodecLogger.info(TAG,
                            "addInputFrame index:"
                                    + mFrameRateHighCount
                                    + ", frames:"
                                    + mStaticInfo.frameRate);
                }
            } else {
                mFrameRateHighCount = 0;
            }
        }

        ++mFrameNum;
        // total is checked before it is incremented, so the first 250 calls send no update and the
        // 251st call is the first to notify the listener.
        if (mStaticInfo.total >= 250 ) {
            onEnhanceUpdate(isKeyFrame);
        }

        ++mStaticInfo.total;

        // Once 40 seconds have passed since mInitSdkTime, the reported initSdkCost is cleared to
        // 0.
        if (mInitSdkTime + 40_000 < System.currentTimeMillis()) {
            mStaticInfo.initSdkCost = 0;
        }
    }

    /**
     * Rebases mInitSdkTime to the init start, so onFirstEnhanceOut and the 40-second reset in
     * addInputFrame both count from it.
     */
    public void updateInitSdkTime(long start, long end) {
        mInitSdkTime = start;
        mStaticInfo.initSdkCost = end - start;
        HyCodecLogger.info(TAG, "updateInitSdkTime cost:" + mStaticInfo.initSdkCost + "ms");
    }

    public void checkSupport() {
        int checkSysRet = checkSystem();
        int switchRet = HYCVideoEnhanceManager.checkEnableEnhance();
        boolean isVideoResolutionConditionSimple =
                ((mWidth == 800 && mHeight == 450)
                        || (mWidth == 1280 && mHeight == 720));
        // For example, a 1280x720 stream on API 21 or later with a GL version of 3 and a zero
        // manager check is enabled, while 1920x1080 is never enabled.
        mStaticInfo.enabled = (mStaticInfo.maxRetries == 3
                && checkSysRet == 0
                && switchRet == 0
                && isVideoResolutionConditionSimple);
        if (mEnhanceListener != null) {
            mEnhanceListener.onVideoEnhanceSupport(mStaticInfo.enabled);
        }

        HyCodecLogger.info(TAG,
                "checkSupport glversion:"
                        + mStaticInfo.maxRetries
                        + ", checkSysRet:"
                        + checkSysRet
                        + ", switchRet:"
                        + switchRet
                        + ", support:"
                        + mStaticInfo.enabled
                        + ", isTargetResolution:"
                        + isVideoResolutionConditionSimple
                        + ", width:"
                        + mWidth
                        + ", height:"
                        + mHeight);
    }

    /**
     * Returns 1 below Lollipop and 0 otherwise; checkSupport treats only 0 as passing.
     */
    private int checkSystem() {
        int min = Build.VERSION_CODES.LOLLIPOP;
        return Build.VERSION.SDK_INT < min ? 1 : 0;
    }

    public void onFirstEnhanceOut() {
        mStaticInfo.firstEnhanceCost = System.currentTimeMillis() - mInitSdkTime;
        HyCodecLogger.info(TAG, "onFirstEnhanceOut:" + mStaticInfo.firstEnhanceCost + "ms");
    }

    public void onFirstDecodeOut() {
        // mStartTime is set only by onVideoSizeChange, so before the first size change it is 0 and
        // this cost equals the current epoch time in milliseconds.
        mStaticInfo.firstDecodeCost = System.currentTimeMillis() - mStartTime;
        HyCodecLogger.info(TAG, "onFirstDecodeOut:" + mStaticInfo.firstDecodeCost + "ms");
    }

    public void onError(int errorCode) {
        HyCodecLogger.info(TAG, "onError:" + errorCode);
        mStaticInfo.errorCode = errorCode;

        if (mEnhanceListener != null) {
            mEnhanceListener.onVideoEnhanceError(errorCode);
        }
    }

    public void onEnhanceUpdate(boolean isKeyFrame) {
        // Stats are pushed only when a listener is set, and the temperature is refreshed just
        // before each push.
        if (mEnhanceListener != null) {
            int temperature = getBatteryTemperature();
            mStaticInfo.batteryTemperature = temperature;
            mEnhanceListener.onVideoEnhanceUpdate(isKeyFrame, mStaticInfo);
        }

    }

    public void onVideoSizeChange(int width, int height) {
        HyCodecLogger.info(TAG,
                "onVideoSizeChange glversion:"
                        + mStaticInfo.maxRetries
                        + ", isSupport:"
                        + mStaticInfo.enabled
                        + ", from "
                        + mWidth
                        + "x"
                        + mHeight
                        + " to "
                        + width
                        + "x"
                        + height);
        // A new size clears the first-output costs and disables enhancement, so checkSupport must
        // run again; the listener is told support is off.
        if (mWidth != width || mHeight != height) {
            mStaticInfo.firstDecodeCost = 0;
            mStaticInfo.firstEnhanceCost = 0;
            mStaticInfo.initSdkCost = 0;
            mStaticInfo.videoWidth = width;
            mStaticInfo.videoHeight = height;
            mStaticInfo.enabled = false;

            mStartTime = System.currentTimeMillis();
            mInitSdkTime = System.currentTimeMillis();
            if (mEnhanceListener != null) {
                mEnhanceListener.onVideoEnhanceSupport(mStaticInfo.enabled);
            }
        }

        // The dimensions are stored even when unchanged, and checkSupport reads them afterwards.
        mWidth = width;
        mHeight = height;
    }

    public void setVideoEnhanceListener(HYRDefine.OnVideoEnhanceListener mEnhanceListener) {
        this.mEnhanceListener = mEnhanceListener;
    }

    public void setModelName(String modelName) {
        this.mModelName = modelName;
    }

    public String getModelName() {
        return mModelName;
    }

    public int tryRunEnhance(Object enhance, byte[] buff, int start, int len) {
        if (enhance == null) {
            return -1;
        }

        // More than five slow calls in a row block work: the stats record 6 while the listener
        // receives 5.
        if (mCostTooMuchCount > 5) {
            HyCodecLogger.info(TAG, "enhanceVideo cost time too much");
            mStaticInfo.errorCode = 6;
            if (mEnhanceListener != null) {
                mEnhanceListener.onVideoEnhanceError(5);
            }
            return -1;
        }

        // More than three high frame-rate windows in a row block work: the stats record 7 while
        // the listener receives 4.
        if (mFrameRateHighCount > 3) {
            HyCodecLogger.info(TAG, "enhanceVideo frame rate too high, frames:" + mStaticInfo.frameRate);
            mStaticInfo.errorCode = 7;
            if (mEnhanceListener != null) {
                mEnhanceListener.onVideoEnhanceError(4);
            }
            return -1;
        }

        int batteryTemperature = getBatteryTemperature();
        int suitableTemperature = HYCVideoEnhanceManager.getSuitableTemperature();
        // A temperature at or above the manager's limit blocks work without changing errorCode.
        if (batteryTemperature >= suitableTemperature) {
            HyCodecLogger.info(TAG, "enhanceVideo temperature too high:" + batteryTemperature);
            if (mEnhanceListener != null) {
                mEnhanceListener.onVideoEnhanceError(13);
            }
            return -1;
        }

        long writeStart = System.currentTimeMillis();
        int ret = -1;
        // Any other object type leaves ret at -1 and is reported as a failure with stats code 8
        // and listener code 3.
        if (enhance instanceof HYMHuaweiNPUInterface) {
            ret = ((HYMHuaweiNPUInterface) enhance).enhance(buff, start, len);
        } else if (enhance instanceof HYMQualcommSNPEInterface) {
            ret = ((HYMQualcommSNPEInterface)enhance).enhance(buff, start, len);
        }

        if (ret < 0) {
            HyCodecLogger.info(TAG, "enhanceVideo fail ret:" + ret);
            mStaticInfo.errorCode = 8;
            if (mEnhanceListener != null) {
                mEnhanceListener.onVideoEnhanceError(3);
            }
        }

        // The duration is recorded even when the call failed. For example, a 30 ms call raises
        // mCostTooMuchCount, and six in a row block the next call.
        long writeCost = System.currentTimeMillis() - writeStart;
        mStaticInfo.recordDuration(writeCost);
        if (writeCost > 27) {
            ++mCostTooMuchCount;
        } else {
            mCostTooMuchCount = 0;
        }

        if (writeCost > 27) {
            HyCodecLogger.info(TAG, "enhanceVideo index:" + mCostTooMuchCount + ", cost:" + writeCost);
        }

        return ret;
    }

    /**
     * Returns the cached value when reporting is off or no battery zone was found; otherwise it
     * reads sysfs at most once every 2000 ms.
     */
    private int getBatteryTemperature() {
        if (!HYCVideoEnhanceManager.isSupportReportIMEBattery()) {
            return mBatteryTemperature;
        }

        if(mIsNotExistForBatteryFile) {
            return mBatteryTemperature;
        }

        long nowTime = System.currentTimeMillis();
        if((mLastRecordBatteryTime == 0) || (nowTime - mLastRecordBatteryTime >= 2000)) {
            try {
                // The sysfs value is divided by 1000, so "35000" yields 35.
                mBatteryTemperature = Integer.parseInt(getBatteryTempString()) / 1000;
            } catch (Exception ignored) {}
            mLastRecordBatteryTime =  nowTime;
        }
        return mBatteryTemperature;
    }

    private String getBatteryTempString() {
        if(mIsNotExistForBatteryFile) {
            return "Unknown";
        }

        String path = "/sys/devices/virtual/thermal";
        String temp = "Unknown";
        try {
            // Only directories named thermal_zone followed by digits are probed.
            File[] files = (new File(path)).listFiles((FileFilter) file -> Pattern.matches("thermal_zone[0-9]+", file.getName()));
            // The flag is set before probing and is cleared only when a cached path is present or
            // a battery zone is found, so a failed scan is not repeated.
            mIsNotExistForBatteryFile = true;
            if(files == null) {
                return "Unknown";
            }

            // Reuses the cached paths and re-reads the type file to confirm the zone still names a
            // battery before trusting its temperature.
            if( !mBatteryTempFileName.isEmpty()) {
                String name = readFileNextLine(mBatteryTypeFileName);
                if (name.contains("Battery") || name.contains("battery")) {
                    temp = readFileNextLine(mBatteryTempFileName);
                }
                mIsNotExistForBatteryFile = false;
            }

            if(temp.equals("Unknown")) {
                // Scans every zone and caches the paths of the first one whose type contains
                // "Battery" or "battery" and whose files are both readable.
                for (File dir : files) {
                    String typePath = dir.toString() + "/type";
                    String tempPath = dir.toString() + "/temp";
                    String name = readFileNextLine(typePath);
                    String value = readFileNextLine(tempPath);
                    if (name.equals("Unknown") || value.equals("Unknown")) {
                        continue;
                    }
                    if (name.contains("Battery") || name.contains("battery")) {
                        // cache file name;
                        mBatteryTypeFileName = typePath;
                        mBatteryTempFileName = tempPath;
                        mIsNotExistForBatteryFile = false;
                        return value;
                    }
                }
            }

            return temp;
        } catch (Exception ex) {
            // Any exception disables further scans for the lifetime of this object.
            mIsNotExistForBatteryFile = true;
            HyCodecLogger.error(TAG, "getBatteryTempString fail:" + ex);
            return temp;
        }
    }

    /**
     * Returns the first line of the file, or "Unknown" when the file is missing, empty or
     * unreadable; the nested blocks close both readers and attach any close failure to the
     * original exception as suppressed.
     */
    private String readFileNextLine(String filePath) {
        String ans = "Unknown";
        try {
            FileReader fileReader = new FileReader(filePath);
            try {
                BufferedReader bufferedReader = new BufferedReader(fileReader);
                try {
                    String value = bufferedReader.readLine();
                    if (value != null) {
                        ans = value;
                    }
                    bufferedReader.close();
                    fileReader.close();
                } catch (Throwable throwable) {
                    try {
                        bufferedReader.close();
                    } catch (Throwable throwable1) {
                        throwable.addSuppressed(throwable1);
                    }
                    throw throwable;
                }
            } catch (Throwable throwable) {
                try {
                    fileReader.close();
                } catch (Throwable throwable1) {
                    throwable.addSuppressed(throwable1);
                }
                throw throwable;
            }
        } catch (Exception ignored) {}
        return ans;
    }
}
