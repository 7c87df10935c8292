/*
 * Renders decoded video frames with OpenGL ES 2.0 through a HYMonitor, which holds the geometry
 * and textures, and a VideoShader, which holds the program and uniform locations. The first
 * setVideoSize call (or the first after release) builds these objects through glInit. uploadFrame
 * then pushes each frame's pixels and matrix, drawYUVToOneFrame draws them into the offscreen
 * mFrameFBO, and renderTexture draws that texture, or a given output texture, to the current
 * surface. Screenshots either redraw the frame or reuse mCurrentTextureID, depending on mFrameFBO,
 * mCurrentTextureID and mSurfacePaused. Every GL call here needs a current EGL context on the
 * calling thread.
 */
package com.dallevex.sdk.live.video.harddecode;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.os.Build;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.hyrender.opengles.EglCore;
import com.dallevex.sdk.live.gles.FullFrameRect;
import app.core.GlUtil;
import com.dallevex.sdk.live.gles.Texture2dProgram;
import com.dallevex.sdk.live.gles.WindowSurface;
import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.sdk.live.video.RenderFrameBuffer;
import com.dallevex.sdk.live.video.deprecate.Image;
import com.dallevex.sdk.live.video.deprecate.media.videoView.HYVideo.soft.HYMonitor;
import com.dallevex.sdk.live.video.deprecate.media.videoView.HYVideo.soft.VideoShader;
import com.dallevex.sdk.live.video.util.glutils.tools.Camera;
import com.dallevex.sdk.live.video.util.glutils.tools.FBO;
import com.dallevex.sdk.live.video.util.glutils.utils.CatchError;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 视频渲染
 */
public class HYMRawFrameRender {
    public final String TAG = "HYMediaPlayer/HYMVideoRender";

    /**
     * Appended to most log messages so that the output of several renderer instances can be told
     * apart.
     */
    public final String mDescription;

    public HYMonitor mMonitor;
    public VideoShader mVideoShader;
    public Camera mCamera;

    /**
     * Cleared by release so that the next setVideoSize rebuilds the GL objects; set once glInit
     * has run.
     */
    public boolean mInited = false;
    /**
     * Checked by uploadFrame, which returns null while it is true; release sets it, and
     * setVideoSize clears it when it reinitialises.
     */
    public final AtomicBoolean mReleased = new AtomicBoolean(false);

    /**
     * Kept so that glInit can pass it to a newly created monitor, since updateStreamInfo may be
     * called before any monitor exists.
     */
    public HYStreamInfo mStreamInfo;

    /**
     * The scale type and the four offsets are cached because setVideoSize applies them again to
     * the monitor after every resize or re-init.
     */
    public Image.ScaleType mScaleType = Image.ScaleType.Fit;
    public int mOffsetRight = 0;
    public int mOffsetLeft = 0;
    public int mOffsetTop = 0;
    public int mOffsetBottom = 0;

    public FBO mFrameFBO = null;
    public FullFrameRect mFullFrameRect = null;
    /**
     * Last texture drawn by renderTexture; -1 makes screenshots redraw through refreshFrame
     * instead of drawing this texture.
     */
    public int mCurrentTextureID = -1;

    /**
     * Scratch array allocated in glInit, used by drawYUVToOneFrame to save the caller's viewport
     * and restore it.
     */
    public int[] mViewPort = null;

    /**
     * Size that mFrameFBO was last created with; tryCreateFBO compares against it to decide
     * whether to rebuild.
     */
    public int mWidth = 0;
    public int mHeight = 0;

    /**
     * While true, screenshots redraw the frame instead of reusing mCurrentTextureID.
     */
    public boolean mSurfacePaused = false;

    /**
     * Offscreen target for getScreenshotBitmap, kept between calls together with the size it was
     * created at.
     */
    public FBO mGifFrameFBO = null;
    private int mGifFrameWidth = 0;
    private int mGifFrameHeight = 0;
    /**
     * Pushed to the monitor in glInit and again on every uploadFrame, so a change takes effect on
     * the next frame.
     */
    public boolean mEnableEnhance = false;
    public HYMediaPlayer.OnVideoEnhanceListener mEnhanceListener = null;

    public HYMRawFrameRender(String description) {
        mDescription = description;
        mReleased.set(false);
    }

    /**
     * Draws the current frame into a throwaway FBO of the requested size and reads it back as RGBA
     * bytes; returns null if the FBO cannot be created.
     */
    private ByteBuffer captureFBO(int width, int height) {
        FBO fbo = FBO.createFBO(width, height, 4);
        if (fbo == null) {
            return null;
        }
        YCLog.info(TAG, "capture frame draw width %d,height %d", width, height);
        long time1 = System.currentTimeMillis();
        // Four bytes per RGBA pixel plus 8 spare bytes; for example 1280x720 gives 3,686,400 + 8
        // bytes.
        ByteBuffer pixels = ByteBuffer.allocateDirect(width * height * 4 + 8);
        pixels.order(ByteOrder.nativeOrder());
        pixels.rewind();
        fbo.bind();
        int[] view_port = new int[]{0, 0, 0, 0};
        // The caller's viewport is saved here and restored after the read, so the on-screen
        // drawing is not left at the capture size.
        GLES20.glGetIntegerv(GLES20.GL_VIEWPORT, view_port, 0);
        GLES20.glViewport(0, 0, width, height);
        fbo.bind();
        float[] mMVPMatrix = new float[16];
        Matrix.setIdentityM(mMVPMatrix, 0);
        GLES20.glUniformMatrix4fv(mVideoShader.mCurrentMatrixHandle, 1, false, mMVPMatrix, 0);
        GLES20.glUniformMatrix4fv(mVideoShader.mModelMatrixHandle, 1, false, mMVPMatrix, 0);
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        GLES20.glClear(GLES20.GL_DEPTH_BUFFER_BIT | GLES20.GL_COLOR_BUFFER_BIT);
        // Without a frame FBO, a current texture, or while paused, the frame is redrawn from the
        // monitor's textures; otherwise the last rendered texture is drawn with an identity
        // matrix.
        if (mFrameFBO == null || mCurrentTextureID == -1 || mSurfacePaused) {
            YCLog.info(TAG, "capture refreshFrame");
            refreshFrame();
        } else {
            mFullFrameRect.drawFrame(mCurrentTextureID, mMVPMatrix, -1);
        }
        // Reads from the bound FBO before it is unbound; after unBind the pixels would come from a
        // different framebuffer.
        GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA,
                GLES20.GL_UNSIGNED_BYTE, pixels);
        pixels.rewind();
        fbo.unBind();
        // The capture FBO is deleted on every call, unlike mFrameFBO and mGifFrameFBO, which are
        // kept.
        fbo.delete();
        GLES20.glViewport(view_port[0], view_port[1], view_port[2], view_port[3]);
        CatchError.catchError("capture frame with preferred size");
        YCLog.info(TAG, "capture frame draw end cost:" + (System.currentTimeMillis() - time1) + " width:" + width + "height:" + height);
        return pixels;
    }

    /**
     * destory gl
     */
    private void destroy() {
        // The monitor is torn down first because its destroy call takes the shader's position and
        // texture handles, which are gone once mVideoShader is nulled.
        if (null != mMonitor) {
            mMonitor.destroy(mVideoShader.mPositionHandle, mVideoShader.mTextureHandle);
            mMonitor = null;
        }
        if (null != mFullFrameRect) {
            mFullFrameRect.release(false);
            mFullFrameRect = null;
        }
        if (null != mVideoShader) {
            mVideoShader.destroy();
            mVideoShader = null;
        }
        if (null != mGifFrameFBO) {
            mGifFrameFBO.delete();
            mGifFrameFBO = null;
        }
    }

    /**
     * Builds the shader, camera, monitor and full-frame drawer, then copies the cached listener,
     * stream info and enhance flag into the new monitor.
     */
    private void glInit() {
        mVideoShader = new VideoShader();
        mVideoShader.use();
        mCamera = new Camera(1.0f, -1.0f, 1.0f, 2.0f, -1.0f);
        mMonitor = new HYMonitor(mVideoShader.mPositionHandle,
                mVideoShader.mTextureHandle, 1.0f, -1.0f, 0.0f);
        mMonitor.setVideoEnhanceListener(mEnhanceListener);

        // Stream info that arrived before initialisation is applied here; later changes go through
        // updateStreamInfo.
        if (null != mStreamInfo) {
            mMonitor.updateStreamInfo(mStreamInfo);
        }
        mMonitor.enableEnhance(mEnableEnhance);
        mFullFrameRect = new FullFrameRect(new Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_2D));
        mViewPort = new int[4];
        mCamera.setUp();
    }

    /**
     * Keeps one FBO for the frame size and rebuilds it only when the size changes; for example
     * 1920x1080 then 1280x720 deletes the old one and creates a new one. mWidth and mHeight are
     * updated only when creation was attempted.
     */
    private void tryCreateFBO(int w, int h) {
        if (mFrameFBO == null) {
            mFrameFBO = FBO.createFBO(w, h, 1);
        } else if (w != mWidth || h != mHeight) {
            mFrameFBO.delete();
            mFrameFBO = FBO.createFBO(w, h, 1);
        } else {
            return;
        }
        mWidth = w;
        mHeight = h;
    }

    public boolean checkIsEnhance() {
        return mMonitor != null && mMonitor.checkIsEnhance();
    }

    /**
     * Renders the monitor's current textures into mFrameFBO at frame size with identity matrices;
     * renderTexture later draws this FBO's texture when given -1. Nothing is drawn if the FBO
     * could not be created.
     */
    public void drawYUVToOneFrame(final RenderFrameBuffer frame) {
        tryCreateFBO(frame.getWidth(), frame.getHeight());
        if (mFrameFBO != null) {
            mFrameFBO.bind();
            GLES20.glGetIntegerv(GLES20.GL_VIEWPORT, mViewPort, 0);
            GLES20.glViewport(0, 0, frame.getWidth(), frame.getHeight());
            mFrameFBO.bind();
            float[] mMVPMatrix = new float[16];
            Matrix.setIdentityM(mMVPMatrix, 0);
            GLES20.glUniformMatrix4fv(mVideoShader.mCurrentMatrixHandle, 1, false, mMVPMatrix, 0);
            GLES20.glUniformMatrix4fv(mVideoShader.mModelMatrixHandle, 1, false, mMVPMatrix, 0);
            GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
            GLES20.glClear(GLES20.GL_DEPTH_BUFFER_BIT | GLES20.GL_COLOR_BUFFER_BIT);
            refreshFrame();
            GLES20.glViewport(mViewPort[0], mViewPort[1], mViewPort[2], mViewPort[3]);
            CatchError.catchError("drawYUVToOneFrame");
            mFrameFBO.unBind();
        }
    }

    public void enableEnhance(boolean en) {
        mEnableEnhance = en;
        YCLog.info(TAG, "enableEnhance:" + en);
    }

    public void enablePause(boolean enable) {
        YCLog.info(TAG, "enablePause " + enable);
        mSurfacePaused = enable;
    }

    /**
     * Returns null until glInit has created the camera.
     */
    public float[] getMVPMatrix() {
        if (mCamera == null) {
            return null;
        }
        return mCamera.getMVPMatrix();
    }

    /**
     * Delivers the screenshot to the listener on the calling thread before returning; the bitmap
     * is null when the capture FBO could not be created.
     */
    public void getScreenshot(int width, int height, final HYMediaPlayer.OnScreenshotListener listener) {

        YCLog.info(TAG, "getScreenshot w:" + width + " h:" + height + " listener:" + listener + mDescription);
        long timeStart = System.currentTimeMillis();
        ByteBuffer buffer = captureFBO(width, height);
        Bitmap bitmap = null;
        if (buffer != null) {
            buffer.rewind();
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.copyPixelsFromBuffer(buffer);
        }
        YCLog.info(TAG, "getScreenshot finish cost:" + (System.currentTimeMillis() - timeStart) + mDescription);
        listener.onScreenshot(bitmap);
    }

    /**
     * Uploads the given frame itself and then redraws it into the cached GIF FBO at frame size,
     * returning a new ARGB_8888 bitmap.
     */
    public Bitmap getScreenshotBitmap(final RenderFrameBuffer frame, final ByteBuffer renderBuf) {
        uploadFrame(frame, renderBuf);
        int width = frame.getWidth();
        int height = frame.getHeight();
        // The GIF FBO is reused while the frame size stays the same and recreated when it changes.
        if (mGifFrameFBO != null && (width != mGifFrameWidth || height != mGifFrameHeight)) {
            mGifFrameFBO.delete();
            mGifFrameFBO = null;
        }
        if (mGifFrameFBO == null) {
            mGifFrameFBO = FBO.createFBO(width, height, 4);
            mGifFrameWidth = width;
            mGifFrameHeight = height;
        }
        // Allocated on every call, width times height times 4 plus 8 bytes, and filled directly by
        // glReadPixels.
        ByteBuffer pixels = ByteBuffer.allocateDirect(width * height * 4 + 8);
        pixels.order(ByteOrder.nativeOrder());
        pixels.rewind();
        int[] view_port = new int[]{0, 0, 0, 0};
        GLES20.glGetIntegerv(GLES20.GL_VIEWPORT, view_port, 0);
        GLES20.glViewport(0, 0, width, height);
        mGifFrameFBO.bind();
        float[] mMVPMatrix = new float[16];
        Matrix.setIdentityM(mMVPMatrix, 0);
        GLES20.glUniformMatrix4fv(mVideoShader.mCurrentMatrixHandle, 1, false, mMVPMatrix, 0);
        GLES20.glUniformMatrix4fv(mVideoShader.mModelMatrixHandle, 1, false, mMVPMatrix, 0);
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        GLES20.glClear(GLES20.GL_DEPTH_BUFFER_BIT | GLES20.GL_COLOR_BUFFER_BIT);
        refreshFrame();
        GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA,
                GLES20.GL_UNSIGNED_BYTE, pixels);
        pixels.rewind();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.copyPixelsFromBuffer(pixels);
        mGifFrameFBO.unBind();
        GLES20.glViewport(view_port[0], view_port[1], view_port[2], view_port[3]);
        CatchError.catchError("getScreenshotBitmap");
        return bitmap;
    }

    /**
     * Renders one frame onto an ImageReader surface and delivers the bitmap asynchronously from
     * the reader's callback; the listener receives null if setup, drawing or image reading throws.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void getScreenshotWithImageReader(int width, int height, final HYMediaPlayer.OnScreenshotListener listener, EglCore eglCore) {
        YCLog.info(TAG, "getScreenshotWithImageReader w:" + width + " h:" + height + " listener:" + listener + mDescription);
        final long timeStart = System.currentTimeMillis();
        android.media.ImageReader imageReader = null;
        WindowSurface windowSurface = null;
        try {
            int imageFormat = PixelFormat.RGBA_8888;
            // One image at a time is enough because the reader receives a single swapped frame.
            imageReader = android.media.ImageReader.newInstance(width, height, imageFormat, 1);
            imageReader.setOnImageAvailableListener(new android.media.ImageReader.OnImageAvailableListener() {
                @Override
                public void onImageAvailable(android.media.ImageReader imageReader) {
                    try {
                        android.media.Image image = imageReader.acquireLatestImage();
                        YCLog.info(TAG, "getScreenshotWithImageReader onImageAvailable format:" + image.getFormat() + mDescription);
                        int width = image.getWidth();
                        int height = image.getHeight();
                        android.media.Image.Plane Y = image.getPlanes()[0];
                        ByteBuffer buffer = Y.getBuffer();
                        int pixelStride = Y.getPixelStride();
                        // The row stride can exceed width * pixelStride; the extra bytes are taken
                        // in as extra bitmap columns, which are then cropped, so the returned
                        // bitmap has the requested width.
                        int rowPadding = Y.getRowStride() - pixelStride * width;
                        // Worked case: width 100, pixelStride 4 and rowStride 416 give rowPadding
                        // 16, so the bitmap is first 104 wide and then cropped to 100.
                        Bitmap bitmap = Bitmap.createBitmap(width + rowPadding / pixelStride, height, Bitmap.Config.ARGB_8888);
                        bitmap.copyPixelsFromBuffer(buffer);
                        if (rowPadding > 0) bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height);
                        listener.onScreenshot(bitmap);
                        YCLog.info(TAG, "getScreenshotWithImageReader delay:" + (System.currentTimeMillis() - timeStart) + mDescription);
                        image.close();
                    } catch (Throwable throwable) {
                        YCLog.error(TAG, "getScreenshotWithImageReader throwable " + throwable.getMessage() + mDescription);
                        listener.onScreenshot(null);
                    } finally {
                        // The reader is closed after the first callback, whether it succeeds or
                        // fails, so it serves exactly one capture.
                        imageReader.close();
                    }
                }
            }, null);

            // Wraps the reader's surface in an EGL window surface on the shared context so GL
            // draws land in the reader.
            windowSurface = new WindowSurface(eglCore, imageReader.getSurface(), false);
            windowSurface.makeCurrent();
            int[] view_port = new int[]{0, 0, 0, 0};
            GLES20.glGetIntegerv(GLES20.GL_VIEWPORT, view_port, 0);
            GLES20.glViewport(0, 0, width, height);
            float[] mMVPMatrix = new float[16];
            Matrix.setIdentityM(mMVPMatrix, 0);
            GLES20.glUniformMatrix4fv(mVideoShader.mCurrentMatrixHandle, 1, false, mMVPMatrix, 0);
            // A 180-degree turn about the x axis flips the image vertically; it goes into the
            // model matrix only and is also used by drawFrame below.
            Matrix.rotateM(mMVPMatrix, 0, 180, 1, 0, 0);
            GLES20.glUniformMatrix4fv(mVideoShader.mModelMatrixHandle, 1, false, mMVPMatrix, 0);
            GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
            GLES20.glClear(GLES20.GL_DEPTH_BUFFER_BIT | GLES20.GL_COLOR_BUFFER_BIT);
            if (mFrameFBO == null || mCurrentTextureID == -1 || mSurfacePaused) {
                YCLog.info(TAG, "capture refreshFrame");
                refreshFrame();
            } else {
                mFullFrameRect.drawFrame(mCurrentTextureID, mMVPMatrix, -1);
            }
            GLES20.glViewport(view_port[0], view_port[1], view_port[2], view_port[3]);
            // Swapping submits the drawn frame to the ImageReader, which triggers
            // onImageAvailable.
            windowSurface.swapBuffers();
            windowSurface.release();
            windowSurface = null;
        } catch (Throwable throwable) {
            YCLog.error(TAG, "getScreenshotWithImageReader throwable " + throwable.getMessage() + mDescription);
            if (windowSurface != null) {
                windowSurface.release();
            }
            if (imageReader != null) {
                imageReader.close();
            }
            listener.onScreenshot(null);
        }

    }

    /**
     * -1 means no frame FBO exists yet.
     */
    public int getTextureID() {
        if (null == mFrameFBO) {
            return -1;
        }
        int tex = mFrameFBO.getFrameTextureId();
        return tex;
    }

    /**
     * Redraws the frame already held by the monitor into whatever framebuffer and viewport are
     * current; does nothing before glInit.
     */
    public void refreshFrame() {
        if (null != mMonitor && null != mVideoShader) {
            mMonitor.refresh(mVideoShader.mPositionHandle,
                    mVideoShader.mTextureHandle, mVideoShader.mSampleY,
                    mVideoShader.mSampleU, mVideoShader.mSampleV);
        }
    }

    /**
     * 销毁
     */
    public void release() {
        // The frame FBO is deleted here rather than in destroy, so setVideoSize's re-init keeps an
        // existing one.
        YCLog.info(TAG, "release" + mDescription);
        if (mFrameFBO != null) {
            mFrameFBO.delete();
            mFrameFBO = null;
        }
        mInited = false;
        mReleased.set(true);
        destroy();
    }

    /**
     * Clears the current surface and draws either mFrameFBO's texture or the given texture, then
     * records the texture for screenshots and makes the video program current again.
     */
    public void renderTexture(int outputTexture) {
        if (null == mMonitor || null == mVideoShader) {
            return;
        }

        try {
            GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
            GLES20.glClear(GLES20.GL_DEPTH_BUFFER_BIT | GLES20.GL_COLOR_BUFFER_BIT);
            // With -1 the offscreen frame is drawn through the camera's MVP matrix at the current
            // viewport.
            if (outputTexture == -1) {
                mFullFrameRect.drawFrameMVP(mFrameFBO.getFrameTextureId(),
                        mCamera.getMVPMatrix(), GlUtil.IDENTITY_MATRIX, -1);
            } else {
                float[] size = mMonitor.getRenderSize();
                // set Viewport_xywh to local.
                GLES20.glViewport((int) size[2], (int) size[3], (int) size[0], (int) size[1]);

                // Viewport uses the monitor's render size as width, height, x, y; the matrix then
                // mirrors x, shifts, turns 180 degrees about z and shifts again before drawing the
                // external texture.
                float[] mMVPMatrix = new float[16];
                Matrix.setIdentityM(mMVPMatrix, 0);
                Matrix.scaleM(mMVPMatrix, 0, -1, 1, 1);
                Matrix.translateM(mMVPMatrix, 0, -1, 0, 0);

                Matrix.rotateM(mMVPMatrix, 0, 180, 0, 0, 1);
                Matrix.translateM(mMVPMatrix, 0, -1, -1, 0);
                mFullFrameRect.drawFrame(outputTexture, mMVPMatrix, -1);
            }
            // Recorded even when it is -1, which makes later screenshots fall back to
            // refreshFrame.
            mCurrentTextureID = outputTexture;
            // FullFrameRect draws with its own program, so the video program is bound again for
            // the next uploadFrame and refreshFrame.
            GLES20.glUseProgram(mVideoShader.mProgram);
            CatchError.catchError("YUV use");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 设置GL版本
     */
    public void setGLVersion(int version) {
        if (null != mMonitor) {
            mMonitor.setGLVersion(version);
        }
    }

    public void setRotate(float angle) {
        if (null != mMonitor) {
            mMonitor.setRotate(angle);
        }
    }

    public void setVideoEnhanceListener(HYMediaPlayer.OnVideoEnhanceListener onVideoEnhanceListener) {
        YCLog.info(TAG, "setVideoEnhanceListener:" + onVideoEnhanceListener + ", " + mDescription);
        mEnhanceListener = onVideoEnhanceListener;
        if (mMonitor != null) {
            mMonitor.setVideoEnhanceListener(onVideoEnhanceListener);
        }
    }

    /**
     * 设置视屏偏移量
     */
    public void setVideoOffset(int left, int right, int top, int bottom) {
        YCLog.info(TAG, "setVideoOffset left:" + left + " right:" + right + " top:" + top + " bottom:" + bottom + mDescription);
        mOffsetLeft = left;
        mOffsetRight = right;
        mOffsetTop = top;
        mOffsetBottom = bottom;
        if (null != mMonitor) {
            mMonitor.setVideoOffset(left, right, top, bottom);
        }
    }

    /**
     * 设置视频缩放模式
     */
    public void setVideoScaleMode(HYConstant.ScaleMode mode) {
        YCLog.info(TAG, "setVideoScaleMode:" + mode + mDescription);
        // Fit is the result for any mode that is not listed below.
        mScaleType = Image.ScaleType.Fit;
        switch (mode) {
            case FillParent:
                mScaleType = Image.ScaleType.Overspread;
                break;
            case ClipToBounds:
            case ClipToBounds2:
                mScaleType = Image.ScaleType.ClipOverspread;
                break;
            case ClipToBounds3_16X9:
                mScaleType = Image.ScaleType.Clip16X9;
                break;
            case ClipToBounds4_4X3:
                mScaleType = Image.ScaleType.Clip4X3;
                break;
            default:
                break;
        }
        if (null != mMonitor) {
            mMonitor.setScaleType(mScaleType);
        }
    }

    /**
     * 设置视频尺寸
     */
    public void setVideoSize(int w, int h) {
        // Also serves as lazy initialisation: the first call, or the first after release, rebuilds
        // all GL objects, so this must precede uploadFrame.
        YCLog.info(TAG, "setVideoSize w:" + w + " h:" + h + mDescription);
        if (!mInited) {
            mReleased.set(false);
            destroy();
            glInit();
            mInited = true;
        }
        GLES20.glViewport(0, 0, w, h);
        // Aspect ratio sets the camera's horizontal range; for example 1920x1080 gives 1.78, so x
        // spans -1.78 to 1.78.
        float ratio = 1.0f * w / h;
        mCamera.sharpFocusing(-ratio, ratio);// 保持等比缩放
        if (null != mMonitor) {
            mMonitor.setSize(w, h);
            // 设置类型强制更新
            mMonitor.setScaleType(mScaleType);
            // Rotation is reset to 0 on every size change, so any rotation set earlier has to be
            // set again afterwards.
            mMonitor.setRotate(0.0f);
            mMonitor.setVideoOffset(mOffsetLeft, mOffsetRight, mOffsetTop, mOffsetBottom);
        }
    }

    /**
     * 发送渲染过程中的统计消息
     */
    public void trySendStatistic(boolean forced) {
        if (null != mMonitor) {
            mMonitor.trySendStatistic(forced);
        }
    }

    /**
     * 更新马赛克视频
     */
    public void updateMosaic(boolean isMosaic, float[] mPos, float[] mColor, int nums) {
        // Forwards the shader's mosaic uniform locations with the area positions, colours and
        // count to the monitor.
        mMonitor.updateMosaicArea(mVideoShader.mMosaicEnableLoc,
                mVideoShader.mMosaicNumLoc, mVideoShader.mMosaicAreaLoc,
                mVideoShader.mMosaicColorLoc, mVideoShader.mMosaicTypeLoc,
                isMosaic, mPos, mColor, nums);
    }

    /**
     * HYStreamInfo 设置、变化时更新
     */
    public void updateStreamInfo(HYStreamInfo info) {
        // Stored even when no monitor exists yet, so glInit can apply it.
        YCLog.info(TAG, "updateStreamInfo:" + info);
        mStreamInfo = info;
        if (null != mMonitor) {
            mMonitor.updateStreamInfo(mStreamInfo);
        }
    }

    /**
     * 上传数据
     */
    public float[] uploadFrame(final RenderFrameBuffer frame, final ByteBuffer data) {
        // Prepares the monitor and camera for one frame and uploads its pixels; returns the
        // monitor's render size, or null when released or not initialised.
        if (mReleased.get()) {
            return null;
        }

        if (null == mMonitor) {
            return null;
        }
        mMonitor.enableEnhance(mEnableEnhance);
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        GLES20.glClear(GLES20.GL_DEPTH_BUFFER_BIT | GLES20.GL_COLOR_BUFFER_BIT);
        int type = frame.getFrameFormat();
        // Tells the monitor the frame format so that it can choose how to sample the data.
        mMonitor.setRenderFormat(mVideoShader.mFormat, type);
        // 判断是否包含黑场数据
        boolean isIgnoreBlackData = 736 == frame.getWidth() && 720 == frame.getPixWidth() ||
                544 == frame.getWidth() && 540 == frame.getPixWidth() ||
                384 == frame.getWidth() && 368 == frame.getPixWidth();
        // Three exact width and pixel-width pairs are matched; for those, the monitor is given a
        // pixel width 2 smaller than the frame reports.
        if (isIgnoreBlackData) {
            // 去除黑场
            mMonitor.setVideoSize(frame.getWidth(), frame.getHeight(), frame.getPixWidth() - 2);
        } else {
            mMonitor.setVideoSize(frame.getWidth(), frame.getHeight(), frame.getPixWidth());
        }
        mMonitor.updateMatrix();
        float[] size = mMonitor.getRenderSize();
        // The monitor's matrix is recomputed and loaded into the shader uniforms before the pixels
        // are uploaded.
        mCamera.pressShutter(mVideoShader.mCurrentMatrixHandle,
                mVideoShader.mModelMatrixHandle, mMonitor.getMatrix());
        // Type 0 uploads RGB bytes sized by the Y plane, type 3 uploads RGB565 at frame size, type
        // 4 uploads nothing, and any other type goes through the YUV path.
        if (type == 0) {
            mMonitor.updateAsRGB(frame.getWidthY(), frame.getHeightY(), GLES20.GL_UNSIGNED_BYTE, data);
        } else if (3 == type) {
            mMonitor.updateAsRGB(frame.getWidth(), frame.getHeight(), GLES20.GL_UNSIGNED_SHORT_5_6_5, data);
        } else if (4 != type) {
            mMonitor.updateAsYUV(frame);
        }
        CatchError.catchError("uploadFrame");
        return size;
    }
}
