/*
 * Keeps a float vertex array in an OpenGL buffer and rewrites some of its entries to apply a crop.
 * The constructor copies the data and uploads it through GlVertexBuffer. setCropRect and setSize
 * only store values and set dirty when something changes; updateVertices then builds a changed
 * copy of the saved array and uploads it. Because each update starts from the saved copy, crops
 * never pile up. bind and unbind attach and detach the buffer on the array target, and destroy
 * releases it.
 */
package app.core;

import android.opengl.GLES20;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

// 34962 = GL_ARRAY_BUFFER, 35048 = GL_DYNAMIC_DRAW
public class VertexBufferWrapper {
    public int bottom = 0;
    public int left = 0;
    public int right = 0;
    public boolean dirty = false;
    public int height = 1;
    public GlVertexBuffer glBuffer = null;
    public int top = 0;
    public int total = 1;
    public float[] vertices = null;
    public int width = 1;

    /**
     * The copy is kept as the base for later updates. The direct buffer uses native byte order at
     * 4 bytes per float, and its position is reset to 0 so that the upload reads from the start.
     */
    public VertexBufferWrapper(float[] data) {
        this.vertices = new float[data.length];
        System.arraycopy(data, 0, this.vertices, 0, data.length);
        ByteBuffer byteBuffer = ByteBuffer.allocateDirect(data.length * 4);
        byteBuffer.order(ByteOrder.nativeOrder());
        FloatBuffer vertexBuffer = byteBuffer.asFloatBuffer();
        vertexBuffer.put(data);
        ((Buffer) vertexBuffer).position(0);
        this.glBuffer = new GlVertexBuffer(34962, data.length * 4, vertexBuffer, 35048);
    }

    public void bind() {
        GLES20.glBindBuffer(34962, this.glBuffer.getBufferId());
    }

    public void destroy() {
        this.glBuffer.release();
    }

    /**
     * The arguments come in the order right, left, top, bottom; dirty is set only when at least
     * one of them differs.
     */
    public void setCropRect(int r, int l, int t, int b) {
        if (r != this.right || l != this.left || t != this.top || b != this.bottom) {
            this.left = l;
            this.right = r;
            this.top = t;
            this.bottom = b;
            this.dirty = true;
        }
    }

    /**
     * Unchanged values leave dirty as it is, so repeating the same size causes no new upload.
     */
    public void setSize(int w, int h, int t) {
        if (w != this.width || h != this.height || t != this.total) {
            this.width = w;
            this.height = h;
            this.total = t;
            this.dirty = true;
        }
    }

    public void unbind() {
        GLES20.glBindBuffer(34962, 0);
    }

    /**
     * Changes the fourth and fifth float of each of the four 5-float groups, so the array needs at
     * least 20 floats. Example: with width 100 and right 10, entries 3 and 8 grow by 0.1; with
     * total 100 and left 20, entries 13 and 18 are set to 0.8 rather than adjusted; with height
     * 200, top 20 and bottom 20, entries 4 and 19 drop by 0.1 and entries 9 and 14 rise by 0.1. A
     * width or height of 0 gives Infinity or NaN, not an exception.
     */
    public void updateVertices() {
        if (this.dirty) {
            this.dirty = false;
            float[] updated = new float[this.vertices.length];
            System.arraycopy(this.vertices, 0, updated, 0, this.vertices.length);
            updated[3] = updated[3] + ((this.right * 1.0f) / ((float) this.width));
            updated[8] = updated[8] + ((this.right * 1.0f) / ((float) this.width));
            updated[13] = (((float) (this.total - this.left)) * 1.0f) / ((float) this.width);
            updated[18] = (((float) (this.total - this.left)) * 1.0f) / ((float) this.width);
            updated[4] = updated[4] - ((((float) this.top) * 1.0f) / ((float) this.height));
            updated[9] = updated[9] + ((((float) this.bottom) * 1.0f) / ((float) this.height));
            updated[14] = updated[14] + ((((float) this.bottom) * 1.0f) / ((float) this.height));
            updated[19] = updated[19] - ((((float) this.top) * 1.0f) / ((float) this.height));
            ByteBuffer byteBuffer = ByteBuffer.allocateDirect(updated.length * 4);
            byteBuffer.order(ByteOrder.nativeOrder());
            FloatBuffer vertexBuffer = byteBuffer.asFloatBuffer();
            vertexBuffer.put(updated);
            ((Buffer) vertexBuffer).position(0);
            this.glBuffer.update(34962, updated.length * 4, vertexBuffer);
        }
    }
}
