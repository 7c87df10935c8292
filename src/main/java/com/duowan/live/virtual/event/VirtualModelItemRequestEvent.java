/*
 * Request event carrying one final game id, set by the constructor.
 */
package com.duowan.live.virtual.event;

public class VirtualModelItemRequestEvent {

    public VirtualModelItemRequestEvent(int gameId) {
        this.gameId = gameId;
    }

    public final int gameId;
}
