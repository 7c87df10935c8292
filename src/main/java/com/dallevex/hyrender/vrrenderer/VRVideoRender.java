/*
 * Drives a VR video renderer whose OpenGL and native work all run on one dedicated Handler thread,
 * while public calls only record values or post messages to that thread. The constructor starts
 * the thread, and its first message builds the EGL core and the native renderer handle. Options
 * arriving through setOpt are turned into messages that attach or detach an output surface, change
 * view settings or take a screenshot. Each setter posts a message, and the matching apply method
 * runs on the render thread, stores the value and forwards it to native code once a handle exists.
 * A semaphore makes a caller that removes the current surface wait until the render thread has
 * released it.
 */
package com.dallevex.hyrender.vrrenderer;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.view.Surface;

import com.dallevex.hyrender.HYRDefine;
import com.dallevex.hyrender.IRender;
import com.dallevex.hyrender.opengles.EglCore;

import java.nio.ByteBuffer;
import java.util.Set;
import java.util.concurrent.Semaphore;

import app.core.EglSurface;
import app.core.PtsPair;
import app.core.PtsPairMap;
import app.core.RenderFrame;
import app.core.RenderAttributes;
import app.core.RenderConfig;
import app.core.HyCodecLogger;
import app.core.SurfaceInfo;

public abstract class VRVideoRender implements IRender {
    /**
     * Message codes for the render thread's handler; each one maps to exactly one handling method
     * in setupRenderThread.
     */
    private static final int MSG_SETUP = 1;
    private static final int MSG_RELEASE = 2;
    private static final int MSG_ADD_SURFACE = 3;
    private static final int MSG_REMOVE_SURFACE = 4;
    private static final int MSG_TAKE_SCREENSHOT = 5;
    private static final int MSG_USE_DOUBLE_SCREEN = 6;
    private static final int MSG_USE_ASTEROID = 7;
    private static final int MSG_START_ROTATE = 8;
    private static final int MSG_SCALE = 9;
    private static final int MSG_STYLE = 10;
    private static final int MSG_INIT_DONE = 11;

    /**
     * Prefix for every log line; the constructor replaces it with the tag it is given.
     */
    public String tag = "VRVideoRender";
    public EglCore eglCore;

    public RenderConfig config;
    public RenderContext renderContext;

    public HYRDefine.OnRenderListener renderListener;
    public HYRDefine.OnVideoSizeListener videoSizeListener;
    public HYRDefine.OnVideoRenderedPtsListener ptsListener;
    public HYRDefine.OnDoFrameListener doFrameListener;
    public HYRDefine.OnOffscreenSurfaceListener offscreenListener;
    /**
     * Receives pts to origin-pts pairs from the addOriginPts option, which is dropped while this
     * map is null.
     */
    public PtsPairMap originPtsListener;

    public HandlerThread renderThread;
    public Handler renderHandler;
    /**
     * True once notifyRenderStart has fired; reset clears it so the next start notification fires
     * again.
     */
    public boolean renderStarted = false;
    /**
     * Setting this lets notifyRenderStart fire again even though a start was already reported.
     */
    public boolean renderPending = false;
    /**
     * Starts with zero permits, so acquire blocks until the render thread calls release after
     * removing the surface or tearing down EGL.
     */
    public Semaphore surfaceSemaphore = new Semaphore(0);


    /**
     * Requested screenshot size, passed unchanged to the native capture; both stay 0 until the
     * matching options are set.
     */
    public int screenshotWidth;
    public int screenshotHeight;

    /**
     * View angles kept here and sent together to native code on every rotate request.
     */
    public float horizontalAngle = 0;
    public float verticalAngle = 0;
    public float rotateAngle = 0;

    /**
     * Last applied scale, re-sent whenever a new output surface is attached.
     */
    public float scale = 0;

    public boolean useDoubleScreen = false;
    public boolean useAsteroid = false;
    public int style = 0;
    public int scaleType = 0;

    public String identityTag() {
        return "@" + hashCode();
    }

    /**
     * The render thread starts here, so MSG_SETUP is queued before any message a caller posts
     * afterwards and always runs first.
     */
    public VRVideoRender(String tag, HYRDefine.OnOffscreenSurfaceListener listener) {
        this.tag = tag;
        this.offscreenListener = listener;
        config = new RenderConfig();
        renderContext = new RenderContext();
        setupRenderThread();
    }

    public void notifyRenderStart() {
        // Fires at most once per start unless renderPending asks for a repeat.
        if (renderStarted && !renderPending) {
            return;
        }
        // No start is reported until an EGL surface exists to draw into.
        if (renderContext.eglSurface == null) {
            return;
        }

        HyCodecLogger.info(tag, "onRenderStart");
        if (renderListener != null) {
            renderListener.onRenderStart();
        }
        if (videoSizeListener != null) {
            // Reports the size stored in config, not the size of the attached surface.
            videoSizeListener.onVideoSizeChanged(config.width, config.height);
        }
        renderStarted = true;
        renderPending = false;
    }

    @Override
    public int configure(RenderConfig config, HYRDefine.OnRenderListener listener) {
        renderListener = listener;
        int result = updateConfig(config);
        return result;
    }

    /**
     * Compares the old style with the new one before copying, because after update the two would
     * always match.
     */
    public final int updateConfig(RenderConfig config) {
        HyCodecLogger.info(tag, "update config " + this.config + " to " + config);

        /*宽高已设置且displayMode变化时，需要更新renderer的显示*/
        if (this.config.width != 0 && this.config.height != 0) {
            // A style change is pushed to the renderer only once a width and height are known;
            // before that the new style is just stored.
            if (this.config.vrStyle != config.vrStyle && renderHandler != null) {
                renderHandler.sendMessage(renderHandler.obtainMessage(MSG_STYLE, config.vrStyle));
            }
        }
        this.config.update(config);
        return 0;
    }

    /**
     * Every id yields null in this base class.
     */
    @Override
    public Object getOpt(String id) {
        return null;
    }

    @Override
    public int setOpt(RenderAttributes attr) {
        // A null attribute set is rejected with -102 and nothing changes.
        if (attr == null) {
            HyCodecLogger.error(tag, "setOpt attr==null");
            return -102;
        }
        handleOptions(attr);
        return 0;
    }

    /**
     * Walks every key in the set, so one call can carry several options; unknown keys are ignored
     * and the result is always 0.
     */
    public final int handleOptions(RenderAttributes attr) {
        Set<String> keys = attr.keys();
        for (String key : keys) {
            switch (key) {
                // Attaching is asynchronous: the surface is only queued for the render thread, and
                // nothing happens before the handler exists.
                case "attr_obj_addRenderSurface":
                    if (renderHandler != null) {
                        SurfaceInfo surface = (SurfaceInfo) attr.getObject(key);
                        HyCodecLogger.info(tag, "addRenderSurface:" + surface);
                        renderHandler.sendMessage(renderHandler.obtainMessage(MSG_ADD_SURFACE, surface));
                    }
                    break;
                case "attr_obj_removeRenderSurface":
                    // Removal is synchronous: it acts only if the given surface equals the one now
                    // attached, then blocks this thread on the semaphore until the render thread
                    // releases the EGL surface.
                    SurfaceInfo removeSurface = (SurfaceInfo) attr.getObject(key);
                    if (renderContext.surfaceInfo != null) {
                        HyCodecLogger.info(tag, "removeOutputSurface enter permit:" + surfaceSemaphore.availablePermits() + " suf:" + removeSurface + " compare with:" + renderContext.surfaceInfo.surface);
                        if (removeSurface.surface.equals(renderContext.surfaceInfo.surface)) {
                            // Marked before the message is posted, so other threads can see the
                            // surface is going away while the release is still queued.
                            renderContext.isRemoved = true;
                            if (renderHandler != null) {
                                renderHandler.sendMessage(renderHandler.obtainMessage(MSG_REMOVE_SURFACE, removeSurface));
                                // Wait until the render thread has released the surface
                                try {
                                    surfaceSemaphore.acquire();
                                } catch (InterruptedException e) {
                                    // Restores the interrupt flag so the caller can still see it;
                                    // the surface may not have been released yet in this case.
                                    Thread.currentThread().interrupt();
                                    e.printStackTrace();
                                    HyCodecLogger.error(tag, HyCodecLogger.getStackTraceString(e));
                                }
                            }
                        }
                        HyCodecLogger.info(tag, "removeOutputSurface leave permit:" + surfaceSemaphore.availablePermits() + " suf:" + removeSurface);
                    }
                    break;
                case "attr_obj_startScreenshot":
                    HYRDefine.OnScreenshotListener listener = (HYRDefine.OnScreenshotListener) attr.getObject(key);
                    HyCodecLogger.info(tag, "getScreenshot listener:" + listener);
                    // A screenshot with a null listener is dropped, since the capture result would
                    // have nowhere to go.
                    if (renderHandler != null && listener != null) {
                        renderHandler.sendMessage(renderHandler.obtainMessage(MSG_TAKE_SCREENSHOT, listener));
                    }
                    break;
                case "attr_uint32_screenShotWidth":
                    // Integer and float options are applied only when the attribute holds a value;
                    // a missing value keeps the old setting.
                    Integer width = attr.getInt(key);
                    if (width != null) {
                        screenshotWidth = width;
                        HyCodecLogger.info(tag, "setScreenshotWidth:" + screenshotWidth);
                    }
                    break;
                case "attr_float_horizontalAngle":
                    Float horizontalAngle = attr.getFloat(key);
                    // Angles are only stored here; they reach the renderer on the next
                    // startRotate.
                    if (horizontalAngle != null) {
                        this.horizontalAngle = horizontalAngle.floatValue();
                        HyCodecLogger.info(tag, "setHorizontalAngle:" + this.horizontalAngle);
                    }
                    break;
                case "attr_float_verticalAngle":
                    Float verticalAngle = attr.getFloat(key);
                    if (verticalAngle != null) {
                        this.verticalAngle = verticalAngle;
                        HyCodecLogger.info(tag, "setVerticalAngle:" + this.verticalAngle);
                    }
                    break;
                case "attr_float_rotateAngle":
                    Float rotateAngle = attr.getFloat(key);
                    if (rotateAngle != null) {
                        this.rotateAngle = rotateAngle;
                        HyCodecLogger.info(tag, "setFloatAngle:" + this.rotateAngle);
                    }
                    break;
                // Takes no value and sends the stored angles, so set the angle options earlier in
                // the same set or in an earlier call.
                case "attr_float_startRotate":
                    startRotate();
                    break;
                case "attr_uint32_screenShotHeight":
                    Integer height = attr.getInt(key);
                    if (height != null) {
                        screenshotHeight = height;
                        HyCodecLogger.info(tag, "setScreenshotWidth:" + screenshotHeight);
                    }
                    break;
                case "attr_obj_setVideoSizeListener":
                    HYRDefine.OnVideoSizeListener videoSizeListener = (HYRDefine.OnVideoSizeListener) attr.getObject(key);
                    HyCodecLogger.info(tag, "setVideoSizeListener listener:" + videoSizeListener);
                    if (videoSizeListener != null) {
                        this.videoSizeListener = videoSizeListener;
                    }
                    break;
                case "attr_obj_setDoFrameListener":
                    HYRDefine.OnDoFrameListener doFrameListener = (HYRDefine.OnDoFrameListener) attr.getObject(key);
                    HyCodecLogger.info(tag, "setOnDoFrameListener listener:" + doFrameListener);
                    if (doFrameListener != null) {
                        this.doFrameListener = doFrameListener;
                    }
                    break;
                case "attr_obj_setOffScreenListener":
                    HYRDefine.OnOffscreenSurfaceListener offscreenListener = (HYRDefine.OnOffscreenSurfaceListener) attr.getObject(key);
                    HyCodecLogger.info(tag, "setOffscreenListener listener:" + offscreenListener);
                    if (offscreenListener != null) {
                        this.offscreenListener = offscreenListener;
                    }
                    break;
                // Scale, asteroid and double screen go through their setters, which post to the
                // render thread instead of changing state here.
                case "attr_float_scaleRatio":
                    Float scaleRatio = attr.getFloat(key);
                    if (scaleRatio != null) {
                        setScale(scaleRatio.floatValue());
                    }
                    break;
                case "attr_uint32_enableAsteroid":
                    Integer useAsteroid = attr.getInt(key);
                    if (useAsteroid != null) {
                        // Any positive integer enables the mode; 0 or a negative value disables
                        // it.
                        setUseAsteroid(useAsteroid > 0);
                    }
                    break;
                case "attr_uint32_enableDoubleScreen":
                    Integer useDoubleScreen = attr.getInt(key);
                    if (useDoubleScreen != null) {
                        setUseDoubleScreen(useDoubleScreen > 0);
                    }
                    break;
                // The pair maps a rendered pts to its origin pts; this case has no break and goes
                // on to default, which only breaks.
                case "attr_uint32_addOriginPts":
                    PtsPair pair = (PtsPair) attr.getObject(key);
                    if (pair != null && originPtsListener != null) {
                        originPtsListener.put(pair.pts, pair.originPts);
                    }
                default:
                    break;
            }
        }
        return 0;
    }

    /**
     * The base class draws nothing here; it only records the listener and returns 0.
     */
    @Override
    public int render(RenderFrame frame, HYRDefine.OnVideoRenderedPtsListener listener) {
        ptsListener = listener;
        return 0;
    }

    /**
     * Teardown is asynchronous: MSG_RELEASE frees GL and native state on the render thread and
     * then quits its looper.
     */
    @Override
    public int destroy() {
        HyCodecLogger.info(tag, "destroy");
        if (renderHandler != null) {
            renderHandler.sendEmptyMessage(MSG_RELEASE);
        } else {
            HyCodecLogger.error(tag, "releaseRenderThread had been stop");
        }
        return 0;
    }

    /**
     * Only clears the started flag; surfaces, settings and the native renderer are kept.
     */
    @Override
    public int reset() {
        HyCodecLogger.info(tag, "reset");
        renderStarted = false;
        return 0;
    }

    public final void setupRenderThread() {
        HyCodecLogger.info(tag, "setupRenderThread");
        // The second argument is the thread's priority as a Linux nice value, where a more
        // negative number is favoured more by the scheduler.
        renderThread = new HandlerThread("VRVideoRender", -19);
        renderThread.start();
        renderThread
            .setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                @Override
                public void uncaughtException(Thread t, Throwable e) {
                    HyCodecLogger.info(tag, "render thread uncaughtException");
                    // The platform helper takes any Throwable, so Errors are logged as well.
                    HyCodecLogger.info(tag, android.util.Log.getStackTraceString(e));
                }
            });
        // Every case below runs on the render thread, so EGL and native calls always happen on the
        // thread that owns the EGL context.
        renderHandler = new Handler(renderThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_SETUP:
                        setupGL();
                        break;
                    case MSG_RELEASE:
                        // Releases GL state before quitting, so messages still queued after
                        // MSG_RELEASE are not handled.
                        handleReleaseEGL();
                        this.getLooper().quit();
                        break;
                    case MSG_ADD_SURFACE:
                        handleAddRenderSurface((SurfaceInfo) msg.obj);
                        break;
                    case MSG_REMOVE_SURFACE:
                        handleRemoveOutputSurface((SurfaceInfo) msg.obj);
                        break;
                    case MSG_TAKE_SCREENSHOT:
                        takeScreenshot((HYRDefine.OnScreenshotListener) msg.obj);
                        break;
                    case MSG_USE_DOUBLE_SCREEN:
                        applyUseDoubleScreen((Boolean) msg.obj);
                        break;
                    case MSG_USE_ASTEROID:
                        applyUseAsteroid((Boolean) msg.obj);
                        break;
                    case MSG_START_ROTATE:
                        applyRotate();
                        break;
                    case MSG_SCALE:
                        applyScale((Float) msg.obj);
                        break;
                    case MSG_STYLE:
                        // The message object is unboxed to an int, so the style posted by
                        // updateConfig must be a boxed Integer.
                        applyStyle((int) msg.obj);
                        break;
                    case MSG_INIT_DONE:
                        onHandlerReady();
                        break;
                    default:
                        break;
                }
            }
        };
        // Queued as the first message, so the EGL core exists before any surface message is
        // handled.
        renderHandler.sendEmptyMessage(MSG_SETUP);
    }

    /**
     * Implemented by subclasses to create the native renderer; it runs on the render thread, and a
     * return of 0 means no renderer.
     */
    public abstract long createNativeRender();

    public final void setupGL() {
        HyCodecLogger.info(tag, "handleSetupGL");

        // Creates the EGL core with no shared context; surfaces made later all use this core.
        eglCore = new EglCore(null, 2);

        // A handle that is already set is kept, so running setup twice never creates a second
        // native renderer.
        if (renderContext.nativeHandle == 0) {
            renderContext.nativeHandle = createNativeRender();
            HyCodecLogger.info(tag, "handleSetupGL createNativeRender:" + renderContext.nativeHandle);
        }
    }

    /**
     * Hook for subclasses, run on the render thread when MSG_INIT_DONE arrives; the base does
     * nothing.
     */
    public void onHandlerReady() {

    }

    /**
     * Passing 0 does nothing, so it is harmless to call after the handle was already cleared.
     */
    public final void destroyNativeRender(long nativeHandle) {
        HyCodecLogger.info(tag, "destroyNativeRender ctx:" + nativeHandle);

        if (nativeHandle != 0) {
            ReleaseContext(nativeHandle);
        }
    }

    /**
     * Runs on the render thread and replaces any current EGL surface with one built from the new
     * Surface or SurfaceTexture.
     */
    public void handleAddRenderSurface(SurfaceInfo surface) {
        // Detaches the current surface from the context before the old EGL surface is released.
        eglCore.makeNothingCurrent();

        if (renderContext.eglSurface != null) {
            renderContext.eglSurface.release();
        }

        HyCodecLogger.info(tag, "handleAddRenderSurface:" + surface + " isFirstRender:" + renderStarted);
        // Any other object type is logged and skipped, leaving no EGL surface and the previous
        // surface info in place.
        if (surface.surface instanceof Surface) {
            renderContext.eglSurface = new EglSurface(eglCore, (Surface) surface.surface, false);
        } else if (surface.surface instanceof SurfaceTexture) {
            renderContext.eglSurface = new EglSurface(eglCore, (SurfaceTexture) surface.surface);
        } else {
            HyCodecLogger.error(tag, "handleAddRenderSurface surface error:" + renderContext.surfaceInfo);
            return;
        }
        renderContext.surfaceInfo = surface;
        renderContext.isRemoved = false;
        // The context must be current on the new surface before the size is sent and any drawing
        // happens.
        renderContext.eglSurface.makeCurrent();
        // Sends the surface size and scale mode right away; this does nothing while the native
        // handle is still 0.
        applyContextSize(renderContext);
        // Re-sends every stored view setting through new messages, so each is applied after this
        // handler returns, in the order double screen, asteroid, rotate, scale.
        setUseDoubleScreen(useDoubleScreen);
        setUseAsteroid(useAsteroid);
        startRotate();
        setScale(scale);
    }


    /**
     * Runs on the render thread for MSG_RELEASE and frees resources in order: native renderer, EGL
     * surface, EGL core, then listeners.
     */
    public void handleReleaseEGL() {
        if (renderContext.eglSurface != null) {
            renderContext.eglSurface.makeCurrent();
            // With a surface current the native renderer can free its GL objects in a live
            // context.
            if (renderContext.nativeHandle != 0) {  //此时opengl环境存在
                destroyNativeRender(renderContext.nativeHandle);
                renderContext.nativeHandle = 0;
            }
            renderContext.eglSurface.release();
            renderContext.eglSurface = null;
        }
        // With no surface attached the native renderer is still destroyed, only without a current
        // surface.
        if (renderContext.nativeHandle != 0) {
            destroyNativeRender(renderContext.nativeHandle);
            renderContext.nativeHandle = 0;
        }
        if (eglCore != null) {
            eglCore.release();
            eglCore = null;
        }
        // The destroy callback fires before the listener fields are cleared, so it still reaches
        // the registered listener.
        if (renderListener != null) {
            renderListener.onRenderDestroy();
        }
        renderListener = null;
        doFrameListener = null;
        videoSizeListener = null;
        ptsListener = null;
        offscreenListener = null;
        // Hands out a permit so a thread blocked in a surface removal is not left waiting after
        // teardown.
        surfaceSemaphore.release();
        HyCodecLogger.info(tag, "handleReleaseEGL permit:" + surfaceSemaphore.availablePermits());
    }

    /**
     * Runs on the render thread for MSG_REMOVE_SURFACE; the native renderer and surface info are
     * kept, so a later add can reuse them.
     */
    public final void handleRemoveOutputSurface(SurfaceInfo surface) {
        // Assumes surfaceInfo is set. A remove that finds no EGL surface, such as a second remove
        // for the same surface, releases nothing and only hands out the permit.
        if (renderContext.eglSurface != null && surface.surface.equals(renderContext.surfaceInfo.surface)) {
            //先清除掉旧的surface相关
            renderContext.eglSurface.makeCurrent();
            renderContext.eglSurface.release();
            renderContext.eglSurface = null;
        }
        // Released on every path, so the caller waiting in handleOptions always wakes up.
        surfaceSemaphore.release();
        HyCodecLogger.info(tag, "handleRemoveOutputSurface permit:" + surfaceSemaphore.availablePermits() + " srf:" + surface + " compare with:" + renderContext.surfaceInfo.surface);
    }

    /**
     * Runs on the render thread, so the capture sees the same GL state as rendering; the listener
     * gets null if capture fails.
     */
    public final void takeScreenshot(HYRDefine.OnScreenshotListener listener) {
        listener.onScreenshot(captureBitmap(screenshotWidth, screenshotHeight));
    }

    /**
     * Like the other setters, this only posts; the stored field changes later, when apply runs on
     * the render thread.
     */
    public final void setUseDoubleScreen(boolean isUsed) {
        HyCodecLogger.info(tag, "setUseDoubleScreen isUsed:" + isUsed + " tgt:" + renderContext.nativeHandle);
        if (renderHandler != null) {
            renderHandler.sendMessage(renderHandler.obtainMessage(MSG_USE_DOUBLE_SCREEN, isUsed));
        }
    }

    /**
     * Stores the value even without a native handle, so the next surface add can send it again.
     */
    public final void applyUseDoubleScreen(boolean isUsed) {
        useDoubleScreen = isUsed;
        if (renderContext.nativeHandle != 0) {
            SetUseDoubleScreen(isUsed, renderContext.nativeHandle);
        }
    }

    public final void setUseAsteroid(boolean isUsed) {
        HyCodecLogger.info(tag, "setUseAsteroid isUsed:" + isUsed + " tgt:" + renderContext.nativeHandle);
        if (renderHandler != null) {
            renderHandler.sendMessage(renderHandler.obtainMessage(MSG_USE_ASTEROID, isUsed));
        }
    }

    public final void applyUseAsteroid(boolean isUsed) {
        useAsteroid = isUsed;
        if (renderContext.nativeHandle != 0) {
            SetUseAsteroid(isUsed, renderContext.nativeHandle);
        }
    }

    /**
     * Sends the angles as they are when the message is handled, not as they were when it was
     * posted.
     */
    public final void startRotate() {
        if (renderHandler != null) {
            renderHandler.sendEmptyMessage(MSG_START_ROTATE);
        }
    }

    /**
     * Without a native handle the request is only logged; the angles stay stored and go out with
     * the next startRotate.
     */
    public final void applyRotate() {
        if (renderContext.nativeHandle != 0) {
            SetRotate(horizontalAngle, verticalAngle, rotateAngle, renderContext.nativeHandle);
        } else {
            HyCodecLogger.info(tag, "handleStartRotate error horizontalAngle:" + horizontalAngle
                    + " verticalAngle:" + verticalAngle
                    + " angle:" + rotateAngle + " tgt:" + renderContext.nativeHandle);
        }
    }

    /**
     * The float is boxed into the message and unboxed again in the handler.
     */
    public final void setScale(float scale) {
        HyCodecLogger.info(tag, "setScale scale:" + scale + " tgt:" + renderContext.nativeHandle);
        if (renderHandler != null) {
            renderHandler.sendMessage(renderHandler.obtainMessage(MSG_SCALE, scale));
        }
    }

    public final void applyScale(float scale) {
        this.scale = scale;
        if (renderContext.nativeHandle != 0) {
            SetScale(scale, renderContext.nativeHandle);
        }
    }

    /**
     * The style is not stored in this class, so without a native handle the change is lost.
     */
    public final void applyStyle(int style) {
        if (renderContext.nativeHandle != 0) {
            SetStyle(style, renderContext.nativeHandle);
        }
    }

    /**
     * Does nothing until the native renderer exists; the size and scale mode come from the
     * attached surface info.
     */
    public final void applyContextSize(RenderContext context) {
        long nativeHandle = context.nativeHandle;
        if (nativeHandle != 0) {
            SurfaceInfo surface = context.surfaceInfo;
            SizeChanged(surface.width, surface.height, nativeHandle);
            SetScaleType(surface.scaleMode, context.nativeHandle);
        }
    }

    /**
     * Captures a frame from the native renderer into a bitmap.
     */
    public final Bitmap captureBitmap(int width, int height) {
        // The handle is read on the render thread; 0 means there is no renderer and null is
        // returned.
        long context = renderContext.nativeHandle;
        if (context == 0) {
            HyCodecLogger.info(tag, "capture frame context null");
            return null;
        }
        ByteBuffer frame = CaptureFrame(width, height, context);
        if (frame == null) {
            HyCodecLogger.info(tag, "capture frame, frame struct null");
            return null;
        }
        // Sets the position back to 0 so the header is read from the start of the buffer.
        frame.rewind();

        // The buffer starts with the frame width and height as little-endian ints, followed by the pixels
        int captureWidthSize = 4;
        byte[] byteFrame = new byte[captureWidthSize];
        frame.get(byteFrame);
        // Builds a little-endian int from four bytes; bytes 0x80,0x07,0x00,0x00 give 0x780, which
        // is 1920. The unsigned shift puts byte 2 into bits 16 to 23 with no sign bits, and byte 3
        // fills the top 8 bits.
        int captureWidth = byteFrame[0] & 0xff | (byteFrame[1] << 8) & 0xff00 | (byteFrame[2] << 24) >>> 8 | (byteFrame[3] << 24);
        // The same four-byte array is reused, and this second read moves the position to 8, where
        // the pixel data starts.
        frame.get(byteFrame);
        int captureHeight = byteFrame[0] & 0xff | (byteFrame[1] << 8) & 0xff00 | (byteFrame[2] << 24) >>> 8 | (byteFrame[3] << 24);
        HyCodecLogger.info(tag, "capture frame width:" + captureWidth + " height:" + captureHeight);

        // ARGB_8888 uses 4 bytes per pixel, so a 1920 by 1080 frame needs 8,294,400 bytes after
        // the header.
        Bitmap screenshot = Bitmap.createBitmap(captureWidth, captureHeight, Bitmap.Config.ARGB_8888);
        // Copies from the current position, which is why both header reads must come first; a
        // buffer holding too few bytes makes this call throw.
        screenshot.copyPixelsFromBuffer(frame);
        // The bitmap now holds its own copy of the pixels, so the native buffer can be freed here.
        ReleaseCaptureFrame(frame);
        return screenshot;
    }

    /**
     * Inner class, so each instance is tied to its renderer; it adds the native handle to the
     * shared render context state.
     */
    public class RenderContext extends app.core.RenderContext {
        /**
         * 0 means no native renderer; every native call here is guarded by a check against 0.
         */
        public long nativeHandle = 0;
    }

    /**
     * Native entry points from the hycrender library; each takes the handle of the native renderer
     * it acts on.
     */
    private native void SetScaleType(int scaleType, long ctx);

    private native void SizeChanged(int width, int height, long ctx);

    private native ByteBuffer CaptureFrame(int width, int height, long ctx);

    private native void ReleaseCaptureFrame(ByteBuffer buffer);

    private native void ReleaseContext(long nativeHandle);

    private native void SetUseDoubleScreen(boolean userDoubleScreen, long nativeHandle);

    private native void SetRotate(float horizontalAngle, float verticalAngle, float angle, long nativeHandle);

    private native void SetScale(float scale, long nativeHandle);

    private native void SetUseAsteroid(boolean useAsteroid, long nativeHandle);

    /**
     * The int style from applyStyle widens to long for this call.
     */
    private native void SetStyle(long screenStyle, long nativeHandle);

    static {
        // Loads the native library when the class is initialized, before any native method can
        // run; if it is missing, loading fails with an UnsatisfiedLinkError.
        System.loadLibrary("hycrender");
    }
}
