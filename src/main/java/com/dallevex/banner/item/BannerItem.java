package com.dallevex.banner.item;

import android.view.ViewGroup;

import java.lang.ref.WeakReference;

/**
 * One banner shown by BannerContainer. The item puts its view into the container in show and
 * tells the listener through onEnd when it is done, so the next item can run.
 */
public abstract class BannerItem {

    /**
     * Weak so a finished item does not keep its container alive.
     */
    public WeakReference<Listener> listener = null;

    public void setListener(Listener listener) {
        this.listener = listener == null ? null : new WeakReference<>(listener);
    }

    public abstract void show(ViewGroup vg);

    public interface Listener {
        void onEnd(BannerItem item);
    }
}
