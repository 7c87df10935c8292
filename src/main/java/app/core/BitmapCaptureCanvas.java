/*
 * Captures the Bitmap objects that a drawing pass hands to a Canvas. The four drawBitmap overloads
 * that take a Bitmap forward only that Bitmap to the subclass's onDrawBitmap. Every other
 * overridden draw method has an empty body and calls no super implementation. Since nothing
 * reaches Canvas's own drawing, no pixels are rendered and the instance works only as a probe.
 * Calls such as save, translate or clipRect are not overridden, so they keep the inherited Canvas
 * behavior, but their effect is never passed to the callback.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Picture;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Canvas that hands every bitmap drawn through drawBitmap to onDrawBitmap and ignores all other draw calls.
 */
public abstract class BitmapCaptureCanvas extends Canvas {

    /**
     * Receives only the Bitmap reference. The position, source and destination rectangles, matrix
     * and paint of the originating call are dropped, so an implementation cannot tell where or how
     * the bitmap was placed. It runs synchronously on the drawing thread once per forwarding call,
     * so a bitmap drawn twice is delivered twice.
     */
    public abstract void onDrawBitmap(Bitmap bitmap);

    /**
     * Position overload: left, top and paint are discarded and super is not called, so nothing is
     * drawn.
     */
    @Override
    public void drawBitmap(@NonNull Bitmap bitmap, float left, float top, @Nullable Paint paint) {
        onDrawBitmap(bitmap);
    }

    /**
     * Whether src is null (the whole bitmap) or a cropped region, the entire Bitmap is delivered,
     * because neither the crop nor the dst scaling is passed on.
     */
    @Override
    public void drawBitmap(@NonNull Bitmap bitmap, @Nullable Rect src, @NonNull RectF dst, @Nullable Paint paint) {
        onDrawBitmap(bitmap);
    }

    /**
     * Integer-destination twin of the RectF overload; the crop and scaling are lost in the same
     * way.
     */
    @Override
    public void drawBitmap(@NonNull Bitmap bitmap, @Nullable Rect src, @NonNull Rect dst, @Nullable Paint paint) {
        onDrawBitmap(bitmap);
    }

    /**
     * The bitmap is forwarded untransformed; the matrix is neither applied nor reported.
     */
    @Override
    public void drawBitmap(@NonNull Bitmap bitmap, @NonNull Matrix matrix, @Nullable Paint paint) {
        onDrawBitmap(bitmap);
    }

    /**
     * From here on every override has an empty body. Colors, shapes, text and pictures drawn
     * through these methods neither render nor reach onDrawBitmap.
     */
    @Override
    public void drawARGB(int a, int r, int g, int b) {
    }

    @Override
    public void drawArc(float left, float top, float right, float bottom, float startAngle, float sweepAngle, boolean useCenter, @NonNull Paint paint) {
    }

    @Override
    public void drawArc(@NonNull RectF oval, float startAngle, float sweepAngle, boolean useCenter, @NonNull Paint paint) {
    }

    /**
     * These overloads carry an int[] of pixels instead of a Bitmap, so there is nothing to forward
     * and the call is swallowed.
     */
    @Override
    public void drawBitmap(@NonNull int[] colors, int offset, int stride, float x, float y, int width, int height, boolean hasAlpha, @Nullable Paint paint) {
    }

    @Override
    public void drawBitmap(@NonNull int[] colors, int offset, int stride, int x, int y, int width, int height, boolean hasAlpha, @Nullable Paint paint) {
    }

    /**
     * This method receives a Bitmap but does not forward it, so bitmaps drawn as a mesh are not
     * captured.
     */
    @Override
    public void drawBitmapMesh(@NonNull Bitmap bitmap, int meshWidth, int meshHeight, @NonNull float[] verts, int vertOffset, @Nullable int[] colors, int colorOffset, @Nullable Paint paint) {
    }

    @Override
    public void drawCircle(float cx, float cy, float radius, @NonNull Paint paint) {
    }

    @Override
    public void drawColor(int color) {
    }

    @Override
    public void drawColor(int color, @NonNull PorterDuff.Mode mode) {
    }

    @Override
    public void drawLine(float startX, float startY, float stopX, float stopY, @NonNull Paint paint) {
    }

    @Override
    public void drawLines(@NonNull float[] pts, int offset, int count, @NonNull Paint paint) {
    }

    @Override
    public void drawLines(@NonNull float[] pts, @NonNull Paint paint) {
    }

    @Override
    public void drawOval(float left, float top, float right, float bottom, @NonNull Paint paint) {
    }

    @Override
    public void drawOval(@NonNull RectF oval, @NonNull Paint paint) {
    }

    @Override
    public void drawPaint(@NonNull Paint paint) {
    }

    @Override
    public void drawPath(@NonNull Path path, @NonNull Paint paint) {
    }

    /**
     * The Picture is not replayed onto this canvas, so any bitmaps recorded inside it never reach
     * onDrawBitmap.
     */
    @Override
    public void drawPicture(@NonNull Picture picture) {
    }

    @Override
    public void drawPicture(@NonNull Picture picture, @NonNull Rect dst) {
    }

    @Override
    public void drawPicture(@NonNull Picture picture, @NonNull RectF dst) {
    }

    @Override
    public void drawPoint(float x, float y, @NonNull Paint paint) {
    }

    @Override
    public void drawPoints(float[] pts, int offset, int count, @NonNull Paint paint) {
    }

    @Override
    public void drawPoints(@NonNull float[] pts, @NonNull Paint paint) {
    }

    @Override
    public void drawPosText(@NonNull String text, @NonNull float[] pos, @NonNull Paint paint) {
    }

    @Override
    public void drawPosText(@NonNull char[] text, int index, int count, @NonNull float[] pos, @NonNull Paint paint) {
    }

    @Override
    public void drawRGB(int r, int g, int b) {
    }

    @Override
    public void drawRect(float left, float top, float right, float bottom, @NonNull Paint paint) {
    }

    @Override
    public void drawRect(@NonNull Rect r, @NonNull Paint paint) {
    }

    @Override
    public void drawRect(@NonNull RectF rect, @NonNull Paint paint) {
    }

    @Override
    public void drawRoundRect(float left, float top, float right, float bottom, float rx, float ry, @NonNull Paint paint) {
    }

    @Override
    public void drawRoundRect(@NonNull RectF rect, float rx, float ry, @NonNull Paint paint) {
    }

    @Override
    public void drawText(@NonNull CharSequence text, int start, int end, float x, float y, @NonNull Paint paint) {
    }

    @Override
    public void drawText(@NonNull String text, float x, float y, @NonNull Paint paint) {
    }

    @Override
    public void drawText(@NonNull String text, int start, int end, float x, float y, @NonNull Paint paint) {
    }

    @Override
    public void drawText(@NonNull char[] text, int index, int count, float x, float y, @NonNull Paint paint) {
    }

    @Override
    public void drawTextOnPath(@NonNull String text, @NonNull Path path, float hOffset, float vOffset, @NonNull Paint paint) {
    }

    @Override
    public void drawTextOnPath(@NonNull char[] text, int index, int count, @NonNull Path path, float hOffset, float vOffset, @NonNull Paint paint) {
    }

    @Override
    public void drawTextRun(@NonNull CharSequence text, int start, int end, int contextStart, int contextEnd, float x, float y, boolean isRtl, @NonNull Paint paint) {
    }

    @Override
    public void drawTextRun(@NonNull char[] text, int index, int count, int contextIndex, int contextCount, float x, float y, boolean isRtl, @NonNull Paint paint) {
    }

    /**
     * Texture coordinates and paint are ignored too, so a bitmap set as a shader on the paint is
     * not captured either.
     */
    @Override
    public void drawVertices(@NonNull Canvas.VertexMode mode, int vertexCount, @NonNull float[] verts, int vertOffset,
                             @Nullable float[] texs, int texOffset, @Nullable int[] colors, int colorOffset,
                             @Nullable short[] indices, int indexOffset, int indexCount, @NonNull Paint paint) {
    }

}
