/*
 * Plays an animated WebP on its own thread, decoding frames in real time and pushing each one to a
 * Listener. setSource stores a path and wakes run, which waits while paused or without a source
 * and otherwise calls decode. decode reloads the native decoder when updateSource is set, emits
 * frames paced by their delays, repeats when loopCount is 0, then clears source through
 * stopInternal so run waits again. stopAnimation sets isStopped and interrupts, and run's finally
 * releases the decoder and drops the listener.
 */
package com.duowan.live.webp;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import com.dallevex.webp.WebpFrameData;
import com.dallevex.webp.WebpInfo;
import com.dallevex.webp.WebpJni;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public class WebpDecodeClient extends Thread {

    public static final String TAG = "WebpAnimDecodeHelper";

    public String source = null;
    public volatile Listener mListener = null;
    public boolean isPaused = false;
    public int loopCount = 1;
    public int loopStart = 0;
    public int loopEnd = 0;
    public WebpInfo info;
    public boolean isStopped = false;
    public boolean isStarted = false;
    public Context context;

    public boolean updateSource = false;
    public long pWebpData = 0;
    public final Object mObject = new Object();

    public WebpDecodeClient(Context context) {
        super(TAG);
        this.context = context;
    }

    public int getLoopCount() {
        return loopCount;
    }

    public boolean isStarted() {
        return isStarted;
    }

    public boolean isStopped() {
        return isStopped;
    }

    public void onPause() {
        isPaused = true;
    }

    public void onResume() {
        isPaused = false;
    }

    public void run() {
        try {
            while (true) {
                if (isStopped) {
                    break;
                }
                synchronized (mObject) {
                    // A single wait, not a loop: after any wake-up run goes on to decode with
                    // whatever source is then set.
                    if (isPaused || TextUtils.isEmpty(source)) {
                        mObject.wait();
                    }
                }

                decode(source);
            }
        } catch (Exception e) {
            Log.e(TAG, "run: " + e.getMessage());
        }finally {
            deinitWebp();
            mListener = null;
        }

    }

    private void decode(String path) throws IOException {
        // Only setSource changes updateSource, so every pass reloads the file until setSource is
        // called again with the current path.
        if (updateSource) {
            deinitWebp();

            InputStream fis = null;
            if (path.startsWith("file:///android_asset/")) {
                fis = context.getAssets().open(path.substring("file:///android_asset/".length()));
            } else {
                fis = new FileInputStream(path);
            }
            byte[] buffer = null;
            try {
                buffer = WebpUtils.streamToBytes(fis);
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
            if (buffer == null) {
                Log.e(TAG, "get webp bytes fial " + path);
                // Clearing source on any load failure makes run wait for a new setSource instead
                // of retrying the same file.
                source = null;
                return;
            }

            pWebpData = WebpJni.createWebpData();
            if (pWebpData == 0) {
                Log.e(TAG, "create webp data fial " + path);
                source = null;
                return;
            }

            info = WebpJni.initWebpAnim(pWebpData, buffer, buffer.length);
            if (info.pWebpAnimDecoder == 0) {
                deinitWebp();
                Log.e(TAG, "init webp info fial " + path);
                source = null;
                return;
            }
        }

        if (mListener != null){
            mListener.onStart(info.mFrameCount * 100); //tip：解码一帧消耗一个单位
        }

        long startMilli = System.currentTimeMillis();
        long size = info.mFrameWidth * info.mFrameHeight * 4; //4为要解码的目标bitmap每像素字节数
        Bitmap bitmap = null;
        int width = 0;
        int height = 0;
        int i = 0;
        // One bitmap is made and reused while the size stays the same, so onData gets the same
        // Bitmap object each time with new pixels; a listener that keeps a frame must copy it.
        while (i < info.mFrameCount) {

            long pWebpAnimDecoder = info.pWebpAnimDecoder;
            ByteBuffer frameData = WebpJni.allocNativeBuffer(size);
            WebpFrameData webpFrameData = WebpJni.decodeWebpAnimNextFrame(pWebpAnimDecoder, frameData, info.mFrameWidth, info.mFrameHeight);
            if (webpFrameData == null) {
                WebpJni.freeNativeBuffer(frameData);
                break;
            }
            webpFrameData.mFrameWidth = info.mFrameWidth;
            webpFrameData.mFrameHeight = info.mFrameHeight;

            if (width != webpFrameData.mFrameWidth || height != webpFrameData.mFrameHeight){
                width = webpFrameData.mFrameWidth;
                height = webpFrameData.mFrameHeight;
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            }
            if (bitmap != null) {
                bitmap.copyPixelsFromBuffer(webpFrameData.mFramedata);
            }
            WebpJni.freeNativeBuffer(webpFrameData.mFramedata);
            webpFrameData.mFramedata = null;
            if (mListener != null){
                mListener.onData(bitmap);
            }

            i++;

            long curMilli = System.currentTimeMillis();
            // Elapsed time runs from startMilli, set before the loop and at each restart, e.g. a
            // 40 ms delay with 10 ms elapsed sleeps 30 ms, and nothing once 40 ms have passed.
            long distMilli = webpFrameData.mFrameDelay - (curMilli - startMilli);
            if (distMilli > 0) {
                try {
                    Thread.sleep(distMilli);
                } catch (InterruptedException e) {
                    Log.e(TAG, "sleepMilli: " + e.getMessage());
                    // An interrupt, as stopAnimation sends, releases the decoder and returns
                    // without onWebpAnimationEnd; run then sees isStopped and exits.
                    deinitWebp();
                    return;
                }
            }
            // loopCount 0 loops forever: after the last frame the decoder is rewound and the timer
            // restarted, unless playback is paused.
            if (i >= info.mFrameCount && loopCount == 0 && !isPaused) {
                startMilli = System.currentTimeMillis();
                WebpJni.resetWebpAnimDecoder(info.pWebpAnimDecoder);
                i = 0;
            }
        }
        // Reached when frames run out, a frame fails to decode, or an endless loop meets a pause.
        stopInternal();
    }

    public void setListener(Listener listener){
        mListener = listener;
    }

    public void setLoopCount(int loopCount) {
        this.loopCount = loopCount;
    }

    public void setLoopEnd(int loopEnd) {
        this.loopEnd = loopEnd;
    }

    public void setLoopStart(int loopStart) {
        this.loopStart = loopStart;
    }

    public void setSource(String source) {
        // The flag is set for a different path or whenever source is null, as after stopInternal;
        // the same path while still set keeps the loaded decoder.
        if (this.source == null || this.source.compareTo(source) != 0) {
            this.source = source;
            updateSource = true;
        } else {
            updateSource = false;
        }
        synchronized (mObject) {
            // Wakes run if it is waiting in its paused or empty-source state.
            mObject.notify();
        }
    }

    @Override
    public synchronized void start() {
        super.start();
        isStarted = true;
    }

    private void stopInternal() {
        source = null;
        if (mListener != null) {
            mListener.onWebpAnimationEnd();
        }
    }

    public void stopAnimation() {
        isStopped = true;
        isStarted = false;
        try {
            // Ends a wait in run or a sleep in decode so the thread can see isStopped.
            interrupt();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    private void deinitWebp() {
        if (pWebpData != 0 && info != null) {
            try {
                WebpJni.deinitWebpAnim(pWebpData, info.pWebpAnimDecoder);
            } catch (Exception e) {
                new StringBuilder().append("deinitWebp").append(e.getMessage());
            }
            info = null;
            pWebpData = 0;
        }
    }
}
