/*
 * Draws decoded raw video frames onto one or more output surfaces with OpenGL ES, with GL setup
 * and most commands run on a dedicated handler thread. Callers send settings and commands as keyed
 * attributes through setOpt, and most of them become messages that the render thread handles in
 * order, starting with creating the EGL core; removing a surface blocks the caller until the
 * render thread confirms it. Each added Surface or SurfaceTexture gets a RenderTarget that holds
 * its EGL surface and a RawFrameRender, and the targets are kept in a map keyed by the surface
 * object. render() walks every target and draws the frame directly on the calling thread: it
 * uploads the frame, may pass it through plugin filters, draws mosaic overlays, feeds a GIF
 * encoder and swaps buffers. Once started, a Choreographer frame callback on the render thread
 * keeps running and every five seconds checks whether anything was drawn, while destroy() releases
 * all GL resources and then quits the thread.
 */
package com.dallevex.hyrender.renderer;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.opengl.Matrix;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Process;
import android.util.Log;
import android.view.Choreographer;
import android.view.Surface;

import com.dallevex.hyrender.HYRDefine;
import com.dallevex.hyrender.HYRGIFExportListener;
import com.dallevex.hyrender.HYRPluginFilter;
import com.dallevex.hyrender.IRender;
import com.dallevex.hyrender.common.GIFEncoder;
import com.dallevex.hyrender.common.RenderMosaicInfo;
import com.dallevex.hyrender.opengles.EglCore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import app.core.GlUtil;
import app.core.EglSurface;
import app.core.HyCodecLogger;
import app.core.GifExportConfig;
import app.core.MosaicInfo;
import app.core.PluginFilterCenter;
import app.core.RawFrameRender;
import app.core.RenderAttributes;
import app.core.RenderConfig;
import app.core.RenderContext;
import app.core.RenderFrame;
import app.core.RenderStatistic;
import app.core.SurfaceInfo;

/**
 * Implements IRender for raw frames and Choreographer.FrameCallback, so that doFrame runs once per
 * vsync on the render thread's looper while it is registered.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class RawDataRender implements IRender,Choreographer.FrameCallback {

    /**
     * Message codes for the render thread's handler; each code maps to one branch of handleMessage
     * in setupRenderThread, and a code with no branch is ignored.
     */
    public static final int kMsgSetupGL 					= 0x0001;
    public static final int kMsgReleaseGL 					= 0x0002;
    public static final int kMsgAddRenderSurface			= 0x0003;
    public static final int kMsgRemoveRenderSurface		= 0x0004;
    public static final int kMsgScreenshot					= 0x0005;
    public static final int kMsgSetupGifEncoder			= 0x0006;
    public static final int kMsgStopGifEncoder				= 0x0007;
    public static final int kMsgSetMosaicInfo				= 0x0008;
    public static final int kMsgEnableEnhance				= 0x0009;
    public static final int kMsgStartDoFrame				= 0x000a;
    public static final int kMsgResetEnhanceInfo			= 0x000b;

    /**
     * One output destination. The EGL surface, surface info and removal flag used throughout come
     * from the RenderContext base; this class adds the frame renderer that draws into that
     * surface.
     */
    public static class RenderTarget extends RenderContext
    {
        /**
         * Created lazily in handleAddRenderSurface and kept when the same surface is added again;
         * set to null when the target is removed or released.
         */
        public RawFrameRender renderer = null;
    }

    /**
     * Handler bound to mRenderThread's looper; every GL setup, surface change, screenshot and GIF
     * command is posted through it so it runs on that one thread.
     */
    public Handler 			mRenderHandler = null;
    public HandlerThread 		mRenderThread = null;
    public EglCore 			mEglCore = null;

    /**
     * The target added most recently, or any remaining target after a removal; screenshots and GIF
     * frames are always read from this target's renderer, whichever target is being drawn.
     */
    public RenderTarget 					mEGLRenderTarget = null;
    public HYRDefine.OnVideoSizeListener	mSizeListener = null;
    public HYRDefine.OnRenderListener		mRenderListener = null;
    /**
     * Set from an attribute; doFrame passes it each vsync time stamp.
     */
    public HYRDefine.OnDoFrameListener 	mFrameCallListener = null;

    /**
     * Present only while a GIF export is running; it is replaced when an export starts and set to
     * null by handleStopGifEncoder or by the encoder's finish callback.
     */
    public GIFEncoder 						mGIFEncoder = null;
    public HYRGIFExportListener 			mGifExportListener = null;

    /**
     * Holds mosaic regions keyed by frame pts; handleDrawFrame looks them up by originPts and
     * handleRelease frees it.
     */
    public RenderMosaicInfo mRenderMosaic = null;

    public HYRDefine.OnVideoRenderedPtsListener  mPtsListener = null;
    public HYRDefine.OnVideoEnhanceListener      mEnhanceListener = null;

    /**
     * Forces a full draw of the next frame even when it is not a key frame; set by a rotate
     * attribute or a new surface, and cleared after the next full draw.
     */
    public boolean				mNeedRepaint = false;
    /**
     * True while the frame callback is registered, so handleStartDoFrame does not register it a
     * second time.
     */
    public boolean 			misHandling = false;
    public boolean 			mEnableGifMode = false;
    /**
     * Records that the plugin filters got onSurfaceCreated; it is cleared once they get
     * onFilterRelease, so the next added surface creates them again.
     */
    public boolean				mIsSurfaceCreated = false;
    /**
     * False until the first full draw after a surface add or reset; renderStartIfNeed uses it to
     * send onRenderStart once.
     */
    public boolean				mIsFirstRender = false;
    /**
     * Set when a five second window passes with no full draw; the next full draw clears it and
     * sends onRenderStart again.
     */
    public boolean				mIsRenderStop = false;

    /**
     * Starts with no permits; the render thread releases one after each remove and after the final
     * release, which is what a caller removing a surface waits on.
     */
    public final Semaphore 	mRemoveSurfaceSem = new Semaphore(0);
    /**
     * Value of the rotate attribute; on a repaint it is passed to each renderer's
     * setEnhanceStrength.
     */
    public float 				mTransAngle = 0.0f;
    /**
     * Chooses the screenshot path: above zero uses the ImageReader path on API 19 and later, or
     * half size before that; zero or below takes a full size screenshot.
     */
    public int 				mScreenShotPriority = 0;
    /**
     * Last enhance model name received; newly added surfaces are given it so they match the
     * existing ones.
     */
    public String				mModelName = null;

    /**
     * Per-window counters for renderStatistic: full draws and vsync callbacks. Both are reset
     * every five seconds, and mLastLogTime stays 0 until the first window closes.
     */
    public int mDrawCount = 0;
    public int mTotalCount = 0;
    public long mLastLogTime;

    /**
     * Adds the instance suffix from id() so logs from several renderers can be told apart, for
     * example "RawDataRender@1a2b3c".
     */
    public final String TAG = "RawDataRender"+id();

    /**
     * Kept as one object and changed in place: updateConfig copies caller settings into it, and
     * onVideoSizeChangedIfNeed overwrites width and height with the size of each frame.
     */
    public final RenderConfig mConfig = new RenderConfig();

    /**
     * Created on the first configure call with that call's listener; a later configure with
     * another listener does not replace it.
     */
    public RenderStatistic 	mStatistic = null;

    /**
     * Keyed by the Surface or SurfaceTexture object itself, so adding the same object again reuses
     * its target. A ConcurrentHashMap lets callers iterate it on their own thread while the render
     * thread adds and removes entries.
     */
    public Map<Object,RenderTarget> mEGLRenderTargets = new ConcurrentHashMap<>();

    /**
     * Starts the render thread at once, so mRenderHandler is ready and the EGL setup message is
     * already queued when the constructor returns.
     */
    public RawDataRender() {
        mRenderMosaic = new RenderMosaicInfo();
        setupRenderThread();
    }

    @Override
    public int setOpt(RenderAttributes attributes) {
        if(attributes==null){
            HyCodecLogger.error(TAG, "setOpt attr==null");
            return -102;
        }
        checkAttributes(attributes);
        return 0;
    }

    @Override
    public Object getOpt(String key) {
        return getOutAttribute(key);
    }

    @Override
    public int configure(RenderConfig config, HYRDefine.OnRenderListener listener) {
        mRenderListener = listener;
        if (mStatistic == null) {
            mStatistic = new RenderStatistic(mRenderListener);
        }
        return updateConfig(config);
    }

    @Override
    public int render(RenderFrame frame, HYRDefine.OnVideoRenderedPtsListener listener) {
        mPtsListener = listener;
        Iterator<RenderTarget> iterator = mEGLRenderTargets.values().iterator();
        // The repaint request is captured once because handleDrawFrame clears it after the first
        // target. With two targets and a pending rotate, the flag is set again before the second
        // target, so that target also gets a full draw of a non-key frame.
        boolean repaint = mNeedRepaint;
        while (iterator.hasNext())
        {
            RenderTarget target = iterator.next();
            mNeedRepaint |= repaint;
            handleDrawFrame(frame, target);
        }
        return 0;
    }

    @Override
    public int reset() {
        HyCodecLogger.info(TAG, "reset");

        mIsFirstRender = false;
        if (mRenderHandler != null) {
            mRenderHandler.sendEmptyMessage(kMsgStartDoFrame);
        }
        return 0;
    }

    @Override
    public int destroy() {
        HyCodecLogger.info(TAG, "destroy");
        if(mRenderHandler != null){
            mRenderHandler.sendEmptyMessage(kMsgReleaseGL);
        }else{
            HyCodecLogger.error(TAG,"releaseRenderThread had been stop");
        }
        return 0;
    }

    /**
     * Draws one frame into one target. A full draw uploads, filters and presents the frame;
     * otherwise the target's current content is only redrawn, with no upload and no swap. Any
     * exception is logged and the frame is dropped for this target.
     */
    private void handleDrawFrame(RenderFrame frame, RenderTarget target)
    {
        if(frame == null){
            return;
        }

        try {
            boolean isKeyFrame = frame.isKeyFrame;

            if (frame.data == null) {
                return;
            }

            onVideoSizeChangedIfNeed(frame.width, frame.height);

            // The rotate value is only pushed to the renderer when a repaint is pending, so
            // setting the attribute alone takes effect with the next frame drawn.
            if (mNeedRepaint && target.renderer != null) {
                target.renderer.setEnhanceStrength(mTransAngle);
            }

            // The mosaic pass runs for every frame, full draw or not. When no region exists at
            // this pts the renderer still gets the flag, with null arrays and texture id -1.
            if(mRenderMosaic != null) {
                boolean isMosaic = mRenderMosaic.hasMosaicAt(frame.originPts);
                {
                    MosaicInfo info = mRenderMosaic.getMosaicAt(frame.originPts);
                    if (info != null) {
                        // The mosaic pass goes through the renderer of the target being drawn.
                        target.renderer.drawEnhancedFrame(isMosaic,info.positions, info.sizes, info.levels,mRenderMosaic.getMosaicTextureId());
                        info.release();
                    } else {
                        target.renderer.drawEnhancedFrame(isMosaic,null,null,null,-1);
                    }
                }
            }

            // A full draw happens only for key frames or after a repaint request, and only while
            // rendering is enabled in the config; any other frame takes the else branch below.
            if ((isKeyFrame || mNeedRepaint) && mConfig.renderEnabled){
                renderStartIfNeed();
                // The flag is cleared here; render() restores the pending request for each target
                // of the same frame.
                mNeedRepaint = false;
                // The GIF snapshot is taken from mEGLRenderTarget, not from this target, so with
                // several targets the same pts is offered once per target and shouldAddFrame
                // decides whether to accept it.
                exportFrameToGif(frame);

                // A target flagged as removed by a caller is skipped at once, before the render
                // thread has freed it, so nothing is drawn into a surface that is being torn down.
                if (!target.isRemoved && target.eglSurface != null) {
                    target.eglSurface.makeCurrent();
                    // The four values returned here are passed on as they are: entries 0 and 1
                    // become the filters' last two arguments and the last two of onRenderingInfo,
                    // and entries 2 and 3 fill its middle two.
                    float[] backMat = target.renderer.uploadFrame(frame);

                    ArrayList<HYRPluginFilter> filters = PluginFilterCenter.getInstance().getPluginFilters();

                    // Filters are used only when plugins are enabled, at least one is registered
                    // and the upload returned values; otherwise the renderer draws the frame
                    // itself.
                    if (mConfig.pluginEnabled && filters.size() > 0 && backMat != null) {
                        target.renderer.drawYuvToFrame(frame);
                        int texturID = -1;

                        long startTime = System.currentTimeMillis();

                        Iterator<HYRPluginFilter> it = filters.iterator();
                        while(it.hasNext()){
                            HYRPluginFilter filter = it.next();
                            // Rotating 180 degrees about Z maps (x, y) to (-x, -y), and scaling x
                            // by -1 is applied first, so a point (x, y) ends at (x, -y): the
                            // matrix is a vertical flip.
                            float[] matrix = new float[16];
                            Matrix.setIdentityM(matrix, 0);
                            Matrix.rotateM(matrix, 0, 180.0f, 0.0f, 0.0f, 1.0f);
                            Matrix.scaleM(matrix,0,-1,1,1);

                            // Every filter is given the same YUV texture id, not the output of the
                            // filter before it, so only the texture id returned by the last filter
                            // is drawn.
                            texturID = filter.onFilterCallback(frame.pts, frame.originPts, target.renderer.getYuvTextureId(), matrix, GlUtil.IDENTITY_MATRIX, (int) backMat[0], (int) backMat[1]);
                        }
                        if (mStatistic != null) {
                            long endTime = System.currentTimeMillis();
                            mStatistic.record(frame.pts, frame.originPts, texturID, endTime - startTime);
                        }

                        target.renderer.drawTexture(texturID);
                    } else {
                        target.renderer.drawFrame();
                    }

                    // The frame's presentation time is attached to the surface before swapping,
                    // then the swap shows the drawn image.
                    target.eglSurface.setPresentationTime(frame.presentationTime);
                    target.eglSurface.swapBuffers();

                    if (mRenderListener != null && backMat != null) {
                        mRenderListener.onRenderingInfo(frame.pts, (int) backMat[2], (int) backMat[3], (int) backMat[0], (int) backMat[1]);
                    }
                }
                // Counted once per full draw attempt, including a target skipped as removed, so
                // renderStatistic sees activity as long as frames arrive.
                mDrawCount++;

                if (mPtsListener != null) {
                    mPtsListener.onVideoRenderedPtsChanged(frame.pts, frame.originPts);
                }

                if (mStatistic != null) {
                    mStatistic.report(false);
                }
            } else {
                // For non-key frames, or while rendering is disabled, the last uploaded content is
                // only drawn again, and without swapBuffers nothing new is shown.
                if(!target.isRemoved){
                    if(target.eglSurface!=null){
                        target.eglSurface.makeCurrent();
                    }
                    if(target.renderer != null){
                        target.renderer.drawFrame();
                    }
                }
            }
        } catch (Exception e) {
            HyCodecLogger.error(TAG,"handleDrawFrame exception :" + HyCodecLogger.getStackTraceString(e));
        }
    }

    /**
     * Adds the current frame to the running GIF when gif mode is on and the encoder accepts this
     * pts; failures are logged and do not stop the draw.
     */
    private void exportFrameToGif(RenderFrame frame) {
        try {
            long pts = frame.pts;
            if (mEnableGifMode && mGIFEncoder != null && mGIFEncoder.shouldAddFrame(pts)) {
                Bitmap bmp = mEGLRenderTarget.renderer.getScreenshotBitmap(frame);
                mGIFEncoder.addBitmap(bmp, pts);
            }
        } catch (Exception e) {
            HyCodecLogger.error(TAG,"exportFrameToGif exception:" + HyCodecLogger.getStackTraceString(e));
        }
    }

    /**
     * Creates or refreshes the target for a surface on the render thread, configures its renderer,
     * makes it the current target and restarts the frame callback. Adding an already known surface
     * replaces its EGL surface but keeps its renderer.
     */
    private void handleAddRenderSurface(SurfaceInfo surfaceInfo){
        HyCodecLogger.info(TAG,"handleAddRenderSurface surface:" + surfaceInfo);
        try {
            // Detaches the context from any earlier surface before an old EGL surface is released
            // and a new one is created.
            mEglCore.makeNothingCurrent();

            // The map key is the surface object, so a second add of the same Surface finds the
            // existing target.
            RenderTarget target = mEGLRenderTargets.get(surfaceInfo.surface);

            if(target == null){
                target = new RenderTarget();
            }

            // The old EGL surface is released before the new one is created for the same window.
            if(target.eglSurface != null){
                target.eglSurface.release();
            }

            // Only Surface and SurfaceTexture are accepted; any other object is logged and the add
            // stops before the target is stored.
            if(surfaceInfo.surface instanceof Surface){
                target.eglSurface = new EglSurface(mEglCore, (Surface)surfaceInfo.surface, false);
            }else if(surfaceInfo.surface instanceof SurfaceTexture){
                target.eglSurface = new EglSurface(mEglCore, (SurfaceTexture)surfaceInfo.surface);
            }else{
                HyCodecLogger.error(TAG,"handleAddRenderSurface surface error:" + target.surfaceInfo);
                return;
            }

            target.surfaceInfo = surfaceInfo;
            target.isRemoved = false;

            if(target.renderer == null) {
                target.renderer = new RawFrameRender();
            }

            target.renderer.enablePause(false);
            target.renderer.setVideoScaleMode(surfaceInfo.scaleMode);
            // The new surface must be current before the renderer sets its size and enhance state,
            // since those calls work in the current GL context.
            target.eglSurface.makeCurrent();
            target.renderer.setVideoSize(surfaceInfo.width, surfaceInfo.height);
            target.renderer.setVideoEnhanceListener(mEnhanceListener);
            target.renderer.enableEnhance(mConfig.enhanceEnabled);
            target.renderer.setEnhanceValue(mEglCore.getGlVersion());
            target.renderer.resetEnhanceModel(mModelName);

            // Stored only after full setup, so render() never sees a half configured new target.
            mEGLRenderTargets.put(surfaceInfo.surface, target);
            mEGLRenderTarget = target;

            if (mConfig.pluginEnabled) {
                ArrayList<HYRPluginFilter> list = PluginFilterCenter.getInstance().getPluginFilters();

                Iterator<HYRPluginFilter> it = list.iterator();
                boolean created = mIsSurfaceCreated;
                while (it.hasNext()){
                    HYRPluginFilter pluginFilter = it.next();
                    // onSurfaceCreated fires once per filter across all surfaces. When the flag
                    // was clear on entry every filter in the loop receives it, and all of them
                    // then receive onSurfaceChanged.
                    if (!created) {
                        pluginFilter.onSurfaceCreated();
                        mIsSurfaceCreated = true;
                    }
                    pluginFilter.onSurfaceChanged(surfaceInfo.width, surfaceInfo.height);
                }
            }

            // Forces the next frame to be fully drawn into the new surface and resends
            // onRenderStart.
            mNeedRepaint = true;
            mIsFirstRender = false;
            // Removing first keeps a single registration: posting alone after an earlier
            // registration would make doFrame run twice per vsync.
            Choreographer.getInstance().removeFrameCallback(this);
            Choreographer.getInstance().postFrameCallback(this);
            misHandling = true;
        } catch (Exception e) {
            HyCodecLogger.info(TAG,"handleAddRenderSurface caught exception:" + HyCodecLogger.getStackTraceString(e));
        }
    }

    /**
     * Takes a target out of the map on the render thread, picks another current target, frees its
     * renderer and EGL surface, and always releases one permit so the waiting caller in
     * checkAttributes can go on, even when the surface was never added.
     */
    private void handleRemoveRenderSurface(SurfaceInfo surfaceInfo){
        try {
            RenderTarget target = mEGLRenderTargets.remove(surfaceInfo.surface);
            // If the removed target was the current one, any remaining target becomes current, or
            // null when none remain; the choice among several is iteration order.
            if (mEGLRenderTarget == target) {
                mEGLRenderTarget = mEGLRenderTargets.isEmpty() ? null : mEGLRenderTargets.values().iterator().next();
            }
            if (target != null) {
                if (target.eglSurface != null) {
                    // Made current before the release calls so plugin and renderer GL objects are
                    // deleted in this surface's context.
                    target.eglSurface.makeCurrent();
                    // Plugin filters are released only when the last target goes away;
                    // mIsSurfaceCreated is cleared so a later add creates them again.
                    if (mConfig.pluginEnabled && mIsSurfaceCreated && mEGLRenderTargets.size() == 0) {
                        ArrayList<HYRPluginFilter> list = PluginFilterCenter.getInstance().getPluginFilters();

                        Iterator<HYRPluginFilter> it = list.iterator();
                        while (it.hasNext()) {
                            HYRPluginFilter pluginFilter = it.next();
                            pluginFilter.onFilterRelease();
                            mIsSurfaceCreated = false;
                        }
                    }
                    if(target.renderer != null) {
                        target.renderer.release();
                        target.renderer = null;
                    }
                    target.eglSurface.release();
                    target.eglSurface = null;
                }
                HyCodecLogger.info(TAG, "handleRemoveRenderSurface permit:" + mRemoveSurfaceSem.availablePermits() + " srf:" + surfaceInfo + " compare with:" + target.surfaceInfo);
            }
            // wakes up the caller waiting in checkAttributes
            mRemoveSurfaceSem.release();
        } catch (Exception e) {
            HyCodecLogger.info(TAG,"handleRemoveRenderSurface caught exception:" + HyCodecLogger.getStackTraceString(e));
        }
    }

    /**
     * Final teardown on the render thread: stops the frame callback and GIF export, frees every
     * target, reports statistics, releases the EGL core, informs the listener and drops all
     * listener references.
     */
    private void handleRelease() {
        HyCodecLogger.info(TAG, "handleRelease");

        // Removed first so no doFrame runs while resources are being freed.
        Choreographer.getInstance().removeFrameCallback(this);

        misHandling = false;

        // Passes false, so an active GIF export is finished rather than cancelled.
        handleStopGifEncoder(false);

        Iterator<RenderTarget> iterator = mEGLRenderTargets.values().iterator();

        for(;iterator.hasNext();){
            RenderTarget target = iterator.next();
            if (target.renderer != null) {
                target.renderer.release();
                target.renderer = null;
            }

            if (target.eglSurface != null) {
                try {
                    // Plugin release happens at most once: the flag is cleared during the first
                    // target that has it set, so later targets skip this block.
                    if (mConfig.pluginEnabled && mIsSurfaceCreated) {
                        target.eglSurface.makeCurrent();

                        ArrayList<HYRPluginFilter> list = PluginFilterCenter.getInstance().getPluginFilters();

                        Iterator<HYRPluginFilter> it = list.iterator();
                        while (it.hasNext()) {

                            HYRPluginFilter pluginFilter = it.next();
                            pluginFilter.onFilterRelease();
                            mIsSurfaceCreated = false;
                        }
                    }
                } catch (Exception e) {
                    HyCodecLogger.info(TAG, "handleRelease makeCurrent caught exception:" + HyCodecLogger.getStackTraceString(e));
                }
                target.eglSurface.release();
                target.eglSurface = null;
            }
        }

        if(mStatistic != null){
            mStatistic.report(true);
            mStatistic = null;
        }
        mEGLRenderTarget = null;
        mEGLRenderTargets.clear();
        // The map itself is dropped, so after release no target can be found or iterated.
        mEGLRenderTargets = null;
        if(mEglCore != null){
            mEglCore.release();
            mEglCore = null;
        }

        if(mRenderListener != null){
            mRenderListener.onRenderDestroy();
        }

        // Wakes a caller that may still be waiting on a surface removal, since that removal will
        // not be handled once the looper quits.
        mRemoveSurfaceSem.release();

        if(mRenderMosaic != null){
            mRenderMosaic.release();
            mRenderMosaic = null;
        }
        mRenderListener = null;
        mFrameCallListener = null;
        mSizeListener = null;
        mPtsListener = null;
        mEnhanceListener = null;

        HyCodecLogger.info(TAG, "handleRelease permit:" + mRemoveSurfaceSem.availablePermits());
    }

    /**
     * Starts the render thread and its handler, then queues EGL setup as the first message so that
     * it runs before any surface or command message.
     */
    private void setupRenderThread(){
        HyCodecLogger.info(TAG, "setupRenderThread");

        // Runs at urgent audio priority so frame work is scheduled ahead of ordinary background
        // threads.
        mRenderThread = new HandlerThread("RawDataRender", Process.THREAD_PRIORITY_URGENT_AUDIO);
        mRenderThread.start();
        mRenderThread.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                HyCodecLogger.info(TAG, "render thread uncaughtException");
                // The stack trace is taken from the Throwable itself, so Errors are logged too.
                HyCodecLogger.info(TAG, Log.getStackTraceString(e));
            }
        });
        // getLooper waits until the started thread has prepared its looper, so the handler is
        // bound before any message is sent.
        mRenderHandler = new Handler(mRenderThread.getLooper()){
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what){
                    case kMsgSetupGL:
                        handleSetupGL();
                        break;
                    case kMsgReleaseGL:
                        handleRelease();
                        // The looper quits right after release, so any message queued after
                        // destroy is not handled.
                        getLooper().quit();
                        break;
                    case kMsgAddRenderSurface: {
                        SurfaceInfo surfaceInfo = (SurfaceInfo) msg.obj;
                        handleAddRenderSurface(surfaceInfo);
                        break;
                    }
                    case kMsgRemoveRenderSurface: {
                        SurfaceInfo surfaceInfo = (SurfaceInfo) msg.obj;
                        handleRemoveRenderSurface(surfaceInfo);
                        break;
                    }
                    case kMsgScreenshot:{
                        handleScreenshot((HYRDefine.OnScreenshotListener)msg.obj);
                        break;
                    }
                    case kMsgSetupGifEncoder:{
                        GifExportConfig exportConfig = (GifExportConfig)msg.obj;
                        handleSetupGifEncoder(exportConfig);
                        break;
                    }
                    case kMsgStopGifEncoder:{
                        handleStopGifEncoder((Boolean)msg.obj);
                        break;
                    }
                    case kMsgSetMosaicInfo:{
                        MosaicInfo mosaicInfo = (MosaicInfo) msg.obj;
                        handleMosaicInfo(mosaicInfo);
                        break;
                    }
                    case kMsgEnableEnhance:{
                        Boolean enhance = (Boolean) msg.obj;
                        handleEnableEnhance(enhance);
                        break;
                    }
                    case kMsgStartDoFrame:{
                        handleStartDoFrame();
                        break;
                    }
                    case kMsgResetEnhanceInfo:{
                        String modelName = (String)msg.obj;
                        handleResetEnhanceInfo(modelName);
                        break;
                    }
                }
            }
        };

        // The queue is handled in order, so every later message sees mEglCore already created, or
        // null if creation failed.
        mRenderHandler.sendEmptyMessage(kMsgSetupGL);
    }

    /**
     * The incoming info is released after being handed to the mosaic store, even when that store
     * is already gone.
     */
    private void handleMosaicInfo(MosaicInfo mosaicInfo){
        if (mRenderMosaic != null) {
            mRenderMosaic.addMosaicInfo(mosaicInfo);
        }
        mosaicInfo.release();
    }

    private void handleEnableEnhance(Boolean enable){
        Iterator<RenderTarget> iterator = mEGLRenderTargets.values().iterator();
        while (iterator.hasNext())
        {
            RenderTarget target = iterator.next();
            if(target.renderer != null){
                target.renderer.enableEnhance(enable);
            }
        }
    }

    /**
     * Ends any running export, passing cancel to finish, and turns gif mode off; safe to call when
     * no encoder exists.
     */
    private void handleStopGifEncoder(boolean cancel){
        HyCodecLogger.info(TAG, "handleStopGifEncoder force:" + cancel + ", mEnableGifMode:" + mEnableGifMode);
        if (mGIFEncoder != null) {
            mGIFEncoder.finish(cancel);
            mGIFEncoder = null;
        }
        mEnableGifMode = false;
    }

    /**
     * Replaces any export in progress with a new encoder sized from the current config size. Its
     * callbacks send completion, progress and error to the export listener.
     */
    private void handleSetupGifEncoder(GifExportConfig exportConfig){
        HyCodecLogger.info(TAG, "handleSetupGifEncoder config:" + exportConfig);

        mGifExportListener = exportConfig.mGIFListener;

        GIFEncoder.OnGifEncoderListener listener = new GIFEncoder.OnGifEncoderListener() {
            @Override
            public void onError(int code) {
                HyCodecLogger.info(TAG,"onGifEncoderError " + code+ "");
                if (mGifExportListener != null) {
                    mGifExportListener.errorCallback(HYRGIFExportListener.ExportResult.DecodingError);
                }

                // On an encoder error the export is stopped on the render thread with cancel set.
                if (mRenderHandler != null) {
                    Message msg = mRenderHandler.obtainMessage(kMsgStopGifEncoder, Boolean.TRUE);
                    mRenderHandler.sendMessage(msg);
                }
            }

            @Override
            public void onFinish(String path) {
                HyCodecLogger.info(TAG,"onGifEncoderFinished");
                if (mGifExportListener != null) {
                    mGifExportListener.completeCallback(path);
                }
                if (mRenderHandler != null) {
                    // After a normal finish the state is cleared on the render thread, so it does
                    // not change while a frame is being drawn there.
                    mRenderHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            mEnableGifMode = false;
                            mGIFEncoder = null;
                        }
                    });
                }
            }

            @Override
            public void onProgress(float progress) {
                HyCodecLogger.info(TAG,"onGifEncoderProcess " + progress+ "");
                if (mGifExportListener != null) {
                    mGifExportListener.progressCallback(progress);
                }
            }
        };

        // Any export still running is cancelled before the new encoder takes its place.
        handleStopGifEncoder(true);
        mGIFEncoder = new GIFEncoder(TAG, listener, exportConfig, mConfig.width, mConfig.height, 1);
        mEnableGifMode = true;
    }

    /**
     * Copies a new config into mConfig, queueing an enhance toggle to every renderer when the flag
     * changes, except on first configuration.
     */
    private int updateConfig(RenderConfig config) {
        HyCodecLogger.info(TAG, "update config " + mConfig + " to " + config);

        // While either size is still 0 (nothing configured or drawn yet) the config is copied with
        // no enhance message, since no target needs updating. For example, a first call with width
        // 0 only copies.
        if ((mConfig.width == 0 || mConfig.height == 0)) {
            mConfig.update(config);
            return 0;
        }

        // With a known size, for example 1280x720, switching enhance from false to true queues one
        // message, and then the new values are copied.
        if (mConfig.enhanceEnabled != config.enhanceEnabled) {
            if(mRenderHandler != null){
                mRenderHandler.sendMessage(mRenderHandler.obtainMessage(kMsgEnableEnhance, Boolean.valueOf(config.enhanceEnabled)));
            }
        }

        mConfig.update(config);
        return 0;
    }

    /**
     * Applies each key in iteration order. Most keys are turned into render thread messages, and
     * listener keys are stored directly, with a null listener ignored so a listener cannot be
     * cleared this way. Unknown keys are ignored.
     */
    private int checkAttributes(RenderAttributes attributes) {
        Iterator<String> it = attributes.keys().iterator();
        while (it.hasNext()) {
            String propKey = it.next();
            switch (propKey) {
                case "attr_obj_addRenderSurface": {
                    if (mRenderHandler == null)
                        break;
                    SurfaceInfo i = (SurfaceInfo) attributes.getObject(propKey);
                    HyCodecLogger.info(TAG, "addRenderSurface:" + i);
                    if (mRenderHandler != null) {
                        Message msg = mRenderHandler.obtainMessage(kMsgAddRenderSurface, i);
                        mRenderHandler.sendMessage(msg);
                    }
                    break;
                }
                // The only key that blocks the caller: it marks the target removed right away on
                // this thread, then waits for the render thread to free it.
                case "attr_obj_removeRenderSurface":{
                    SurfaceInfo i = (SurfaceInfo)attributes.getObject(propKey);

                    if (i == null) {
                        break;
                    }
                    Map<Object,RenderTarget> targets = mEGLRenderTargets;
                    if (i.surface != null && targets != null) {
                        RenderTarget tg = targets.get(i.surface);
                        if(tg != null){
                            // Marking the target here stops handleDrawFrame from drawing into it
                            // while the remove message is still queued.
                            tg.isRemoved = true;
                            HyCodecLogger.info(TAG, "removeOutputSurface enter permit:" + mRemoveSurfaceSem.availablePermits() + " suf:" + i + " compare with:" + tg.surfaceInfo);
                        }
                        if(mRenderHandler != null) {
                            mRemoveSurfaceSem.drainPermits();
                            Message msg = mRenderHandler.obtainMessage(kMsgRemoveRenderSurface, i);
                            mRenderHandler.sendMessage(msg);
                            // wait for the render thread to release the surface
                            try {
                                // Blocks the calling thread until the render thread handles the
                                // remove message and releases a permit, or until 2 seconds pass.
                                // The boolean result is ignored, so on timeout the caller goes on
                                // while the surface may still be in use. Each remove and each
                                // release hands out one permit; permits left over from earlier
                                // calls are drained before the message is sent.
                                mRemoveSurfaceSem.tryAcquire(2, TimeUnit.SECONDS);
                            } catch (InterruptedException e) {
                                Thread.currentThread().interrupt();
                                e.printStackTrace();
                                HyCodecLogger.error(TAG,HyCodecLogger.getStackTraceString(e));
                            }
                        }
                    }
                    HyCodecLogger.info(TAG,"removeOutputSurface leave permit:" + mRemoveSurfaceSem.availablePermits()  + " suf:" + i);
                    break;
                }
                // Stores the angle and requests a repaint so the next frame applies it even if it
                // is not a key frame.
                case "attr_float_rotateAngle": {
                    mTransAngle = attributes.getFloat(propKey);
                    HyCodecLogger.info(TAG, "setRotate:" + mTransAngle);
                    mNeedRepaint = true;
                    break;
                }
                case "attr_uint32_enableScreenshotOpt":{
                    mScreenShotPriority = attributes.getInt(propKey);
                    HyCodecLogger.info(TAG, "setScreenshotPriority:" + mScreenShotPriority);
                    break;
                }
                case "attr_obj_startScreenshot": {
                    HYRDefine.OnScreenshotListener listener = (HYRDefine.OnScreenshotListener) attributes.getObject(propKey);
                    HyCodecLogger.info(TAG, "getScreenshot listener:" + listener);

                    if (mRenderHandler != null && listener != null) {
                        Message msg = mRenderHandler.obtainMessage(kMsgScreenshot, listener);
                        mRenderHandler.sendMessage(msg);
                    }
                    break;
                }
                case "attr_obj_startGIFExport": {
                    GifExportConfig exportConfig = (GifExportConfig) attributes.getObject(propKey);
                    HyCodecLogger.info(TAG, "startExportGIF");
                    if (exportConfig != null && mRenderHandler != null) {
                        Message msg = mRenderHandler.obtainMessage(kMsgSetupGifEncoder, exportConfig);
                        mRenderHandler.sendMessage(msg);
                    }
                    break;
                }
                case "attr_uint32_stopGIFExport": {
                    boolean force = false;
                    int value = attributes.getInt(propKey);
                    // Any value above 0 sends cancel as false, so the export is finished; 0 or
                    // below sends cancel as true. For example, a value of 1 finishes the GIF
                    // normally.
                    if (value > 0) {
                        force = true;
                    }
                    HyCodecLogger.info(TAG, "stopExportGIF isEOS:" + force);
                    if (mRenderHandler != null) {
                        Message msg = mRenderHandler.obtainMessage(kMsgStopGifEncoder, Boolean.valueOf(!force));
                        mRenderHandler.sendMessage(msg);
                    }
                    break;
                }
                case "attr_obj_addRenderMosaicInfo": {
                    MosaicInfo mosaicInfo = (MosaicInfo) attributes.getObject(propKey);
                    if (mosaicInfo != null && mRenderHandler != null) {
                        mRenderHandler.sendMessage(mRenderHandler.obtainMessage(kMsgSetMosaicInfo, mosaicInfo));
                    }
                    break;
                }
                case "attr_obj_setDoFrameListener":{
                    HYRDefine.OnDoFrameListener listener = (HYRDefine.OnDoFrameListener) attributes.getObject(propKey);
                    HyCodecLogger.info(TAG, "setOnDoFrameListener listener:" + listener);

                    if (listener != null) {
                        mFrameCallListener = listener;
                    }
                    break;
                }
                // The model name is stored only when the handler exists, then sent to every
                // current renderer; handleAddRenderSurface uses the stored name for later
                // surfaces.
                case "attr_uint32_resetEnhanceModelInfo":{
                    if(mRenderHandler != null){
                        mModelName = attributes.getString(propKey);
                        HyCodecLogger.info(TAG, "resetEnhanceInfo modelName:" + mModelName);
                        mRenderHandler.sendMessage(mRenderHandler.obtainMessage(kMsgResetEnhanceInfo,mModelName));
                    }
                    break;
                }
                case "attr_obj_setEnhanceListener":{
                    HYRDefine.OnVideoEnhanceListener listener = (HYRDefine.OnVideoEnhanceListener) attributes.getObject(propKey);
                    HyCodecLogger.info(TAG, "setEnhanceListener listener:" + listener);

                    if (listener != null) {
                        mEnhanceListener = listener;
                    }
                    break;
                }
                case "attr_obj_setVideoSizeListener":{
                    HYRDefine.OnVideoSizeListener listener = (HYRDefine.OnVideoSizeListener) attributes.getObject(propKey);
                    HyCodecLogger.info(TAG, "setVideoSizeListener listener:" + listener);

                    if (listener != null) {
                        mSizeListener = listener;
                    }
                    break;
                }
            }
        }
        return 0;
    }

    /**
     * No output keys are defined, so every key returns null.
     */
    private Object getOutAttribute(String key) {
        switch (key) {
            default:
                return null;
        }
    }

    /**
     * Tracks the frame size and notifies only when it changes: 1280x720 followed by 1920x1080
     * calls the listener once, and further 1920x1080 frames do not.
     */
    private void onVideoSizeChangedIfNeed(int w, int h) {
        if ((mConfig.width != w)||(mConfig.height != h)) {
            HyCodecLogger.info(TAG, "onVideoSizeChanged oW:" + mConfig.width + " oH:" + mConfig.height + " nW:" + w + " nH:" + h);
            mConfig.width = w;
            mConfig.height = h;

            if (mSizeListener != null) {
                mSizeListener.onVideoSizeChanged(w,h);
            }
        }
    }

    /**
     * Creates the EGL core on the render thread. On failure mEglCore stays null, so a later
     * handleAddRenderSurface fails inside its own try and is logged.
     */
    private void handleSetupGL() {
        HyCodecLogger.info(TAG, "handleSetupGL");

        try {
            mEglCore = new EglCore(null, 2);
        } catch (Exception e) {
            HyCodecLogger.info(TAG,"handleSetupEGL caught exception:" + HyCodecLogger.getStackTraceString(e));
        }
    }

    public String version() {
        return "HYCodec RawData Render v1.0";
    }

    public String id()
    {
        String s = ""+this;
        if(s.indexOf("@")>=0){
            return s.substring(s.indexOf("@"));
        }
        return "@"+this.hashCode();
    }

    /**
     * Runs once per vsync but acts only every five seconds: it logs the counters, and if no full
     * draw happened in a completed window it sends onRenderStop once, then resets the counters.
     */
    private void renderStatistic() {
        if(System.currentTimeMillis() - mLastLogTime >= 5000){
            HyCodecLogger.info(TAG,"renderStatistic count:"+mDrawCount+ " total:" + mTotalCount+ " isRenderStop:" + mIsRenderStop + " tgt:"+mEGLRenderTargets.size());

            // mLastLogTime is 0 only on the first call, whose window never started, so a quiet
            // start does not report a stop.
            if (mDrawCount == 0 && mLastLogTime != 0 && !mIsRenderStop) {
                if (mRenderListener != null) {
                    mRenderListener.onRenderStop();
                }
                mIsRenderStop = true;
            }
            mLastLogTime = System.currentTimeMillis();
            mDrawCount = 0;
            mTotalCount = 0;
        }
    }

    /**
     * Sends onRenderStart and the current size on the first full draw after an add or reset, and
     * again after a stop, but only while at least one target exists.
     */
    private void renderStartIfNeed() {
        if ((!mIsFirstRender || mIsRenderStop) && mEGLRenderTargets.size() > 0) {
            HyCodecLogger.info(TAG,"onRenderStart");
            if (mRenderListener != null) {
                mRenderListener.onRenderStart();
            }

            if (mSizeListener != null) {
                mSizeListener.onVideoSizeChanged(mConfig.width, mConfig.height);
            }

            mIsFirstRender = true;
            mIsRenderStop = false;
        }
    }

    /**
     * Runs on the render thread. Every early exit, missing renderer or exception still calls the
     * listener with null, so the caller always gets an answer.
     */
    private void  handleScreenshot(HYRDefine.OnScreenshotListener listener)
    {
        if(mConfig.width==0 || mConfig.height==0){
            HyCodecLogger.info(TAG, "handleScreenshot w:" + mConfig.width + " h:" + mConfig.height);
            listener.onScreenshot(null);
            return;
        }

        try {
            if (mEGLRenderTarget != null && mEGLRenderTarget.renderer != null) {
                // A priority above 0 uses the ImageReader path on API 19 and later, and half the
                // width and height before that; for 1280x720 the older path asks for 640x360.
                if (mScreenShotPriority > 0) {
                    if (Build.VERSION.SDK_INT >= 19) {
                        mEGLRenderTarget.renderer.getScreenshotWithImageReader(mConfig.width, mConfig.height, listener, mEglCore);
                    } else {
                        mEGLRenderTarget.renderer.getScreenshot(mConfig.width / 2, mConfig.height / 2, listener);
                    }
                } else {
                    mEGLRenderTarget.renderer.getScreenshot(mConfig.width, mConfig.height, listener);
                }
            } else {
                listener.onScreenshot(null);
            }
        }catch (Exception e){
            HyCodecLogger.infoFormat(TAG,"handleScreenshot exception:",HyCodecLogger.getStackTraceString(e));
            listener.onScreenshot(null);
        }
    }

    /**
     * Registers the frame callback only when it is not already registered.
     */
    private void handleStartDoFrame(){
        if (!misHandling) {
            Choreographer.getInstance().postFrameCallback(this);
            misHandling = true;
        }
    }

    /**
     * Passes the new model name to the renderer of every current target.
     */
    private void handleResetEnhanceInfo(String value){
        HyCodecLogger.info(TAG, "handleResetEnhanceInfo model:" + value);
        Iterator<RenderTarget> iterator = mEGLRenderTargets.values().iterator();
        while (iterator.hasNext())
        {
            RenderTarget target = iterator.next();
            if(target.renderer != null){
                target.renderer.resetEnhanceModel(value);
            }
        }
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        if (mFrameCallListener != null) {
            mFrameCallListener.onDoFrameReady(frameTimeNanos);
        }
        mTotalCount++;

        renderStatistic();

        // A Choreographer callback fires only once per post, so reposting here keeps the per-frame
        // loop going.
        Choreographer.getInstance().postFrameCallback(this);
        misHandling = true;
    }
}
