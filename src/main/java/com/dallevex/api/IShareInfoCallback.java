package com.dallevex.api;

/**
 * Callback fired once share info is ready.
 */
public interface IShareInfoCallback {
    /**
     * Share the url
     */
    void onSuccess();
}
