/*
 * Counts calls per constant while the shared isOpen flag is on. Once more than 1000 ms have passed
 * since the last reset, the count becomes mFps and restarts.
 */
package com.duowan.kiwi.channelpage.utils;

public enum FPSHelper {
    OMX,
    SOFT,
    BARRAGE;
    public int mFps = 0;
    public int mCount = 0;
    public long mLastTime = 0;
    public static boolean isOpen = false;

    public void countFps() {
        if (!isOpen){
            return;
        }
        mCount++;
        long time = System.currentTimeMillis();
        if (time - mLastTime > 1000) {
            mFps = mCount;
            mCount = 0;
            mLastTime = time;
        }
    }

    public int getFps() {
        return mFps;
    }
}
