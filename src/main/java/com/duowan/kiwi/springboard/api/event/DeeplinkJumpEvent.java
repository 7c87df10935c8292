/*
 * Immutable event carrying one URL string, stored as passed.
 */
package com.duowan.kiwi.springboard.api.event;

public class DeeplinkJumpEvent {
    public final String url;

    public DeeplinkJumpEvent(String url) {
        this.url = url;
    }
}
