/*
 * Chooses between hardware and software video decoding by watching decode delay, SDK delay and the
 * received frame rate, and keeps the result in a small text file. init loads the last saved
 * verdict into the static mLast* fields. getRecommendWay answers the player from those fields and
 * also switches the strategy on or off. findBestDecodeWay is called repeatedly with fresh delays
 * and gathers samples. setDecoderType clears the sampling state whenever the decoder changes, and
 * because all state is static, one set of values serves the whole process.
 */
package com.dallevex.sdk.live;

import com.dallevex.sdk.live.utils.YCLog;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;

/**
 * 自动硬解/软解策略
 * 根据解码延时、SDK延时和实时接收帧数确定最佳解码方式，并将推荐结果记录到配置文件
 */
public class HYAutoDecodeConfig {
    public static final String TAG = "HYAutoDecodeConfig";
    public static final String FILE_NAME = "HYDecoder.CFG";
    /**
     * Number of consecutive qualifying samples that must recommend a switch before the average SDK
     * delay is compared and possibly saved.
     */
    public static final int CHECK_COUNT_LIMIT = 10;
    /**
     * These are the pieces of the saved line, which reads for example
     * HARDWARE:0|TYPE:1|SDK_DELAY:120|FPS:30; parseCfgValue splits on the bars, so the leading bar
     * of these constants is the field separator.
     */
    public static final String DECODE_TYPE_STR = "|TYPE:";
    public static final String RECOMMEND_TYPE_STR = "HARDWARE:";
    public static final String RECORDED_DELAY_STR = "|SDK_DELAY:";
    public static final String RECORDED_FPS_STR = "|FPS:";

    public static int mFps = 30;
    public static int mRecFrameNum;//实时接收帧数
    /**
     * Stays false until getRecommendWay reads it from HYMedia; while it is false,
     * findBestDecodeWay does nothing.
     */
    public static boolean mStrategyEnable = false;
    public static boolean mIsHardware;//当前解码方式
    /**
     * When set, getRecommendWay ignores any saved verdict and returns the caller's default.
     */
    public static boolean mHardDecodeError = false;
    public static int mTotalSDKDelay = 0;
    public static int mRecommendCount = 0;
    /**
     * Counts consecutive samples that did not recommend a switch; 20 of them end checking.
     */
    public static int mRecordedCount = 0;
    public static boolean mLastRecommendWay = true;//上次记录的推荐解码方式
    public static boolean mLastDecoderType = true;//上次记录的解码方式
    /**
     * Zero means nothing has been saved yet, which makes getRecommendWay defer to HYMedia and lets
     * the first full run save regardless of fps.
     */
    public static int mLastSDKDelay = 0;//上次记录的延时
    public static int mLastFps = 30;//上次记录的fps
    public static String mSavePath;
    public static boolean mCheckFinished = false;
    /**
     * Time of the previous sample in epoch milliseconds, used to size the expected frame count.
     */
    public static long mLastCheckTime = 0;

    /**
     * Type 1 means hardware and anything else means software. Every sampling counter is cleared
     * and checking reopens, so samples taken under one decoder never mix into the average for
     * another.
     */
    public static void setDecoderType(int type) {
        mIsHardware = type == 1;
        mCheckFinished = false;
        mRecommendCount = 0;
        mTotalSDKDelay = 0;
        mRecordedCount = 0;
    }

    public static void setFrameRate(int fps) {
        mFps = fps;
    }

    public static void setReceiveFrames(int frames) {
        mRecFrameNum = frames;
    }

    public static void setHardDecodeError(boolean error) {
        mHardDecodeError = error;
    }

    /**
     * Sets the directory that saveCfgFile later writes to, so it must run before findBestDecodeWay
     * can save. A missing or unreadable file leaves the mLast* defaults in place.
     */
    public static void init(String savePath) {
        mSavePath = savePath;
        //read from recorded file
        String cfgValue = readCfgFile(savePath, FILE_NAME);
        if (null != cfgValue) {
            parseCfgValue(cfgValue);
        }
    }

    public static void findBestDecodeWay(int decodeDelay, int sdkDelay) {
        if (mCheckFinished || !mStrategyEnable) {
            return;
        }
        // Non-positive inputs are skipped without touching any counter or mLastCheckTime.
        if (mFps <= 0 || decodeDelay <= 0 || sdkDelay <= 0 || mRecFrameNum <= 0) {
            return;
        }
        try {
            // seconds elapsed since the last check, rounded
            int frameCount = (int) ((System.currentTimeMillis() - mLastCheckTime + 500) / 1000);
            // Received frames must be within 10% of fps times elapsed seconds; for example, 30 fps
            // over 2 s accepts 54 to 66 frames. While mLastCheckTime is still 0, the elapsed time
            // spans the whole epoch, so that sample does not pass.
            boolean isFrameRecTypeNormal = mRecFrameNum >= mFps * frameCount * 0.9 && mRecFrameNum <= mFps * frameCount * 1.1;
            boolean isRecommend = false;
            if (mIsHardware) {
                //hardware
                if (isFrameRecTypeNormal) {
                    // Hardware decoding counts as too slow when one frame takes longer than two
                    // frame intervals, that is above about 66.7 ms at 30 fps.
                    if (decodeDelay > 2000.0f / mFps) {
                        isRecommend = true;
                    } else {
                        isRecommend = false;
                    }
                    mRecommendCount++;
                    mTotalSDKDelay += sdkDelay;
                }
            } else {
                //software
                if (isFrameRecTypeNormal) {
                    // Software decoding asks for a switch only when decode delay exceeds 0.8 of a
                    // frame interval and SDK delay reaches three intervals, that is above about
                    // 26.7 ms and at least 100 ms at 30 fps.
                    if (decodeDelay > 800.0 / mFps && sdkDelay >= 3000f / mFps) {
                        isRecommend = true;
                    } else {
                        isRecommend = false;
                    }
                    mRecommendCount++;
                    mTotalSDKDelay += sdkDelay;
                }
            }
            YCLog.info(TAG, "AutoDecode findBestDecodeWay decodeDelay:" + decodeDelay + ", sdkDelay:" + sdkDelay + ", type:" + mIsHardware + ", recommend:" + isRecommend +
                    ", count:" + mRecommendCount + ", record:" + mRecordedCount + ", lastDelay:" + mLastSDKDelay + ", avg:" + (mRecommendCount > 0 ? (mTotalSDKDelay/mRecommendCount) : 0) +
                            ", fps:" + mFps + ", recv:" + mRecFrameNum + ", isFrameRecNormal:" + isFrameRecTypeNormal);
            if (isRecommend) {
                if (mRecommendCount >= CHECK_COUNT_LIMIT) {
                    //recommend to decode using other type
                    if ((mTotalSDKDelay / mRecommendCount) > mLastSDKDelay) {
                        // && binds before ||, so this passes when hardware runs at no more than
                        // the saved fps, when software runs at no less than it, or when nothing
                        // has been saved.
                        if (mIsHardware && mFps <= mLastFps || !mIsHardware && mFps >= mLastFps || mLastSDKDelay == 0) {
                            // The saved line names the other decoder as recommended and the
                            // current one as TYPE, for example HARDWARE:0|TYPE:1 while running
                            // hardware.
                            String cfgValue = RECOMMEND_TYPE_STR + (mIsHardware ? 0 : 1) + DECODE_TYPE_STR + (mIsHardware ? 1 : 0) + RECORDED_DELAY_STR + (mTotalSDKDelay / mRecommendCount) + RECORDED_FPS_STR + mFps;
                            saveCfgFile(mSavePath, FILE_NAME, cfgValue);
                            mLastRecommendWay = !mIsHardware;
                            mLastSDKDelay = mTotalSDKDelay / mRecommendCount;
                            mLastFps = mFps;
                        }
                    }
                    // Reached after CHECK_COUNT_LIMIT recommending samples, whether or not
                    // anything was saved.
                    mCheckFinished = true;
                }
                mRecordedCount = 0;
            } else {
                // Any non-recommending sample breaks the run, so recommendations must be
                // consecutive to reach the limit.
                mRecommendCount = 0;
                mTotalSDKDelay = 0;
                mRecordedCount++;
            }
            // Twenty non-recommending samples in a row also end checking, until setDecoderType
            // reopens it.
            if (mRecordedCount >= 20) {
                mCheckFinished = true;
            }
            mLastCheckTime = System.currentTimeMillis();
        } catch (Exception e) {
            YCLog.error(TAG, YCLog.getExceptionString(e));
        }
    }

    /**
     * Also refreshes mStrategyEnable, so this must be called before findBestDecodeWay can sample.
     * A hardware decode error forces the default; with no saved delay the choice comes from
     * HYMedia, and otherwise the saved recommendation wins.
     */
    public static boolean getRecommendWay(boolean defaultWay) {
        mStrategyEnable = HYMedia.getInstance().enableAutoDecodeLocal();
        YCLog.info(TAG, "getRecommendWay isHardware:" + defaultWay + ", strategy:" + mStrategyEnable + ", lastDelay:" + mLastSDKDelay + ", lastRecommend:" + mLastRecommendWay + ", HardDecodeError:" + mHardDecodeError);
        if (mHardDecodeError) {
            return defaultWay;
        }
        if (mLastSDKDelay == 0) {
            return HYMedia.getInstance().queryDecodeMode(defaultWay);
        } else {
            return mLastRecommendWay;
        }
    }

    /**
     * Expects the layout written by findBestDecodeWay. A missing piece or non-numeric field is
     * logged and makes this return false, and fields assigned before the failure keep their new
     * values.
     */
    public static boolean parseCfgValue(String cfgValue) {
        try {
            String[] arrStr = cfgValue.split("\\|");
            String recommendStr = arrStr[0].substring(RECOMMEND_TYPE_STR.length());
            String typeStr = arrStr[1].substring("TYPE:".length());
            String delayStr = arrStr[2].substring("SDK_DELAY:".length());
            String fpsStr = arrStr[3].substring("FPS:".length());
            int recommend = Integer.valueOf(recommendStr);
            int decoderType = Integer.valueOf(typeStr);
            //update the config
            mLastSDKDelay = Integer.valueOf(delayStr);
            mLastDecoderType = decoderType == 1;
            mLastRecommendWay = recommend == 1;
            mLastFps = Integer.valueOf(fpsStr);
            YCLog.info(TAG, "AutoDecode parseCfgValue str:" + cfgValue + ", recommend:" + mLastRecommendWay + ", type:" + mLastDecoderType + ", delay:" + mLastSDKDelay + ", fps:" + mLastFps);
            return true;
        } catch (Exception e) {
            YCLog.error(TAG, YCLog.getExceptionString(e));
        }
        return false;
    }

    /**
     * Reads a single chunk of at most 100 chars, which is enough for the saved line. Returns null
     * when the file is absent or reading throws.
     */
    public static String readCfgFile(String path, String filename) {
        try {
            File file = new File(path, filename);
            if (!file.exists()) {
                return null;
            }
            FileReader fileReader = new FileReader(file);
            char[] buffer = new char[100];
            int len;
            try {
                len = fileReader.read(buffer);
            } finally {
                fileReader.close();
            }
            buffer[len] = 0;
            String content = new String(buffer, 0, len);
            YCLog.info(TAG, "AutoDecode readCfgFile str:" + content + ", len:" + len);
            return content;
        } catch (Exception e) {
            YCLog.error(TAG, YCLog.getExceptionString(e));
        }
        return null;
    }

    /**
     * Replaces the whole file content with value; returns false after logging when creating or
     * writing throws.
     */
    public static boolean saveCfgFile(String path, String filename, String value) {
        try {
            File file = new File(path, filename);
            if (!file.exists()) {
                file.createNewFile();
            }
            FileWriter writer = new FileWriter(file);
            try {
                writer.write(value);
                writer.flush();
            } finally {
                writer.close();
            }
            YCLog.info(TAG, "AutoDecode saveCfgFile " + value + ", path:" + path + ", file:" + filename);
            return true;
        } catch (Exception e) {
            YCLog.error(TAG, YCLog.getExceptionString(e));
            return false;
        }
    }
}
