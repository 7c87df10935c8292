package com.dallevex.mint.common.huyasdk.player;

public class TimePullStream {

    /**
     * Listener type with no methods declared yet.
     */
    public interface Listener {
    }
}
