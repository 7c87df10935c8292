/*
 * Runs as a background thread that plays a frame list described by source. Each frame's file is
 * mapped from disk, copied into an ARGB_8888 bitmap and handed to mListener.onData, with waits
 * that follow the frame delays. run polls every 100 ms while paused or without a source. After a
 * played pass, showAnim clears source, so the frames play once per source. stopAnimation ends the
 * current pass and the thread, and the volatile flags carry these requests from other threads.
 */
package com.duowan.live.webp;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import com.dallevex.webp.WebpFrameData;
import com.dallevex.webp.WebpJni;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.List;

public class WebpAnimationHelper extends Thread {
    public Listener mListener = null;
    public String source;
    /**
     * Volatile because stopAnimation and onPause write these from another thread while run reads
     * them in its loop.
     */
    public volatile boolean isClosed = false;
    public volatile boolean isPaused = false;
    public int loopCount = 1;
    public int loopStart = 0;
    public int loopEnd = 0;
    public volatile boolean isStopped = false;
    public boolean isStarted = false;
    public static final String TAG = WebpAnimationHelper.class.getSimpleName();

    @Override
    public void run() {
        try {
            // Exits only once isClosed is set; an exception thrown from showAnim also ends the
            // thread after being logged.
            while (!isClosed) {
                if (!isPaused && !TextUtils.isEmpty(source)) {
                    // isPaused is checked only here, between passes, so it does not halt a pass
                    // already under way.
                    showAnim();
                } else {
                    // Idle wait; an interrupt from stopAnimation cuts it short and the loop then
                    // sees isClosed.
                    sleepMilli(100);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "" + e.getMessage());
        }
    }

    @Override
    public synchronized void start() {
        // super.start runs first, so isStarted is set only after the thread has launched;
        // Thread.start throws IllegalThreadStateException on a second call.
        super.start();
        isStarted = true;
    }

    private void sleepMilli(long time) {
        try {
            Thread.sleep(time);
        } catch (InterruptedException e) {
            Log.e(TAG, "" + e.getMessage());
        }
    }

    private void showAnim() {
        List<WebpFrameData> datas = null;

        datas = WebpFrameData.fromJson(source);
        // A null or empty list ends the pass at once with onWebpAnimationEnd and no onStart.
        if (datas == null || datas.isEmpty()) {
            if (mListener != null) {
                mListener.onWebpAnimationEnd();
            }
            return;
        }

        if (mListener != null) {
            // onStart receives 0 here rather than the list size.
            mListener.onStart(0);
        }

        int nFrames = datas.size();
        long lastStartTime = System.currentTimeMillis();
        WebpFrameData data = null;
        File file = null;
        ByteBuffer buffer = null;
        Bitmap bitmap = null;
        long inteval = 0;

        try {

            // isStopped is checked before each frame, so stopAnimation ends the pass after the
            // current frame. A missing or unreadable file also ends it early, and the end callback
            // still runs.
            for (int i = 0; i < nFrames && !isStopped; ++i) {
                data = datas.get(i);
                file = new File(data.fileName);
                if (!file.exists()) {
                    break;
                }

                buffer = readFile(file);
                if (buffer == null) {
                    break;
                }

                // Copies the mapped file into a heap buffer of the same capacity.
                data.mFramedata = ByteBuffer.allocate(buffer.capacity());
                data.mFramedata.put(buffer);

                bitmap = Bitmap.createBitmap(data.mFrameWidth, data.mFrameHeight, Bitmap.Config.ARGB_8888);
                data.mFramedata.position(0);
                // Only width x height x 4 bytes are exposed as pixels; a 100x50 frame uses 20000
                // bytes, and copyPixelsFromBuffer needs at least that many remaining.
                int len = data.mFrameHeight * data.mFrameWidth * 4;
                data.mFramedata.limit(len);
                bitmap.copyPixelsFromBuffer(data.mFramedata);
                WebpJni.freeNativeBuffer(data.mFramedata);

                if (mListener != null) {
                    mListener.onData(bitmap);
                }

                // Waits only for the part of mFrameDelay not already elapsed since lastStartTime;
                // a zero or negative remainder means no wait.
                inteval = data.mFrameDelay - (System.currentTimeMillis() - lastStartTime);
                if (inteval > 0) {
                    sleepMilli(inteval);
                }
            }
        } catch (OutOfMemoryError e) {
            Log.e(TAG, "OutOfMemoryError");
        }

        // Clearing source returns run to idle polling, so the same frames are not replayed.
        source = null;

        if (mListener != null) {
            mListener.onWebpAnimationEnd();
        }
    }

    /**
     * Maps the whole file read-only; the mapping stays valid after the channel is closed. Returns
     * null if the file cannot be opened or mapped.
     */
    public ByteBuffer readFile(String filename) {
        FileChannel channel = null;
        ByteBuffer buffer = null;
        try {
            File file = new File(filename);
            FileInputStream in = new FileInputStream(file);
            channel = in.getChannel();
            buffer = channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
            channel.close();
        } catch (FileNotFoundException e) {
            Log.e(TAG, "" + e.getMessage());
        } catch (IOException e) {
            Log.e(TAG, "" + e.getMessage());
        } finally {
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException e) {
                    Log.e(TAG, "" + e.getMessage());
                }
            }
        }

        return buffer;
    }

    public void setListener(Listener mListener) {
        this.mListener = mListener;
    }

    /**
     * Sets isStopped to end the current pass and isClosed to end run, then interrupts to cut a
     * sleep short; this thread cannot be started again afterwards.
     */
    public void stopAnimation() {
        isStopped = true;
        isClosed = true;
        isStarted = false;

        try {
            interrupt();
        } catch (Exception e) {
            Log.e(TAG, "" + e.getMessage());
        }
    }

    public void onPause() {
        isPaused = true;
    }

    public void onResume() {
        isPaused = false;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setLoopCount(int number) {
        loopCount = number;
    }

    public void setLoopStart(int number) {
        loopStart = number;
    }

    public void setLoopEnd(int number) {
        loopEnd = number;
    }

    public String getSource() {
        return source;
    }

    public boolean isStarted() {
        return isStarted;
    }

    /**
     * Same read-only mapping as readFile(String), taking the File that showAnim has already
     * checked exists.
     */
    public ByteBuffer readFile(File file) {
        FileChannel channel = null;
        ByteBuffer buffer = null;
        try {
            FileInputStream in = new FileInputStream(file);
            channel = in.getChannel();
            buffer = channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
            channel.close();
        } catch (FileNotFoundException e) {
            Log.e(TAG, "" + e.getMessage());
        } catch (IOException e) {
            Log.e(TAG, "" + e.getMessage());
        } finally {
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException e) {
                    Log.e(TAG, "" + e.getMessage());
                }
            }
        }

        return buffer;
    }
}
