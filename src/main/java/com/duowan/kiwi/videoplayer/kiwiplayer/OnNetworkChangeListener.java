/*
 * Callback for changes to a mobile, Wi-Fi or no network connection.
 */
package com.duowan.kiwi.videoplayer.kiwiplayer;

public interface OnNetworkChangeListener {
    void onChangeTo2G3G();

    void onChangeToNoNetwork();

    void onChangeToWifi();
}
