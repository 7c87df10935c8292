/*
 * Event that carries a Callback, which its receiver calls with a yes-or-no canOpen answer.
 */
package com.dallevex.live.leaf.api;

public class LeafOpenEvent {

    public Callback callback;

    public LeafOpenEvent(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void canOpen(boolean canOpen);
    }
}
