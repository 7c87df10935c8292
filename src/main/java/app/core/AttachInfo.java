package app.core;

import android.view.ViewGroup;

import java.lang.ref.WeakReference;

/**
 * The container that PlayerContainerImpl last attached the player to, weakly held; once the
 * container is gone the player counts as detached.
 */
public class AttachInfo {
    public final WeakReference<ViewGroup> containerRef;
    public boolean preAttach;

    public AttachInfo(ViewGroup container) {
        containerRef = new WeakReference<>(container);
    }

    public void setPreAttach(boolean preAttach) {
        this.preAttach = preAttach;
    }

    public ViewGroup getContainer() {
        return containerRef.get();
    }

    public boolean isDetached() {
        return containerRef.get() == null;
    }
}
