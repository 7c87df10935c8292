/*
 * Builds GL vertex, texture-coordinate and index buffers that draw a list of pixel rectangles as
 * quads of two triangles each, and passes them to a ProgramDrawer. setDrawRects maps each rect's
 * position inside an enclosing absRect into clip space from -1 to 1, builds the indices, then
 * builds texture coordinates from the same relative positions inside texRegion. updateLayout
 * rebuilds only the texture coordinates when the container size or texRegion changes. draw and
 * drawRange read the volatile buffer fields and skip drawing until setDrawRects has been given a
 * non-empty list.
 */
package app.core;

import android.graphics.Rect;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.math.MathUtils;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MultiRectDrawHelper {
    @Nullable
    public volatile FloatBuffer vertexBuffer;
    @Nullable
    public volatile FloatBuffer texCoordBuffer;
    @Nullable
    public volatile ByteBuffer indexBuffer;
    public volatile int vertexCount;
    public RectF texRegion = new RectF(0, 0, 1, 1);
    @NonNull
    public final List<Rect> drawRects = new ArrayList<>();
    public int viewWidth = 0;
    public int viewHeight = 0;

    @NonNull
    private float[] getCoords(@NonNull List<Rect> rects,
                              @NonNull Rect absRect,
                              float boundLeft, float boundRight, float boundTop, float boundBottom,
                              @Nullable byte[] indices) {
        // Eight floats per rect: an x and y for each of its four corners.
        float[] coords = new float[rects.size() * 8];
        int vertexIndex = 0;
        int indexIndex = 0;
        int rectIndex = 0;
        float lastLeft;
        float lastRight;
        for (Rect rect : rects) {
            // Each edge becomes a fraction of absRect, is scaled into the bounds, then clamped, so
            // parts outside absRect land on its edge. For example, absRect 0 to 1000 wide and
            // rect.left 250 with bounds -1 to 1 gives 0.25 * 2 - 1 = -0.5.
            float left = (rect.left - absRect.left) * 1.0f / absRect.width();//[0, 1]
            lastLeft = left * (boundRight - boundLeft) + boundLeft;
            lastLeft = MathUtils.clamp(lastLeft, boundLeft, boundRight);
            float right = (rect.right - absRect.left) * 1.0f / absRect.width();
            lastRight = right * (boundRight - boundLeft) + boundLeft;
            lastRight = MathUtils.clamp(lastRight, boundLeft, boundRight);
            float top = (rect.top - absRect.top) * 1.0f / absRect.height();
            // Y is flipped, so a top fraction of 0 maps to boundBottom: with absRect 500 high and
            // clip bounds -1 to 1, rect.top 0 gives 1 and rect.bottom 250 gives 0.
            float lastTop = boundBottom - top * (boundBottom - boundTop);
            lastTop = MathUtils.clamp(lastTop, boundTop, boundBottom);
            float bottom = (rect.bottom - absRect.top) * 1.0f / absRect.height();
            float lastBottom = boundBottom - bottom * (boundBottom - boundTop);
            lastBottom = MathUtils.clamp(lastBottom, boundTop, boundBottom);
            // Corners are written bottom-left, bottom-right, top-left, top-right; the index
            // pattern below depends on this order.
            coords[vertexIndex++] = lastLeft;
            coords[vertexIndex++] = lastBottom;
            coords[vertexIndex++] = lastRight;
            coords[vertexIndex++] = lastBottom;
            coords[vertexIndex++] = lastLeft;
            coords[vertexIndex++] = lastTop;
            coords[vertexIndex++] = lastRight;
            coords[vertexIndex++] = lastTop;

            if (indices != null) {
                // Triangles (0,1,2) and (2,1,3) of each quad are offset by four per rect, so the
                // second rect gives 4,5,6,6,5,7.
                indices[indexIndex++] = (byte) (rectIndex * 4);
                indices[indexIndex++] = (byte) (rectIndex * 4 + 1);
                indices[indexIndex++] = (byte) (rectIndex * 4 + 2);
                indices[indexIndex++] = (byte) (rectIndex * 4 + 2);
                indices[indexIndex++] = (byte) (rectIndex * 4 + 1);
                indices[indexIndex++] = (byte) (rectIndex * 4 + 3);
            }

            rectIndex++;
        }
        return coords;
    }

    /**
     * Texture coordinates pass no index array, because draws reuse the indices built with the
     * vertices.
     */
    private void updateTexArray(@NonNull List<Rect> rects, Rect absRect) {
        float[] texCoords = getCoords(rects, absRect, texRegion.left, texRegion.right, texRegion.top, texRegion.bottom,
                null);
        LogHelper2.infoFormat("MultiPkDrawHelper", "updateTexArray, texCoords=%s", Arrays.toString(texCoords));
        texCoordBuffer = GlUtil.createFloatBuffer(texCoords);
    }

    /**
     * Copies each volatile field to a local once, so the readiness check and the draw see the same
     * buffers; the lock is shared with setDrawRects.
     */
    public synchronized void draw(ProgramDrawer drawer, float[] texMatrix, int programId) {
        int vCount = vertexCount;
        FloatBuffer vBuffer = vertexBuffer;
        FloatBuffer texBuffer = texCoordBuffer;
        ByteBuffer indexBuffer = this.indexBuffer;
        if (vBuffer == null || texBuffer == null || indexBuffer == null || vCount == 0) {
            LogHelper2.error("MultiPkDrawHelper", "draw, is not ready.");
            return;
        }
        // vCount is the index count, six per rect; each vertex is two floats, a stride of 8 bytes.
        drawer.drawWithBuffers(programId, vBuffer, vCount, 2, 2 * 4,
                texBuffer, texMatrix, indexBuffer);
    }

    /**
     * Same readiness check as draw, but samples three separate Y, U and V textures.
     */
    public synchronized void drawRange(ProgramDrawer drawer, float[] texMatrix, int yTexId, int uTexId, int vTexId) {
        int vCount = vertexCount;
        FloatBuffer vBuffer = vertexBuffer;
        FloatBuffer texBuffer = texCoordBuffer;
        ByteBuffer indexBuffer = this.indexBuffer;
        if (vBuffer == null || texBuffer == null || indexBuffer == null || vCount == 0) {
            LogHelper2.error("MultiPkDrawHelper", "draw, is not ready.");
            return;
        }
        drawer.drawYuvBuffers(yTexId, uTexId, vTexId, vBuffer, vCount, 2, 2 * 4,
                texBuffer, texMatrix, indexBuffer);
    }

    /**
     * Only texture coordinates are rebuilt, from the stored drawRects placed inside drawRect. A
     * null texRect leaves texRegion as it was, yet counts as a change each call, since
     * equals(null) is false.
     */
    public void updateLayout(int containerWidth, int containerHeight, Rect drawRect, RectF texRect) {
        if (viewWidth != containerWidth || viewHeight != containerHeight || !this.texRegion.equals(texRect)) {
            this.viewWidth = containerWidth;
            this.viewHeight = containerHeight;
            if (texRect != null) {
                this.texRegion.set(texRect.left, texRect.top, texRect.right, texRect.bottom);
            }
            // Before any setDrawRects call drawRects is empty, so this builds a zero-length
            // texture buffer.
            updateTexArray(drawRects, drawRect);
        }
    }

    @NonNull
    public List<Rect> getDrawRects() {
        return drawRects;
    }

    /**
     * The list is cleared first, so on null or empty input it stays empty and a zero vertexCount
     * makes draw and drawRange return early.
     */
    public synchronized void setDrawRects(@Nullable List<Rect> rects, Rect absRect) {
        drawRects.clear();
        if (rects == null || rects.isEmpty()) {
            vertexCount = 0;
            vertexBuffer = null;
            texCoordBuffer = null;
            return;
        }
        // Six indices per rect: three rects give 18 indices and 24 vertex floats.
        int indexArraySize = rects.size() * 6;
        byte[] indexArray = new byte[indexArraySize];
        // Clip space runs from -1 to 1 on both axes.
        float[] vertexCoords = getCoords(rects, absRect, -1, 1, -1, 1, indexArray);
        LogHelper2.infoFormat("MultiPkDrawHelper", "updateVertexArray, vertexCoords=%s", Arrays.toString(vertexCoords));
        vertexBuffer = GlUtil.createFloatBuffer(vertexCoords);
        indexBuffer = GlUtil.createByteBuffer(indexArray);
        updateTexArray(rects, absRect);
        // vertexCount is set after the buffers. draw holds the same lock, so it never sees a mix
        // of old and new buffers and counts.
        vertexCount = indexArraySize;
        // The list holds the caller's Rect objects, not copies, and updateLayout reads them later.
        drawRects.addAll(rects);
    }
}
