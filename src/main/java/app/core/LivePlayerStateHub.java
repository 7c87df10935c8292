/*
 * Lazily created singleton that relays bitrate-change callbacks from the live player module to its
 * own listener list. Creating the instance registers a StateForwarder with the module under tag 0.
 * Each callback the forwarder receives goes through getInstance and dispatchState to every
 * listener added by addListener.
 */
package app.core;

import com.duowan.kiwi.player.ILivePlayerComponent;
import com.duowan.kiwi.player.ILivePlayerStateChangedListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LivePlayerStateHub {
    public static volatile LivePlayerStateHub instance;
    /**
     * CopyOnWriteArrayList lets dispatchState iterate a snapshot while listeners are added from
     * another thread.
     */
    public List<ILivePlayerStateChangedListener> listeners = new CopyOnWriteArrayList<>();

    public LivePlayerStateHub() {
        StateForwarder forwarder = new StateForwarder();
        ILivePlayerComponent component = ServiceCenter2.getService(ILivePlayerComponent.class);
        component.getLivePlayerModule().addLivePlayerStateChangedListener(0L, forwarder);
    }

    public static class StateForwarder extends LivePlayerStateAdapter {
        @Override
        public void onBitrateChanged(long tag, int state) {
            forwardState(getInstance(), tag, state);
        }
    }

    // Forwards a player state change to the registered listeners of the given hub
    public static void forwardState(LivePlayerStateHub self, long tag, int state) {
        self.dispatchState(tag, state);
    }

    public static LivePlayerStateHub getInstance() {
        // Double-checked locking on the volatile field: the recheck under the lock stops two
        // threads from each building an instance and registering two forwarders.
        if (instance == null) {
            synchronized (LivePlayerStateHub.class) {
                if (instance == null)
                    instance = new LivePlayerStateHub();
            }
        }
        return instance;
    }

    public final void dispatchState(long tag, int state) {
        List<ILivePlayerStateChangedListener> current = listeners;
        if (current == null)
            return;
        for (ILivePlayerStateChangedListener listener : current) {
            listener.onBitrateChanged(tag, state);
        }
    }

    public void addListener(ILivePlayerStateChangedListener listener) {
        if (!ListUtils.contains(listeners, listener))
            ListUtils.add(listeners, listener);
    }
}
