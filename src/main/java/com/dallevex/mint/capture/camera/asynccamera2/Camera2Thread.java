/*
 * Runs one camera on a dedicated looper thread. run prepares a looper, creates ThreadHandler,
 * signals waitUntilReady and then loops until shutdown. Callers send numbered requests through
 * ThreadHandler, whose handleMessage dispatches them on this thread to start, stop, restart,
 * switch and the zoom, flash and exposure setters, so the Camera2 instance is created, changed and
 * released here. startCamera keeps the config and surface for later restart and switch, publishes
 * a CameraParam, and reports fps and start to the listener. cameraParam, openFailed and handler
 * are read from other threads, hence volatile.
 */
package com.dallevex.mint.capture.camera.asynccamera2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.dallevex.mint.capture.api.video.camera.CameraConfig;
import com.dallevex.mint.capture.api.video.camera.CameraFaceType;
import com.dallevex.mint.capture.api.video.camera.CameraParam;
import com.dallevex.mint.capture.api.video.surface.ISurface;
import com.dallevex.mint.capture.camera.camera2.Camera2;

import java.lang.ref.WeakReference;

import app.core.LogHelper2;
import app.core.TrackerHub;

public class Camera2Thread extends Thread {
    public interface Listener {
        void onCameraStart(CameraParam cameraParams);

        void onCaptureFps(int fps);

    }

    /**
     * Handler that delivers requests to the camera thread.
     */
    public static class ThreadHandler extends Handler {
        /**
         * Weak so the handler does not keep the thread object alive; messages arriving after it is
         * collected are ignored.
         */
        public WeakReference<Camera2Thread> mWeakCameraThread;

        public ThreadHandler(Camera2Thread cameraThread) {
            mWeakCameraThread = new WeakReference<Camera2Thread>(cameraThread);
        }

        /**
         * Message codes are 0 start, 2 switch, 3 stop, 4 restart, 5 zoom, 6 flash, 7 exposure, 8
         * idle and 9 shutdown; handleMessage must use the same numbers.
         */
        public void requestIdle() {
            sendMessage(obtainMessage(8));
        }

        public void requestRestart() {
            sendMessage(obtainMessage(4));
        }

        public void requestExposureCompensation(int compensation) {
            // The int, boolean and float arguments are boxed into msg.obj and unboxed by the
            // matching casts in handleMessage.
            sendMessage(obtainMessage(7, compensation));
        }

        public void requestFlash(boolean isOn) {
            sendMessage(obtainMessage(6, isOn));
        }

        public void requestZoom(float zoom) {
            sendMessage(obtainMessage(5, zoom));
        }

        public void requestShutdown() {
            sendMessage(obtainMessage(9));
        }

        public void requestStart(CameraConfig cameraConfig, ISurface mProxyCameraSurface) {
            // Config and surface travel together as a two-element array, unpacked in the same
            // order in case 0.
            sendMessage(obtainMessage(0, new Object[]{cameraConfig, mProxyCameraSurface}));
        }

        public void requestStopCamera() {
            sendMessage(obtainMessage(3));
        }

        public void requestSwitchCamera() {
            sendMessage(obtainMessage(2));
        }

        @Override
        public void handleMessage(Message msg) {
            if (mWeakCameraThread.get() == null) {
                return;
            }

            int what = msg.what;
            switch (what) {
                case 0:
                    Object[] objs = (Object[]) msg.obj;
                    mWeakCameraThread.get().startCamera((CameraConfig) objs[0], (ISurface) objs[1]);
                    break;
                case 2:
                    mWeakCameraThread.get().switchCamera();
                    break;
                case 3:
                    mWeakCameraThread.get().stopCamera();
                    break;
                case 4:
                    mWeakCameraThread.get().restartCamera();
                    break;
                case 5:
                    mWeakCameraThread.get().setZoom((float) msg.obj);
                    break;
                case 6:
                    mWeakCameraThread.get().setFlash((boolean) msg.obj);
                    break;
                case 7:
                    mWeakCameraThread.get().setExposureCompensation((int) msg.obj);
                    break;
                case 8:
                    mWeakCameraThread.get().onIdle();
                    break;
                case 9:
                    Camera2Thread.shutdown(mWeakCameraThread.get());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Must run on this thread, because quitLooper quits the calling thread's looper; it is reached
     * only through message 9.
     */
    public static void shutdown(Camera2Thread camera2Thread) {
        camera2Thread.quitLooper();
    }

    public Camera2 camera;
    public final Object threadLock = new Object();
    public volatile ThreadHandler handler;
    /**
     * Written and read only under threadLock.
     */
    public boolean ready = false;

    public Listener listener;
    public Handler callbackHandler;
    public CameraConfig config;
    public volatile CameraParam cameraParam;
    public ISurface surface;

    /**
     * Set when an open attempt fails; volatile for callers of isOpenFailed on other threads.
     */
    public volatile boolean openFailed = false;


    public CameraParam getCameraParam() {
        return cameraParam;
    }

    /**
     * Returns the handler used to send messages to the camera thread.
     */
    public ThreadHandler getMessageHandler() {
        return handler;
    }

    public boolean isOpenFailed() {
        return openFailed;
    }

    /**
     * Reopens with the config and surface from the last startCamera; does nothing if no start was
     * ever requested.
     */
    public void restartCamera() {
        if (config == null) {
            Log.e("CameraThread", "restartCamera, mConfig == null");
            return;
        }

        LogHelper2.info("CameraThread", "restartCamera");

        stopCamera();
        startCamera(config, surface);
    }

    public void setListeners(Listener listener, Handler handler) {
        this.listener = listener;
        this.callbackHandler = handler;
    }

    public void setExposureCompensation(int compenstaion) {
        if (camera != null) {
            camera.setExposureCompensation(compenstaion);
        }
    }

    public void setFlash(boolean isOn) {
        if (camera != null) {
            camera.setFlash(isOn);
        }
    }

    public void setZoom(float zoom) {
        if (camera != null) {
            camera.setZoom(zoom);
        }
    }

    public final void quitLooper() {
        LogHelper2.info("CameraThread", "shutdown");
        Looper.myLooper().quit();
    }

    /**
     * Stores the config and surface first, so restart and switch reuse them even if this open
     * fails.
     */
    public void startCamera(final CameraConfig config, ISurface surface) {
        this.surface = surface;
        this.config = config;
        camera = new Camera2();
        // On failure the partly opened camera is stopped and the field cleared, so setZoom and
        // similar calls skip it.
        if (!camera.start(this.config, this.surface)) {
            openFailed = true;
            TrackerHub.getInstance().ignoreEvent("Camera2Thread:\u5f00\u542f\u6444\u50cf\u5934\u5931\u8d25");
            camera.stop();
            camera = null;
            return;
        }
        CameraParam param = new CameraParam();
        // 默认2不支持
        param.isSupportWideAngle = false;
        // Example: a maximum zoom level of 4.0 gives zoomRange {0, 4.0}, with zoom holding the
        // current level.
        param.zoomRange = new float[]{0, camera.getMaxZoomLevel()};
        param.zoom = camera.getZoomLevel();
        // Published before the callbacks, so a listener calling getCameraParam sees the new value.
        cameraParam = param;
        // With a callback handler the callbacks run on that handler's thread, otherwise directly
        // here; in both branches fps is reported before start.
        if (callbackHandler != null) {
            callbackHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onCaptureFps(Camera2Thread.this.config.fps);
                        listener.onCameraStart(cameraParam);
                    }
                }
            });
        } else {
            if (listener != null) {
                listener.onCaptureFps(Camera2Thread.this.config.fps);
                listener.onCameraStart(cameraParam);
            }
        }
    }

    public void onIdle() {

    }

    /**
     * A second call finds camera null and does nothing, which lets run call it again after the
     * looper exits.
     */
    public void stopCamera() {
        if (camera != null) {
            camera.stop();
            camera = null;
        }
    }

    /**
     * Internal support function.  Switches from the front camera to the back camera or vice
     * versa.  Stops and releases the current camera instance,
     * and opens a new instance.
     */
    public void switchCamera() {
        if (config == null) {
            Log.e("CameraThread", "switchCamera, mConfig == null");
            return;
        }
        LogHelper2.info("CameraThread", "switchCamera");
        stopCamera();
        // Flips facing in the shared config object, so the capture side's config also reflects the
        // new camera.
        if (config != null) {
            config.facing = CameraFaceType.switchType(config.facing);
        }
        startCamera(config, surface);
    }

    /**
     * Loops to cover spurious wakeups and swallows interrupts, so it returns only once run has set
     * ready.
     */
    public void waitUntilReady() {
        synchronized (threadLock) {
            while (!ready) {
                try {
                    threadLock.wait();
                } catch (InterruptedException ie) { /* not expected */ }
            }
        }
    }

    @Override
    public void run() {
        Looper.prepare();
        // We need to create the Handler before reporting ready.
        handler = new ThreadHandler(this);

        // ready is set under the lock after handler is assigned, so the woken caller sees a
        // non-null handler.
        synchronized (threadLock) {
            ready = true;

            threadLock.notify(); // signal waitUntilReady()
        }

        // Returns once quitLooper runs; the camera is then released here in case no stop message
        // was handled.
        Looper.loop();

        stopCamera();
    }
}
