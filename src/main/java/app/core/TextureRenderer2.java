/*
 * Draws an external OES texture, such as one fed by a SurfaceTexture producer, through GlFilter2's
 * program and shows it on the EGL surface owned by frameBuffer. createTexture allocates the
 * texture and hands its id to the filter. updateViewport turns view and content sizes into a
 * transform for the chosen ScaleType. drawQuad, and clearFrame when asked, swap buffers so the
 * result appears on screen.
 */
package app.core;

import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import com.duowan.kiwi.alphavideo.gles.ScaleType;

import java.util.Arrays;
import java.util.Locale;

public class TextureRenderer2 extends GlFilter2 {
    public EglCore4 frameBuffer;
    /**
     * The texture matrix starts as a copy of the identity, so the shared constant is never changed
     * through this array.
     */
    public float[] textureMatrix = Arrays.copyOf(GlFilter2.IDENTITY_MATRIX, 16);
    public float[] transformMatrix = new float[16];
    public int vCoordMatrixLocation;
    public ScaleType scaleType = ScaleType.TYPE_CENTER_INSIDE;

    public TextureRenderer2(SurfaceTexture surface) {
        frameBuffer = new EglCore4(surface);
    }

    @Override
    public void bindTexture() {
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, getTextureId());
        // Sampler unit 0 matches the GL_TEXTURE0 unit activated above.
        GLES20.glUniform1i(textureHandle, 0);
    }

    @Override
    public void clearFrame(boolean withFrame) {
        super.clearFrame(true);
        if (withFrame) {
            frameBuffer.swapBuffers();
        }
    }

    @Override
    public void onUpdate(float scale) {
        // The fragment shader is formatted with 0.5 - scale, so a scale of 0.2 gives 0.3.
        // Locale.ENGLISH keeps the decimal point as '.', since a comma from other locales would
        // break the GLSL. The program is rebuilt, so the vCoordMatrix location must be queried
        // again afterwards.
        String fragShader = String.format(Locale.ENGLISH, VideoShaders.fragmentShader, 0.5 - scale);
        initProgram(VideoShaders.vertexShader, fragShader);
        vCoordMatrixLocation = GLES20.glGetUniformLocation(program, "vCoordMatrix");
    }

    @Override
    public void drawQuad() {
        super.drawQuad();
        frameBuffer.swapBuffers();
    }

    @Override
    public void uploadMatrix() {
        super.uploadMatrix();
        // Uploaded after the parent's uniforms, into the location found in onUpdate.
        GLES20.glUniformMatrix4fv(vCoordMatrixLocation, 1, false, textureMatrix, 0);
    }

    @Override
    public void release() {
        super.release();
        frameBuffer.release();
    }

    public void updateViewport(int vw, int vh, int aw, int ah) {
        // Content size (aw, ah) is passed before view size (vw, vh) to match computeScaleMatrix's
        // parameter order.
        GlUtil6.computeScaleMatrix(transformMatrix, scaleType, aw, ah, vw, vh);
        setMatrix(transformMatrix);
    }

    public int createTexture() {
        int textureId = frameBuffer.createTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES);
        setTextureId(textureId);
        return textureId;

    }

    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    public void releaseTexture() {
        if (frameBuffer != null) {
            // -1 marks that no texture is bound before the surface is released.
            setTextureId(-1);
            frameBuffer.releaseSurface();
        }
    }
}
