/*
 * Static helpers for WebP images: reading a stream into bytes, turning native decoder output into
 * Bitmaps, decoding a whole animation into timed Drawable frames, clearing a frame's rectangle on
 * a canvas, and small checks and conversions. The animation path feeds streamToBytes into
 * createWebpData and initWebpAnim, decodes frames in order into native buffers copied into
 * bitmaps, and ends with deinitWebpAnim.
 */
package com.duowan.live.webp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.duowan.auk.util.L;
import com.duowan.live.webp.bean.DrawableFrame;
import com.dallevex.webp.WebpFrameData;
import com.dallevex.webp.WebpInfo;
import com.dallevex.webp.WebpJni;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;

public class WebpUtils {
    public static final String TAG = "WebpUtils";

    /**
     * Clears the rectangle the frame occupies, from its offset to offset plus frame size; e.g.
     * offset (10, 20) with a 30x40 frame clears (10,20)-(40,60).
     */
    public static void clearArea(WebpFrameData frameData, Canvas canvas) {
        int left = frameData.mXOffset;
        int top = frameData.mYOffset;
        int right = (left + frameData.mFrameWidth);
        int bottom = (top + frameData.mFrameHeight);

        Path path = new Path();
        path.moveTo(left, top);
        path.lineTo(right, top);
        path.lineTo(right, bottom);
        path.lineTo(left, bottom);
        path.close();
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // CLEAR writes transparent pixels whatever the paint colour, so drawing the path erases
        // instead of painting.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawPath(path, paint);
    }

    public static Bitmap clearWebpFrameBitmap(Bitmap userBitmap, WebpFrameData frameData) {
        // Draws on a mutable copy so the caller's bitmap is left unchanged.
        Bitmap result = userBitmap.copy(userBitmap.getConfig(), true);
        Canvas canvas = new Canvas(result);
        clearArea(frameData, canvas);
        return result;
    }

    public static int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel for positive values: 10.3 dp at
        // density 2.0 gives 20.6 + 0.5 = 21.1, so 21.
        return (int) (dipValue * scale + 0.5f);
    }

    public static Bitmap generateWebpFrameBitmap(WebpFrameData frameData) {
        return generateWebpFrameBitmap2(frameData);
    }

    public static Bitmap generateWebpFrameBitmap2(WebpFrameData frameData) {
        Bitmap bitmap = Bitmap.createBitmap(frameData.mFrameWidth, frameData.mFrameHeight, Bitmap.Config.ARGB_8888);
        ((Buffer)frameData.mFramedata).rewind();
        bitmap.copyPixelsFromBuffer(frameData.mFramedata);
        return bitmap;
    }

    public static boolean isWebpUrl(String url) {
        if(TextUtils.isEmpty(url)){
            return false;
        }
        // Matches anywhere and case-sensitively: "a.webp?x=1" is true, "a.WEBP" is false.
        if(url.contains(".webp")){
            return true;
        } else {
            return false;
        }
    }

    /**
     * Reads in 1024-byte chunks until read() returns -1 and always closes the stream. An
     * IOException ends reading and returns the bytes collected so far, so the result is never
     * null, at worst partial or empty.
     */
    public static byte[] streamToBytes(InputStream in) {
        ByteArrayOutputStream swapStream = new ByteArrayOutputStream(1024);
        byte[] buff = new byte[1024];
        try {
            int rc = 0;
            while ((rc = in.read(buff)) >= 0) {
                swapStream.write(buff, 0, rc);
                swapStream.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                in.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return swapStream.toByteArray();
    }


    public static Bitmap webpToBitmap(byte[] fileData) {
        int[] width = {0};
        int[] height = {0};
        // The native decoder reports the image size through the one-element width and height
        // arrays.
        byte[] imageData = WebpJni.webPDecodeARGB(fileData, fileData.length, width, height);

        int w_ = width[0];
        int h_ = height[0];

        int[] buffer = new int[imageData.length / 4];
        ByteBuffer byteBuffer = ByteBuffer.wrap(imageData);
        // ByteBuffer defaults to big-endian, so every four bytes b0..b3 form one int (b0<<24 |
        // b1<<16 | b2<<8 | b3), which createBitmap reads as a packed ARGB colour; a 2x2 image
        // gives 16 bytes and 4 ints.
        IntBuffer intBuffer = byteBuffer.asIntBuffer();
        intBuffer.get(buffer);

        Bitmap bitmap = Bitmap.createBitmap(buffer, w_, h_, Bitmap.Config.ARGB_8888);
        return bitmap;
    }


    /**
     * Returns null if the file can't be opened; otherwise the path doubles as the log tag.
     */
    public static List<DrawableFrame> webpToDrawableFrames(Context context, String srcPath) {
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(srcPath);
        } catch (FileNotFoundException e) {
            L.error(TAG, e);
            L.error(TAG, "FileInputStream error", srcPath);
            return null;
        }

        return webpToDrawableFrames(context, fis, srcPath);
    }


    /**
     * Returns null only for a null stream; read, creation or init failures return an empty list,
     * and frames that fail to decode are skipped.
     */
    public static List<DrawableFrame> webpToDrawableFrames(Context context, InputStream fis, String tag) {
        List<DrawableFrame> drawables = new ArrayList<>();

        if (fis == null) {
            L.error(TAG, "FileInputStream error", tag);
            return null;
        }

        byte[] fileData = null;
        try {
            fileData = WebpUtils.streamToBytes(fis);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }

        if (fileData == null) {
            L.error(TAG, "get webp bytes fial %s", tag);
            return drawables;
        }

        long pWebpData = WebpJni.createWebpData();
        if (pWebpData == 0) {
            L.error(TAG, "create webp data fail %s", tag);
            return drawables;
        }

        WebpInfo webpInfo = WebpJni.initWebpAnim(pWebpData, fileData, fileData.length);
        if (webpInfo.pWebpAnimDecoder == 0) {
            WebpJni.deinitWebpAnim(pWebpData, webpInfo.pWebpAnimDecoder);
            L.error(TAG, "init webp info fial %s", tag);
            return drawables;
        }
        int previousFrameDelay = 0;
        int frameSize = webpInfo.mFrameHeight * webpInfo.mFrameWidth * 4;

        try {
            for (int i = 0; i < webpInfo.mFrameCount; i++) {
                // Each frame gets its own native buffer; a failed decode frees it straight away.
                ByteBuffer frameBuffer = WebpJni.allocNativeBuffer(frameSize);
                WebpFrameData frameData = WebpJni.decodeWebpAnimNextFrame(webpInfo.pWebpAnimDecoder, frameBuffer, webpInfo.mFrameWidth, webpInfo.mFrameHeight);
                if (frameData == null) {
                    WebpJni.freeNativeBuffer(frameBuffer);
                    continue;
                }
                try {
                    Bitmap bitmap =  Bitmap.createBitmap(webpInfo.mFrameWidth, webpInfo.mFrameHeight, Bitmap.Config.ARGB_8888);
                    if (bitmap != null) {
                        bitmap.copyPixelsFromBuffer(frameData.mFramedata);
                    }
                    Drawable drawable = new BitmapDrawable(context.getResources(), bitmap);
                    drawable.setBounds(0, 0, webpInfo.mFrameWidth, webpInfo.mFrameHeight);

                    // frame delays are cumulative, store each frame's own duration
                    drawables.add(new DrawableFrame(drawable, frameData.mFrameDelay - previousFrameDelay));
                    previousFrameDelay = frameData.mFrameDelay;
                } finally {
                    // Freed in finally so the native pixels are released even if building the
                    // bitmap throws; nulling the field keeps the frame from pointing at freed
                    // memory.
                    WebpJni.freeNativeBuffer(frameData.mFramedata);
                    frameData.mFramedata = null;
                }
            }
        } finally {
            // Releases the decoder however the loop ends, including on an exception.
            WebpJni.deinitWebpAnim(pWebpData, webpInfo.pWebpAnimDecoder);
        }

        return drawables;
    }

}
