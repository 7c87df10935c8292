/*
 * Plays an animated WebP on its own thread: run() waits on mObject until a source is set and
 * playback is not paused, then decode() loads the file through WebpJni. decode() decodes frames
 * one by one into a single reused Bitmap, hands each to the listener and paces them by frame
 * delay. setSource() marks a new path for reload and wakes the thread, and after a finished pass
 * stopInternal() clears the source so the thread waits again. stopAnimation() sets isStopped and
 * interrupts, which ends run() and frees native state in its finally block; a Thread starts only
 * once, so a stopped helper must be replaced.
 */
package com.duowan.live.webp;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.duowan.ark.ArkValue;
import com.duowan.auk.util.L;
import com.dallevex.webp.WebpFrameData;
import com.dallevex.webp.WebpInfo;
import com.dallevex.webp.WebpJni;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public class WebpAnimDecodeHelper extends Thread {
    public static final String TAG = "WebpAnimDecodeHelper";
    public String source = null;
    /**
     * Volatile because views assign it while the decode thread reads it before each callback.
     */
    public volatile Listener mListener = null;
    public boolean isPaused = false;
    public int loopCount = 1;
    public int loopStart = 0;
    public int loopEnd = 0;
    public boolean isStopped = false;
    public boolean isStarted = false;
    /**
     * Native handle from createWebpData; zero means there is nothing to free, which deinitWebp
     * checks.
     */
    public long pWebpData;
    /**
     * Guarded by mObject; setSource sets it when the path changes, and decode consumes it to
     * decide whether to reload native state.
     */
    public boolean updateSource = false;
    public WebpInfo info;
    
    public WebpAnimDecodeHelper() {
        super("WebpAnimDecodeHelper");
    }
    
    /**
     * Lock and wait object shared by run, setSource and stopInternal for source, updateSource and
     * the idle wait.
     */
    public final Object mObject = new Object();
    
    private void decode(String filePath) throws IOException {
        boolean reload;
        // The flag is read and cleared under the lock, so a setSource call arriving now is either
        // seen here or left pending for the next pass.
        synchronized (mObject) {
            reload = updateSource;
            updateSource = false;
        }
        if (reload) {
            // Frees the previous file's decoder before loading a new one.
            deinitWebp();
            InputStream is;
            // Paths with this prefix are read from the app's assets through the global context,
            // with the prefix stripped; any other string is opened as a plain file.
            if (filePath.startsWith("file:///android_asset/")) {
                is = ArkValue.gContext.getAssets().open(filePath.substring("file:///android_asset/".length()));
            } else {
                is = new FileInputStream(filePath);
            }
            byte[] webpData = null;
            try {
                webpData = WebpUtils.streamToBytes(is);
            } catch (OutOfMemoryError e) {
                // An out-of-memory error while buffering leaves webpData null, which is handled
                // below as a load failure.
                e.printStackTrace();
            }
            
            if (webpData == null) {
                L.error(TAG, "get webp bytes fial %s", filePath);
                stopInternal();
                return;
            }
            
            pWebpData = WebpJni.createWebpData();
            if (pWebpData == 0) {
                L.error(TAG, "create webp data fial %s", filePath);
                stopInternal();
                return;
            }
            
            info = WebpJni.initWebpAnim(pWebpData, webpData, webpData.length);
            // A zero decoder pointer means the bytes could not be set up as an animation; the
            // native data is released before giving up.
            if (info.pWebpAnimDecoder == 0) {
                deinitWebp();
                L.error(TAG, "init webp info fial %s", filePath);
                stopInternal();
                return;
            }
        }
    
        if(mListener != null) {
            // Reports the frame count times 100, so 30 frames give 3000.
            mListener.onStart(info.mFrameCount * 100);
        }

        // frame delays are measured from the start of the current loop
        long now = System.currentTimeMillis();
        
        Bitmap fCacheBitmap = null;
        
        int i = 0;
        int bitmapWidth = 0;
        int bitmapHeight = 0;
        // Bytes for one frame at 4 bytes per pixel, e.g. 200 x 100 gives 80000.
        long contentSize = info.mFrameHeight * info.mFrameWidth * 4;
        
        while (i < info.mFrameCount) {
            L.debug(TAG, "decode: " + source);
            
            // Checked on every frame so that stopAnimation's interrupt ends playback even when no
            // sleep is pending.
            if (isInterrupted()) {
                deinitWebp();
                return;
            }
            
            long decoder = info.pWebpAnimDecoder;
            // A fresh native buffer for each frame; it is freed right below on failure, or once
            // its pixels are copied.
            ByteBuffer contentBuffer = WebpJni.allocNativeBuffer(contentSize);
            WebpFrameData frameData = WebpJni.decodeWebpAnimNextFrame(decoder, contentBuffer, info.mFrameWidth, info.mFrameHeight);
            
            // A null frame ends the pass early and falls through to stopInternal.
            if (frameData == null) {
                WebpJni.freeNativeBuffer(contentBuffer);
                break;
            }
            
            frameData.mFrameWidth = info.mFrameWidth;
            frameData.mFrameHeight = info.mFrameHeight;
            
            
            //我们假定了所有的图片宽高都是一样的
            if (bitmapWidth != frameData.mFrameWidth || bitmapHeight != frameData.mFrameHeight) {
                bitmapWidth = frameData.mFrameWidth;
                bitmapHeight = frameData.mFrameHeight;
                // The bitmap is created once and then overwritten in place, so listeners receive
                // the same instance for every frame.
                fCacheBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
            }
            
            if (fCacheBitmap != null) {
                fCacheBitmap.copyPixelsFromBuffer(frameData.mFramedata);
            }
            
            //copyPixelsFromBuffer完成后我们就可以释放这里分配
            WebpJni.freeNativeBuffer(frameData.mFramedata);
            frameData.mFramedata = null;
            
            if(mListener != null) {
                mListener.onData(fCacheBitmap);
            }
            
            i++;
            
            long use = System.currentTimeMillis() - now;
            
            // Sleeps only the remainder: with a delay of 100 and 30 ms used since now, it sleeps
            // 70 ms; if decoding already took longer, the frame goes out without waiting.
            if (frameData.mFrameDelay - use > 0) {
                try {
                    Thread.sleep(frameData.mFrameDelay - use);
                } catch (InterruptedException e) {
                    // stopAnimation's interrupt lands here during a sleep; native state is freed,
                    // and run() then sees isStopped.
                    L.error(TAG, "sleepMilli: " + e.getMessage());
                    deinitWebp();
                    return;
                }
            }
            
            // loopCount 0 means endless replay, but only while not paused; rewinding the decoder
            // and resetting now restart timing from the first frame.
            if (i >= info.mFrameCount && loopCount == 0 && !isPaused) {
                WebpJni.resetWebpAnimDecoder(info.pWebpAnimDecoder);
                
                now = System.currentTimeMillis();
                
                //跟从0开始
                i = 0;
            }
        }
        
        // Reached after a single pass, after a pass that ends while paused, or when a frame fails
        // to decode.
        stopInternal();
    }
    
    private void deinitWebp() {
        L.info(TAG, "deinitWebp" + source);
        
        // After a release info is null and pWebpData is zero, so repeated calls do nothing.
        if (pWebpData != 0 && info != null) {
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
    
    private void stopInternal() {
        L.info(TAG, "stopInternal");
        synchronized (mObject) {
            // A source that setSource left pending is kept, so run() reloads it at once instead of
            // waiting.
            if (!updateSource) {
                source = null;
            }
        }
        if (mListener != null) {
            L.info(TAG, "decode: onWebpAnimationEnd");
            mListener.onWebpAnimationEnd();
        }
    }
    
    public int getLoopCount() {
        return loopCount;
    }
    
    public String getSource() {
        return source;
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
    
    @Override
    public void run() {
        try {
            // When paused or idle the thread waits until setSource notifies; onResume only clears
            // the flag and does not notify.
            while (!isStopped) {
                synchronized (mObject) {
                    if (isPaused || TextUtils.isEmpty(source)) {
                        mObject.wait();
                    }
                }
                
                decode(source);
            }
        } catch (Exception e) {
            // Also catches the InterruptedException that wait() throws when stopAnimation
            // interrupts an idle thread.
            L.error(TAG, e);
        } finally {
            // Runs on every exit, so the native decoder is released and no further callbacks reach
            // the view.
            deinitWebp();
            mListener = null;
        }
    }
    
    public void setListener(Listener listener) {
        this.mListener = listener;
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
        synchronized (mObject) {
            // Setting the path that is still held keeps the loaded decoder; any other path,
            // including one set after a finished pass cleared source, forces a reload.
            if (this.source != null && this.source.compareTo(source) == 0) {
                updateSource = false;
            } else {
                this.source = source;
                updateSource = true;
            }
    
            // Wakes run() if it is waiting for a source.
            mObject.notify();
        }
    }
    
    @Override
    public synchronized void start() {
        super.start();
        isStarted = true;
    }
    
    public void stopAnimation() {
        L.info(TAG, "stopAnimation: " + source);
        // isStarted false with isStopped true is the state the views read as needing a new helper.
        isStopped = true;
        isStarted = false;
        try {
            interrupt();
        } catch (Exception e) {
            L.error(TAG, e);
        }
    }
}
