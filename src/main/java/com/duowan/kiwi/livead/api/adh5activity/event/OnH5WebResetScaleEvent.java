/*
 * Event with no data; its arrival alone is the signal.
 */
package com.duowan.kiwi.livead.api.adh5activity.event;

public class OnH5WebResetScaleEvent {
    public OnH5WebResetScaleEvent() {
    }
}
