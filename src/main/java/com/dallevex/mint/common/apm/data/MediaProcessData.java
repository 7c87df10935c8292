/*
 * Keeps one running measurement, a long plus a counter, that serves either as a summed duration
 * for averages or as a start timestamp for counting frame rate, and also defines string keys for
 * statistics entries. Use addCostTime with getAvg, or collectTime or setCostType with getFps, and
 * call resetData between windows; mixing modes on one instance gives meaningless results.
 */
package com.dallevex.mint.common.apm.data;

import android.os.SystemClock;

public class MediaProcessData {

    /**
     * Summed milliseconds in average mode, or the window start time from SystemClock.uptimeMillis
     * in rate mode, where 0 means not started.
     */
    public long costTime;
    public int count; //accumulate number

    /**
     * Several key strings differ from their constant names, e.g. EncodeWidth is "w" and BeautyCost
     * is "bkCost", so match on the value.
     */
    public static final String CaptureFps = "captureFps";
    public static final String PushFps = "pushFps";
    public static final String EncodeFps = "encodeFps";
    public static final String PreEncodeFps = "preEncodeFps";
    public static final String AudioCaptureFps = "aCaptureFps";
    public static final String AudioPushFps = "aPushFps";

    public static final String CaptureDropFps = "captureDropFps";

    public static final String EncodeCost = "encodeCost";
    public static final String AICost = "AICost";    //avg AI Time
    public static final String BeautyCost = "bkCost";
    public static final String FrameBufferTime = "bufferCost";
    public static final String CameraOpenCost = "cameraOpenCost";
    public static final String CameraCloseCost = "cameraCloseCost";
    public static final String CameraOpenState = "cameraOpenState";
    public static final String PreviewCost = "previewCost";

    public static final String CaptureToPushDelay = "pushDelay";
    public static final String CaptureToViewDelay = "previewDelay";

    public static final String CaptureVariance = "captureVariance";

    public static final String CaptureType = "captureType";
    public static final String PushType = "pushType";
    public static final String EncodeType = "enType";

    public static final String EncodeCodec = "enCodec";
    public static final String EncodeWidth = "w";
    public static final String EncodeHeight = "h";
    public static final String EncodeRate = "rate";
    public static final String AutoRate = "autoRate";

    public static final String NetWorkType = "netWork";
    public static final String WaitDetectTime = "waitAITime";

    public static final String GestureCount = "gestureCount";
    public static final String GestureType = "gestureType";
    public static final String GestureVerType = "gestureVerType";

    public static final String BodySegmentType = "bodySegmentType";

    public static final String ExPushFps = "ExPushFps";


    /**
     * Average mode: addCostTime(30) then addCostTime(50) leaves costTime 80 and count 2, so getAvg
     * returns 40.
     */
    public void addCostTime(long cost) {
        costTime += cost;
        count += 1;
    }

    /**
     * Starts a rate window at the given time and counts that call as the first frame.
     */
    public void setCostType(long startTime) {
        costTime = startTime;
        count = 1;
    }

    /**
     * The first call after a reset stores the current uptime as the window start; every call,
     * including the first, adds one frame.
     */
    public void collectTime() {
        if (costTime == 0)
            costTime = SystemClock.uptimeMillis();
        count += 1;
    }

    /**
     * Integer division truncates, e.g. 100 over 3 gives 33; with no samples it returns 0 and
     * avoids dividing by zero.
     */
    public int getAvg() {
        if (count == 0)
            return 0;
        return (int) (costTime / ((long) count));
    }

    /**
     * Frame rate over the window from the stored start until now, with -1 meaning no result yet.
     */
    public int getFps() {
        long stopTime;
        int currentFrame = count;
        long startTime = costTime;
        if (count > 0 && startTime > 0) {
            stopTime = SystemClock.uptimeMillis();
            long costTime = stopTime - startTime;
            // Windows under one second are not reported, so the first second after collectTime
            // always gives -1.
            if (costTime < 1000)
                return -1;
            // E.g. 60 frames over 2000 ms gives 60*1000/2000 = 30.
            return (int) ((long) (currentFrame * 1000) / costTime);
        } else {
            return -1;
        }
    }



    /**
     * Returns costTime unchanged, i.e. the sum or the start time depending on the mode used.
     */
    public long getType(){
            return this.costTime;
    }

    public int getFrameCount(){
        return count;
    }


    /**
     * Zeroing costTime also clears the not-started sentinel, so the next collectTime starts a
     * fresh rate window.
     */
    public void resetData() {
        this.costTime = 0;
        this.count = 0;
    }

}
