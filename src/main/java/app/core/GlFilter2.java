/*
 * Abstract base for an OpenGL ES 2.0 pass that draws one texture onto a quad covering the
 * viewport. initProgram compiles the shaders and looks up the vPosition, vCoord, vMatrix and
 * vTexture locations. setFrameSize records the source frame and marks the filter dirty. drawFrame
 * then lets the subclass update, crops the texture coordinates and rebuilds the vertex buffers,
 * once per change. draw clears, binds program, matrix and texture, and issues the draw, so
 * initBuffers must have run first. Every GL call needs a current context on the calling thread.
 */
package app.core;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.Arrays;

public abstract class GlFilter2
{
    /**
     * Copied so that changes to this filter's matrix never alter the shared identity constant.
     */
    public float[] mvpMatrix = Arrays.copyOf(IDENTITY_MATRIX, 16);
    /**
     * Texture unit number; bindTexture adds it to GL_TEXTURE0 and gives the same number to the
     * sampler uniform.
     */
    public int textureIndex = 0;
    public int textureId = -1;
    /**
     * Clip-space corners in triangle-strip order: top-left, top-right, bottom-left, bottom-right.
     */
    public float[] vertexCoords = new float[]{
            -1f, 1f,
            1f, 1f,
            -1f, -1f,
            1f, -1f};

    /**
     * Default samples only the right half of the texture (s from 0.5 to 1). t runs from 0 at the
     * top row to 1 at the bottom. adjustTexCoords rewrites only the s entries 0, 2, 4 and 6.
     */
    public float[] texCoords = new float[]{
            0.5f, 0f,
            1f, 0f,
            0.5f, 1f,
            1f, 1f};

    /**
     * Start at 1 so that the first setFrameSize with real sizes differs and marks the filter
     * dirty.
     */
    public int frameWidth = 1;
    public int frameHeight = 1;
    public int frameDepth = 1;
    /**
     * Half the difference between frameWidth and frameDepth, recomputed by setFrameSize.
     */
    public int padding = 2;
    /**
     * Set by setFrameSize and cleared by drawFrame; while false, drawFrame does nothing.
     */
    public boolean dirty = false;

    public static final float[] IDENTITY_MATRIX = new float[]{
            1.0f, 0.0f, 0.0f, 0.0f,
            0.0f, 1.0f, 0.0f, 0.0f,
            0.0f, 0.0f, 1.0f, 0.0f,
            0.0f, 0.0f, 0.0f, 1.0f};

    public int viewWidth;
    public int viewHeight;

    public FloatBuffer vertexBuffer;
    public FloatBuffer texCoordBuffer;

    public int positionHandle;
    public int texCoordHandle;
    public int textureHandle;
    public int matrixHandle;
    public int program;

    public void initProgram(String vertexShader, String fragmentShader)
    {
        program = GlUtil6.createProgram(vertexShader, fragmentShader);
        positionHandle = GLES20.glGetAttribLocation(program, "vPosition");
        texCoordHandle = GLES20.glGetAttribLocation(program, "vCoord");
        matrixHandle = GLES20.glGetUniformLocation(program, "vMatrix");
        textureHandle = GLES20.glGetUniformLocation(program, "vTexture");
    }

    public abstract void onUpdate(float deltaTime);

    public final int getTextureId()
    {
        return textureId;
    }

    public void initBuffers()
    {
        // 32 bytes hold 8 floats of 4 bytes each: four 2D vertices. Native order is what GL
        // expects for client-side arrays.
        ByteBuffer buffer = ByteBuffer.allocateDirect(32);
        buffer.order(ByteOrder.nativeOrder());
        vertexBuffer = buffer.asFloatBuffer();
        // Rewinding the float view is required, because glVertexAttribPointer reads from the
        // buffer's current position. Clearing the byte buffer only resets its own position.
        vertexBuffer.put(vertexCoords);
        ((Buffer) vertexBuffer).position(0);
        ((Buffer) buffer).clear();

        buffer = ByteBuffer.allocateDirect(32);
        buffer.order(ByteOrder.nativeOrder());
        texCoordBuffer = buffer.asFloatBuffer();
        texCoordBuffer.put(texCoords);
        ((Buffer) texCoordBuffer).position(0);
        ((Buffer) buffer).clear();
    }

    public void bindTexture()
    {
        // The sampler uniform takes the unit index, not the texture id; the id is bound to that
        // unit.
        GLES20.glActiveTexture(textureIndex + GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, getTextureId());
        GLES20.glUniform1i(textureHandle, textureIndex);
    }

    public void clearFrame(boolean hasFramebuffer)
    {
        // Clears colour to transparent black, and also depth.
        GLES20.glClearColor(0f, 0f, 0f, 0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
    }

    /**
     * Deletes the GL program, so it must run with the same context current. initProgram and
     * initBuffers are needed again before the next draw.
     */
    public void release()
    {
        if (texCoordBuffer != null)
        {
            ((Buffer) texCoordBuffer).clear();
            texCoordBuffer = null;
        }
        if (vertexBuffer != null)
        {
            ((Buffer) vertexBuffer).clear();
            vertexBuffer = null;
        }
        GLES20.glDeleteProgram(program);
    }

    public void drawQuad()
    {
        // Viewport comes from setSize, not from the frame size.
        GLES20.glViewport(0, 0, viewWidth, viewHeight);

        GLES20.glEnableVertexAttribArray(positionHandle);
        GLES20.glEnableVertexAttribArray(texCoordHandle);

        GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false, 0, vertexBuffer);
        GLES20.glVertexAttribPointer(texCoordHandle, 2, GLES20.GL_FLOAT, false, 0, texCoordBuffer);
        // Four vertices as a triangle strip give two triangles covering the whole quad.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

        GLES20.glDisableVertexAttribArray(positionHandle);
        GLES20.glDisableVertexAttribArray(texCoordHandle);

        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0);
        GLES20.glUseProgram(0);
    }

    public void uploadMatrix()
    {
        // One 4x4 matrix, not transposed, so mvpMatrix must already be in column-major order.
        GLES20.glUniformMatrix4fv(matrixHandle, 1, false, mvpMatrix, 0);
    }

    public void setMatrix(float[] matrix)
    {
        // Keeps the caller's array itself, so later edits to that array show up on the next draw.
        mvpMatrix = matrix;
    }

    public void setSize(int width, int height)
    {
        viewWidth = width;
        viewHeight = height;
    }

    public final void setTextureId(int id)
    {
        textureId = id;
    }

    public void useProgram()
    {
        GLES20.glUseProgram(program);
    }

    public void draw()
    {
        // useProgram must come before uploadMatrix and bindTexture, because uniforms are set on
        // the current program.
        clearFrame(false);
        useProgram();
        uploadMatrix();
        bindTexture();
        drawQuad();
    }

    public void setFrameSize(int width, int height, int rotate)
    {
        // Repeating the same three values does nothing. For example, width 736 with rotate 720
        // gives padding (736 - 720) / 2 = 8.
        if (width != frameWidth || height != frameHeight || rotate != frameDepth)
        {
            frameWidth = width;
            frameHeight = height;
            frameDepth = rotate;
            padding = (frameWidth - frameDepth) / 2;
            dirty = true;
        }
    }

    public final void drawFrame(float deltaTime)
    {
        if (dirty)
        {
            // Cleared before the work, so drawFrame rebuilds only once per size change. It draws
            // nothing itself.
            dirty = false;
            onUpdate(deltaTime);
            // Must precede initBuffers so the cropped coordinates are the ones copied into
            // texCoordBuffer.
            adjustTexCoords();
            initBuffers();
        }
    }

    // Crops the texture coordinates for the known padded frame sizes
    public final void adjustTexCoords()
    {
        // Only these four width/depth pairs crop. Example with 736 and 720: padding 8 gives s =
        // 0.5 - 8/736 ≈ 0.4891 and s = (720 - 8)/736 ≈ 0.9674.
        final boolean noPadding = ((736 == frameWidth && 720 == frameDepth)
                || (544 == frameWidth && 540 == frameDepth)
                || (384 == frameWidth && 368 == frameDepth)
                || (1504 == frameWidth && 1500 == frameDepth)) ? true : false;
        if (noPadding && frameWidth != frameDepth && padding > 0)
        {
            texCoords[0] = 0.5f - 1.f * padding / frameWidth;
            texCoords[2] = 1.f * (frameDepth - padding) / frameWidth;
            texCoords[4] = 0.5f - 1.f * padding / frameWidth;
            texCoords[6] = 1.f * (frameDepth - padding) / frameWidth;
        }
    }
}
