/*
 * Plugs a face detector into the asynchronous detection base: getImpl builds a new HyFaceDetector
 * on each call, while getAIMode and getTag return fixed values.
 */
package com.dallevex.mint.aidetect.hyfacedetect;

import android.annotation.TargetApi;

import com.dallevex.mint.aidetect.api.AbsAsyncAIDetect;
import com.dallevex.mint.aidetect.api.IAiDetect;

import app.core.HyFaceDetector;

@TargetApi(18)
public class AsyncFaceDetect extends AbsAsyncAIDetect {
    public static final String TAG = "AsyncFaceDetect";

    @Override
    public IAiDetect getImpl() {
        return new HyFaceDetector();
    }

    @Override
    public int getAIMode() {
        return 1;
    }

    @Override
    public String getTag() {
        return TAG;
    }
}
