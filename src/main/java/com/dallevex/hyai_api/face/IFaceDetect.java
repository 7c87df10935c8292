/*
 * Adds one replaceable face-detection callback to the base detector; setting a new listener
 * replaces the previous one.
 */
package com.dallevex.hyai_api.face;

import support.BaseDetector;
import support.DetectListener;

public abstract class IFaceDetect extends BaseDetector {

    public interface Listener {
        void onFaceDetected(DetectListener k5);
    }

    public Listener listener;

    public void setFaceDetectListener(Listener listener) {
        this.listener = listener;
    }
}
