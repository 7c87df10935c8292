/*
 * SurfaceRender draws decoded video frames from an offscreen input texture onto any number of
 * output surfaces, with optional enhancement, plugin filters, mosaic overlays, HDR parameters, GIF
 * export and screenshots. The constructor starts a dedicated HandlerThread and queues GL setup,
 * which creates the OffscreenSurface and hands its input Surface to the app. New frames then flow
 * from a SurfaceTexture callback, or from an enhanced-frame message, into handleFrameAvailable,
 * which fixes the timestamp and draws every live target. Public calls such as configure, setOpt,
 * render and destroy run on the caller's thread: they mostly store values or post kMsg messages,
 * while the handle* methods do the GL work on the render thread. destroy posts a release that
 * tears everything down and quits the looper, so nothing posted after it is handled.
 */
package com.dallevex.hyrender.renderer;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.SurfaceTexture;
import android.media.Image;
import android.media.ImageReader;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Process;
import android.view.Surface;

import com.dallevex.hyrender.HYRDefine;
import com.dallevex.hyrender.HYRGIFExportListener;
import com.dallevex.hyrender.HYRPluginFilter;
import com.dallevex.hyrender.IRender;
import com.dallevex.hyrender.common.GIFEncoder;
import com.dallevex.hyrender.common.RenderMosaicInfo;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import app.core.RenderContext;
import app.core.GlUtil;
import app.core.EglSurface;
import app.core.HyCodecLogger;
import app.core.RenderAttributes;
import app.core.RenderConfig;
import app.core.FitSize;
import app.core.EnhanceStats;
import app.core.GifExportConfig;
import app.core.HdrConfig;
import app.core.MosaicInfo;
import app.core.RenderFrame;
import app.core.SurfaceInfo;
import app.core.PluginFilterCenter;
import app.core.PtsPair;
import app.core.PtsPairMap;
import app.core.RenderStatistic;

/**
 * The render state is shared between the caller's thread and the render thread. mConfig, the
 * listeners, mTransAngle and mHDRConfig are written directly by configure/setOpt, while GL
 * objects, mRenderTargets membership and the transforms are changed inside message handlers.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class SurfaceRender implements IRender {

    /**
     * Message codes for mRenderHandler. Each value is dispatched by the switch in
     * setupRenderThread, and a code with no case there is ignored.
     */
    public final static int kMsgSetupGL = 1;
    public final static int kMsgReleaseGL = 2;
    public final static int kMsgAddRenderSurface = 3;
    public final static int kMsgRemoveRenderSurface = 4;
    public final static int kMsgUpdateVideoSize = 5;
    public final static int kMsgScreenshot = 6;
    public final static int kMsgSetupGifEncoder = 7;
    public final static int kMsgStopGifEncoder = 8;
    public final static int kMsgSetMosaicInfo = 9;
    public final static int kMsgOnFrameImage = 10;
    public final static int kMsgEnableEnhance = 11;
    public final static int kMsgSetupDupModeSurface = 12;
    public final static int kMsgSwitchDupModeSurface = 13;
    public final static int kMsgResetEnhanceInfo = 14;
    public final static int kMsgSetupMultiModeSurface = 15;
    public final static int kMsgSwitchMultiModeSurface = 16;

    /**
     * Capacity handed to PtsPairMap, which holds the render-pts to origin-pts pairs added through
     * attr_uint32_addOriginPts.
     */
    public final static int MAX_QUEUE_SIZE = 60;
    /**
     * Largest allowed gap, in ms, between a frame's texture timestamp and mOutsideVideoPts. For
     * example, with an outside pts of 10000 and a frame at 75000 the gap is 65000, so the frame is
     * drawn at 10000 instead.
     */
    public final static int ILLEGAL_TIMESTAMP_THREAD_MS = 60000;

    /**
     * Set to null at the end of handleRelease, which is why every poster checks it first; after
     * that, attribute changes that need the render thread are dropped.
     */
    public Handler mRenderHandler;
    public HandlerThread mRenderThread;
    /**
     * Built while the field initialises, using the '@' suffix of the default toString, so log
     * lines from several renderers can be told apart.
     */
    public final String TAG = "SurfaceRender" + id();

    /**
     * Pts pair of the frame last drawn by drawRenderTarget; screenshots look up mosaics at
     * mCurrentOriginPts.
     */
    public long mCurrentOriginPts = 0;
    public long mCurrentRenderPts;
    /**
     * Texture and target type last drawn, possibly a plugin filter's output. -1 means no target
     * has been drawn yet, and screenshots then fall back to the raw input texture.
     */
    public int mCurrentTextureId = -1;
    /**
     * Framebuffer and RGBA texture used to copy the input to 2D for plugin filters. They are
     * created lazily by drawExtTextureTo2D and reset to -1 by releaseFilterTexture.
     */
    public int mFrameBufferId = -1;
    public int m2DTextureId = -1;
    public int mCurrentTextureType = GLES11Ext.GL_TEXTURE_EXTERNAL_OES;
    //render config 渲染相关开关配置
    public final RenderConfig mConfig = new RenderConfig();
    /**
     * HDR tone-mapping values passed to every drawTexture call for targets and screenshots;
     * copyFrom updates them in place from setOpt.
     */
    public final HdrConfig mHDRConfig = new HdrConfig();
    public final RenderMosaicInfo mRenderMosaic = new RenderMosaicInfo();
    /**
     * Translates render pts to origin pts for filters, mosaics and the pts listener; handleRelease
     * sets it to null.
     */
    public PtsPairMap mPtsPairMap = new PtsPairMap(MAX_QUEUE_SIZE);
    /**
     * Last pts given through render(). It replaces illegal texture timestamps and is the pts used
     * when a newly added surface is redrawn.
     */
    public long mOutsideVideoPts = 0;
    /**
     * mSrcTransform is the latest texture matrix, mTransform is the working copy rebuilt for each
     * target with its rotation, and mDefaultTransform is the vertical-flip matrix used for non-OES
     * input.
     */
    public float[] mDefaultTransform;
    public float[] mTransform;
    public float[] mSrcTransform;
    /**
     * A non-zero angle makes updateDisplayRegion rotate every target by this many degrees,
     * overriding its screen-mode decision.
     */
    public float mTransAngle = 0;
    /**
     * Above 0 selects the ImageReader screenshot on KitKat and later, or a half-size readback
     * before it; 0 reads back at full video size.
     */
    public int mScreenShotPriority;
    public OffscreenSurface mOffscreenSurface;
    /**
     * Keyed by SurfaceInfo.surface, a Surface or SurfaceTexture. Adding the same surface again
     * replaces its context.
     */
    public final Map<Object, RenderContext> mRenderTargets = new HashMap<>();
    public HYRDefine.OnRenderListener mRenderListener;
    public HYRDefine.OnVideoSizeListener mSizeListener;
    public HYRDefine.OnVideoRenderedPtsListener mPtsListener;
    public HYRDefine.OnOffscreenSurfaceListener mOffscreenSurfaceListener;
    public HYRDefine.OnVideoEnhanceListener mEnhanceListener;
    /**
     * True once plugin filters have received onSurfaceCreated. It is cleared when the last target
     * is removed or on release, so filters are created again later.
     */
    public boolean mIsSurfaceCreated = false;
    public RenderStatistic mStatistic;

    /**
     * Frames drawn since the last attr_str_getStatistics read. attr_uint32_checkRenderStop treats
     * 0 as a stall.
     */
    public int mDrawCount = 0;

    //HYGIFExport
    public boolean mEnableGifMode = false;
    public HYRGIFExportListener mGifExportListener;
    public GIFEncoder mGIFEncoder;
    /**
     * mIsFirstRender stays false until renderStartIfNeed fires onRenderStart. mIsRenderStop is set
     * by the stall check so that the next frame fires it again. mHasDrawTexture decides whether a
     * newly added surface is redrawn with the last frame or just cleared.
     */
    public boolean mIsFirstRender = false;
    public boolean mIsRenderStop = false;
    public boolean mHasDrawTexture = false;
    /**
     * Starts with no permits. The render thread releases one when a removal is handled or the
     * offscreen surface is released, and removeRenderSurface waits on it.
     */
    public final Semaphore mRemoveSurfaceSem = new Semaphore(0);

    /**
     * The render thread and its GL setup message are started here, so setup is queued ahead of any
     * message that configure or setOpt posts later.
     */
    public SurfaceRender(HYRDefine.OnOffscreenSurfaceListener listener) {
        mOffscreenSurfaceListener = listener;
        setupRenderThread();
    }

    //---------------------------------------------------public methods---------------------------------------------------

    @Override
    public int configure(RenderConfig renderConfig, HYRDefine.OnRenderListener listener) {
        // The statistic object is created only on the first configure call, so it keeps reporting
        // to the listener passed then, while mRenderListener follows the latest call.
        mRenderListener = listener;
        if (mStatistic == null) {
            mStatistic = new RenderStatistic(listener);
        }
        return updateConfig(renderConfig);
    }

    @Override
    public int reset() {
        HyCodecLogger.info(TAG, "reset SurfaceRender");
        mIsFirstRender = false;
        mHasDrawTexture = false;
        return 0;
    }

    @Override
    public int destroy() {
        HyCodecLogger.info(TAG, "destroy SurfaceRender");
        if (mRenderHandler != null) {
            mRenderHandler.sendEmptyMessage(kMsgReleaseGL);
        } else {
            HyCodecLogger.error(TAG, "releaseRenderThread had been stop");
        }
        return 0;
    }

    public String version() {
        return "HYCodec Surface Render v1.0";
    }

    public String id() {
        String description = "" + this;
        int index = description.indexOf("@");
        return index >= 0 ? description.substring(index) : "@" + hashCode();
    }

    @Override
    public Object getOpt(String key) {
        return getOutAttribute(key);
    }

    @Override
    public int setOpt(RenderAttributes attr) {
        if (attr == null) {
            HyCodecLogger.error(TAG, "setOpt attr==null");
            return -102;
        }
        checkAttributes(attr);
        return 0;
    }

    @Override
    public int render(RenderFrame frame, HYRDefine.OnVideoRenderedPtsListener listener) {
        mOutsideVideoPts = frame.pts;
        mPtsListener = listener;
        return 0;
    }

    //---------------------------------------------------public methods---------------------------------------------------

    private void setupRenderThread() {
        HyCodecLogger.info(TAG,"setupRenderThread");
        // The looper runs at audio-urgent priority so frame callbacks and draws posted to it are
        // scheduled ahead of normal work.
        mRenderThread = new HandlerThread("SurfaceRender", Process.THREAD_PRIORITY_URGENT_AUDIO);
        mRenderThread.start();
        // The handler only logs; it does not restart the looper, so after an uncaught error no
        // further messages are handled. Errors are logged with their stack trace as well.
        mRenderThread.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                HyCodecLogger.info(TAG,"render thread uncaughtException");
                HyCodecLogger.info(TAG, "render thread fail:" + android.util.Log.getStackTraceString(e));
            }
        });
        // getLooper waits until the started thread has prepared its looper, so the handler can be
        // bound right after start.
        mRenderHandler = new Handler(mRenderThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case kMsgSetupGL:
                        handleSetupGL();
                        break;
                    case kMsgAddRenderSurface:
                        handleAddRenderSurface((SurfaceInfo) msg.obj);
                        break;
                    case kMsgRemoveRenderSurface:
                        handleRemoveRenderSurface((SurfaceInfo) msg.obj);
                        break;
                    case kMsgUpdateVideoSize:
                        handleUpdateVideoSize((RenderConfig) msg.obj);
                        break;
                    case kMsgReleaseGL:
                        handleRelease();
                        // Quitting right after handleRelease drops every message still queued,
                        // such as a pending add or screenshot.
                        getLooper().quit();
                        break;
                    case kMsgScreenshot:
                        handleScreenshot((HYRDefine.OnScreenshotListener) msg.obj);
                        break;
                    case kMsgSetupGifEncoder:
                        handleSetupGifEncoder((GifExportConfig) msg.obj);
                        break;
                    case kMsgStopGifEncoder:
                        handleStopGifEncoder((Boolean) msg.obj);
                        break;
                    case kMsgSetMosaicInfo:
                        handleMosaicInfo((MosaicInfo) msg.obj);
                        break;
                    case kMsgOnFrameImage:
                        handleFrameImage((VideoEnhance.FrameData2) msg.obj);
                        break;
                    case kMsgEnableEnhance:
                        handleEnableEnhance((Boolean) msg.obj);
                        break;
                    case kMsgSetupDupModeSurface:
                        handleSetupDupMode();
                        break;
                    case kMsgSwitchDupModeSurface:
                        handleSwitchRenderSurface();
                        break;
                    case kMsgResetEnhanceInfo:
                        handleResetEnhanceInfo((String) msg.obj);
                        break;
                    case kMsgSetupMultiModeSurface:
                        handleSetupMultiMode((Integer) msg.obj);
                        break;
                    case kMsgSwitchMultiModeSurface:
                        handleSwitchRenderSurface(((Integer) msg.obj).intValue());
                        break;
                }
            }
        };
        // Posted first on this handler, so the offscreen surface and transforms exist before any
        // other handler message runs.
        mRenderHandler.sendEmptyMessage(kMsgSetupGL);
    }

    /**
     * Runs on the render thread because it is the first message handled. It creates the GL-side
     * objects and the default texture matrix.
     */
    private void handleSetupGL () {
        HyCodecLogger.info(TAG,"handleSetupGL");

        initOffscreenSurface();

        mSrcTransform = new float[] {
                1.0f, 0.0f, 0.0f, 0.0f,
                0.0f, 1.0f, 0.0f, 0.0f,
                0.0f, 0.0f, 1.0f, 0.0f,
                0.0f, 0.0f, 0.0f, 1.0f
        };

        // Rotating 180 degrees about X and then translating by -1 in y maps a texture coordinate
        // (x, y) to (x, 1 - y). For example, v = 0.25 becomes 0.75, which flips the image
        // vertically.
        Matrix.rotateM(mSrcTransform, 0, 180, 1.0f, 0.f, 0.0f);
        Matrix.translateM(mSrcTransform, 0, 0, -1, 0);

        mTransform = new float[16];
        mDefaultTransform = new float[16];

        // Both matrices start as the flip matrix. Only mSrcTransform and mTransform are
        // overwritten later, so mDefaultTransform keeps this value.
        System.arraycopy(mSrcTransform, 0, mTransform, 0, 16);
        System.arraycopy(mSrcTransform, 0, mDefaultTransform, 0, 16);
    }

    /**
     * Allocates an RGBA 8-bit 2D texture of the given size, leaves it bound to GL_TEXTURE_2D and
     * returns its id; the caller must delete it. A GL context has to be current.
     */
    private int genTexture(int width, int height) {
        int[] textures = new int[1];
        //生成纹理
        GLES20.glGenTextures(1, textures, 0);
        //绑定纹理
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0]);
        //设置缩小过滤为线性过滤
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        //设置放大过滤为使用纹理中坐标最接近的若干个颜色，通过加权平均算法得到需要绘制的像素颜色
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        //设置环绕方向S，截取纹理坐标到[1/2n,1-1/2n]。将导致永远不会与border融合
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        //设置环绕方向T，截取纹理坐标到[1/2n,1-1/2n]。将导致永远不会与border融合
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        // Passing null data reserves the storage without uploading pixels, since the texture is
        // used as a render target.
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0,
                GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
        return textures[0];
    }

    /**
     * Runs from handleSetupGL. Besides the raw input listener, it wires enhanced frames back to
     * the render thread and forwards enhance events to whatever listener is set at the time of
     * each event.
     */
    private void initOffscreenSurface() {
        //创建OffscreenSurface，注册输入SurfaceTexture的onFrameAvailable回调，并把输入Surface上报给应用层
        HyCodecLogger.info(TAG,"initOffscreenSurface");
        mOffscreenSurface = new OffscreenSurface();
        try {
            mOffscreenSurface.mInputSurfaceTexture.setOnFrameAvailableListener(new SurfaceTexture.OnFrameAvailableListener() {
                @Override
                public void onFrameAvailable(SurfaceTexture surfaceTexture) {
                    try {
                        // A callback from a texture that is no longer the input texture is only
                        // logged.
                        if (surfaceTexture == mOffscreenSurface.mInputSurfaceTexture) {
                            // The frame is latched before the timestamp and transform are read,
                            // since both describe the latched image.
                            surfaceTexture.updateTexImage();

                            //增加输入帧计数
                            mOffscreenSurface.addInputFrame();

                            // When enhancement takes the frame, it is drawn later from
                            // kMsgOnFrameImage, and this frame is not drawn or counted in
                            // mDrawCount.
                            if (tryEnhance()) return;

                            if (mConfig.renderEnabled) {
                                renderStartIfNeed();
                                // SurfaceTexture timestamps are in nanoseconds; dividing by
                                // 1000000 gives ms, so 33366666 ns becomes 33 ms.
                                handleFrameAvailable(mOffscreenSurface.mInputSurfaceTexture.getTimestamp() / 1000000, mOffscreenSurface.getCurrentTextureId(), mOffscreenSurface.mTargetType);
                                mDrawCount++;
                            }
                        }
                        else {
                            HyCodecLogger.info(TAG,"onFrameAvailable surfaceTexture has changed");
                        }
                    }
                    catch (Exception e) {
                        HyCodecLogger.info(TAG,"onFrameAvailable exception = " + e.getMessage());
                        HyCodecLogger.info(TAG, HyCodecLogger.getStackTraceString(e));
                    }

                }
            });
            // The Surface reported here is the one producers render into. If creating or wiring
            // the offscreen surface throws, this report is skipped and the error is only logged.
            mOffscreenSurfaceListener.onOffscreenSurfaceCreated(mOffscreenSurface.getInputSurface());
        }
        catch (Throwable e) {
            HyCodecLogger.error(TAG, "initOffscreenSurface exception:" + e.getMessage());
            HyCodecLogger.error(TAG, android.util.Log.getStackTraceString(e));
        }
        //增强后的帧交给渲染线程处理
        mOffscreenSurface.setOnFrameAvailableListener(new VideoEnhance.OnFrameAvailableListener() {
            @Override
            public void onFrameAvailable(VideoEnhance.FrameData2 image) {
                mRenderHandler.sendMessage(mRenderHandler.obtainMessage(kMsgOnFrameImage, image));
            }
        });
        mOffscreenSurface.setVideoEnhanceListener(new HYRDefine.OnVideoEnhanceListener() {
            @Override
            public void onVideoEnhanceSupport(boolean isSupport) {
                if (mEnhanceListener != null) {
                    mEnhanceListener.onVideoEnhanceSupport(isSupport);
                }
            }

            @Override
            public void onVideoEnhanceError(int code) {
                if (mEnhanceListener != null) {
                    mEnhanceListener.onVideoEnhanceError(code);
                }
            }

            @Override
            public void onVideoEnhanceUpdate(boolean isEnhance, EnhanceStats enhanceInfo) {
                if (mEnhanceListener != null) {
                    mEnhanceListener.onVideoEnhanceUpdate(isEnhance, enhanceInfo);
                }
            }
        });
    }

    private void handleSetupDupMode() {
        //创建双模式Surface，注册onFrameAvailable回调，并把Surface上报给应用层
        HyCodecLogger.info(TAG,"handleSetupDupMode");
        // Dup mode is set up from a kMsgSetupDupModeSurface message that updateConfig posts when
        // dupModeEnabled turns on; it needs the offscreen surface from GL setup.
        if (mOffscreenSurface == null) {
            HyCodecLogger.error(TAG,"handleSetupDupMode error, offscreenSurface is null");
            return;
        }

        try {
            //创建duomodeSurface
            mOffscreenSurface.setupDupModeSurface();

            mOffscreenSurface.getDupModeSurfaceTexture().setOnFrameAvailableListener(new SurfaceTexture.OnFrameAvailableListener() {
                @Override
                public void onFrameAvailable(SurfaceTexture surfaceTexture) {
                    try {
                        // The comparison uses the texture that getDupModeSurfaceTexture returns
                        // now, so callbacks from a texture it no longer returns are only logged.
                        SurfaceTexture currentDupModeSurface = mOffscreenSurface.getDupModeSurfaceTexture();
                        if (surfaceTexture == currentDupModeSurface) {
                            surfaceTexture.updateTexImage();

                            //增加输入帧计数
                            mOffscreenSurface.addInputFrame();

                            if (tryEnhance()) return;

                            if (mConfig.renderEnabled) {
                                renderStartIfNeed();
                                handleFrameAvailable(currentDupModeSurface.getTimestamp() / 1000000, mOffscreenSurface.getCurrentTextureId(), mOffscreenSurface.mTargetType);
                                mDrawCount++;
                            }
                        }
                        else {
                            HyCodecLogger.info(TAG,"onFrameAvailable surfaceTexture has changed");
                        }
                    }
                    catch (Exception e) {
                        HyCodecLogger.info(TAG,"onFrameAvailable exception = " + e.getMessage());
                        HyCodecLogger.info(TAG, HyCodecLogger.getStackTraceString(e));
                    }
                }
            });
            // The dup-mode Surface goes to mOffscreenSurfaceListener, which setOpt may have
            // replaced since the first report.
            mOffscreenSurfaceListener.onDupModeOffSurfaceCreated(mOffscreenSurface.getDupModeSurface());
        } catch (Throwable e) {
            HyCodecLogger.error(TAG, "handleSetupDupMode exception:" + e.getMessage());
            HyCodecLogger.error(TAG, android.util.Log.getStackTraceString(e));
        }

    }

    /**
     * count comes from config.multiModeIndex in updateConfig. One listener is registered on each
     * texture returned after setup.
     */
    private void handleSetupMultiMode(final int count) {
        //创建多模式Surface，注册各SurfaceTexture的onFrameAvailable回调，并把Surface上报给应用层
        if (mOffscreenSurface == null) {
            HyCodecLogger.info(TAG,"handleSetupMultiMode fail, offscreenSurface is null");
            return;
        }

        try {
            //创建MultiModeSurface
            mOffscreenSurface.setupMultiModeSurface(count);

            for(final SurfaceTexture cur_surface : mOffscreenSurface.getMultiModeSurfaceTexture()) {
                cur_surface.setOnFrameAvailableListener(new SurfaceTexture.OnFrameAvailableListener() {
                    @Override
                    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
                        try {
                            // Every registered multi-mode texture is consumed, but only the active
                            // one is drawn; a texture that is no longer listed is skipped.
                            if (mOffscreenSurface.getMultiModeSurfaceItem(surfaceTexture) != null) {
                                surfaceTexture.updateTexImage();
                                // Frames from an inactive texture are latched but not counted,
                                // enhanced or drawn.
                                if (surfaceTexture != mOffscreenSurface.getCurrentSurfaceTexture()) return;

                                //增加输入帧计数
                                mOffscreenSurface.addInputFrame();

                                if (tryEnhance()) return;

                                if (mConfig.renderEnabled) {
                                    renderStartIfNeed();
                                    handleFrameAvailable(surfaceTexture.getTimestamp() / 1000000, mOffscreenSurface.getCurrentTextureId(), mOffscreenSurface.mTargetType);
                                    mDrawCount++;
                                }
                            }
                            else {
                                HyCodecLogger.info(TAG,"multimode onFrameAvailable surfaceTexture has changed");
                            }
                        }
                        catch (Exception e) {
                            HyCodecLogger.info(TAG,"multimode onFrameAvailable exception = " + e.getMessage());
                            HyCodecLogger.info(TAG, "multimode onFrameAvailable: " + HyCodecLogger.getStackTraceString(e));
                        }
                    }
                });
            }

            mOffscreenSurfaceListener.onMultiModeOffSurfaceCreated(mOffscreenSurface.getMultiModeSurface());
        } catch (Throwable e) {
            HyCodecLogger.error(TAG, "handleSetupMultiMode exception:" + e.getMessage());
            HyCodecLogger.error(TAG, "handleSetupMultiMode fail:" + android.util.Log.getStackTraceString(e));
        }

    }

    /**
     * Enhancement is tried only when the frame is not flipped and checkEnableEnhance reports it
     * enabled. The result is true only if drawEnhance accepted the frame; on false the caller
     * draws the raw texture.
     */
    private boolean tryEnhance() {
        boolean ret = false;

        if (!mConfig.flipFlag && mOffscreenSurface.checkEnableEnhance()) {
            ret = true;
        }

        if (ret) {
            // The timestamp comes from the active input texture, which is the one that delivered
            // the frame.
            ret = mOffscreenSurface.drawEnhance(mOffscreenSurface.getCurrentSurfaceTexture().getTimestamp());
        }

        return ret;
    }

    private void handleEnableEnhance(Boolean enable) {
        HyCodecLogger.info(TAG, "handleEnableEnhance " + enable);
        // Posted by updateConfig when enhanceEnabled changes; this needs mOffscreenSurface to
        // exist.
        mOffscreenSurface.enableEnhance(enable);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void handleFrameImage (VideoEnhance.FrameData2 image) {
        if (!mConfig.renderEnabled) return;

        if (mOffscreenSurface != null) {
            mOffscreenSurface.enhance(image);
        }
        else {
            return;
        }

        renderStartIfNeed();
        handleFrameAvailable(image.timestampNs / 1000000, image.textureId, image.textureTarget);
        mDrawCount++;
    }

    private void renderStartIfNeed() {
        // Fires only when at least one target exists, and either no frame has started rendering
        // since reset or add, or the stall check has marked rendering stopped; the size listener
        // is told the current video size at the same moment.
        if ((!mIsFirstRender || mIsRenderStop) && mRenderTargets.size() > 0) {
            HyCodecLogger.info(TAG,"onRenderStart");
            if (mRenderListener != null) mRenderListener.onRenderStart();
            if (mSizeListener != null) mSizeListener.onVideoSizeChanged(mConfig.width, mConfig.height);
            mIsFirstRender = true;
            mIsRenderStop = false;
            mHasDrawTexture = true;
        }
    }

    /**
     * Shared draw path for every frame source. It refreshes the texture matrix, corrects the pts,
     * feeds the GIF encoder, draws each live target, and then notifies the pts listener, the
     * statistics and the offscreen surface.
     */
    private void handleFrameAvailable(long renderPts, int textureId, int targetType) {
        //判断输入纹理类型
        if (targetType == GLES11Ext.GL_TEXTURE_EXTERNAL_OES) {
            float[] transform = new float[16];
            // The matrix comes from the currently active input texture, which also fixes the crop
            // and orientation of dup and multi-mode inputs.
            mOffscreenSurface.getCurrentSurfaceTexture().getTransformMatrix(transform);
            //如果纹理变换矩阵有变化，则更新输入纹理变换矩阵，并更新各渲染窗口中的点阵
            if (!Arrays.equals(mSrcTransform, transform)) {
                System.arraycopy(transform, 0, mSrcTransform, 0, 16);
                System.arraycopy(mSrcTransform, 0, mTransform, 0, 16);
                updateDisplayRegions();
            }
        }
        else if (!Arrays.equals(mSrcTransform, mDefaultTransform)) {
            System.arraycopy(mDefaultTransform, 0, mSrcTransform, 0, 16);
            System.arraycopy(mSrcTransform, 0, mTransform, 0, 16);
            updateDisplayRegions();
        }

        //渲染时间戳变化的容错处理
        boolean isIllegalTimestamp = renderPts <= 0 || Math.abs(renderPts - mOutsideVideoPts) > ILLEGAL_TIMESTAMP_THREAD_MS;
        if (isIllegalTimestamp) {
            //时间戳不正常时使用外部传入的视频时间戳
            renderPts = mOutsideVideoPts;
        }

        // The GIF receives the raw input texture with mSrcTransform, before any plugin filter or
        // target rotation.
        exportTextureToGif(renderPts);

        // The origin pts is looked up once, so every target and the pts listener see the same
        // pair.
        long originPts = mPtsPairMap.getOriginPts(renderPts);
        for (RenderContext target : mRenderTargets.values()) {
            // isRemoved is set on the caller's thread before the removal message, so a frame drawn
            // while that message is queued skips the target.
            if (target.isRemoved) {
                continue;
            }

            drawRenderTarget(target, renderPts, originPts, textureId, targetType);
            if (mRenderListener != null) {
                mRenderListener.onRenderingInfo(renderPts, target.x, target.y, target.width, target.height);
            }
        }

        if (mPtsListener != null) {
            mPtsListener.onVideoRenderedPtsChanged(renderPts, originPts);
        }

        //上报统计
        if (mStatistic != null) {
            mStatistic.report(false);
        }

        if (mOffscreenSurface != null) {
            mOffscreenSurface.onRenderedPtsChanged(renderPts);
        }
    }

    /**
     * The semaphore permit wakes a caller blocked in removeRenderSurface even though its removal
     * message will be discarded by the quit; onRenderDestroy is sent last.
     */
    private void releaseOffscreenSurface() {
        //release EGLSurfaces and GL objects
        mOffscreenSurface.release();
        mRemoveSurfaceSem.release();
        if (mRenderListener != null) {
            mRenderListener.onRenderDestroy();
        }
        HyCodecLogger.info(TAG,"releaseOffscreenSurface permit:" + mRemoveSurfaceSem.availablePermits());
    }

    /**
     * Each call overwrites the shared mTransform, so after the loop it holds the last target's
     * matrix. drawRenderTarget recomputes it for its own target before drawing.
     */
    private void updateDisplayRegions () {
        for (RenderContext target : mRenderTargets.values()) {
            if (target.isRemoved) {
                continue;
            }
            updateDisplayRegion(target);
        }
    }

    /**
     * 根据视频宽高、渲染目标宽高与旋转角度计算渲染目标的显示区域，需要旋转时同时更新纹理变换矩阵
     *
     * @param target 渲染目标
     */
    private void updateDisplayRegion (RenderContext target) {
        FitSize fit;
        // screenMode 2 always swaps. screenMode 1 swaps only when the video and the surface differ
        // in orientation, so a 1920x1080 video on a 1080x1920 surface swaps but on a 1280x720
        // surface does not.
        boolean isPortraitInLandscapeOut = (target.surfaceInfo.screenMode == 2);
        boolean isLandscapeInPortraitOut = (target.surfaceInfo.screenMode == 1) && ((mConfig.width < mConfig.height) != (target.surfaceInfo.width < target.surfaceInfo.height));
        boolean needSwap = isPortraitInLandscapeOut || isLandscapeInPortraitOut;
        //设置了旋转角度时按该角度旋转
        if (Math.abs(mTransAngle - 0) > 0.001f) {
            needSwap = true;
            target.surfaceInfo.scaleMode = 0;
            target.surfaceInfo.rotateDegree = (int) mTransAngle;
        }

        if (!needSwap) {
            //不需要旋转，按视频宽高适配
            fit = FitSize.calcFitSize(mConfig.width, mConfig.height, target.surfaceInfo.width, target.surfaceInfo.height, target.surfaceInfo.scaleMode);
            // Resetting mTransform to the source matrix removes any rotation that another target
            // left in it.
            System.arraycopy(mSrcTransform, 0, mTransform, 0, 16);
        }
        else {
            // Any rotateDegree other than 0 or 180 swaps the video dimensions, so a 1920x1080
            // video at 90 degrees is fitted as 1080x1920.
            if (target.surfaceInfo.rotateDegree == 0 || target.surfaceInfo.rotateDegree == 180) {
                //旋转0或180度时宽高不变
                fit = FitSize.calcFitSize(mConfig.width, mConfig.height, target.surfaceInfo.width, target.surfaceInfo.height, target.surfaceInfo.scaleMode);
            }
            else {
                //旋转90或270度时交换视频宽高
                fit = FitSize.calcFitSize(mConfig.height, mConfig.width, target.surfaceInfo.width, target.surfaceInfo.height, target.surfaceInfo.scaleMode);
            }

            // The rotation is applied about the texture centre (0.5, 0.5). It starts from
            // mSrcTransform each time, so repeated calls do not add up.
            Matrix.translateM(mTransform, 0, mSrcTransform, 0, 0.5f, 0.5f, 0);
            Matrix.rotateM(mTransform, 0, target.surfaceInfo.rotateDegree, 0.0f, 0.0f, 1.0f);
            Matrix.translateM(mTransform, 0, -0.5f, -0.5f, 0);
        }
        // The fitted rectangle becomes the glViewport in drawRenderTarget.
        target.x = fit.x;
        target.y = fit.y;
        target.width = fit.width;
        target.height = fit.height;
    }

    private void handleScreenshot(HYRDefine.OnScreenshotListener listener) {
        // For example, a 1920x1080 video gives a full-size ImageReader capture on KitKat and
        // later, a 960x540 readback before KitKat when priority is set, and a 1920x1080 readback
        // when priority is 0; odd sizes round down, so 1081 becomes 540.
        if (mScreenShotPriority > 0 ) {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                getScreenshotWithImageReader(listener);
            }
            else {
                int width = mConfig.width / 2;
                int height = mConfig.height / 2;
                getScreenshot(listener, width, height);
            }

        }
        else {
            int width = mConfig.width;
            int height = mConfig.height;
            getScreenshot(listener, width, height);
        }
    }

    /**
     * Renders the current frame into a temporary framebuffer texture of the given size, reads it
     * back into a Bitmap, and calls the listener once, with null if any step threw.
     */
    private void getScreenshot (final HYRDefine.OnScreenshotListener listener, int width, int height) {

        HyCodecLogger.info(TAG, "getScreenshot w:" + width +" h:" + height);

        long startTime = System.currentTimeMillis();

        Bitmap bitmap = null;


        try {

            ByteBuffer byteBuffer = null;


            // Four bytes per RGBA pixel; 960x540 needs 2,073,600 bytes.
            long pixelSize =  width * height * 4;

            byteBuffer = ByteBuffer.allocateDirect((int)pixelSize);

            int[] frameBuffers = new int[1];
            GLES20.glGenFramebuffers(1, frameBuffers, 0);
            int textureId = genTexture(width, height);


            GLES20.glViewport(0, 0, width, height);

            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffers[0]);
            GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, textureId, 0);

            // The matrix is mSrcTransform times the flip, so texture y is mapped to 1 - y before
            // the source transform. glReadPixels returns the bottom row first.
            float[] matrix = new float[16];
            //绘制前沿X轴旋转180度并平移
            Matrix.rotateM(matrix, 0, mSrcTransform, 0, 180, 1.0f, 0.0f, 0.0f);
            Matrix.translateM(matrix,0, 0, -1, 0);

            boolean needMosaic = false;
            MosaicInfo info = null;

            needMosaic = mRenderMosaic.hasMosaicAt(mCurrentOriginPts);
            info = mRenderMosaic.getMosaicAt(mCurrentOriginPts);

            // When a frame has been drawn and a target exists, the last drawn texture is captured,
            // including plugin output; otherwise the raw input texture is used.
            if (mCurrentTextureId != -1 && mRenderTargets.size() > 0) {
                mOffscreenSurface.drawTexture(mCurrentTextureId, mCurrentTextureType, matrix,
                        -1, needMosaic,info != null ? info.positions : null, info != null ? info.sizes : null, info != null ? info.levels : null, mRenderMosaic.getMosaicTextureId(),
                        mConfig.flipFlag, mHDRConfig.toneMappingType, mHDRConfig.dstLuma, mHDRConfig.wpParam, mHDRConfig.gamma);
            }
            else {
                mOffscreenSurface.drawTexture(mOffscreenSurface.getCurrentTextureId(), mOffscreenSurface.mTargetType, matrix,
                        -1, needMosaic,info != null ? info.positions : null, info != null ? info.sizes : null, info != null ? info.levels : null, mRenderMosaic.getMosaicTextureId(),
                        mConfig.flipFlag, mHDRConfig.toneMappingType, mHDRConfig.dstLuma, mHDRConfig.wpParam, mHDRConfig.gamma);
            }

            if(info != null) {
                info.release();
            }

            GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, byteBuffer);


            // The framebuffer and texture are freed before the Bitmap is built, because the pixels
            // are already in byteBuffer.
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            GLES20.glDeleteFramebuffers(1, frameBuffers, 0);       //释放空间
            GLES20.glDeleteTextures(1, new int[]{textureId}, 0);

            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // The RGBA bytes from glReadPixels are copied as they are into the ARGB_8888 bitmap.
            bitmap.copyPixelsFromBuffer(byteBuffer);
            HyCodecLogger.info(TAG, "getScreenshot isSuccess width:" + bitmap.getWidth() + " height:" + bitmap.getHeight());
        } catch (Throwable e) {
            HyCodecLogger.error(TAG, "getScreenshot error throwable " + e.getMessage() );
        }

        long endTime = System.currentTimeMillis();
        HyCodecLogger.info(TAG, "getScreenshot delay:" + (endTime - startTime) );

        listener.onScreenshot(bitmap);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void getScreenshotWithImageReader(final HYRDefine.OnScreenshotListener listener) {
        HyCodecLogger.info(TAG, "getScreenshotWithImageReader");

        final long startTime = System.currentTimeMillis();

        ImageReader imageReader = null;
        EglSurface surface = null;
        try {
            // maxImages is 1 because only one frame is drawn into this reader.
            imageReader = ImageReader.newInstance(mConfig.width, mConfig.height, PixelFormat.RGBA_8888, 1);

            imageReader.setOnImageAvailableListener(new ImageReader.OnImageAvailableListener() {
                @Override
                public void onImageAvailable(ImageReader reader) {
                    try {
                        Image img = reader.acquireLatestImage();
                        HyCodecLogger.info(TAG, "getScreenshotWithImageReader onImageAvailable format:" + img.getFormat());
                        // get width and height
                        int width = img.getWidth();
                        int height = img.getHeight();
                        Image.Plane[] planes = img.getPlanes();
                        Image.Plane plane = planes[0];
                        ByteBuffer buffer = plane.getBuffer();
                        int pixelStride = plane.getPixelStride();
                        int rowStride = plane.getRowStride();
                        // Rows can be wider than the image. For example, width 1080 with
                        // pixelStride 4 and rowStride 4352 gives a padding of 32 bytes, so the
                        // bitmap is first built 1088 pixels wide and then cropped to 1080.
                        int rowPadding = rowStride - pixelStride * width;

                        // create bitmap
                        Bitmap bmp = Bitmap.createBitmap(width + rowPadding / pixelStride, height, Bitmap.Config.ARGB_8888);
                        bmp.copyPixelsFromBuffer(buffer);
                        if (rowPadding > 0) bmp = Bitmap.createBitmap(bmp, 0, 0, width, height);

                        // The padded columns are cropped, so the listener receives an image of the
                        // video width.
                        listener.onScreenshot(bmp);

                        final long endTime = System.currentTimeMillis();
                        HyCodecLogger.info(TAG, "getScreenshotWithImageReader delay:" + (endTime - startTime) );

                        img.close();
                    } catch (Throwable e) {
                        HyCodecLogger.error(TAG, "getScreenshotWithImageReader throwable " + e.getMessage());
                        listener.onScreenshot(null);
                    } finally {
                        // The reader is closed after its first image, whether reading succeeded or
                        // failed.
                        reader.close();
                    }
                }
            }, mRenderHandler);
            // The EGL surface shares mEglCore, so textures from the offscreen surface can be drawn
            // into it.
            surface = new EglSurface(mOffscreenSurface.mEglCore, imageReader.getSurface(), false);

            surface.makeCurrent();
            GLES20.glViewport(0, 0, mConfig.width, mConfig.height);

            boolean needMosaic = mRenderMosaic.hasMosaicAt(mCurrentOriginPts);
            MosaicInfo info = mRenderMosaic.getMosaicAt(mCurrentOriginPts);

            if (mCurrentTextureId != -1 && mRenderTargets.size() > 0) {
                // Unlike the glReadPixels path, mSrcTransform is used without the extra flip.
                mOffscreenSurface.drawTexture(mCurrentTextureId, mCurrentTextureType, mSrcTransform,
                        -1, needMosaic, info != null ? info.positions : null, info != null ? info.sizes : null, info != null ? info.levels : null, mRenderMosaic.getMosaicTextureId(),
                        mConfig.flipFlag, mHDRConfig.toneMappingType, mHDRConfig.dstLuma, mHDRConfig.wpParam, mHDRConfig.gamma);
            }
            else {
                mOffscreenSurface.drawTexture(mOffscreenSurface.getCurrentTextureId(), mOffscreenSurface.mTargetType, mSrcTransform,
                        -1, needMosaic, info != null ? info.positions : null, info != null ? info.sizes : null, info != null ? info.levels : null, mRenderMosaic.getMosaicTextureId(),
                        mConfig.flipFlag, mHDRConfig.toneMappingType, mHDRConfig.dstLuma, mHDRConfig.wpParam, mHDRConfig.gamma);
            }

            if(info != null) {
                info.release();
            }

            // swapBuffers queues the drawn frame to the ImageReader, which triggers
            // onImageAvailable. The surface is released right away, while the reader stays open
            // until that callback closes it.
            surface.swapBuffers();

            surface.release();
            surface = null;

        }  catch (Throwable e) {
            HyCodecLogger.error(TAG, "handleScreenshotWithImageReader error throwable " + e.getMessage() );
            if (surface != null) {
                surface.release();
            }
            if (imageReader != null) {
                imageReader.close();
            }
            listener.onScreenshot(null);
        }
    }


    /**
     * Runs on the render thread. The posted MosaicInfo is released here after addMosaicInfo, so
     * the sender must not reuse it after posting.
     */
    private void handleMosaicInfo(MosaicInfo mosaicInfo) {
        if(mRenderMosaic != null)
        {
            mRenderMosaic.addMosaicInfo(mosaicInfo);
        }
        mosaicInfo.release();
    }

    /**
     * Exceptions are logged so that a GIF encoder failure does not stop the frame from being
     * drawn.
     */
    private void exportTextureToGif(long pts) {
        try {
            if (mEnableGifMode && mGIFEncoder != null) {
                mGIFEncoder.addTexture(mOffscreenSurface.getCurrentTextureId(), mOffscreenSurface.mTargetType, mSrcTransform,
                        pts, mOffscreenSurface);
            }
        } catch (Exception e) {
            HyCodecLogger.error(TAG, "exportTextureToGif exception:" + HyCodecLogger.getStackTraceString(e));
        }
    }


    /**
     * Draws one target. It makes the target's EGL surface current, rebuilds its region and matrix,
     * optionally runs the plugin filters on a 2D copy, then clears, draws with any mosaic and HDR
     * values, and presents.
     */
    private void drawRenderTarget(RenderContext target, long renderPts, long originPts, int textureId, int targetType) {
        if (target == null) {
            HyCodecLogger.info(TAG,"drawRenderTarget target==null");
            return;
        }

        try {
            target.eglSurface.makeCurrent();

            // The shared matrix is rebuilt for this target first, so each target gets its own
            // rotation.
            updateDisplayRegion(target);
            float[] transformMatrix = mTransform;

            // The filter list is read on every draw, so filters registered while rendering take
            // effect on the next frame.
            ArrayList<HYRPluginFilter> list = PluginFilterCenter.getInstance().getPluginFilters();

            if (mConfig.pluginEnabled && list.size() > 0) {
                // Filters work on a 2D texture, so the input is first drawn through the target's
                // matrix into m2DTextureId. This is why the filters receive identity matrices.
                drawExtTextureTo2D(textureId, targetType, transformMatrix);

                long renderStartTime = System.currentTimeMillis();
                for (HYRPluginFilter filter : list) {
                    // Every filter is given m2DTextureId. The last filter that returns a positive
                    // id decides the drawn texture, so returns of 0 and 7 draw texture 7.
                    int filterTextureId = filter.onFilterCallback(renderPts, originPts, m2DTextureId, GlUtil.IDENTITY_MATRIX, GlUtil.IDENTITY_MATRIX, target.width, target.height);
                    if (filterTextureId > 0) {
                        textureId = filterTextureId;
                        targetType = GLES20.GL_TEXTURE_2D;

                    }
                }

                if(mStatistic != null) {
                    // Time spent in the filter loop, in ms, is recorded with the pts pair and the
                    // final texture id.
                    long pastTime = System.currentTimeMillis() - renderStartTime;
                    mStatistic.record(renderPts, originPts, textureId, pastTime);
                }
            }

            // Recorded for screenshots, which capture this texture as long as a target exists.
            mCurrentTextureId = textureId;
            mCurrentTextureType = targetType;

            // The whole surface is cleared before the viewport is narrowed, so the area outside
            // the fitted rectangle shows black.
            GLES20.glClearColor(0,0,0,1);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
            GLES20.glViewport(target.x, target.y, target.width, target.height);
            mCurrentRenderPts = renderPts;
            mCurrentOriginPts = originPts;

            boolean needMosaic = false;
            MosaicInfo info  = null;

            needMosaic = mRenderMosaic.hasMosaicAt(mCurrentOriginPts);
            info = mRenderMosaic.getMosaicAt(mCurrentOriginPts);
            // With no mosaic info, null arrays and mosaic texture -1 are passed while needMosaic
            // still carries hasMosaicAt's result.
            if(info != null)
            {
                mOffscreenSurface.drawTexture(textureId, targetType, transformMatrix,
                        -1, needMosaic, info.positions, info.sizes, info.levels, mRenderMosaic.getMosaicTextureId(),
                        mConfig.flipFlag, mHDRConfig.toneMappingType, mHDRConfig.dstLuma, mHDRConfig.wpParam, mHDRConfig.gamma);
                info.release();
            }
            else
            {
                mOffscreenSurface.drawTexture(textureId, targetType, transformMatrix,
                        -1, needMosaic, null, null, null, -1,
                        mConfig.flipFlag, mHDRConfig.toneMappingType, mHDRConfig.dstLuma, mHDRConfig.wpParam, mHDRConfig.gamma);
            }

            // Presents the frame on this target. An exception anywhere in the draw is logged, and
            // the loop in handleFrameAvailable goes on to the next target.
            target.eglSurface.swapBuffers();

        } catch (Exception e) {
            HyCodecLogger.error(TAG, "drawRenderTarget exception:" + e.getMessage());
            HyCodecLogger.error(TAG, HyCodecLogger.getStackTraceString(e));
        }
    }

    /**
     * Copies the given OES or 2D texture, through transformMatrix, into the lazily created
     * video-sized 2D texture, with mosaic, flip and HDR turned off.
     */
    private void drawExtTextureTo2D(int textureId, int targetType, float[] transformMatrix) {
        if (mFrameBufferId == -1) {
            int[] frameBuffers = new int[1];
            GLES20.glGenFramebuffers(1, frameBuffers, 0);
            mFrameBufferId = frameBuffers[0];
        }

        // The texture is attached only when it is created. The framebuffer keeps the attachment
        // until releaseFilterTexture frees both after a size change.
        if (m2DTextureId == -1) {
            m2DTextureId = genTexture(mConfig.width, mConfig.height);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mFrameBufferId);
            GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, m2DTextureId, 0);
        }

        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mFrameBufferId);
        GLES20.glViewport(0, 0, mConfig.width, mConfig.height);
        //draw texture from oes or 2d into the 2d texture attached to the frame buffer
        mOffscreenSurface.drawTexture(textureId, targetType, transformMatrix, -1, false, null, null, null, -1, false, 0, null, 0.0f, 0.0f);

        // Binding framebuffer 0 again makes the following target draw go to the target's EGL
        // surface.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    /**
     * Frees the plugin framebuffer and texture and sets both ids back to -1, so the next plugin
     * draw recreates them at the current video size. A context must be current.
     */
    private void releaseFilterTexture() {
        if (mFrameBufferId != -1) {
            GLES20.glDeleteFramebuffers(1, new int[]{mFrameBufferId}, 0);
            mFrameBufferId = -1;
        }

        if (m2DTextureId != -1) {
            GLES20.glDeleteTextures(1, new int[]{m2DTextureId}, 0);
            m2DTextureId = -1;
        }
    }

    /**
     * Runs on the caller's thread and reads counters owned by the render thread. Unknown keys
     * return null, and numbers are returned boxed.
     */
    private Object getOutAttribute(String key) {
        Object value = null;
        switch (key) {
            case "attr_uint32_getRenderTarget":
                value = mRenderTargets.size();
                break;
            case "attr_uint32_checkRenderStop":
                // Reports a stall once. It returns 1 only if nothing was drawn since the last
                // statistics read and rendering was not already marked stopped, and the stop mark
                // makes the next frame fire onRenderStart again.
                if (mDrawCount == 0 && !mIsRenderStop) {
                    value = 1;
                    mIsRenderStop = true;
                }
                else {
                    value = 0;
                }
                break;
            case "attr_str_getStatistics":
                String des = (mOffscreenSurface != null) ?(" cur:" + mOffscreenSurface.getCurrentTextureId() + " ori:" + mOffscreenSurface.mInputTextureId + " isDup:" + mOffscreenSurface.isDupModeSurface() + " isMulti:" + mOffscreenSurface.isMultiModeSurface()) : "" ;
                // Produces text such as " draw:30 tgt:1" followed by the offscreen details.
                // Reading it resets mDrawCount, which the stall check depends on.
                value = " draw:" + mDrawCount + " tgt:" + mRenderTargets.size() + des;
                mDrawCount = 0;
                break;
        }
        return value;
    }

    /*
    * the interface for setting properties to render container
    * */
    private int checkAttributes(RenderAttributes attr) {
        // Keys are handled in the order that attr.keys() gives. Listeners, angle, priority, HDR
        // and pts pairs are applied directly on the caller's thread; the other keys post messages,
        // and removal waits for its message.
        for (String key : attr.keys()) {
            switch (key) {
                case "attr_obj_setVideoSizeListener":
                    HYRDefine.OnVideoSizeListener listener = (HYRDefine.OnVideoSizeListener)attr.getObject(key);
                    HyCodecLogger.info(TAG,"setVideoSizeListener listener:" + listener);
                    // A null listener is ignored and the previous one is kept. The same holds for
                    // the offscreen and enhance listeners.
                    if (listener != null) mSizeListener = listener;
                    break;
                case "attr_uint32_enableScreenshotOpt":
                    mScreenShotPriority = attr.getInt(key);
                    HyCodecLogger.info(TAG,"setScreenshotPriority:" + mScreenShotPriority);
                    break;
                case "attr_float_rotateAngle":
                    // The new angle is used from the next updateDisplayRegion call, which
                    // drawRenderTarget makes for each frame.
                    mTransAngle = attr.getFloat(key);
                    HyCodecLogger.info(TAG,"setRotate:" + mTransAngle);
                    break;
                case "attr_obj_removeRenderSurface":
                    SurfaceInfo removeSurface = (SurfaceInfo)attr.getObject(key);
                    HyCodecLogger.info(TAG,"removeRenderSurface enter permit:" + mRemoveSurfaceSem.availablePermits() + " suf:" + removeSurface);
                    RenderContext target = mRenderTargets.get(removeSurface.surface);
                    if (target != null) {
                        // The target is marked before the message is posted, so frames drawn in
                        // the meantime skip it.
                        target.isRemoved = true;
                    }
                    Handler removeHandler = mRenderHandler;
                    if (removeHandler != null) {
                        // Old permits are cleared first, so the wait below can be satisfied only
                        // by a release that comes after this post.
                        mRemoveSurfaceSem.drainPermits();
                        removeHandler.sendMessage(removeHandler.obtainMessage(kMsgRemoveRenderSurface, removeSurface));
                        try {
                            // Blocks the caller up to 2 seconds waiting for the render thread to
                            // handle the removal. A timeout is not reported and the method goes
                            // on; a permit it leaves behind is drained by the next removal.
                            mRemoveSurfaceSem.tryAcquire(2, TimeUnit.SECONDS);
                        }
                        catch (InterruptedException exp) {
                            // Restores the interrupt flag that tryAcquire cleared.
                            Thread.currentThread().interrupt();
                            exp.printStackTrace();
                            HyCodecLogger.error(TAG,"removeRenderSurface exception:" + HyCodecLogger.getStackTraceString(exp));
                        }
                    }
                    HyCodecLogger.info(TAG,"removeRenderSurface leave permit:" + mRemoveSurfaceSem.availablePermits() + " suf:" + removeSurface);
                    break;
                case "attr_obj_addRenderSurface":
                    // After release, mRenderHandler is null and the add request is dropped.
                    if (mRenderHandler == null) break;
                    SurfaceInfo addSurface = (SurfaceInfo)attr.getObject(key);
                    HyCodecLogger.info(TAG,"addRenderSurface:" + addSurface);
                    if (mRenderHandler != null) {
                        mRenderHandler.sendMessage(mRenderHandler.obtainMessage(kMsgAddRenderSurface, addSurface));
                    }
                    break;
                case "attr_obj_startScreenshot":
                    HYRDefine.OnScreenshotListener sListener = (HYRDefine.OnScreenshotListener)attr.getObject(key);
                    HyCodecLogger.info(TAG,"getScreenshot listener:" + sListener);
                    // Both screenshot paths call the listener from the render thread.
                    if (mRenderHandler != null && sListener != null) {

                        mRenderHandler.sendMessage(mRenderHandler.obtainMessage(kMsgScreenshot, sListener));
                    }
                   break;
                case "attr_obj_startGIFExport":
                    GifExportConfig config = (GifExportConfig)attr.getObject(key);
                    HyCodecLogger.info(TAG,"startExportGIF");
                    if (config != null && mRenderHandler != null) {
                        mRenderHandler.sendMessage(mRenderHandler.obtainMessage(kMsgSetupGifEncoder, config));
                    }
                    break;
                case "attr_uint32_stopGIFExport":
                    // A positive value means end of stream, which is posted as force = false. For
                    // example, 1 gives finish(false), while 0 gives finish(true).
                    boolean isEOS = attr.getInt(key) > 0;
                    HyCodecLogger.info(TAG,"stopExportGIF isEOS:" + isEOS);
                    if (mRenderHandler != null) {
                        mRenderHandler.sendMessage(mRenderHandler.obtainMessage(kMsgStopGifEncoder, !isEOS));
                    }
                    break;
                case "attr_obj_setOffScreenListener":
                    HYRDefine.OnOffscreenSurfaceListener offscreenListener = (HYRDefine.OnOffscreenSurfaceListener) attr.getObject(key);
                    HyCodecLogger.info(TAG, "setOffScreenListener listener:" + offscreenListener);
                    if (offscreenListener != null) {
                        // Only reports made after this point use the new listener. The input
                        // Surface was already reported during GL setup.
                        mOffscreenSurfaceListener = offscreenListener;
                    }
                    break;
                case "attr_obj_setEnhanceListener":
                    HYRDefine.OnVideoEnhanceListener enhanceListener = (HYRDefine.OnVideoEnhanceListener) attr.getObject(key);
                    HyCodecLogger.info(TAG, "setEnhanceListener listener:" + enhanceListener);
                    if (enhanceListener != null) {
                        mEnhanceListener = enhanceListener;
                    }
                    break;
                case "attr_obj_addRenderMosaicInfo":
                {
                    MosaicInfo mosaicInfo = (MosaicInfo) attr.getObject(key);
                    if (mosaicInfo != null && mRenderHandler != null) {
                        // Ownership passes to handleMosaicInfo, which releases the object after
                        // storing it.
                        mRenderHandler.sendMessage(mRenderHandler.obtainMessage(kMsgSetMosaicInfo, mosaicInfo));
                    }
                }
                    break;
                case "attr_uint32_switchDupSurface":
                    HyCodecLogger.info(TAG, "switchDupModeSurface");

                    if (mRenderHandler != null) {
                        mRenderHandler.sendEmptyMessage(kMsgSwitchDupModeSurface);
                    }
                break;
                case "attr_uint32_switchMultiSurface":
                {
                    int index = attr.getInt(key);
                    HyCodecLogger.info(TAG, "switchMultiModeSurface index:" + index);
                    if (mRenderHandler != null) {
                        // The index is boxed to an Integer and unboxed in the handler before the
                        // multi-mode switch.
                        mRenderHandler.sendMessage(mRenderHandler.obtainMessage(kMsgSwitchMultiModeSurface, index));
                    }
                }
                break;
                case "attr_uint32_resetEnhanceModelInfo":
                    if (mRenderHandler == null) break;
                    String modelName = attr.getString(key);
                    HyCodecLogger.info(TAG,"resetEnhanceInfo modelName:" + modelName);
                    mRenderHandler.sendMessage(mRenderHandler.obtainMessage(kMsgResetEnhanceInfo, modelName));
                    break;
                case "attr_obj_updateHDRConfig":
                    HdrConfig config1 = (HdrConfig)attr.getObject(key);
                    HyCodecLogger.info(TAG,"updateHDRRenderConfig config:" + config1);
                    if (config1 != null) {
                        // Copied in place on the caller's thread; draws pick up the new values on
                        // their next drawTexture call.
                        mHDRConfig.copyFrom(config1);
                    }
                    break;
                case "attr_uint32_addOriginPts":
                {
                    PtsPair pair = (PtsPair)attr.getObject(key);
                    if (pair != null) {
                        // Pairs are added on the caller's thread. Frames look up their origin pts
                        // through getOriginPts during drawing.
                        mPtsPairMap.put(pair.pts, pair.originPts);
                    }
                }
                    break;
                default:
                    break;
            }
        }
        return 0;
    }

    /**
     * Each change is found by comparing the incoming config with mConfig before mConfig.update at
     * the end, so a message is posted only for a real change. The return value is 0.
     */
    private int updateConfig(RenderConfig config) {
        HyCodecLogger.info(TAG,"updateConfig " + mConfig + " to " + config);

        // A width or height of 0 or less is ignored. The new size reaches mConfig through
        // handleUpdateVideoSize on the render thread.
        if (config.width > 0 && config.height > 0 && !mConfig.isSameSize(config)) {
            if (mRenderHandler != null) {
                mRenderHandler.sendMessage(mRenderHandler.obtainMessage(kMsgUpdateVideoSize, config));
            }
        }

        if (mConfig.enhanceEnabled != config.enhanceEnabled) {
            if (mRenderHandler != null) {
                mRenderHandler.sendMessage(mRenderHandler.obtainMessage(kMsgEnableEnhance, config.enhanceEnabled));
            }
        }

        // Dup mode is checked first. If both modes turn on in one call, only dup mode is set up,
        // and turning either mode off posts nothing.
        if (config.dupModeEnabled && !mConfig.dupModeEnabled) {
            HyCodecLogger.info(TAG, "enableDuoModeOffScreenSurface");
            //开启双模
            if (mRenderHandler != null) {
                mRenderHandler.sendEmptyMessage(kMsgSetupDupModeSurface);
            }
        }
        else if (config.multiModeEnabled && !mConfig.multiModeEnabled) {
            HyCodecLogger.info(TAG, "enableMultiModeOffScreenSurface");
            //开启多模式
            if (mRenderHandler != null) {
                mRenderHandler.sendMessage(mRenderHandler.obtainMessage(kMsgSetupMultiModeSurface, config.multiModeIndex));
            }
        }

        mConfig.update(config);

        return 0;
    }

    /**
     * Runs on the render thread. It replaces any context already held for the same surface and
     * builds an EGL surface for it. Plugin filters are prepared, the region is fitted, and the
     * surface is then redrawn with the last frame or cleared to black.
     */
    private void handleAddRenderSurface(SurfaceInfo renderTarget) {
        try {
            //handleSurface的时候需要使用自己的surface，所以提前把之前的egl设置为egl no_surface的样子
            mOffscreenSurface.mEglCore.makeNothingCurrent();
            // The old context leaves the map before validation, so an invalid replacement leaves
            // no context for that surface.
            RenderContext oldContext = mRenderTargets.remove(renderTarget.surface);
            if (oldContext != null) {
                HyCodecLogger.info(TAG,"handleAddRenderSurface remove:" + oldContext.surfaceInfo);
                oldContext.eglSurface.release();
            }

            HyCodecLogger.info(TAG,"handleAddRenderSurface:" + renderTarget + " isFirstRender:" + mIsFirstRender);
            RenderContext context = new RenderContext();
            // Only Surface and SurfaceTexture targets are accepted; a Surface that is no longer
            // valid is skipped.
            if (renderTarget.surface instanceof Surface) {
                if (!((Surface) renderTarget.surface).isValid()) {
                    HyCodecLogger.info(TAG,"handleAddRenderSurface surface error: invalid surface");
                    return;
                }
                context.eglSurface = new EglSurface(mOffscreenSurface.mEglCore, (Surface) renderTarget.surface, false);
            }
            else if (renderTarget.surface instanceof SurfaceTexture) {
                context.eglSurface = new EglSurface(mOffscreenSurface.mEglCore, (SurfaceTexture) renderTarget.surface);
            }
            else {
                HyCodecLogger.error(TAG,"handleAddRenderSurface surface error:" + context.surfaceInfo);
                return;
            }
            context.surfaceInfo = renderTarget;
            context.isRemoved = false;

            if (mConfig.pluginEnabled) {
                ArrayList<HYRPluginFilter> list = PluginFilterCenter.getInstance().getPluginFilters();
                for (HYRPluginFilter filter : list) {
                    context.eglSurface.makeCurrent();
                    // onSurfaceCreated is called once for each filter, until every
                    // target is removed; each filter then gets the surface size.
                    if (!mIsSurfaceCreated) {
                        filter.onSurfaceCreated();
                    }
                    filter.onSurfaceChanged(renderTarget.width, renderTarget.height);
                }
                // Set only when at least one filter exists, so filters registered later still get
                // onSurfaceCreated on the next add.
                if (list.size() > 0) mIsSurfaceCreated = true;
            }

            mRenderTargets.put(renderTarget.surface, context);

            updateDisplayRegion(context);

            // The redraw uses the raw input texture at the outside pts and its mapped origin pts,
            // because no new frame has arrived for this surface.
            if (mHasDrawTexture) drawRenderTarget(context, mOutsideVideoPts, mPtsPairMap.getOriginPts(mOutsideVideoPts), mOffscreenSurface.getCurrentTextureId(), mOffscreenSurface.mTargetType);
            else {
                context.eglSurface.makeCurrent();
                GLES20.glClearColor(0,0,0,1);
                GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
                context.eglSurface.swapBuffers();
            }
            // Clearing the flag makes the next frame fire onRenderStart and the size callback
            // again, now that a target exists.
            mIsFirstRender = false;

        } catch (Exception e) {
            HyCodecLogger.error(TAG, "handleAddRenderSurface exception:" + e.getMessage());
            HyCodecLogger.error(TAG, HyCodecLogger.getStackTraceString(e));
        }
    }

    private void handleRemoveRenderSurface(SurfaceInfo renderSurface) {
        // Runs on the render thread. The offscreen surface is made current before the target's EGL
        // surface is released, and filters are released once no targets remain.
        RenderContext removeContext = mRenderTargets.remove(renderSurface.surface);
        if (removeContext != null) {
            mOffscreenSurface.mEglCore.makeCurrent(mOffscreenSurface.mEglOffscreenSurface);
            if (mConfig.pluginEnabled) {
                if (mIsSurfaceCreated && mRenderTargets.size() == 0) {
                    ArrayList<HYRPluginFilter> list = PluginFilterCenter.getInstance().getPluginFilters();
                    for (HYRPluginFilter filter : list) {
                        filter.onFilterRelease();
                        mIsSurfaceCreated = false;
                    }
                }
            }
            removeContext.eglSurface.release();
        }
        // The permit is released even when the surface was not in the map, so the caller waiting
        // in removeRenderSurface wakes.
        mRemoveSurfaceSem.release();
        HyCodecLogger.info(TAG,"handleRemoveRenderSurface permit:" + mRemoveSurfaceSem.availablePermits() + " srf:" + renderSurface);
    }

    /**
     * Runs from kMsgReleaseGL just before the looper quits. GL resources are freed while the
     * offscreen context still exists, then the offscreen surface, mosaics, the pts map and
     * listeners are dropped.
     */
    private void handleRelease() {
        HyCodecLogger.info(TAG,"handleRelease");

        for (RenderContext context : mRenderTargets.values()) {
            if (context.eglSurface != null) {
                context.eglSurface.release();
            }
        }

        if (mConfig.pluginEnabled) {
            if (mIsSurfaceCreated) {
                // The offscreen surface is made current so filters release their GL objects with a
                // valid context.
                mOffscreenSurface.mEglCore.makeCurrent(mOffscreenSurface.mEglOffscreenSurface);
                ArrayList<HYRPluginFilter> list = PluginFilterCenter.getInstance().getPluginFilters();
                for (HYRPluginFilter filter : list) {
                    filter.onFilterRelease();
                    mIsSurfaceCreated = false;
                }
            }
        }

        if (mStatistic != null) {
            // The final statistics report is sent and the object is dropped, so a later configure
            // would create a new one.
            mStatistic.report(true);
            mStatistic = null;
        }
        // Any GIF export still running is finished without forcing.
        handleStopGifEncoder(false);
        mRenderTargets.clear();

        // Filter GL objects are deleted before the offscreen surface is released, because deleting
        // them needs its context.
        releaseFilterTexture();
        releaseOffscreenSurface();

        // From here on, setOpt and updateConfig skip posting, since they check this handler for
        // null.
        mRenderHandler = null;

        mRenderMosaic.release();
        if (mPtsPairMap != null) {
            mPtsPairMap.clear();
            mPtsPairMap = null;
        }

        mRenderListener = null;
        mOffscreenSurfaceListener = null;
        mSizeListener = null;
        mPtsListener = null;
        mEnhanceListener = null;
    }

    private void handleResetEnhanceInfo(String modelName) {
        HyCodecLogger.info(TAG, "handleResetEnhanceInfo model:" + modelName);
        if (mOffscreenSurface != null) {
            mOffscreenSurface.resetEnhanceInfo(modelName);
        }
    }

    /**
     * Applies the new size on the render thread. The filter texture is freed so it is recreated at
     * the new size, then every region is refitted and the offscreen surface is told the size.
     */
    private void handleUpdateVideoSize(RenderConfig config) {
        HyCodecLogger.info(TAG,"handleUpdateVideoSize:" + config + ", old:" + mConfig);
        mConfig.setSize(config.width, config.height);
        //视频size发生变化时释放滤镜纹理
        releaseFilterTexture();
        updateDisplayRegions();
        if (mOffscreenSurface != null) {
            mOffscreenSurface.onVideoSizeChange(config.width, config.height);
        }
    }

    //HyGIFEnode
    private void handleSetupGifEncoder(GifExportConfig gifExportConfig) {
        // Creates an encoder sized to the current video and turns on GIF mode, so
        // handleFrameAvailable feeds it every drawn frame until it finishes, fails or is stopped.
        HyCodecLogger.info(TAG,"handleSetupGifEncoder config:" + gifExportConfig);
        mGifExportListener = gifExportConfig.mGIFListener;
        GIFEncoder.OnGifEncoderListener listener = new GIFEncoder.OnGifEncoderListener() {

            @Override
            public void onProgress(float progress) {
                HyCodecLogger.info(TAG, "onGifEncoderProcess " + progress);
                if (mGifExportListener != null) {
                    mGifExportListener.progressCallback(progress);
                }
            }

            @Override
            public void onFinish(String filePath) {
                HyCodecLogger.info(TAG, "onGifEncoderFinished");
                // Clearing the mode and the encoder stops frames being added once the file is
                // written.
                mEnableGifMode = false;
                mGIFEncoder = null;
                if (mGifExportListener != null) {
                    mGifExportListener.completeCallback(filePath);
                }
            }

            @Override
            public void onError(int errCode) {
                HyCodecLogger.info(TAG, "onGifEncoderError " + errCode);
                // An encoder error forces a stop before the export listener gets the error result.
                handleStopGifEncoder(true);
                if (mGifExportListener != null) {
                    mGifExportListener.errorCallback(HYRGIFExportListener.ExportResult.DecodingError);
                }
            }
        };
        mGIFEncoder = new GIFEncoder(TAG, listener, gifExportConfig, mConfig.width, mConfig.height, 0);
        mEnableGifMode = true;
    }

    /**
     * Passes force on to finish if an encoder exists, and clears GIF mode in every case.
     */
    private void handleStopGifEncoder(boolean force) {
        HyCodecLogger.info(TAG,"handleStopGifEncoder force:" + force + ", mEnableGifMode:" + mEnableGifMode);
        if (mGIFEncoder != null) {
            mGIFEncoder.finish(force);
            mGIFEncoder = null;
        }
        mEnableGifMode = false;
    }

    /**
     * Handles kMsgSwitchDupModeSurface; exceptions from the switch are logged and the render
     * thread continues.
     */
    private void handleSwitchRenderSurface() {
        HyCodecLogger.info(TAG,"handleSwitchRenderSurface");
        try {
            if(mOffscreenSurface != null) {
                mOffscreenSurface.switchRenderSurface();
            }
        } catch (Throwable e) {
            HyCodecLogger.error(TAG, "handleSwitchRenderSurface exception:" + e.getMessage());
            HyCodecLogger.error(TAG, "handleSwitchRenderSurface fail:" + android.util.Log.getStackTraceString(e));
        }
    }

    /**
     * Handles kMsgSwitchMultiModeSurface with the index from setOpt; exceptions are logged.
     */
    private void handleSwitchRenderSurface(int renderTarget) {
        HyCodecLogger.info(TAG,"handleSwitchRenderSurface index:" + renderTarget);
        try {
            if(mOffscreenSurface != null) {
                mOffscreenSurface.switchRenderSurface(renderTarget);
            }
        } catch (Throwable e) {
            HyCodecLogger.error(TAG, "handleSwitchRenderSurface exception:" + e.getMessage());
            HyCodecLogger.error(TAG, "handleSwitchRenderSurface fail:" + android.util.Log.getStackTraceString(e));
        }
    }

}
