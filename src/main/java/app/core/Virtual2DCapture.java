/*
 * Drives a virtual 2D avatar from the camera: preview frames go to asynchronous face and hand
 * detectors, their results become driver updates for a Virtual2DRender, and a handler-driven loop
 * renders the avatar into a texture and hands each frame to the capture listener. setLooper must
 * run before start, because start gives the handler to both detectors and renderFrame reschedules
 * itself through it. After its first call from start, the render loop runs as message 0 on the
 * handler's looper; the other message codes change background, textures, motion, model, matrix and
 * driver on that same thread. detectState lets a lost face send the no-face driver update just
 * once until a face returns.
 */
package app.core;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.duowan.ark.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.virtual.data.VirtualModel2DConfig;
import com.dallevex.ai.adapt.DetectInfo.HYDetectInfo;
import com.dallevex.ai.adapt.DetectInfo.HYFaceAnimation;
import com.dallevex.ai.adapt.DetectInfo.HYFaceInfo;
import com.dallevex.ai.adapt.DetectInfo.HYHandInfo;
import com.dallevex.ai.adapt.utils.HYDetectCommonNative;
import com.dallevex.beautykit.HBKLive2dRenderer;
import com.dallevex.live.virtual.capture.virtual2d.Virtual2DRender;
import com.dallevex.live.virtual.capture.virtual2d.VirtualDriverBean;
import com.dallevex.live.virtualbase.constant.CL2DConstant;
import com.dallevex.mint.aidetect.api.AiDetectConfig;
import com.dallevex.mint.aidetect.api.IAiDetect;
import com.dallevex.mint.aidetect.api.facedetect.SenseUtils;
import com.dallevex.mint.aidetect.hyfacedetect.AsyncFaceDetect;
import com.dallevex.mint.capture.api.video.IVideoCapture;
import com.dallevex.mint.capture.api.video.camera.CameraConfig;
import com.dallevex.mint.capture.api.video.surface.EmptySurfaceTexture;
import com.dallevex.mint.capture.api.video.surface.ISurface;
import com.dallevex.mint.capture.api.video.surface.SurfaceConfig;
import com.dallevex.mint.capture.api.video.virtual2d.Virtual2DConfig;
import com.dallevex.mint.common.capturecollect.ICaptureCollect;
import com.dallevex.mint.common.data.FrameData;

import java.lang.ref.WeakReference;

public class Virtual2DCapture extends IVideoCapture implements Camera.PreviewCallback, IAiDetect.Listener {
    private static final String TAG = "Virtual2DCaptureBus";
    /**
     * Delay between rendered frames; start replaces it with 1000 / fps whenever the config's fps
     * is non-zero.
     */
    public long frameIntervalMs = 42;
    public AsyncGestureAIDetect handDetect;
    public AsyncFaceDetect faceDetect;
    public CameraCapture cameraManager;
    public int cameraOrientation;
    public ISurface surface;
    /**
     * Default preview size, used until the camera reports its actual preview size in start;
     * detection and frame collection both use these dimensions.
     */
    public int previewWidth = 640;
    public int previewHeight = 480;

    public Virtual2DConfig config;
    public Virtual2DRender renderer;
    public int textureId;

    public CaptureHandler handler = null;

    // 0: 初始, 1: 上次未检测到人脸, 2: 上次检测到人脸
    public volatile int detectState = 0;


    public String modelName;
    public VirtualModel2DConfig modelConfig;
    public boolean openAIExpression = true;//是否开启ai表情
    public boolean open240Face = true; //是否开启240点人脸

    public Virtual2DCapture() {
        L.info(TAG, "Virtual2DCapture mOpenAIExpression=" + openAIExpression + "-mOpen240Face=" + open240Face);
        L.info(TAG, "Virtual2DCapture->" + Log.getStackTraceString(new Throwable()));
    }




    @Override
    public void setLooper(Looper looper) {
        // The handler exists only after this call; start, renderFrame and the gesture path all
        // rely on it being set.
        handler = new CaptureHandler(looper, this);
    }

    @Override
    public boolean start(VideoCaptureConfig config) {
        // Any other config type is rejected before any field, detector or camera is touched.
        if (!(config instanceof Virtual2DConfig)) {
            L.error(TAG, "start, config is not a Virtual2DConfig.");
            return false;
        }

        this.config = (Virtual2DConfig) config;
        L.info(TAG, "start virtualModeName=" + this.config.virtualModeName + "-config.bgKey=" + this.config.bgKey + "-config.fps=" + this.config.fps);
        if (0 != this.config.fps) {
            // Integer division, so fps 15 gives 66 ms and fps 24 gives 41 ms.
            frameIntervalMs = 1000 / FallbackValues.orDefaultInt(this.config.fps, 1);
        }
        faceDetect = new AsyncFaceDetect();
        faceDetect.setListener(this);
        faceDetect.setCallHandler(handler);
        faceDetect.setUseExtraFace(open240Face);
        faceDetect.init(AppContext.getInstance().getApplication(), HYDetectCommonNative.HYDetectMode.HY_DETECT_MODE_VIDEO,
                AiDetectConfig.getDetectModelPath(1));
        faceDetect.start();
        // The extra-face switch is set both before and after start, so the detector is configured
        // with it either way.
        faceDetect.setEnableExtraFace(open240Face);

        faceDetect.setEnableExtraDetectFunction(openAIExpression, HYDetectCommonNative.DetectFunction.FACE_ANIMATION_DETECT, AiDetectConfig.getDetectModelPath(4));//算法中包含了ai表情能力

        //手势初始化
        handDetect = new AsyncGestureAIDetect();
        handDetect.setCallHandler(handler);
        handDetect.setListener(this);
        handDetect.init(AppContext.getInstance().getApplication(), HYDetectCommonNative.HYDetectMode.HY_DETECT_MODE_VIDEO,
                AiDetectConfig.getDetectModelPath(8));
        handDetect.start();

        cameraManager = new CameraCapture();
        surface = new EmptySurfaceTexture();
        // If the weakly held context is gone, start fails here with both detectors already
        // running; they stay alive until stop releases them.
        Context context = this.config.weakContext != null ? this.config.weakContext.get() : null;
        if (context == null) {
            L.info(TAG, "context == null");
            return false;
        }
        surface.start(new SurfaceConfig(context, this.config.width, this.config.height, this.config.drawExt, this.config.draw2d));

        cameraManager.startCamera(new CameraConfig(AppContext.getInstance().getApplication(),
                0, 640, 480,
                15, false, null, this.config.drawExt, this.config.draw2d));
        // The camera's display orientation is kept because every preview frame converts it into
        // the detector orientation.
        cameraOrientation = cameraManager.getDisplayOrientation();
        L.info(TAG, "mCameraDisplayOrientation=" + cameraOrientation);
        cameraManager.startPreviewWithCallback(surface, this);
        Camera.Size size = cameraManager.getPreviewSize();
        // Resetting to the initial state makes the first face result after start act as a change,
        // so a missing face sends its driver update at once.
        detectState = 0;
        if (size != null) {
            previewWidth = size.width;
            previewHeight = size.height;
        }

        if (null != this.config && null != this.config.iCaptureCollect) {
            this.config.iCaptureCollect.start();
        }

        // initRender must come first: renderFrame does nothing without a renderer, so if
        // initRender returns early no frame is rendered or scheduled.
        initRender();
        renderFrame();
        L.info(TAG, "start end");
        return true;
    }

    @Override
    public void stop() {
        L.info(TAG, "stop");
        if (handler != null) {
            // Removing pending message 0 ends the render loop; other queued messages still run
            // afterwards and do nothing once the renderer is null.
            handler.removeMessages(0);
        }

        if (null != config && null != config.iCaptureCollect) {
            config.iCaptureCollect.stop();
        }

        if (surface != null) {
            surface.stop();
            surface = null;
        }
        if (cameraManager != null) {
            cameraManager.stopCamera();
            cameraManager = null;
        }
        if (faceDetect != null) {
            // Listeners are cleared before release so a detector does not deliver a result into a
            // capture that is being torn down.
            faceDetect.setListener(null);
            faceDetect.release();
            faceDetect = null;
        }
        if (handDetect != null) {
            handDetect.setListener(null);
            handDetect.release();
            handDetect = null;
        }
        // The renderer is released last, after the camera and detectors that feed it have stopped.
        releaseRender();
        L.info(TAG, "stop end");
    }

    @Override
    public void updateDisplayOrientation() {

    }
    /**
     * Reads the current orientation from the application's resources; with no application it
     * reports portrait by returning false.
     */
    public final boolean isLandscape() {
        Application application = AppContext.getInstance().getApplication();
        if (application == null) {
            return false;
        }
        Configuration configuration = application.getResources().getConfiguration();
        if (configuration != null && configuration.orientation == Configuration.ORIENTATION_LANDSCAPE){
            return true;
        }
        return false;
    }

    public final void dispatchCollect(ICaptureCollect iCaptureCollect, byte[] bytes, int previewTimeStamp, HYDetectInfo info) {
        if (null == iCaptureCollect) {
            return;
        }
        // Frames are reported with the preview size, not the config's output size, because the
        // bytes are raw camera data.
        iCaptureCollect.collectFrame(bytes, previewWidth, previewHeight, previewTimeStamp, info);
    }

    /***************** 渲染 ***************************/
    public void renderFrame() {
        if (renderer != null) {

            long startTimeMillis = SystemClock.uptimeMillis();
            // Renders the avatar using the texture made in initRender and returns the texture
            // holding the finished frame, which is passed on as a 2D texture of the config's size.
            int fboTextureId = renderer.requestRender(textureId);
            if (mListener != null) {
                FrameData frame = new FrameData(fboTextureId, GLES20.GL_TEXTURE_2D, config.width,
                        config.height, GlUtil.IDENTITY_MATRIX, System.nanoTime());
                FrameTimestamps timestamps = new FrameTimestamps();
                timestamps.startTime = SystemClock.uptimeMillis();
                frame.videoCollect = timestamps;
                mListener.onCaptureResult(frame);
            }
            // The render time is subtracted from the frame interval so frames keep their pace:
            // with 66 ms and a 10 ms render the next frame is due in 56 ms, and a 70 ms render
            // schedules it at once.
            long renderCostMs = SystemClock.uptimeMillis() - startTimeMillis;
            handler.sendEmptyMessageDelayed(0, Math.max(0, frameIntervalMs - renderCostMs));
        }
    }

    /**
     * Used by detection results; setDriverModel does the same for driver beans sent as message 7.
     */
    public void updateDriver(VirtualDriverBean virtualDriverBean) {
        if (renderer != null) {
            renderer.setDriverModel(virtualDriverBean);
        }
    }

    /*====================切 模型信息 =========================*/
    public final void loadTexArray(String[] fileList) {
        if (renderer != null) {
            renderer.loadTexArray(fileList);
        }
    }

    public final void changeBkg(String path) {
        if (renderer != null) {
            renderer.changeBkg(path);
        }
    }

    /**
     * 播放感谢动作
     */
    public final void playGanxie() {
        // Plays the fixed motion constant at normal priority, whereas playMotion uses force
        // priority; nothing plays if the constant is empty or there is no renderer.
        String ganxie = CL2DConstant.CL2D_MOTION_GANXIE;
        if (!TextUtils.isEmpty(ganxie)) {
            if (renderer != null) {
                renderer.playMotion(ganxie, HBKLive2dRenderer.HMotionPriority.HMotionPriorityNormal);
            }
        }
    }

    public final void changeMode(Virtual2DRenderModel modelPath) {
        if (renderer != null) {
            renderer.changeMode(modelPath);
        }
    }

    /**
     * config is read only when a renderer exists, but then it must not be null.
     */
    public final void setMatrix(VirtualModel2DConfig config) {
        if (renderer != null) {
            renderer.setMatrix(config.getScale(), config.getxOffset(), config.getyOffset());
        }
    }

    public final void setDriverModel(VirtualDriverBean driverModel) {
        if (renderer != null) {
            renderer.setDriverModel(driverModel);
        }
    }

    public final void playMotion(String path) {
        if (renderer != null) {
            renderer.playMotion(path, HBKLive2dRenderer.HMotionPriority.HMotionPriorityForce);
        }
    }

    public final Virtual2DRenderModel createRenderModel(VirtualModel2DConfig config) {
        // May be called with a null modelConfig from initRender; the renderer then starts with a
        // model that has no name, background or textures.
        if (config == null) {
            return new Virtual2DRenderModel(this.modelName, null, null, null);
        }
        return new Virtual2DRenderModel(
                this.modelName,
                config.getVirtualModeName(),
                config.getBgKey(),
                config.getVirtualTextureArray()
        );
    }
    /*====================切 模型信息 =========================*/

    /****************** 渲染 end ***************************/



    public final void initRender() {
        Context context = null;
        if (this.config != null && this.config.weakContext != null) {
            context = this.config.weakContext.get();
        }
        if (context == null) {
            L.error(TAG, "initRender context is null");
            return;
        }
        // The weak context only gates this method; the renderer itself is started with the global
        // application context.
        Application application = ArkValue.gContext;

        // A new texture is created on every call; the renderer is created and started only once,
        // and keeps it until releaseRender.
        textureId = GlTextureUtil.createTexture(GLES20.GL_TEXTURE_2D, config.width, config.height);
        if (renderer == null) {
            renderer = new Virtual2DRender(new BackgroundImageCache());
            renderer.start(application, config.width, config.height, createRenderModel(this.modelConfig));
            // The model's scale and offsets are applied right after the renderer starts, when a
            // model config is present.
            if (this.modelConfig != null) {
                renderer.setMatrix(modelConfig.getScale(), this.modelConfig.getxOffset(), this.modelConfig.getyOffset());
            }
        }
    }

    public void releaseRender() {
        if (renderer != null) {
            renderer.stop();
            renderer = null;
        }
        // deleteTexture's return value is stored back, so textureId does not keep referring to the
        // deleted texture.
        textureId = GlTextureUtil.deleteTexture(textureId);
    }



    /****************************检测相关****************************/
    public final void handleHandInfos(HYHandInfo[] hands) {

        boolean handAction = false;
        if (hands != null && hands.length > 0) {
            // Only the first hand matters: an action value of 2 on it triggers the motion.
            if (SafeArrays.get(hands, 0, null).hHandAction == 2) {
                handAction = true;
            }
        }

        if (handAction) {

            if (null != handler) {
                // Posting moves the motion call onto the handler's thread, where the render loop
                // also touches the renderer.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        playGanxie();
                    }
                });
            }
        }
    }


    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Both detectors get the same NV21 buffer, the preview size and an orientation derived
        // from the camera's display orientation.
        int orientation = SenseUtils.convertToDetectOrientation(true, cameraOrientation).ordinal();
        //手势
        if (handDetect != null) {
            handDetect.detect(0, null, data, HYDetectCommonNative.DataFormatType.FORMAT_NV21, orientation, previewWidth, previewHeight);
        }
        faceDetect.detect(0, null, data, HYDetectCommonNative.DataFormatType.FORMAT_NV21, orientation, previewWidth, previewHeight);

    }

    @Override
    public void onDetectResult(int cameraId, int type, byte[] data, int previewTimeStamp, HYDetectInfo hyDetectInfo) {
        HYFaceInfo[] faceInfos;
        if(null != hyDetectInfo) {
            faceInfos = hyDetectInfo.hFaces;
        } else {
            faceInfos = null;
        }
        //以人脸置信度为准
        boolean isDetectFailed = faceInfos == null || faceInfos.length == 0 || SafeArrays.get(faceInfos, 0, null).getFace106Info().gethScore() < 0.2f;
        ThrottledLogger3.log("virtual_detect", 10000, TAG, "onDetectResult mode:%d, face:%d, noFace:%b",
                type, hyDetectInfo!=null?hyDetectInfo.gethFaceCount():0,isDetectFailed);
        // Results that arrive with no renderer are logged and then dropped.
        if (renderer == null) {
            return;
        }
        // 8: 手势检测结果, 1: 人脸检测结果
        if (type == 8) {

            HYHandInfo[] hands = null;
            if (null != hyDetectInfo) {
                hands = hyDetectInfo.hHands;
            }
            handleHandInfos(hands);
        } else if (type == 1) {

            if (isDetectFailed) {
                // The no-face driver update is sent only on entering that state: face, no face, no
                // face sends it once, while every frame with a face sends its own update.
                if (detectState != 1) {
                    VirtualDriverBean bean = new VirtualDriverBean();
                    bean.type = 2;
                    bean.setLand(isLandscape());//手机横屏方向
                    updateDriver(bean);
                }
                detectState = 1;
            } else {
                // With no face animation data the driver gets an empty expression string.
                String expressResult = "";

                HYFaceAnimation hFaceAnimations = hyDetectInfo.hFaceAnimations;
                if (hFaceAnimations != null) {
                    expressResult = hFaceAnimations.hBlendShapesJson;
                }

                VirtualDriverBean bean = new VirtualDriverBean();
                bean.type = 0;
                bean.setLand(isLandscape());//手机横屏方向
                bean.setExpressResult(expressResult);

                HYFaceInfo firstFace = SafeArrays.get(hyDetectInfo.hFaces, 0, null);
                bean.setFace(firstFace);
                updateDriver(bean);
                detectState = 2;
            }

            // Only face results are passed to the frame collector; hand results are never
            // collected.
            if (null != config) {
                dispatchCollect(config.iCaptureCollect, data, previewTimeStamp, hyDetectInfo);
            }
        }

    }
    /**************************** 检测相关  end**************************/



    public static class CaptureHandler extends Handler {
        /**
         * Holding the capture weakly keeps queued messages from keeping it alive; once it is
         * collected, messages are logged and ignored.
         */
        public final WeakReference<Virtual2DCapture> mWrapper;

        public CaptureHandler(Looper looper, Virtual2DCapture obj) {
            super(looper);
            mWrapper = new WeakReference<>(obj);
        }

        @Override
        public void handleMessage(Message msg) {
            if (mWrapper.get() == null) {
                L.error(TAG, "mWrapper.get() == null");
                return;
            }
            // Each code expects msg.obj to be of the matching type; an object of the wrong type
            // makes the cast throw.
            switch (msg.what) {
                case 0:
                    mWrapper.get().renderFrame();
                    break;
                case 2:
                    mWrapper.get().changeBkg((String) msg.obj);
                    break;
                case 3:
                    mWrapper.get().loadTexArray((String[]) msg.obj);
                    break;
                case 4:
                    mWrapper.get().playMotion((String) msg.obj);
                    break;
                case 5:
                    mWrapper.get().changeMode((Virtual2DRenderModel) msg.obj);
                    break;
                case 6:
                    mWrapper.get().setMatrix((VirtualModel2DConfig) msg.obj);
                    break;
                case 7:
                    mWrapper.get().setDriverModel((VirtualDriverBean) msg.obj);
                    break;
                default:
                    break;
            }
        }
    }

}
