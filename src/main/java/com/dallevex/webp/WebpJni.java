/*
 * Loads the live-webp native library and decodes an animated WebP into a list of Bitmaps, one per
 * frame. The path overload opens the file and passes the stream on. The stream overload reads all
 * bytes, creates native data and asks initWebpAnim for the frame count and size. It then decodes
 * each frame into one shared buffer, builds a Bitmap from it, and frees the buffer and the native
 * state. The Sync wrappers take the same class lock as the stream decode.
 */
package com.dallevex.webp;

import android.graphics.Bitmap;

import com.duowan.auk.NoProguard;
import com.duowan.auk.util.L;
import com.duowan.live.webp.WebpBuffer;
import com.duowan.live.webp.WebpUtils;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.LinkedList;

/**
 * Webp jni
 */
public class WebpJni implements NoProguard {

    public static final String TAG = "WebpJni";

    static {
        // If the library cannot be loaded, loading this class throws UnsatisfiedLinkError, so no
        // native method below is reachable.
        System.loadLibrary("live-webp");
    }

    /**
     * Wraps one decoded frame's Bitmap for the list that decodeWebpAnim returns.
     */
    public static class AnimFrame {
        public Bitmap bitmap;

        public AnimFrame(Bitmap bitmap, int frameDelay, int frameWidth, int frameHeight) {
            this.bitmap = bitmap;

        }
    }

    /**
     * Returns null for a null or empty path or a missing file; otherwise it returns the stream
     * overload's result.
     */
    public static LinkedList<AnimFrame> decodeWebpAnim(String filepath) {

        boolean error = false;
        FileInputStream fileInputStream = null;
        if (filepath == null
                || filepath.length() < 1) {
            error = true;

        } else {
            try {
                fileInputStream = new FileInputStream(filepath);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                error = true;

                L.error(TAG, filepath + "webp file not fount ");
            }
        }


        if (error) {
            return null;
        }

        return decodeWebpAnim(fileInputStream);
    }

    /**
     * Synchronized on the class, so only one decode runs at a time and the Sync wrappers wait for
     * it. A null stream gives null, while unreadable data or a failed native setup gives an empty
     * list.
     */
    public synchronized static LinkedList<AnimFrame> decodeWebpAnim(InputStream inputStream) {

        if (inputStream == null) {
            return null;
        }

        LinkedList<AnimFrame> bitmaps = new LinkedList<>();

        byte[] webpData = null;
        try {
            webpData = WebpUtils.streamToBytes(inputStream);
        } catch (OutOfMemoryError e) {
            L.error(TAG, e);
        }

        if (webpData == null) {
            return bitmaps;
        }

        long pWebpData = createWebpData();
        // A zero handle means no native data exists yet, so nothing needs freeing before
        // returning.
        if (pWebpData == 0) {
            return bitmaps;
        }

        WebpInfo webpInfo = initWebpAnim(pWebpData, webpData, webpData.length);

        // Four bytes per pixel; for example, a 200x100 frame needs 200*100*4 = 80,000 bytes.
        long allocSize = webpInfo.mFrameHeight * webpInfo.mFrameWidth * 4;
        WebpBuffer frameBuffer = new WebpBuffer(allocSize);

        // Each call advances the decoder by one frame into the shared buffer. A null result skips
        // that frame, so the list can hold fewer than mFrameCount entries.
        for (int i = 0; i < webpInfo.mFrameCount; ++i) {
            WebpFrameData webpFrameData = decodeWebpAnimNextFrameSync(webpInfo.pWebpAnimDecoder, frameBuffer.getBuffer(), webpInfo.mFrameWidth, webpInfo.mFrameHeight);

            if (webpFrameData != null) {

                // The frame's size is overwritten with the animation size from WebpInfo before the
                // bitmap is built.
                webpFrameData.mFrameWidth = webpInfo.mFrameWidth;
                webpFrameData.mFrameHeight = webpInfo.mFrameHeight;
                Bitmap bitmap = WebpUtils.generateWebpFrameBitmap2(webpFrameData);

                bitmaps.add(new AnimFrame(bitmap, webpFrameData.mFrameDelay, webpFrameData.mFrameWidth, webpFrameData.mFrameHeight));
            }
        }

        // Freed only after the loop because every frame used it; the native decoder and data are
        // then released together.
        frameBuffer.destroy();

        deinitWebpAnim(pWebpData, webpInfo.pWebpAnimDecoder);

        return bitmaps;
    }

    /**
     * 得到解压图片相关信息（帧数，图像尺寸）
     */
    public static final native WebpInfo initWebpAnim(long pWebpData, byte[] buffer, int buffer_size);

    /**
     * 得到具体指定某一帧图像
     */
    public static final native WebpFrameData decodeWebpAnimNextFrame(long pWebpAnimDecoder, Object buffer, int bufferWidth, int bufferHeight);

    public static final native void resetWebpAnimDecoder(long pWebpAnimDecoder);

    public static final native byte[] webPDecodeARGB(byte[] data, int data_size, int[] width, int[] height);

    public static final native void deinitWebpAnim(long pWebpData, long pWebpAnimDecoder);

    public static final native long createWebpData();

    public static final native ByteBuffer allocNativeBuffer(long byteSize);

    public static final native int initWebpDemux(long pMemoryFile, byte[] data, int data_size);

    public static final native WebpFrameData decodeWebpDemuxFrame(long pFrame, int frameIndex);

    public static final native void deinitWebpDemux();

    public static final native void freeNativeBuffer(ByteBuffer byteBuffer);


    /**
     * These wrappers hold the same class lock as decodeWebpAnim(InputStream), so native calls from
     * other threads never run during a decode.
     */
    public synchronized static WebpFrameData decodeWebpAnimNextFrameSync(long pWebpAnimDecoder, Object buffer, int bufferWidth, int bufferHeight) {
        return decodeWebpAnimNextFrame(pWebpAnimDecoder, buffer, bufferWidth, bufferHeight);
    }

    public synchronized static void deinitWebpAnimSync(long pWebpData, long pWebpAnimDecoder) {
        deinitWebpAnim(pWebpData, pWebpAnimDecoder);
    }

    public synchronized static void deinitWebpDemuxSync() {
        deinitWebpDemux();
    }

    public synchronized static WebpInfo initWebpAnimSync(long pWebpData, byte[] buffer, int buffer_size) {
        return initWebpAnim(pWebpData, buffer, buffer_size);
    }

    public synchronized static void resetWebpAnimDecoderSync(long pWebpAnimDecoder) {
        resetWebpAnimDecoder(pWebpAnimDecoder);
    }
}
