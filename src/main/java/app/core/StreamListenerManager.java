/*
 * Keeps one process-wide list of stream listeners and hands each event string to them in
 * registration order.
 */
package app.core;

import com.duowan.kiwi.live.listener.ILivePlayerStreamListener;

import java.util.ArrayList;
import java.util.List;

// Dispatches stream events to the registered listeners
public class StreamListenerManager {

    public List<ILivePlayerStreamListener> mStreamListenerList = new ArrayList<>();

    public static volatile StreamListenerManager sInstance;

    /**
     * Double-checked locking; the volatile field makes a thread that skips the lock still see a
     * fully built instance.
     */
    public static StreamListenerManager getInstance() {
        if (sInstance == null) {
            synchronized (StreamListenerManager.class) {
                if (sInstance == null) {
                    sInstance = new StreamListenerManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Listeners run synchronously on the caller's thread, in the order they were added.
     */
    public void dispatchStreamEvent(String event){
        for (ILivePlayerStreamListener listener : mStreamListenerList){
            listener.onStreamEvent(event);
        }
    }

    /**
     * A repeated registration is ignored, so each listener gets an event once per dispatch.
     */
    public void addListener(ILivePlayerStreamListener listener){
        if(!ListUtils.contains(mStreamListenerList, listener)){
            ListUtils.add(mStreamListenerList, listener);
        }
    }

    public void removeListener(ILivePlayerStreamListener listener){
        ListUtils.remove(mStreamListenerList, listener);
    }

}
