/*
 * Helpers for turning WebP data into Bitmaps. generateWebpFrameBitmap copies a decoded frame's
 * pixels through shared WebpBuffer storage into a bitmap it gets from WebpBuffer, and the render
 * thread uses it for every frame. clearArea and clearWebpFrameBitmap erase a frame's rectangle to
 * transparent. streamToBytes reads a whole stream into an array, and webpToBitmap decodes a
 * complete WebP byte array into an ARGB_8888 bitmap.
 */
package com.duowan.kiwi.webp;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import app.core.ArrayUtils2;

public class WebpUtils {

    /**
     * 清除帧所在的矩形区域
     */
    public static void clearArea(WebpFrameData webpFrameData, Canvas mCanvas) {

        // The rectangle runs from the frame offset to the offset plus the frame size; for example,
        // offset (10,20) with size 30x40 clears (10,20) to (40,60).
        int startX = webpFrameData.mXOffset;
        int startY = webpFrameData.mYOffset;
        int endX = startX + webpFrameData.mFrameWidth;
        int endY = startY + webpFrameData.mFrameHeight;

        Path path = new Path();
        path.moveTo(startX, startY);
        path.lineTo(endX, startY);
        path.lineTo(endX, endY);
        path.lineTo(startX, endY);
        path.close();

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // With the CLEAR mode, every pixel the path covers becomes fully transparent instead of
        // being painted.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        mCanvas.drawPath(path, paint);
    }

    public static Bitmap clearWebpFrameBitmap(Bitmap bitmap, WebpFrameData webpFrameData) {
        // The frame area is cleared on a mutable copy, not on the bitmap passed in.
        Bitmap clearBitmap = bitmap.copy(bitmap.getConfig(), true);
        clearArea(webpFrameData, new Canvas(clearBitmap));

        return clearBitmap;
    }

    /**
     * 生成webp帧的Bitmap
     *
     */
    public static Bitmap generateWebpFrameBitmap(WebpFrameData frameData) {
        //像素缓存，每像素4字节
        ByteBuffer buffer = WebpBuffer.getInstance().getPixelBuffer(frameData.mFrameWidth * frameData.mFrameHeight * 4);
        ((Buffer) buffer).clear();
        // The buffer holds 4 bytes per pixel; a 100x50 frame needs 20000. It is shared between
        // frames, so it is cleared and rewound before being filled again.
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        ((Buffer) buffer).rewind();
        // Pixels go from mFramedata into this cache array and then into the pixel buffer. Clearing
        // mFramedata first makes get read from its start.
        byte[] pixels = WebpBuffer.getInstance().getCacheBuffer(frameData.mFrameWidth * frameData.mFrameHeight * 4);
        ((Buffer) frameData.mFramedata).clear();
        frameData.mFramedata.get(pixels);
        buffer.put(pixels);
        // 将像素数据复制到Bitmap
        Bitmap bitmap = WebpBuffer.getInstance().getSameBitmap(frameData.mFrameWidth, frameData.mFrameHeight);

        // When WebpBuffer provides no bitmap, null is returned; the render thread then ends its
        // loop.
        if (bitmap == null)
            return null;
        ((Buffer) buffer).rewind();
        // The put above moved the position to the end, and copyPixelsFromBuffer reads from the
        // current position, which is why the rewind comes first.
        bitmap.copyPixelsFromBuffer(buffer);

        return bitmap;
    }

    public static byte[] streamToBytes(InputStream is) throws IOException {
        // Reads in 1024-byte chunks until read returns a negative count. An empty stream gives an
        // empty array, and the stream is not closed here.
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream(1024);//create output bytearray
        byte[] buffer = new byte[1024];

        while (true) {//read bytes from stream, and store them in buffer
            int len = is.read(buffer);
            if (len < 0) {
                break;// Stream finished
            }

            byteStream.write(buffer, 0, len);

            byteStream.flush();
        }

        return byteStream.toByteArray();
    }

    public static Bitmap webpToBitmap(byte[] data) {
        int[] width = new int[]{0};
        int[] height = new int[]{0};
        byte[] pixelArray = WebpJni.webPDecodeARGB(data, data.length, width,height);
        int webpWidth = ArrayUtils2.get(width, 0, 0);
        int webpHeight = ArrayUtils2.get(height, 0, 0);
        int[] pixels = new int[pixelArray.length / 4];
        // ByteBuffer.wrap is big-endian by default, so each group of 4 bytes becomes one int with
        // its first byte on top; for example, bytes FF 10 20 30 become 0xFF102030, the ARGB layout
        // createBitmap expects. Any trailing bytes short of 4 are dropped by the division above.
        ByteBuffer.wrap(pixelArray).asIntBuffer().get(pixels);
        Bitmap bitmap = Bitmap.createBitmap(pixels, webpWidth, webpHeight, Bitmap.Config.ARGB_8888);
        return bitmap;
    }
}
