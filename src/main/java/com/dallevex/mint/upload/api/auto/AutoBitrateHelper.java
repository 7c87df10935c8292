/*
 * Moves a video bitrate inside a band (mConfig min, current and max) that is kept within the
 * global limits mMinCodeRate and mMaxCodeRate. onAutoDown and onAutoUp are called once per
 * observation; each counts calls in the same direction and, once enough have piled up, first pulls
 * the current rate to the edge of the band, then shifts the band through BitrateChangeHelper and
 * clamps it. Changes are reported to an IAutoBitrate listener held through a weak reference. A
 * drop soon after a raise blocks later raises for a growing time. setAutoBitrate must seed the
 * band before any adjustment.
 */
package com.dallevex.mint.upload.api.auto;

import java.lang.ref.WeakReference;

import app.core.LogHelper2;

public class AutoBitrateHelper {
    public static final String TAG = "AutoBitrate";

    public final AutoBitrateConfig mConfig = new AutoBitrateConfig();
    public WeakReference<IAutoBitrate> mWeak;
    public float mRateScal = 0.2f;
    public int mMinUpChangeNum = 4; // 持续几次升码率
    public int mMinDownChangeNum = 3; //持续几次降码率
    /**
     * -1 while drops are being counted, 1 while raises are, 0 when neutral.
     */
    public int mAutoState = 0;
    /**
     * Direction of the last band shift; mLastTime records when it happened.
     */
    public int mLastAutoState = 0;
    public long mLastTime = 0;
    public int mChangeNum = 0;

    public int mMaxCodeRate;

    public int mMinCodeRate;

    public int mDownWaitTime = 0;//降码率时已等待的次数

    public int mUpWaitTime = 0;//升码率时已等待的次数

    public int mUpDownNum = 1;//升码率后又降低码率的次数

    public long mLastUpDownNumTime = 0;//升码率后，降低码率出现的时间

    public int mLastUpDownMin = 0;//升码率后又降低码率时的最小码率

    public AutoBitrateHelper(int minCodeRate, int maxCodeRate) {
        this.mMinCodeRate = minCodeRate;
        this.mMaxCodeRate = maxCodeRate;
        LogHelper2.infoFormat(TAG, "mMinCodeRate %d,mMaxCodeRate %d", minCodeRate, mMaxCodeRate);
    }

    /**
     * 自动降码率
     */
    public void onAutoDown(int repairNum) {
        // Nothing to do once the current rate already sits at the global floor.
        if (mConfig.curCodeRate == mMinCodeRate) {
            return;
        }

        if (mAutoState != -1) {
            mAutoState = -1;
            mChangeNum = 0;
        }

        // The counter stops at 1000, so it cannot overflow during long runs.
        if (mChangeNum < 1000) {
            mChangeNum += 1;
        }
        if (!needDown()) {
            return;
        }

        // Converts the repair count into band steps: 17 gives 3; autoDown caps the result at 6. A
        // result of 0 means only the current rate moved (change is false), 1 means the band
        // shifted, and negative results send no update.
        int ret = autoDown(repairNum / 5);
        if (ret >= 0) {
            mChangeNum = 0;
            onAutoUpdate(ret > 0, "down");
        }
    }

    /**
     * 重置自动降码率
     */
    public void onAutoReset(String from) {
        // Clears the direction and counters, but keeps the up/down penalty, which needUp still
        // enforces.
        LogHelper2.debug(TAG, "onAutoReset:" + from);
        mAutoState = 0;
        mChangeNum = 0;
        mUpWaitTime = 0;
        mDownWaitTime = 0;
    }

    /**
     * 自动升码率
     */
    public void onAutoUp() {
        if (mConfig.curCodeRate == mMaxCodeRate) {
            return;
        }

        if (mAutoState != 1) {
            mAutoState = 1;
            mChangeNum = 0;
        }

        if (mChangeNum < 1000) {
            mChangeNum += 1;
        }

        if (!needUp()) {
            return;
        }

        // The counter resets even when autoUp returns -2, so each further attempt again needs
        // mMinUpChangeNum calls.
        int ret = autoUp();
        mChangeNum = 0;
        if (ret >= 0) {
            onAutoUpdate(ret > 0, "up");
        }
    }

    /**
     * Keeps the band inside the global limits: if min falls below the floor, the band is rebuilt
     * upward from the floor; if max rises above the ceiling, the band is rebuilt downward from the
     * ceiling. When the band already reaches the other limit, only the crossing end is clamped and
     * the current rate is kept within the limits.
     */
    private void clampCodeRate() {
        //当前的码率超出范围，需要调整
        int cur = mConfig.minCodeRate;
        if (cur < mMinCodeRate) {
            LogHelper2.infoFormat(TAG, "clampCodeRate最小档位,mConfig.minCodeRate=%d,mMinCodeRate %d", cur, mMinCodeRate);
            mConfig.minCodeRate = mMinCodeRate;
            if (mConfig.maxCodeRate < mMaxCodeRate) {
                mConfig.curCodeRate = mMinCodeRate;
                // Example: floor 500 and scale 0.2 give the band 500 to 600, with the current rate
                // at 500.
                mConfig.maxCodeRate = (int) (mMinCodeRate * (1 + mRateScal));
            } else {
                mConfig.curCodeRate = Math.max(mConfig.curCodeRate, mMinCodeRate);
            }
        }
        cur = mConfig.maxCodeRate;
        if (cur > mMaxCodeRate) {
            LogHelper2.infoFormat(TAG, "clampCodeRate最大档位,mConfig.maxCodeRate=%d,mMaxCodeRate %d", cur, mMaxCodeRate);
            mConfig.maxCodeRate = mMaxCodeRate;
            if (mConfig.minCodeRate > mMinCodeRate) {
                mConfig.curCodeRate = mMaxCodeRate;
                mConfig.minCodeRate = (int) (mMaxCodeRate * (1 - mRateScal));
            } else {
                mConfig.curCodeRate = Math.min(mConfig.curCodeRate, mMaxCodeRate);
            }
        }
    }

    private int autoUp() {
        final int curCodeRate = mConfig.curCodeRate;
        final int max = mConfig.maxCodeRate;
        // Example: with band max 1000, a rate of 920 keeps returning -2 and jumps to 1000 on the
        // sixth try, while a rate of 900 or less keeps waiting until updateAutoBitrate changes it.
        if (curCodeRate < max * 0.95) {
            mUpWaitTime += 1;
            if (mUpWaitTime > 5 && curCodeRate > max * .9) {
                mUpWaitTime = 0;
                mConfig.curCodeRate = max;
                LogHelper2.infoFormat(TAG, "autoUp 主动设置成最高档mConfig.curCodeRate=%d,mConfig.maxCodeRate=%d", max, mConfig.maxCodeRate);
                return 0;
            }
            if (mUpWaitTime > 100) {
                mUpWaitTime = 100;
            }
            LogHelper2.debugFormat(TAG, "autoUp先升到当前档位的最高档:mConfig.curCodeRate=%d,mConfig.maxCodeRate=%d,mUpWaitTime=%d", mConfig.curCodeRate, mConfig.maxCodeRate, mUpWaitTime);
            return -2;
        }

        if (curCodeRate == mMaxCodeRate) {
            return -1;
        }

        BitrateChangeHelper.autoUp(mConfig, mMinCodeRate, mMaxCodeRate);

        clampCodeRate();

        setLastAutoState(1);
        return 1;
    }

    private int autoDown(int repairNum) {
        final int curCodeRate = mConfig.curCodeRate;
        // Example: with band min 800, any rate above 840 returns -2 five times and drops to 800 on
        // the sixth try, with no lower bound on how close it must be.
        if (curCodeRate > mConfig.minCodeRate * 1.05) {
            mDownWaitTime += 1;
            if (mDownWaitTime > 5) {
                mDownWaitTime = 0;
                LogHelper2.infoFormat(TAG, ",主动设置成最低档mConfig.curCodeRate=%d,mConfig.minCodeRate=%d", curCodeRate, mConfig.minCodeRate);
                mConfig.curCodeRate = mConfig.minCodeRate;
                return 0;
            }
            return -2;
        }

        if (curCodeRate == mMinCodeRate) {
            return -1;
        }

        if (repairNum > 6) {
            repairNum = 6;
        }

        LogHelper2.infoFormat(TAG, "降低%d档,mConfig.minCodeRate=%d", repairNum, mConfig.minCodeRate);

        BitrateChangeHelper.autoDown(mConfig, mMinCodeRate, mMaxCodeRate, repairNum);

        clampCodeRate();

        setLastAutoState(-1);
        return 1;
    }

    public void onAutoUpdate(boolean change, String where) {
        // After stop or before setListener, results are only logged.
        if (mWeak == null) {
            LogHelper2.info(TAG, "onAutoUpdate->weak == null");
            return;
        }

        IAutoBitrate callback = mWeak.get();
        if (callback == null) {
            LogHelper2.info(TAG, "onAutoUpdate->callback == null");
            return;
        }

        LogHelper2.infoFormat(TAG, "onAutoUpdate from %s,cur %d,min %d,max %d,change %s",
                where, mConfig.curCodeRate, mConfig.minCodeRate, mConfig.maxCodeRate, change);
        callback.onAutoBitrate(mConfig.curCodeRate, mConfig.minCodeRate, mConfig.maxCodeRate, change);
    }


    private boolean needUp() {
        long now = System.currentTimeMillis();

        // Without a recent up-then-down, or when the band max is far below the rate that failed
        // before (max times 1.2 under mLastUpDownMin), only the counter decides.
        if (mLastAutoState != -1 && (mLastUpDownMin == 0 || mConfig.maxCodeRate * 1.2 < mLastUpDownMin)) {
            return mChangeNum >= mMinUpChangeNum;
        }

        // The lockout lasts 2 minutes per recorded failure: with mUpDownNum at 3 it is 6 minutes
        // from the last failure, so a fresh failure restarts it.
        if (now - mLastUpDownNumTime < 1000 * 60 * 2 * mUpDownNum) {
            LogHelper2.info(TAG, "出现升档后降档，" + (mUpDownNum * 2) + "分钟内不允许升档到" + mLastUpDownMin);
            return false;
        }

        return mChangeNum >= mMinUpChangeNum;
    }

    private boolean needDown() {
        if (mChangeNum < mMinDownChangeNum) {
            return false;
        }

        long now = System.currentTimeMillis();
        // A drop within 20 seconds of a raise counts as a failed raise, up to 5 times, and records
        // the band min that failed.
        if (now - mLastTime < 1000 * 20 && mLastAutoState == 1) {
            //升档过程中出现了丢帧
            if (mUpDownNum < 5) {
                mUpDownNum++;
            }
            mLastUpDownMin = mConfig.minCodeRate;

            LogHelper2.info(TAG, "升档20s内出现丟帧:" + mUpDownNum + ",mLastUpDownMin:" + mLastUpDownMin);
            mLastUpDownNumTime = now;
        }

        return true;
    }

    private void setLastAutoState(int state) {
        mLastAutoState = state;
        mLastTime = System.currentTimeMillis();
    }

    public void setAutoBitrate(int startVideoBitrate, float rateScal) {
        LogHelper2.infoFormat(TAG, "setAutoBitrate->curCodeRate %d,rateScal %f", startVideoBitrate, rateScal);
        mRateScal = rateScal;
        mConfig.curCodeRate = startVideoBitrate;
        mConfig.maxCodeRate = startVideoBitrate;
        // Example: start 1000 and scale 0.2 give max 1000, min 800, current 1000.
        mConfig.minCodeRate = (int) (startVideoBitrate * (1 - rateScal));
    }

    /**
     * Example with band 800 to 1000 and scale 0.2: 600 sets the rate to 800 with counter 2, 700
     * gives 800 with counter 1, 830 stays with state -1, 1300 gives 1000 with counter 2, 970 sets
     * state 1, and 900 resets to neutral. Counters are preset only when the direction changes, and
     * the returned rate is the target clamped to the band.
     */
    public int updateAutoBitrate(int desBitrate) {
        int cur;
        if (desBitrate < mConfig.minCodeRate) {
            if (mAutoState != -1) {
                if (desBitrate < mConfig.minCodeRate * (1 - mRateScal)) {
                    mChangeNum = 2;
                } else {
                    mChangeNum = 1;
                }
            }
            mAutoState = -1;
            cur = mConfig.minCodeRate;
        } else if (desBitrate <= mConfig.minCodeRate * 1.05) {//防抖动
            if (mAutoState != -1) {
                mChangeNum = 1;
            }
            mAutoState = -1;
            cur = desBitrate;
        } else if (desBitrate > mConfig.maxCodeRate) {
            if (mAutoState != 1) {
                if (desBitrate > mConfig.maxCodeRate * (1 + mRateScal)) {
                    mChangeNum = 2;
                } else {
                    mChangeNum = 1;
                }
            }
            mAutoState = 1;
            cur = mConfig.maxCodeRate;
        } else {
            if (desBitrate >= mConfig.maxCodeRate * 0.95) {
                if (mAutoState != 1) {
                    mChangeNum = 1;
                }
                mAutoState = 1;
            }else{
                mAutoState = 0;
                mChangeNum = 0;
            }
            cur = desBitrate;
        }
        mConfig.curCodeRate = cur;
        LogHelper2.infoFormat(TAG, "updateAutoBitrate, %d->%d,state %d", desBitrate, cur, mAutoState);
        // A new target starts the wait before jumping to a band edge over again.
        mUpWaitTime = 0;
        mDownWaitTime = 0;
        return cur;
    }

    public void setListener(IAutoBitrate listener) {
        // A weak reference leaves the listener free to be garbage-collected, after which
        // onAutoUpdate only logs.
        mWeak = new WeakReference<>(listener);
    }

    public void stop() {
        mWeak = null;
        LogHelper2.info(TAG, "stop");
    }
}
