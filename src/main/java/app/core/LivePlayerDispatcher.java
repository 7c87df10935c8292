/*
 * Fans live player events out to a list of registered listeners through one process-wide instance.
 * Constructing the instance looks up the player module and registers one PlayerListenerForwarder
 * with it. Each callback the module makes on that forwarder goes through getInstance to a notify
 * or query method here, which walks mListeners and calls the matching listener callback.
 * addListener and removeListener may run while an event is being delivered, since the list is a
 * CopyOnWriteArrayList. Only two calls return a value, a surface and an intercept flag, each taken
 * from the first listener that gives a non-null or true answer.
 */
package app.core;

import android.view.Surface;

import androidx.annotation.VisibleForTesting;

import com.duowan.kiwi.player.ILivePlayerComponent;
import com.duowan.kiwi.player.ILivePlayerModule;
import com.duowan.kiwi.player.ILivePlayerStateChangedListener;
import com.dallevex.sdk.api.HYConstant;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class LivePlayerDispatcher {

    /**
     * Published by getInstance through double-checked locking. Because it is volatile, a thread
     * that reads it without taking the lock sees the fully constructed instance. It is public and
     * writable, and resetInstance sets it back to null.
     */
    public static volatile LivePlayerDispatcher sInstance = null;
    /**
     * Holds listeners in the order they were added, and dispatch follows that order. Each notify
     * method reads this field once into a local, so one loop keeps iterating one list even if the
     * field is reassigned meanwhile.
     */
    public List<ILivePlayerStateChangedListener> mListeners;

    /**
     * Registers exactly one forwarder per construction. If the module lookup returns null, nothing
     * is registered, and this instance only delivers what its notify methods are called with
     * directly.
     */
    public LivePlayerDispatcher() {
        mListeners = new CopyOnWriteArrayList<>();
        ILivePlayerModule livePlayerModule = ServiceCenter2.getService(ILivePlayerComponent.class).getLivePlayerModule();
        if (livePlayerModule != null) {
            // The forwarder keeps no reference to this object and calls getInstance on every
            // event. Events therefore reach whichever instance is current at that moment,
            // including one created after resetInstance.
            livePlayerModule.addLivePlayerStateChangedListener(0L, new PlayerListenerForwarder());
        }
    }

    /**
     * Creates the instance lazily. The outer null check skips the class lock once an instance
     * exists. The inner check makes a thread that waited on the lock reuse the instance another
     * thread built, instead of constructing and registering a second one.
     */
    public static LivePlayerDispatcher getInstance() {
        if (sInstance == null) {
            synchronized (LivePlayerDispatcher.class) {
                if (sInstance == null) {
                    sInstance = new LivePlayerDispatcher();
                }
            }
        }
        return sInstance;
    }

    /**
     * Private, and reached only through the forwarder's onMixAudioVolume. Every listener receives
     * the same map object, so a change one listener makes to it is seen by the listeners after it.
     */
    private void notifyMixAudioVolume(long id, Map<Long, Integer> volumes) {
        List<ILivePlayerStateChangedListener> list = mListeners;
        if (list != null) {
            // CopyOnWriteArrayList iterates over a snapshot. A listener that adds or removes
            // listeners inside its callback does not disturb this loop, and the change takes
            // effect from the next event.
            for (ILivePlayerStateChangedListener listener : list) {
                listener.onMixAudioVolume(id, volumes);
            }
        }
    }

    /**
     * Lets tests start over. The next getInstance call, or the next forwarded event, builds a new
     * instance with an empty listener list, and that constructor registers another forwarder when
     * the module is present.
     */
    @VisibleForTesting
    public static void resetInstance() {
        sInstance = null;
    }

    public final void notifyMosaicImageData(long id, int value) {
        List<ILivePlayerStateChangedListener> list = mListeners;
        if (list != null) {
            for (ILivePlayerStateChangedListener listener : list) {
                listener.getMosaicImageData(id, value);
            }
        }
    }

    /**
     * The forwarder's onTimestampUpdate arrives here and goes out unchanged as each listener's
     * onTimestampUpdate.
     */
    public final void notifyStreamProgress(long id, long timestamp, int value) {
        List<ILivePlayerStateChangedListener> list = mListeners;
        if (list != null) {
            for (ILivePlayerStateChangedListener listener : list) {
                listener.onTimestampUpdate(id, timestamp, value);
            }
        }
    }

    /**
     * Receives the forwarder's onVideoFirstFrame and delivers it to listeners as
     * onVideoFirstFrame.
     */
    public final void notifyStreamStateChanged(long id) {
        List<ILivePlayerStateChangedListener> list = mListeners;
        if (list != null) {
            for (ILivePlayerStateChangedListener listener : list) {
                listener.onVideoFirstFrame(id);
            }
        }
    }

    /**
     * Receives the forwarder's onPlayerStopped and delivers it to listeners as onPlayerStopped.
     */
    public final void notifyStreamStalled(long id) {
        List<ILivePlayerStateChangedListener> list = mListeners;
        if (list != null) {
            for (ILivePlayerStateChangedListener listener : list) {
                listener.onPlayerStopped(id);
            }
        }
    }

    // Returns the first non-null surface offered by a listener.
    public final Surface findSurface(long id) {
        Surface surface;
        // Holds the instance lock for the whole walk, so it never overlaps queryAnyListenerFlag,
        // and each onSurfaceRequested runs under that lock. Example: with listeners A, B and C,
        // where A returns null and B returns s, the method returns s and never asks C. With no
        // listeners, or when all of them return null, the result is null, and the forwarder hands
        // that null back to the player module.
        synchronized (this) {
            surface = null;
            if (mListeners != null) {
                for (ILivePlayerStateChangedListener listener : mListeners) {
                    surface = listener.onSurfaceRequested(id);
                    if (surface != null) {
                        break;
                    }
                }
            }
        }
        return surface;
    }

    public final void notifyFlvOverHttpStatus(long id, int first, int second, int third) {
        List<ILivePlayerStateChangedListener> list = mListeners;
        if (list != null) {
            for (ILivePlayerStateChangedListener listener : list) {
                listener.onFlvOverHttpStatus(id, first, second, third);
            }
        }
    }

    // True as soon as one listener returns true.
    public final boolean queryAnyListenerFlag(long id) {
        // Uses the same lock and early exit as findSurface. With listeners returning false, true
        // and false, the second one stops the loop and the third is never called. An empty list
        // gives false, and the forwarder returns this value from onInterceptPlayback.
        synchronized (this) {
            boolean result = false;
            if (mListeners != null) {
                for (ILivePlayerStateChangedListener listener : mListeners) {
                    result = listener.onInterceptPlayback(id);
                    if (result) {
                        break;
                    }
                }
            }
            return result;
        }
    }

    public final void notifyHevcDecodeError(long id) {
        List<ILivePlayerStateChangedListener> list = mListeners;
        if (list != null) {
            for (ILivePlayerStateChangedListener listener : list) {
                listener.onHevcDecodeError(id);
            }
        }
    }

    /**
     * Receives the forwarder's onViewTransformChanged and passes the three floats, in order, to
     * each listener's onViewTransformChanged.
     */
    public final void notifyAudioLevels(long id, float first, float second, float third) {
        List<ILivePlayerStateChangedListener> list = mListeners;
        if (list != null) {
            for (ILivePlayerStateChangedListener listener : list) {
                listener.onViewTransformChanged(id, first, second, third);
            }
        }
    }

    /**
     * Receives the forwarder's onPlayerPaused and delivers it to listeners as onPlayerPaused.
     */
    public final void notifyStreamStopped(long id) {
        List<ILivePlayerStateChangedListener> list = mListeners;
        if (list != null) {
            for (ILivePlayerStateChangedListener listener : list) {
                listener.onPlayerPaused(id);
            }
        }
    }

    public final void notifyPlayBegin(long id) {
        List<ILivePlayerStateChangedListener> list = mListeners;
        if (list != null) {
            for (ILivePlayerStateChangedListener listener : list) {
                listener.onPlayBegin(id);
            }
        }
    }

    public final void notifyPlayEnd(long id) {
        List<ILivePlayerStateChangedListener> list = mListeners;
        if (list != null) {
            for (ILivePlayerStateChangedListener listener : list) {
                listener.onPlayEnd(id);
            }
        }
    }

    public final void notifyPlayLoading(long id) {
        List<ILivePlayerStateChangedListener> list = mListeners;
        if (list != null) {
            for (ILivePlayerStateChangedListener listener : list) {
                listener.onPlayLoading(id);
            }
        }
    }

    /**
     * The only dispatch without a stream id. All seven arguments, including the three HYConstant
     * enums, go to each listener unchanged and in the same order.
     */
    public final void notifyPlayParams(int first, int second, HYConstant.CODEC_MIME_TYPE codecType, HYConstant.STREAM_MODE_TYPE streamMode, HYConstant.ON_PLAY_PARAM_REASON reason, boolean flag, String text) {
        List<ILivePlayerStateChangedListener> list = mListeners;
        if (list != null) {
            for (ILivePlayerStateChangedListener listener : list) {
                listener.onPlayParamChanged(first, second, codecType, streamMode, reason, flag, text);
            }
        }
    }

    /**
     * Receives the forwarder's onStreamReady and delivers it to listeners as onStreamReady.
     */
    public final void notifyPlayReady(long id) {
        List<ILivePlayerStateChangedListener> list = mListeners;
        if (list != null) {
            for (ILivePlayerStateChangedListener listener : list) {
                listener.onStreamReady(id);
            }
        }
    }

    public final void notifyPlayResume(long id) {
        List<ILivePlayerStateChangedListener> list = mListeners;
        if (list != null) {
            for (ILivePlayerStateChangedListener listener : list) {
                listener.onResume(id);
            }
        }
    }

    /**
     * Every listener gets the same byte array, not a copy. A listener that writes into data
     * changes what the listeners after it see.
     */
    public final void notifyRawFrame(long id, byte[] data, int first, int second, int third, int fourth) {
        List<ILivePlayerStateChangedListener> list = mListeners;
        if (list != null) {
            for (ILivePlayerStateChangedListener listener : list) {
                listener.onVideoFrameData(id, data, first, second, third, fourth);
            }
        }
    }

    /**
     * Receives the forwarder's onSeiDataReceived, and all listeners share one array, as in
     * notifyRawFrame.
     */
    public final void notifyDataReceived(long id, byte[] data) {
        List<ILivePlayerStateChangedListener> list = mListeners;
        if (list != null) {
            for (ILivePlayerStateChangedListener listener : list) {
                listener.onSeiDataReceived(id, data);
            }
        }
    }

    public final void notifyStartAutoStreamSwitch(long id, int first, int second) {
        List<ILivePlayerStateChangedListener> list = mListeners;
        if (list != null) {
            for (ILivePlayerStateChangedListener listener : list) {
                listener.onStartAutoStreamSwitch(id, first, second);
            }
        }
    }

    /**
     * Receives the forwarder's onAudioStateChanged and passes the three booleans, in order, to
     * each listener's onAudioStateChanged.
     */
    public final void notifyOptionFlags(long id, boolean first, boolean second, boolean third) {
        List<ILivePlayerStateChangedListener> list = mListeners;
        if (list != null) {
            for (ILivePlayerStateChangedListener listener : list) {
                listener.onAudioStateChanged(id, first, second, third);
            }
        }
    }

    public final void notifySwitchStreamMode(long id, int mode) {
        List<ILivePlayerStateChangedListener> list = mListeners;
        if (list != null) {
            for (ILivePlayerStateChangedListener listener : list) {
                listener.onSwitchStreamMode(id, mode);
            }
        }
    }

    /**
     * Each listener receives the same StreamConfig reference.
     */
    public final void notifySwitchStreamResult(long id, StreamConfig streamUrlResult, boolean first, boolean second, boolean third, int value) {
        List<ILivePlayerStateChangedListener> list = mListeners;
        if (list != null) {
            for (ILivePlayerStateChangedListener listener : list) {
                listener.onSwitchStreamResult(id, streamUrlResult, first, second, third, value);
            }
        }
    }

    public final void notifyTieStreamResult(long id, int first, int second) {
        List<ILivePlayerStateChangedListener> list = mListeners;
        if (list != null) {
            for (ILivePlayerStateChangedListener listener : list) {
                listener.onTieStreamResult(id, first, second);
            }
        }
    }

    public final void notifyVideoDecodeSlow(long id, int value) {
        List<ILivePlayerStateChangedListener> list = mListeners;
        if (list != null) {
            for (ILivePlayerStateChangedListener listener : list) {
                listener.onVideoDecodeSlowNotify(id, value);
            }
        }
    }

    /**
     * Receives the forwarder's onDecodeResult and delivers it to listeners as onDecodeResult.
     */
    public final void notifyStreamStatus(long id, int first, int second) {
        List<ILivePlayerStateChangedListener> list = mListeners;
        if (list != null) {
            for (ILivePlayerStateChangedListener listener : list) {
                listener.onDecodeResult(id, first, second);
            }
        }
    }

    public final void notifyVideoSizeChanged(long id, int width, int height) {
        List<ILivePlayerStateChangedListener> list = mListeners;
        if (list != null) {
            for (ILivePlayerStateChangedListener listener : list) {
                listener.onVideoSizeChanged(id, width, height);
            }
        }
    }

    /**
     * The contains check before add keeps a listener from being registered twice, which would make
     * it receive every event twice.
     */
    public void addListener(ILivePlayerStateChangedListener listener) {
        if (!ListUtils.contains(mListeners, listener)) {
            ListUtils.add(mListeners, listener);
        }
    }

    /**
     * A dispatch already under way still reaches the removed listener, because it iterates the
     * snapshot taken before removal.
     */
    public void removeListener(ILivePlayerStateChangedListener listener) {
        ListUtils.remove(mListeners, listener);
    }

    // Forwards every player callback to the current singleton instance.
    public static class PlayerListenerForwarder extends LivePlayerStateAdapter {
        @Override
        public void onStreamReady(long id) {
            LivePlayerDispatcher.getInstance().notifyPlayReady(id);
        }

        @Override
        public void onViewTransformChanged(long id, float first, float second, float third) {
            LivePlayerDispatcher.getInstance().notifyAudioLevels(id, first, second, third);
        }

        @Override
        public void onAudioStateChanged(long id, boolean first, boolean second, boolean third) {
            LivePlayerDispatcher.getInstance().notifyOptionFlags(id, first, second, third);
        }

        /**
         * The player module gets whatever findSurface picks, which may be null.
         */
        @Override
        public Surface onSurfaceRequested(long id) {
            return LivePlayerDispatcher.getInstance().findSurface(id);
        }

        @Override
        public void onVideoFirstFrame(long id) {
            LivePlayerDispatcher.getInstance().notifyStreamStateChanged(id);
        }

        @Override
        public void onVideoFrameData(long id, byte[] data, int first, int second, int third, int fourth) {
            LivePlayerDispatcher.getInstance().notifyRawFrame(id, data, first, second, third, fourth);
        }

        @Override
        public void onPlayerPaused(long id) {
            LivePlayerDispatcher.getInstance().notifyStreamStopped(id);
        }

        @Override
        public void getMosaicImageData(long id, int value) {
            LivePlayerDispatcher.getInstance().notifyMosaicImageData(id, value);
        }

        @Override
        public void onPlayerStopped(long id) {
            LivePlayerDispatcher.getInstance().notifyStreamStalled(id);
        }

        @Override
        public void onSeiDataReceived(long id, byte[] data) {
            LivePlayerDispatcher.getInstance().notifyDataReceived(id, data);
        }

        @Override
        public void onTimestampUpdate(long id, long timestamp, int value) {
            LivePlayerDispatcher.getInstance().notifyStreamProgress(id, timestamp, value);
        }

        @Override
        public void onDecodeResult(long id, int first, int second) {
            LivePlayerDispatcher.getInstance().notifyStreamStatus(id, first, second);
        }

        @Override
        public boolean onInterceptPlayback(long id) {
            return LivePlayerDispatcher.getInstance().queryAnyListenerFlag(id);
        }

        @Override
        public void onPlayParamChanged(int first, int second, HYConstant.CODEC_MIME_TYPE codecType, HYConstant.STREAM_MODE_TYPE streamMode, HYConstant.ON_PLAY_PARAM_REASON reason, boolean flag, String text) {
            LivePlayerDispatcher.getInstance().notifyPlayParams(first, second, codecType, streamMode, reason, flag, text);
        }

        @Override
        public void onFlvOverHttpStatus(long id, int first, int second, int third) {
            LivePlayerDispatcher.getInstance().notifyFlvOverHttpStatus(id, first, second, third);
        }

        @Override
        public void onHevcDecodeError(long id) {
            LivePlayerDispatcher.getInstance().notifyHevcDecodeError(id);
        }

        @Override
        public void onMixAudioVolume(long id, Map<Long, Integer> volumes) {
            LivePlayerDispatcher.getInstance().notifyMixAudioVolume(id, volumes);
        }

        @Override
        public void onPlayBegin(long id) {
            LivePlayerDispatcher.getInstance().notifyPlayBegin(id);
        }

        @Override
        public void onPlayEnd(long id) {
            LivePlayerDispatcher.getInstance().notifyPlayEnd(id);
        }

        @Override
        public void onPlayLoading(long id) {
            LivePlayerDispatcher.getInstance().notifyPlayLoading(id);
        }

        @Override
        public void onResume(long id) {
            LivePlayerDispatcher.getInstance().notifyPlayResume(id);
        }

        @Override
        public void onStartAutoStreamSwitch(long id, int first, int second) {
            LivePlayerDispatcher.getInstance().notifyStartAutoStreamSwitch(id, first, second);
        }

        @Override
        public void onSwitchStreamMode(long id, int mode) {
            LivePlayerDispatcher.getInstance().notifySwitchStreamMode(id, mode);
        }

        @Override
        public void onSwitchStreamResult(long id, StreamConfig streamUrlResult, boolean first, boolean second, boolean third, int value) {
            LivePlayerDispatcher.getInstance().notifySwitchStreamResult(id, streamUrlResult, first, second, third, value);
        }

        @Override
        public void onTieStreamResult(long id, int first, int second) {
            LivePlayerDispatcher.getInstance().notifyTieStreamResult(id, first, second);
        }

        @Override
        public void onVideoDecodeSlowNotify(long id, int value) {
            LivePlayerDispatcher.getInstance().notifyVideoDecodeSlow(id, value);
        }

        @Override
        public void onVideoSizeChanged(long id, int width, int height) {
            LivePlayerDispatcher.getInstance().notifyVideoSizeChanged(id, width, height);
        }
    }
}
