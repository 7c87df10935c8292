package com.duowan.live.multipk.animation;

public class MultiPkAnimManager {

    /**
     * Declares no callbacks, so implementing it adds no obligations.
     */
    public interface Listener {
    }
}
