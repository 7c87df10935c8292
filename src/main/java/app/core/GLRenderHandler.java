/*
 * Runs a GLES 2.0 render loop over EGL on a Looper thread, driven by the Message codes that
 * handleMessage dispatches. MSG_INIT must come first: it creates the EGL context, the window
 * surface and the two texture drawers that renderFrame uses. The loop reschedules itself:
 * startRender posts one MSG_RENDER_FRAME, and each frame posts the next one after 1000/frameRate
 * ms. It ends when a surface dimension is zero, when rendering is cleared, or when the
 * EffectRenderManager reports nothing more to draw. Renderers are added, updated and removed by an
 * int key in that manager, and all of this work runs in message order on the looper thread.
 */
package app.core;

import android.opengl.GLES20;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Surface;

import com.dallevex.anchor.gles.Texture2dProgram;

public class GLRenderHandler extends Handler {
    /**
     * Read once at class load; gates the per-frame debug logs in renderFrame.
     */
    public static final boolean DEBUG = RenderLogUtil.isDebugEnabled();

    private static final String TAG = "GLRenderHandler";

    /**
     * Codes only need to be distinct; handleMessage ignores any code it does not list.
     */
    private static final int MSG_INIT = 0;                // 初始化
    private static final int MSG_DEINIT = 1;             // 反初始化
    private static final int MSG_START_RENDER = 3;       // 启动渲染循环
    private static final int MSG_STOP_RENDER = 4;        // 停止渲染循环
    private static final int MSG_UPDATE_SURFACE_SIZE = 5; //更新surface尺寸
    private static final int MSG_UPDATE_FRAME_RATE = 12;  //更新渲染帧率
    private static final int MSG_ADD_RENDER = 7;             // 添加渲染器
    private static final int MSG_REMOVE_RENDER = 9;          // 移除渲染器
    private static final int MSG_RENDER_FRAME = 10;  // 开始渲染
    private static final int MSG_CLEAR_SURFACE = 11; //清空surface
    private static final int MSG_UPDATE_ANIMATION_DATA = 8; // 更新动画数据

    /**
     * Default frames per second; integer division turns 30 into a 33 ms frame delay.
     */
    private static final int FPS = 30;

    /**
     * Non-null once initEgl has run, and its presence makes a second MSG_INIT a no-op.
     */
    public EglCore3 eglCore;
    public SurfaceRenderer eglSurface;

    public EffectRenderManager renderList = new EffectRenderManager();
    public TextureDrawer3 texture2dRender;
    public TextureDrawer3 textureExtRender;

    /**
     * Zero until MSG_UPDATE_SURFACE_SIZE arrives, and renderFrame will not draw while either one
     * is zero.
     */
    public int surfaceWidth = 0, surfaceHeight = 0;
    /**
     * Must stay positive because renderFrame divides 1000 by it: 60 gives 16 ms, while 0 would
     * throw ArithmeticException on the next frame.
     */
    public int frameRate = FPS;
    /**
     * True while a MSG_RENDER_FRAME chain is pending; it stops startRender from starting a second
     * chain.
     */
    public boolean rendering = false;

    static {
        // forces GlMatrixUtil class initialization
        float[] defaultMatrix = GlUtil.DEFAULT_MATRIX;
    }

    public GLRenderHandler(Looper looper) {
        super(looper);
    }


    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_INIT:
                init((Surface) msg.obj);
                break;
            // Looper.quit drops every pending message, including any scheduled frame, and then the
            // manager is asked to release all renderers.
            case MSG_DEINIT:
                dealInvalidMessageQueue();
                Looper.myLooper().quit();
                if (renderList != null) {
                    renderList.releaseAll();
                }
                break;
            case MSG_START_RENDER:
                startRender();
                break;
            case MSG_STOP_RENDER:
                stopRender();
                break;
            case MSG_RENDER_FRAME:
                renderFrame();
                break;
            case MSG_ADD_RENDER:
                addRender(msg.arg1, (BaseRenderer) msg.obj);
                break;
            // The cast from Object to int unboxes an Integer, so obj must be a non-null Integer
            // here and in the frame-rate case.
            case MSG_REMOVE_RENDER:
                removeRender(
                        (int) msg.obj
                );
                break;
            case MSG_UPDATE_ANIMATION_DATA:
                updateRender(msg.arg1, (AnimData) msg.obj);
                break;
            case MSG_UPDATE_SURFACE_SIZE:
                updateSurfaceSize(msg.arg1, msg.arg2);
                break;
            case MSG_UPDATE_FRAME_RATE:
                setFrameRate((int) msg.obj);
                break;
            case MSG_CLEAR_SURFACE:
                clearSurface();
                break;

            default:
                break;
        }
    }

    public final void dealInvalidMessageQueue() {
        RenderLogUtil.info(TAG, "dealInvalidMessageQueue");
    }

    public final void init(Surface surface) {
        RenderLogUtil.info(TAG, "init");
        initEgl(surface);
    }

    /**
     * Creates the context, makes the window surface current on this thread and only then builds
     * the 2D and external-texture programs, because GL calls need a current context.
     */
    public final void initEgl(Surface surface) {
        if (eglCore != null) {
            RenderLogUtil.error(TAG, "initEgl, mEglCore is exist.");
            return;
        }

        RenderLogUtil.info(TAG, "initEgl");
        eglCore = new EglCore3();
        eglSurface = new SurfaceRenderer(eglCore, surface, false);
        eglSurface.makeCurrent();
        texture2dRender = new TextureDrawer3(new Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_2D));
        textureExtRender = new TextureDrawer3(new Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_EXT));
    }

    /**
     * Tears down in reverse order of initEgl. It stops the loop, drops the renderers and frees
     * both texture drawers before detaching the context. It then releases the surface and finally
     * the context.
     */
    public void release() {
        RenderLogUtil.info(TAG, "release");
        stopRender();
        //clean renderList
        renderList.clearRenderers();


        //clean GL resource

        if (texture2dRender != null) {
            texture2dRender.release(false);
            texture2dRender = null;
        }
        if (textureExtRender != null) {
            textureExtRender.release(false);
            textureExtRender = null;
        }

        //clean egl resource
        if (eglCore != null) {
            eglCore.detachCurrent();

            if (eglSurface != null) {
                eglSurface.release();
                eglSurface = null;
            }

            eglCore.release();
            eglCore = null;
        }
    }

    /**************************** renders manager *****************************/

    public final void addRender(int priority, BaseRenderer baseRenderer) {
        RenderLogUtil.info(TAG, "addRender");
        // The renderer gets a reference to this handler before the manager stores it under the
        // given priority.
        baseRenderer.setHandler(this);
        renderList.addRenderer(priority, baseRenderer);
    }

    public final void removeRender(int optType) {
        RenderLogUtil.info(TAG, "removeRender:" + optType);
        renderList.removeRenderer(optType);
    }

    /**
     * The startRender call in this method does nothing when a frame chain is already pending, so
     * repeated updates do not add extra frames.
     */
    public final void updateRender(int optType, AnimData data) {
        RenderLogUtil.info(TAG, "updateRender:" + optType);
        renderList.updateRendererData(optType, data);
        //添加新动画，需要开启渲染
        startRender();
    }

    /**
     * Posts the first frame at once; each later frame is posted by renderFrame itself.
     */
    public final void startRender() {
        if (rendering) {
            RenderLogUtil.info(TAG, "startRender: is rendering");
            return;
        }
        rendering = true;
        sendEmptyMessage(MSG_RENDER_FRAME);
    }

    /**
     * Only clears the flag. A frame that is already scheduled still runs once and then ends the
     * chain at the rendering check without drawing.
     */
    public final void stopRender() {
        rendering = false;
    }

    public final void renderFrame() {
        // Until a size arrives the loop ends here without rescheduling and clears rendering,
        // so a later startRender call can restart it.
        if (surfaceWidth == 0 || surfaceHeight == 0) {
            RenderLogUtil.error(TAG, "mSurfaceWidth or mSurfaceWidth  is 0");
            rendering = false;
            return;
        }

        if (DEBUG)
            RenderLogUtil.debug(TAG, "runImpl");

        if (!rendering) {
            if (DEBUG)
                RenderLogUtil.debug(TAG, "render has stopped");
            stopRender();
            return;
        }

        // The next frame is queued before drawing, so the interval stays near 1000/frameRate ms
        // (33 ms at 30 fps). If drawAll then returns false, that queued frame exits at the
        // rendering check.
        sendEmptyMessageDelayed(MSG_RENDER_FRAME, 1000 / frameRate);

        eglSurface.makeCurrent();
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glViewport(0, 0, surfaceWidth, surfaceHeight);

        // A false result clears rendering to end the loop, but the frame just drawn is still
        // swapped to the screen.
        boolean shouldContinue = renderList.drawAll(
                texture2dRender,
                textureExtRender,
                surfaceWidth,
                surfaceHeight
        );
        if (!shouldContinue) {
            RenderLogUtil.info(TAG, "stop render because there is no render Object need to render");
            rendering = false;
        }
        eglSurface.swapBuffers();
    }

    /**
     * Takes effect from the next frame that is scheduled; a frame already queued keeps its old
     * delay.
     */
    public final void setFrameRate(int frameRate) {
        this.frameRate = frameRate;
    }

    /**
     * Works while the loop is stopped; before MSG_INIT there is no surface, so it only logs.
     */
    public final void clearSurface() {
        if (eglSurface == null) {
            RenderLogUtil.info(TAG, "clearSurface, mEglSurface == null");
            return;
        }
        RenderLogUtil.info(TAG, "clearSurface");
        eglSurface.makeCurrent();
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        eglSurface.swapBuffers();
    }

    /**
     * Setting either dimension to 0 stops the loop at its next frame. Restoring the size does not
     * restart it; a startRender or updateRender is needed for that.
     */
    public final void updateSurfaceSize(int width, int height) {
        RenderLogUtil.infoFormatted(TAG, "updateSurfaceSize, width=%d, height=%d", width, height);
        surfaceWidth = width;
        surfaceHeight = height;
    }
}
