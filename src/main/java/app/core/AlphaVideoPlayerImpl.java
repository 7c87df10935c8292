/*
 * Forwards player commands to a render thread by posting Messages to that thread's Handler, with
 * one what code per command: 0 surface, 1 release, 2 listener, 3 play, 4 stop, 5 size, 6 loop
 * count, and 7, 8 and 9 for adding, updating and removing a cover. Each interface method holds
 * lock, so thread, handler and listener change together. init must run first: it starts the
 * thread, takes its handler and queues the listener and the surface. Until then, and after release
 * clears the fields, isStopped is true and commands are logged and dropped.
 */
package app.core;

import android.os.Handler;
import android.os.Message;
import android.view.Surface;

import com.dallevex.anchor.alphavideo.player.IAlphaVideoPlayer;
import com.dallevex.anchor.alphavideo.player.PlayerListener;
import com.dallevex.anchor.alphavideo.player.VideoCallback;

public class AlphaVideoPlayerImpl implements IAlphaVideoPlayer {

    public static final String TAG = AlphaVideoKeys.alphaVideoKey("AlphaVideoPlayer");

    /**
     * Guards thread, handler and listener. sendPlayerListener and isStopped take no lock
     * themselves and are called here only while it is held.
     */
    public final Object lock = new Object();

    public Handler handler;
    public RenderThread thread;
    public PlayerListener listener;

    public AlphaVideoPlayerImpl() {
    }

    @Override
    public void init(Surface surface) {
        synchronized (lock) {
            // A second init while a thread exists is ignored, so init gives a player at most one
            // render thread until release clears it.
            if (thread != null) {
                AlphaLog.error(TAG, "init, mThread has start.");
                return;
            }
            AlphaLog.info(TAG, "init");
            thread = new RenderThread();
            thread.start();

            // Blocks until the render thread reports ready before its handler is read, because
            // every later message is posted to that handler.
            thread.waitUntilReady();
            handler = thread.getHandler();

            // The listener is queued before the surface. A Handler delivers messages sent this way
            // in order, so the thread has the listener before it handles the surface.
            sendPlayerListener();

            handler.sendMessage(Message.obtain(handler, 0, surface));
        }
    }

    @Override
    public void updateSize(int width, int height) {
        synchronized (lock) {
            if (isStopped()) {
                AlphaLog.error(TAG, "updateSize, mThread has stop.");
                return;
            }
            AlphaLog.infoFormat(TAG, "send updateSize, width=%d, height=%d", width, height);
            handler.sendMessage(Message.obtain(handler, 5, width, height, null));
        }
    }

    @Override
    public void setLoopCount(int count) {
        synchronized (lock) {
            if (isStopped()) {
                AlphaLog.info(TAG, "setLoopCount, mThread has stop.");
                return;
            }
            AlphaLog.infoFormat(TAG, "send setLoopCount, loopCount=%d", count);
            // The count is boxed into obj rather than passed as arg1.
            handler.sendMessage(Message.obtain(handler, 6, Integer.valueOf(count)));
        }
    }

    @Override
    public void addCover(int key, EffectInfo2 info) {
        synchronized (lock) {
            if (isStopped()) {
                AlphaLog.error(TAG, "addCover, mThread has stop.");
                return;
            }
            AlphaLog.infoFormat(TAG, "send addCover, key=%d", key);
            // The key goes in arg1 and the cover data in obj, while removeCover instead boxes the
            // key into obj.
            handler.sendMessage(Message.obtain(handler, 7, key, 0, info));
        }
    }

    @Override
    public void updateCover(int key, EffectUpdate update) {
        synchronized (lock) {
            if (isStopped()) {
                AlphaLog.error(TAG, "addCover, mThread has stop.");
                return;
            }
            AlphaLog.infoFormat(TAG, "send updateCover, key=%d", key);
            handler.sendMessage(Message.obtain(handler, 8, key, 0, update));
        }
    }

    @Override
    public void removeCover(int key) {
        synchronized (lock) {
            if (isStopped()) {
                AlphaLog.error(TAG, "removeCover, mThread has stop.");
                return;
            }
            AlphaLog.infoFormat(TAG, "send removeCover, key=%d", key);
            handler.sendMessage(Message.obtain(handler, 9, Integer.valueOf(key)));
        }
    }

    @Override
    public void startPlay(String filePath, VideoCallback callback) {
        synchronized (lock) {
            if (isStopped()) {
                AlphaLog.error(TAG, "start, mThread has stop.");
                // Only startPlay tells the listener when a command is dropped, using error code 3.
                if (listener != null) {
                    listener.onError(3);
                }
                return;
            }
            AlphaLog.infoFormat(TAG, "send startPlay, filePath=%s", filePath);
            // The path and then the callback, in that order, are packed into one Object[] that
            // becomes the message obj.
            final Object[] objs = new Object[] {
                    filePath, callback
            };
            handler.sendMessage(Message.obtain(handler, 3, objs));
        }
    }

    @Override
    public void setPlayerListener(PlayerListener listener) {
        synchronized (lock) {
            // The listener is stored even when stopped, so a later init sends it; release sets it
            // back to null.
            this.listener = listener;
            if (!isStopped()) {
                sendPlayerListener();
            }
        }
    }

    /**
     * The caller must hold lock and handler must be non-null. A null listener is still posted.
     */
    public final void sendPlayerListener() {
        if (listener != null) {
            AlphaLog.info(TAG, "sendSetPlayerListener");
        }
        handler.sendMessage(Message.obtain(handler, 2, listener));
    }

    @Override
    public void stopPlay() {
        synchronized (lock) {
            if (isStopped()) {
                AlphaLog.error(TAG, "stop, mThread has stop.");
                return;
            }
            AlphaLog.info(TAG, "send stopPlay");

            handler.sendEmptyMessage(4);
        }
    }

    @Override
    public void release() {
        synchronized (lock) {
            if (isStopped()) {
                AlphaLog.error(TAG, "release, mThread has stop.");
                return;
            }

            AlphaLog.info(TAG, "send release");
            handler.sendEmptyMessage(1);
            try {
                // Waits at most 3000 ms. The fields are cleared in finally whether or not the
                // thread has ended, so init can create a new thread afterward.
                thread.join(3000);
            } catch (Throwable e) {
                AlphaLog.infoFormat(TAG, "release, thread join error, e=%s", e);
                e.printStackTrace();
            } finally {
                AlphaLog.info(TAG, "release finally");
                thread = null;
                handler = null;
                listener = null;
            }
        }
    }

    public final boolean isStopped() {
        return (thread == null || handler == null);
    }
}
