/*
 * Renders a source texture into an offscreen framebuffer at the encode size and reads the pixels
 * back as an RGBA byte array. Callers use the shared instance: init builds the drawing program,
 * then drainData is called per frame, and uninit frees everything. drainData lazily creates the
 * framebuffer through initFrameBuffer, rebuilding it when the encode size changes. updateTransform
 * turns the texture matrix into one that crops to the preview aspect ratio and flips the image.
 * Every GL call needs an EGL context current on the calling thread.
 */
package com.dallevex.sdk.api;

import android.opengl.GLES20;
import android.opengl.Matrix;
import android.os.SystemClock;

import com.dallevex.sdk.live.gles.FullFrameRect;
import com.dallevex.sdk.live.gles.Texture2dProgram;
import com.dallevex.sdk.live.utils.YCLog;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import javax.microedition.khronos.opengles.GL10;

public class HYDrawUtil {
    public final String TAG = "HYDrawUtil";

    /**
     * Shared instance, created lazily by getInstance under a class-level lock.
     */
    public static HYDrawUtil sInstall = null;

    /**
     * Set only by a successful init and cleared by uninit; drainData returns null while it is
     * false.
     */
    public boolean mIsInited = false;

    public FullFrameRect mFullFrameRect = null;

    public int mPreviewWidth = 0;
    public int mPreviewHeight = 0;
    public int mEncodeWidth = 0;
    public int mEncodeHeight = 0;

    /**
     * A 4x4 texture-coordinate matrix reused across frames: copied from stMatrix on each call,
     * then cropped and flipped in place.
     */
    public float[] mEncodeTransform = null;

    /**
     * A value of -1 means the GL object is not allocated; destoryFrameBuffer resets both handles
     * to -1 after deleting them.
     */
    public int mTextureId = -1;
    public int mFrameBufferId = -1;
    // 像素buffer
    public byte[] mPixelArray = null;
    /**
     * Direct buffer that glReadPixels writes into; its bytes are then copied into mPixelArray,
     * which is what callers receive.
     */
    public ByteBuffer mPixelBuf = null;

    public static HYDrawUtil getInstance() {
        if (sInstall == null) {
            synchronized (HYDrawUtil.class) {
                if (sInstall == null) {
                    sInstall = new HYDrawUtil();
                }
            }
        }
        return sInstall;
    }

    /**
     * Records the encode size so initFrameBuffer can detect later changes, then attaches a fresh
     * texture as color attachment 0 of a new framebuffer.
     */
    private void createFrameBuffer(int width, int height) {
        int[] fb = new int[1];

        mEncodeWidth = width;
        mEncodeHeight = height;

        int texId = genTexture(GLES20.GL_TEXTURE_2D, width, height);
        mTextureId = texId;
        GLES20.glGenFramebuffers(1, fb, 0);
        mFrameBufferId = fb[0];
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mFrameBufferId);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                GLES20.GL_TEXTURE_2D, mTextureId, 0);
        // Unbinding restores the default framebuffer, so nothing drawn elsewhere lands in this
        // target by accident.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);

        // Four bytes per RGBA pixel, so 1280x720 needs 1280*720*4 = 3,686,400 bytes in each
        // buffer.
        mPixelArray = new byte[width * height * 4];
        mPixelBuf = ByteBuffer.allocateDirect(width * height * 4);
        mPixelBuf.order(ByteOrder.nativeOrder());
    }

    /**
     * Each handle is deleted only when it is not -1 and is then reset, so a second call does not
     * delete the same GL objects twice.
     */
    private void destoryFrameBuffer() {
        if (mTextureId != -1) {
            int textureArray[] = {mTextureId};
            GLES20.glDeleteTextures(1, textureArray, 0);
            mTextureId = -1;
        }

        if (mFrameBufferId != -1) {
            int fbArray[] = {mFrameBufferId};
            GLES20.glDeleteFramebuffers(1, fbArray, 0);
            mFrameBufferId = -1;
        }

        if (mPixelBuf != null) {
            mPixelBuf.clear();
            mPixelBuf = null;
        }

        mPixelArray = null;
    }

    /**
     * Allocates texture storage with null data, so its contents stay undefined until something is
     * drawn into it; linear filtering and edge clamping keep sampling inside the image.
     */
    private int genTexture(int target, int width, int height) {
        int[] texID = new int[1];

        GLES20.glGenTextures(1, texID, 0);
        GLES20.glBindTexture(target, texID[0]);
        GLES20.glTexParameterf(target,
                GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
        GLES20.glTexParameterf(target,
                GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
        GLES20.glTexParameteri(target,
                GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(target,
                GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexImage2D(target, 0, GL10.GL_RGBA, width, height,
                0, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, null);

        return texID[0];
    }

    /**
     * Reuses the existing framebuffer unless the encode size changed; the preview size is stored
     * on every call because updateTransform reads it.
     */
    private void initFrameBuffer(int encodeWidth, int encodeHeight,
                                 int previewWidth, int previewHeight) {
        if (mFrameBufferId == -1 || mTextureId == -1) {
            createFrameBuffer(encodeWidth, encodeHeight);
        } else if (encodeWidth != mEncodeWidth || encodeHeight != mEncodeHeight) {
            destoryFrameBuffer();
            createFrameBuffer(encodeWidth, encodeHeight);
        }

        mPreviewWidth = previewWidth;
        mPreviewHeight = previewHeight;
    }

    /**
     * Crops to the preview's aspect ratio by scaling one texture axis and centring it. For
     * example, a 720x1280 preview (0.5625) and a 1280x720 encode (about 1.778) give yRatio of
     * about 0.316, a y shift of about 0.342 and a y scale of 0.316, so only a centred horizontal
     * band of the source is sampled.
     */
    private void updateTransform(float[] stMatrix, int rotation) {
        if (mEncodeTransform == null) {
            mEncodeTransform = new float[16];
        }
        System.arraycopy(stMatrix, 0, mEncodeTransform, 0, stMatrix.length);

        float previewWHRatio = mPreviewWidth * 1.0f / mPreviewHeight;
        float encodeWHRatio = mEncodeWidth * 1.0f / mEncodeHeight;
        if (encodeWHRatio > previewWHRatio) {
            float yRatio = previewWHRatio / encodeWHRatio;
            Matrix.translateM(mEncodeTransform, 0, 0, (1 - yRatio) / 2, 0);
            Matrix.scaleM(mEncodeTransform, 0, 1, yRatio, 1);
        } else {
            float xRatio = encodeWHRatio / previewWHRatio;
            Matrix.translateM(mEncodeTransform, 0, (1 - xRatio) / 2, 0, 0);
            Matrix.scaleM(mEncodeTransform, 0, xRatio, 1, 1);
        }

        //flip +  rotate
        Matrix.scaleM(mEncodeTransform, 0, -1, 1, 1);
        // Together with the -1 x-scale, this maps x to 1-x, mirroring while keeping coordinates
        // inside 0..1.
        Matrix.translateM(mEncodeTransform, 0, -1, 0, 0);
        // Each rotation is paired with a translate that brings coordinates back into 0..1. For 90,
        // (x,y) becomes (1-y,x); for 270, it becomes (y,1-x); for 180, it becomes (1-x,1-y). Any
        // other value leaves only the mirror.
        switch (rotation) {
            case 90:
            case 270:
                Matrix.rotateM(mEncodeTransform, 0, rotation, 0, 0, 1);
                if (rotation == 90) {
                    Matrix.translateM(mEncodeTransform, 0, 0, -1, 0);
                } else {
                    Matrix.translateM(mEncodeTransform, 0, -1, 0, 0);
                }
                break;
            case 180:
                Matrix.rotateM(mEncodeTransform, 0, rotation, 0, 0, 1);
                Matrix.translateM(mEncodeTransform, 0, -1, -1, 0);
                break;
            default:
                break;
        }
    }

    /**
     * Returns null when init has not succeeded, when either encode dimension is not positive, or
     * when an exception occurs. Otherwise it returns the shared mPixelArray, which the next call
     * overwrites.
     */
    public byte[] drainData(int texId, int encodeWidth, int encodeHeight, int previewWidth,
                            int previewHeight, int previewRotation, float[] stMatrix) {
        if (!mIsInited || encodeWidth <= 0 || encodeHeight <= 0) {
            return null;
        }
        try {
            long time1 = SystemClock.uptimeMillis();
            initFrameBuffer(encodeWidth, encodeHeight, previewWidth, previewHeight);

            long time2 = SystemClock.uptimeMillis();
            GLES20.glViewport(0, 0, encodeWidth, encodeHeight);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mFrameBufferId);
            // With 180 fixed here, the mirror and the rotation combine so that (x,y) maps to
            // (x,1-y), a pure vertical flip of what is drawn into the framebuffer.
            updateTransform(stMatrix, 180);
            mFullFrameRect.drawFrame(texId, mEncodeTransform, -1);
            long time3 = SystemClock.uptimeMillis();
            // Resets the position to 0, so glReadPixels fills the buffer from the start and the
            // get below copies all width*height*4 bytes.
            mPixelBuf.clear();
            GLES20.glReadPixels(0, 0, encodeWidth, encodeHeight, GLES20.GL_RGBA,
                    GLES20.GL_UNSIGNED_BYTE, mPixelBuf);
            // Restores the default framebuffer before returning, so later drawing by the caller is
            // not redirected here.
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);

            ByteBuffer livedata = mPixelBuf;
            long time4 = SystemClock.uptimeMillis();

            if (livedata != null) {
                livedata.get(mPixelArray);
                long time5 = SystemClock.uptimeMillis();
                return mPixelArray;
            }
        } catch (Exception ex) {
            YCLog.error(TAG, "drainData failed with exception " + YCLog.getExceptionString(ex));
            return null;
        }
        return null;
    }

    /**
     * Returns true on every path, including when building the program throws; only mIsInited
     * staying false shows that init failed.
     */
    public boolean init(boolean isTextureExt) {
        try {
            if (mIsInited) {
                return true;
            }

            YCLog.info(TAG, "init EGLContext isTextureExt:" + isTextureExt);
            Texture2dProgram.ProgramType textureType =
                    isTextureExt ? Texture2dProgram.ProgramType.TEXTURE_EXT :
                            Texture2dProgram.ProgramType.TEXTURE_2D;
            mFullFrameRect = new FullFrameRect(new Texture2dProgram(textureType));

            mIsInited = true;
        } catch (Exception ex) {
            YCLog.error(TAG, "init failed with exception " + YCLog.getExceptionString(ex));
        }

        return true;
    }

    /**
     * Resetting the sizes and the transform after deleting the GL objects means the next drainData
     * after init builds a new framebuffer.
     */
    public void uninit() {
        if (!mIsInited) {
            return;
        }
        if (mFullFrameRect != null) {
            mFullFrameRect.release(false);
            mFullFrameRect = null;
        }

        destoryFrameBuffer();

        mPreviewWidth = 0;
        mPreviewHeight = 0;
        mEncodeWidth = 0;
        mEncodeHeight = 0;
        mEncodeTransform = null;
        mIsInited = false;
    }
}
