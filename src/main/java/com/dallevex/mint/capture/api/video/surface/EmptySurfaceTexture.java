/*
 * Wraps a SurfaceTexture bound to a newly created GL texture but registers no frame listener, so
 * frames written into it are never drawn or forwarded. It only gives producers, such as a Camera1
 * preview or a Surface from getSurface, somewhere to write. start must run before getSurface,
 * setCamera1Preview or updateSize, since all three use the texture it creates, and stop undoes
 * start.
 */
package com.dallevex.mint.capture.api.video.surface;

import android.annotation.TargetApi;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.GLES20;
import android.view.Surface;

import java.io.IOException;

import app.core.GlTextureHelper;
import app.core.LogHelper2;

@TargetApi(16)
public class EmptySurfaceTexture extends ISurface {

    public static final String TAG = "EmptySurfaceTexture";

    /**
     * -1 means no GL texture is held; stop checks it and resets it, so a second stop call deletes
     * nothing.
     */
    public int mTextureId = -1;
    public SurfaceTexture mSurfaceTexture;

    @Override
    public Class getOutputClass() {
        return SurfaceTexture.class;
    }

    @Override
    public Surface getSurface() {
        // Each call wraps the texture in a new Surface object, so callers get a distinct Surface
        // every time.
        return new Surface(mSurfaceTexture);
    }

    @Override
    public void setCamera1Preview(Camera camera) {
        if (camera == null) {
            LogHelper2.error(TAG, "setCamera1Preview camera == null");
            return;
        }

        try {
            camera.setPreviewTexture(mSurfaceTexture);
        } catch (IOException e) {
            LogHelper2.errorFormat(TAG, "setCamera1Preview IOException e=%s", e.toString());
            e.printStackTrace();
        }
    }

    @Override
    public void start(SurfaceConfig config) {
        mTextureId = GlTextureHelper.createTexture();
        mSurfaceTexture = new SurfaceTexture(mTextureId);
    }

    @Override
    public void stop() {
        if (mTextureId != -1) {
            int[] textures = new int[1];
            textures[0] = mTextureId;
            GLES20.glDeleteTextures(1, textures, 0);
            mTextureId = -1;
        }
        if (mSurfaceTexture != null) {
            mSurfaceTexture.detachFromGLContext();
            mSurfaceTexture.release();
            mSurfaceTexture = null;
        }
    }

    @Override
    public void updateSize(int width, int height) {
        if (mSurfaceTexture == null) {
            LogHelper2.error(TAG, "mSurfaceTexture == null");
            return;
        }

        LogHelper2.infoFormat(TAG, "updateSize width=%d, height=%d", width, height);
        // Sets the size of the buffers producers write into; the GL texture itself is not resized
        // here.
        mSurfaceTexture.setDefaultBufferSize(width, height);
    }

}
