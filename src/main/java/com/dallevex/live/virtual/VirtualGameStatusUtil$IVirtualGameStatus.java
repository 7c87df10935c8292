package com.dallevex.live.virtual;

/**
 * Marker interface with no members; it declares no status values itself.
 */
public interface VirtualGameStatusUtil$IVirtualGameStatus {
}
