/*
 * Abstract effect item: a container sets itself as listener, calls play with a layout, and expects
 * onEnd when the item finishes.
 */
package com.duowan.live.live.living.noble.neweffectitem;

import android.view.ViewGroup;

public abstract class BaseItem {

    public Listener listener = null;

    public void setListener(Listener listener) {
        this.listener = listener;
    }


    public abstract void play(ViewGroup layout);

    public interface Listener {
        void onEnd(BaseItem item);
    }
}
