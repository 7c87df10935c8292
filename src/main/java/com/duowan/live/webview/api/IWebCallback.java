/*
 * Callback reporting a web view's state as one of four int codes.
 */
package com.duowan.live.webview.api;

public interface IWebCallback {

    int STATE_SHOW = 0;
    int STATE_DESTROY = 1;
    int STATE_QUIT = 2;
    int STATE_SYSTEM_CLOSE = 3;

    void onWebCallback(int state);

}
