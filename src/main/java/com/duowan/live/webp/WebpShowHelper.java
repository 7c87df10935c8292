/*
 * Plays a WebP animation file on a background thread and hands each frame to a Listener as a
 * bitmap. start(path) sets the file and launches the thread on first use; run() then polls every
 * 100 ms and, whenever a path is set and playback isn't paused, plays it through showAnim(),
 * clears the path and reports onEnd. showAnim() loads the file into the native decoder, decodes
 * frames in order and paces them by their delays, optionally replaying a frame range or the whole
 * animation. close(), onEndOne(), onPause() and onResume() steer playback through volatile flags
 * read on the playing thread.
 */
package com.duowan.live.webp;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.duowan.auk.util.L;
import com.dallevex.webp.WebpFrameData;
import com.dallevex.webp.WebpInfo;
import com.dallevex.webp.WebpJni;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.nio.Buffer;
import java.util.concurrent.atomic.AtomicInteger;

public class WebpShowHelper extends Thread {
    public static final String TAG = "WebpShowHelper";
    public final AtomicInteger mCount = new AtomicInteger(1);

    public Listener mListener = null;
    public String mAnimPath = null;
    public volatile boolean isClosed = false;
    public volatile boolean isPaused = false;
    public volatile boolean isEndOne = false;
    public boolean isLoop = false;
    public int loopCount = 1;
    /**
     * loopStart and loopEnd are inclusive frame indices; the range replays only when loopEnd >
     * loopStart and loopCount > 1.
     */
    public int loopStart = 0;
    public int loopEnd = 0;
    public volatile boolean isShowing = false;

    public interface Listener {
        void onLoadSuccess(WebpShowHelper helper,int width, int height);
        void onLoadFail(WebpShowHelper helper);
        void onData(WebpShowHelper helper, Bitmap bitmap);
        void onEnd(WebpShowHelper helper);
    }

    private boolean hasData() {
        return !TextUtils.isEmpty(mAnimPath);
    }

    /**
     * A Thread may be started only once, so this tells start(path) whether to launch it or just
     * hand over the new path.
     */
    private boolean hasStarted() {
        return getState() != State.NEW;
    }

    private void showAnim() {
        FileInputStream fis = null;
        boolean isFileExists = true;
        if (mAnimPath != null && mAnimPath.length() >= 1) {
            try {
                fis = new FileInputStream(mAnimPath);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                L.error(TAG, mAnimPath + "webp file not fount ");
                isFileExists = false;
            }
        } else {
            L.error(TAG, "mAnimPath is null");
            isFileExists = false;
        }
        // On a missing file or empty path the listener gets onLoadFail, and run() still follows
        // with onEnd.
        if (!isFileExists) {
            if (mListener != null) {
                mListener.onLoadFail(this);
            }
            return;
        }

        byte[] fileData = null;

        try {
            fileData = WebpUtils.streamToBytes(fis);
        } catch (OutOfMemoryError e) {
            L.error(TAG, e);
        }

        // fileData stays null only when reading ran out of memory and the error was caught above.
        if (fileData == null) {
            if (mListener != null) {
                mListener.onLoadFail(this);
            }
            return;
        }

        long pWebpData = WebpJni.createWebpData();
        if (pWebpData == 0) {
            L.error(TAG, "pWebpData is null");
            if (mListener != null) {
                mListener.onLoadFail(this);
            }
            return;
        }

        WebpInfo webpInfo = WebpJni.initWebpAnim(pWebpData, fileData, fileData.length);

        long startTime = System.currentTimeMillis();
        if (webpInfo.pWebpAnimDecoder == 0) {
            WebpJni.deinitWebpAnim(pWebpData, webpInfo.pWebpAnimDecoder);
            L.error(TAG, "pWebpAnimDecoder is null");
            if (mListener != null) {
                mListener.onLoadFail(this);
            }
            return;
        }

        if (mListener != null) {
            mListener.onLoadSuccess(this, webpInfo.mFrameWidth, webpInfo.mFrameHeight);
        }

        Bitmap bitmap = null;

        // 循环播放
        int i = 0;
        // Four bytes per ARGB_8888 pixel; a 100x50 animation needs a 20000-byte buffer, passed to
        // the decoder for every frame.
        int frameSize = webpInfo.mFrameHeight * webpInfo.mFrameWidth * 4;
        WebpBuffer webpBuffer = new WebpBuffer(frameSize);
        try {
            while (i < webpInfo.mFrameCount) {
                // While paused, poll every 100 ms; the index doesn't advance, so play resumes at
                // the same frame. Ending or closing overrides the pause and falls through to the
                // break below.
                if (isPaused && !isEndOne && !isClosed) {
                    sleepMilli(100L);
                    continue;
                }

                WebpFrameData frameData = WebpJni.decodeWebpAnimNextFrame(webpInfo.pWebpAnimDecoder, webpBuffer.getBuffer(), webpInfo.mFrameWidth, webpInfo.mFrameHeight);

                // A frame decoded after onEndOne() or close() is dropped rather than shown.
                if (frameData == null || isEndOne || isClosed) {
                    break;
                }

                frameData.mFrameWidth  = webpInfo.mFrameWidth;
                frameData.mFrameHeight = webpInfo.mFrameHeight;

                if (i == webpInfo.mFrameCount - 1) {
                    frameData.mIsLastFrame = true;
                }

                if (mListener != null) {
                    // One bitmap is created lazily and overwritten for each frame, so a listener
                    // that keeps a frame past onData must copy it.
                    if ((bitmap == null || bitmap.isRecycled())) {
                        bitmap = Bitmap.createBitmap(frameData.mFrameWidth, frameData.mFrameHeight, Bitmap.Config.ARGB_8888);
                    }
                    ((Buffer) frameData.mFramedata).rewind();
                    bitmap.copyPixelsFromBuffer(frameData.mFramedata);
                    mListener.onData(this, bitmap);
                }

                i += 1;
                // After frame loopEnd is shown, replay the range: e.g. loopStart 2, loopEnd 5,
                // loopCount 3 plays 0..5, then 2..5 twice more (loopCount 3 to 2 to 1), then
                // carries on from 6.
                if (i == loopEnd + 1 && loopEnd > loopStart && loopCount > 1) {
                    loopCount -= 1;
                    // Decoding is sequential, so the decoder is reset and frames before loopStart
                    // are decoded and discarded to bring it back to loopStart.
                    WebpJni.resetWebpAnimDecoder(webpInfo.pWebpAnimDecoder);
                    // skip the frames before the loop start
                    i = 0;
                    while (i < loopStart) {
                        WebpJni.decodeWebpAnimNextFrame(webpInfo.pWebpAnimDecoder,
                                webpBuffer.getBuffer(), webpInfo.mFrameWidth, webpInfo.mFrameHeight);
                        i++;
                    }

                    long sleepTime = frameData.mFrameDelay - (System.currentTimeMillis() - startTime);
                    if (sleepTime > 0L) {
                        sleepMilli(sleepTime);
                    }
                    // startTime restarts after the sleep so the replayed range is timed from now.
                    startTime = System.currentTimeMillis();
                    i = loopStart;
                } else {
                    // mFrameDelay is compared with time since startTime, which resets only when a
                    // pass restarts; e.g. a delay of 200 with 150 ms elapsed sleeps 50 ms, and an
                    // overrun skips the sleep.
                    long sleepTime = frameData.mFrameDelay - (System.currentTimeMillis() - startTime);
                    if (sleepTime > 0L) {
                        sleepMilli(sleepTime);
                    }
                }

                // Whole-animation looping restarts at frame 0; without isLoop the while condition
                // ends playback after the last frame.
                if (isLoop && i >= webpInfo.mFrameCount) {
                    WebpJni.resetWebpAnimDecoder(webpInfo.pWebpAnimDecoder);
                    i = 0;
                    startTime = System.currentTimeMillis();
                }
            }
        } finally {
            // Runs however the loop is left; the early returns above skip this release.
            webpBuffer.destroy();
            WebpJni.deinitWebpAnim(pWebpData, webpInfo.pWebpAnimDecoder);
        }
    }

    private void sleepMilli(long time) {
        try {
            Thread.sleep(time);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public void close() {
        this.isClosed = true;
    }

    public boolean isShowing() {
        return isShowing;
    }

    public void onEndOne() {
        this.isEndOne = true;
    }

    public void onPause() {
        this.isPaused = true;
    }

    public void onResume() {
        this.isPaused = false;
    }

    @Override
    public void run() {
        try {
            while (true) {
                // close() is seen here between animations, and inside showAnim's frame loop where
                // it stops playback.
                if (isClosed) {
                    break;
                }
                if (hasData() && !isPaused) {
                    isShowing = true;
                    // Exceptions from one animation are printed so the thread keeps serving later
                    // paths.
                    try {
                        showAnim();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Clearing the path keeps the same file from playing again; a new path from
                    // start() or setAnimPath() queues the next animation.
                    mAnimPath = null;

                    if (mListener != null) {
                        mListener.onEnd(this);
                    }

                    isShowing = false;
                } else {
                    sleepMilli(100L);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public synchronized void setAnimPath(String path) {
        this.mAnimPath = path;
    }

    public void setIsLoop(boolean loop) {
        this.isLoop = loop;
    }

    public void setListener(Listener listener) {
        this.mListener = listener;
    }

    public void setLoopCount(int count) {
        this.loopCount = count;
    }

    public void setLoopEnd(int end) {
        this.loopEnd = end;
    }

    public void setLoopStart(int start) {
        this.loopStart = start;
    }

    /**
     * Resets isEndOne so an earlier onEndOne() doesn't stop the new animation; if the thread
     * already runs, its polling loop picks up the new path.
     */
    public void start(String path) {
        this.isEndOne = false;
        this.mAnimPath = path;
        if (!hasStarted()) {
            setName("WebpSH-" + mCount.getAndIncrement());
            start();
        }
    }


}
