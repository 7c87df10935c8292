/*
 * Draws decoded WebP frames with OpenGL ES 2.0 as a GLSurfaceView renderer. onSurfaceCreated
 * builds the camera, quad, draw order and shader program, onSurfaceChanged sets the coordinate
 * system, and each onDrawFrame pulls a frame from the WebpDecoder, turns it into a texture and
 * renders it scaled to the view width. open and close switch between continuous rendering and
 * render-on-request, and a frame marked last closes the renderer, so the next draw clears the
 * screen and disposes the shown unit.
 */
package com.duowan.live.webp;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import com.duowan.auk.util.L;
import com.dallevex.mtp.utils.gl.camera.KGLCamera2D;
import com.dallevex.mtp.utils.gl.core.KGLCoordinate;
import com.dallevex.mtp.utils.gl.program.KGLProgram2D;
import com.dallevex.mtp.utils.gl.texture.KGLDensityBitmap;
import com.dallevex.mtp.utils.gl.texture.KGLDrawOrder2D;
import com.dallevex.mtp.utils.gl.texture.KGLTexture2D;
import com.dallevex.mtp.utils.gl.texture.KGLTextureRect2D;
import com.dallevex.mtp.utils.gl.unit.KGLUnit2D;
import com.dallevex.mtp.utils.gl.utils.KGLGetError;
import com.dallevex.webp.WebpFrameData;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class WebpGLRender implements GLSurfaceView.Renderer {

    public static final String TAG = WebpGLRender.class.getSimpleName();
    public int mHeight = 0;
    public int mWidth = 0;

    public KGLCamera2D mCamera;
    public KGLTextureRect2D mTextureRect2D;
    public KGLDrawOrder2D mDrawOrder2D;
    public KGLProgram2D mProgram;
    public KGLCoordinate mCoordinate;
    public KGLUnit2D mUnit2D;
    public WebpDecoder mWebpDecoder;

    public WeakReference<GLSurfaceView> mGLSurfaceView;

    /**
     * Starts true so frames are drawn from the first draw; written by open and close and read in
     * onDrawFrame, possibly on different threads.
     */
    public AtomicBoolean mRequestOpen = new AtomicBoolean(true);
    public AtomicBoolean mRequestClear = new AtomicBoolean(false);

    /**
     * Takes height before width.
     */
    public WebpGLRender(GLSurfaceView glSurfaceView, WebpDecoder decoder, int height, int width) {
        mGLSurfaceView = new WeakReference<>(glSurfaceView);
        mWebpDecoder = decoder;
        mHeight = height;
        mWidth = width;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        L.info(TAG, "onSurfaceCreated");
        // Runs for each new GL context, so handles from an earlier one are disposed first; a
        // failed creation throws a RuntimeException.
        releaseGLRes();
        mCamera = KGLCamera2D.create();
        mTextureRect2D = KGLTextureRect2D.createRect2D();
        if (mTextureRect2D == null) {
            throw new RuntimeException("create rect vbo error");
        } else {
            mTextureRect2D.retain();
        }

        mDrawOrder2D = KGLDrawOrder2D.createDrawOrder2D();
        if (mDrawOrder2D == null) {
            throw new RuntimeException("create draw order vbo error");
        } else {
            mDrawOrder2D.retain();
        }

        mProgram = KGLProgram2D.create();
        if (mProgram == null) {
            throw new RuntimeException("create program error");
        }
        L.info(TAG, "mProgram valid:%b", mProgram.isValid());
        mProgram.retain();
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        L.info(TAG, "onSurfaceChanged w:%d,h:%d", width, height);
        setCamera(width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // The buffer is cleared on every draw, so when no new frame arrives the last unit must be
        // drawn again to stay visible.
        clear();
        // Closed: dispose the current unit and leave the cleared screen, which is what close's
        // requestRender shows.
        if(!mRequestOpen.get()){
            if(mUnit2D != null){
                mUnit2D.dispose();
                mUnit2D = null;
            }
            return;
        }

        long start = System.currentTimeMillis();
        WebpFrameData webpFrameData = mWebpDecoder.getFrameData();
        if (webpFrameData == null) {
            if (mUnit2D != null && mUnit2D.isValid()) {
                mUnit2D.render(mCoordinate, mCamera);
            }
            return;
        }
        // The last frame is still drawn in this call; close only takes effect on the next draw,
        // which then clears the screen.
        if(webpFrameData.mIsLastFrame){
            close();
        }
        // The image size is set to the full frame size before the bitmap is built.
        webpFrameData.mImageWidth = webpFrameData.mFrameWidth;
        webpFrameData.mImageHeight = webpFrameData.mFrameHeight;

        long decodeEnd = System.currentTimeMillis();
        Bitmap bitmap = WebpUtils.generateWebpFrameBitmap(webpFrameData);
        long generateEnd = System.currentTimeMillis();

        KGLDensityBitmap glBitmap;
        try {
            glBitmap = createBitmap(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
            L.error(TAG, "createBitmap exception");
            return;
        }

        if (glBitmap == null) {
            L.error(TAG, "bitmap is null");
            return;
        }
        KGLTexture2D texture2D = KGLTexture2D.create(glBitmap);
        if (texture2D == null) {
            L.error(TAG, "texture is null");
            return;
        }
        // The old unit is disposed only once a new texture exists, so a frame that fails earlier
        // keeps the old unit for later redraws.
        if (mUnit2D != null) {
            mUnit2D.dispose();
            mUnit2D = null;
        }
        mUnit2D = KGLUnit2D.create(null, texture2D, mTextureRect2D, mDrawOrder2D);
        mUnit2D.setProgram(mProgram);
        // 按视图宽度缩放位图
        float scale = (mWidth * 1.0f) / glBitmap.getWidth();
        // The same factor on both axes keeps the aspect ratio, e.g. a 360 px wide frame in a 720
        // px view is drawn at 2x.
        mUnit2D.setScaleX(scale);
        mUnit2D.setScaleY(scale);
        mUnit2D.render(mCoordinate, mCamera);

        long drawEnd = System.currentTimeMillis();
        L.debug(TAG, "decodeWebpAnimNextFrame time = " + (decodeEnd - start) + " , generateWebpFrameBitmap time = " + (generateEnd - decodeEnd) + " , drawBitmap time = " + (drawEnd - generateEnd));
        KGLGetError.error(TAG);
    }

    public void open(){
        mRequestOpen.set(true);
        // mGLSurfaceView is a weak reference, so these calls need the view still to exist.
        mGLSurfaceView.get().setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
    }

    public void close(){
        mRequestOpen.set(false);
        mGLSurfaceView.get().setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        // Forces one draw in dirty mode so the closed branch clears the screen.
        mGLSurfaceView.get().requestRender();
    }

    public void cleanScreen(){
        close();
    }

    private void clear() {
        GLES20.glClearColor(0, 0, 0, 0);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
    }

    private void setCamera(int width, int height) {
        L.info(TAG, "setCamera w:%d h:%d", width, height);
        // For example, 1280 high by 720 wide gives about 1.78; it and its negative are the first
        // two coordinate bounds, and width is the world unit.
        float offset = (float) height * 1.f / (float) width;
        mCoordinate = KGLCoordinate.create(offset, -offset, 1.f, 2.f, -1.f, 0.f, -1.f, 1.f, 2.f, 1.f, 1.f, 1.f);
        mCoordinate.setWorldSize(width, height);
        mCoordinate.setWorldUnit(width);
        mCamera.setViewPort(0, 0, width, height);
        mCamera.lookAt(mCoordinate);
        mCamera.sharp(mCoordinate);
    }


    private KGLDensityBitmap createBitmap(Bitmap newBitmap) throws Exception {
        // Loads the class by name and calls its Bitmap constructor after setAccessible, so it
        // works even if that constructor is not public; onDrawFrame catches any failure and skips
        // the frame.
        Class cls = Class.forName("com.duowan.auk.gl.texture.KGLDensityBitmap");
        Constructor constructor = cls.getDeclaredConstructor(Bitmap.class);// 获取有参数的构造函数
        constructor.setAccessible(true);
        return (KGLDensityBitmap) constructor.newInstance(newBitmap);
    }

    /**
     * 释放 GL 资源，此方法必须在 GL 线程中执行
     */
    private void releaseGLRes() {
        L.info(TAG, "releaseGLRes");
        if (mUnit2D != null) {
            mUnit2D.dispose();
            mUnit2D = null;
        }
        if (mProgram != null) {
            mProgram.dispose();
            mProgram = null;
        }
        if (mTextureRect2D != null) {
            mTextureRect2D.dispose();
            mTextureRect2D = null;
        }
        if (mDrawOrder2D != null) {
            mDrawOrder2D.dispose();
            mDrawOrder2D = null;
        }
    }


    public void release(){
        // Returns at once; the release runs later on the GL thread, between draws.
        mGLSurfaceView.get().queueEvent(new Runnable() {
            @Override
            public void run() {
                releaseGLRes();
            }
        });
    }
}
