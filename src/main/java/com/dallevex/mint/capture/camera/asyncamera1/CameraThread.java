/*
 * Owns a looper thread on which the calls into the legacy camera controller run. run prepares the
 * Looper, creates the CameraHandler and signals awaitReady, so a caller must start the thread and
 * wait before calling getHandler. Other threads post request messages; handleMessage dispatches
 * each by its code to openCamera, closeCamera, setPreview and the other setters, one at a time in
 * posting order. cameraController, cameraParam and cameraConfig are changed by those dispatched
 * methods on this thread and read through the getters from other threads, and MSG_SHUTDOWN quits
 * the loop, after which run closes the camera.
 */
package com.dallevex.mint.capture.camera.asyncamera1;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.dallevex.mint.capture.api.video.camera.Camera1Param;
import com.dallevex.mint.capture.api.video.camera.CameraConfig;
import com.dallevex.mint.capture.api.video.camera.CameraFaceType;
import com.dallevex.mint.capture.api.video.camera.CameraParam;
import com.dallevex.mint.capture.api.video.surface.ISurface;

import java.lang.ref.WeakReference;

import app.core.CameraCapture;
import app.core.LogHelper2;

public class CameraThread extends Thread {

    public interface Listener{
        void onCameraStart(CameraParam param);
        void onCaptureFps(int previewFps);
    }

    public Handler callbackHandler;
    public final Object lock = new Object();
    /**
     * Guarded by lock; set once in run and waited on by awaitReady.
     */
    public boolean ready = false;
    public CameraCapture cameraController;
    public CameraParam cameraParam;
    public Listener listener;
    /**
     * Volatile because it is created on this thread and read by other threads through getHandler.
     */
    public volatile CameraHandler handler;
    /**
     * The same object passed in with MSG_START, so facing changes made by switchCamera are seen by
     * whoever else holds it.
     */
    public CameraConfig cameraConfig;

    public CameraThread(){}

    public CameraParam getCameraParam(){
        return cameraParam;
    }

    public CameraHandler getHandler(){
        return handler;
    }

    public boolean isCameraOpenFailed() {
        return cameraController != null && cameraController.isCameraOpenFailed();
    }

    public void restartCamera(){
        // Needs a config from an earlier openCamera; then it closes and reopens with it, producing
        // a fresh controller and fresh params.
        if(cameraConfig == null){
            Log.e(TAG, "restartCamera, mConfig == null");
            return;
        }
        LogHelper2.info(TAG, "restartCamera");
        closeCamera();
        openCamera(cameraConfig);
    }

    public void setExposureCompensation(int progress){
        if(cameraController != null) {
            cameraController.setExposureCompensation(progress);
        }
    }

    public void setFlash(boolean isOn){
        if(cameraController != null) {
            cameraController.setFlashOn(isOn);
        }
    }

    public void setCallback(Listener listener, Handler handler){
        this.listener = listener;
        this.callbackHandler = handler;
    }

    public void setZoom(float zoom){
        if(cameraController != null) {
            cameraController.setZoom2(zoom);
        }
    }

    public void setPreview(ISurface surface, Camera.PreviewCallback callback){
        if(cameraController != null) {
            cameraController.startPreviewWithCallback(surface, callback);
        }
    }

    public void closeCamera(){
        if(cameraController != null) {
            cameraController.stopCamera();
            cameraController = null;
        }
    }

    public void switchCamera(){
        if(cameraConfig == null){
            Log.e(TAG, "switchCamera, mConfig == null");
            return;
        }
        LogHelper2.info(TAG, "switchCamera");
        closeCamera();
        if (cameraConfig != null) {
            // Flips facing in the stored config before reopening, so the new camera and any later
            // restart use the other side.
            cameraConfig.facing = CameraFaceType.switchType(cameraConfig.facing);
        }
        openCamera(cameraConfig);
    }

    public void updateDisplayOrientation(){
        if(cameraController != null) {
            // A non-null controller means openCamera ran, and it sets cameraConfig first, so
            // cameraConfig is non-null here.
            cameraController.setCameraFacing(cameraConfig.facing);
        }
    }

    public void openCamera(final CameraConfig config) {
        cameraConfig = config;
        cameraController = new CameraCapture();
        // On failure the controller is stopped but kept in the field, so isCameraOpenFailed can
        // report it; no listener callback fires and cameraParam keeps its earlier value.
        if (!cameraController.startCamera(cameraConfig)) {
            LogHelper2.errorText("CameraThread:开启摄像头失败");
            cameraController.stopCamera();
            return;
        }

        final int fps = cameraController.getMaxPreviewFps();
        final Camera1Param param = new Camera1Param();
        Camera.Size size = cameraController.getPreviewSize();
        // Preview size is copied only when the controller reports one; otherwise width and height
        // stay at Camera1Param's defaults.
        if(size != null) {
            param.previewWidth = size.width;
            param.previewHeight = size.height;
        }
        param.fps = fps;
        param.currentSceneMode = cameraController.getSceneMode2();
        param.sceneModeList = cameraController.sceneModeList();
        param.currentWhiteBalance = cameraController.getWhiteBalance2();
        param.whiteBalanceList = cameraController.whiteBalanceList();
        param.isSupportWideAngle = false;
        // The zoom range runs from 0 to the controller's maximum, for example {0, 10} when that
        // maximum is 10.
        param.zoomRange = new float[]{0f, cameraController.getMaxZoom2()};
        param.zoom = cameraController.getZoom2();
        cameraParam = param;

        // With a callback handler the listener runs on that handler's thread; without one it runs
        // here on the camera thread; either way fps is reported before start.
        if(callbackHandler != null){
            callbackHandler.post(new Runnable() {
                @Override
                public void run() {
                    if(listener != null){
                        listener.onCaptureFps(fps);
                        listener.onCameraStart(param);
                    }
                }
            });
        }else{
            if(listener != null){
                listener.onCaptureFps(fps);
                listener.onCameraStart(param);
            }
        }
        // Image collection gets the controller's info provider only after a successful open.
        if(cameraConfig != null && cameraConfig.iImageCollect != null){
            cameraConfig.iImageCollect.process(cameraController.getInfoProvider());
        }
    }

    public void awaitReady(){
        synchronized (lock){
            // The loop re-checks ready after each wake-up, and an interrupt is ignored so the wait
            // keeps going.
            while (!ready){
                try{
                    lock.wait();
                }catch (InterruptedException e){
                }
            }
        }
    }

    @Override
    public void run() {
        Looper.prepare();
        // A Handler made with no Looper argument binds to this thread's Looper, which
        // Looper.prepare just created.
        handler = new CameraHandler(this);
        synchronized (lock){
            ready = true;
            lock.notify();
        }
        Looper.loop();
        // Runs after the loop quits, closing the camera if the messages left it open.
        closeCamera();
    }

    public static class CameraHandler extends Handler{
        /**
         * Weak so the handler does not keep the thread alive; once the thread is collected,
         * messages are ignored.
         */
        public WeakReference<CameraThread> threadRef;

        public CameraHandler(CameraThread thread){
            threadRef = new WeakReference<>(thread);
        }

        public void requestRestart(){
            sendMessage(Message.obtain(this, MSG_RESTART));
        }

        public void requestExposureCompensation(int progress){
            sendMessage(Message.obtain(this, MSG_EXPOSURE_COMP, Integer.valueOf(progress)));
        }

        public void requestFlash(boolean isOn){
            sendMessage(Message.obtain(this, MSG_FLASH, Boolean.valueOf(isOn)));
        }

        public void requestZoom(float zoom){
            // The float is boxed to Float, matching the cast in handleMessage.
            sendMessage(Message.obtain(this, MSG_ZOOM, zoom));
        }

        public void requestSwitch(){
            sendMessage(Message.obtain(this, MSG_SWITCH));
        }

        public void requestShutdown(){
            sendMessage(Message.obtain(this, MSG_SHUTDOWN));
        }

        public void requestOrientationUpdate(){
            sendMessage(Message.obtain(this, MSG_ORIENTATION));
        }

        public void requestStart(CameraConfig config){
            sendMessage(Message.obtain(this, MSG_START, config));
        }

        public void requestPreview(ISurface surface, Camera.PreviewCallback callback){
            // Surface and callback travel as a two-element array, unpacked in the same order under
            // MSG_PREVIEW.
            sendMessage(Message.obtain(this, MSG_PREVIEW, new Object[]{surface, callback}));
        }

        public void requestClose(){
            sendMessage(Message.obtain(this, MSG_CLOSE));
        }


        @Override
        public void handleMessage(Message msg) {
            if(threadRef.get() == null){
                return;
            }
            switch (msg.what){
                case MSG_SWITCH:
                    threadRef.get().switchCamera();
                    break;
                case MSG_START:
                    threadRef.get().openCamera((CameraConfig) msg.obj);
                    break;
                case MSG_CLOSE:
                    threadRef.get().closeCamera();
                    break;
                case MSG_RESTART:
                    threadRef.get().restartCamera();
                    break;
                case MSG_PREVIEW:
                    Object[] objects = (Object[]) msg.obj;
                    threadRef.get().setPreview((ISurface)objects[0], (Camera.PreviewCallback) objects[1]);
                    break;
                case MSG_ZOOM:
                    threadRef.get().setZoom((Float) msg.obj);
                    break;
                case MSG_FLASH:
                    threadRef.get().setFlash((Boolean) msg.obj);
                    break;
                case MSG_EXPOSURE_COMP:
                    threadRef.get().setExposureCompensation((Integer) msg.obj);
                    break;
                case MSG_ORIENTATION:
                    threadRef.get().updateDisplayOrientation();
                    break;
                case MSG_SHUTDOWN:
                    CameraThread.shutdownThread(threadRef.get());
                    break;
            }
        }

        /**
         * Each request method sends one of these codes; handleMessage ignores any other value.
         */
        final static int MSG_START  = 0;
        final static int MSG_PREVIEW = 1;
        final static int MSG_SWITCH = 2;
        final static int MSG_CLOSE = 3;
        final static int MSG_RESTART = 4;
        final static int MSG_ZOOM = 5;
        final static int MSG_FLASH = 6;
        final static int MSG_EXPOSURE_COMP = 7;
        final static int MSG_ORIENTATION = 8;
        final static int MSG_SHUTDOWN = 9;
    }

    public static void shutdownThread(CameraThread t){
        t.shutdown();
    }

    /**
     * Quits Looper.myLooper(), the looper of the calling thread, so it must run on this camera
     * thread, which dispatch from the handler ensures; Looper.quit discards messages still queued.
     */
    public final void shutdown(){
        LogHelper2.info(TAG, "shutdown");
        Looper.myLooper().quit();
    }

    private final static String TAG = "CameraThread";
}
