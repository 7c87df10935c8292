package com.dallevex.live.rn.modules;

public class LayerPkEvent {

    /**
     * Declares no methods, so implementing it adds no obligations.
     */
    public interface GetPkStatusCallback {
    }
}
