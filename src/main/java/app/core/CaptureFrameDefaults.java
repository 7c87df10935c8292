/*
 * Supplies a static, empty body for ICaptureFrameListener's onCaptureFrame default method, taking
 * the listener as its first argument.
 */
package app.core;

import androidx.annotation.WorkerThread;

import com.duowan.kiwi.live.listener.ICaptureFrameListener;

/**
 * ICaptureFrameListener 默认方法的实现<br/>
 *
 */
public final class CaptureFrameDefaults {
    @Deprecated
    @WorkerThread
    public static  void $default$onCaptureFrame(ICaptureFrameListener listener, boolean cnvas){}
}
