/*
 * Plays an MP3 file by decoding it to PCM on a background thread and handing fixed-size chunks to
 * a Callback, which writes them mixed or unmixed. play starts a PlayerThread, whose run waits
 * until a file name is set and playback is not paused, then calls doStart2 while holding lock.
 * doStart2 reads the file in 200 ms chunks and paces them against the clock. It drives the
 * position timer and StateListener and posts a PlayResultInfo when it ends. pausePlayback,
 * resumePlayback and stop only flip flags that the thread polls, so they take effect on its next
 * loop pass.
 */
package com.duowan.live.music;

import android.os.SystemClock;
import android.text.TextUtils;

import com.duowan.ark.ArkUtils;
import com.duowan.auk.util.L;
import com.dallevex.ciku.mp3.Mp3Jni;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;

import app.core.PlayResultInfo;
import app.core.StatReporter2;

public class MusicTrack {
    public boolean playing = false;
    public int status = 0;
    public PlayerThread playerThread = null;
    public Callback callback;
    public Timer positionTimer = null;
    public StateListener stateListener = null;
    public Listener listener = null;
    /**
     * Held for the whole of doStart2, so two player threads of the same track never decode at the
     * same time.
     */
    public Object lock = new Object();
    public boolean mixMode = false;

    /**
     * Elapsed playback in milliseconds, advanced only by the timer task and reset to 0 when a
     * decode session starts or ends.
     */
    public long position = 0;
    public PositionTimerTask positionTask = null;


    public interface Callback {
        /**
         * mix模式，音乐写入。
         *
         * @param frame     pcm数据
         * @param frameSize pcm大小
         * @param sampleRate 采样率
         * @param channels   通道数
         * @param bitDepth   位深
         * @param waitReady  第一次写入的时候为true
         */
        int writeMixedFrame(ByteBuffer frame, int frameSize, int sampleRate, int channels, int bitDepth, boolean waitReady);

        /**
         * 非mix模式，音乐写入。
         *
         * @param frame     pcm数据
         * @param frameLen  pcm大小
         * @param sampleRate 采样率
         * @param channels   通道数
         * @param bitDepth   位深
         * @param waitReady  第一次写入的时候为true
         */
        int writeFrame(ByteBuffer frame, int frameLen, int sampleRate, int channels, int bitDepth, boolean waitReady);
    }

    public interface StateListener {
        void onStart();

        void onStop();
    }

    public interface Listener {
        void update(long ms);
    }

    /**
     * Fires every 100 ms and adds 100 to position, so position counts timer ticks rather than
     * audio actually written.
     */
    public class PositionTimerTask extends TimerTask {
        @Override
        public void run() {
            position += 100;
            if (listener != null) {
                listener.update(position);
            }
        }
    }

    public enum PlayResult {
        RESULT_OK,
        FILE_NAME_ERROR,
        DECODER_ERROR,
        OPEN_FILE_ERROR,
    }

    public MusicTrack(Callback callback) {
        this.callback = callback;
    }

    public void setMixMode(boolean mixMode) {
        this.mixMode = mixMode;
    }

    public void setListener(Listener l) {
        this.listener = l;
    }

    public void setStateListener(StateListener listener) {
        this.stateListener = listener;
    }

    /**
     * Reads through playerThread without a null check, so call it only while a player thread
     * exists.
     */
    public final boolean hasFileName() {
        String filename = playerThread.getFileName();
        return !TextUtils.isEmpty(filename);
    }

    public void pausePlayback() {
        if (playerThread != null) {
            playerThread.pause();
        }
    }

    public void resumePlayback() {
        if (playerThread != null) {
            playerThread.resumePlay();
        }
    }

    public final void sleepQuietly(long interval) {
        try {
            Thread.sleep(interval);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * A thread past the NEW state cannot be started again, so a started track ignores further play
     * calls. A new thread is created only after stop, or after run, has cleared playerThread.
     */
    public void play(String filename) {
        if (playerThread != null && playerThread.isStarted()) {
            return;
        }

        if (playerThread == null) {
            playerThread = new PlayerThread();
        }
        playerThread.setFileName(filename);

        playerThread.start();
    }

    /**
     * Creates the timer only once; a later call does nothing until cancelPositionTimer has cleared
     * it, so pausing and resuming restarts the ticks.
     */
    public final void startPositionTimer() {
        if (positionTimer == null) {
            positionTimer = new Timer();
            positionTask = new PositionTimerTask();
            positionTimer.scheduleAtFixedRate(positionTask, 0, 100);
        }
    }

    /**
     * Sets the thread's closed flag and drops the reference without joining. The thread finishes
     * its current step, and its run will not clear a newer playerThread because it compares
     * against itself.
     */
    public void stop() {
        if (playerThread != null) {
            playerThread.doStop();
            playerThread = null;
        }
    }

    public final void cancelPositionTimer() {
        if (positionTimer != null) {
            positionTimer.cancel();
            positionTimer = null;
            positionTask = null;
        }
    }

    public class PlayerThread extends Thread {
        public boolean closed = false;
        public boolean paused = false;
        public PlayResult result = PlayResult.RESULT_OK;
        public String fileName = null;

        public void pause() {
            paused = true;
        }

        public void resumePlay() {
            paused = false;
        }

        /**
         * Bytes per 10 ms is sampleRate*channels*16/8/100. For 44100 Hz stereo that is 1764 bytes,
         * and the 200 ms buffer is 20 of those, 35280 bytes. Each early failure records its
         * PlayResult and sets closed, so run exits and reports it; the decoder is destroyed on the
         * open failure and at the end of the loop.
         */
        public final void doStart2(String fileName) {
            if (TextUtils.isEmpty(fileName)) {
                L.error("MusicTrack", "doStart, fileName is null or empty.");
                setResult(PlayResult.FILE_NAME_ERROR);
                doStop();
                StatReporter2.event("Click/Live2/MusicPlayerError", "点击/直播间/音乐播放器加载失败");
                return;
            }
            L.info("MusicTrack", "doStart, fileName is %s", fileName);
            long handle = Mp3Jni.createDecoder();
            if (handle == 0) {
                L.error("MusicTrack", "doStart, createDecoder fail.");
                setResult(PlayResult.DECODER_ERROR);
                doStop();
                StatReporter2.event("Click/Live2/MusicPlayerError", "点击/直播间/音乐播放器加载失败");
                return;
            }

            // The decoder handle is destroyed here because this return skips the cleanup at the
            // end of the method.
            if (!Mp3Jni.open(handle, fileName)) {
                L.error("MusicTrack", "doStart, mp3 open fail.");
                Mp3Jni.destroyDecoder(handle);
                setResult(PlayResult.OPEN_FILE_ERROR);
                doStop();
                StatReporter2.event("Click/Live2/MusicPlayerError", "点击/直播间/音乐播放器加载失败");
                return;
            }
            StatReporter2.event("Click/Live2/MusicPlayerSuccess", "点击/直播间/音乐播放器加载成功");

            int sampleRate = Mp3Jni.getSampleRate(handle);
            int channels = Mp3Jni.getChannelCount(handle);
            long totalTimeMs = Mp3Jni.getTotalPlayLengthMS(handle);
            L.info("MusicTrack", "doStart() %d, %d, %d", sampleRate, channels, totalTimeMs);
            int bitDepth = 16;
            int samplePerFrame = sampleRate * channels * bitDepth * 10 / 8000; // 10ms数据
            int bufferSize = 20 * samplePerFrame; // 200ms数据

            byte[] buffer = new byte[bufferSize];

            if (stateListener != null) {
                stateListener.onStart();
            }

            long lastTime = SystemClock.elapsedRealtime();

            L.info("MusicTrack", "doStart, mp3 start play. isClosed=%b", closed);
            int actualFrameLen = 0;
            ByteBuffer byteBuffer = null;
            boolean bufferReady = false;
            boolean first = true;
            int count = 0;
            position = 0;


            // While paused, the loop sleeps in 100 ms steps and stops the position timer.
            // Resetting count means the first chunks after resume are sent without pacing again.
            while (!closed) {
                if (paused) {
                    sleepQuietly(100);
                    cancelPositionTimer();
                    count = 0;
                } else {
                    if (callback != null) {
                        // When the last write returned 0, bufferReady stays true and the same
                        // chunk is resent instead of decoding a new one.
                        if (!bufferReady) {
                            Arrays.fill(buffer, (byte) 0);

                            actualFrameLen = Mp3Jni.getPCMData(handle, buffer, bufferSize);
                            // A zero-length read ends playback through the normal cleanup path, so
                            // the reported result is still RESULT_OK.
                            if (actualFrameLen == 0) {
                                L.error("MusicTrack", "doStart, mp3 frameLen length is 0.");
                                break;
                            }

                            // The direct buffer is reallocated only when a chunk is larger than
                            // its capacity; otherwise it is cleared and refilled.
                            if (byteBuffer == null || actualFrameLen > byteBuffer.capacity()) {
                                byteBuffer = ByteBuffer.allocateDirect(actualFrameLen);
                                byteBuffer.order(ByteOrder.nativeOrder());
                            }
                            byteBuffer.clear();
                            byteBuffer.put(buffer, 0, actualFrameLen);
                        }

                        // The first seven chunks (count 0 to 6) go out back to back to prefill the
                        // sink. After that, each write waits until 190 ms after the previous one,
                        // slightly less than the 200 ms each chunk holds.
                        if (count > 6) {
                            long remainingTime = lastTime + 190 - SystemClock.elapsedRealtime();
                            if (remainingTime > 0) {
                                sleepQuietly(remainingTime);
                            }
                        }

                        // Checked again after the sleep so a stop that arrived during the wait
                        // does not send one more chunk.
                        if (closed) {
                            break;
                        }

                        lastTime = SystemClock.elapsedRealtime();

                        int bytes = writeAudio(byteBuffer, actualFrameLen, sampleRate, channels, bitDepth, first);
                        if (first) {
                            first = false;
                        }

                        // 写入返回0时保留当前数据，下次重新写入
                        bufferReady = bytes == 0;
                    } else {
                        L.error("MusicTrack", "doStart, mAudioSession or mAudioSession.get() is null");
                    }

                    // The timer starts with the first loop pass that is not paused; later calls do
                    // nothing while it already exists.
                    startPositionTimer();
                    count++;
                }
            }

            if (stateListener != null) {
                stateListener.onStop();
            }

            // Decoder release, timer cancel and position reset run on every exit from the loop.
            Mp3Jni.destroyDecoder(handle);
            cancelPositionTimer();
            position = 0;
            setResult(PlayResult.RESULT_OK);
        }

        public void doStop() {
            L.info("MusicTrack", "doStop");
            closed = true;
        }

        public String getFileName() {
            return fileName;
        }

        public boolean isStarted() {
            return this.getState() != Thread.State.NEW;
        }

        public void setResult(PlayResult result) {
            this.result = result;
        }

        /**
         * Returns 0 once closed or with no callback, which the caller treats as "keep this chunk".
         * mixMode picks which callback method receives the PCM.
         */
        public final int writeAudio(ByteBuffer byteBuffer, int actualFrameLen, int sampleRate, int channels, int bitDepth, boolean first) {
            if (closed || callback == null) {
                return 0;
            }

            if (mixMode) {
                return callback.writeMixedFrame(byteBuffer, actualFrameLen, sampleRate, channels, bitDepth, first);
            } else {
                return callback.writeFrame(byteBuffer, actualFrameLen, sampleRate, channels, bitDepth, first);
            }
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        /**
         * The outer loop runs doStart2 at most once: closed is forced to true afterwards, and the
         * only waiting is for a file name or an end to pausing.
         */
        @Override
        public void run() {
            try {
                while (!closed) {
                    if (TextUtils.isEmpty(fileName) || paused) {
                        sleepQuietly(100);
                        continue;
                    }

                    synchronized (lock) {
                        doStart2(fileName);
                    }
                    closed = true;
                }
                // Clears the shared reference only if it still points at this thread, so a thread
                // created by a later play is left alone.
                if (playerThread == this) {
                    playerThread = null;
                }

                // The last argument is !mixMode, so receivers learn which write path was used;
                // fileName is cleared only after it is reported.
                ArkUtils.send(new PlayResultInfo(fileName, result, !mixMode));
                fileName = null;
            } catch (Exception e) {
                L.error("MusicTrack", "run exception e=%s", e);
                e.printStackTrace();
            }
        }
    }
}
