/*
 * Moves live-stream video into Unity as textures, along a path chosen by pullStreamMode. In mode
 * 2, startStream captures the caller's EGL context, and a GL thread sharing that context owns a
 * SurfaceTexture whose frameListener renders each new frame into a 1280x720 framebuffer. Mode 3
 * builds the SurfaceTexture on the calling thread and updateFrame polls it. Any other mode uploads
 * byte frames stored by setFrameData, either directly or after a segmentation pass whose result
 * returns through onTextureData. Every path ends by sending JSON describing a YUVTexture to Unity
 * with code 5.
 */
package com.dallevex.unity.plugin;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.GLES30;
import android.opengl.Matrix;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.view.Surface;

import androidx.annotation.NonNull;

import com.duowan.U3D.YUVTexture;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallevex.ai.huyadriver.HYDRect;
import com.duowan.kiwi.player.filter.IHuYaTextureDataListener;
import com.dallevex.mint.common.gles.Texture2dProgram;
import com.dallevex.unity.utils.UnityLogWriter;

import java.util.Map;

import app.core.BgMaskFilter;
import app.core.FasterFilter;
import app.core.EglHelper;
import app.core.FrameBufferBinder;
import app.core.TextureDrawer;
import app.core.FrameBufferTexture;
import app.core.TextureRenderer;
import app.core.SdkFacade;
import app.core.MapUtils;

public class StreamManager implements IHuYaTextureDataListener{

    /**
     * Created on the first getInstance call; later calls return the same object.
     */
    public static StreamManager instance;

    public Context context;

    public int videoWidth;
    public int videoHeight;
    /**
     * Overwritten by each setFrameData call and copied into every YUVTexture that is sent.
     */
    public int scaleMode = 1;
    public long frameTimestamp;
    /**
     * The latest byte frame. It is non-null while a frame waits and is set back to null after
     * upload.
     */
    public byte[] frameData;

    public HandlerThread glThread;
    public Handler glHandler;
    public EglHelper eglCore;
    /**
     * Captured from the calling thread in mode 2 and shared by the GL thread's EglHelper.
     */
    public EGLContext eglContext;

    public SurfaceTexture surfaceTexture;
    public Surface surface;
    public TextureRenderer renderer;
    public FrameBufferTexture frameBuffer;
    public FrameBufferBinder filter;
    public boolean largeScreen = false;        // 是否大屏模式
    public boolean fromVirtualStream = false;  // 是否来源于虚拟直播
    public volatile boolean frameBusy = false; // 处理人脸数据时，锁上
    public HYDRect hydRect;

    public int pullStreamMode = 1;
    /**
     * Set to identity in initGl and passed as the vertex matrix when drawing into the framebuffer.
     */
    public float[] identityMatrix = new float[16];
    public float[] transformMatrix = new float[16];
    /**
     * Raised by frameFlagListener and consumed by updateTextureFrame in mode 3.
     */
    public boolean frameAvailable = false;
    public TextureDrawer textureProgram = null;

    public static StreamManager getInstance() {
        if (instance == null) {
            synchronized (StreamManager.class) {
                if (instance == null) {
                    instance = new StreamManager();
                }
            }
        }
        return instance;
    }

    /**
     * Segmentation setup runs only while BgMaskFilter is uninitialised. hydRect is created only in
     * that branch, so it stays null if the filter was already initialised, and processFrame then
     * passes null on. The 1280x720 viewport matches the fixed frame size used throughout this
     * class.
     */
    public void init(Context context) {
        this.context = context;
        if (!BgMaskFilter.getInstance().isInitialized()) {
            hydRect = new HYDRect();
            // init bgmask filter
            BgMaskFilter.getInstance().onInit(context);
            FasterFilter huYaFasterFilter = new FasterFilter(false);
            BgMaskFilter.getInstance().setHuYaFasterFilter(huYaFasterFilter);
            BgMaskFilter.getInstance().setViewport(1280, 720);
            UnityLogWriter.logDebug("StreamManager", "initHuYaDriver");
        }
    }

    public void setLargeScreen(boolean largeScreen) {
        this.largeScreen = largeScreen;
    }


    public void setPullStreamMode(int mode) {
        pullStreamMode = mode;
    }

    /**
     * Synchronized with the block in updateFrame so that frameBusy and frameData change together.
     * Frames that arrive while a frame is in flight are dropped, not queued.
     */
    public synchronized void setFrameData(byte[] frame, long timestamp, int width, int height, boolean isVirtual, int scaleMode) {
        if (frame == null) {
            UnityLogWriter.logDebug("StreamManager", "MediaBuffer Is Empty!");
            return;
        }

        // 数据没有处理完时, 不接受
        if (frameBusy) {
            return;
        }

        this.frameData = frame;
        this.frameTimestamp = timestamp;
        this.videoWidth = width;

        if (isVirtual) {
            // For virtual sources the height is halved; a 1280x1440 frame is stored as 1280x720.
            this.videoHeight = height / 2;
        } else {
            this.videoHeight = height;
        }
        fromVirtualStream = isVirtual;
        this.scaleMode = scaleMode;
    }

    /**
     * Replaced by the size that the next setFrameData call carries.
     */
    public void setVideoSize(int width, int height) {
        videoWidth = width;
        videoHeight = height;
    }

    /**
     * The null check keeps at most one GL thread. Its handler runs message 1 and logs any
     * exception, so the thread stays alive after a failure.
     */
    public final void startGlThread() {
        if (glThread != null) {
            return;
        }

        glThread = new HandlerThread("UnityGlThread");
        glThread.start();
        glHandler = new Handler(glThread.getLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                try {
                    switch (msg.what) {
                        case 1:
                            {
                                UnityLogWriter.logInfo("StreamManager", "START_STREAM");
                                // The EGL helper is created once, on this thread, sharing the
                                // context that startStream captured.
                                if (eglCore == null) {
                                    eglCore = new EglHelper();
                                    eglCore.initEgl(null, eglContext, 0, 0);
                                }

                                // Releasing first means a repeated start replaces the previous
                                // Surface and texture instead of keeping them.
                                releaseResources();
                                initGl();
                                SdkFacade.instance.startStreamWithSurface(surface);
                            }
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    UnityLogWriter.logError("StreamManager", Log.getStackTraceString(e));
                }
            }
        };
    }


    /**
     * The first mode 2 call must come from a thread with a current EGL context. Without one, the
     * method logs and returns, eglContext stays null, and the next call tries again. Once a
     * context is held, later calls only post message 1.
     */
    public void startStream() {
        UnityLogWriter.logInfo("StreamManager", "onStartStream mPullStreamMode:" + pullStreamMode);
        if (pullStreamMode == 1) {
            SdkFacade.instance.startStream();
        } else if (pullStreamMode == 2) {
            if (eglContext == null) {
                eglContext = EGL14.eglGetCurrentContext();
                if (eglContext == EGL14.EGL_NO_CONTEXT) {
                    UnityLogWriter.logError("StreamManager", "eglGetConfigs error " + EGL14.eglGetError());
                    eglContext = null;
                    return;
                }

                startGlThread();
            }
            // The setup runs asynchronously on the GL thread, and this call returns at once.
            glHandler.sendEmptyMessage(1);
        } else {
            // Other modes build the Surface on the calling thread and hand it to SdkFacade
            // synchronously.
            releaseResources();
            initGl();
            SdkFacade.instance.startStreamWithSurface(surface);
        }
    }

    /**
     * The renderer's texture id backs the new SurfaceTexture. The TextureDrawer is created once
     * and survives releaseResources, so restarts reuse it.
     */
    public final void initGl() {
        Matrix.setIdentityM(identityMatrix, 0);

        renderer = new TextureRenderer(context, videoWidth, videoHeight);
        surfaceTexture = new SurfaceTexture(renderer.getTextureId());
        if (pullStreamMode == 2) {
            // SurfaceTexture delivers this callback on the looper of the thread that created it.
            // In mode 2 that is the GL thread, where the shared context is current.
            surfaceTexture.setOnFrameAvailableListener(frameListener);
        } else {
            surfaceTexture.setOnFrameAvailableListener(frameFlagListener);
        }

        surface = new Surface(surfaceTexture);

        if (textureProgram == null) {
            textureProgram = new TextureDrawer(new Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_EXT));
        }
    }

    /**
     * Releases in reverse dependency order: Surface, then SurfaceTexture, then GL texture and
     * framebuffer. Clearing frameBuffer makes the next frame rebuild it.
     */
    public final void releaseResources() {
        if (surface != null) {
            surface.release();
            surface = null;
        }
        if (surfaceTexture != null) {
            surfaceTexture.detachFromGLContext();
            surfaceTexture.release();
            surfaceTexture = null;
        }
        if (renderer != null) {
            renderer.deleteTexture();
            renderer = null;
        }
        if (frameBuffer != null) {
            frameBuffer.release();
            frameBuffer = null;
        }
    }

    /**
     * The smoothed patch count is computed over the fixed 1280x720 buffer and passed to
     * segmentToListener. hydRect is updated in place when it exists, and the result returns
     * asynchronously to listener.onTextureData.
     */
    public final void processFrame(byte[] buffer, boolean isFront, int x, int y, int w, int h, IHuYaTextureDataListener listener) {
        int patchNum = BgMaskFilter.getInstance().getSmoothedPatchNum(buffer, 1280, 720,
                0, false);

        if (hydRect != null) {
            hydRect.x = x;
            hydRect.y = y;
            hydRect.w = w;
            hydRect.h = h;
        }

        BgMaskFilter.getInstance().segmentToListener(buffer, isFront, hydRect,
                listener, true, patchNum);
    }

    @Override
    public void onTextureData(byte[] mask, int maskWidth, int maskHeight, Map<String, Object> head) {
        YUVTexture texture = new YUVTexture();
        texture.width = videoWidth;
        texture.height = videoHeight;
        texture.scaleMode = scaleMode;
        texture.radius = (int) MapUtils.get(head, "radius", 0);
        texture.xCenter = (int) MapUtils.get(head, "cx", 0);
        texture.yCenter = (int) MapUtils.get(head, "cy", 0);
        // mirrorNum is 0 when radius is 0; otherwise it is the patch count. For example, radius 40
        // with patchNum 3 gives 3.
        if ((int) MapUtils.get(head, "radius", 0) == 0) {
            texture.mirrorNum = 0;
        } else {
            texture.mirrorNum = (int) MapUtils.get(head, "patchNum", 0);
        }
        texture.faceNum = 1;
        texture.maskSize = mask.length;
        texture.maskPtr = BgMaskFilter.getInstance().maskTextureFromBuffer(maskWidth, maskHeight, GLES30.GL_ALPHA);
        texture.pts = frameTimestamp;
        texture.yuvTexPtr = BgMaskFilter.getInstance().maskTextureFromBytes(this.frameData, 1280, 720,
                GLES30.GL_RGBA, false);
        Unity3DCall.sendMessage(5, new Gson().toJson(texture, new TypeToken<YUVTexture>() {
        }.getType()));
        frameBusy = false;
        frameData = null;
    }

    /**
     * Mode 2 returns at once because frameListener pushes frames itself. Mode 3 polls the
     * SurfaceTexture instead of reading byte frames.
     */
    public void updateFrame() {
        if (pullStreamMode == 2) {
            return;
        } else if (pullStreamMode == 3) {
            updateTextureFrame();
            return;
        }

        // Busy is set under the same lock setFrameData uses, so frameData cannot be replaced while
        // it is uploaded.
        synchronized (this) {
            if (frameData == null) {
                return;
            }

            frameBusy = true;
        }
        // An unknown size falls back to 1280x720, the fixed frame size that the uploads below use.
        if (videoWidth == 0 || videoHeight == 0) {
            videoWidth = 1280;
            videoHeight = 720;
        }

        // 大屏模式或虚拟直播来源时，只回传yuv
        boolean onlySendYUV = largeScreen || fromVirtualStream;
        if (onlySendYUV) {
            long t1 = SystemClock.uptimeMillis();
            YUVTexture texture = new YUVTexture();
            texture.width = videoWidth;
            texture.height = videoHeight;
            texture.scaleMode = scaleMode;
            texture.maskPtr = 0;
            texture.maskSize = 0;
            texture.pts = frameTimestamp;
            // The frame is uploaded as 1280x720 RGBA whatever size is reported to Unity.
            texture.yuvTexPtr = BgMaskFilter.getInstance().maskTextureFromBytes(this.frameData, 1280, 720,
                    GLES30.GL_RGBA, false);
            Unity3DCall.sendMessage(5, new Gson().toJson(texture, new TypeToken<YUVTexture>() {
            }.getType()));
            // Released at once, because this path has no asynchronous step.
            frameBusy = false;
            frameData = null;

            String frameInfo = "updateFrame:" + videoWidth + "x" + videoHeight + " mIsLargeScreen " + largeScreen + ", mFromVirtualStream : " + fromVirtualStream;
            return;
        }

        // On this path frameBusy stays set until onTextureData clears it.
        processFrame(frameData, true, 0, 0, 1280, 720, this);
    }

    /**
     * Mode 2 callback. It latches the frame first, so the SurfaceTexture keeps consuming frames
     * even when this one is not forwarded.
     */
    public SurfaceTexture.OnFrameAvailableListener frameListener = surfaceTexture -> {
        try {
            // pull av
            StreamManager.this.surfaceTexture.updateTexImage();

            if (videoWidth == 0 || videoHeight == 0) {
                videoWidth = 1280;
                videoHeight = 720;
            }

            if (frameBusy) {
                // 在处理帧
                return;
            }

            if (frameBuffer == null) {
                // The framebuffer is fixed at 1280x720, while the width and height sent to Unity
                // remain videoWidth and videoHeight.
                frameBuffer = new FrameBufferTexture(context, 1280, 720);
                filter = new FrameBufferBinder(frameBuffer);
            }

            StreamManager.this.surfaceTexture.getTransformMatrix(transformMatrix);
            filter.bind();
            GLES30.glViewport(0, 0, 1280, 720);
            textureProgram.draw(renderer.getTextureId(), identityMatrix, transformMatrix);
            filter.unbind();
            YUVTexture texture = new YUVTexture();
            texture.width = videoWidth;
            texture.height = videoHeight;
            texture.scaleMode = scaleMode;
            texture.maskPtr = 0;
            texture.maskSize = 0;
            // Nanoseconds are converted to milliseconds: 2500000000 ns becomes 2500.
            texture.pts = StreamManager.this.surfaceTexture.getTimestamp() / 1000000;
            texture.yuvTexPtr = frameBuffer.getTextureId();
            Unity3DCall.sendMessage(5, new Gson().toJson(texture, new TypeToken<YUVTexture>() {
            }.getType()));
        } catch (Exception e) {
            // Errors are logged and the frame is dropped; the next callback tries again.
            UnityLogWriter.logError("StreamManager","onFrameAvailable error:"+e.getMessage());
        }
    };

    public SurfaceTexture.OnFrameAvailableListener frameFlagListener = surfaceTexture -> frameAvailable = true;

    /**
     * Mode 3 poll with the same drawing as frameListener. Unlike the other paths, a zero size
     * skips sending instead of falling back to 1280x720.
     */
    public final void updateTextureFrame() {
        if (!frameAvailable || surfaceTexture == null) {
            return;
        }

        // The flag is cleared before latching, so a frame flagged during updateTexImage is
        // picked up on the next poll.
        frameAvailable = false;
        surfaceTexture.updateTexImage();

        if (videoWidth == 0 || videoHeight == 0) {
            return;
        }

        if (frameBuffer == null) {
            frameBuffer = new FrameBufferTexture(context, 1280, 720);
            filter = new FrameBufferBinder(frameBuffer);
        }

        surfaceTexture.getTransformMatrix(transformMatrix);
        filter.bind();
        GLES30.glViewport(0, 0, 1280, 720);
        textureProgram.draw(renderer.getTextureId(), identityMatrix, transformMatrix);

        filter.unbind();
        YUVTexture texture = new YUVTexture();
        texture.width = videoWidth;
        texture.height = videoHeight;
        texture.scaleMode = scaleMode;
        texture.maskPtr = 0;
        texture.maskSize = 0;
        texture.pts = surfaceTexture.getTimestamp() / 1000000;
        texture.yuvTexPtr = frameBuffer.getTextureId();
        Unity3DCall.sendMessage(5, new Gson().toJson(texture, new TypeToken<YUVTexture>() {
        }.getType()));

        String frameInfo = "updateFrame:" + videoWidth + "x" + videoHeight + " mIsLargeScreen " + largeScreen + ", mFromVirtualStream : " + fromVirtualStream;
    }
}
