package com.dallevex.live.virtual;

public class VirtualGameStatusUtil {

    /**
     * Marker interface with no members; it declares no status values itself.
     */
    public interface IVirtualGameStatus {
    }
}
