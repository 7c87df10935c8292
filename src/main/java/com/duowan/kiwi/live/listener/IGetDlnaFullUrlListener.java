package com.duowan.kiwi.live.listener;

/**
 * Receives the full stream url for casting, with the error code of the lookup.
 */
public interface IGetDlnaFullUrlListener {
    void onGetDlnaFullUrl(String dlnaUrl, int errorCode);
}
