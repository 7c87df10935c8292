/*
 * Face-landmark layer over AbsAIDetect. Each detectImpl call first records whether the frame's
 * format, orientation, width or height differ from the previous frame, then hands off to the base
 * detection. When logCost runs, reportData keeps rolling once-per-second histories of face count
 * and face-lost type. When the input has changed, or REPORT_INTERVAL has passed, reportData logs a
 * summary string with selected landmark coordinates and sends it through TrackerHub. The
 * configuration setters act only while mDetectTools exists, and release removes both detect
 * options, destroys the tools and resets the start and extra-face flags.
 */
package com.dallevex.mint.aidetect.api.facedetect;

import android.os.SystemClock;

import com.dallevex.ai.adapt.DetectInfo.HYDetectInfo;
import com.dallevex.ai.adapt.DetectInfo.HYFaceInfo;
import com.dallevex.ai.adapt.DetectInfo.HYPoint2f;
import com.dallevex.ai.adapt.utils.HYDetectCommonNative;
import com.dallevex.ai.adapt.utils.HYDetectParamType;
import com.dallevex.ai.adapt.utils.HYPresetParamType;
import com.dallevex.mint.aidetect.api.AbsAIDetect;
import com.dallevex.mint.aidetect.api.DetectInputInfo;

import app.core.LogHelper2;
import app.core.TrackerHub;

public abstract class AbsFaceDetect extends AbsAIDetect {
    /**
     * Uptime milliseconds between periodic reports (20 s); static and not final, so one value is
     * shared by every instance.
     */
    public static long REPORT_INTERVAL = 20_000L;
    public long mLastReportTime;
    /**
     * Set by checkInputIfSame on every frame; when true it forces a report regardless of the
     * interval.
     */
    public boolean mInputChange;
    public long mLastFaceRecordTime;
    /**
     * Face count per sampled second as concatenated digits, trimmed from the front so it stays
     * under 20 characters.
     */
    public String mFaceRecord = "";
    public String mFaceLostType = "";
    public String mFaceModelType = "";
    /**
     * Reused for every frame rather than reallocated; while it is null, reportData builds no
     * report.
     */
    public DetectInputInfo mLastInputInfo;
    /**
     * Only key 0 adds the lost-type and model-type fields to the report string.
     */
    public int mReportKey = 0;

    @Override
    public void detectImpl(int sdkType, HYFaceInfo[] faceInfos, byte[] data, HYDetectCommonNative.DataFormatType formatType,
                              int orientation, int width, int key, int height) {
        // Runs before delegating, so mInputChange and mLastInputInfo already describe this frame
        // when anything downstream reads them.
        checkInputIfSame(formatType, orientation, width, height);
        super.detectImpl(sdkType, faceInfos, data, formatType, orientation, width, key, height);
    }

    private void checkInputIfSame(HYDetectCommonNative.DataFormatType type, int orientation, int width, int height) {
        // The first frame has nothing to compare with, so it always counts as a change.
        if (mLastInputInfo == null) {
            mInputChange = true;
            mLastInputInfo = new DetectInputInfo();
        } else {
            mInputChange = mLastInputInfo.formatType != type
                    || mLastInputInfo.orientation != orientation
                    || mLastInputInfo.width != width
                    || mLastInputInfo.height != height;
        }
        // Overwritten after the comparison so that the next call compares against this frame.
        mLastInputInfo.formatType = type;
        mLastInputInfo.orientation = orientation;
        mLastInputInfo.width = width;
        mLastInputInfo.height = height;
    }

    @Override
    public boolean needCalculateCostTime() {
        return true;
    }

    @Override
    public void logCost(HYDetectInfo info, long time) {
        // The base logging runs first, then the same result feeds the face report.
        super.logCost(info, time);
        reportData(info);
    }

    @Override
    public int getAIMode() {
        return 1;
    }

    @Override
    public boolean needLogCost(HYDetectInfo info) {
        // Skips cost logging when info or its face array is null; an empty face array still
        // passes.
        return info != null && info.hFaces != null;
    }

    @Override
    public HYDetectCommonNative.DetectFunction getDetectFunction() {
        return HYDetectCommonNative.DetectFunction.FACE_106_DETECT;
    }

    @Override
    public void setEnableExtraFace(boolean enable) {
        // Does nothing without tools or when the value is unchanged, so the extra-face option is
        // never added or removed twice in a row; mEnableExtraFace is only updated while tools
        // exist.
        if (mDetectTools != null && enable != mEnableExtraFace) {
            mEnableExtraFace = enable;
            if (enable) {
                HYDetectCommonNative.HYResultCode ret = mDetectTools.addDetectOption(HYDetectCommonNative.DetectFunction.FACE_EXTRA_DETECT, getDetectSdkType());
                LogHelper2.info(getTag(), "AI detect start, extraFaceRet=" + ret);
            } else {
                HYDetectCommonNative.HYResultCode ret = mDetectTools.removeDetectOption(HYDetectCommonNative.DetectFunction.FACE_EXTRA_DETECT);
                LogHelper2.info(getTag(), "AI detect stop, extraFaceRet=" + ret);
            }
        }
    }

    @Override
    public void setMaxFaceCount(int count) {
        if (mDetectTools != null) {
            // The count goes straight to the detector's face-limit parameter; it is ignored while
            // tools are absent.
            mDetectTools.setDetectParam(HYDetectParamType.HY_DETECT_PARAM_FACELIMIT, count);
        }
    }

    @Override
    public void release() {
        if (mDetectTools != null) {
            // Both the main function and the extra-face option are removed whatever
            // mEnableExtraFace says; the tools are then destroyed and nulled, so a second release
            // does nothing.
            HYDetectCommonNative.HYResultCode ret = mDetectTools.removeDetectOption(getDetectFunction());
            HYDetectCommonNative.HYResultCode retExtraFace = mDetectTools.removeDetectOption(HYDetectCommonNative.DetectFunction.FACE_EXTRA_DETECT);

            mDetectTools.destroyDetectTools();
            if (mExtraFunction != null) {
                mExtraFunction.clear();
                mExtraFunction = null;
            }
            mDetectTools = null;
            mHasStart = false;
            mEnableExtraFace = false;
            LogHelper2.info(getTag(), "AI detect release, ret=" + ret + ",retExtraFace=" + retExtraFace);
        }
    }

    private void reportData(HYDetectInfo info) {
        int faceInfoSize = 0;
        int faceLostType = -1;
        int hFace106ModelType = -1;
        HYFaceInfo[] faceInfoArr = null;
        // With null info the report uses count 0 and -1 for both the lost type and the model type.
        if (null != info) {
            faceInfoArr = info.hFaces;
            faceLostType = info.hFaceLostType;
            hFace106ModelType = info.hFace106ModelType;
        }
        if (faceInfoArr != null) {
            faceInfoSize = faceInfoArr.length;
        }

        // Samples at most once per second. Each sample appends, so a count of 10 or more adds two
        // characters; the trim removes leading characters until at most 19 remain.
        if ((SystemClock.uptimeMillis() - mLastFaceRecordTime) > 1000) {
            mLastFaceRecordTime = SystemClock.uptimeMillis();
            mFaceRecord += faceInfoSize;
            while (mFaceRecord.length() >= 20) {
                mFaceRecord = mFaceRecord.substring(1);
            }
            // A lost type of -1 appends two characters, "-1", so the history holds fewer samples
            // than digits.
            mFaceLostType += faceLostType;
            while (mFaceLostType.length() >= 20) {
                mFaceLostType = mFaceLostType.substring(1);
            }
            // Unlike the two histories, only the latest sampled model type is kept.
            mFaceModelType = "" + hFace106ModelType;
        }

        // For example, with no input change and the last report at uptime 5000, the next report
        // waits until uptime passes 25000.
        boolean reportRes = mInputChange || SystemClock.uptimeMillis() - mLastReportTime > REPORT_INTERVAL;
        if (reportRes && mLastInputInfo != null) {
            String faceRecord = "faceRecord=" + mFaceRecord + ";faceCount=" + faceInfoSize
                    + ";w=" + mLastInputInfo.width
                    + ";h=" + mLastInputInfo.height
                    + ";format=" + mLastInputInfo.formatType
                    + ";orientation=" + mLastInputInfo.orientation + ";key=" + mReportKey;
            // The default key 0 appends the lost-type history and the model type; any other key
            // leaves them out.
            if (mReportKey == 0) {
                faceRecord += ";faceLostType=" + mFaceLostType + ";faceModelType=" + mFaceModelType;
            }
            if (faceInfoArr != null) {
                // Only the first face is described. The fixed indices assume at least 91 points in
                // the 106-point array and at least 127 extra points, and each coordinate is
                // truncated to int.
                HYPoint2f[] points = faceInfoArr[0].hFace106Array.hFacePoints;
                HYPoint2f[] extraPoints = faceInfoArr[0].hFaceExtraFacePoints;

                if (points != null) {
                    faceRecord += ";face106=0[" + (int) points[0].x + "," + (int) points[0].y + "]"
                            + ",16[" + (int) points[16].x + "," + (int) points[16].y + "]"
                            + ",32[" + (int) points[32].x + "," + (int) points[32].y + "]"
                            + ",33[" + (int) points[33].x + "," + (int) points[33].y + "]"
                            + ",37[" + (int) points[37].x + "," + (int) points[37].y + "]"
                            + ",38[" + (int) points[38].x + "," + (int) points[38].y + "]"
                            + ",42[" + (int) points[42].x + "," + (int) points[42].y + "]"
                            + ",52[" + (int) points[52].x + "," + (int) points[52].y + "]"
                            + ",55[" + (int) points[55].x + "," + (int) points[55].y + "]"
                            + ",58[" + (int) points[58].x + "," + (int) points[58].y + "]"
                            + ",61[" + (int) points[61].x + "," + (int) points[61].y + "]"
                            + ",46[" + (int) points[46].x + "," + (int) points[46].y + "]"
                            + ",84[" + (int) points[84].x + "," + (int) points[84].y + "]"
                            + ",90[" + (int) points[90].x + "," + (int) points[90].y + "]";
                }
                if (extraPoints != null) {
                    faceRecord += ";face134=44[" + (int) extraPoints[44].x + "," + (int) extraPoints[44].y + "]"
                            + ",50[" + (int) extraPoints[50].x + "," + (int) extraPoints[50].y + "]"
                            + ",63[" + (int) extraPoints[63].x + "," + (int) extraPoints[63].y + "]"
                            + ",67[" + (int) extraPoints[67].x + "," + (int) extraPoints[67].y + "]"
                            + ",11[" + (int) extraPoints[11].x + "," + (int) extraPoints[11].y + "]"
                            + ",10[" + (int) extraPoints[10].x + "," + (int) extraPoints[10].y + "]"
                            + ",32[" + (int) extraPoints[32].x + "," + (int) extraPoints[32].y + "]"
                            + ",33[" + (int) extraPoints[33].x + "," + (int) extraPoints[33].y + "]"
                            + ",70[" + (int) extraPoints[70].x + "," + (int) extraPoints[70].y + "]"
                            + ",78[" + (int) extraPoints[78].x + "," + (int) extraPoints[78].y + "]"
                            + ",86[" + (int) extraPoints[86].x + "," + (int) extraPoints[86].y + "]"
                            + ",126[" + (int) extraPoints[126].x + "," + (int) extraPoints[126].y + "]";
                }
            }
            if (reportRes) {
                // Resetting here restarts the interval after change-triggered reports too.
                mLastReportTime = SystemClock.uptimeMillis();
                LogHelper2.info(getTag(), "ai face report:" + faceRecord);
                // Passes the current face count, the assembled string and whether this report was
                // triggered by an input change.
                TrackerHub.getInstance().reportDetectResult(faceInfoSize, faceRecord, mInputChange);
            }
        }
    }

    @Override
    public void setPresetParam() {
        // The preset model is applied only for the 106-point function with the HYAI_DETECTOR SDK
        // and existing tools; otherwise nothing is set.
        if (getDetectFunction() == HYDetectCommonNative.DetectFunction.FACE_106_DETECT) {
            if (getDetectSdkType() == HYDetectCommonNative.SDKType.HYAI_DETECTOR) {
                if (mDetectTools == null) {
                    return;
                }
                LogHelper2.info(getTag(), "ai face SetFace106Model:" + getFace106Model());
                mDetectTools.setPresetParam(HYPresetParamType.HY_PRESET_PARAM_FACE106_MODEL, getFace106Model());
            }
        }
    }

    /**
     * Changes which fields later reports include; see the key-0 branch in reportData.
     */
    public void setReportKey(int key) {
        mReportKey = key;
    }
}
