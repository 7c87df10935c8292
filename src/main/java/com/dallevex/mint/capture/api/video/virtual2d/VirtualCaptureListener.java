/*
 * Single-method callback that receives a face-detection flag and returns a boolean.
 */
package com.dallevex.mint.capture.api.video.virtual2d;

public interface VirtualCaptureListener {

    boolean onFaceDetectResult(boolean detect);
}
