package com.dallevex.live.rn.modules;

/**
 * Declares no methods, so implementing it adds no obligations.
 */
public interface LayerPkEvent$GetPkStatusCallback {
}
