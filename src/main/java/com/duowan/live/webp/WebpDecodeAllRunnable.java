/*
 * Decodes every frame of an animated WebP file into a list of bitmaps on the thread that calls
 * run, then hands the list and a frame rate to a Listener. run wraps decode so that any exception
 * becomes onFail, and its finally calls deinitWebp again; that is harmless because deinitWebp only
 * acts while a handle is held. stopDecode may be called from another thread to end the frame loop
 * early, and then no callback is made.
 */
package com.duowan.live.webp;

import android.graphics.Bitmap;

import com.duowan.auk.util.L;
import com.dallevex.webp.WebpFrameData;
import com.dallevex.webp.WebpInfo;
import com.dallevex.webp.WebpJni;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class WebpDecodeAllRunnable implements Runnable {
    public static final String TAG = WebpDecodeAllRunnable.class.getSimpleName();

    public String mPath = null;
    public volatile Listener mListener = null;
    /**
     * Native handle from createWebpData; zero means nothing is held, which is what deinitWebp
     * checks before freeing.
     */
    public long pWebpData = 0;
    public WebpInfo info;
    /**
     * Volatile because stopDecode writes it from another thread while decode reads it before each
     * frame.
     */
    public volatile boolean mIsStop = false;

    public WebpDecodeAllRunnable(String path, Listener listener) {
        mPath = path;
        mListener = listener;
    }

    public void setListener(Listener listener){
        mListener = listener;
    }

    public void stopDecode(){
        mIsStop = true;
    }

    private void decode(String path) throws IOException {
        // Releases any decoder left from an earlier call so the handles below are not overwritten
        // while still held.
        deinitWebp();

        byte[] buffer = null;
        FileInputStream fis = new FileInputStream(path);
        try {
            buffer = WebpUtils.streamToBytes(fis);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        if (buffer == null) {
            L.error(TAG, "get webp bytes fial %s", path);
            if (mListener != null){
                mListener.onFail(path);
            }
            return;
        }

        pWebpData = WebpJni.createWebpData();
        if (pWebpData == 0) {
            L.error(TAG, "create webp data fial %s", path);
            if (mListener != null){
                mListener.onFail(path);
            }
            return;
        }

        info = WebpJni.initWebpAnim(pWebpData, buffer, buffer.length);
        if (info.pWebpAnimDecoder == 0) {
            deinitWebp();
            L.error(TAG, "init webp info fial %s", path);
            if (mListener != null){
                mListener.onFail(path);
            }
            return;
        }

        List<Bitmap> resultList = new ArrayList<>();
        float fps = 0;
        // Bytes for one RGBA frame at 4 bytes per pixel, e.g. 100 x 50 gives 20000.
        long size = info.mFrameWidth * info.mFrameHeight * 4;
        for (int i = 0; i < info.mFrameCount; i++) {
            if (mIsStop){
                break;
            }
            long pWebpAnimDecoder = info.pWebpAnimDecoder;
            ByteBuffer frameData = WebpJni.allocNativeBuffer(size);
            // Decodes the next frame into frameData; null means no frame came back, so the loop
            // ends with the frames collected so far.
            WebpFrameData frameInfo = WebpJni.decodeWebpAnimNextFrame(pWebpAnimDecoder, frameData, info.mFrameWidth, info.mFrameHeight);
            if (frameInfo == null) {
                WebpJni.freeNativeBuffer(frameData);
                break;
            }
            frameInfo.mFrameWidth = info.mFrameWidth;
            frameInfo.mFrameHeight = info.mFrameHeight;

            // Each frame gets its own bitmap because the list keeps all of them; the native buffer
            // is freed right after the copy.
            Bitmap bitmap = Bitmap.createBitmap(frameInfo.mFrameWidth, frameInfo.mFrameHeight, Bitmap.Config.ARGB_8888);
            if (bitmap != null) {
                bitmap.copyPixelsFromBuffer(frameInfo.mFramedata);
            }
            WebpJni.freeNativeBuffer(frameInfo.mFramedata);
            frameInfo.mFramedata = null;
            resultList.add(bitmap);
            // The rate comes from the first frame's delay only, e.g. 40 ms gives 25 fps.
            if (fps <= 0) {
                fps = 1000f / frameInfo.mFrameDelay;
            }
        }
        // A stopped task reports nothing, neither result nor failure.
        if (mListener != null && !mIsStop){
            mListener.onResult(mPath, resultList, fps);
        }
        deinitWebp();
    }

    private void deinitWebp(){
        L.info(TAG, "deinitWebp");
        if (pWebpData != 0 && info != null){
            try {
                L.info(TAG, "deinitWebp really");
                WebpJni.deinitWebpAnim(pWebpData, info.pWebpAnimDecoder);
            } catch (Exception e) {
                L.error(TAG, "deinitWebp" + e.getMessage());
            }
            info = null;
            pWebpData = 0;
        }
    }

    @Override
    public void run() {
        try {
            decode(mPath);
        } catch (Exception e) {
            L.error(TAG, e);
            if (mListener != null){
                mListener.onFail(mPath);
            }
        }finally {
            deinitWebp();
        }
    }


    //  解码结果回调
    public interface Listener {

        public void onFail(String path);
        public void onResult(String path, List<Bitmap> resultList, float fps);

    }

}
