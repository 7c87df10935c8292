/*
 * Event that carries a boxed expand flag, which may therefore be null.
 */
package com.duowan.kiwi.livead.api.adh5activity.event;

public class OnH5WebAnimStartEvent {
    public Boolean expand;

    public OnH5WebAnimStartEvent(Boolean expand) {
        this.expand = expand;
    }
}
