/*
 * Controls an audio stream that runs on its own AudioThread and is driven through that thread's
 * AudioHandler. startStream creates the thread and posts the construction provider and the config.
 * stopStream posts a stop, waits for the thread to end and clears the handler. Between those two
 * calls, most setters take lock, log and drop the call when handler is null, and otherwise post a
 * Message whose what code and arguments the handler interprets later on the audio thread.
 * sendBuffer, sendBytes and the getters instead call the handler directly on the caller's thread,
 * still under lock.
 */
package app.core;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.annotation.Nullable;

import com.dallevex.mint.capture.api.audio.IAudioCapture;
import com.dallevex.mint.client.base.audio.AudioHandler;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class AudioStreamManager {
    /**
     * Serializes start, stop and the handler use of every method except updateLinkState, so no
     * command can be posted while stopStream is tearing the thread down.
     */
    public final Object lock = new Object();
    public AudioThread audioThread;
    /**
     * Null before startStream and after stopStream. It is volatile so that the lock-free read in
     * updateLinkState sees the latest value.
     */
    public volatile AudioHandler handler;
    /**
     * Told true right after a start is posted and false just before a stop is posted.
     */
    public volatile AudioRenderWrapper streamListener = new AudioRenderWrapper(this);
    /**
     * Direct buffer that sendBytes reuses across calls and replaces only when a larger size
     * arrives.
     */
    public ByteBuffer musicBuffer = null;

    public void clearMusic(String musicUrl) {
        synchronized (lock) {
            if (handler == null) {
                LogHelper2.error("AudioStream", "clearMusic, mHandler == null");
                return;
            }

            Message msg = handler.obtainMessage(8, musicUrl);
            handler.sendMessage(msg);
        }
    }

    /**
     * Reads the config from the handler on the calling thread. Returns null when the stream has
     * not been started or has been stopped.
     */
    public ScreenCaptureConfig getAudioConfig() {
        synchronized (lock) {
            if (handler == null) {
                LogHelper2.error("AudioStream", "getAudioConfig, mHandler == null");
                return null;
            }

            return handler.getConfig();
        }
    }

    /**
     * startStream calls this while holding lock, so other methods wait until the thread is running
     * and its handler is assigned. The handler is read only after waitUntilReady returns.
     */
    public final void init() {
        TrackerHub.getInstance().captureReset(false);
        LogHelper2.info("AudioStream", "init");
        audioThread = new AudioThread("AudioStream");
        audioThread.start();
        audioThread.waitUntilReady();
        handler = audioThread.getHandler();
    }

    public void onHeadSetConnected(boolean connected) {
        synchronized (lock) {
            if (handler == null) {
                LogHelper2.error("AudioStream", "onHeadSetConnected, mHandler == null");
                return;
            }

            // The flag travels boxed in msg.obj, not in arg1.
            Message msg = handler.obtainMessage(20,
                    Boolean.valueOf(connected));
            handler.sendMessage(msg);
        }
    }

    public void setAnchorLinkStarted(boolean start) {
        synchronized (lock) {
            if (handler == null) {
                LogHelper2.error("AudioStream", "setAnchorLinkStarted, mHandler == null");
                return;
            }

            Message msg = handler.obtainMessage(13,
                    Boolean.valueOf(start));
            handler.sendMessage(msg);
        }
    }

    /**
     * Hands the caller's buffer to pushAudioData synchronously and returns its result. When no
     * stream is running it returns 0 without logging.
     */
    public int sendBuffer(String musicUrl, ByteBuffer buffer, int size, int sampleRate,
                          int channelCount, int bitsPerSample) {
        synchronized (lock) {
            if (handler == null) {
                return 0;
            }

            return handler.pushAudioData(musicUrl, buffer, null, size, sampleRate, channelCount,
                    bitsPerSample);
        }
    }

    /**
     * Copies the array into the reused direct buffer before pushing it. Example: a first call with
     * size 4096 allocates 4096 bytes; a later call with 2048 reuses that buffer with limit 2048; a
     * call with 8192 allocates a new 8192-byte buffer. If bytes holds fewer than size elements,
     * put throws IndexOutOfBoundsException.
     */
    public int sendBytes(String musicUrl, byte[] bytes, int size, int sampleRate, int channelCount,
                         int bitsPerSample) {
        synchronized (lock) {
            if (handler == null) {
                return 0;
            }

            if (musicBuffer == null || musicBuffer.capacity() < size) {
                musicBuffer = ByteBuffer.allocateDirect(size);
                // A buffer from allocateDirect starts big-endian, so every newly made buffer is
                // switched to the platform's native byte order.
                musicBuffer.order(ByteOrder.nativeOrder());
            }

            ((Buffer) musicBuffer).position(0);
            ((Buffer) musicBuffer).limit(size);
            // The position and limit above are set through Buffer casts so that runtimes without
            // the covariant ByteBuffer overrides still link. They make this copy start at index 0
            // and expose exactly size bytes.
            musicBuffer.put(bytes, 0, size);
            return handler.pushAudioData(musicUrl, musicBuffer, null, size, sampleRate,
                    channelCount, bitsPerSample);
        }
    }

    @Nullable
    public IAudioCapture.Gender getAudioKitGender() {
        synchronized (lock) {
            if (handler == null) {
                LogHelper2.error("AudioStream", "getAudioKitGender, mHandler == null");
                return null;
            }
            return handler.getAudioKitGender();
        }
    }

    public void setChangePlusType(IAudioCapture.ChangePlusType type) {
        synchronized (lock) {
            if (handler == null) {
                LogHelper2.error("AudioStream", "setMuteMode, mHandler == null");
                return;
            }

            Message msg = handler.obtainMessage(17, type);
            handler.sendMessage(msg);
        }
    }

    public void setAudioKitGender(IAudioCapture.Gender gender) {
        synchronized (lock) {
            if (handler == null) {
                LogHelper2.error("AudioStream", "setAudioKitGender, mHandler == null");
                return;
            }
            Message msg = handler.obtainMessage(19, gender);
            handler.sendMessage(msg);
        }
    }

    public void setMuteMode(int mode) {
        synchronized (lock) {
            if (handler == null) {
                LogHelper2.error("AudioStream", "setMuteMode, mHandler == null");
                return;
            }

            // mode travels in arg1, and arg2 is fixed at 0.
            Message msg = handler.obtainMessage(18, mode, 0);
            handler.sendMessage(msg);
        }
    }

    public void setReverbType(IAudioCapture.ReverbType type) {
        synchronized (lock) {
            if (handler == null) {
                LogHelper2.error("AudioStream", "setMuteMode, mHandler == null");
                return;
            }

            Message msg = handler.obtainMessage(16, type);
            handler.sendMessage(msg);
        }
    }

    public void setMusicVolume(String musicUrl, int volume) {
        synchronized (lock) {
            if (handler == null) {
                LogHelper2.error("AudioStream", "setMusicVol, mHandler == null");
                return;
            }

            // The URL and the boxed volume are packed into an Object[] in that order.
            Message msg = handler.obtainMessage(9, new Object[]{
                    musicUrl, volume
            });
            handler.sendMessage(msg);
        }
    }

    public void setEchoCancellationOn(boolean enable) {
        synchronized (lock) {
            if (handler == null) {
                LogHelper2.error("AudioStream", "setEchoCancellationOn, mHandler == null");
                return;
            }

            Message msg = handler.obtainMessage(21, enable);
            handler.sendMessage(msg);
        }
    }

    public void setMixVolume(int videoVol, int micVol) {
        synchronized (lock) {
            if (handler == null) {
                LogHelper2.error("AudioStream", "setMixVolume, mHandler == null");
                return;
            }

            // Both volumes travel as arg1 and arg2, with no obj.
            Message msg = handler.obtainMessage(28, videoVol, micVol, null);
            handler.sendMessage(msg);
        }
    }

    public void setMuteEnabled(boolean enable) {
        synchronized (lock) {
            if (handler == null) {
                LogHelper2.error("AudioStream", "setMuteMode, mHandler == null");
                return;
            }

            Message msg = handler.obtainMessage(14, enable);
            handler.sendMessage(msg);
        }
    }

    public void setRenderCaptureOn(boolean enable) {
        synchronized (lock) {
            if (handler == null) {
                LogHelper2.error("AudioStream", "setRenderCaptureOn, mHandler == null");
                return;
            }

            Message msg = handler.obtainMessage(12, enable);
            handler.sendMessage(msg);
        }
    }

    public void setSpeakerVolume(int volume) {
        synchronized (lock) {
            if (handler == null) {
                LogHelper2.error("AudioStream", "setSpeakerVol, mHandler == null");
                return;
            }

            Message msg = handler.obtainMessage(10, volume);
            handler.sendMessage(msg);
        }
    }

    public void startCapture() {
        synchronized (lock) {
            if (handler == null) {
                LogHelper2.error("AudioStream", "startCapture, mHandler == null");
                return;
            }

            LogHelper2.info("AudioStream", "startCapture");
            Message msg = handler.obtainMessage(4);
            handler.sendMessage(msg);
        }
    }

    public void startRender() {
        synchronized (lock) {
            if (handler == null) {
                LogHelper2.error("AudioStream", "startRender, mHandler == null");
                return;
            }

            handler.sendEmptyMessage(6);
        }
    }

    /**
     * Refuses to start twice, because a non-null handler means a stream is already live. The
     * provider message is posted before the config message, and the single handler queue delivers
     * them in that order. The listener is told true before the audio thread has handled either
     * message.
     */
    public void startStream(ScreenCaptureConfig config, AudioHandler.ConstructionProvider provider) {
        synchronized (lock) {
            if (handler != null) {
                LogHelper2.error("AudioStream", "startStream, mHandler != null");
                return;
            }

            init();
            LogHelper2.info("AudioStream", "startStream");
            Message msg = handler.obtainMessage(1, provider);
            handler.sendMessage(msg);

            Message msg2 = handler.obtainMessage(2, config);
            handler.sendMessage(msg2);
            if (streamListener != null) {
                streamListener.onStreamStatus(true);
            }
            return;
        }
    }

    public void stopCapture() {
        synchronized (lock) {
            if (handler == null) {
                LogHelper2.error("AudioStream", "stopCapture, mHandler == null");
                return;
            }

            // Logs the stack of the caller that asked to stop capture.
            LogHelper2.info("AudioStream", "AudioStream stopCapture:" + Log.getStackTraceString(new Throwable()));
            Message msg = handler.obtainMessage(5);
            handler.sendMessage(msg);
        }
    }

    /**
     * Tells the listener false first, then posts message 3. If that post fails, it returns with
     * audioThread and handler still set. Otherwise it waits at most 3000 ms for the thread and
     * clears both fields whether or not the thread ended, so every later call sees a null handler.
     */
    public void stopStream() {
        synchronized (lock) {
            if (handler == null) {
                LogHelper2.error("AudioStream", "stopStream, mHandler == null");
                return;
            }

            if (streamListener != null) {
                streamListener.onStreamStatus(false);
            }
            LogHelper2.info("AudioStream", "AudioStream stopStream start");
            if (!handler.sendEmptyMessage(3)) {
                LogHelper2.error("AudioStream", "stopStream send fail.");
                return;
            }

            try {
                audioThread.join(3000);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and continues the teardown.
                Thread.currentThread().interrupt();
            }

            LogHelper2.info("AudioStream", "stopStream end");
            audioThread = null;
            handler = null;
        }
    }

    /**
     * Returns true once the message is posted, not once the switch has happened.
     */
    public boolean switchMicRemix() {
        synchronized (lock) {
            if (handler == null) {
                LogHelper2.error("AudioStream", "[MicRemix]switchMicRemix, mHandler == null");
                return false;
            }

            Message msg = handler.obtainMessage(24);
            handler.sendMessage(msg);
            return true;
        }
    }

    /**
     * Takes no lock. The volatile handler is copied once into a local, so the null check and the
     * send use the same object even if stopStream clears the field in between.
     */
    public void updateLinkState(boolean start) {
        Handler currentHandler = handler;
        if (currentHandler == null) {
            LogHelper2.error("AudioStream", "[MicRemix]updateLinkState, mHandler == null");
            return;
        }

        Message msg = currentHandler.obtainMessage(25, start);
        currentHandler.sendMessage(msg);
    }
}
