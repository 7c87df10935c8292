/*
 * Keeps a set of PullRefreshView listeners; null is ignored, and duplicates collapse by HashSet
 * equality.
 */
package app.core;

import java.util.HashSet;

public class ListenerSet implements Marker2 {
    public final HashSet<PullRefreshView> listeners = new HashSet<>();

    public void addListener(PullRefreshView listener){
        if (listener != null){
            listeners.add(listener);
        }
    }
}
