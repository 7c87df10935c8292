package com.dallevex.mint.common.huyasdk.player;

/**
 * Listener type with no methods declared yet.
 */
public interface TimePullStream$Listener {
}
