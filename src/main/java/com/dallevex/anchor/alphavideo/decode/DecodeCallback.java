/*
 * Callback that VideoDecoder calls on its decoding thread once a run ends.
 */
package com.dallevex.anchor.alphavideo.decode;

/**
 * decode callback.
 */
public interface DecodeCallback {

    void onDecodeEnd();
}
